/*
 * Drives the search tab of the main screen and checks that applying it changes the member grid.
 * openSearch switches to the search tab and waits until its rows are laid out, and row scrolls a
 * criterion row into view and returns it. searchAges chains both with the age picker dialog. After
 * Apply the main screen moves to the yes/no grid, which the tests poll for the names that should
 * and should not appear. Criterion rows are addressed by adapter position: 1 is age, 2 is location
 * and 4 is height.
 */
package com.cysaro.android.main;

import static com.cysaro.android.main.MainScreenTest.shown;
import static com.cysaro.android.main.MainScreenTest.tab;
import static com.cysaro.android.main.MainScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.member.Component.edit.TypeSelectionActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.activity.search.SearchMemberActivityFragment;
import com.cysaro.android.content.activity.yesno.YesNoFragment;

import com.google.android.material.slider.Slider;

import org.junit.Test;

/** The search criteria saved on the search tab are sent with the member listing and change it. */
public class SearchMemberTest extends AppTestBase {

    @Test
    public void anAgeRangeAppliedOnTheSearchTabNarrowsTheMemberGridEachTime() {
        MainContentActivity main = (MainContentActivity) signIn("amy@example.com", "secret123");
        searchAges(main, 30, 37);
        // The main screen goes to the yes/no grid, which lists again with the range: David is 36, Eric 38.
        assertTrue(idleUntil(() -> shown(main) instanceof YesNoFragment && text(shown(main).getView()).contains("David")));
        assertFalse(text(shown(main).getView()).contains("Eric"));
        // A second search lists the grid anew.
        searchAges(main, 37, 40);
        assertTrue(idleUntil(() -> shown(main) instanceof YesNoFragment && text(shown(main).getView()).contains("Eric")));
        assertFalse(text(shown(main).getView()).contains("David"));
    }

    @Test
    public void theAgeSliderSetsTheLowestAgeThatApplyingSends() {
        MainContentActivity main = (MainContentActivity) signIn("amy@example.com", "secret123");
        SearchMemberActivityFragment search = openSearch(main);
        ((Slider) row(search, 1).findViewById(R.id.slValue)).setValue(37);
        search.getView().findViewById(R.id.tvApply).performClick();
        assertTrue(idleUntil(() -> shown(main) instanceof YesNoFragment && text(shown(main).getView()).contains("Eric")));
        assertFalse(text(shown(main).getView()).contains("David"));
    }

    static void searchAges(MainContentActivity main, int from, int to) {
        SearchMemberActivityFragment search = openSearch(main);
        row(search, 1).performClick();   // age
        // The picker is a child fragment of the search fragment, found by its tag, and it shows
        // asynchronously. That is why there are two waits: one for the fragment and one for its
        // dialog.
        assertTrue(idleUntil(() -> search.getChildFragmentManager().findFragmentByTag("Dialog_Number_Picker") != null));
        DialogFragment picker = (DialogFragment) search.getChildFragmentManager().findFragmentByTag("Dialog_Number_Picker");
        assertTrue(idleUntil(() -> picker.getDialog() != null && picker.getDialog().isShowing()));
        ((NumberPicker) picker.getDialog().findViewById(R.id.minNumPicker)).setValue(from - 17);
        ((NumberPicker) picker.getDialog().findViewById(R.id.maxNumPicker)).setValue(to - 17);
        // Confirm stores the range on the form; Apply then sends it.
        picker.getDialog().findViewById(R.id.btnAlertConfirm).performClick();
        search.getView().findViewById(R.id.tvApply).performClick();
    }

    @Test
    public void applyingTheUntouchedFormFiltersNobodyOut() {
        MainContentActivity main = (MainContentActivity) signIn("amy@example.com", "secret123");
        openSearch(main).getView().findViewById(R.id.tvApply).performClick();
        assertTrue(idleUntil(() -> shown(main) instanceof YesNoFragment && text(shown(main).getView()).contains("Eric")));
        // With nothing changed, both members stay in the grid.
        assertTrue(text(shown(main).getView()).contains("David"));
    }

    @Test
    public void placesPickedOnTheSelectionScreenAreSentTogether() {
        MainContentActivity main = (MainContentActivity) signIn("amy@example.com", "secret123");
        SearchMemberActivityFragment search = openSearch(main);
        row(search, 2).performClick();   // location
        Intent pick = nextStarted(main);
        TypeSelectionActivity places = launch(TypeSelectionActivity.class, pick).get();
        RecyclerView options = places.findViewById(R.id.type_recycler_view);
        for (String place : new String[]{"Taipei", "Tokyo"}) {
            // Waits until the list has settled before each pass, since a click can rebind rows and
            // leave the child views stale.
            idleUntil(() -> !options.isLayoutRequested());
            // Clicks every laid-out row whose text holds the place; rows not currently bound are
            // not searched.
            for (int i = 0; i < options.getChildCount(); i++) if (text(options.getChildAt(i)).contains(place)) options.getChildAt(i).performClick();
        }
        places.findViewById(R.id.btnSubmit).performClick();
        // The selection screen ran under its own controller, so its result intent is handed to the
        // main activity here, as the system would do on return.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        // The form shows the picked places joined with a comma.
        assertTrue(idleUntil(() -> text(search.getView()).contains("Taipei, Tokyo")));
        search.getView().findViewById(R.id.tvApply).performClick();
        // David lives in Taipei, Eric in Hong Kong.
        assertTrue(idleUntil(() -> shown(main) instanceof YesNoFragment && text(shown(main).getView()).contains("David")));
        assertFalse(text(shown(main).getView()).contains("Eric"));
    }

    @Test
    public void aCriterionUnderTheVipHeaderSendsAMemberWithoutVipToThePaymentPlans() {
        MainContentActivity main = (MainContentActivity) signIn("amy@example.com", "secret123");
        SearchMemberActivityFragment search = openSearch(main);
        int[] steps = {0};
        // The predicate turns true only on its 102nd check, so idleUntil keeps the looper running
        // that long and the VIP check has time to answer.
        idleUntil(() -> steps[0]++ > 100);   // the right is asked for when the tab shows
        row(search, 4).performClick();   // height
        Intent next = nextStarted(main);
        // A member without VIP who taps a criterion under the VIP header is sent to the payment
        // plans instead of the option.
        assertEquals(PaymentPlanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("comeFrom", 0));
    }

    static SearchMemberActivityFragment openSearch(MainContentActivity main) {
        tab(main, MainContentActivity.Tab_Search).performClick();
        assertTrue(idleUntil(() -> shown(main) instanceof SearchMemberActivityFragment));
        SearchMemberActivityFragment search = (SearchMemberActivityFragment) shown(main);
        RecyclerView rows = search.getView().findViewById(R.id.recyclerView);
        // More than three rows shows the list has bound past its first few.
        assertTrue(idleUntil(() -> rows.getChildCount() > 3));
        assertTrue(text(search.getView()).contains("Apply"));   // the button shows its word
        search.getView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));   // the range rows' sliders draw
        return search;
    }

    static View row(Fragment search, int position) {
        RecyclerView rows = search.getView().findViewById(R.id.recyclerView);
        // Scrolling first makes sure the row at that position gets bound, since
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        rows.scrollToPosition(position);
        idleUntil(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
