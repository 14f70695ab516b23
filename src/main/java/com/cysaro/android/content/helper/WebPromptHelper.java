package com.cysaro.android.content.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.chat.ChatDetailActivity;
import com.cysaro.android.content.activity.faq.UserCommentActivity;
import com.cysaro.android.content.activity.main.AboutUsActivity;
import com.cysaro.android.content.activity.managephoto.UploadPhotoActivity;
import com.cysaro.android.content.activity.matchedMember.ChatMatchedMemberListActivity;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.activity.member.ViewProfile.SelfProfileActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.activity.setting.SettingsActivity;
import com.cysaro.android.content.activity.userbcchat.UserBCChatActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.request.WebPromptRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class WebPromptHelper implements WebPromptRequest.WebPromptRequestDelegate {
    
    /**
     * Action codes passed to WebPromptRequest and remembered in mRequestingAction; a successful
     * OpenApp or Login request sets mIsAppOpenCalled, after which further OpenApp requests are
     * dropped.
     */
    public static int WebPromptAction_NoSpecific = 0;
    public static int WebPromptAction_OpenApp = 1;
    public static int WebPromptAction_ReActive = 2;
    public static int WebPromptAction_Login = 3;
    private static WebPromptHelper sWebPromptHelper;
    /**
     * One-shot veto read by isWebPromptHelperReady: setting it makes the next readiness check
     * fail, and any failing check clears it again.
     */
    public static boolean isDisabledOnce = false;

    /**
     * Context used to inflate the popup, read strings and start activities; prompts show only
     * while it is non-null.
     */
    public Context mActivityContext;
    /**
     * Registers this object as the request's delegate so the didWebPromptRequest_ callbacks below
     * return here; the context goes only to the request, and mActivityContext stays null until
     * setActivityContext runs.
     */
    public WebPromptHelper(Context context) {
        mWebPromptRequest = new WebPromptRequest(context);
        mWebPromptRequest.mDelegate = this;
        mIsRequesting = false;
        mIsAppOpenCalled = false;
        mRequestingAction = WebPromptAction_NoSpecific;
    }
    
    /**
     * Lazily creates the singleton with the first context given; later calls return the same
     * instance and their context never reaches the request.
     */
    public static WebPromptHelper SharedHelper(Context context) {
        if (sWebPromptHelper == null) {
            sWebPromptHelper = new WebPromptHelper(context);
        }
        return sWebPromptHelper;
    }
    /**
     * Creates the singleton if needed and points it at the given context, which is what makes
     * isWebPromptHelperReady pass.
     */
    public static void setActivityContext(Context context)
    {
        SharedHelper(context).mActivityContext = context;
    }
    /**
     * Starts at most one server request at a time: it does nothing while a request is pending,
     * while a popup is visible, or for an OpenApp action once an OpenApp or Login prompt has
     * already succeeded. mIsRequesting is set before the request so a second call in the meantime
     * is dropped; the callbacks below clear it.
     */
    public static void showPromptViewWithAction(int action) {
        if (isWebPromptHelperReady()) {
            if (sWebPromptHelper.mIsRequesting == true) {
                return;
            }
            if (sWebPromptHelper.mIsAppOpenCalled == true &&
                    action == WebPromptAction_OpenApp) {
                return;
            }
            if (sWebPromptHelper.mIsPopupShown == true)
            {
                return;
            }
            
            sWebPromptHelper.mIsRequesting = true;
            sWebPromptHelper.mRequestingAction = action;
            sWebPromptHelper.mWebPromptRequest.requestWebPromptWithAction(action);
        }
    }
    
    /**
     * Opens the popup directly with a given title and URL, skipping the server request and its
     * guards but not the readiness check.
     */
    public static void showPromptView(String aTitle, String aURL) {
        if (isWebPromptHelperReady()) {
            // Load web prompt here
            if (isWebPromptHelperReady()) {
                sWebPromptHelper.showWebViewPopUp(aTitle,aURL);
            }
        }
    }

    /**
     * Ready means a helper exists, has an activity context and is not vetoed. Every false result
     * also resets isDisabledOnce, so a veto set while the helper is missing is used up by that
     * check.
     */
    public static boolean isWebPromptHelperReady() {
        if (sWebPromptHelper == null || isDisabledOnce == true || sWebPromptHelper.mActivityContext == null) {
            isDisabledOnce = false;
            return false;
        }
        return true;
    }


    /**
     * Most recent popup; each showWebViewPopUp replaces it, and hiddenWebView dismisses only this
     * one.
     */
    public PopupWindow pw;

    /**
     * The mIsPopupShown guard makes a second close tap or link action do nothing, and clearing it
     * lets showPromptViewWithAction request again.
     */
    public void hiddenWebView() {
        if (mIsPopupShown) {
            mIsPopupShown = false;
            pw.dismiss();
        }
    }

    /**
     * Builds a new full-screen focusable popup around the webview_popup layout and loads url into
     * its WebView. The popup closes through the close button, a tap on popup_bg, or a link action;
     * a loading overlay covers the page between navigations.
     */
    public void showWebViewPopUp(String title, String url) {
        LayoutInflater inflater = (LayoutInflater) mActivityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.webview_popup, null,false);
        pw = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

        PopupWindowCompat.setWindowLayoutType(pw, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
        pw.showAtLocation(layout, Gravity.CENTER, 0, 0);

        ImageButton btnclose = layout.findViewById(R.id.btnClose);
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenWebView();
            }
        });
        LinearLayout popup_bg = layout.findViewById(R.id.popup_bg);
        popup_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenWebView();
            }
        });
        LinearLayout popup_parent = layout.findViewById(R.id.popup_parent);
        // Setting even a null listener marks the view clickable, so taps on this container are
        // consumed with no action.
        popup_parent.setOnClickListener(null);

        // Focusable in touch mode lets the content view receive key events; with the listener
        // below consuming them, the back key does not close the popup, leaving the close button
        // and background tap.
        pw.getContentView().setFocusableInTouchMode(true);
        pw.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Consume every key event while the popup is shown
                return true;
            }
        });

        // Set on the shared instance, which is this one when the popup comes from showPromptView;
        // it blocks new server requests until hiddenWebView clears it.
        sWebPromptHelper.mIsPopupShown = true;

        // Captured here for the error page that onReceivedError builds below.
        String errorMsg = mActivityContext.getResources().getString(R.string.base_promptview_webview_errormsg);
        String errorRetry = mActivityContext.getResources().getString(R.string.base_promptview_webview_retry);

        TextView tvTitle = layout.findViewById(R.id.tvPopUpTitle);
        tvTitle.setText(title);

        WebView webView = layout.findViewById(R.id.wvContent);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        final View viewLoading = layout.findViewById(R.id.vLoading);
        // The empty listener makes the loading overlay clickable, so taps on it are swallowed
        // while a page loads.
        viewLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewLoading.setVisibility(View.VISIBLE);

        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Replaces the failed page with a locally built HTML page holding the logo, the
                // error text and a retry link to the failing URL; tapping that link passes through
                // shouldOverrideUrlLoading like any other and reloads the URL.
                super.onReceivedError(view, errorCode, description, failingUrl);
                viewLoading.setVisibility(View.GONE);

                String text = "<html><head>"
                        + "<meta http-equiv='Content-Type' content='text/html; charset='utf-8' />"
                        + "<meta http-equiv='X-UA-Compatible' content='IE=edge' />"
                        + "<meta name='viewport' content='width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no'>"
                        + "</head><body style='background: #4AA0F3;'><br><br>";
                text += "<p style='align:center;text-align:center;'><img src='file:///android_res/drawable/logo.png' width=300px /></p>";
                text += "<p style='color: WHITE;font-size:20px;text-align:center;'>"+errorMsg+"</p>";
                // htmlEncode escapes quotes and angle brackets so the URL stays inside the href
                // attribute; String.valueOf turns a null URL into the text "null".
                text += "<p style='color: WHITE;font-size:20px;text-align:center;'><a href='"+TextUtils.htmlEncode(String.valueOf(failingUrl))+"'>"+errorRetry+"</a></p>";
                text += "</body></html>";
                view.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Any URL containing "mailto" anywhere, not only as its scheme, goes to an email
                // app; when none is installed the exception is swallowed, and returning true keeps
                // the WebView from loading it either way.
                if (url.contains("mailto"))
                {
                    Intent i = new Intent(Intent.ACTION_SENDTO);
                    i.setData(Uri.parse(url));
                    try {
                        mActivityContext.startActivity(i);
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return true;
                }
                //check action tags
                if (url.startsWith("action://"))
                {
                    String[] action = url.split("action://");
                    if (action.length == 2)
                    {
                        // Pairs are split on raw & and = and only then URL-decoded, so an encoded
                        // %26 or %3D inside a value survives. Pieces with no =, and pieces like
                        // "k=" whose empty value split discards, are dropped.
                        String[] data = action[1].split("&");
                        Map<String, String> map = new HashMap<String, String>();
                        for(String s : data){
                            String dyn[] = s.split("=");
                            if (dyn.length == 2) {
                                map.put(dyn[0], Uri.decode(dyn[1]));
                            } else if (dyn.length > 2) {
                                // A value containing raw = signs is rejoined: "k=a=b" splits into
                                // k, a, b, and the list a, b is rebuilt as "a=b" under key k.
                                ArrayList<String> list = new ArrayList<>(Arrays.asList(dyn));
                                list.remove(0);
                                StringBuilder sb = new StringBuilder();
                                for (String item : list) {
                                    sb.append(item);
                                    if (!item.equals(list.get(list.size() - 1))) {
                                        sb.append("=");
                                    }
                                }
                                map.put(dyn[0], Uri.decode(sb.toString())); //Just incase there are more = in url
                            }
                        }

                        if (doLinkAction(map) == true)
                        {
                            return true;
                        }
                    }
                }
                // Shows the overlay for the page about to load; onPageFinished or onReceivedError
                // hides it again.
                viewLoading.setVisibility(View.VISIBLE);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                viewLoading.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(url);
    }

    private WebPromptRequest mWebPromptRequest;
    /**
     * True from the start of a request until either callback below clears it.
     */
    private boolean mIsRequesting;
    /**
     * Set only after a successful OpenApp or Login request and cleared nowhere after construction,
     * so for the singleton's lifetime later OpenApp requests are ignored.
     */
    private boolean mIsAppOpenCalled;
    private boolean mIsPopupShown;
    private int mRequestingAction;

    /* ======================== WebPromptRequest Callback ======================= */
    @Override
    public void didWebPromptRequest_RequestShowWebViewFinished(int requestType, String message, String title, String linkUrl) {
        // Clearing the flag first lets a later call request again. showPromptView rechecks
        // readiness, so a veto or missing context at this moment drops the prompt although the
        // request succeeded, and mIsAppOpenCalled is still set below.
        mIsRequesting = false;
        showPromptView(title,linkUrl);
        if (mRequestingAction == WebPromptAction_OpenApp || mRequestingAction == WebPromptAction_Login) {
            mIsAppOpenCalled = true;
        }
    }
    @Override
    public void didWebPromptRequest_Error(WebPromptRequest webPromptRequest , int requestType, String message, ETConnection.ConnectionErrorType connectionErrorType, int responseCode) {
        // On failure only the pending flag is cleared; no popup appears and mIsAppOpenCalled is
        // unchanged, so an OpenApp request can be tried again.
        mIsRequesting = false;
    }

    // App Link Action
    public boolean doLinkAction(Map<String,String> dataArray)
    {
        if (dataArray.size() == 0)
        {
            return false;
        }

        Intent mIntent = null;
        if (dataArray.containsKey("type") == false)
        {
            return false;
        }
        if (dataArray.get("type").equalsIgnoreCase("redirect") == true)
        {

            String pkey = dataArray.get("pkey");
            String randomKey = dataArray.get("randomKey");
            final String page = dataArray.get("page");

            String check = "";
            // A missing "page" key makes this switch throw on null. In the "becomevip" case, a
            // missing "comefrom" adds no comeFrom extra.
            switch (page)
            {
                // Opens the payment plan screen; comefrom, compared case-insensitively, picks the
                // comeFrom code and extra fields, and any other value adds none.
                case "becomevip":
                    mIntent=new Intent(mActivityContext ,PaymentPlanActivity.class);
                    check = dataArray.get("comefrom") != null ? dataArray.get("comefrom") : "";
                    if (check.equalsIgnoreCase("browserecord"))
                    {
                        mIntent.putExtra("comeFrom", 7);
                    }
                    else if (check.equalsIgnoreCase("blog"))
                    {
                        mIntent.putExtra("comeFrom",6);
                    }
                    else if (check.equalsIgnoreCase("yesno"))
                    {
                        mIntent.putExtra("comeFrom",2);
                        mIntent.putExtra("desc",dataArray.get("custommessage"));
                    }
                    else if (check.equalsIgnoreCase("uploadphoto"))
                    {
                        mIntent.putExtra("comeFrom",5);
                        mIntent.putExtra("isPopup","1");
                        mIntent.putExtra("isUploadPhoto",true);
                        mIntent.putExtra("customMessage",dataArray.get("custommessage"));
                        mIntent.putExtra("userPhoto",dataArray.get("memberphoto"));

                    }
                    else if (check.equalsIgnoreCase("chatmember"))
                    {
                        mIntent.putExtra("comeFrom",4);
                        mIntent.putExtra("isPopup","1");
                        mIntent.putExtra("isUploadPhoto",false);
                        mIntent.putExtra("userPhoto",dataArray.get("memberphoto"));
                        mIntent.putExtra("username",dataArray.get("memberdisplayname"));
                    }
                    break;
                case "chatdetail":
                    mIntent=new Intent(mActivityContext ,ChatDetailActivity.class);
                    mIntent.putExtra("memberKey", pkey);
                    mIntent.putExtra("randomKey", randomKey);
                    break;
                case "matchedlisting":
                    mIntent=new Intent(mActivityContext ,ChatMatchedMemberListActivity.class);
                    break;
                case "memberlisting":
                    // The three listing pages reuse the running main screen: if the current
                    // activity is MainContentActivity and its static instance exists, the tab is
                    // switched in place, the popup hidden and true returned without reading close.
                    // Otherwise a new MainContentActivity starts with page and index extras; if it
                    // is current but the instance is null, no intent is made and false is
                    // returned.
                    if (MyApplication.getApplication().mCurrentActivity.getClass() != MainContentActivity.class)
                    {
                        mIntent = new Intent(mActivityContext, MainContentActivity.class);
                        mIntent.putExtra("page", 2);
                        mIntent.putExtra("index", 0);
                    }
                    else if (MainContentActivity.sMainContentActivity != null)
                    {
                        MainContentActivity.sMainContentActivity.changeFunction(2);
                        MainContentActivity.sMainContentActivity.changeYesNoListType(0);
                        hiddenWebView();
                        return true;
                    }
                    break;
                case "yesnolisting":
                    if (MyApplication.getApplication().mCurrentActivity.getClass() != MainContentActivity.class)
                    {
                        mIntent = new Intent(mActivityContext, MainContentActivity.class);
                        mIntent.putExtra("page", 2);
                        mIntent.putExtra("index", 1);
                    }
                    else if (MainContentActivity.sMainContentActivity != null)
                    {
                        MainContentActivity.sMainContentActivity.changeFunction(2);
                        MainContentActivity.sMainContentActivity.changeYesNoListType(1);
                        hiddenWebView();
                        return true;
                    }
                    break;
                case "chatlisting":
                    if (MyApplication.getApplication().mCurrentActivity.getClass() != MainContentActivity.class)
                    {
                        mIntent = new Intent(mActivityContext, MainContentActivity.class);
                        mIntent.putExtra("page", 3);
                    }
                    else if (MainContentActivity.sMainContentActivity != null)
                    {
                        MainContentActivity.sMainContentActivity.changeFunction(3);
                        hiddenWebView();
                        return true;
                    }
                    break;
                case "editprofile":
                    // Stores the member from AppGlobal.mMember() as temporary profile data before
                    // opening the self-profile screen, whose keys come from that member rather
                    // than from the link.
                    MemberProfileActivity.setTempMemberData(AppGlobal.mMember());
                    mIntent = new Intent(mActivityContext, SelfProfileActivity.class);
                    mIntent.putExtra("randomKey",AppGlobal.mMember().mRandomKey);
                    mIntent.putExtra("userKey",AppGlobal.mMember().mPkey);
                    break;
                case "memberprofile":
                    mIntent=new Intent(mActivityContext,MemberProfileActivity.class);
                    mIntent.putExtra("userKey",pkey);
                    mIntent.putExtra("randomKey",randomKey);
                    break;
                case "usercomment":
                    mIntent=new Intent(mActivityContext,UserCommentActivity.class);
                    mIntent.putExtra("comeFrom","faq");
                    break;
                case "uploadphoto":
                    mIntent=new Intent(mActivityContext,UploadPhotoActivity.class);
                    break;
                // Both page names open settings with NotificationSetting set to true.
                case "notificationsetting":
                case "setting":
                    mIntent=new Intent(mActivityContext,SettingsActivity.class);
                    mIntent.putExtra("NotificationSetting",true);
                    break;
                case "aboutus":
                    mIntent=new Intent(mActivityContext,AboutUsActivity.class);
                    mIntent.putExtra("comFrom","landing");
                    break;
                case "userbcchat":
                    mIntent=new Intent(mActivityContext, UserBCChatActivity.class);
                    mIntent.putExtra("comeFrom",String.valueOf(-1));
                    break;
                default:
                    // Unknown page names leave no intent, so the method returns false after the
                    // close handling below.
                    mIntent = null;
                    break;
            }
            // The popup closes by default; Boolean.valueOf treats only "true" in any case as true,
            // so close=false, close=0 or close=no all keep it open. This runs before the intent
            // check, so an unknown page can still close the popup.
            boolean close = true;
            if (dataArray.containsKey("close") == true) {
                close = Boolean.valueOf(dataArray.get("close")).booleanValue();
            }
            if (close) {
                hiddenWebView();
            }
            if (mIntent != null) {
                mActivityContext.startActivity(mIntent);
                return true;
            }
        }

        return false;
    }
}
