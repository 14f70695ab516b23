/*
 * Reads the create options, the photo limit and any existing event out of the static fields into
 * mCreateInfo, mPhotos and three JSON option lists. Then it binds the form. Picked photos join
 * mPhotos at once and are uploaded one by one, keyed by a sequence number until
 * didDatingUploadPhoto returns their keys. Submit checks the options and waits for pending
 * uploads, then sends a create or edit request. Success marks the dating data for reload and
 * finishes with RESULT_OK; a failure clears isSubmitting so the member can retry.
 */
package com.cysaro.android.content.activity.dating;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.member.photoManage.MemberPhotoHandler;
import com.cysaro.android.content.dialog.DatingDetailDialog;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.ActivityResultHelper;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.CheckViewDatingRightHelper;
import com.cysaro.android.content.helper.ImagePickerHelper;
import com.cysaro.android.content.helper.PopupOrRedirectHelper;
import com.cysaro.android.content.module.DatingEvent;
import com.cysaro.android.content.module.Photo;
import com.cysaro.android.content.module.PopupOrRedirectData;
import com.cysaro.android.databinding.ActivityDatingCreateBinding;
import com.cysaro.android.databinding.ItemDatingCreateEventBinding;
import com.cysaro.android.databinding.ItemDatingMemberPhotoBinding;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.framework.alertview.AppAlertViewVertical;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.DatingEventRequest;

import et.android.library.connection.ETConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Creates or edits the member's dating event: what to do (event icons), place, time, a
 * description and photos. The create options come in through the static fields, filled from
 * DatingEventRequest.didGetCreateOption before the screen is started; the extra "isEdit" edits
 * the existing event; "userPkey"/"randomKey" name the member being invited (the event is created
 * as an invite's, and the inviting screen sends the invite again when this one returns RESULT_OK).
 */
public class DatingCreateActivity extends AppCompatActivity implements DatingEventRequest.Delegate, MemberPhotoHandler.MemberPhotoHandlerDelegate {

    /**
     * Static fields set by the caller before starting this screen; initOptions and initView read
     * them and nothing here clears them.
     */
    public static HashMap<String, Object> tempCreateInfo;
    public static String numOfphoto;
    public static String description;
    public static boolean showCheckbox;
    public static JSONArray mEditSelfPhoto;
    public static String descApprovalStatus;

    private ActivityDatingCreateBinding binding;
    private DatingEventRequest mDatingEventRequest;
    private MemberPhotoHandler mPhotoHandler;

    /**
     * Chooses between the edit request and the create request, and the toolbar and button texts.
     */
    private boolean isEdit;
    /**
     * Only whether it is empty matters: it is passed to the create request as a boolean.
     */
    private String mInviteRandomKey;
    /**
     * Holds the chosen event, location and time ids; these are filled from tempCreateInfo when
     * editing.
     */
    private DatingEvent.DatingEventCreateInfo mCreateInfo = new DatingEvent.DatingEventCreateInfo();
    /**
     * Arrays of option objects with "id" and "description"; event entries also carry "icon".
     */
    private JSONArray mEventList, mLocationList, mTimeList;
    /**
     * Defaults to 3 unless numOfphoto holds only digits, so "5" gives 5 while null, "" or "-2"
     * keep 3.
     */
    private int mPhotoLimit = 3;
    /**
     * Includes photos still uploading; their order is the order shown in the photo strip.
     */
    private ArrayList<Photo> mPhotos = new ArrayList<>();
    // photos being uploaded, by the sequence sent with them
    private HashMap<String, Photo> mUploadingPhotos = new HashMap<>();
    /**
     * Incremented for each upload, so the first picked photo gets sequence "0" and the next "1".
     */
    private int mUploadSequence = 0;
    /**
     * Blocks a second submit while a request runs; it is cleared only on error, since success
     * closes the screen.
     */
    private boolean isSubmitting = false;

    private EventAdapter mEventAdapter;
    private PhotoAdapter mPhotoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDatingCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        isEdit = getIntent().getBooleanExtra("isEdit", false);
        mInviteRandomKey = getIntent().getStringExtra("randomKey");

        mDatingEventRequest = new DatingEventRequest(this);
        mDatingEventRequest.mDelegate = this;
        mPhotoHandler = new MemberPhotoHandler(this);
        mPhotoHandler.delegate = this;

        // initOptions must run first, because initView reads the option lists, mCreateInfo and
        // mPhotos.
        initOptions();
        initView();
    }

    private void initOptions() {
        // Without create info an empty map is used; each list falls back to an empty JSONArray
        // when its key is missing or holds another type.
        HashMap<String, Object> info = tempCreateInfo != null ? tempCreateInfo : new HashMap<>();
        mEventList = info.get("datingEventList") instanceof JSONArray ? (JSONArray) info.get("datingEventList") : new JSONArray();
        mLocationList = info.get("datingLocationList") instanceof JSONArray ? (JSONArray) info.get("datingLocationList") : new JSONArray();
        mTimeList = info.get("datingTimeList") instanceof JSONArray ? (JSONArray) info.get("datingTimeList") : new JSONArray();
        // A digit string beyond int range, such as "99999999999", makes parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(numOfphoto) && TextUtils.isDigitsOnly(numOfphoto)) {
            mPhotoLimit = Integer.parseInt(numOfphoto);
        }

        if (isEdit) {
            // The location and time ids come from the keys "location" and "time". Absent keys
            // leave null, which counts as unchosen.
            mCreateInfo.datingPkey = optString(info, "datingPkey");
            mCreateInfo.eventID = optString(info, "eventID");
            mCreateInfo.locationID = optString(info, "location");
            mCreateInfo.timeID = optString(info, "time");
            // Only a stored Boolean true marks the event private; a string "true" does not.
            mCreateInfo.privateDating = Boolean.TRUE.equals(info.get("privateDating"));
        }
        if (mEditSelfPhoto != null) {
            // Existing photos beyond the photo limit are dropped, and a missing approval status
            // counts as "1" (approved).
            for (int i = 0; i < mEditSelfPhoto.length() && mPhotos.size() < mPhotoLimit; i++) {
                JSONObject image = mEditSelfPhoto.optJSONObject(i);
                Photo photo = new Photo(image.optString("imagePath", ""));
                photo.mPkey = image.optString("datingImagePkey", "");
                photo.mApprovalStatus = image.optString("approvalStatus", "1");
                mPhotos.add(photo);
            }
        }
    }

    private static String optString(HashMap<String, Object> info, String key) {
        // Any stored value is turned into text, so a number id 7 becomes "7"; an absent key gives
        // null.
        return info.get(key) != null ? info.get(key).toString() : null;
    }

    private void initView() {
        binding.myToolbarTitle.setText(isEdit ? R.string.dating_view_button_edit : R.string.dating_create_title);
        binding.createdatingtitle.setText(R.string.dating_create_event_title);
        binding.btnJoinEvent.setText(isEdit ? R.string.dating_create_save : R.string.dating_create_publish);
        binding.etDatingEvent.setHint(R.string.dating_create_desc_hint);
        binding.etDatingEvent.setText(description);
        // the description's approval status: "" waiting, "0" not approved
        binding.createdatinghint1.setVisibility(descApprovalStatus != null && (descApprovalStatus.isEmpty() || descApprovalStatus.equals("0")) ? View.VISIBLE : View.GONE);
        if (descApprovalStatus != null) {
            binding.createdatinghint1.setText(descApprovalStatus.equals("0") ? R.string.photo_manage_unapproved : R.string.photo_manage_waiting_for_approve);
        }
        binding.errorMessage.setVisibility(View.GONE);
        binding.errorPhoto.setVisibility(View.GONE);
        binding.rlcheckbox.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        // The switch starts checked unless systemInvite is exactly Boolean.FALSE, including when
        // there is no create info at all.
        binding.scDating.setChecked(tempCreateInfo == null || !Boolean.FALSE.equals(tempCreateInfo.get("systemInvite")));
        showSelectedOption(binding.tvSelectedLocation, mLocationList, mCreateInfo.locationID, R.string.dating_create_choose_location);
        showSelectedOption(binding.tvSelectedTime, mTimeList, mCreateInfo.timeID, R.string.dating_create_choose_time);

        binding.btnClose.setOnClickListener(v -> finishAct(RESULT_CANCELED));
        binding.btnDatingType.setOnClickListener(v -> {
            startActivity(new Intent(this, DatingDetailDialog.class));
            AnimationHelper.intentDialogAnimation(this);
        });
        binding.rlLocationContainer.setOnClickListener(v -> chooseOption(mLocationList, R.string.dating_create_choose_location, id -> {
            mCreateInfo.locationID = id;
            showSelectedOption(binding.tvSelectedLocation, mLocationList, id, R.string.dating_create_choose_location);
        }));
        binding.rlTimeContainer.setOnClickListener(v -> chooseOption(mTimeList, R.string.dating_create_choose_time, id -> {
            mCreateInfo.timeID = id;
            showSelectedOption(binding.tvSelectedTime, mTimeList, id, R.string.dating_create_choose_time);
        }));
        binding.btnJoinEvent.setOnClickListener(v -> submit());

        mEventAdapter = new EventAdapter();
        // Event icons are laid out four per row.
        binding.fragmentRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.fragmentRecyclerView.setAdapter(mEventAdapter);

        mPhotoAdapter = new PhotoAdapter();
        binding.ryMemberPhoto.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.ryMemberPhoto.setAdapter(mPhotoAdapter);
    }

    private interface OnOptionChosen {
        void onChosen(String id);
    }

    /**
     * Adds one button per option, each passing that option's "id", followed by a cancel button
     * with no action.
     */
    private void chooseOption(JSONArray options, int titleId, OnOptionChosen onChosen) {
        AppAlertViewVertical alertView = new AppAlertViewVertical(this);
        alertView.setTitle(titleId);
        for (int i = 0; i < options.length(); i++) {
            JSONObject option = options.optJSONObject(i);
            alertView.addButton(option.optString("description"), v -> onChosen.onChosen(option.optString("id")));
        }
        alertView.addButton(R.string.general_cancel, null);
        alertView.setCancelable(true);
        alertView.show();
    }

    private void showSelectedOption(TextView textView, JSONArray options, String id, int emptyTextId) {
        // Searches linearly for the option with this id and shows its description. A null id or no
        // match shows the prompt text, so id "9" missing from the list reads as unchosen.
        for (int i = 0; id != null && i < options.length(); i++) {
            if (id.equals(options.optJSONObject(i).optString("id"))) {
                textView.setText(options.optJSONObject(i).optString("description"));
                return;
            }
        }
        textView.setText(emptyTextId);
    }

    private void submit() {
        if (isSubmitting) return;
        // Event, location and time are required; the description and photos may be empty.
        if (TextUtils.isEmpty(mCreateInfo.eventID) || TextUtils.isEmpty(mCreateInfo.locationID) || TextUtils.isEmpty(mCreateInfo.timeID)) {
            binding.errorMessage.setVisibility(View.VISIBLE);
            AppGlobal.showAlertConfirmOnly(this, getString(R.string.dating_create_missing_option), null);
            return;
        }
        binding.errorMessage.setVisibility(View.GONE);
        // Upload keys are known only after didDatingUploadPhoto, so submit waits until no upload
        // is pending.
        if (!mUploadingPhotos.isEmpty()) {
            AppGlobal.showAlertConfirmOnly(this, getString(R.string.dating_create_photo_uploading), null);
            return;
        }
        // Photos loaded for editing carry their datingImagePkey, so two photos are sent as
        // "key1,key2".
        ArrayList<String> imageKeys = new ArrayList<>();
        for (Photo photo : mPhotos) {
            imageKeys.add(photo.mPkey);
        }
        // Set only after every check passes, so a rejected submit does not lock the button.
        isSubmitting = true;
        String desc = binding.etDatingEvent.getText().toString().trim();
        if (isEdit) {
            mDatingEventRequest.requestEditDatingEvent(mCreateInfo, desc, TextUtils.join(",", imageKeys), binding.scDating.isChecked());
        } else {
            mDatingEventRequest.requestCreateDatingEvent(mCreateInfo, !TextUtils.isEmpty(mInviteRandomKey), desc, TextUtils.join(",", imageKeys), binding.scDating.isChecked());
        }
    }

    private void finishAct(int resultCode) {
        setResult(resultCode);
        finish();
        AnimationHelper.finishExitSlideDown(this);
    }

    /**
     * The member's own event and the dating listing changed; they reload when next shown.
     */
    private void markDatingChanged() {
        DataLoader.SharedLoader(this).getDataWithKey(DataLoader.kType_DatingEvent_Own).mReloadNow = true;
        DataLoader.SharedLoader(this).getDataWithKey(DataLoader.kType_DatingEvent_Listing).mReloadNow = true;
        CheckViewDatingRightHelper.getSharedHelper(this).reloadRight();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only camera and picker results are passed to the photo handler.
        if (requestCode == ImagePickerHelper.RequestCode_Camera || ImagePickerHelper.isPickerResult(requestCode)) {
            mPhotoHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // the photo picker asked for the camera (request 1000); show it again once granted
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mPhotoHandler.uploadPhoto(binding.ryMemberPhoto, false, false);
        }
    }

    // region MemberPhotoHandler delegate: picked photos are shown at once and uploaded one by one
    @Override
    public void uploadPhotoLocal(ArrayList<Photo> photos) {
        for (Photo photo : photos) {
            // Photos past the limit are ignored, and one whose resize returns null is skipped
            // without using a sequence number.
            if (mPhotos.size() >= mPhotoLimit) break;
            File file = new File(photo.mPhotoURL);
            Object uploadFile = ImagePickerHelper.resizeImageWithSize(file, 1024 * 1000);
            if (uploadFile == null) continue;
            // The same sequence keys mUploadingPhotos as text and goes to the request as an int,
            // so the response can be matched back to its photo.
            String sequence = String.valueOf(mUploadSequence++);
            mPhotos.add(photo);
            mUploadingPhotos.put(sequence, photo);
            mDatingEventRequest.requestDatingUploadPhoto(uploadFile, ImagePickerHelper.getRotationFromFile(this, Uri.fromFile(file)), Integer.parseInt(sequence));
        }
        // The strip is refreshed once after the loop, which also drops the add cell when the limit
        // is reached.
        mPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteLocalPhoto(int pos) {
        if (pos >= 0 && pos < mPhotos.size()) {
            // Removing the photo from the map's values drops its pending upload entry. Its later
            // response then finds no photo and is ignored.
            mUploadingPhotos.values().remove(mPhotos.remove(pos));
            mPhotoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This screen shows upload state per photo instead, so these photo handler callbacks have
     * nothing to do here.
     */
    @Override
    public void showViewProgress(boolean willShow) {
    }

    @Override
    public void reloadMemberPhoto() {
    }

    @Override
    public void uploadPhotoFinished() {
    }

    @Override
    public void finishAct() {
        // A close requested by the photo handler returns RESULT_CANCELED.
        finishAct(RESULT_CANCELED);
    }

    @Override
    public void reloadRecyclerView() {
        mPhotoAdapter.notifyDataSetChanged();
    }
    // endregion

    // region DatingEventRequest delegate
    @Override
    public void didDatingUploadPhoto(DatingEventRequest request, int resultStatus, String message, int approvalStatus, String datingImagePKey, String sequence) {
        // Null when the photo was deleted while uploading, or when the sequence is unknown.
        Photo photo = mUploadingPhotos.remove(sequence);
        if (photo == null) return;
        // Status 1 stores the server key and approval status; any other status removes the photo
        // and shows the error marker.
        if (resultStatus == 1) {
            photo.mPkey = datingImagePKey;
            photo.mApprovalStatus = String.valueOf(approvalStatus);
        } else {
            mPhotos.remove(photo);
            binding.errorPhoto.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(message)) AppGlobal.showAlertConfirmOnly(this, message, null);
        }
        mPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void didCreateDatingEvent(DatingEventRequest request, String datingPkey) {
        markDatingChanged();
        // an invite that needed the event is sent again by the inviting screen on RESULT_OK
        finishAct(RESULT_OK);
    }

    @Override
    public void didEditDatingEvent(DatingEventRequest request) {
        markDatingChanged();
        finishAct(RESULT_OK);
    }

    @Override
    public void didDatingEventError(DatingEventRequest request, int requestType, String message, ETConnection.ConnectionErrorType errorType, int connectionResponseCode, PopupOrRedirectData data, int position) {
        // Cleared for every error type so the member can submit again.
        isSubmitting = false;
        if (requestType == DatingEventRequest.kRequestType_AddPhoto) {
            // didDatingUploadPhoto has already reported it
            return;
        }
        // Nothing is done when an activity opened by a popup returns.
        ActivityResultHelper.Callback callback = new ActivityResultHelper.Callback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
            }
        };
        // A popup or redirect that PopupOrRedirectHelper shows replaces the alert; otherwise a
        // non-empty message is shown.
        if (!PopupOrRedirectHelper.show(this, data, callback) && !TextUtils.isEmpty(message)) {
            AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, message, errorType, this, request, requestType, connectionResponseCode), null);
        }
    }
    // endregion

    private class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {
        class ViewHolder extends RecyclerView.ViewHolder {
            ItemDatingCreateEventBinding item;

            ViewHolder(ItemDatingCreateEventBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(ItemDatingCreateEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            JSONObject event = mEventList.optJSONObject(position);
            String id = event.optString("id");
            boolean selected = id.equals(mCreateInfo.eventID);
            Glide.with(DatingCreateActivity.this).load(AppGlobal.getPhotoUrl(event.optString("icon"))).into(holder.item.ivEventIcon);
            holder.item.ivEventIcon.setContentDescription(event.optString("description"));
            holder.item.layoutItem.setSelected(selected);
            // With no event chosen every icon is fully opaque; once one is chosen, the others drop
            // to 0.4.
            holder.item.getRoot().setAlpha(selected || TextUtils.isEmpty(mCreateInfo.eventID) ? 1f : 0.4f);
            holder.item.getRoot().setOnClickListener(v -> {
                // The whole list is redrawn so the previously chosen icon is dimmed as well.
                mCreateInfo.eventID = id;
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return mEventList.length();
        }
    }

    private class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
        class ViewHolder extends RecyclerView.ViewHolder {
            ItemDatingMemberPhotoBinding item;

            ViewHolder(ItemDatingMemberPhotoBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(ItemDatingMemberPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ItemDatingMemberPhotoBinding item = holder.item;
            // the last cell adds photos while there is room
            if (position >= mPhotos.size()) {
                item.ivAddPhoto.setVisibility(View.VISIBLE);
                item.ivMemberPhoto.setVisibility(View.GONE);
                item.icChecking.setVisibility(View.GONE);
                item.icError.setVisibility(View.GONE);
                item.layoutItem.setOnClickListener(v -> mPhotoHandler.uploadPhoto(item.getRoot(), false, false));
                return;
            }
            Photo photo = mPhotos.get(position);
            // Uploading photos are drawn at half alpha and show no approval marker until their
            // result arrives.
            boolean uploading = mUploadingPhotos.containsValue(photo);
            item.ivAddPhoto.setVisibility(View.GONE);
            item.ivMemberPhoto.setVisibility(View.VISIBLE);
            item.ivMemberPhoto.setAlpha(uploading ? 0.5f : 1f);
            // approval status: "1" approved, "" waiting, "0" not approved
            item.icChecking.setVisibility(!uploading && "".equals(photo.mApprovalStatus) ? View.VISIBLE : View.GONE);
            item.icError.setVisibility(!uploading && "0".equals(photo.mApprovalStatus) ? View.VISIBLE : View.GONE);
            // A path starting with "/" is a local file picked on this device; any other path is a
            // server path resolved through getPhotoUrl.
            Glide.with(DatingCreateActivity.this).load(photo.mPhotoURL.startsWith("/") ? new File(photo.mPhotoURL) : AppGlobal.getPhotoUrl(photo.mPhotoURL))
                    .placeholder(R.drawable.image_placeholder_gray).into(item.ivMemberPhoto);
            item.layoutItem.setOnClickListener(v -> new AppAlertView(DatingCreateActivity.this)
                    .setTitle(R.string.dialog_update_photo_title)
                    .addMessage(R.string.photo_manage_delete_photo_alert_msg)
                    .addButton(R.string.general_cancel, null)
                    .addButton(R.string.general_confirm, v2 -> deleteLocalPhoto(holder.getAdapterPosition()))
                    .show());
        }

        @Override
        public int getItemCount() {
            // One extra add cell is shown while there is room: with limit 3, two photos give 3
            // cells and three photos give 3.
            return mPhotos.size() < mPhotoLimit ? mPhotos.size() + 1 : mPhotos.size();
        }
    }
}
