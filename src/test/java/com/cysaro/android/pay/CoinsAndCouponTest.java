/*
 * The tests sign in a seeded member and reach the coin and coupon screens, either through the main
 * screen's left menu or by launching an activity with a hand-built intent. They then check what
 * the server's replies put on screen or in the last alert popup. Helpers from PaymentPlanTest do
 * the waiting and reading. openNext follows a screen's next started activity and launches it, so a
 * test can step from one screen to the next.
 */
package com.cysaro.android.pay;

import static com.cysaro.android.pay.PaymentPlanTest.alertText;
import static com.cysaro.android.pay.PaymentPlanTest.idleLoaded;
import static com.cysaro.android.pay.PaymentPlanTest.openFromMenu;
import static com.cysaro.android.pay.PaymentPlanTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.coupon.CouponActivity;
import com.cysaro.android.content.activity.payment.PaymentCoins.PaymentCoinsActivity;
import com.cysaro.android.content.dialog.CouponDialog;
import com.cysaro.android.content.dialog.UnreadCouponDialog;
import com.cysaro.android.content.global.AppBuildInType;
import com.cysaro.android.content.module.PhoneCountryCode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Coin packs from the server and their Play Billing purchase; getting a coupon by email or SMS. */
public class CoinsAndCouponTest extends AppTestBase {

    @Test
    public void theCoinsMenuShowsTheServersPacksAndBuyingOneReachesPlayBillingWhichPaysNothing() {
        Activity main = signIn("amy@example.com", "secret123");
        PaymentCoinsActivity coins = openFromMenu(main, R.string.main_menu_coins, PaymentCoinsActivity.class);
        RecyclerView list = coins.findViewById(R.id.payment_plan_recycler_view);
        // Waits for the packs and then past the pages' tap guard; a click made before that would
        // be dropped and the alert would never show.
        idleLoaded(list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("100"));
        list.getChildAt(0).performClick();
        // The tapped pack reaches Play Billing, and the test passes on the need-login alert it
        // shows here rather than on any payment.
        assertTrue(idleUntil(() -> alertText().contains(coins.getString(R.string.payment_status_GoogleNeedLogin))));
    }

    @Test
    public void theCouponButtonOpensTheServersCouponAndSendsItToTheEmailGiven() {
        Activity main = signIn("amy@example.com", "secret123");
        PaymentCoinsActivity coins = openFromMenu(main, R.string.main_menu_coins, PaymentCoinsActivity.class);
        // The coupon button sits on the same guarded payment page, so the rows must load and the
        // guard must pass before the tap counts.
        idleLoaded(coins.findViewById(R.id.payment_plan_recycler_view));
        coins.findViewById(R.id.btnGetCoupon).performClick();
        CouponActivity coupon = openNext(coins, CouponActivity.class);
        // The coupon screen opens on the text the server sent back for the coupon request.
        assertTrue(texts(coupon.findViewById(android.R.id.content)).contains("Coupon sent"));

        ((EditText) coupon.findViewById(R.id.etEmail)).setText("not-an-email");
        // A malformed address is answered with an alert; the field is then corrected on the same
        // screen to retry.
        coupon.findViewById(R.id.btnSubmit).performClick();
        assertTrue(idleUntil(() -> alertText().contains("Please enter a valid email address.")));
        ((EditText) coupon.findViewById(R.id.etEmail)).setText("friend@example.com");
        coupon.findViewById(R.id.btnSubmit).performClick();
        // The confirmation repeats the address that was submitted, so it proves the typed value
        // reached the server.
        assertTrue(idleUntil(() -> alertText().contains("We have sent a coupon to friend@example.com.")));
    }

    @Test
    public void anSmsCouponGoesToThePhoneWithThePickedCountryCode() {
        signIn("amy@example.com", "secret123");
        ArrayList<PhoneCountryCode> codes = new ArrayList<>();
        // A single country code, so the code in the reply must be this one: "852" with phone
        // "91234567" gives "+852 91234567".
        codes.add(new PhoneCountryCode("2", "HK", "852"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class)
                .putParcelableArrayListExtra("countryCodeArr", codes).putExtra("sendCouponMethod", "sms").putExtra("title", "Coupon");
        // Launched directly with the extras the screen reads: the code list, the "sms" method and
        // a title.
        CouponActivity coupon = launch(CouponActivity.class, intent).get();
        ((EditText) coupon.findViewById(R.id.etPhone)).setText("91234567");
        coupon.findViewById(R.id.btnSubmit).performClick();
        assertTrue(idleUntil(() -> alertText().contains("We have sent a coupon to +852 91234567.")));
    }

    @Test
    public void theDailyCouponPopupFetchesTheCouponFromTheServer() {
        MainContentActivity main = (MainContentActivity) signIn("amy@example.com", "secret123");
        // Calls the daily promote callback as if the server had answered with a get-coupon popup;
        // only the title, text and button label matter here, and the other arguments are empty,
        // zero or null.
        main.didMemberRequest_ShowDailyPromoteFinished(AppBuildInType.POPUP_GET_COUPON, new ArrayList<>(), "A gift", "10% off", "", "Get it",
                "", 0, false, new JSONArray(), null, "");
        UnreadCouponDialog popup = openNext(main, UnreadCouponDialog.class);
        popup.findViewById(R.id.pop_type_image).performClick();
        CouponActivity coupon = openNext(popup, CouponActivity.class);
        // The popup finishes itself as it hands over to the coupon screen.
        assertTrue(popup.isFinishing());
        // No address was typed: the coupon goes to the signed-in member's own email.
        assertTrue(texts(coupon.findViewById(android.R.id.content)).contains("We have sent a coupon to amy@example.com."));
    }

    @Test
    public void aCouponPopupWithALinkOpensItInTheBrowser() {
        signIn("amy@example.com", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponDialog.class)
                .putExtra("title", "A gift").putExtra("desc", "10% off").putExtra("url", "https://example.com/coupon");
        CouponDialog popup = launch(CouponDialog.class, intent).get();
        // With a url extra, the submit button leaves the app for the link.
        popup.findViewById(R.id.btnSubmit).performClick();
        Intent next = shadowOf(popup).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://example.com/coupon", next.getDataString());
        assertTrue(popup.isFinishing());
    }

    /**
     * Checks that the screen started next is of the expected class, then launches that same intent
     * and returns the typed activity.
     */
    static <T extends Activity> T openNext(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next).get();
    }
}
