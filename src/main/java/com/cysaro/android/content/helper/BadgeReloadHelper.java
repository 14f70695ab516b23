package com.cysaro.android.content.helper;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.cysaro.android.content.global.AppBuildInType;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.request.ChatRequest;
import com.cysaro.android.request.MemberRequest;
import com.cysaro.android.request.YesNoRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reloads the unread counters (browse records, yes/no and matched members, dating chats) on a
 * timer and tells its delegates. Badge types: 1 browse records, 2 yes/no, 3 chat.
 */
public class BadgeReloadHelper implements YesNoRequest.Delegate, ChatRequest.Delegate, MemberRequest.BrowseRecordUnreadCountDelegate {

    public interface BadgeReloadHelperDelegate {
        // The counters of this type were reloaded.
        void didBadgeReloaded(int type);

        // A counter of this type grew, so its listings are out of date.
        void didReceiveNewMessage(int type);
    }

    /**
     * Pauses the timed reload. AccountHelper clears it after sign-in or reopen once the app status
     * check passes; MyApplication sets it when the app goes to the background.
     */
    public static boolean sStopReloadBadge = true;

    private static BadgeReloadHelper sBadgeReloadHelper;

    private ArrayList<BadgeReloadHelperDelegate> mDelegates = new ArrayList<>();
    private Context mContext;
    private Handler mHandler = new Handler();
    private YesNoRequest mYesNoRequest;
    private ChatRequest mChatRequest;
    private MemberRequest mMemberRequest;

    public int mBrowseRecordUnreadCount;
    public int mMatchedTotalCount;
    public int mLikeMeUnreadCount;
    public int mMatchedUnreadCount;
    public int mYesNoUnreadCount;
    public int mChatUnreadDatingMsgCount;

    private Runnable mReloadRunnable = new Runnable() {
        @Override
        public void run() {
            if (!sStopReloadBadge) {
                reloadBadges();
            }
            mHandler.postDelayed(this, 1000 * AppBuildInType.SharedBuildType().getIntegerValue(AppBuildInType.RefreshType_BadgeReload, 30));
        }
    };

    private BadgeReloadHelper(Context context) {
        mContext = context;

        mYesNoRequest = new YesNoRequest(context);
        mYesNoRequest.mDelegate = this;

        mChatRequest = new ChatRequest(context);
        mChatRequest.mDelegate = this;

        mMemberRequest = new MemberRequest(context);
        mMemberRequest.mUnreadDelegate = this;

        mHandler.post(mReloadRunnable);
    }

    public static BadgeReloadHelper SharedHelper(Context context) {
        if (sBadgeReloadHelper == null) {
            sBadgeReloadHelper = new BadgeReloadHelper(context);
        }
        return sBadgeReloadHelper;
    }

    /**
     * The instance MyApplication created at launch.
     */
    public static BadgeReloadHelper SharedHelper() {
        return sBadgeReloadHelper;
    }

    public void addDelegate(BadgeReloadHelperDelegate delegate) {
        if (!mDelegates.contains(delegate)) {
            mDelegates.add(delegate);
        }
    }

    public void removeDelegate(BadgeReloadHelperDelegate delegate) {
        mDelegates.remove(delegate);
    }

    /**
     * Reloads at once and restarts the timer from now.
     */
    public void setReloadNow() {
        mHandler.removeCallbacks(mReloadRunnable);
        mReloadRunnable.run();
    }

    private void reloadBadges() {
        mMemberRequest.getBrowseRecordUnreadCount();
        mYesNoRequest.getUnreadCount();
        mChatRequest.getUnreadCount("7");
    }

    /**
     * Sends the read flag for the unread browse records among the first count items, each only
     * once; with updateLocalFlag they are also marked read locally.
     */
    public void updateBrowseRecordUnreadFlag(List<?> listingData, int count, boolean updateLocalFlag, MemberRequest.Delegate delegate) {
        ArrayList<String> unreadPkeys = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Object item = listingData.get(i);
            if (item instanceof Member) {
                Member member = (Member) item;
                if (member.mIsUnreadRecord && !member.mIsUnreadRecordSent) {
                    unreadPkeys.add("{'pkey':'" + member.mPkey + "'}");
                    member.mIsUnreadRecordSent = true;
                    if (updateLocalFlag) {
                        member.mIsUnreadRecord = false;
                    }
                }
            }
        }

        if (unreadPkeys.size() > 0) {
            MemberRequest memberRequest = new MemberRequest(mContext);
            memberRequest.mDelegate = delegate;
            memberRequest.updateBrowseRecordReadFlag("[" + TextUtils.join(",", unreadPkeys) + "]");
        }
    }

    private void callBack(int type, boolean hasNew) {
        for (BadgeReloadHelperDelegate delegate : new ArrayList<>(mDelegates)) {
            if (hasNew) {
                delegate.didReceiveNewMessage(type);
            }
            delegate.didBadgeReloaded(type);
        }
    }

    @Override
    public void didMemberRequest_BrowseRecordUnreadCountFinished(int totalUnreadCount) {
        boolean hasNew = totalUnreadCount > mBrowseRecordUnreadCount;
        mBrowseRecordUnreadCount = totalUnreadCount;
        callBack(1, hasNew);
    }

    @Override
    public void didYesNoRequest_UnreadCountFinished(int totalMatchedCount, int unreadLikeMeCount, int unreadMatchedCount, int totalUnreadCount) {
        boolean hasNew = totalUnreadCount > mYesNoUnreadCount || totalMatchedCount > mMatchedTotalCount;
        mMatchedTotalCount = totalMatchedCount;
        mLikeMeUnreadCount = unreadLikeMeCount;
        mMatchedUnreadCount = unreadMatchedCount;
        mYesNoUnreadCount = totalUnreadCount;
        callBack(2, hasNew);
    }

    @Override
    public void didChatRequest_UnreadCountFinished(int totalUnreadCount) {
        boolean hasNew = totalUnreadCount > mChatUnreadDatingMsgCount;
        mChatUnreadDatingMsgCount = totalUnreadCount;
        callBack(3, hasNew);
    }

    // A failed reload keeps the old counters; the next timer run tries again.
    @Override
    public void didMemberRequest_Error(MemberRequest memberRequest, int requestType, String message, ETConnection.ConnectionErrorType errorType, int responseCode) {
    }

    @Override
    public void didYesNoRequest_Error(YesNoRequest request, int requestType, String message, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType errorType, int responseCode, Map<String, Object> otherData) {
    }

    @Override
    public void didChatRequest_Error(ChatRequest chatRequest, ETConnection connection, int requestType, String message, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType errorType, int responseCode, ArrayList<PhoneCountryCode> countryCodes, String userCountry, String desc, String smsProvider, Map<String, Object> otherData, String smsIcon, boolean smsShowHaveCodeBtn) {
    }
}
