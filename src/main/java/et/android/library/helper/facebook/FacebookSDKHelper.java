/*
 * Wraps Facebook SDK setup, login and logout. The app id and client token come from string
 * resources found by name in the app's package, with one pair for login and another for app-event
 * logging. Both pairs are written into the same global SDK settings, so whichever pair was set
 * last is in force. The login calls return a CallbackManager that the caller keeps to pass
 * activity results back to the SDK.
 */
package et.android.library.helper.facebook;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.Collection;
import java.util.List;

public class FacebookSDKHelper {

    public static void sdkInitialize(Context context) {
        // Resources are looked up by name at run time, so the facebook_login_app_id and
        // facebook_login_client_token strings must exist in the app.
        int appLoginIdResources = context.getResources().getIdentifier("facebook_login_app_id", "string", context.getPackageName());
        int appLoginTokenResources = context.getResources().getIdentifier("facebook_login_client_token", "string", context.getPackageName());
        sdkInitialize(context, context.getResources().getString(appLoginIdResources), context.getResources().getString(appLoginTokenResources));
    }

    public static void sdkInitialize(Context context, String appId, String clientToken) {
        // The id and token are set before initialising so that the SDK starts with them.
        FacebookSdk.setApplicationId(appId);
        FacebookSdk.setClientToken(clientToken);
        FacebookSdk.sdkInitialize(context);
    }

    public static void activateApp(Context context, Application mainApplication) {
        // Replaces the login id and token with the advertising pair before event logging is
        // activated.
        if (setFacebookAdvAppId(context)) {
            AppEventsLogger.activateApp(mainApplication);
        }
    }

    public static CallbackManager loginApp(Activity activity, final Collection<String> readPermissions, FacebookCallback<LoginResult> callback) {
        CallbackManager callbackManager = CallbackManager.Factory.create();
        // The callback is registered before login starts so that the result has a receiver.
        LoginManager.getInstance().registerCallback(callbackManager, callback);
        LoginManager.getInstance().logInWithReadPermissions(activity, readPermissions);
        return callbackManager;
    }

    /**
     * Only configures the button; login starts when the user presses it.
     */
    public static CallbackManager loginAppByBtn(final LoginButton btnLogin, final List<String> readPermissions, FacebookCallback<LoginResult> callback) {
        CallbackManager callbackManager = CallbackManager.Factory.create();
        btnLogin.setReadPermissions(readPermissions);
        btnLogin.registerCallback(callbackManager, callback);
        return callbackManager;
    }

    public static void logoutApp(Context context) {
        if (FacebookSdk.isInitialized())
            LoginManager.getInstance().logOut();
        else {
            // An SDK that is not yet initialised is first set up from the login resources.
            FacebookSDKHelper.sdkInitialize(context);
            LoginManager.getInstance().logOut();
        }
    }

    public static boolean setFacebookAdvAppId(Context context) {
        boolean ret = false;
        int appIdResources = context.getResources().getIdentifier("facebook_adv_app_id", "string", context.getPackageName());
        int appTokenResources = context.getResources().getIdentifier("facebook_adv_client_token", "string", context.getPackageName());
        String appId = context.getResources().getString(appIdResources);
        String appToken = context.getResources().getString(appTokenResources);
        FacebookSdk.setApplicationId(appId);
        FacebookSdk.setClientToken(appToken);
        // Returns true once both advertising values have been set.
        ret = true;
        return ret;
    }
}
