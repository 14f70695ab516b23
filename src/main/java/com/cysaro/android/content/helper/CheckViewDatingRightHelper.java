package com.cysaro.android.content.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.PopupOrRedirectData;
import com.cysaro.android.request.DatingEventRequest;

/**
 * Keeps the answer of the view-dating right check (DatingEventRequest.requestCheckViewDatingRight)
 * and shows its message when a member without the right taps a blurred dating event.
 */
public class CheckViewDatingRightHelper implements DatingEventRequest.Delegate {
    private static CheckViewDatingRightHelper sHelper;

    private DatingEventRequest mDatingEventRequest;
    private String mMessage;
    private int mRedirectType;
    private String mViewAllDatingMessage;
    private String mUseSearchMessage;

    private CheckViewDatingRightHelper(Context context) {
        mDatingEventRequest = new DatingEventRequest(context.getApplicationContext());
        mDatingEventRequest.mDelegate = this;
        reloadRight();
    }

    public static CheckViewDatingRightHelper getSharedHelper(Context context) {
        if (sHelper == null) {
            sHelper = new CheckViewDatingRightHelper(context);
        }
        return sHelper;
    }

    public void reloadRight() {
        mDatingEventRequest.requestCheckViewDatingRight();
    }

    @Override
    public void didCheckViewDatingRight(DatingEventRequest datingEventRequest, boolean hasRight, String message, int redirectType, String viewAllDating, String useSearch) {
        mMessage = message;
        mRedirectType = redirectType;
        mViewAllDatingMessage = viewAllDating;
        mUseSearchMessage = useSearch;
    }

    /**
     * Shows the no-right message for using the dating search (isUseSearch) or for viewing all
     * dating events, else the check's general message; redirect 1 offers the payment page.
     */
    public void showAlertMessage(boolean isUseSearch) {
        String message = isUseSearch ? mUseSearchMessage : mViewAllDatingMessage;
        if (TextUtils.isEmpty(message)) {
            message = mMessage;
        }

        Activity activity = MyApplication.getApplication().mCurrentActivity;
        PopupOrRedirectData data = new PopupOrRedirectData();
        data.redirectActionType = mRedirectType;
        data.message = message;
        if (!PopupOrRedirectHelper.show(activity, data, null) && !TextUtils.isEmpty(message)) {
            AppGlobal.showAlertConfirmOnly(activity, message, null);
        }
    }
}
