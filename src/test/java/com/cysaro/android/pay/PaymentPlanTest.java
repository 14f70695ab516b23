package com.cysaro.android.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.payment.CancelRecurringActivity;
import com.cysaro.android.content.activity.payment.PaymentMethodActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.activity.setting.PaymentRecordListActivity;
import com.cysaro.android.content.activity.setting.SettingsActivity;
import com.cysaro.android.content.global.AppGlobal;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.ApiServer;

/** VIP plans from the server, the Play Billing purchase that never pays here, the method picker, a paid member. */
public class PaymentPlanTest extends AppTestBase {

    /** The text of every view under view, one per line. */
    static String texts(View view) {
        // Walks depth-first: a TextView adds its text and a newline, and other views add nothing
        // of their own. A row with "1 month VIP" above a price gives "1 month VIP\n" and then the
        // price line.
        StringBuilder sb = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }

    /** The text of the alert (AppAlertView) shown last, or "" when none is showing. */
    static String alertText() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Gives "" when no alert shows, so polls with contains() need no null check.
        return popup == null || !popup.isShowing() ? "" : texts(popup.getContentView());
    }

    /** Taps the button of the alert shown last whose text is the string res. */
    static void tapAlertButton(int res) {
        // Only the popup shown last is searched.
        ViewGroup buttons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.llButtons);
        String label = RuntimeEnvironment.getApplication().getString(res);
        // contentEquals compares the label with the button's CharSequence, which need not be a
        // String.
        for (int i = 0; i < buttons.getChildCount(); i++)
            if (buttons.getChildAt(i) instanceof Button && label.contentEquals(((Button) buttons.getChildAt(i)).getText())) {
                buttons.getChildAt(i).performClick();
                return;
            }
        // The failure names the label and the alert's text.
        throw new AssertionError("no button " + label + " in " + alertText());
    }

    /** Taps the clickable row that shows the text (a left menu row, a list row). */
    static void tapRow(Activity activity, String text) {
        // Finds the first TextView with exactly this text, searching depth-first from the window's
        // decor view.
        View v = find(activity.getWindow().getDecorView(), text);
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        // Reached when no view shows the text.
        if (v == null) throw new AssertionError("no row " + text);
        v.performClick();
    }

    private static View find(View view, String text) {
        // An exact match, not contains(): "VIP" does not find "1 month VIP".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the screen the main screen's left menu row starts, as launched by that intent. */
    static <T extends Activity> T openFromMenu(Activity main, int menuRes, Class<T> type) {
        tapRow(main, main.getString(menuRes));
        // The menu row starts its screen from main; the screen is then launched with that intent.
        Intent next = nextStarted(main);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next).get();
    }

    /**
     * Idles until the list shows rows, then 1.1 s more: the payment pages ignore taps for 500 ms after
     * they start and within 1 s of the clock's last tap time, which starts at 0 (a device's clock
     * counts from boot; the test's from about 0).
     */
    static void idleLoaded(RecyclerView list) {
        assertTrue(idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0));
        // idleFor moves the main looper's clock, not the wall clock. 1100 ms clears the 1 s tap
        // window with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void theVipMenuShowsTheServersPlansAndAPurchaseStartsPlayBillingWhichPaysNothing() {
        Activity main = signIn("amy@example.com", "secret123");
        PaymentPlanActivity plans = openFromMenu(main, R.string.main_menu_vip, PaymentPlanActivity.class);
        RecyclerView list = plans.findViewById(R.id.payment_plan_recycler_view);
        idleLoaded(list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(list.getChildAt(0)).contains("1 month VIP"));

        // The card inside the row is tapped, not the row itself.
        list.getChildAt(0).findViewById(R.id.paymentPlanCardView).performClick();
        assertTrue(idleUntil(() -> alertText().contains(plans.getString(R.string.payment_status_GoogleNeedLogin))));
        // Confirming the Play Billing alert leaves the member without VIP.
        tapAlertButton(R.string.general_confirm);
        assertFalse(AppGlobal.mMember().isVip());
    }

    @Test
    public void theServersDefaultPlanCountedFromTheEndIsTheOneSelected() {
        signIn("amy@example.com", "secret123");
        PaymentPlanActivity plans = launch(PaymentPlanActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaymentPlanActivity.class)).get();
        RecyclerView list = plans.findViewById(R.id.payment_plan_recycler_view);
        idleLoaded(list);
        // defaultPlanNum 1 of the plans [1, 3, 12 months] read from the end: the 3 months plan
        list.scrollToPosition(1);
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(texts(row).contains("3 month VIP"));
        // rl_super shows on the selected plan.
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_super).getVisibility());
    }

    @Test
    public void thePickedMethodIsTheOneOfTheTappedRow() {
        signIn("amy@example.com", "secret123");
        // as PaymentPlanActivity.onPlanClicked builds it when the server offers several methods
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentMethodActivity.class)
                .putExtra("comeFrom", 7).putExtra("paymentMethod", "CreditCard,GooglePlay").putExtra("position", 2);
        // Two methods are offered, but the picker lists one row, Google Play. The position passes
        // through to the result unchanged.
        PaymentMethodActivity picker = launch(PaymentMethodActivity.class, intent).get();
        RecyclerView rows = picker.findViewById(R.id.payment_method_recycler_view);
        idleLoaded(rows);
        assertEquals(1, rows.getAdapter().getItemCount());
        tapRow(picker, picker.getString(R.string.paymentmethod_googleplay));
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("GooglePlay", shadow.getResultIntent().getStringExtra("method"));
        assertEquals(2, shadow.getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void aMemberMadePaidByTheTestIsVipAndItsRecordIsListed() {
        // Set before sign-in, so the member read at sign-in is already VIP; the 30 shows up as
        // "VIP 30 days".
        ApiServer.setPaid("bella@example.com", 30, 0);
        Activity main = signIn("bella@example.com", "secret123");
        assertTrue(AppGlobal.mMember().isVip());
        SettingsActivity settings = launch(SettingsActivity.class, new Intent(main, SettingsActivity.class)).get();
        // This row opens the payment records.
        settings.findViewById(R.id.tvOtherContent_4).performClick();
        Intent next = nextStarted(settings);
        assertEquals(PaymentRecordListActivity.class.getName(), next.getComponent().getClassName());
        PaymentRecordListActivity records = launch(PaymentRecordListActivity.class, next).get();
        RecyclerView list = records.findViewById(R.id.payment_record_recycler_view);
        idleLoaded(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list.getChildAt(0)).contains("VIP 30 days"));
    }

    @Test
    public void cancellingARecurringPlanTheServerDoesNotKnowShowsItsRefusal() {
        signIn("amy@example.com", "secret123");
        // as PaymentAdapter opens it from a recurring-plan notice of the records list
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelRecurringActivity.class)
                .putExtra("hasRecurring", true).putExtra("cancelRecurringDate", "");
        CancelRecurringActivity cancel = launch(CancelRecurringActivity.class, intent).get();
        cancel.findViewById(R.id.tvPaydollar_2).performClick();
        assertTrue(idleUntil(() -> alertText().contains("You have no recurring plan to cancel.")));
        // The progress layout is hidden again after the refusal.
        assertEquals(View.GONE, cancel.findViewById(R.id.progress_layout).getVisibility());
    }
}
