/*
 * Turns a deep-link intent into a key-value map and acts on its "type" entry. EDM and ConfirmEmail
 * links log out and request a token, PrivatePhoto links check a code, and any other link is
 * checked by the member request. Results come back through the delegate callbacks. Tokens go into
 * the login flow through AccountHelper, and failures either show alerts or store an error-dialog
 * intent for checkShowErrorDialog. Check outcomes go to deepLinkHelperInterface. mDataDict and
 * mActivity are shared state: deepLinkCome fills them, then startDeepLinkAction reads returnUrl
 * and clears the map, so deepLinkCome has to run first.
 */
package com.cysaro.android.content.helper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.chat.ChatDetailActivity;
import com.cysaro.android.content.activity.main.LandingActivity;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.dialog.ErrorMessageDialog;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.PopupOrRedirectData;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.EDMRequest;
import com.cysaro.android.request.MemberRequest;
import com.cysaro.android.request.PhotoRequest;

import et.android.library.connection.ETConnection;
import et.android.library.connection.authorization.TokenHelper;
import et.android.library.connection.authorization.TokenInfo;
import et.android.library.helper.DeepLink.DeepLink;

import java.util.HashMap;
import java.util.Map;

public class DeepLinkHelper implements EDMRequest.Delegate, MemberRequest.MemberEditDelegate, MemberRequest.Delegate, AccountHelper.AccountHelperDelegate, PhotoRequest.Delegate{
    private AppCompatActivity mActivity;
    private EDMRequest mEDMRequest;
    private MemberRequest mMemberRequest;
    private Map<String, String> mDataDict;
    private String mDeepLink;
    /**
     * Created once by SharedHelper, so the activity passed on later calls is ignored.
     */
    public static DeepLinkHelper sDeepLinkHelper;
    /**
     * Built when a code or link check fails, and launched at most once by checkShowErrorDialog.
     */
    private Intent errorDialogIntent = null;
    public DeepLinkHelperInterface deepLinkHelperInterface;
    /**
     * Filled by a successful private-photo check and passed to every OnCheckCodeComplete call.
     */
    public HashMap<String, String> memberPrivateData = new HashMap<>();
    /**
     * Set to true only in the private-photo callback, and only when a listener is attached.
     */
    public boolean hasCodeResponse = false;

    private PhotoRequest mPhotoRequest;
    public interface DeepLinkHelperInterface{
        void OnCheckCodeComplete(boolean isSuccess, HashMap<String, String> memDict);
    }
    /**
     * Registers this object as the delegate of all three requests, and builds them with the
     * application context. mActivity is not set here, so the callbacks depend on deepLinkCome or
     * startDeepLinkAction having set it.
     */
    public DeepLinkHelper(AppCompatActivity activity)
    {
        mEDMRequest = new EDMRequest(activity.getApplicationContext());
        mEDMRequest.mDelegate = this;

        mMemberRequest = new MemberRequest(activity.getApplicationContext());
        mMemberRequest.mEditDelegate = this;
        mMemberRequest.mDelegate = this;
        mDataDict = new HashMap<String, String>();

        mPhotoRequest = new PhotoRequest(activity.getApplicationContext());
        mPhotoRequest.mDelegate = this;
    }

    /**
     * Lazy creation with no locking, so it is meant for calls from a single thread such as the
     * main thread.
     */
    public static DeepLinkHelper SharedHelper(AppCompatActivity activity){
        if(sDeepLinkHelper == null)
            sDeepLinkHelper = new DeepLinkHelper(activity);
        return sDeepLinkHelper;
    }

    /**
     * Returns true only when the intent carries a deep-link action and the parsed map is
     * non-empty. In that case the link is dispatched right away through doDeepLink.
     */
    public Boolean deepLinkCome(AppCompatActivity activity, Intent intent){
        //判断是否有DeepLinkAction     deep-link-action
        boolean ret = false;
        if(DeepLink.HasDeepLinkAction(intent)) {
            mActivity = activity;
            String deepLinkInfo = DeepLink.GetDeepLinkString(intent);

            // If the link string is null, mDataDict keeps whatever an earlier link left in it.
            if (deepLinkInfo != null) {
                mDeepLink = deepLinkInfo;
                mDataDict.clear();
                mDataDict = DeepLink.GetDeepLinkData(deepLinkInfo);
            }
            // GetDeepLinkData may return null, so the map is checked before it is used.
            if(mDataDict!=null && mDataDict.size()>0) {
                doDeepLink(activity);
                ret=true;
            }

        }
        return ret;
    }

    /**
     * The type is matched without regard to case, and a missing type becomes "", which falls to
     * the generic link check. Any exception while dispatching opens the landing page and finishes
     * the activity.
     */
    public void doDeepLink(final AppCompatActivity activity){
        try {
            String type = mDataDict.get("type");
            if (type == null)type = "";

            if (type.equalsIgnoreCase("EDM")) {

                // The app logs out first, so the token returned for this link becomes the selected
                // one in doLoginFlow.
                AppGlobal.Logout(activity.getApplicationContext());
                String userKey = mDataDict.get("userKey");
                String token = mDataDict.get("Token");

                mEDMRequest.requestEDMToken(token, userKey);
            }
            else if (type.equalsIgnoreCase("ConfirmEmail")) {
                AppGlobal.Logout(activity.getApplicationContext());
                String code = mDataDict.get("code");
                String userId = mDataDict.get("userId");
                mEDMRequest.requestConfirmEmail(userId, code);
            }
            else if (type.equalsIgnoreCase("PrivatePhoto")) {
                String code = mDataDict.get("code");
                mPhotoRequest.checkPrivatePhotoCode(code);
            }
            else {
                // The generic check sends the raw link string and not the parsed map. Its result
                // arrives in didMemberRequest_CheckDeepLinkFinished.
                mMemberRequest.checkDeepLink(mDeepLink);
            }
        }
        catch (Exception e){
            OpenLandingPage(activity);
        }
    }

    /**
     * Call after a check has finished. The intent is cleared once it has been started, so repeated
     * calls do nothing.
     */
    public void checkShowErrorDialog(Activity activity) {
        if(errorDialogIntent != null) {
            activity.startActivity(errorDialogIntent);
            AnimationHelper.intentDialogAnimation(activity);
            errorDialogIntent = null;
        }
    }

    //mEDMRequest Delegate
    @Override
    public void didEDMRequest_GetEDMTokenFinished(String errorMessage, final TokenInfo tokenInfo) {
        // With a message, the login still goes ahead, but only after the user confirms the alert.
        // With an empty message it starts at once.
        if(errorMessage.length()>0){
            new AppAlertView(mActivity)
                    .setTitle(R.string.general_message)
                    .addMessage(errorMessage)
                    .addButton(R.string.general_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doLoginFlow(tokenInfo);
                        }
                    }).show();
        }
        else{
            doLoginFlow(tokenInfo);
        }

    }

    @Override
    public void didEDMRequest_ResetPasswordFinished(String errorMessage, TokenInfo tokenInfo) {

    }

    @Override
    public void didEDMRequest_ConfirmEmailFinished(String errorMessage, final TokenInfo newTokenInfo) {
        if(errorMessage.length()>0){
            new AppAlertView(mActivity)
                    .setTitle(R.string.general_message)
                    .addMessage(errorMessage)
                    .addButton(R.string.general_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doLoginFlow(newTokenInfo);
                        }
                    }).show();
        }
        else{
            doLoginFlow(newTokenInfo);
        }
    }


    /**
     * Every path here ends on the landing page, either at once or after the user confirms an
     * alert.
     */
    @Override
    public void didEDMRequest_Error(final EDMRequest eDMRequest, final int requestType, String errorMessage, ETConnection.ConnectionErrorType errorType, final int connectionResponseCode) {
        //有错误讯息，显示后回Landing页
        if(mActivity.getResources().getString(R.string.Connection_Fail_Message).equalsIgnoreCase(errorMessage))
        {
            // When the error is the connection-failure text, the confirm button also clears the
            // selected token. The return stops the second, generic alert from showing as well.
            String message = AppGlobal.showErrorMeesageWithType(mActivity, errorMessage,  errorType, this, eDMRequest, requestType, connectionResponseCode);
            AppGlobal.showAlertConfirmOnly(mActivity, message, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TokenHelper.Selected_TokenInfo = null;
                    OpenLandingPage(mActivity);
                }
            });
            return ;
        }

        if(errorMessage.length()>0){
            new AppAlertView(mActivity)
                    .setTitle(R.string.general_message)
                    .addMessage(errorMessage)
                    .addButton(R.string.general_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OpenLandingPage(mActivity);
                        }
                    }).show();
        }
        else{
            OpenLandingPage(mActivity);
        }
    }

    /**
     * Finishing the current activity takes it off the back stack after the landing page opens.
     */
    private void OpenLandingPage(AppCompatActivity activity){

        Intent intent = new Intent(activity, LandingActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
    /**
     * The token is stored and saved before doAfterLogin runs. This object is registered as the
     * AccountHelper delegate first, so the login callbacks below, which are empty, reach it.
     */
    public void doLoginFlow(TokenInfo tokenInfo){
        TokenHelper.Selected_TokenInfo = tokenInfo;
        TokenHelper.SaveSelectedToken(mActivity);
        AccountHelper.SharedHelper(mActivity).setDelegate(this);
        AccountHelper.SharedHelper(mActivity).doAfterLogin();
    }

    @Override
    public void didLoginFailure(AccountHelper helper) {

    }

    @Override
    public void didLoginSuccess(AccountHelper helper) {

    }

    //mMemberRequest MemberEditDelegate

    @Override//查看会员(member Detail)
    public void didMemberRequest_GetMemberDetailFinished(Member member, int index) {
        // Opens the chat screen from mActivity with request code 0. A null photo is sent as "" so
        // the extra is never null.
        Intent intent = new Intent(mActivity, ChatDetailActivity.class);
        String photo = (member.mPhoto != null? member.mPhoto : "");


        intent.putExtra("randomKey", member.mRandomKey);
        intent.putExtra("memberKey", member.mPkey);
        intent.putExtra("memberPhoto", photo);
        intent.putExtra("memberName", member.mName);
        intent.putExtra("memberAge", member.mAge);
        intent.putExtra("memberLocation", member.mLocation);
        intent.putExtra("memberIndustry", member.mIndustry);
        intent.putExtra("isBlocked", member.mIsBlocked);
        mActivity.startActivityForResult(intent, 0);
    }

    @Override//查看会员 Error(member Detail)
    public void didMemberRequest_Error(final MemberRequest memberRequest, final int requestType, String errorMessage, ETConnection.ConnectionErrorType errorType, final int connectionResponseCode) {
        // An alert is shown only for a non-empty message. Other request types, such as the
        // member-detail lookup, only get that alert.
        if(errorMessage!=null && errorMessage.length()>0){

            String message = AppGlobal.showErrorMeesageWithType(mActivity, errorMessage,  errorType, this, memberRequest, requestType, connectionResponseCode);
            AppGlobal.showAlertConfirmOnly(mActivity, message, null);

        }
        // A failed link check ends the check too, so the app goes on.
        if (requestType == MemberRequest.MemberRequestType_CheckDeepLink && deepLinkHelperInterface != null) {
            deepLinkHelperInterface.OnCheckCodeComplete(false, memberPrivateData);
        }
    }

    @Override
    public void didMemberRequest_CheckDeepLinkFinished(boolean isSuccess, String title, String description, String iconURL) {
        // On failure the map is cleared, so startDeepLinkAction later returns 0. The error dialog
        // is queued, and the receiving dialog has to read the icon extra under the key "iconURLL"
        // exactly.
        if(!isSuccess){
            mDataDict.clear();
            errorDialogIntent = new Intent(mActivity, ErrorMessageDialog.class);
            errorDialogIntent.putExtra("iconURLL", iconURL);
            errorDialogIntent.putExtra("title", title);
            errorDialogIntent.putExtra("desc", description);
        }

        if(deepLinkHelperInterface != null)
        {
            deepLinkHelperInterface.OnCheckCodeComplete(isSuccess, memberPrivateData);
        }
    }

    @Override
    public void didPhotoRequest_CheckPrivatePhotoCode(boolean isSuccess, String memberPrivateCode, String userKey, String randomKey, String iconURL, String title, String description) {
        // On success the code is saved under "SharePrivatePhotoCode". The member data is filled
        // only when privatePhotoABCTesting is not "A", compared without regard to case.
        if(isSuccess) {
            Pref.setPref(mActivity, "SharePrivatePhotoCode", memberPrivateCode);
            if(!AccountHelper.privatePhotoABCTesting.equalsIgnoreCase("A")) {
                memberPrivateData.put("userKey",userKey);
                memberPrivateData.put("randomKey",randomKey);
                memberPrivateData.put("code", memberPrivateCode);
            }
        } else  {
            // Failure clears the map and queues the error dialog, the same way as the member link
            // check.
            mDataDict.clear();
            errorDialogIntent = new Intent(mActivity, ErrorMessageDialog.class);
            errorDialogIntent.putExtra("iconURLL", iconURL);
            errorDialogIntent.putExtra("title", title);
            errorDialogIntent.putExtra("desc", description);
        }

        if(deepLinkHelperInterface != null)
        {
            hasCodeResponse = true;
            deepLinkHelperInterface.OnCheckCodeComplete(isSuccess,memberPrivateData);
        }
    }

    /**
     * Any photo request error clears the pending link data, shows the error alert and reports
     * failure to the listener.
     */
    @Override
    public void didPhotoRequest_Error(PhotoRequest request, int requestType, String errorMessage, ETConnection.ConnectionErrorType errorType, int connectionResponseCode, PopupOrRedirectData popupOrRedirectData, int position, String photoPkey) {
        mDataDict.clear();
        String message = AppGlobal.showErrorMeesageWithType(mActivity, errorMessage,  errorType, this, request, requestType, connectionResponseCode);
        AppGlobal.showAlertConfirmOnly(mActivity, message, null);

        //fail
        if(deepLinkHelperInterface != null)
        {
            deepLinkHelperInterface.OnCheckCodeComplete(false,memberPrivateData);
        }
    }


    /**
     * Returned by startDeepLinkAction for private-photo links. The other codes it returns are 3
     * for chat, 1 for YesNo and 0 for anything else.
     */
    public final static int LinkAction_ShowPrivatePhoto = 10;
    //依deep link数据执行对应页面行为，回传行为代码
    public int startDeepLinkAction(AppCompatActivity activity){
        // The activity is stored because the member-detail callback starts the chat screen from
        // mActivity.
        mActivity = activity;
        int ret = 0;
        if(mDataDict.size()>0) {
            String type =mDataDict.get("type");
            if(type == null)type = "";

            // A private-photo link returns before returnUrl is read, because its code was already
            // checked in doDeepLink.
            if(type.equalsIgnoreCase("PrivatePhoto"))
            {
                ret = LinkAction_ShowPrivatePhoto;
                mDataDict.clear();
                return ret;
            }

            String returnUrl = mDataDict.get("returnUrl");
            if(returnUrl != null) {
                // Only these four lowercase escapes are decoded, so "Chat%3fid%3d5%26rkey%3dab"
                // becomes "Chat?id=5&rkey=ab". Uppercase forms such as %2F stay as they are.
                returnUrl = returnUrl.replace("%2f", "/").replace("%3f", "?").replace("%3d", "=").replace("%26", "&");
                if (returnUrl.toLowerCase().contains("Chat?".toLowerCase())) {
                    String memberKey = null;
                    String randomKey = null;
                    // Only the text between the first and second '?' is parsed. For
                    // "Chat?id=5&rkey=ab" the loop sets memberKey to "5" and randomKey to "ab",
                    // because "rkey=" does not contain "id=".
                    String[] sp = returnUrl.split("\\?");

                    if (sp.length >= 2) {
                        String str_subs = sp[1];
                        sp = str_subs.split("&");
                        for (String item : sp) {
                            if (item.contains("id=")) {
                                memberKey = item.replace("id=", "");
                            } else {
                                if (item.contains("rkey=")) {
                                    randomKey = item.replace("rkey=", "");
                                }
                            }
                        }
                    }
                    // Only the random key is needed here. The lookup's result opens the chat
                    // screen in didMemberRequest_GetMemberDetailFinished, and 3 is returned even
                    // when no key was found.
                    if (randomKey != null) {
                        mMemberRequest.getMemberDetail(randomKey);
                    }
                    ret = 3;
                }
                else if(returnUrl.toLowerCase().contains("Member/UserProfile?id=".toLowerCase())) {
                    String memberKey = null;
                    String randomKey = null;
                    String[] sp = returnUrl.split("\\?");

                    if (sp.length >= 2) {
                        String str_subs = sp[1];
                        sp = str_subs.split("&");
                        for (String item : sp) {
                            if (item.contains("id=")) {
                                memberKey = item.replace("id=", "");
                            } else if (item.contains("rkey=")) {
                                randomKey = item.replace("rkey=", "");
                            }
                        }
                    }
                    // The profile screen opens only when both keys are present, and the return
                    // value stays 0 either way.
                    if (memberKey != null && randomKey != null) {
                        Intent intent = new Intent(activity, MemberProfileActivity.class);
                        intent.putExtra("userKey", memberKey);
                        intent.putExtra("randomKey", randomKey);
                        activity.startActivity(intent);
                    }

                }
                else if (returnUrl.toLowerCase().contains("Home/Index".toLowerCase())) {
                }
                else if (returnUrl.toLowerCase().contains("BrowseRecord/Index".toLowerCase())) {
                }
                else if (returnUrl.toLowerCase().contains("YesNo/Index".toLowerCase())) {
                    // Home, BrowseRecord and Member/Listing URLs match but do nothing, so they
                    // return 0. Only YesNo returns 1.
                    ret = 1;
                }
                else if (returnUrl.toLowerCase().contains("Member/Listing".toLowerCase())) {
                }
            }
        }
        // The map is cleared so the same link is not acted on a second time.
        mDataDict.clear();
        return ret;
    }
}
