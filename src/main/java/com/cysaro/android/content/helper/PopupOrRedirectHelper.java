/*
 * Turns a PopupOrRedirectData into UI. Depending on redirectActionType or showPopupType it opens
 * the payment plan, SMS, photo verification or dating-create screen, often behind an AppAlertView
 * that asks first. The other show overloads end in the four-argument one, unless the purchase
 * quota popup takes over. That method first settles on a live activity, then tests the types in a
 * fixed order, so redirectActionType 1, 3 and 25 win over showPopupType 21. Outcomes reach the
 * caller through ActivityResultHelper.Callback with the request codes below, and the boolean
 * result tells whether any branch handled the data.
 */
package com.cysaro.android.content.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.activity.Quota.PurchaseQuotaPopup;
import com.cysaro.android.content.activity.Quota.PurchaseQuotaPopupData;
import com.cysaro.android.content.activity.dating.DatingCreateActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.activity.photoVerification.PhotoVerificationActivity;
import com.cysaro.android.content.activity.sms.SmsBasicActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.global.Constant;
import com.cysaro.android.content.module.PopupOrRedirectData;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.DatingEventRequest;
import com.cysaro.android.request.PhoneVerificationRequest;

import et.android.library.connection.ETConnection;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class PopupOrRedirectHelper {

    /**
     * These request codes go to ActivityResultHelper or are reported to callBack. BuyPoint tags
     * the SMS screen, PurchaseQuota the quota popup and PurchaseVIP the payment plan.
     * Create_Dating carries the dating-create outcome: resultCode 1 once the screen starts, 0 on
     * an error.
     */
    public static final int RequestCode_BuyPoint = 100;
    public static final int RequestCode_PurchaseQuota = 101;
    public static final int RequestCode_PurchaseVIP = 102;
    public static final int RequestCode_RequestSMS = 103;
    public static final int RequestCode_Create_Dating = 104;


    public PopupOrRedirectHelper() {
    }


    /**
     * Uses fromFloating false, so the payment redirect may first show its message as an alert.
     */
    public static boolean show(Activity activity, PopupOrRedirectData data, ActivityResultHelper.Callback callBack) {
        return show(activity, data, false, callBack);
    }

    /**
     * The quota popup check comes before the type codes, so a PurchaseQuotaPopupData under that
     * key always wins. Otherwise only the two type codes are set on a fresh PopupOrRedirectData,
     * and branches that read message, smsData or user keys see only that object's defaults.
     */
    public static boolean show(Activity activity, int redirectActionType, int showPopupType, Map<String, Object> otherData, ActivityResultHelper.Callback callBack) {
        // A "dialog" in the reply opens the purchase quota popup; its OK result comes back under RequestCode_PurchaseQuota.
        if (activity != null && otherData != null && otherData.get(Constant.EXTRA_PurchaseQuotaPopupData) instanceof PurchaseQuotaPopupData) {
            Intent intent = new Intent(activity, PurchaseQuotaPopup.class);
            intent.putExtra(Constant.EXTRA_PurchaseQuotaPopupData, (PurchaseQuotaPopupData) otherData.get(Constant.EXTRA_PurchaseQuotaPopupData));
            // callBack receives the popup's result under RequestCode_PurchaseQuota.
            ActivityResultHelper.init(activity).startForResult(intent, RequestCode_PurchaseQuota, callBack);
            AnimationHelper.intentDialogAnimation(activity);
            return true;
        }
        PopupOrRedirectData data = new PopupOrRedirectData();
        data.redirectActionType = redirectActionType;
        data.showPopupType = showPopupType;
        return show(activity, data, callBack);
    }

    /**
     * Returns true when a branch handled the data. It returns false when no branch matched, no
     * usable activity was found or data is null.
     */
    public static boolean show(Activity activity, PopupOrRedirectData data, boolean fromFloating, ActivityResultHelper.Callback callBack) {

        // A null or destroyed activity is replaced by MyApplication.mCurrentActivity, because
        // alerts and startActivity need a live one. If that is also null, nothing is shown.
        if (activity == null) {
            activity = ((MyApplication) MyApplication.getApplication()).mCurrentActivity;
        }

        if (activity != null && activity.isDestroyed()) {
            activity = ((MyApplication) MyApplication.getApplication()).mCurrentActivity;
        }

        if (activity == null) {
            return false;
        }

        if (data == null) {
            return false;
        }

        // The branches exclude each other and are tested in this order. showPopupType is only read
        // when redirectActionType is none of 1, 3 or 25.
        if (data.redirectActionType == 1) {

            // redirect to payment plan
            Activity finalActivity = activity;
            // Does nothing when PaymentPlanActivity is already the current screen, so repeated
            // triggers do not open a second copy. The page is started with a null callback, so its
            // result never reaches callBack.
            View.OnClickListener onClickListener = v -> {
                if (((MyApplication) MyApplication.getApplication()).mCurrentActivity instanceof PaymentPlanActivity) {
                    return;
                }
                Intent intent = new Intent(finalActivity, PaymentPlanActivity.class);
                intent.putExtra("comeFrom", data.paymentComeFrom);
                ActivityResultHelper.init(finalActivity).startForResult(intent, RequestCode_PurchaseVIP, null);
                AnimationHelper.intentDialogAnimation(finalActivity);
            };


            // fromFloating suppresses the confirm alert even when a message exists.
            if (!TextUtils.isEmpty(data.message) && !fromFloating) {
                new AppAlertView(activity)
                        .setTitle(R.string.Activity_Msg_Alert_Title)
                        .addMessage(data.message)
                        .addButton(R.string.general_cancel, v -> {
                            // Cancel reports (0, 0, null) to callBack.
                            if (callBack != null) {
                                callBack.onActivityResult(0, 0, null);
                            }
                        })
                        .addButton(R.string.alert_update_confirm_now, onClickListener)
                        .show();
            } else {
                // no message or alert skipped: go straight to the payment page
                onClickListener.onClick(null);
            }

            // This report runs right after the alert is shown or the page is started, before the
            // user chooses anything.
            if (callBack != null) {
                callBack.onActivityResult(0, 0, null);
            }

            return true;


        } else if (data.redirectActionType == 3) {//sms verify

            Activity finalActivity = activity;
            new ActivityResultHelper.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (callBack != null) {
                        callBack.onActivityResult(requestCode, resultCode, data);
                    }

                    PhoneVerificationRequest.Delegate mObject = new PhoneVerificationRequest.Delegate() {

                        @Override
                        public void didPhoneVerificationRequest_VerifyCodeFinished(boolean isSuccess, int alertMode,
                                                                                   String alertMessage) {

                            if (!TextUtils.isEmpty(alertMessage)) {
                                new AppAlertView(finalActivity)
                                        .setTitle(isSuccess ? R.string.sms_code_verify_success_title : R.string.Activity_Msg_Alert_Title)
                                        .addMessage(alertMessage)
                                        .addButton(R.string.general_confirm, null)
                                        .show();
                            }
                            if (callBack != null) {
                                callBack.onActivityResult_Processing(false);
                            }
                        }

                        @Override
                        public void didPhoneVerificationRequest_Error(PhoneVerificationRequest accountRequest, int requestType, String msg, ETConnection.ConnectionErrorType errorType, int responseCode) {
                            if (!GeneralHelper.isForceReLogin(finalActivity, errorType, responseCode)) {
                                AppGlobal.showAlertConfirmOnly(finalActivity,
                                        AppGlobal.showErrorMeesageWithType(finalActivity, msg, errorType,
                                                this, accountRequest, requestType, responseCode), null);
                            }
                            if (callBack != null) {
                                callBack.onActivityResult_Processing(false);
                            }

                        }
                    };

                    AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
                    String toastMessage = null;
                    if (loginResult.getError() != null) {
                        AccountKitError error = loginResult.getError();
                        toastMessage = error.getErrorType().getMessage();
                    } else if (loginResult.wasCancelled()) {
                        toastMessage = null;
                    } else {
                        if (callBack != null) {
                            callBack.onActivityResult_Processing(true);
                        }
                        String accessToken = loginResult.getAccessToken().getToken();
                        PhoneVerificationRequest accountRequest = new PhoneVerificationRequest(finalActivity);
                        accountRequest.mDelegate = mObject;
                        accountRequest.verifyCode(accessToken, "AccountKit");

                    }
                    if (toastMessage != null) {
                        Toast.makeText(finalActivity, toastMessage, Toast.LENGTH_LONG).show();
                    }

                }
            };

            // Without smsData nothing is started. Control then falls to the final return false,
            // because the else-if chain never reaches the showPopupType 21 test.
            if (data.smsData != null) {
                // The extras carry the country code list and the SMS settings from smsData, while
                // the icon comes from data itself.
                Intent intent = new Intent(activity, SmsBasicActivity.class);
                intent.putParcelableArrayListExtra("countryCodeArrayList", data.smsData.phoneCountryCodeArrayList);
                intent.putExtra("userCountry", data.smsData.userCountry);
                intent.putExtra("desc", data.smsData.desc);
                intent.putExtra("function", data.smsData.smsFunction);
                intent.putExtra("provider", data.smsData.smsProvider);
                intent.putExtra("iconURLL", data.icon);
                intent.putExtra("showHaveCodeBtn", data.smsData.showHaveCodeBtn);

                // The SMS screen's result reaches callBack under RequestCode_BuyPoint.
                ActivityResultHelper.init(activity).startForResult(intent, RequestCode_BuyPoint, callBack);
                return true;
            }

        } else if (data.redirectActionType == 25) {

            // With a message, PhotoVerificationActivity opens from the alert's dismiss listener
            // rather than from its Confirm button, so it opens whenever the alert is dismissed.
            // Without a message it opens at once. callBack is never called on this path.
            if (!TextUtils.isEmpty(data.message)) {
                // activity is reassigned above, so lambdas and anonymous classes need this
                // effectively final copy.
                Activity finalActivity = activity;
                AppAlertView alertView = new AppAlertView(activity).setTitle(R.string.Activity_Msg_Alert_Title)
                        .addMessage(data.message)
                        .addButton(R.string.general_confirm, null);
                alertView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Intent photoIntent = new Intent(finalActivity, PhotoVerificationActivity.class);
                        finalActivity.startActivity(photoIntent);
                    }
                });
                alertView.show();
            } else {
                activity.startActivity(new Intent(activity, PhotoVerificationActivity.class));
            }

            return true;
        } else if (data.showPopupType == 21) {
            // Both listeners below first fetch the create options. They open DatingCreateActivity
            // only after the options arrive, using the same effectively final copy of activity.
            Activity finalActivity1 = activity;

            // The edit path requests the options with "edit" and carries over the returned
            // description, photos, approval status and checkbox flag.
            View.OnClickListener onEditClickListener = v -> {
                DatingEventRequest request = new DatingEventRequest(finalActivity1);
                request.mDelegate = new DatingEventRequest.Delegate() {
                    @Override
                    public void didDatingEventError(DatingEventRequest request, int requestType,
                                                    String message, ETConnection.ConnectionErrorType errorType,
                                                    int connectionResponseCode, PopupOrRedirectData data, int actionType) {
                        // The error alert appears only when the server sent a message. Either way,
                        // callBack gets resultCode 0 under RequestCode_Create_Dating.
                        if (!TextUtils.isEmpty(message)) {
                            AppGlobal.showAlertConfirmOnly(finalActivity1, AppGlobal.showErrorMeesageWithType(finalActivity1,
                                    message, errorType, this, request, requestType, connectionResponseCode), null);
                        }
                        if (callBack != null) {
                            callBack.onActivityResult(RequestCode_Create_Dating, 0, null);
                        }
                    }

                    @Override
                    public void didGetCreateOption(DatingEventRequest request, HashMap<String, Object> resultDict, String maxImages, String description, JSONArray approvedDatingImageArray, String strApprovalStatus, boolean isCanChange) {
                        // hand the create options to DatingCreateActivity through its static fields
                        DatingCreateActivity.tempCreateInfo = resultDict;
                        DatingCreateActivity.numOfphoto = maxImages;
                        DatingCreateActivity.description = description;
                        DatingCreateActivity.showCheckbox = isCanChange;
                        DatingCreateActivity.mEditSelfPhoto = approvedDatingImageArray;
                        DatingCreateActivity.descApprovalStatus = strApprovalStatus;

                        // DatingCreateActivity is started directly with request code 1000 rather
                        // than through ActivityResultHelper, so its own result is not forwarded.
                        // callBack only learns that the screen opened, through resultCode 1.
                        Intent intent = new Intent(finalActivity1, DatingCreateActivity.class);
                        intent.putExtra("isPopup", false);

                        // data here is the PopupOrRedirectData being shown, because this method
                        // has no parameter of that name.
                        intent.putExtra("userPkey", data.userPkey);
                        intent.putExtra("randomKey", data.userRandomKey);
                        finalActivity1.startActivityForResult(intent, 1000);
                        AnimationHelper.intentDialogAnimation(finalActivity1);
                        if (callBack!=null){
                            callBack.onActivityResult(RequestCode_Create_Dating,1,null);
                        }
                    }
                };
                // The delegate is assigned before this call so the reply has somewhere to go.
                request.requestGetCreateOption("edit");
            };
            // The create path requests the options with "invite".
            View.OnClickListener onCreateClickListener = v -> {
                DatingEventRequest request = new DatingEventRequest(finalActivity1);
                request.mDelegate = new DatingEventRequest.Delegate() {

                    @Override
                    public void didDatingEventError(DatingEventRequest request, int requestType,
                                                    String message, ETConnection.ConnectionErrorType errorType,
                                                    int connectionResponseCode, PopupOrRedirectData data, int actionType) {
                        if (callBack != null) {
                            callBack.onActivityResult(RequestCode_Create_Dating, 0, null);
                        }
                        // Here data is the error's own PopupOrRedirectData parameter, which hides
                        // the one being shown. If the server sent one, it is shown in turn with no
                        // callback, so its outcome does not reach callBack.
                        if (data != null) {
                            PopupOrRedirectHelper.show(finalActivity1, data, null);
                        }
                    }

                    @Override
                    public void didGetCreateOption(DatingEventRequest request, HashMap<String, Object> resultDict,
                                                   String maxImages, String description, JSONArray approvedDatingImageArray, String strApprovalStatus, boolean isCanChange) {
                        // a new invite starts without the previous description and photos
                        DatingCreateActivity.tempCreateInfo = resultDict;
                        DatingCreateActivity.numOfphoto = maxImages;
                        DatingCreateActivity.description = null;
                        // A new invite always shows the checkbox, while the edit path lets the
                        // server's isCanChange decide.
                        DatingCreateActivity.showCheckbox = true;
                        DatingCreateActivity.mEditSelfPhoto = null;
                        DatingCreateActivity.descApprovalStatus = null;

                        Intent intent = new Intent(finalActivity1, DatingCreateActivity.class);
                        intent.putExtra("isPopup", false);
                        intent.putExtra("userPkey", data.userPkey);
                        intent.putExtra("randomKey", data.userRandomKey);
                        finalActivity1.startActivityForResult(intent, 1000);
                        AnimationHelper.intentDialogAnimation(finalActivity1);
                        if (callBack != null) {
                            callBack.onActivityResult(RequestCode_Create_Dating, 1, null);
                        }

                    }
                };
                request.requestGetCreateOption("invite");
            };


            // approvedStatus 0 offers edit and create in one alert. Any other status goes straight
            // to create, behind a Confirm alert only when there is a message. For example,
            // approvedStatus 1 with an empty message sends the invite request at once.
            if (data.approvedStatus == 0) {
                new AppAlertView(activity).setTitle(R.string.Activity_Msg_Alert_Title).addMessage(data.message).addButton(R.string.dating_view_button_edit, onEditClickListener).addButton(R.string.dating_create_title, onCreateClickListener).show();
            } else {
                if (data.message == null || data.message.isEmpty()) {
                    // Passing a null view works because the listener never reads its argument.
                    onCreateClickListener.onClick(null);
                } else {
                    new AppAlertView(activity).setTitle(R.string.Activity_Msg_Alert_Title).addMessage(data.message).addButton(R.string.general_confirm, onCreateClickListener).show();
                }
            }

            return true;
        }

        // Reached for unknown types and for type 3 without smsData.
        return false;
    }
}
