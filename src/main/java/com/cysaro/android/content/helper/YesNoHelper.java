/*
 * Queues a user's yes/no choices on members and sends them through YesNoRequest, either one at a
 * time (addYesNo with isList false) or as a comma-joined batch (isList true), gated by a cached
 * daily right that getRightStatus evaluates. A shared instance from getSharedHelper holds all
 * queues, and the request callbacks below drain them: each finished or failed send removes its
 * entry and calls sendNext again, so at most one single send and one batch are in flight at a
 * time. Results are fanned out to registered YesNoHelperDelegate listeners, and popups or
 * redirects are opened on the activity set through setCurrentActivity, which must be set before
 * any callback that starts an activity. Matched-member popups are rate-limited to one per ten
 * seconds using a timestamp kept in SharedPreferences, with a Handler retrying queued popup
 * intents.
 */
package com.cysaro.android.content.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.helper.PopupOrRedirectHelper;
import com.cysaro.android.content.activity.Quota.PurchaseQuotaPopup;
import com.cysaro.android.content.activity.chat.ChatDetailActivity;
import com.cysaro.android.content.activity.chat.ChatRecommendActivity;
import com.cysaro.android.content.activity.managephoto.UploadPhotoActivity;
import com.cysaro.android.content.activity.matchedMember.ChatMatchedMemberListActivity;
import com.cysaro.android.content.activity.payment.PaymentCoins.PaymentCoinsActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.activity.userbcchat.UserBCChatActivity;
import com.cysaro.android.content.dialog.CouponDialog;
import com.cysaro.android.content.dialog.UnreadCouponDialog;
import com.cysaro.android.content.global.AppBuildInType;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.DatingEvent;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.UserBCChat;
import com.cysaro.android.content.module.UserRight;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.SMSVerifyInfo;
import com.cysaro.android.request.UserBCChatRequest;
import com.cysaro.android.request.YesNoRequest;

import et.android.library.connection.Connectivity;
import et.android.library.connection.ETConnection;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class YesNoHelper implements YesNoRequest.Delegate, UserBCChatRequest.Delegate {

    private YesNoRequest mYesNoRequest;
    private UserBCChatRequest mUserBCChatRequest;
    private Context mContext;
    private Activity mActivity;
    /**
     * Single-send queue in arrival order; while mIsQueueRequesting is true its head is the member
     * whose request is in flight, and the callbacks read and remove index 0.
     */
    private ArrayList<Member> mMemberQueue;//call asyn server request

    private static final String kLastShowTimeMatchedPopup = "kLastShowTimeMatchedPopup";
    /**
     * Minimum gap in seconds between two matched popups; multiplied by 1000 wherever it feeds
     * Handler.postDelayed.
     */
    private static final int timeIntervalShowMatchedPopup = 10;

    public ArrayList<String> mAddedMembers;
    /**
     * Yes/no value per member in mMemberQueue; getClickedYesCount counts the true entries toward
     * the daily limit.
     */
    private Map<Member, Boolean> mYesNoQueue;
    private Map<Member, Boolean> mFromQueue;
    private boolean mIsQueueRequesting;
    /**
     * Batch waiting to be sent; emptied into the mSent* pair when sendYesNoListImmediately fires,
     * so a member is never in both at once.
     */
    private ArrayList<Member> mMemberListQueue;//call listing request
    private Map<Member, Boolean> mYesNoListQueue;
    /**
     * Batch already handed to ClickYesNoList, kept until its callback so its yes clicks still
     * count in getClickedYesCount and can be added to mNumAlreadyClickToday on success.
     */
    private ArrayList<Member> mSentMemberListQueue;
    private Map<Member, Boolean> mSentYesNoListQueue;
    private boolean mIsListQueueRequesting;
    /**
     * Guards scheduleSendYesNoList so only one delayed flush is pending at a time.
     */
    private boolean mHasScheduleSendYesNo = false;
    /**
     * Wall-clock millis when the first member of the current batch was queued, or 0 when no batch
     * is open; sendNext compares it with now to decide whether the batch has waited long enough.
     */
    private long mSendYesNoDate = 0l;
    public UserRight mUserRight;

    /**
     * Results of getRightStatus: Requesting means no right check has completed since start or
     * resetRightInfo.
     */
    public  static final int kCheckRightStatus_Requesting = 0;
    public static final int kCheckRightStatus_Granted = 1;
    public static final int kCheckRightStatus_Decline = 2;

    private String mRightMessage;
    private int mNumAlreadyClickToday;
    /**
     * Daily yes limit from the right check; -1 means unlimited in getRightStatus.
     */
    private int mMaxDailyLimitClickForNonVIP;
    /**
     * A value of 3 makes getRightStatus decline every click and makes showNoRightMessage open the
     * photo upload popup.
     */
    private int mclickyesShowPopUpType;
    private String mBecomeVIPToUseUnlimitedYesNo;
    private boolean mIsRightRequesting;
    private boolean mIsCheckedRight;
    private boolean mIsUserHasRight;
    private int mShowPopUpType;
    private int mRedirectActionType;
    /**
     * Set by addYesNo and checkYesNoRight; sendNext reloads badges only when it is already true
     * once both queues are empty, otherwise it just sets it for the next time.
     */
    private boolean mIsReloadUnread;

    private Map<String,Object> mOtherData;

    /**
     * Set when a finished click returns popup type 7 and cleared when the unread count arrives.
     */
    private boolean mShowChatRecommendPopup;
    /**
     * Matched-popup intents waiting for the interval to pass or for a blocking screen to close.
     */
    private ArrayList<Intent> mChatRecommendIntentQueue;
    private Handler mHandle;
    /**
     * Periodic retry for queued matched popups: it opens the oldest intent only when ten seconds
     * have passed since the last one, no matched list or payment/coupon/recommend screen is on
     * top, and it records the show time; otherwise, or when more remain, it reposts itself after
     * ten seconds until the queue is empty.
     */
    private Runnable matchedPopupRunnable = new Runnable() {
        @Override
        public void run() {

            if (getMatchedPopupViewTimeDiff() >= timeIntervalShowMatchedPopup && mChatRecommendIntentQueue.size() > 0 && showMatchedPopupViewValidation() && waitToShowMatchedPopupViewValidation()) {

                //save last show chat recommend time
                SharedPreferences sharedPreferences = mActivity.getSharedPreferences("MyApp", 0);
                Date lastShowTime = new Date();
                sharedPreferences.edit().putLong(kLastShowTimeMatchedPopup, lastShowTime.getTime()).apply();

                Intent topItem = mChatRecommendIntentQueue.remove(0);
                mActivity.startActivity(topItem);
                MyApplication.getApplication().mCurrentActivity.overridePendingTransition(R.anim.top_to_bottom, R.anim.bottom_to_top);
            }

            if (mChatRecommendIntentQueue.size() > 0)
            {
                mHandle.postDelayed(matchedPopupRunnable, 1000 * timeIntervalShowMatchedPopup);
            }
        }
    };

    /**
     * Listener for per-member outcomes; each callback receives the member's pkey.
     */
    public interface YesNoHelperDelegate {
        public void YesNoHelperAddYesNo(String memberPkey);

        public void YesNoHelperAddYesNoFinished(Boolean alreadyReceiveChatBefore, String memberPkey);

        public void YesNoHelperAddYesNoFail(String memberPkey);
    }

    ;

    private ArrayList<YesNoHelperDelegate> mDelegates;

    private static YesNoHelper sYesNoHelper = null;

    /**
     * Lazily created single instance; the first caller's context is kept for the helper's
     * lifetime, and later callers get the same object whatever context they pass.
     */
    public static YesNoHelper getSharedHelper(Context context) {
        if (sYesNoHelper == null) {
            sYesNoHelper = new YesNoHelper(context);
        }

        return sYesNoHelper;
    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the retries and
     * popup timers run there; it must be created on a thread with a Looper, normally the main
     * thread.
     */
    public YesNoHelper(Context context) {
        super();
        mContext = context;

        mYesNoRequest = new YesNoRequest(context);
        mYesNoRequest.mDelegate = this;

        mUserBCChatRequest = new UserBCChatRequest(context);
        mUserBCChatRequest.mDelegate = this;

        mDelegates = new ArrayList<YesNoHelperDelegate>();
        mMemberQueue = new ArrayList<Member>();
        mAddedMembers = new ArrayList<String>();
        mYesNoQueue = new HashMap<Member, Boolean>();
        mFromQueue = new HashMap<Member, Boolean>();
        mMemberListQueue = new ArrayList<Member>();
        mYesNoListQueue = new HashMap<Member, Boolean>();
        mSentMemberListQueue = new ArrayList<Member>();
        mSentYesNoListQueue = new HashMap<Member, Boolean>();
        mChatRecommendIntentQueue = new ArrayList<Intent>();
        mHandle = new Handler();
    }

    /**
     * Duplicate registrations are ignored, so each delegate is notified once per event.
     */
    public void addDelegate(YesNoHelperDelegate delegate) {
        if (!mDelegates.contains(delegate)) {
            mDelegates.add(delegate);
        }
    }

    public void removeDelegate(YesNoHelperDelegate delegate) {
        if (mDelegates.contains(delegate)) {
            mDelegates.remove(delegate);
        }
    }

    public void setCurrentActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Collects pkeys of members still queued or in flight in either queue; members of a batch
     * already sent are not included.
     */
    public ArrayList<String> getAddedMemberPkeys() {
        ArrayList<String> pkeys = new ArrayList<String>();
        for (Member member : mMemberQueue) {
            pkeys.add(member.mPkey);
        }

        for (Member member : mMemberListQueue) {
            pkeys.add(member.mPkey);
        }

        return pkeys;
    }

    private void sendNext() {
        sendNext(true);
    }

    /**
     * Picks the next action: a pending single click is sent first; otherwise an open batch is
     * either delayed or flushed; when neither queue has work the badge reload rule runs, skipped
     * when callMemberNotification is false.
     */
    private void sendNext(boolean callMemberNotification) {
        if (mIsQueueRequesting == false && mMemberQueue.size() > 0) {
            mIsQueueRequesting = true;
            Member member = mMemberQueue.get(0);

            Boolean yesNo = mYesNoQueue.get(member);
            Boolean isFrom = mFromQueue.get(member);

            mYesNoRequest.ClickYesNo(yesNo, member.mPkey, isFrom);
        } else if (mIsListQueueRequesting == false && mMemberListQueue.size() > 0) {
            // Negative seconds since the batch opened, e.g. first item queued 3 s ago gives -3,
            // which is above -5 with the default interval, so with fewer than 5 items the flush is
            // only scheduled; at 6 s it gives -6 and the batch is sent now.
            long spendTime = (mSendYesNoDate - System.currentTimeMillis()) / 1000;
            if (mMemberListQueue.size() < AppBuildInType.SharedBuildType().getIntegerValue("yesNoMaxInQueue", 5)
                    && spendTime > -AppBuildInType.SharedBuildType().getIntegerValue("yesNoSendInterval", 5)) {
                scheduleSendYesNoList();
            } else {
                sendYesNoListImmediately();
            }

        } else {
            if (mMemberQueue.size() == 0 && mMemberListQueue.size() == 0 && callMemberNotification) {
                if (mIsReloadUnread) {
                    BadgeReloadHelper.SharedHelper().setReloadNow();
                } else {
                    mIsReloadUnread = true;
                }
            }
        }
    }

    /**
     * Builds two parallel comma-separated strings in queue order, e.g. members A and B marked yes
     * and no give "A,B" and "true,false", moves every entry into the sent maps, closes the batch
     * by zeroing mSendYesNoDate and sends it in one request.
     */
    public void sendYesNoListImmediately() {
        if (mMemberListQueue.size() > 0) {
            mIsListQueueRequesting = true;
            String membersPkey = "";
            String yesnos = "";
            for (int i = 0; i < mMemberListQueue.size(); i++) {
                membersPkey = membersPkey + (membersPkey == "" ? "" : ",") + mMemberListQueue.get(i).mPkey;
                yesnos = yesnos + (yesnos == "" ? "" : ",") + mYesNoListQueue.get(mMemberListQueue.get(i)).toString();
                mSentMemberListQueue.add(mMemberListQueue.get(i));
                mSentYesNoListQueue.put(mMemberListQueue.get(i), mYesNoListQueue.get(mMemberListQueue.get(i)));
            }
            mMemberListQueue.clear();
            mYesNoListQueue.clear();
            mSendYesNoDate = 0l;
            mYesNoRequest.ClickYesNoList(yesnos, membersPkey);
        }
    }

    /**
     * Flushes through sendNext once the batch reaches yesNoMaxInQueue (default 5); otherwise arms
     * a single delayed sendNext(false) after yesNoSendInterval seconds (default 5), which flushes
     * if the batch has aged enough by then.
     */
    private void scheduleSendYesNoList() {

        if (mMemberListQueue.size() >= AppBuildInType.SharedBuildType().getIntegerValue("yesNoMaxInQueue", 5)) {
            sendNext();
            return;
        }

        if (mHasScheduleSendYesNo == false) {
            mHasScheduleSendYesNo = true;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mHasScheduleSendYesNo = false;
                    sendNext(false);
                }
            }, (1000 * AppBuildInType.SharedBuildType().getIntegerValue("yesNoSendInterval", 5)));
        }
    }

    /**
     * Single-send form without badge reload.
     */
    public void addYesNo(final Member member, final Boolean yesNo, final Boolean fromYesNo) {
        addYesNo(member, yesNo, fromYesNo, false, false);
    }

    /**
     * Ignores null and members already in either queue. With the right granted the member is
     * recorded in mAddedMembers and queued; when declined the delegates get a failure and the user
     * sees the no-right popup or a no-network alert; while the right is unknown a check is started
     * and the same call is retried every second until the status settles.
     */
    public void addYesNo(final Member member, final Boolean yesNo, final Boolean fromYesNo, final Boolean isList, boolean callMemberNotification) {
        if (member != null && mMemberQueue.contains(member) == false && mMemberListQueue.contains(member) == false) {
            int statusCode = getRightStatus();
            mIsReloadUnread = callMemberNotification;
            if (statusCode == YesNoHelper.kCheckRightStatus_Granted) {
                mAddedMembers.add(member.mPkey);
                if (isList) {
                    mMemberListQueue.add(member);
                    mYesNoListQueue.put(member, yesNo);
                    // Only the first member of a batch stamps the open time, so the interval
                    // counts from the oldest unsent click.
                    if (mSendYesNoDate == 0l) {
                        mSendYesNoDate = System.currentTimeMillis();
                    }

                    scheduleSendYesNoList();
                } else {
                    mMemberQueue.add(member);
                    mYesNoQueue.put(member, yesNo);
                    mFromQueue.put(member, fromYesNo);

                    sendNext();
                }
            } else if (statusCode == YesNoHelper.kCheckRightStatus_Decline) {
                for (YesNoHelperDelegate delegate : mDelegates) {
                    delegate.YesNoHelperAddYesNoFail(member.mPkey);
                }

                if (Connectivity.isNetworkConnected(mContext)) {
                    showNoRightMessage();
                } else {
                    AppGlobal.showAlertConfirmOnly(mContext, mContext.getResources().getString(R.string.NoNetwork_Error), null);
                }
            } else {
                checkYesNoRight();

                mHandle.postDelayed(new Runnable() {
                    public void run() {
                        addYesNo(member, yesNo, fromYesNo, isList, callMemberNotification);
                    }
                }, 1000);
            }
        }
    }

    /**
     * The result arrives in didYesNoRequest_GetUnreadMatchedUserListFinished, which may show the
     * matched popup.
     */
    public void getUnreadMatchedUserList() {
        //get unread matched user list
        mYesNoRequest.getUnreadMatchedUserList();
    }

    /**
     * Drops pending single clicks but keeps the in-flight head, because
     * didYesNoRequest_ClickYesNoFinished and the error callback read and remove index 0 when the
     * response arrives.
     */
    public void clearAllYesNo() {
        Member sendingMember = (mIsQueueRequesting && mMemberQueue.size() > 0) ? mMemberQueue.get(0) : null;
        Boolean sendingYesNo = sendingMember != null ? mYesNoQueue.get(sendingMember) : null;
        mMemberQueue.clear();
        mYesNoQueue.clear();
        if (sendingMember != null) {
            mMemberQueue.add(sendingMember);
            mYesNoQueue.put(sendingMember, sendingYesNo);
        }
    }

    /**
     * Unless forced by isNeedCheckAndNoWaitFlag, skips the check while any send is in flight or a
     * batch is open, so the cached right is not replaced mid-send; the answer arrives in
     * didYesNoRequest_CheckYesNoRight, didYesNoRequest_CheckVoiceRight or the error callback.
     */
    public void checkYesNoRight(boolean isNeedCheckAndNoWaitFlag, boolean callMemberNotification) {
        mIsReloadUnread = callMemberNotification;
        if ((mIsQueueRequesting || mIsListQueueRequesting || mMemberListQueue.size() > 0) && isNeedCheckAndNoWaitFlag == false) {
            return;
        }

        mIsRightRequesting = true;
        mYesNoRequest.requestCheckVoiceRight();
    }

    public void checkYesNoRight() {
        checkYesNoRight(false, true);
    }

    /**
     * Derives the status from the last right check plus local clicks: for example a limit of 20
     * with 18 counted today and 2 yes clicks still queued gives 20, which is not below 20, so the
     * click is declined.
     */
    public int getRightStatus() {
        if (mIsCheckedRight) {
            if (mIsUserHasRight) {
                if(mclickyesShowPopUpType == 3){
                    return kCheckRightStatus_Decline;
                }
                else if (mMaxDailyLimitClickForNonVIP == -1) {
                    return kCheckRightStatus_Granted;
                } else {
                    int clickCount = getClickedYesCount();
                    if (clickCount < mMaxDailyLimitClickForNonVIP) {
                        return kCheckRightStatus_Granted;
                    } else {
                        return kCheckRightStatus_Decline;
                    }
                }
            } else {
                return kCheckRightStatus_Decline;
            }
        } else {
            return kCheckRightStatus_Requesting;
        }
    }

    /**
     * Adds to the server-reported daily count every yes still queued, batched or in a sent batch,
     * so clicks are counted before their requests finish; no clicks are not counted.
     */
    private int getClickedYesCount() {
        int total = mNumAlreadyClickToday;
        for (Member member : mMemberQueue) {
            if (mYesNoQueue.containsKey(member) && mYesNoQueue.get(member)) {
                total = total + 1;
            }
        }

        for (Member member : mMemberListQueue) {
            if (mYesNoListQueue.containsKey(member) && mYesNoListQueue.get(member)) {
                total = total + 1;
            }
        }

        for (Member member : mSentMemberListQueue) {
            if (mSentYesNoListQueue.containsKey(member) && mSentYesNoListQueue.get(member)) {
                total = total + 1;
            }
        }

        return total;
    }

    /**
     * Tries PopupOrRedirectHelper first with action 0; only when it reports false does it fall
     * back to the photo upload popup for type 3, a become-VIP alert for type 10, a second attempt
     * with the stored redirect action, and finally a plain alert.
     */
    public void showNoRightMessage() {
        if(!(PopupOrRedirectHelper.show(mActivity, 0, mShowPopUpType, mOtherData, null))) {
            if (mclickyesShowPopUpType == 3) {
                showPopUpWithType(mActivity, mclickyesShowPopUpType);
                return;
            }
            String message = mRightMessage;

            // A non-empty become-VIP text takes precedence over the general right message.
            if (mBecomeVIPToUseUnlimitedYesNo != null && mBecomeVIPToUseUnlimitedYesNo.length() > 0) {
                message = mBecomeVIPToUseUnlimitedYesNo;
            }

            if (mShowPopUpType == 10) {

                AppAlertView alertView = new AppAlertView(mActivity);
                alertView.setTitle(R.string.yes_no_check_right_alert_title);
                alertView.addMessage(message);
                alertView.addButton(R.string.general_cancel, null);
                alertView.addButton(R.string.yes_no_alert_become_vip_title, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPayment("");
                    }
                });
                alertView.show();

            } else if(!(PopupOrRedirectHelper.show(mActivity,mRedirectActionType, mShowPopUpType, mOtherData, null))){

                AppAlertView alertView = new AppAlertView(mActivity);
                alertView.setTitle(R.string.yes_no_check_right_alert_title);
                alertView.addMessage(message);
                alertView.addButton(R.string.yes_no_check_right_alert_confirm, null);
                alertView.show();
            }
        }
    }

    /**
     * Opens the plan screen with comeFrom 2; the become-VIP alert passes an empty description.
     */
    private void showPayment(String message) {
        Intent intent = new Intent(mActivity, PaymentPlanActivity.class);
        intent.putExtra("desc", message);
        intent.putExtra("comeFrom", 2);
        mActivity.startActivity(intent);

        AnimationHelper.intentDialogAnimation(mActivity);
    }

    /**
     * Only type 3 does anything; other types are ignored.
     */
    public void showPopUpWithType(Activity activity, int showPopUpType){
        if(showPopUpType == 3){
            Intent intent = new Intent(activity, UploadPhotoActivity.class);
            intent.putExtra("isPopup", true);
            activity.startActivity(intent);
            AnimationHelper.intentDialogAnimation(activity);
        }
    }

    /**
     * Makes getRightStatus return Requesting again, so the next addYesNo triggers a fresh right
     * check before sending.
     */
    public void resetRightInfo() {
        mRightMessage = "";
        mNumAlreadyClickToday = 0;
        mMaxDailyLimitClickForNonVIP = 0;
        mBecomeVIPToUseUnlimitedYesNo = "";

        mIsCheckedRight = false;
        mIsUserHasRight = false;
        mIsRightRequesting = false;
        mShowPopUpType = 0;
    }

    public void didYesNoRequest_UnreadCountFinished(int totalMatchRecord, int unreadLikeMeCount, int unReadTotalMatchRecord, int totalUnread) {
        if (mShowChatRecommendPopup) {
            mShowChatRecommendPopup = false;
        }
    }

    public void clearUnreadMatchedPopupQueue() {
        mChatRecommendIntentQueue.clear();
    }

    /**
     * Precondition: mMemberQueue is not empty, its head being the member just sent. The chat page
     * opens when the response asks for it; otherwise the member is marked liked and the popup type
     * chooses between the broadcast fill-content request (6), an unread-count fetch for the
     * recommend popup (7) or the generic popup helper.
     */
    public void didYesNoRequest_ClickYesNoFinished(boolean isShowChatPage, int showPopUpType, int totalMatchRecord, final ArrayList<Member> memberList, boolean canFreeSendMessage, Map<String,Object> otherData) {
        Member oldMember = mMemberQueue.get(0);

        if (isShowChatPage) {
            Intent intent = new Intent(mActivity, ChatDetailActivity.class);
            intent.putExtra("randomKey", oldMember.mRandomKey);
            intent.putExtra("fromYesNo", true);

            intent.putExtra("memberKey", oldMember.mPkey);
            intent.putExtra("randomKey", oldMember.mRandomKey);
            intent.putExtra("memberPhoto",oldMember.mPhoto);
            intent.putExtra("memberName", oldMember.mName);
            intent.putExtra("memberAge",oldMember.mAge);
            intent.putExtra("memberLocation", oldMember.mLocation);
            intent.putExtra("memberIndustry",oldMember.mIndustry);
            intent.putExtra("isBlocked", oldMember.mIsBlocked);
            mActivity.startActivity(intent);
        } else {
            oldMember.mIsLiked = true;

            if(showPopUpType == 6){
                mUserBCChatRequest.fillContentPopUp(String.valueOf(0));
            }
            else if (showPopUpType == 7) {
                mShowChatRecommendPopup = true;
                mYesNoRequest.getUnreadCount();

            }
            else{
                PopupOrRedirectHelper.show(mActivity,0,showPopUpType,otherData, null);
            }
        }

        // A positive match count may queue or show the matched-member popup.
        if (totalMatchRecord > 0) {
            showUnreadMatchedPopup(totalMatchRecord, memberList, canFreeSendMessage);
        }

        for (YesNoHelperDelegate delegate : mDelegates) {
            delegate.YesNoHelperAddYesNoFinished(isShowChatPage, oldMember.mPkey);
        }

        // The daily count is raised only if the member still has an entry in mYesNoQueue, then the
        // entry and the head are removed and the next send starts.
        if (mYesNoQueue.containsKey(oldMember)) {
            mNumAlreadyClickToday = mNumAlreadyClickToday + 1;
        }
        mYesNoQueue.remove(oldMember);
        mMemberQueue.remove(0);

        mIsQueueRequesting = false;
        sendNext();
    }

    /**
     * Counts the batch's yes clicks into today's total, clears the sent batch, then forces a right
     * check even though sends may be pending; that check's callback runs sendNext, which continues
     * with any batch opened meanwhile.
     */
    public void didYesNoRequest_ClickYesNoListFinished(boolean isShowChatPage, int showPopUpType, int totalMatchRecord, final ArrayList<Member> memberList, boolean canFreeSendMessage, Map<String,Object> otherData) {

        if(showPopUpType == 6){
            mUserBCChatRequest.fillContentPopUp(String.valueOf(0));
        }
        else if (showPopUpType == 7) {
            mShowChatRecommendPopup = true;
            mYesNoRequest.getUnreadCount();
        }
        else
        {
            PopupOrRedirectHelper.show(mActivity,0,showPopUpType,otherData, null);
        }

        if (totalMatchRecord > 0) {
            showUnreadMatchedPopup(totalMatchRecord, memberList, canFreeSendMessage);
        }

        for (Member member : mSentMemberListQueue) {
            if (mSentYesNoListQueue.containsKey(member) && mSentYesNoListQueue.get(member)) {
                mNumAlreadyClickToday = mNumAlreadyClickToday + 1;
            }
        }
        mSentMemberListQueue.clear();
        mSentYesNoListQueue.clear();

        mIsListQueueRequesting = false;
        checkYesNoRight(true, true);
    }

    /**
     * Shows the matched popup only when the response reports at least one match.
     */
    public void didYesNoRequest_GetUnreadMatchedUserListFinished(int totalMatchRecord,final ArrayList<Member> memberList, boolean canFreeSendMessage)
    {
        if (totalMatchRecord > 0) {
            showUnreadMatchedPopup(totalMatchRecord, memberList, canFreeSendMessage);
        }

    }

    //// MATCHED MEMBER LIST
    public void showUnreadMatchedPopup(int totalMatchRecord,final ArrayList<Member> memberList, boolean canFreeSendMessage)
    {
        //check chat matched member list view was already shown
        if(ChatMatchedMemberListActivity.isActivityShown){
            // The matched list screen already shows these members, so no popup is opened.
            return;
        }

        if (memberList != null && memberList.size() > 0) {

            if(showMatchedPopupViewValidation() == false){
                return;
            }


            //show matched member popup
            Intent intent = new Intent(mActivity, ChatRecommendActivity.class);
            intent.putParcelableArrayListExtra("memberList", memberList);
            intent.putExtra("canSentMsg", canFreeSendMessage);
            intent.putExtra("totalUnreadMatchedRecord", totalMatchRecord);

            // When a popup is already waiting, the new one is dropped rather than added behind it.
            if(mChatRecommendIntentQueue.size() > 0)
            {
                return;
            }
            long interval = getMatchedPopupViewTimeDiff();
            // Opening directly does not record the show time; showNextUnreadMatchedPopup writes
            // it.
            if(interval >= timeIntervalShowMatchedPopup && waitToShowMatchedPopupViewValidation()) {
                mActivity.startActivity(intent);
                AnimationHelper.intentDialogAnimation(MyApplication.getApplication().mCurrentActivity);

            }
            else
            {
                // interval is in seconds, postDelayed expects milliseconds
                mHandle.postDelayed(matchedPopupRunnable, 1000 * (timeIntervalShowMatchedPopup - interval));
                // Example: last popup 4 s ago gives a 6000 ms delay before the runnable tries
                // again.
                mChatRecommendIntentQueue.add(intent);
            }
        }
    }

    /**
     * Records now as the last show time and, if popups are waiting, lets the runnable try again
     * after ten seconds.
     */
    public void showNextUnreadMatchedPopup()
    {
        //save last show chat recommend time
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("MyApp", 0);
        Date lastShowTime = new Date();
        sharedPreferences.edit().putLong(kLastShowTimeMatchedPopup,lastShowTime.getTime()).apply();

        if(mChatRecommendIntentQueue.size() >0)
        {
            mHandle.postDelayed(matchedPopupRunnable,1000 * 10);
        }
    }

    /**
     * Blocks the matched popup entirely while the matched member list is the current activity.
     */
    private boolean showMatchedPopupViewValidation(){
        Activity currentActivity = MyApplication.getApplication().mCurrentActivity;
        if(currentActivity instanceof ChatMatchedMemberListActivity){
            return false;
        }

        return true;
    }

    /**
     * Screens during which a matched popup has to wait: payment, coins, quota, coupon dialogs and
     * an already open recommend popup.
     */
    private boolean waitToShowMatchedPopupViewValidation(){
        Activity currentActivity = MyApplication.getApplication().mCurrentActivity;
        if(currentActivity instanceof PaymentPlanActivity
                || currentActivity instanceof PaymentCoinsActivity
                || currentActivity instanceof PurchaseQuotaPopup
                || currentActivity instanceof CouponDialog
                || currentActivity instanceof ChatRecommendActivity
                || currentActivity instanceof UnreadCouponDialog){
            return false;
        }

        return true;
    }

    /**
     * Seconds since the last recorded popup; with no stored time the default 0 makes the gap the
     * whole epoch time, so the first popup is never delayed.
     */
    private long getMatchedPopupViewTimeDiff(){

        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("MyApp", 0);
        long lastShowTime = sharedPreferences.getLong(kLastShowTimeMatchedPopup,0);

        long curTime = new Date().getTime();

        long diff = (curTime - lastShowTime)/1000;

        return diff;
    }

    ///// listing type
    public void sendListType(int type)
    {
        mYesNoRequest.requestSaveListingType(type);
    }

    ///// list detail
    public void didYesNoRequest_GetListFinished(YesNoRequest request, ArrayList<Member> memberList, ArrayList<DatingEvent> datingEventList, int datingDisplayFrequencyInYesNo, String listDescription, boolean showSearchResultBtn) {
    }

    /**
     * Takes the yes/no part of the combined right object; both popup type fields receive the same
     * value, and mOtherData is left as it was.
     */
    public void didYesNoRequest_CheckVoiceRight(String message, UserRight userRight) {
        mUserRight = userRight;
        //compatible old logic
        mIsRightRequesting = false;
        mIsCheckedRight = true;
        mIsUserHasRight = true;
        mNumAlreadyClickToday = userRight.yesNoRight.numAlreadyClickToday;
        mMaxDailyLimitClickForNonVIP = userRight.yesNoRight.maxDailyLimitClickForNonVIP;
        mBecomeVIPToUseUnlimitedYesNo = userRight.yesNoRight.becomeVIPToUseUnlimitedYesNo;
        mRightMessage = userRight.yesNoRight.message;
        mShowPopUpType = userRight.yesNoRight.showPopUpType;
        // Resuming sendNext lets clicks held while the right was unknown proceed.
        mclickyesShowPopUpType = userRight.yesNoRight.showPopUpType;

        sendNext();
    }

    /**
     * Stores the right and resumes any queued sends; the user is treated as having the right, and
     * limits are enforced locally by getRightStatus.
     */
    public void didYesNoRequest_CheckYesNoRight(String message, int numAlreadyClickToday, int maxDailyLimitClickForNonVIP, String becomeVIPToUseUnlimitedYesNo, int showPopUpType, Map<String, Object> otherData ,int clickyesShowPopUpType) {
        mIsRightRequesting = false;
        mIsCheckedRight = true;
        mIsUserHasRight = true;
        mNumAlreadyClickToday = numAlreadyClickToday;
        mMaxDailyLimitClickForNonVIP = maxDailyLimitClickForNonVIP;
        mBecomeVIPToUseUnlimitedYesNo = becomeVIPToUseUnlimitedYesNo;
        mRightMessage = message;
        mShowPopUpType = showPopUpType;
        mclickyesShowPopUpType = clickyesShowPopUpType;
        mOtherData = otherData;
        sendNext();

    }

    public void didYesNoRequest_Error(YesNoRequest request, int requestType, String message , int redirectActionType,int showPopUpType, ETConnection.ConnectionErrorType errorType, int errorStatusCode, Map<String, Object> otherData) {
        mIsRightRequesting = false;
        mclickyesShowPopUpType = showPopUpType;
        mShowPopUpType = showPopUpType;
        mRightMessage = message;


        // A failed right check marks the right as checked but absent, so getRightStatus declines
        // until resetRightInfo; it returns before the redirect helper below runs.
        if (requestType == YesNoRequest.YesNoRequestType_CheckVoiceRight) {
            mUserRight = null;
            mIsRightRequesting = false;
            mIsCheckedRight = true;
            mIsUserHasRight = false;
            mNumAlreadyClickToday = -1;
            mMaxDailyLimitClickForNonVIP = -1;
            mRightMessage = message;
            mBecomeVIPToUseUnlimitedYesNo = "";
            mRedirectActionType = redirectActionType;
            return;
        } else if (requestType == YesNoRequest.YesNoRequestType_ClickYesNo) {
            // Assumes the failed single click is the queue head; it is reported to the delegates,
            // removed and the queue moves on.
            Member member = mMemberQueue.get(0);
            for (YesNoHelperDelegate delegate : mDelegates) {
                delegate.YesNoHelperAddYesNoFail(member.mPkey);
                showNoRightMessage();
            }

            mYesNoQueue.remove(member);
            mMemberQueue.remove(0);

            mIsQueueRequesting = false;
            sendNext();
        } else if (requestType == YesNoRequest.YesNoRequestType_ClickYesNoList) {
            // A failed batch is dropped without adding its yes clicks to today's count.
            mSentMemberListQueue.clear();
            mSentYesNoListQueue.clear();

            mIsListQueueRequesting = false;
            sendNext();
        }

        // Reached for click and batch failures and any other request type, giving the helper a
        // chance to show the server-chosen popup or redirect.
        PopupOrRedirectHelper.show(mActivity, redirectActionType, showPopUpType, otherData, null);
    }

    /**
     * Opens the broadcast chat screen only when filling is required and that screen is not already
     * showing.
     */
    public void didUserBCChatRequest_FillContentPopUpFinished(UserBCChat userBCChat, boolean doesFillContentPopUp, boolean isNeedToFill){
        if(isNeedToFill && !UserBCChatActivity.isActivityShown){
            Intent intent = new Intent(mContext, UserBCChatActivity.class);
            intent.putExtra("comeFrom", String.valueOf(0));
            mActivity.startActivity(intent);
        }
    }

    public void didUserBCChatRequest_Error(UserBCChatRequest request, int requestType, String message , int redirectActionType,int showPopUpType, ETConnection.ConnectionErrorType errorType, int errorStatusCode, Map<String, Object> otherData, SMSVerifyInfo smsVerifyInfo){

        // When the error leads to a forced re-login, no alert is shown.
        if(GeneralHelper.isForceReLogin(mActivity, errorType, errorStatusCode)){
            return;
        }

        message = AppGlobal.showErrorMeesageWithType(mContext, message, errorType, this, request, requestType, errorStatusCode);
        AppGlobal.showAlertConfirmOnly(mContext,message, null);

    }
}
