/*
 * Edits the signed-in member's own profile one field at a time and keeps memberData in step with
 * the server. The host activity forwards its onActivityResult here, so a value picked in
 * CalendarActivity or TypeSelectionActivity, or typed into the alert's text box, reaches
 * updateField. updateField keeps the change in the pending fields while MemberRequest sends it.
 * Only the success callback copies it into memberData, saves the profile and asks the delegate to
 * redraw. While a change is pending, new edit requests are ignored, and both callbacks turn the
 * delegate's progress view back off.
 */
package com.cysaro.android.content.activity.member.infoManage;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.member.Component.edit.CalendarActivity;
import com.cysaro.android.content.activity.member.Component.edit.TypeSelectionActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.MemberRequest;

import et.android.library.connection.ETConnection;

/**
 * 會員基本資料：持有顯示中的會員資料，並修改自己的欄位 (選項欄位經 TypeSelectionActivity，生日經
 * CalendarActivity，文字欄位經輸入框)，再以 MemberRequest 送出；伺服器確認後才寫回 memberData。
 */
public class MemberInfoHandler implements MemberRequest.UpdateMemberDetailDelegate {

    /**
     * Implemented by the screen that shows the list: reloadMemberInfo redraws the rows from
     * memberData, and showViewProgress brackets each update request.
     */
    public interface MemberInfoDelegate {
        void reloadMemberInfo();
        void showViewProgress(boolean isShow);
    }

    /**
     * Request codes the host passes back through onActivityResult; they tell the three result
     * paths apart.
     */
    public static final int RequestCode_TypeSelection = 20001;
    public static final int RequestCode_Calendar = 20002;
    // SelfProfileActivity 更新完成後以此 code 通知
    public static final int RequestCode_UpdateFinished = 20003;

    /** The text shown for an empty field; the list reads it when it draws. */
    public static String strNotDisclosed = "";

    public AppCompatActivity activity;
    public Member memberData;
    public MemberInfoDelegate delegate;
    /**
     * When false, showSelectionView opens no editor.
     */
    public boolean mIsProfileLoaded = true;

    private MemberRequest memberRequest;
    // 送出中的欄位
    private String mEditingKey;
    /**
     * Non-null from the moment a request is sent until either callback clears it;
     * showSelectionView uses it as a busy flag.
     */
    private String mPendingKey;
    private String mPendingValue;
    /**
     * Shown text for selection fields; for birthday and the free-text fields it equals
     * mPendingValue.
     */
    private String mPendingDisplay;

    /**
     * Registers itself as the request's update delegate, so the two didMemberRequest_ callbacks
     * below come back to this handler.
     */
    public MemberInfoHandler(AppCompatActivity act) {
        activity = act;
        memberRequest = new MemberRequest(act);
        memberRequest.mUpdateDelegate = this;
    }

    /**
     * The cached summary (name, age, photo) is kept, but the details count as not loaded until the
     * profile request answers.
     */
    public void clearPreloadMemberData() {
        // Without memberData there is nothing to mark.
        if (memberData != null) {
            memberData.isProfileDataLoaded = false;
        }
    }

    /**
     * Opens the editor of a field of the own profile; nothing happens before the profile is
     * loaded or while an update is being sent.
     */
    public void showSelectionView(String key) {
        // Rejects taps before the profile is loaded, with no member, or while an earlier change is
        // still being sent.
        if (!mIsProfileLoaded || memberData == null || mPendingKey != null) {
            return;
        }
        // Remembered for onActivityResult, which only receives the picked value and not the field
        // it belongs to.
        mEditingKey = key;
        String title = MemberInfoRecyclerView.getTitle(activity, key);
        // For selection fields this is the code key, so the picker can preselect it; for other
        // fields it is the text itself.
        String current = MemberInfoRecyclerView.getEditKey(memberData, key);

        if (key.equals("birthday")) {
            Intent intent = new Intent(activity, CalendarActivity.class);
            intent.putExtra("typeName", key);
            intent.putExtra("typeVal", current == null ? "" : current);
            intent.putExtra("typeTitle", title);
            activity.startActivityForResult(intent, RequestCode_Calendar);
        } else if (key.equals("profile") || key.equals("findRelationship")) {
            AppAlertView alertView = new AppAlertView(activity);
            alertView.setTitle(title).addEditText(key);
            EditText editText = alertView.getEditText(key);
            editText.setText(current == null ? "" : current);
            alertView.addButton(R.string.general_cancel, null)
                    .addButton(R.string.general_confirm, v -> updateField(key, editText.getText().toString().trim(), editText.getText().toString().trim()))
                    .show();
        } else {
            Intent intent = new Intent(activity, TypeSelectionActivity.class);
            // The picker's type name is the field key in lower case, for example "bodyType"
            // becomes "bodytype"; displayLocation is sent as "location".
            intent.putExtra("typeName", key.equals("displayLocation") ? "location" : key.toLowerCase());
            intent.putExtra("typeKey", current == null ? "" : current);
            intent.putExtra("typeTitle", title);
            activity.startActivityForResult(intent, RequestCode_TypeSelection);
            AnimationHelper.intentDialogAnimation(activity);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns here without sending anything; mEditingKey stays set until
        // the next showSelectionView replaces it.
        if (resultCode != AppCompatActivity.RESULT_OK) {
            return;
        }
        if (requestCode == RequestCode_TypeSelection && data != null && mEditingKey != null) {
            // The picker returns the code as typeKey and its label as typeVal, which become the
            // stored key and the shown text.
            updateField(mEditingKey, data.getStringExtra("typeKey"), data.getStringExtra("typeVal"));
        } else if (requestCode == RequestCode_Calendar && data != null && mEditingKey != null) {
            // The calendar returns only typeVal, which serves as both the stored and the shown
            // birthday.
            updateField(mEditingKey, data.getStringExtra("typeVal"), data.getStringExtra("typeVal"));
        } else if (requestCode == RequestCode_UpdateFinished && delegate != null) {
            // Sent when another screen has finished its own update; only a redraw is needed here.
            delegate.reloadMemberInfo();
        }
    }

    private void updateField(String key, String value, String displayValue) {
        // A null value or one equal to the current edit key sends nothing; for example, picking
        // the height code already stored makes no request and shows no progress.
        if (value == null || value.equals(MemberInfoRecyclerView.getEditKey(memberData, key))) {
            return;
        }
        // Stored before the request goes out, because the success callback carries no data and
        // must read the change from these fields.
        mPendingKey = key;
        mPendingValue = value;
        mPendingDisplay = displayValue;
        if (delegate != null) {
            delegate.showViewProgress(true);
        }
        memberRequest.updateMemberDetail(key, value);
    }

    @Override
    public void didMemberRequest_UpdateMemberDetailFinished() {
        // 只有自己的資料可修改，memberData 即 AppGlobal.mMember()
        setValue(memberData, mPendingKey, mPendingValue, mPendingDisplay);
        // memberData is written only after the server confirms, then saved, so a failed request
        // leaves the local profile untouched.
        Member.SaveProfile(activity, memberData);
        mPendingKey = null;
        mEditingKey = null;
        if (delegate != null) {
            delegate.showViewProgress(false);
            delegate.reloadMemberInfo();
        }
    }

    @Override
    public void didMemberRequest_UpdateMemberDetail_Error(MemberRequest request, int requestType, String message, ETConnection.ConnectionErrorType errorType, int responseCode) {
        // On failure the pending change is dropped without touching memberData, and editing is
        // allowed again.
        mPendingKey = null;
        mEditingKey = null;
        if (delegate != null) {
            delegate.showViewProgress(false);
        }
        // When isForceReLogin returns true, no error alert is shown here.
        if (!GeneralHelper.isForceReLogin(activity, errorType, responseCode)) {
            AppGlobal.showAlertConfirmOnly(activity, AppGlobal.showErrorMeesageWithType(activity, message, errorType, this, request, requestType, responseCode), null);
        }
    }

    /**
     * Copies a confirmed change into the member. Selection fields get both the code and the label;
     * birthday, profile and findRelationship get only the value; any other key, horoscope
     * included, changes nothing.
     */
    private static void setValue(Member m, String key, String value, String display) {
        switch (key) {
            case "birthday": m.mBirthday = value; break;
            case "displayLocation": m.mLocationKey = value; m.mLocation = display; break;
            case "height": m.mHeightKey = value; m.mHeight = display; break;
            case "bodyType": m.mBodyTypeKey = value; m.mBodyType = display; break;
            case "bloodType": m.mBloodTypeKey = value; m.mBloodType = display; break;
            case "occupation": m.mIndustryKey = value; m.mIndustry = display; break;
            case "salary": m.mSalaryKey = value; m.mSalary = display; break;
            case "educationLevel": m.mEducationLevelKey = value; m.mEducationLevel = display; break;
            case "religion": m.mReligionKey = value; m.mReligion = display; break;
            case "race": m.mRaceKey = value; m.mRace = display; break;
            case "smoke": m.mSmokeKey = value; m.mSmoke = display; break;
            case "personality": m.mPersonalityKey = value; m.mPersonality = display; break;
            case "interest": m.mInterestKey = value; m.mInterest = display; break;
            case "relationship": m.mRelationshipKey = value; m.mRelationship = display; break;
            case "loverCriteria": m.mLoverCriteriaKey = value; m.mLoverCriteria = display; break;
            case "profile": m.mInfo = value; break;
            case "findRelationship": m.mFindRelationship = value; break;
        }
    }
}
