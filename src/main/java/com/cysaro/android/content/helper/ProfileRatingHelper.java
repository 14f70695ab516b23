/*
 * Keeps one shared instance with two stages of members: pending ones with their rate strings, and
 * ones already sent. sendRatingRequestListImmediately moves the pending members to the sent stage
 * and posts them in one request. Either reply clears the sent stage, and getAddedMemberPkeys
 * reports both stages.
 */
package com.cysaro.android.content.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.request.ProfileRateRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the profile ratings that are not sent yet and sends them as one list, like YesNoHelper
 * does for yes/no clicks. Rated members stay out of the rating listings until their list is
 * answered.
 */
public class ProfileRatingHelper implements ProfileRateRequest.Delegate {
    private static ProfileRatingHelper sProfileRatingHelper = null;

    /**
     * Used only for error alerts and the re-login check; stays null until setCurrentActivity is
     * called.
     */
    private Activity mActivity;
    private ProfileRateRequest mProfileRateRequest;
    private ArrayList<Member> mMemberListQueue = new ArrayList<>();
    /**
     * Looked up with the same Member objects held in mMemberListQueue.
     */
    private Map<Member, String> mRateListQueue = new HashMap<>();
    private ArrayList<Member> mSentMemberListQueue = new ArrayList<>();

    /**
     * Private: instances come only from getSharedHelper, built with the first caller's Context.
     */
    private ProfileRatingHelper(Context context) {
        mProfileRateRequest = new ProfileRateRequest(context);
        mProfileRateRequest.mDelegate = this;
    }

    public static ProfileRatingHelper getSharedHelper(Context context) {
        if (sProfileRatingHelper == null) {
            sProfileRatingHelper = new ProfileRatingHelper(context);
        }
        return sProfileRatingHelper;
    }

    public void setCurrentActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Pending pkeys come first, then sent ones; a member in both stages appears twice.
     */
    public ArrayList<String> getAddedMemberPkeys() {
        ArrayList<String> pkeys = new ArrayList<>();
        for (Member member : mMemberListQueue) {
            pkeys.add(member.mPkey);
        }
        for (Member member : mSentMemberListQueue) {
            pkeys.add(member.mPkey);
        }
        return pkeys;
    }

    public void sendRatingRequestListImmediately() {
        // With nothing pending, no request is made.
        if (mMemberListQueue.size() > 0) {
            ArrayList<String> pkeys = new ArrayList<>();
            ArrayList<String> rates = new ArrayList<>();
            for (Member member : mMemberListQueue) {
                pkeys.add(member.mPkey);
                // Keeps pkeys and rates in the same order: for pending a1 with "5" and b2 with
                // "3", the request gets "a1,b2" and "5,3". A member with no map entry adds the
                // text "null".
                rates.add(mRateListQueue.get(member));
            }
            // Moved before sending so getAddedMemberPkeys still lists them while the request is
            // out.
            mSentMemberListQueue.addAll(mMemberListQueue);
            mMemberListQueue.clear();
            mRateListQueue.clear();
            mProfileRateRequest.sendRatingList(TextUtils.join(",", pkeys), TextUtils.join(",", rates));
        }
    }

    @Override
    public void didProfileRatingRequest_AddListFinished(String message) {
        mSentMemberListQueue.clear();
    }

    // A failed list is dropped, not queued again.
    @Override
    public void didProfileRatingRequest_Error(ProfileRateRequest request, int requestType, String message, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType errorType, int responseCode, Map<String, Object> otherData) {
        mSentMemberListQueue.clear();
        // Skipped when a forced re-login is detected.
        if (!GeneralHelper.isForceReLogin(mActivity, errorType, responseCode)) {
            AppGlobal.showAlertConfirmOnly(mActivity, AppGlobal.showErrorMeesageWithType(mActivity, message, errorType, this, request, requestType, responseCode), null);
        }
    }
}
