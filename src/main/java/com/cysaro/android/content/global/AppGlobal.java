package com.cysaro.android.content.global;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.UnlockPromoQuota;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.DataLoader;

import et.android.library.connection.ETConnection;
import et.android.library.connection.authorization.TokenHelper;
import et.android.library.helper.util.GMT;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

/**
 * App-wide state (server addresses, the signed-in member, flags from the server and the launching
 * notification) and the alerts every screen shows.
 */
public class AppGlobal {
    //server
    public static String Server_Api;
    public static String Server_App;

    /**
     * The first API address comes from settings.properties on the classpath, or from the
     * "server_api" system property when one is given; SplashActivity later replaces both with the
     * addresses from the app info.
     */
    static {
        Properties settings = new Properties();
        try (InputStream stream = AppGlobal.class.getResourceAsStream("/settings.properties")) {
            if (stream != null) {
                settings.load(stream);
            }
        } catch (IOException e) {
            Log.e("AppGlobal", "settings.properties: " + e);
        }
        Server_Api = System.getProperty("server_api", settings.getProperty("server_api"));
        Server_App = Server_Api;
    }

    public static final String Support_Email_HK = "support@app.example";
    public static final String recordPerPage = "20";
    public static final int sdkAndroidVersion = Build.VERSION.SDK_INT;

    //app status
    private static final String AppStatus_PrefsName = "AppStatus";
    public static final String AppStatus_StartBlockUseTime = "StartBlockUseTime";
    public static final String AppStatus_ReConnectInterval = "ReConnectInterval";

    //member
    private static final String Flag_ApplicationMember = "Flag_ApplicationMember";
    private static final String Key_LoginUserPkey = "LoginUserPkey";
    public static String LoginUserPkey = "";
    public static String signupABTest = "";
    public static int unlockQuotaLeft = 0;
    public static UnlockPromoQuota unlockPromoQuota;

    //notification that opened the app
    public static String notificationAction = "";
    public static String notificationChatRandomKey = "";
    public static String notificationChatPkey = "";

    private static final ArrayList<AppAlertView> sShownAlerts = new ArrayList<>();

    /**
     * The signed-in member kept by the application, loaded from the saved profile the first time;
     * null when nobody is signed in.
     */
    public static Member mMember() {
        MyApplication application = MyApplication.getApplication();
        Member member = (Member) application.getObject(Flag_ApplicationMember);
        if (member == null) {
            member = Member.loadProfile(application);
            application.saveObject(Flag_ApplicationMember, member);
        }
        return member;
    }

    public static void clearMemberData(Context context) {
        Member.clearProfile(context);
        MyApplication.getApplication().saveObject(Flag_ApplicationMember, null);
        setLoginUserPkey("");
        setSharedLoginUserPkey(context, "");
    }

    /**
     * Drops the token and the member data. Returns false, doing nothing, without a context.
     */
    public static boolean Logout(Context context) {
        if (context == null) {
            return false;
        }
        TokenHelper.ClearSavedToken(context);
        clearMemberData(context);
        DataLoader.SharedLoader(context).clearAllData();
        return true;
    }

    public static void setLoginUserPkey(String pkey) {
        LoginUserPkey = pkey;
    }

    public static void setSharedLoginUserPkey(Context context, String pkey) {
        context.getSharedPreferences("MyApp", Context.MODE_PRIVATE).edit().putString(Key_LoginUserPkey, pkey).apply();
    }

    public static void clearNotificationFlag() {
        notificationAction = "";
        notificationChatRandomKey = "";
        notificationChatPkey = "";
    }

    public static String getSharedAppStatus(Context context, String key) {
        return context.getSharedPreferences(AppStatus_PrefsName, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setSharedAppStatus(Context context, String key, String value) {
        context.getSharedPreferences(AppStatus_PrefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * A relative photo path is taken from the app server; a full URL, or no photo, is kept as it
     * is.
     */
    public static String getPhotoUrl(String photo) {
        if (photo == null || photo.isEmpty() || photo.startsWith("http")) {
            return photo;
        }
        return Server_App + photo;
    }

    public static String getGMTOffset() {
        return GMT.getGMTOffset();
    }

    public static long getGMTOffsetMinute() {
        return GMT.getGMTOffsetMinute();
    }

    public static long getGMTOffsetMinute(int gmtNumber) {
        return GMT.getGMTOffsetMinute(gmtNumber);
    }

    public static void HiddenSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //region alert
    /**
     * The message to show for a failed request. A connection failure gets its codes appended:
     * error type, request type and HTTP status, e.g. "... (108-3-500)"; a message the server sent
     * is shown as it is.
     */
    public static String showErrorMeesageWithType(Context context, String message, ETConnection.ConnectionErrorType errorType,
                                                  Object sender, Object request, int requestType, int responseCode) {
        Log.e("AppGlobal", sender + " " + request + " type " + requestType + ": " + errorType + " " + responseCode + " " + message);
        if (errorType == null || errorType == ETConnection.ConnectionErrorType.DataReturnZero) {
            return message;
        }
        return message + " (" + ETConnection.getErrorCode(errorType) + "-" + requestType + "-" + responseCode + ")";
    }

    public static void showAlertConfirmOnly(Context context, String message, View.OnClickListener confirmListener) {
        showAlertConfirmOnly(context, context.getString(R.string.Activity_Msg_Alert_Title), message, confirmListener);
    }

    public static void showAlertConfirmOnly(Context context, String title, String message, View.OnClickListener confirmListener) {
        showAlert(new AppAlertView(context)
                .setTitle(title)
                .addMessage(message)
                .addButton(R.string.general_confirm, confirmListener));
    }

    public static void showAlertRetryOnly(Context context, String message, View.OnClickListener retryListener) {
        showAlert(new AppAlertView(context)
                .setTitle(R.string.Activity_Msg_Alert_Title)
                .addMessage(message)
                .addButton(R.string.general_retry, retryListener));
    }

    public static void showAlertConfirmAndRetry(Context context, String message, View.OnClickListener confirmListener, View.OnClickListener retryListener) {
        showAlert(new AppAlertView(context)
                .setTitle(R.string.Activity_Msg_Alert_Title)
                .addMessage(message)
                .addButton(R.string.general_confirm, confirmListener)
                .addButton(R.string.general_retry, retryListener));
    }

    private static void showAlert(final AppAlertView alertView) {
        sShownAlerts.add(alertView);
        alertView.setOnDismissListener(() -> sShownAlerts.remove(alertView));
        alertView.show();
    }

    /**
     * Closes every alert shown through this class that is still open; each one leaves the list as
     * it is dismissed.
     */
    public static void dismissAllGlobalDialog() {
        for (AppAlertView alertView : new ArrayList<>(sShownAlerts)) {
            alertView.dismiss();
        }
    }
    //endregion
}
