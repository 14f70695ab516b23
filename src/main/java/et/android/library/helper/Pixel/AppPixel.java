/*
 * Sends analytics events to Firebase Analytics and to Facebook app events. The lifecycle methods
 * log fixed Firebase events together with one or more Facebook events, and
 * LogProductByPeriod_GooglePay maps a product ID to Facebook event names by substring.
 * LogFacebookEvent initializes the Facebook SDK before each event and records each sent name in
 * the "FacebookAppEventsLogger" preferences, which lets onlyOnce events fire once until that file
 * is cleared. LogEvent attaches a cached bundle of global string parameters, stored as JSON in the
 * "AppPixel" preferences by setLogEventGlobalData.
 */
package et.android.library.helper.Pixel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import et.android.library.helper.Json.JsonHelper;
import et.android.library.helper.facebook.FacebookSDKHelper;
import et.android.library.helper.util.GMT;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;
import java.util.Map;

public class AppPixel {
    /**
     * Sets user properties rather than logging an event; ActiveUser always receives the same fixed
     * value.
     */
    public static void setScreenName(Context _context, String view_name) {
        FirebaseAnalytics ga = FirebaseAnalytics.getInstance(_context);
        ga.setUserProperty("ScreenView",view_name);
        ga.setUserProperty("ActiveUser","ActiveUser");
    }

    /**
     * The Firebase event is logged on every call, but OpenApp goes to Facebook only on the first
     * call.
     */
    public static void LogInstall(Context _context) {
        FirebaseAnalytics ga = FirebaseAnalytics.getInstance(_context);
        ga.logEvent("first_open_2", new Bundle());

        LogFacebookEvent(_context, "OpenApp",true);
    }

    public static void LogSignUp(Context _context) {
        FirebaseAnalytics ga = FirebaseAnalytics.getInstance(_context);
        ga.logEvent("sign_up", new Bundle());

        LogFacebookEvent(_context, "SignUp",false);
        LogFacebookEvent(_context, "fb_mobile_achievement_unlocked",false);
        LogFacebookEvent(_context, "fb_mobile_complete_registration",false);
    }

    public static void LogTesting(Context _context) {
        LogFacebookEvent(_context, "TestEvent",false);
        LogFacebookEvent(_context, "Donate",false);
        LogFacebookEvent(_context, "fb_mobile_rate",false);
    }

    public static void logFacebookInstall(Context context) {
        LogFacebookEvent(context, "OpenApp",true);
    }

    /**
     * Branches are tested in order and the first match wins. For example,
     * "com.bibiapp.android.coins.plana100" takes the coins branch, logs fb_mobile_add_to_cart and
     * then "GooglePay_plana100".
     */
    public static void LogProductByPeriod_GooglePay(Context _context, String productId) {
        String eventName = "GooglePay_";

        if (productId.contains("1mth")) {
            eventName += "1mth";
            LogFacebookEvent(_context, "fb_mobile_search",false);
        } else if (productId.contains("3mth")) {
            eventName += "3mths";
            LogFacebookEvent(_context, "fb_mobile_tutorial_completion",false);
        } else if (productId.contains("6mth")) {
            eventName += "6mths";
            LogFacebookEvent(_context,"FindLocation",false);
        } else if (productId.contains("12mth")) {
            eventName += "12mths";
            LogFacebookEvent(_context,"fb_mobile_content_view",false);
        } else if(productId.contains("com.bibiapp.android.coins")){
            // split takes a regex, so the dot is escaped to split on literal periods.
            String[] p = productId.split("\\.");
            eventName += p[p.length - 1];
            if(productId.contains("plana")){
                LogFacebookEvent(_context,"fb_mobile_add_to_cart",false);
            }else if(productId.contains("planb")){
                LogFacebookEvent(_context,"fb_mobile_add_to_wishlist",false);
            }else if(productId.contains("planc")){
                LogFacebookEvent(_context,"fb_mobile_add_payment_info",false);
            }else if(productId.contains("pland")){
                LogFacebookEvent(_context,"fb_mobile_level_achieved",false);
            }
        }

        // Logged for every ID; when no branch matches, the name is just "GooglePay_".
        LogFacebookEvent(_context, eventName,false);
    }

    public static void LogGooglePlayPurchase(Context _context) {
        FirebaseAnalytics ga = FirebaseAnalytics.getInstance(_context);
        ga.logEvent("GooglePlay_purchase", new Bundle());

        LogFacebookEvent(_context, "GooglePlay_purchase",false);
        // Records a fixed purchase value of 1.0 in the currency of Locale.TRADITIONAL_CHINESE,
        // whose country is TW.
        AppEventsLogger.newLogger(_context).logPurchase(BigDecimal.valueOf(1.0), Currency.getInstance(Locale.TRADITIONAL_CHINESE));
    }

    public static void LogGooglePlayPointPurchase(Context _context) {
        FirebaseAnalytics ga = FirebaseAnalytics.getInstance(_context);
        ga.logEvent("GooglePlay_purchase_point", new Bundle());

        LogFacebookEvent(_context, "GooglePlay_purchase_point",false);
        AppEventsLogger.newLogger(_context).logPurchase(BigDecimal.valueOf(1.0), Currency.getInstance(Locale.TRADITIONAL_CHINESE));
    }

    /**
     * The sent flag is stored for every event, including those sent with onlyOnce false. A name
     * first sent without onlyOnce therefore blocks later onlyOnce sends of that name. OpenApp is
     * shared by LogInstall and logFacebookInstall, so only the first of those two sends it.
     */
    public static void LogFacebookEvent(Context _context, String eventName, Boolean onlyOnce) {
        SharedPreferences prefs = _context.getSharedPreferences("FacebookAppEventsLogger", Context.MODE_PRIVATE);
        if(onlyOnce && prefs.getBoolean(eventName, false)){
            return;
        }
        // SDK initialization and the app id setting run before each logger is created.
        FacebookSDKHelper.sdkInitialize(_context);
        FacebookSDKHelper.setFacebookAdvAppId(_context);
        AppEventsLogger.newLogger(_context).logEvent(eventName);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(eventName, true);
        editor.apply();
    }

    /**
     * The same cached Bundle object is passed on every call, with only timeOffset refreshed.
     */
    public static void LogEvent(Context context, String eventName) {
        Bundle bundle = getLogEventGlobalData(context);
        FirebaseAnalytics ga = FirebaseAnalytics.getInstance(context);
        ga.logEvent(eventName, bundle);
    }

    /**
     * The saved global data is loaded from preferences on the first call and then cached in
     * sGlobalData until setLogEventGlobalData saves new data.
     */
    private static Bundle getLogEventGlobalData(Context context){
        if(sGlobalData == null) {
            sGlobalData = new Bundle();
            SharedPreferences prefs = context.getSharedPreferences("AppPixel", Context.MODE_PRIVATE);
            String savedDta = prefs.getString(KEY_SavedGlobalData, null);
            if (savedDta != null) {
                Map<String, String> map = JsonHelper.toMap(savedDta);
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    sGlobalData.putString(entry.getKey(), entry.getValue());
                }
            }
        }

        // Rewritten on every call so the offset stays current while the other values stay cached;
        // a saved global key named timeOffset is overwritten.
        sGlobalData.putString("timeOffset", GMT.getGMTOffset());

        return sGlobalData;
    }

    private static String KEY_SavedGlobalData = "KEY_SavedGlobalData";
    private static Bundle sGlobalData = null;
    /**
     * Persists the data and drops the cached sGlobalData, so the next LogEvent loads the new values.
     */
    public static void setLogEventGlobalData(Context context, Map<String, Object> globalData){
        // Values are serialized with JsonHelper.toString and read back as strings by
        // getLogEventGlobalData.
        SharedPreferences prefs = context.getSharedPreferences("AppPixel", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_SavedGlobalData, JsonHelper.toString(globalData));
        editor.apply();
        // apply updates the in-memory preferences at once, so the next load already sees the new
        // JSON.
        sGlobalData = null;
    }
}
