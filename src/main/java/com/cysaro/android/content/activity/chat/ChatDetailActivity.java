/*
 * Runs one chat conversation. It reads the partner's details from the launch extras, then builds
 * the toolbar, the input bar, the sticker panel, the invite banner and a hold-to-record
 * microphone. It places a ChatDetailFragment in the container, and that fragment owns the message
 * list. The fragment drives this screen through the public setters and getters here. In return the
 * activity hands it sticker picks, uploaded audio names, activity results and the option actions.
 * ChatRequest, StickerHelper, AudioHelper and NotificationCenter report back through the delegate
 * methods this class implements. Back, home and a REMOVE_ITEM notification all leave through
 * finishReturnData, which packs the latest message into the result Intent.
 */
package com.cysaro.android.content.activity.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;
import com.cysaro.android.content.helper.PopupOrRedirectHelper;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.activity.sms.SmsBasicActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.ActivityResultHelper;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.AudioHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.KeyboardUtil;
import com.cysaro.android.content.helper.StickerHelper;
import com.cysaro.android.content.helper.YesNoHelper;
import com.cysaro.android.content.module.Chat;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.content.module.Sticker;
import com.cysaro.android.content.module.StickerCategory;
import com.cysaro.android.content.module.UserRight;
import com.cysaro.android.framework.InAppNotification.InAppNotificationHelper;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.ChatRequest;

import et.android.library.connection.ETConnection;
import et.android.library.helper.Notification.NotificationCenter;
import et.android.library.helper.Pixel.AppPixel;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * Registers with the AudioHelper singleton in onCreate and unregisters in onDestroy, where it is
 * also removed as a NotificationCenter observer. Most view fields are filled once in onCreate and
 * then read by the public methods that the fragment calls.
 */
public class ChatDetailActivity extends AppCompatActivity implements
        ChatRequest.Delegate,
        StickerHelper.StickerHelperPurchaseResult,
        AudioHelper.AudioRecordDelegate,
        NotificationCenter.Notifiable {

    private RelativeLayout mRlTutorial ;
    /**
     * Request code used every time the member profile screen is opened. onActivityResult closes
     * this chat whenever any returned result is RESULT_OK with isReport set to true.
     */
    public static final int REQUEST_MEMBERPROFILE = 0x03;
    /**
     * Both audio codes are handled the same way in onRequestPermissionsResult. The second one is
     * passed to AudioHelper's permission-denied alert.
     */
    public static final int REQUEST_AUDIO_PERMISSION_CODE = 1;
    public static final int REQUEST_SETTING_PERMISSION_CODE = 2;

    /**
     * Non-null only while a recording started by a mic press is running. It is cleared on release
     * and on a left-slide cancel, so each recording is stopped and uploaded at most once.
     */
    private String newAudioFileName;

    private ChatDetailFragment chatDetailFragment;

    /**
     * Defaults apply when an extra is absent. mMemberKey is later parsed with Integer.parseInt, so
     * it must hold a numeric string. Its "-1" default makes onCreate skip the request, profile and
     * super-message wiring.
     */
    private String mRandomKey = "";
    private String mMemberKey = "-1";
    private String mMemberPhoto = "";
    private String mMemberName = "";
    private String mMemberAge = "-1";
    private String mMemberLocation = "";
    private String mMemberIndustry = "";
    private String mComeFrom = "";
    private String mTemplateMsg = "";

    /**
     * Read only once in onCreate, right after the header is set up. Changing it later does not
     * touch the camera or send buttons here.
     */
    public boolean mDisablePhotoUpload = false;

    private TextView tvRemoveMsg;
    private TextView tvNotSuitable;
    private TextView tvReportUser;

    private ImageView ivSticker;
    private ImageView ivKeyboard;
    private FrameLayout fragmentContainer;
    private RelativeLayout rlInput;
    private EditText etChatInput;
    private ImageView ivSuperMessage;
    private ImageView ivChatBtn;
    private ImageView ivCameraBtn;
    private ImageView ivMic;

    private LinearLayout progress_layout;
    private TextView mTvInvite;
    private TextView mTvBtnInvite;
    private RelativeLayout mRyInviteMain;
    private RelativeLayout bgInviteBtn;
    private MaterialCardView cvbtnInvite;
    private RelativeLayout tipsLayout;
    private ImageView ivTipsIcon;
    private TextView tvTips;

    private ImageView ivInviteBG;
    private RelativeLayout btn_invite;
    private ImageView profilePicImage;

    private RelativeLayout layoutSticker;
    private LinearLayout layoutStickerCategoryLine;
    private RecyclerView scrollviewStickerCategory;
    private RecyclerView scrollviewStickerContent;
    /**
     * stickerCategoryAdapter stays null until initStickerView finds at least one usable category,
     * and a non-null value means the panel is already built. selectedStickerCategory is the only
     * category whose isSelected flag this class sets to true.
     */
    StickerCategoryAdapter stickerCategoryAdapter;
    StickerContentAdapter stickerContentAdapter;
    StickerCategory selectedStickerCategory;
    GridLayoutManager mGridLayoutManager;

    private TextView tvCountDown;

    private LinearLayout rlOptions;

    private Member member;

    private TextView mtxTutorial;
    private Button btnShowTutorial;
    private RelativeLayout rlBtnShowTutorial;

    /**
     * X position where the finger went down on the mic. A later move or release more than _40sdp
     * to the left of it cancels the recording.
     */
    private float touchDownX;

    private RelativeLayout rlInputBox;
    private RelativeLayout rlRecording;
    private RelativeLayout ryVoicemask;

    private MaterialCardView mCyInviteMain;

    private ChatRequest chatRequest;

    /**
     * Kept so that a denial alert that is still open is dismissed before a new one is shown.
     */
    private AppAlertView audioPermissionAlert;

    @Override
    protected void onDestroy() {
        // Unregisters from AudioHelper, which is a singleton that outlives this activity, so
        // recorder callbacks stop reaching a destroyed screen.
        super.onDestroy();
        AudioHelper.getInstance().removeAudioRecorderDelegate(this);
        NotificationCenter.singelton().removeObserver(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turns off the translucent status bar and draws a black one in its place.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black_color));

        // Registered before any recording can start, so every progress, finish and upload callback
        // from AudioHelper reaches this activity.
        AudioHelper.getInstance().addAudioRecorderDelegate(this);
        setContentView(R.layout.activity_chat_detail);

        new AudioHelper(this);
        Intent intent = getIntent();
        // randomKey and memberKey are copied whenever present. The other extras must also be
        // non-null, otherwise the empty-string or "-1" defaults remain.
        if(intent.hasExtra("randomKey")){
            mRandomKey = intent.getStringExtra("randomKey");
        }
        if(intent.hasExtra("memberKey")){
            mMemberKey = intent.getStringExtra("memberKey");
        }
        if(intent.hasExtra("memberPhoto") && intent.getStringExtra("memberPhoto") != null) {
            mMemberPhoto = intent.getStringExtra("memberPhoto");
        }
        if(intent.hasExtra("memberName") && intent.getStringExtra("memberName") != null) {
            mMemberName = intent.getStringExtra("memberName");
        }
        if(intent.hasExtra("memberAge") && intent.getStringExtra("memberAge") != null) {
            mMemberAge = intent.getStringExtra("memberAge");
        }
        if(intent.hasExtra("memberLocation") && intent.getStringExtra("memberLocation") != null){
            mMemberLocation = intent.getStringExtra("memberLocation");
        }
        if(intent.hasExtra("memberIndustry") && intent.getStringExtra("memberIndustry") != null){
            mMemberIndustry = intent.getStringExtra("memberIndustry");
        }
        if(intent.hasExtra("comefrom") && intent.getStringExtra("comefrom") != null){
            mComeFrom = intent.getStringExtra("comefrom");
        }
        if(intent.hasExtra("templateMsg") && intent.getStringExtra("templateMsg") != null){
            mTemplateMsg = intent.getStringExtra("templateMsg");
        }
        // At this point chatDetailFragment is still null because it is created at the end of
        // onCreate. This first call therefore only schedules a retry one second later.
        tryToAddKeyboardUtil();

        progress_layout = findViewById(R.id.progress_layout);
        mTvInvite = findViewById(R.id.tv_invite);
        mTvBtnInvite = findViewById(R.id.tvBtnInvite);
        mRyInviteMain = findViewById(R.id.ryInviteMain);
        bgInviteBtn = findViewById(R.id.bgInviteBtn);
        cvbtnInvite = findViewById(R.id.cvbtnInvite);

        fragmentContainer = findViewById(R.id.fragment_container);

        tipsLayout = findViewById(R.id.tips_layout);
        ivTipsIcon = findViewById(R.id.ivHeart);
        tvTips = findViewById(R.id.tvTips);

        ivSuperMessage = findViewById(R.id.ivSuperMessage);

        rlInput = findViewById(R.id.rlInput);
        etChatInput = findViewById(R.id.etChatInput);
        ivChatBtn = findViewById(R.id.ivChatBtn);
        ivCameraBtn = findViewById(R.id.ivCameraBtn);

        mRlTutorial = findViewById(R.id.rl_tutorial);
        mtxTutorial = findViewById(R.id.tvEvent_Sub);
        btnShowTutorial = findViewById(R.id.btnShowTutorial);
        rlBtnShowTutorial = findViewById(R.id.rlBtnShowTutorial);

        mCyInviteMain = findViewById(R.id.cy_invite_main);

        ivInviteBG = findViewById(R.id.ivInviteBG);

        // The outline shadow color setters exist from API 28, so the check uses a version greater
        // than 27.
        if (AppGlobal.sdkAndroidVersion > 27) {
            mCyInviteMain.setOutlineAmbientShadowColor(ContextCompat.getColor(this, R.color.shadow_default_color));
            mCyInviteMain.setOutlineSpotShadowColor(ContextCompat.getColor(this, R.color.colorTransparent));
        }
        // The stroke is half the _3sdp dimension, and the inner button background is inset by the
        // same amount so it sits inside the stroke. For example, 9 px gives strokeWidth 9, and
        // integer division gives viewPadding 4 for both the stroke and the margins.
        int strokeWidth = (int) getResources().getDimension(R.dimen._3sdp);
        int viewPadding = strokeWidth / 2;
        mCyInviteMain.setStrokeWidth(viewPadding);

        FrameLayout.LayoutParams bgInviteBtnLP = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        bgInviteBtnLP.setMargins(viewPadding, viewPadding, viewPadding, viewPadding);
        bgInviteBtn.setLayoutParams(bgInviteBtnLP);

        RelativeLayout.LayoutParams layoutInternalParams = (RelativeLayout.LayoutParams) ivInviteBG.getLayoutParams();
        ivInviteBG.setPadding(viewPadding, viewPadding, viewPadding, viewPadding);

        ivSticker = findViewById(R.id.ivSticker);
        // Closes the soft keyboard before opening the sticker panel, so the two never show at
        // once.
        ivSticker.setOnClickListener(view -> {
            showKeyboard(false);
            showStickerView(true);
        });
        ivKeyboard = findViewById(R.id.ivKeyboard);
        ivKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKeyboard(true);
            }
        });
        // Both icons stay hidden until the fragment calls setShowStickerIcon(true).
        ivSticker.setVisibility(View.GONE);
        ivKeyboard.setVisibility(View.GONE);

        layoutSticker = findViewById(R.id.layout_sticker);
        layoutStickerCategoryLine = findViewById(R.id.layout_sticker_category_line);
        scrollviewStickerCategory = findViewById(R.id.scrollview_sticker_category);
        scrollviewStickerContent = findViewById(R.id.scrollview_sticker_content);

        rlOptions = findViewById(R.id.llOption);
        tvRemoveMsg = findViewById(R.id.tvRemoveMsg);
        // These three option actions are delegated to the fragment. It exists by the time a click
        // arrives because it is created at the end of onCreate.
        tvRemoveMsg.setOnClickListener(view -> {
            chatDetailFragment.deleteUser();
        });
        tvNotSuitable = findViewById(R.id.tvNotSuitable);
        tvNotSuitable.setOnClickListener(view -> {
            chatDetailFragment.notSuitable();
        });
        tvReportUser = findViewById(R.id.tvReportMsg);
        tvReportUser.setOnClickListener(view -> {
            chatDetailFragment.reportUser();
        });

        ivMic = findViewById(R.id.ivMic);
        tvCountDown = findViewById(R.id.tvCountDown);
        rlInputBox = findViewById(R.id.rlInputBox);
        rlRecording = findViewById(R.id.rlRecording);
        ryVoicemask = findViewById(R.id.ry_voicemask);
        // The dark mask is shown only while a finger is held on the mic.
        ryVoicemask.setVisibility(View.GONE);

        // A press-and-hold gesture drives recording. Down starts a recording, a move past the left
        // threshold cancels it, and release stops it and uploads it if it is long enough. Every
        // branch returns true so the mic consumes the whole gesture.
        ivMic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        touchDownX = motionEvent.getX();
                        ryVoicemask.setVisibility(View.VISIBLE);
                        // The upload-audio right read from YesNoHelper decides what a press does.
                        // redirectActionType 3 opens the SMS verification screen, 1 opens the
                        // payment plan popup, and any other value tries to record. In the redirect
                        // cases newAudioFileName stays null, so release only restores the views.
                        UserRight.FeatureRight uploadAudioRight = YesNoHelper.getSharedHelper(ChatDetailActivity.this).mUserRight.uploadAudioRight;
                        if (uploadAudioRight.redirectActionType == 3) {
                            intentToSMS(uploadAudioRight.countryCodeList, uploadAudioRight.userCountry, uploadAudioRight.content, uploadAudioRight.smsProvider, uploadAudioRight.icon, uploadAudioRight.showHaveCodeBtn);
                        }else if (uploadAudioRight.redirectActionType == 1){
                            Intent intent = new Intent(view.getContext(), PaymentPlanActivity.class);
                            intent.putExtra("isPopup",true);
                            intent.putExtra("comeFrom", 21);
                            startActivity(intent);
                            AnimationHelper.intentDialogAnimation(view.getContext());
                        } else {
                            // Without the recorder permission, a request is made with
                            // REQUEST_AUDIO_PERMISSION_CODE and nothing is recorded. The user has
                            // to press again after granting it.
                            if(AudioHelper.getInstance().hasRecorderPermission(ChatDetailActivity.this)) {

                                // Swaps the input row for the recording row and hides the send and
                                // camera buttons while recording runs.
                                ivMic.setImageDrawable(getResources().getDrawable(R.drawable.ic_mic_recording));
                                rlInputBox.setVisibility(View.INVISIBLE);
                                ivChatBtn.setVisibility(View.GONE);
                                ivCameraBtn.setVisibility(View.GONE);
                                tvCountDown.setVisibility(View.VISIBLE);
                                rlRecording.setVisibility(View.VISIBLE);
                                // Shows 00:00 before recording starts. After that, AudioHelper
                                // advances the counter through didAudioRecorderInProgress.
                                updateRecordingText(0);
                                newAudioFileName = AudioHelper.getInstance().startRecoding(ChatDetailActivity.this);
                            } else {
                                AudioHelper.getInstance().requestRecorderPermission(ChatDetailActivity.this, REQUEST_AUDIO_PERMISSION_CODE);
                            }
                        }
                        Log.e("ChungTest", "newAudioFileName01:" + newAudioFileName);
                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        ryVoicemask.setVisibility(View.GONE);
                        Log.e("ChungTest", "newAudioFileName03:" + newAudioFileName);
                        ivMic.setImageDrawable(getResources().getDrawable(R.drawable.ic_mic_record));
                        // A positive delta means the finger ended to the left of where it went
                        // down.
                        float delta = touchDownX - motionEvent.getX();
                        ivCameraBtn.setVisibility(View.VISIBLE);
                        ivChatBtn.setVisibility(View.VISIBLE);
                        rlInputBox.setVisibility(View.VISIBLE);
                        tvCountDown.setVisibility(View.INVISIBLE);
                        rlRecording.setVisibility(View.GONE);
                        // Null here means recording never started, or it was already cancelled and
                        // stopped during ACTION_MOVE.
                        if (newAudioFileName != null) {
                            AudioHelper.getInstance().stopRecording();

                            // A clip is dropped if AudioHelper reports a duration under 1000, or
                            // if the finger ended more than _40sdp to the left. For example, a
                            // duration of 700 is discarded, while 2500 with a 10 px slide is
                            // uploaded. Upload success arrives later in didAudioUploadFinished.
                            if(AudioHelper.getInstance().getAudioFileDuration(ChatDetailActivity.this, newAudioFileName) < 1000 || delta > getResources().getDimension(R.dimen._40sdp)) {
                                newAudioFileName = null;
                            } else {
                                AudioHelper.getInstance().uploadAudio(ChatDetailActivity.this, newAudioFileName);
                                newAudioFileName = null;
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        Log.e("ChungTest", "newAudioFileName02:" + newAudioFileName);
                        // Uses the same left-slide threshold as release, but cancels as soon as it
                        // is crossed. Clearing newAudioFileName here keeps later move events and
                        // the final release from stopping or uploading again.
                        float delta2 = touchDownX - motionEvent.getX();
                        if (delta2 > getResources().getDimension(R.dimen._40sdp)) {
                            if (newAudioFileName != null) {
                                newAudioFileName = null;
                                AudioHelper.getInstance().stopRecording();
                                ryVoicemask.setVisibility(View.GONE);
                            }
                            ivMic.setImageDrawable(getResources().getDrawable(R.drawable.ic_mic_record));
                            rlInputBox.setVisibility(View.VISIBLE);
                            ivChatBtn.setVisibility(View.VISIBLE);
                            ivCameraBtn.setVisibility(View.VISIBLE);
                            tvCountDown.setVisibility(View.INVISIBLE);
                            rlRecording.setVisibility(View.GONE);
                        }
                        return true;
                }
                return true;
            }
        });

        // The header Member is built only from the launch extras. Location and industry are not
        // copied into it.
        member = new Member();
        member.mPkey = mMemberKey;
        member.mPhoto = mMemberPhoto;
        member.mName = mMemberName;
        member.mAge = mMemberAge;
        setMemberInfo(member);

        if(mDisablePhotoUpload) {
            ivCameraBtn.setVisibility(View.GONE);
            ivChatBtn.setVisibility(View.VISIBLE);
            ivChatBtn.setAlpha(1.0f);
        }

        etChatInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showKeyboard(true);
                    showStickerView(false);
                }
            }
        });
        // Hides the mic while the field has any text and shows it again once the field is empty,
        // so typing and recording are not offered together.
        etChatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ( s.length() > 0 ) {
                    ivMic.setVisibility(View.GONE);
                } else {
                    ivMic.setVisibility(View.VISIBLE);
                }
            }
        });

        // Only a real partner key, meaning not "0" and not negative, gets the request object,
        // profile links and super-message toggle. A non-numeric key would make Integer.parseInt
        // throw here.
        if (!mMemberKey.equals("0") && Integer.parseInt(mMemberKey) >= 0){
            if (! TextUtils.isEmpty(mTemplateMsg)) {
                etChatInput.setText(mTemplateMsg);
                // Waits 100 ms before focusing the prefilled template text and raising the
                // keyboard.
                etChatInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etChatInput.requestFocus();
                        GeneralHelper.showKeyboard(ChatDetailActivity.this);
                    }
                },100);
            }
            chatRequest = new ChatRequest(this);
            chatRequest.mDelegate = this;
            if (mMemberLocation != null && ! mMemberLocation.isEmpty() && ! mMemberLocation.equals("null")) {

            }
            if (mMemberIndustry != null && ! mMemberIndustry.isEmpty() && ! mMemberIndustry.equals("null")) {

            }

            // The title and the avatar open the same profile screen with the same extras.
            // setTempMemberData hands over the header Member before the screen starts.
            findViewById(R.id.my_toolbar_title).setOnClickListener(view -> {
                MemberProfileActivity.setTempMemberData(member);
                Intent profileIntent = new Intent(getApplicationContext(), MemberProfileActivity.class);
                profileIntent.putExtra("randomKey", mRandomKey);
                profileIntent.putExtra("userKey", mMemberKey);
                profileIntent.putExtra("comeFrom", ChatDetailActivity.class.getSimpleName());
                startActivityForResult(profileIntent, REQUEST_MEMBERPROFILE);
            });

            // profilePicImage was assigned in setMemberInfo, which ran above, so it is set when
            // this listener is attached.
            profilePicImage.setOnClickListener(view -> {
                MemberProfileActivity.setTempMemberData(member);
                Intent profileIntent = new Intent(getApplicationContext(), MemberProfileActivity.class);
                profileIntent.putExtra("randomKey", mRandomKey);
                profileIntent.putExtra("userKey", mMemberKey);
                profileIntent.putExtra("comeFrom", ChatDetailActivity.class.getSimpleName());
                startActivityForResult(profileIntent, REQUEST_MEMBERPROFILE);
            });

            // isRequestUseSuperMsg blocks repeat taps while an activation request is pending.
            // Switching off is handled locally. Switching on asks the server: success arrives in
            // didChatReqeust_UseSuperMsg, and a failure clears the flag in didChatRequest_Error.
            ivSuperMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (isRequestUseSuperMsg) {
                        return;
                    }

                    if (chatDetailFragment.mIsUseSuperMsg) {
                        useSuperMsg(false, true);
                    }else{
                        isRequestUseSuperMsg = true;
                        chatRequest.useSuperMsg();
                    }
                }
            });
        }

        // The fragment is created after every view is bound, so its callbacks into the getters and
        // setters find them ready. commit() runs asynchronously, which is why tryToAddKeyboardUtil
        // polls isAdded instead of assuming the fragment is attached.
        chatDetailFragment = new ChatDetailFragment();
        chatDetailFragment.mComeFrom = mComeFrom;

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, chatDetailFragment).commit();

    }

    /**
     * Currently just shows the audio settings alert.
     */
    private void requestPermission() {
        showAppPermissionSettings();
    }

    /**
     * Camera rationale alert. Its second button asks for CAMERA again with code 1000, and the
     * answer returns to onRequestPermissionsResult. Confirm and close only dismiss the alert.
     */
    private void showRequestPermissionRationale() {
        AppAlertView requestPermissionAlert = new AppAlertView(this);
        requestPermissionAlert.setTitle(R.string.Activity_Msg_Alert_Title);
        requestPermissionAlert.addMessage(R.string.permission_camera_info);
        requestPermissionAlert.addButton(R.string.general_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        requestPermissionAlert.addButton(R.string.permission_settings, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions(new String[] { Manifest.permission.CAMERA }, 1000);
            }
        });
        requestPermissionAlert.setCanFocusable(false);
        requestPermissionAlert.addCloseButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        requestPermissionAlert.show(this);
    }

    /**
     * Shown when the camera was denied and the system will no longer ask. The settings button
     * opens this app's details page, and FLAG_ACTIVITY_NO_HISTORY keeps that page out of the back
     * stack.
     */
    private void showAppPermissionSettingsWithCamera() {
        AppAlertView permissionSettingAlert = new AppAlertView(this);
        permissionSettingAlert.setTitle(R.string.Activity_Msg_Alert_Title);
        permissionSettingAlert.addMessage(R.string.permission_camera_force);
        permissionSettingAlert.addButton(R.string.general_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        permissionSettingAlert.addButton(R.string.permission_settings, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go to app detail setting
                Uri packageUri = Uri.fromParts("package", getPackageName(), null);
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.setData(packageUri);
                startActivityForResult(intent, 1000);
            }
        });
        permissionSettingAlert.addCloseButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        permissionSettingAlert.show(this);
    }

    /**
     * Audio counterpart of the camera settings alert. Confirm and close both finish this activity,
     * so the only way to stay is through the settings page, opened with request code 1.
     */
    private void showAppPermissionSettings() {
        AppAlertView permissionSettingAlert = new AppAlertView(this);
        permissionSettingAlert.setTitle(R.string.Activity_Msg_Alert_Title);
        permissionSettingAlert.addMessage(R.string.permission_audio_force);
        permissionSettingAlert.addButton(R.string.general_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        permissionSettingAlert.addButton(R.string.permission_settings, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go to app detail setting
                Uri packageUri = Uri.fromParts("package", getPackageName(), null);
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.setData(packageUri);
                startActivityForResult(intent, 1);
            }
        });
        permissionSettingAlert.addCloseButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        permissionSettingAlert.show(this);
    }

    /**
     * Formats seconds as two-digit minutes and seconds, so 75 shows as 01:15. Locale.US keeps the
     * digits ASCII whatever the device language is.
     */
    private void updateRecordingText(int recordingSeconds) {
        String recordingSecondsText = String.format(Locale.US, "%02d", recordingSeconds / 60);
        recordingSecondsText += ":";
        recordingSecondsText += String.format(Locale.US, "%02d", recordingSeconds % 60);

        tvCountDown.setText(recordingSecondsText);
    }

    /**
     * These three setters let the fragment decide which actions appear in the options panel.
     */
    public void setTvRemoveMsg(boolean showRemoveOwnMsg) {
        if (showRemoveOwnMsg) {
            tvRemoveMsg.setVisibility(View.VISIBLE);
        }else{
            tvRemoveMsg.setVisibility(View.GONE);
        }
    }

    public void setTvNotSuitable(boolean showNotSuitBtn) {
        if (showNotSuitBtn) {
            tvNotSuitable.setVisibility(View.VISIBLE);
        }else{
            tvNotSuitable.setVisibility(View.GONE);
        }
    }

    public void setTvReportMsg(boolean showOtherOptions) {
        if (showOtherOptions) {
            tvReportUser.setVisibility(View.VISIBLE);
        }else{
            tvReportUser.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the panel visible before animating so the 333 ms fade-in can be seen.
     */
    public void showOptions(boolean show) {

        rlOptions.setVisibility(View.VISIBLE);
        if(show) {
            rlOptions.animate().alpha(1).setDuration(333).start();
        } else {
            rlOptions.animate().alpha(0).setDuration(333).start();
            rlOptions.setVisibility(View.GONE);
        }
    }

    /**
     * Polls once a second until the fragment is added, then attaches KeyboardUtil to its message
     * list. Once attachment succeeds, no further retries are scheduled.
     */
    public void tryToAddKeyboardUtil() {
        if(chatDetailFragment != null && chatDetailFragment.isAdded()) {
            KeyboardUtil keyboardUtil = new KeyboardUtil();
            keyboardUtil.add(chatDetailFragment.recyclerView, new KeyboardUtil.CallBack() {
                @Override
                public void onHeightChange(int height) {
                    // When the keyboard grows, the list scrolls up by its height so the newest
                    // messages stay visible. When it shrinks, the list scrolls only if it is not
                    // already at the bottom. For example, with height 600, offset 1000 and range
                    // 1400, 1600 is not below 1400, so nothing moves.
                    if (height > 0) {
                        chatDetailFragment.recyclerView.scrollBy(0, height);
                    } else if (chatDetailFragment.recyclerView.getHeight() + chatDetailFragment.recyclerView.computeVerticalScrollOffset() < chatDetailFragment.recyclerView.computeVerticalScrollRange()) {
                        chatDetailFragment.recyclerView.scrollBy(0, height);
                    }
                }

                @Override
                public void init() {

                }
            });
        } else {
            // Called from the main thread here, so the Handler posts the retry back onto the main
            // looper.
            new Handler().postDelayed(this::tryToAddKeyboardUtil, 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppPixel.setScreenName(this, "ChatDetailActivity");
        // Suppresses in-app notifications for this partner while the chat is in the foreground.
        // onPause lifts the suppression.
        InAppNotificationHelper.setIgnorePkey(mMemberKey);
        if(findViewById(R.id.chatMsgMain) != null) {
            findViewById(R.id.chatMsgMain).requestFocus();
        }
    }

    public void onPause() {
        super.onPause();
        InAppNotificationHelper.removeIgnorePkey(mMemberKey);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar back arrow returns the same result data as the system back press.
        if (itemId == android.R.id.home) {
            finishReturnData();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setShowSuperMsg(boolean showSendSuperMsgBtn) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result that is RESULT_OK with isReport true closes the chat. The result is
        // still forwarded to the fragment afterwards so it can handle its own request codes.
        if(resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("isReport") && data.getBooleanExtra("isReport",false)) {
                finish();
            }
        }
        if (chatDetailFragment != null) {
            chatDetailFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setTutorial(String tutorial) {
        // Strips <br> tags before parsing the HTML, and keeps CSS colors from the markup.
        mtxTutorial.setText(Html.fromHtml(tutorial.replaceAll("<br>", ""), Html.FROM_HTML_OPTION_USE_CSS_COLORS));
        if (AppGlobal.sdkAndroidVersion > 27) {
            rlBtnShowTutorial.setOutlineAmbientShadowColor(ContextCompat.getColor(this, R.color.understand_btn_start));
            rlBtnShowTutorial.setOutlineSpotShadowColor(ContextCompat.getColor(this, R.color.colorTransparent));
        }
        // The overlay appears only while the "isChat" flag in the "MyApp" preferences is still
        // true (its default) and the text is non-empty. Pressing the button stores false, so the
        // tutorial is not shown again in any chat.
        final SharedPreferences isChat = getSharedPreferences("MyApp", MODE_PRIVATE);
        if (isChat != null && isChat.getBoolean("isChat", true) && tutorial.length() > 0) {
            mRlTutorial.setVisibility(View.VISIBLE);
            // An empty click listener makes the overlay clickable, so it consumes taps instead of
            // letting them reach the chat underneath.
            mRlTutorial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            btnShowTutorial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRlTutorial.setVisibility(View.GONE);

                    SharedPreferences.Editor editor = isChat.edit();
                    editor.putBoolean("isChat", false);
                    editor.apply();
                }
            });
        }
    }

    /**
     * Can be called again to refresh the header. The photo is reloaded only when its URL differs,
     * compared without regard to case, from the last one loaded. An empty photo loads an empty
     * path, so Glide shows the placeholder avatar.
     */
    public void setMemberInfo(Member member){
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView my_toolbar_title_ChatDetail = findViewById(R.id.my_toolbar_title);
        my_toolbar_title_ChatDetail.setText(member.getFormattedNameAndAge(this, true));
        my_toolbar_title_ChatDetail.setSelected(true);

        profilePicImage = findViewById(R.id.profilePicImage);
        if (member.mPhoto == null || member.mPhoto.length() == 0) {
            // Empty icon
            Glide
                    .with(this)
                    .load("")
                    .circleCrop()
                    .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                    .error(GeneralHelper.getEmptyCircleProfileResInv())
                    .into(profilePicImage);
        } else {
            if(!loadedMemberPhoto.equalsIgnoreCase(member.mPhoto)) {
                // Has Photo Icon
                Glide
                        .with(this)
                        .load(member.mPhoto)
                        .circleCrop()
                        .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                        .error(GeneralHelper.getEmptyCircleProfileResInv())
                        .into(profilePicImage);
                loadedMemberPhoto = member.mPhoto;
            }
        }

        // Re-installs the toolbar as the action bar on each call, with the back indicator and no
        // built-in title, because the custom title view shows the name.
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        actionbar.setHomeAsUpIndicator(R.drawable.ic_action_back_space);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowTitleEnabled(false);

    }

    /**
     * The last photo URL handed to Glide. It starts empty so the first non-empty photo always
     * loads.
     */
    private String loadedMemberPhoto = "";

    /**
     * Applies the same guard as onCreate, except that the "0" check reads member.mPkey.
     * Integer.parseInt requires mMemberKey to be numeric.
     */
    public void memberPhotoClick(){
        if(member.mPkey.equals("0") || Integer.parseInt(mMemberKey) < 0)
            return;

        MemberProfileActivity.setTempMemberData(member);
        Intent intent = new Intent(this, MemberProfileActivity.class);
        intent.putExtra("randomKey", mRandomKey);
        intent.putExtra("userKey", mMemberKey);
        intent.putExtra("comeFrom", ChatDetailActivity.class.getSimpleName());
        ChatDetailActivity.this.startActivityForResult(intent, REQUEST_MEMBERPROFILE);
    }

    /**
     * Opens the SMS verification screen, passing the redirect data from the feature right along
     * with the function name "VerifyPhone".
     */
    private void intentToSMS(ArrayList<PhoneCountryCode> phoneCountryCodeArrayList, String userCoutry, String desc, String smsProvider, String iconURL, boolean showHaveCodeBtn) {
        Intent intent = new Intent(this, SmsBasicActivity.class);
        intent.putParcelableArrayListExtra("countryCodeArrayList", phoneCountryCodeArrayList);
        intent.putExtra("userCountry", userCoutry);
        intent.putExtra("desc", desc);
        intent.putExtra("iconURLL", iconURL);
        intent.putExtra("function", "VerifyPhone");
        intent.putExtra("provider", smsProvider);
        intent.putExtra("showHaveCodeBtn", showHaveCodeBtn);
        startActivity(intent);
    }

    /**
     * Starts from the fragment's returnIntent when it has one. If that intent already carries an
     * "action", it is returned unchanged. Otherwise a latest-message summary is added so the
     * caller can update its list, and isBlocked is always included.
     */
    public void finishReturnData() {
        Chat latestMessage = chatDetailFragment.GetLatestMsgDetails();

        Intent returnIntent = new Intent();
        if(chatDetailFragment.returnIntent != null)
            returnIntent = chatDetailFragment.returnIntent;

        // keep the action already set by the fragment, if any
        if (! returnIntent.hasExtra("action")) {
            if (latestMessage != null) {
                returnIntent.putExtra("memberKey", mMemberKey);
                returnIntent.putExtra("action", "UpdateMemberListLatestMsg");
                returnIntent.putExtra("latestType", latestMessage.mType);
                returnIntent.putExtra("latestMessageHide", latestMessage.mIsHide);

                returnIntent.putExtra("sendingState", latestMessage.mSendingState);
                returnIntent.putExtra("sendingProgress", latestMessage.mSendingProgress);
                returnIntent.putExtra("msgAdded", chatDetailFragment.hasAddedNewMsg);

                // Image messages return a localized placeholder text. Audio messages return their
                // duration as mm:ss, and mAudioDuration must parse as an integer. Other types
                // return the raw text.
                if (! latestMessage.mIsHide) {
                    if (latestMessage.mType.equalsIgnoreCase("image")) {
                        returnIntent.putExtra("latestMessage", getString(R.string.chat_return_member_photo_msg));
                    } else if(latestMessage.mType.equalsIgnoreCase("audio")) {
                        // For example, an mAudioDuration of "125" becomes "02:05".
                        returnIntent.putExtra("latestMessage", convertTime(Integer.parseInt(latestMessage.mAudioDuration)));
                    } else {
                        returnIntent.putExtra("latestMessage", latestMessage.mMessage);
                    }
                }else{
                    if (! latestMessage.mIsHide) {
                        returnIntent.putExtra("latestMessage", latestMessage.mMessage);
                    }
                }
                returnIntent.putExtra("msgDateTimeText", latestMessage.mDate);
                returnIntent.putExtra("msgTimeText", latestMessage.msgTimeText);
                returnIntent.putExtra("isBlocked", chatDetailFragment.isBlocked());
            }else{
                returnIntent.putExtra("isBlocked", chatDetailFragment.isBlocked());
            }
        }

        setResult(RESULT_OK, returnIntent);
        finish();

    }

    /**
     * Minutes wrap at 60 and hours are dropped, so 3725 seconds becomes "02:05". It formats with
     * the default locale.
     */
    private static String convertTime(long time){
        return String.format("%02d:%02d",
                time / 60 % 60, time % 60 );
    }

    /**
     * These getters let the fragment reach the tips area, the input field, the buttons and the
     * avatar that this activity owns.
     */
    public RelativeLayout getTipsLayout() {
        return tipsLayout;
    }

    public ImageView getIvTipsIcon() {
        return ivTipsIcon;
    }

    public TextView getTvTips() {
        return tvTips;
    }

    public EditText getEtChatInput() {
        return etChatInput;
    }

    public ImageView getIvChatBtn() {
        return ivChatBtn;
    }

    public ImageView getIvCameraBtn() {
        return ivCameraBtn;
    }

    public RelativeLayout getChatInputContainer() {
        return rlInput;
    }

    public boolean isShowStickerIcon() {
        return isShowStickerIcon;
    }

    /**
     * Stores the flag that showKeyboardIcon reads. Enabling it shows the sticker icon and hides
     * the keyboard icon.
     */
    public void setShowStickerIcon(boolean showStickerIcon) {
        isShowStickerIcon = showStickerIcon;
        if (showStickerIcon) {
            ivSticker.setVisibility(View.VISIBLE);
            ivKeyboard.setVisibility(View.GONE);
        } else {
            ivSticker.setVisibility(View.GONE);
        }
    }

    public ImageView getProfilePicImage() {
        return profilePicImage;
    }

    @Override
    public void onBackPressed() {
        // With the sticker panel open, back only closes the panel. A second back leaves the chat
        // with result data.
        if (layoutSticker.getVisibility() == View.VISIBLE) {
            showStickerView(false);
        } else {
            finishReturnData();
        }
    }

    @Override
    public void didChatReqeust_UseSuperMsg(ChatRequest req, String success) {
        showProgress(false);
        isRequestUseSuperMsg = false;
        useSuperMsg(true, true);
    }

    /**
     * The alert text comes from the fragment's activate or deactivate string. No alert is shown
     * when that text is empty or showAlert is false, but the fragment's state is updated in every
     * case.
     */
    public void useSuperMsg(boolean isUseSuperMsg, boolean showAlert) {
        String message;
        if (isUseSuperMsg) {
            message = chatDetailFragment.mSuperMsgAlert_activate;
        }else{
            message = chatDetailFragment.mSuperMsgAlert_deactivate;
        }
        if (message != null && ! message.isEmpty()) {
            if (showAlert) {
                AppAlertView alertView = new AppAlertView(this);
                alertView.setTitle(getResources().getString(R.string.Activity_Msg_Alert_Title));
                alertView.addMessage(message);
                alertView.addButton(getResources().getString(R.string.general_confirm), null);
                alertView.showV2(this);
            }
        }
        chatDetailFragment.setUseSuperMsg(isUseSuperMsg);
    }

    @Override
    public void didChatRequest_AddAudioFinished(String originLocalFileName, String newLocalFileName, String errorMsg) {

    }

    @Override
    public void didChatRequest_Error(ChatRequest req, ETConnection connection, int requestType, String msgString, int redirectActionType, int showPopupType, ETConnection.ConnectionErrorType errorType, int statusCode, ArrayList<PhoneCountryCode> phoneCountryCodeArrayList, String userCountry, String desc, String smsProvider, Map<String, Object> otherData, String iconURL, boolean showHaveCodeBtn) {
        showProgress(false);
        if (requestType == ChatRequest.ChatRequestType_UseSuperMsg) {
            isRequestUseSuperMsg = false;
        }

        boolean isForceReLogin = GeneralHelper.isForceReLogin(this, errorType, statusCode);
        if (isForceReLogin) {
            return;
        }

        if (PopupOrRedirectHelper.show(this,redirectActionType, showPopupType, otherData, new ActivityResultHelper.Callback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (requestCode == 101 && resultCode == RESULT_OK) {
                    useSuperMsg(true, true);
                }
            }
        })) {
            return;
        }

        String message = AppGlobal.showErrorMeesageWithType(this, msgString, errorType, this, req, requestType, statusCode);

        AppGlobal.showAlertConfirmOnly(this, message, null);
    }

    boolean isShowStickerIcon = false;
    boolean isRequestUseSuperMsg = false;

    boolean isCanUseSuperMessage = false;

    /**
     * The title text depends on the signed-in member's gender. In the invited state the card is
     * made inert, with no click, focus or ripple. Otherwise a tap shows the spinner and asks the
     * fragment to send the invitation.
     */
    public void setShowInviteBanner(boolean showInviteDatingBanner, boolean isInvited) {
        if (showInviteDatingBanner) {
            if (AppGlobal.mMember().isMale()) {
                mTvInvite.setText(getResources().getString(R.string.chat_invite_title_male));
            } else {
                mTvInvite.setText(getResources().getString(R.string.chat_invite_title_female));
            }

            if (isInvited) {
                cvbtnInvite.setCardBackgroundColor(getResources().getColor(R.color.outter_bg_chat_invited));
                cvbtnInvite.setClickable(false);
                cvbtnInvite.setFocusable(false);
                cvbtnInvite.setOnClickListener(null);
                cvbtnInvite.setRippleColor(ColorStateList.valueOf(0));
                mTvBtnInvite.setText(getResources().getString(R.string.chat_invited_button));
                bgInviteBtn.setBackground(getResources().getDrawable(R.drawable.bg_chat_invited_btn));
            } else {
                cvbtnInvite.setCardBackgroundColor(getResources().getColor(R.color.outter_bg_chat_invite));
                mTvBtnInvite.setText(getResources().getString(R.string.chat_invite_button));
                bgInviteBtn.setBackground(getResources().getDrawable(R.drawable.bg_chat_invite_btn));
                cvbtnInvite.setClickable(true);
                cvbtnInvite.setFocusable(true);
                cvbtnInvite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgress(true);
                        chatDetailFragment.inviteDating();
                    }
                });
            }
            mRyInviteMain.setVisibility(View.VISIBLE);

        } else {
            mRyInviteMain.setVisibility(View.GONE);
        }
    }

    public void showProgress(boolean show) {
        if (show) {
            progress_layout.setVisibility(View.VISIBLE);
        }else{
            progress_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the category strip only once and returns true while the adapter exists. Categories
     * with no stickers, or with no category object, are skipped. If none remain it returns false
     * and leaves the adapter null, so a later call tries again. The first category is selected
     * when none is selected yet.
     */
    public boolean initStickerView() {
        if (stickerCategoryAdapter != null) {
            return true;
        }

        ArrayList<StickerCategory> arrayStickerCategory = new ArrayList<StickerCategory>();

        ArrayList<String> allCategorySeq = StickerHelper.sharedHelper(this).getCategorySeq();
        if (allCategorySeq == null || allCategorySeq.size() == 0) {
            return false;
        }
        for (String categoryKey: allCategorySeq) {
            ArrayList<String> stickerSeq = StickerHelper.sharedHelper(this).getStickerSeq(categoryKey);
            if (stickerSeq == null || stickerSeq.size() <= 0) {
                continue;
            }
            StickerCategory stickerCategory = StickerHelper.sharedHelper(this).getCategoryWithKey(categoryKey);
            if (stickerCategory == null) {
                continue;
            }
            arrayStickerCategory.add(stickerCategory);
        }
        if (arrayStickerCategory.size() == 0) {
            return false;
        }
        stickerCategoryAdapter = new StickerCategoryAdapter(arrayStickerCategory);
        stickerCategoryAdapter.setOnItemClickListener((view, aStickerCategory) -> {
            selectCategory(aStickerCategory);
        });
        scrollviewStickerCategory.setAdapter(stickerCategoryAdapter);
        if (selectedStickerCategory == null) {
            selectCategory(arrayStickerCategory.get(0));
        }
        return true;
    }

    /**
     * Moves the selection flag to the new category, refreshes the strip, and rebuilds the
     * four-column grid from that category's sticker sequence with a new adapter. An empty sequence
     * leaves the previous grid in place.
     */
    public void selectCategory(StickerCategory stickerCategory) {
        if (selectedStickerCategory != null) {
            selectedStickerCategory.isSelected = false;
        }
        selectedStickerCategory = stickerCategory;
        selectedStickerCategory.isSelected = true;
        stickerCategoryAdapter.notifyDataSetChanged();

        if (selectedStickerCategory == null) {
            return;
        }
        ArrayList<Sticker> arrayStickers = new ArrayList<Sticker>();

        ArrayList<String> stickerSeq = StickerHelper.sharedHelper(this).getStickerSeq(selectedStickerCategory.pkey);
        if (stickerSeq == null || stickerSeq.size() == 0) {
            return;
        }
        for (String stickerKey: stickerSeq) {
            Sticker sticker = StickerHelper.sharedHelper(this).getStickerWithKey(stickerKey);
            arrayStickers.add(sticker);
        }
        stickerContentAdapter = new StickerContentAdapter(arrayStickers);
        stickerContentAdapter.setOnItemClickListener((view, sticker) -> {
            // Checked at tap time against the current selection. That selection is always this
            // grid's category, because the grid is rebuilt on every selection. A category that
            // cannot be used starts a purchase, whose result arrives in
            // didStickerHelperPurchaseResult.
            boolean canUseCategory = StickerHelper.sharedHelper(this).canUseCategory(selectedStickerCategory.pkey);

            if (canUseCategory == false) {
                StickerHelper.sharedHelper(this).purchaseCategory(this, selectedStickerCategory.pkey, this);
                return;
            }
            // Closes the panel, then sends the sticker's image value as a "sticker" message
            // through the fragment.
            showStickerView(false);
            showKeyboardIcon(false);

            chatDetailFragment.sendMessage(sticker.image, "sticker");
        });

        mGridLayoutManager = new GridLayoutManager(this, 4);

        scrollviewStickerContent.setLayoutManager(mGridLayoutManager);
        scrollviewStickerContent.setAdapter(stickerContentAdapter);

    }

    @Override
    public void didStickerHelperPurchaseResult(boolean success, String message) {
        showProgress(false);
        if (message != null && message.length() > 0) {
            AppAlertView alertView = new AppAlertView(this);
            alertView.setTitle(getResources().getString(R.string.Activity_Msg_Alert_Title));
            alertView.addMessage(message);
            alertView.addButton(getResources().getString(R.string.general_confirm), null);
            alertView.show();
        }
        if (success) {
            selectCategory(selectedStickerCategory);
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration originConfiguration = resources.getConfiguration();
        if(originConfiguration.fontScale != 1.0f) {
            originConfiguration.fontScale = 1.0f;
            resources.updateConfiguration(originConfiguration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Showing focuses the input, raises the soft keyboard, hides the sticker panel and switches
     * the icon back to stickers. Hiding acts only when the input currently has focus.
     */
    public void showKeyboard(boolean show) {
        if (show) {
            etChatInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etChatInput, InputMethodManager.SHOW_IMPLICIT);
            layoutSticker.setVisibility(View.GONE);
            showKeyboardIcon(false);
        }else{
            if(etChatInput.isFocused()){
                etChatInput.clearFocus();
                AppGlobal.HiddenSoftKeyboard(this);
            }
        }
    }
    /**
     * true means the sticker panel is open, so the keyboard icon is shown in place of the sticker
     * icon. When stickers are disabled, both icons stay hidden whatever show is.
     */
    public void showKeyboardIcon(boolean show) {
        if (isShowStickerIcon) {
            ivSticker.setVisibility(show ? View.GONE : View.VISIBLE);
            ivKeyboard.setVisibility(show ? View.VISIBLE: View.GONE);
        } else {
            ivSticker.setVisibility(View.GONE);
            ivKeyboard.setVisibility(View.GONE);
        }
    }

    /**
     * Opening is refused while the fragment's mUploadPhotoRightStatus is -1, and a loading alert
     * is shown instead. The category strip follows StickerHelper.isShowCategory. The panel itself
     * appears 100 ms later on the main thread.
     */
    public void showStickerView(Boolean show) {
        if (show) {
            if (chatDetailFragment != null && chatDetailFragment.isAdded()) {
                if (chatDetailFragment.mUploadPhotoRightStatus == -1) {
                    AppAlertView alertView = new AppAlertView(this);
                    alertView.setTitle(getResources().getString(R.string.Activity_Msg_Alert_Title));
                    alertView.addMessage(R.string.sticker_info_loading);
                    alertView.addButton(getResources().getString(R.string.general_confirm), null);
                    alertView.showV2(this);
                    return;
                }
            }

            layoutStickerCategoryLine.setVisibility(StickerHelper.sharedHelper(this).isShowCategory ? View.VISIBLE : View.GONE);
            scrollviewStickerCategory.setVisibility(StickerHelper.sharedHelper(this).isShowCategory ? View.VISIBLE : View.GONE);
            initStickerView();

            new Handler().postDelayed(() -> {
                layoutSticker.setVisibility(View.VISIBLE);
                showKeyboardIcon(true);
            }, 100);

        }else{
            layoutSticker.setVisibility(View.GONE);
            showKeyboardIcon(false);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For either audio code with the permission still missing, any open denial alert is
        // replaced by AudioHelper's, which carries REQUEST_SETTING_PERMISSION_CODE. When it has
        // been granted, nothing else happens and the user presses the mic again.
        if (requestCode == REQUEST_AUDIO_PERMISSION_CODE || requestCode == REQUEST_SETTING_PERMISSION_CODE) {
            if (! AudioHelper.getInstance().hasRecorderPermission(this)) {
                if (audioPermissionAlert != null) {
                    audioPermissionAlert.dismiss();
                    audioPermissionAlert = null;
                }
                audioPermissionAlert = AudioHelper.getInstance().showPermissionDeniedAlert(this, REQUEST_SETTING_PERMISSION_CODE);
                return;
            }
        }


        // Code 1000 is the camera request. It counts as granted when the first result is not
        // denied. If denied, the rationale alert is shown while the system still allows asking;
        // otherwise the settings alert is shown. If granted, the fragment opens the camera.
        if (requestCode == 1000) {
            boolean grantAble = false;
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                grantAble = true;
            }
            if (! grantAble) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    showRequestPermissionRationale();
                } else {
                    showAppPermissionSettingsWithCamera();
                }
                return;
            }
            chatDetailFragment.openCamera(this);
        }


    }

    // 錄音完成回調
    @Override
    public void didAudioRecorderFinished(String originLocalFileName) {
        Log.e("ChungTest", "didAudioRecorderFinished");
    }

    @Override
    public void didAudioRecorderInProgress(int recordingSeconds, int reachedMaxSeconds) {
        Log.e("ChungTest", "didAudioRecorderInProgress");
        // Progress can arrive off the main thread, so the view updates are posted to it. At the
        // maximum length recording is stopped but newAudioFileName is kept, so releasing the mic
        // still uploads the clip.
        runOnUiThread(() -> {
            updateRecordingText(recordingSeconds);
            if (recordingSeconds == reachedMaxSeconds) {
                AudioHelper.getInstance().stopRecording();
                tvCountDown.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void didAudioRecorderReachMax(String originLocalFileName) {
    }

    @Override
    public void didAudioRecorderFail(int audioRecorderFailReason) {
        Log.e("ChungTest", "didAudioRecorderFail:" + audioRecorderFailReason);
        AudioHelper.getInstance();
    }

    @Override
    public void didAudioUploadFinished(String originLocalFileName, String newLocalFileName, String backendFileName) {
        // The uploaded file's backend name is sent as an "audio" message through the fragment.
        chatDetailFragment.sendMessage(backendFileName, "audio");
    }

    @Override
    public void didAudioUploadFail(String originLocalFileName, int audioRecorderFailReason) {
    }

    @Override
    public void onNotification(NotificationCenter.Notification notification) {
        // A REMOVE_ITEM notification leaves the chat through the same path as back, returning
        // result data.
        if (notification.getId() == NotificationCenter.NotificationID.REMOVE_ITEM) {
            finishReturnData();
        }
    }
}
