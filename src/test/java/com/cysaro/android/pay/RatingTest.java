/*
 * Robolectric tests that drive the rating flows: the rating popup, the Play Store follow-up after
 * it, the give-score page, and the free VIP popup's path to the comment page. The rating popup is
 * reached in one of two ways. ratingPopup feeds the main screen's daily-promote callback by hand,
 * so the test chooses the per-star actions. popupOfASignIn signs in again and again until the
 * wanted popup is started, so the server's own data applies. A touch helper presses and lifts a
 * star, and each test then checks which activity is started next, the alert text, and whether a
 * screen finishes. Alerts are read and tapped through helpers imported from PaymentPlanTest.
 */
package com.cysaro.android.pay;

import static com.cysaro.android.pay.CoinsAndCouponTest.openNext;
import static com.cysaro.android.pay.PaymentPlanTest.alertText;
import static com.cysaro.android.pay.PaymentPlanTest.tapAlertButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.GiveScoreActivity;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.freevip.FreeVipPopupActivity;
import com.cysaro.android.content.activity.freevip.ShareCommentActivity;
import com.cysaro.android.content.activity.main.AboutUsActivity;
import com.cysaro.android.content.activity.main.LandingActivity;
import com.cysaro.android.content.activity.rating_popup.RatingPopupActivity;
import com.cysaro.android.content.activity.rating_popup.ToPlayStoreRatingPopupActivity;
import com.cysaro.android.content.global.AppBuildInType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rating popup the daily promote opens, its follow-up to the Play Store, give score, the app store comment page. */
public class RatingTest extends AppTestBase {

    /** The rating popup as the main screen opens it for a daily promote of type rating, with one action per star count. */
    private static RatingPopupActivity ratingPopup(JSONArray actions) {
        // The cast requires that signing in lands on the main screen; any other first screen makes
        // it throw ClassCastException.
        MainContentActivity main = (MainContentActivity) signIn("amy@example.com", "secret123");
        // The daily-promote callback is called directly with the rating popup type instead of
        // waiting for the server to send it, so the actions array built by the caller decides how
        // each star count reacts.
        main.didMemberRequest_ShowDailyPromoteFinished(AppBuildInType.POPUP_Rating, new ArrayList<>(), "Rate us", "Do you like it?", "", "",
                "", 0, false, actions, null, "");
        // The call to the callback is expected to have started the rating popup from the main
        // screen; openNext launches it as that class.
        return openNext(main, RatingPopupActivity.class);
    }

    /** The popup of that type as amy's sign-ins bring it: each opens the next daily promote popup due (rating, free VIP among them). */
    private static <T extends Activity> T popupOfASignIn(Class<T> type) {
        // Each pass signs in on a fresh landing screen, launches the main screen the landing
        // screen started, and reads the single popup that the main screen then starts. The loop
        // stops at the first popup of the wanted class. For example, if the rating popup is due on
        // the third sign-in, the popups of the first two passes are discarded. After nine passes
        // with no match, an AssertionError fails the test.
        for (int i = 0; i < 9; i++) {
            typeSignIn(launch(LandingActivity.class, new Intent()).get(), "amy@example.com", "secret123");
            launch(MainContentActivity.class, nextStartedByApp());
            Intent popup = nextStartedByApp();
            // The started intent must name its component explicitly, because its class name is
            // compared with the wanted type's name.
            if (popup.getComponent().getClassName().equals(type.getName())) return launch(type, popup).get();
        }
        throw new AssertionError("no sign-in brought the popup " + type.getSimpleName());
    }

    /**
     * One entry of the popup's actions array: the star count it answers, an action code, and a
     * message. The tests pair code 1 with a message that is shown before the feedback page.
     */
    private static JSONObject action(int rating, int action, String message) throws JSONException {
        return new JSONObject().put("rating", rating).put("action", action).put("message", message);
    }

    /** A finger pressed and lifted on the star (1 to 5). */
    private static void tapStar(Activity popup, int star) {
        // Stars are the children of llStar in order, so star 1 is child 0 and star 5 is child 4.
        View v = ((LinearLayout) popup.findViewById(R.id.llStar)).getChildAt(star - 1);
        // A press at (2,2) and a lift at the same point 10 ms later fall inside the star's bounds,
        // so the star sees a complete tap. performClick is not used because the popup reacts to
        // raw touches, as the lift-off test below relies on.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 2, 2, 0));
    }

    @Test
    public void theRatingPopupOfASignInLeadsFromFiveStarsToTheFollowUpThatOpensThePlayStore() throws JSONException {
        RatingPopupActivity popup = popupOfASignIn(RatingPopupActivity.class);
        // The title must appear above the content text.
        assertTrue(standInOrder(popup.findViewById(R.id.tvTitle), popup.findViewById(R.id.tvContent)));
        tapStar(popup, 5);
        // Five stars leads straight to the follow-up popup, and the rating popup closes behind it.
        ToPlayStoreRatingPopupActivity followUp = openNext(popup, ToPlayStoreRatingPopupActivity.class);
        assertTrue(popup.isFinishing());
        assertEquals("Thanks! Rate us on Google Play", ((TextView) followUp.findViewById(R.id.tvTitle)).getText().toString());
        followUp.findViewById(R.id.rlButton).performClick();
        Intent store = shadowOf(followUp).getNextStartedActivity();
        // The button opens the Play Store listing for this app through the market scheme, built
        // from the follow-up's own package name.
        assertEquals("market://details?id=" + followUp.getPackageName(), store.getDataString());
        assertTrue(followUp.isFinishing());
    }

    @Test
    public void aLowRatingShowsItsMessageAndThenTheFeedbackPage() throws JSONException {
        // Only two stars has an action here. That action, code 1, carries the message the alert
        // must show.
        RatingPopupActivity popup = ratingPopup(new JSONArray().put(action(2, 1, "Tell us what to improve")));
        tapStar(popup, 2);
        assertTrue(idleUntil(() -> alertText().contains("Tell us what to improve")));
        tapAlertButton(R.string.general_confirm);
        Intent next = shadowOf(popup).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());
        // The default value is false, so the check fails if the extra is missing, not only if it
        // is false.
        assertTrue(next.getBooleanExtra("isRating", false));
    }

    @Test
    public void aFingerLiftedOffTheStarRatesNothing() throws JSONException {
        // An action is set for five stars, so a real five-star rating would react; nothing
        // happening therefore shows that the lifted finger rated nothing.
        RatingPopupActivity popup = ratingPopup(new JSONArray().put(action(5, 3, "Thanks")));
        View star = ((LinearLayout) popup.findViewById(R.id.llStar)).getChildAt(4);
        star.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 2, 0));
        // The lift lands at x = -50, left of the fifth star's bounds, after the press landed
        // inside them.
        star.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, -50, 2, 0));
        assertFalse(popup.isFinishing());
        assertEquals(null, shadowOf(popup).getNextStartedActivity());
    }

    @Test
    public void giveScoreShowsTheServersCommentAndSendsTheGooglePlayName() {
        signIn("amy@example.com", "secret123");
        // The isCode extra is passed as the string "false". The next test omits it, and in that
        // case the same text view shows the member's code instead.
        GiveScoreActivity page = launch(GiveScoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), GiveScoreActivity.class).putExtra("isCode", "false")).get();
        TextView comment = page.findViewById(R.id.tvPromoCode);
        // In comment mode, tvPromoCode holds the comment sent by the server, which arrives only
        // after the request completes.
        assertTrue(idleUntil(() -> "A friendly place to meet people!".contentEquals(comment.getText())));
        assertTrue(onScreen(page.findViewById(R.id.txtGooglePlayID)));

        page.findViewById(R.id.btnComplete).performClick();
        // Completing with an empty Google Play name raises an alert, and the button stays enabled
        // so the member can try again.
        assertTrue(idleUntil(() -> alertText().contains("Please enter your Google Play name.")));
        assertTrue(page.findViewById(R.id.btnComplete).isEnabled());
        tapAlertButton(R.string.general_confirm);
        ((EditText) page.findViewById(R.id.txtGooglePlayID)).setText("Amy W");
        page.findViewById(R.id.btnComplete).performClick();
        // With a name typed, the page closes after the server answers and shows the completion
        // toast.
        assertTrue(idleUntil(page::isFinishing));
        assertEquals(page.getString(R.string.give_score_complete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giveScoreWithACodeShowsTheMembersCode() {
        signIn("amy@example.com", "secret123");
        GiveScoreActivity page = launch(GiveScoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), GiveScoreActivity.class)).get();
        TextView code = page.findViewById(R.id.tvPromoCode);
        // The text is the "my code" label followed by the member's code, which starts with C in
        // the server's data.
        assertTrue(idleUntil(() -> code.getText().toString().startsWith(page.getString(R.string.give_score_my_code) + "C")));
        // In code mode, the third step is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.step3Layout).getVisibility());
    }

    @Test
    public void theFreeVipPopupOfASignInLeadsToTheAppStoreCommentPageThatSendsTheGooglePlayName() {
        FreeVipPopupActivity popup = popupOfASignIn(FreeVipPopupActivity.class);
        TextView label = popup.findViewById(R.id.tvButton2);
        // The label must be visible on screen, and its parent must be the mcvButton2 card.
        assertEquals("Rate us and get VIP free", label.getText().toString());
        assertTrue(label.isShown());
        assertEquals(popup.findViewById(R.id.mcvButton2), label.getParent());
        ((View) label.getParent()).performClick();
        ShareCommentActivity page = openNext(popup, ShareCommentActivity.class);
        TextView title = page.findViewById(R.id.tvTitle2);
        // The page's title arrives from the server, so the test waits for it before checking the
        // layout order.
        assertTrue(idleUntil(() -> "Tell us your Google Play name".contentEquals(title.getText())));
        // The two steps must stand in this order: the first step's text and button, then the
        // second step's header, description, name field and button, then the third title.
        assertTrue(standInOrder(page.findViewById(R.id.tvDesc1), page.findViewById(R.id.mcvButton1), page.findViewById(R.id.tvHeader2),
                page.findViewById(R.id.tvDesc2), page.findViewById(R.id.etName), page.findViewById(R.id.mcvButton2), page.findViewById(R.id.tvTitle3)));
        page.findViewById(R.id.mcvButton2).performClick();
        assertTrue(idleUntil(() -> alertText().contains("Please enter your Google Play name.")));
        tapAlertButton(R.string.general_confirm);
        ((EditText) page.findViewById(R.id.etName)).setText("Amy W");
        page.findViewById(R.id.mcvButton2).performClick();
        // With a name typed, the server accepts it and the thank-you alert shows; confirming that
        // alert closes the page.
        assertTrue(idleUntil(() -> alertText().contains("Thank you! We will check your review.")));
        tapAlertButton(R.string.general_confirm);
        assertTrue(page.isFinishing());
    }
}
