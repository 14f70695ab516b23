/*
 * Runs one chat inside ChatDetailActivity: ChatRequest results are merged into mDataset for
 * ChatDetailAdapter, and outgoing text, audio and photos show as local placeholders, tracked by
 * local key, until a later load replaces them. After a full first page, newer messages load on a
 * timer, on chat pushes and after sends, and older pages are prepended when the list is scrolled
 * near the top. Shared flags such as isLoadingMsg, mLoadingPreviousMsg and isRequesting keep
 * requests from overlapping. Blocking, reporting, invites, coupons and upload rights use their own
 * request delegates and mostly end in alerts or other screens.
 */
package com.cysaro.android.content.activity.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.ViewModule.PaymentCancelRecurring;
import com.cysaro.android.content.ViewModule.PaymentCouponButtonConfig;
import com.cysaro.android.content.ViewModule.PaymentFeature;
import com.cysaro.android.content.ViewModule.PaymentPlanConfig;
import com.cysaro.android.content.activity.base.BaseFragment;
import com.cysaro.android.content.activity.coupon.CouponActivity;
import com.cysaro.android.content.activity.member.Component.edit.TypeSelectionActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.activity.photoVerification.PhotoVerificationActivity;
import com.cysaro.android.content.activity.sms.SmsBasicActivity;
import com.cysaro.android.content.dialog.DatingDetailDialog;
import com.cysaro.android.content.dialog.DatingEventDetailDialog;
import com.cysaro.android.content.dialog.ErrorMessageDialog;
import com.cysaro.android.content.global.AppBuildInType;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AccountHelper;
import com.cysaro.android.content.helper.ActivityResultHelper;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.AudioHelper;
import com.cysaro.android.content.helper.ChatDetailStorageHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.ImagePickerHelper;
import com.cysaro.android.content.helper.PopupOrRedirectHelper;
import com.cysaro.android.content.helper.Pref;
import com.cysaro.android.content.helper.StickerHelper;
import com.cysaro.android.content.module.Chat;
import com.cysaro.android.content.module.DataObject;
import com.cysaro.android.content.module.DatingEvent;
import com.cysaro.android.content.module.FreeVip;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.Payment;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.content.module.Photo;
import com.cysaro.android.content.module.PopupOrRedirectData;
import com.cysaro.android.content.module.StickerCategory;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.framework.fcm.MyFcmListenerService;
import com.cysaro.android.framework.imageBrowser.ImageBrowserActivity;
import com.cysaro.android.request.AccountRequest;
import com.cysaro.android.request.ChatRequest;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.DatingEventRequest;
import com.cysaro.android.request.PaymentRequest;
import com.cysaro.android.request.PhoneVerificationRequest;
import com.cysaro.android.request.PhotoRequest;
import com.cysaro.android.request.ReportUserRequest;

import et.android.library.connection.ETConnection;
import et.android.library.connection.ETUrlConnection;
import et.android.library.connection.authorization.TokenHelper;
import et.android.library.connection.authorization.TokenInfo;
import et.android.library.customview.recyclerView.RecyclerItemClickListener;
import et.android.library.customview.recyclerView.RecyclerOnTouchListener;
import et.android.library.helper.DeepLink.DeepLink;
import et.android.library.helper.ImagePicker.ImagePicker;
import et.android.library.helper.Notification.NotificationCenter;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

/**
 * Acts as the delegate for the chat, report, account, dating, photo and payment requests it
 * creates in initVar and onCreateView, as well as for the image picker and NotificationCenter.
 * Most state changes therefore happen in those callbacks, not in the lifecycle methods.
 */
public class ChatDetailFragment extends BaseFragment implements ChatRequest.Delegate, ReportUserRequest.Delegate, AccountRequest.Delegate, ImagePickerHelper.ImagePickerListener, PhoneVerificationRequest.Delegate, DatingEventRequest.Delegate, PhotoRequest.Delegate, NotificationCenter.Notifiable, PaymentRequest.GetListDelegate {

    /**
     * Fade duration in milliseconds used by setTopAlert when showing or hiding the tips bar.
     */
    private static final int ANIMATION_DURATION = 200;

    /**
     * Handler that runs the polling runnable. onResume schedules it and onPause removes it, so
     * polling only happens while the fragment is resumed.
     */
    private Handler loadMsgHandler;
    private Runnable runnable;

    public RecyclerView recyclerView;
    private View view;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Rows shown by the adapter, oldest first. Besides server messages it holds local placeholders
     * that carry mLocalKey, inserted reply-option rows, and a null entry at index 0 while an older
     * page is loading.
     */
    private ArrayList<Chat> mDataset = new ArrayList<>();
    /**
     * Pkeys of every message and option row already merged, used to drop duplicates from each
     * load. loadConversationReset clears it together with mDataset.
     */
    private ArrayList<String> mDatasetAddedKey = new ArrayList<>();
    /**
     * Local keys of messages whose send has finished. The next detail load removes placeholders
     * carrying these keys from the list and from storage. The list is created on first use.
     */
    private ArrayList<String> mBeRemoveLocalKey;
    private ChatDetailAdapter mChatDetailAdapter;
    private ChatRequest mChatRequest;
    private ReportUserRequest mReportUserRequest;
    private AccountRequest mAccountRequest;
    private DatingEventRequest mDatingEventRequest;
    private PhotoRequest mPhotoRequest;
    private PaymentRequest mPaymentRequest;

    private LinearLayout progress_layout;

    private ImagePickerHelper mPicker;

    private LinearLayoutManager layoutManager;

    /**
     * Passed to the image picker as the number of files that can be chosen at once.
     */
    private int SELECT_FILE_LIMIT = 1;

    private int REQUEST_CODE_PhoneInput = 100;

    private boolean isBlocked = false;

    private boolean canSeeReadFlag;
    private boolean showUnlockReadMsgButtonFlag;

    private int mDetailDialogCount = 0;
    private int mDatingDialogCount = 0;


    public boolean isShowVIPAlert=false;
    public boolean mIsInvited = false;

    /**
     * Defaults used when neither newInstance nor the intent supplies keys. mUserKey must stay
     * parseable as an integer, because several checks call Integer.parseInt on it.
     */
    private String mUserKey = "-1";
    private String mRandomKey = "0";
    private String mMemberPhoto = "";
    private String mMemberName = "";

    /**
     * While true, the timer and the push listener skip reloading. If loadConversation is called
     * while a load is in flight, it counts a deferred reload instead of dropping the call.
     */
    private boolean isAddingSystemMsg = false;
    /**
     * Guards against overlapping detail loads. It is cleared when a detail load finishes, or when
     * any chat request error is handled while the fragment is still shown.
     */
    private boolean isLoadingMsg = false;
    /**
     * mLoadingPreviousMsg blocks a second older-page request until the current one finishes or
     * fails. mLoadPreviousMsgLastPage stops paging once the server reports the last page.
     */
    private boolean mLoadingPreviousMsg;
    private boolean mLoadPreviousMsgLastPage;

    /**
     * Each entry stands for one deferred detail reload. After a load finishes, one entry is
     * removed and loadConversation runs again.
     */
    private ArrayList<Integer> mRequestQueue = new ArrayList<>();

    private String newEmail = "";

    private boolean fromYesNo = false;
    private boolean mIsLoadedFirstMsg = false;
    private boolean mIsSystemMsg;

    private String replyOption1;
    private String replyOption2;
    private String replyOption3;

    public Intent returnIntent;

    private int reportUserAlertClickedIndex = 0;

    private Context mContext;

    private RelativeLayout chatInputContainer;

    public String mComeFrom = "";

    private boolean mUserScrolled = false;

    /**
     * Set while a dating invite is in progress, so repeated taps send only one invite. It is
     * cleared by the invite result, its dialogs, activity results and onResume.
     */
    private boolean isRequesting = false;

    private boolean isOptionShow = false;

    /**
     * Keeps showVipPromptView from opening the payment screen more than once until onResume resets
     * it.
     */
    private boolean showPayment;

    private String tips;
    private boolean showHeartSymbol=false;
    private boolean mCanUseBlock;

    private boolean mIsShowFailAlert;
    private int mUploadFailureCount;
    private int mUploadSuccessCount;
    private ArrayList<String> mUploadFailureReason;

    public String mReportUserReason;

    public boolean mIsUseSuperMsg;

    public String mSuperMsgAlert_activate;
    public String mSuperMsgAlert_deactivate;

    private ArrayList<File> mPickerFiles;
    private File mUploadingFile;

    private int mAudioPosition = -1;
    private String mAudiopKey = "";
    public String mAudioMsg = "";

    private RelativeLayout tipsLayout;
    private ImageView ivHeart;
    private EditText etChatInput;
    private ImageView ivChatBtn;
    private ImageView ivCameraBtn;


    /**
     * Result of checkRight. -1 means the check is pending. 0 means selectImage redirects or shows
     * a message instead of picking. 1 means the picker opens.
     */
    public int mUploadPhotoRightStatus;
    private int mUploadPhotoRightRedirectAction;
    public String mUploadPhotoRightRedirectMessage;
    public int mUploadPhotoRightRedirectDefaultPlan;
    public boolean mDisablePhotoUpload = false;
    private ArrayList<PhoneCountryCode> mUploadPhotoRightCountryCodeArrayList;
    private String mUploadPhotoRightUserCountry;
    private String mUploadPhotoRightDesc;
    private String mUploadPhotoRightSmsProvider;
    private String mUploadPhotoRightSmsIcon;
    private boolean mUploadPhotoRightSmsShowHaveCodeBtn;

    public boolean showOncePopup = false;
    public boolean mHiddenActictyAfterReport = false;
    /**
     * Static, so every instance shares it. It stops a second SMS verification screen from opening
     * until some instance's onResume clears it.
     */
    public static boolean isOpenPhoneVerification = false;

    private boolean mUploadMultiplePhoto;
    private TextView tvTips;
    private PopupWindow pw;

    /**
     * GMT offset seen when the fragment was last resumed. A different value on a later resume
     * triggers a full reload.
     */
    private String mCurrentOffset=AppGlobal.getGMTOffset();
    boolean isStickerSent=false;

    private final String IGNORE_BLOCK_CHAT_KEY = "ignoreBlockChat";
    public boolean mcontainPhoto = false;
    private boolean isCreatedView = false;
    public boolean hasAddedNewMsg = false;
    /**
     * isRequestingCoupon blocks a second coupon request while one is running. isCouponOpen keeps
     * CouponActivity from opening twice before the next onResume.
     */
    public boolean isRequestingCoupon = false;
    public boolean isCouponOpen = false;


    /**
     * Sets the keys on the instance directly and also puts userKey in the arguments bundle;
     * randomKey is not put there. getIntent in onCreate overwrites both keys when the host intent
     * carries them.
     */
    public static ChatDetailFragment newInstance(String userKey, String randomKey) {
        ChatDetailFragment chatDetailFragment = new ChatDetailFragment();
        chatDetailFragment.mUserKey = userKey;
        chatDetailFragment.mRandomKey = randomKey;
        Bundle args = new Bundle();
        args.putString("userKey", userKey);
        chatDetailFragment.setArguments(args);
        return chatDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getIntent reads the host activity's intent before super.onCreate runs, so the fragment
        // must already be attached to its activity at this point.
        setHasOptionsMenu(true);
        getIntent();
        loadMsgHandler = new Handler();
        mCachedChats = new ArrayList<>();

        // Poll the conversation periodically
        runnable = new Runnable() {
            // Re-posts itself after the configured chatPage interval, 15 seconds when unset. One
            // post from onResume therefore starts a loop that runs until onPause removes it. While
            // a system message is being added, the load is skipped but the loop keeps going.
            public void run() {
                if (!isAddingSystemMsg) {
                    loadConversation();
                }
                loadMsgHandler.postDelayed(this, AppBuildInType.SharedBuildType().getIntegerValue("chatPage", 15) * 1000);
            }
        };
        super.onCreate(savedInstanceState);

        AudioHelper.getInstance().removeAllCachedPlayer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters here. initVar sets mContext and the requests; findViewById takes views
        // from the activity, which initChatList then wires up; initChatList also issues the first
        // load and the right check.
        view = inflater.inflate(R.layout.fragment_chat_detail, container, false);
        initVar();
        findViewById();
        initChatList(view);

        mPaymentRequest = new PaymentRequest(mContext);
        mPaymentRequest.mGetListDelegate = this;

        // The input bar stays invisible until the first detail load decides whether this
        // conversation accepts input.
        chatInputContainer.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resets the one-shot guards, so payment, coupon, dialog and SMS screens can be opened
        // again after returning to this screen.
        if(mChatDetailAdapter!=null){
            mChatDetailAdapter.showPayment = false;
        }
        isCouponOpen = false;
        isOpenPhoneVerification = false;
        mDetailDialogCount = 0;
        mDatingDialogCount = 0;
        // The push listener is created once and registered on every resume. onPause removes it, so
        // pushes are only handled while the screen is in front.
        if (gcmListener == null) {
            gcmListener = new GCMListener();
        }
        MyFcmListenerService.addListener(gcmListener);

        // A changed GMT offset discards everything loaded and loads the conversation again from
        // scratch.
        if (!AppGlobal.getGMTOffset().equalsIgnoreCase(mCurrentOffset)) {
            mCurrentOffset = AppGlobal.getGMTOffset();
            loadConversationReset();
        }
        // Starts the polling loop. The first tick comes one interval after resuming, not
        // immediately.
        loadMsgHandler.postDelayed(runnable, AppBuildInType.SharedBuildType().getIntegerValue("chatPage", 15) * 1000);
        showPayment = false;
        isRequesting = false;

        getAppCompatActivty();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops push handling, polling and audio playback while the screen is not in front.
        MyFcmListenerService.removeListener(gcmListener);
        loadMsgHandler.removeCallbacks(runnable);
        AudioHelper.getInstance().pauseAllAudio();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches from NotificationCenter and clears the delegates of the chat, report and
        // account requests, so later responses to those requests do not reach this fragment.
        NotificationCenter.singelton().removeObserver(this);
        if(mChatRequest!=null)mChatRequest.mDelegate = null;
        if(mReportUserRequest!=null)mReportUserRequest.mDelegate = null;
        if(mAccountRequest!=null)mAccountRequest.mDelegate = null;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chat_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The options button toggles the options panel, which ChatDetailActivity holds.
        if(id == R.id.action_options) {
            showOptions(!isOptionShow);
        }

        return super.onOptionsItemSelected(item);
    }

    public void showOptions(boolean isshow) {
        // Returns early when the requested state equals the current one, so the frequent hide
        // calls from scrolling and touches do nothing.
        if (isshow == isOptionShow) return;
        isOptionShow = isshow;
        AppCompatActivity appCompatActivty = getAppCompatActivty();
        if (appCompatActivty instanceof ChatDetailActivity) {
            ((ChatDetailActivity) appCompatActivty).showOptions(isOptionShow);
        }
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled result for any request code hides the activity's progress indicator.
        if (resultCode == Activity.RESULT_CANCELED) {
            AppCompatActivity appCompatActivty = getAppCompatActivty();
            if (appCompatActivty instanceof ChatDetailActivity) {
                ((ChatDetailActivity) appCompatActivty).showProgress(false);
            }

        }

        // Request code 1000 clears isRequesting. Any result other than cancelled then sends the
        // dating invite.
        if (requestCode == 1000) {
            isRequesting = false;
            if (resultCode == Activity.RESULT_CANCELED) {
                AppCompatActivity appCompatActivty = getAppCompatActivty();
                if (appCompatActivty instanceof ChatDetailActivity) {
                    ((ChatDetailActivity) appCompatActivty).showProgress(false);
                }
            } else {
                inviteDating();
            }
        }

        // Chat right check still pending, retry shortly
        if (mUploadPhotoRightStatus == -1) {
            // Until didChatRequest_CheckUploadRight stores a status, the whole method is replayed
            // every 100 ms with the same arguments, including the parts above. Picker results
            // therefore wait until the right check has answered.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onActivityResult(requestCode, resultCode, intent);
                }
            }, 100);
        } else if ((intent == null || !intent.hasExtra("typeName") || !intent.getStringExtra("typeName").equals("reportuserreason")) && mUploadPhotoRightStatus != 0) {
            // Results from the report-reason selection screen are skipped here, and so is
            // everything when the status is 0. Other results go to the picker, which is created
            // here if selectImage has not created it yet.
            if (mPicker == null) {
                mPicker = new ImagePickerHelper();
                mPicker.canSelectFileCount = SELECT_FILE_LIMIT;
                mPicker.mListener = this;
            }

            new Handler(Looper.getMainLooper()).postDelayed(() -> MyApplication.getApplication().setIgnoreReopen(false), 100);

            // The helper converts camera captures to files directly. Gallery results come back
            // through the DefaultCallback below. Both paths end in uploadPhoto.
            if (requestCode == ImagePickerHelper.RequestCode_Camera) {
                ArrayList<File> imageFiles = mPicker.onActivityResult(getAppCompatActivty(), requestCode, resultCode, intent);
                uploadPhoto(imageFiles);
            } else if (ImagePicker.isPickerResult(requestCode)) {
                mPicker.getPicker(requestCode, getActivity()).handleActivityResult(requestCode, resultCode, intent, (Activity) mContext, new DefaultCallback() {
                    @Override
                    public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                        ArrayList<File> mediaFiles = mPicker.getPhotoFiles(imageFiles);
                        uploadPhoto(mediaFiles);
                    }

                    @Override
                    public void onImagePickerError(Throwable e, MediaSource source) {
                        Toast.makeText(mContext, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCanceled(MediaSource source) {
                    }
                });
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Does nothing until selectImage or onActivityResult has created the picker; the same holds
     * for checkPermission below.
     */
    public void openCamera(AppCompatActivity appCompatActivity) {
        if (mPicker != null) {
            mPicker.openCamera(appCompatActivity, this);
        }
    }

    public void checkPermission() {
        if (mPicker != null) {
            mPicker.checkPermission();
        }
    }

    @Override
    public void didImagePickerCancelled(ImagePickerHelper picker) {

    }

    @Override
    public void didImagePickerChooseAlbum(ImagePickerHelper picker) {

    }

    @Override
    public void didImagePickerUpdate(ImagePickerHelper picker, View v) {

    }

    @Override
    public void didImagePickerChooseCamera(ImagePickerHelper picker) {

    }


    @Override
    public void didImagePickerDelete(ImagePickerHelper picker, View v, int position) {

    }

    /**
     * Copies conversation data from the host intent. Keys that are absent keep their defaults or
     * the values set by newInstance.
     */
    private void getIntent() {
        Intent myIntent = getAppCompatActivty().getIntent();
        if (myIntent.hasExtra("memberKey")) {
            mUserKey = myIntent.getStringExtra("memberKey");
            // A member key of 0 or any negative number marks a system conversation. parseInt
            // throws if the key is not numeric.
            mIsSystemMsg = mUserKey.equalsIgnoreCase("0") || Integer.parseInt(mUserKey) < 0;
        }

        if (myIntent.hasExtra("randomKey")) {
            mRandomKey = myIntent.getStringExtra("randomKey");
        }

        if (myIntent.hasExtra("memberPhoto")) {
            mMemberPhoto = myIntent.getStringExtra("memberPhoto");
        }

        if (myIntent.hasExtra("memberName")) {
            mMemberName = myIntent.getStringExtra("memberName");
        }

        if (myIntent.hasExtra("fromYesNo")) {
            fromYesNo = myIntent.getBooleanExtra("fromYesNo", false);
        }

        if (myIntent.hasExtra("isBlocked")) {
            isBlocked = myIntent.getBooleanExtra("isBlocked", false);
        }


    }

    private void initVar() {
        // Observes phone verification, so a verified number triggers a reload. onDestroy removes
        // the observer.
        NotificationCenter.singelton().addObserver(NotificationCenter.NotificationID.VERIFIED_PHONE, this);

        // mContext is the host activity. Alerts and the ChatDetailActivity checks throughout the
        // fragment use it.
        mContext = getAppCompatActivty();
        mChatRequest = new ChatRequest(getContext());
        mChatRequest.mDelegate = this;
        mReportUserRequest = new ReportUserRequest(getContext());
        mReportUserRequest.mDelegate = this;
        mAccountRequest = new AccountRequest(getContext());
        mAccountRequest.mDelegate = this;
        mDatingEventRequest = new DatingEventRequest(getContext());
        mDatingEventRequest.mDelegate = this;
        mPhotoRequest = new PhotoRequest(getContext());
        mPhotoRequest.mDelegate = this;
    }

    private void findViewById() {
        progress_layout = view.findViewById(R.id.progress_layout);
        recyclerView = view.findViewById(R.id.fragment_recycler_view);
        // Taps on items and taps on empty list space both hide the sticker panel and the keyboard.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), (view, position) -> {
            onRecyclerViewClicked();
        }));

        recyclerView.setOnTouchListener(new RecyclerOnTouchListener(getContext(), view -> onRecyclerViewClicked()));
        swipeRefreshLayout = view.findViewById(R.id.sl);

        // The input bar, buttons and tips views belong to ChatDetailActivity, so these fields are
        // only filled when that activity is the host.
        if (mContext instanceof ChatDetailActivity) {
            ChatDetailActivity activity = ((ChatDetailActivity) mContext);

            tipsLayout = activity.getTipsLayout();
            ivHeart = activity.getIvTipsIcon();
            tvTips = activity.getTvTips();
            etChatInput = activity.getEtChatInput();
            ivChatBtn = activity.getIvChatBtn();
            ivCameraBtn = activity.getIvCameraBtn();
            chatInputContainer = activity.getChatInputContainer();

            setBlockIcon(isBlocked);
        }

        // The remove-messages option is enabled only when something is already loaded. On first
        // creation mDataset is empty, so the option starts disabled.
        if (mDataset.size() == 0) {
            Activity activity = getAppCompatActivty();
            if (activity instanceof ChatDetailActivity) {
                ((ChatDetailActivity)activity).setTvRemoveMsg(false);
            }
        } else {
            Activity activity = getAppCompatActivty();
            if (activity instanceof ChatDetailActivity) {
                ((ChatDetailActivity)activity).setTvRemoveMsg(true);
            }
        }


        // For system conversations, removing stays available while the not-suitable and report
        // options are hidden.
        if (mUserKey.equals("0") || Integer.parseInt(mUserKey) < 0) {
            AppCompatActivity activity = getAppCompatActivty();
            if (activity instanceof ChatDetailActivity) {
                ChatDetailActivity _activity = (ChatDetailActivity) activity;
                _activity.setTvRemoveMsg(true);
                _activity.setTvNotSuitable(false);
                _activity.setTvReportMsg(false);
            }
        }
    }

    private void intentToSMS(ArrayList<PhoneCountryCode> countryCodeArrayList, String userCoutry, String desc, String smsProvider, String iconURL, boolean showHaveCodeBtn) {
        // The static flag stops a second verification screen from stacking on the first. onResume
        // clears it.
        if (!isOpenPhoneVerification) {
            isOpenPhoneVerification = true;
            Intent intent = new Intent(getContext(), SmsBasicActivity.class);
            intent.putParcelableArrayListExtra("countryCodeArrayList", countryCodeArrayList);
            intent.putExtra("userCountry", userCoutry);
            intent.putExtra("desc", desc);
            intent.putExtra("iconURLL", iconURL);
            intent.putExtra("function", "VerifyPhone");
            intent.putExtra("provider", smsProvider);
            intent.putExtra("showHaveCodeBtn", showHaveCodeBtn);
            getContext().startActivity(intent);
        }
    }

    /**
     * Uses reflection to find PopupMenu's private field named mPopup and calls
     * setForceShowIcon(true) on the object it holds, so menu icons are drawn. If the field or
     * method is absent, the Throwable is printed and the menu is left unchanged.
     */
    public static void setForceShowIcon(PopupMenu popupMenu) {
        try {
            for (Field field : popupMenu.getClass().getDeclaredFields()) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> clazz = Class.forName(menuPopupHelper.getClass().getName());
                    clazz.getMethod("setForceShowIcon", boolean.class).invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void blockUser() {
        // Acts on the current state. Confirming unblock calls removeReportUser. Confirming block
        // reports with reason 0; the add-finished callback turns that into a follow-up report
        // prompt and keeps the screen open.
        if (isBlocked) { // unblock
            new AppAlertView(getAppCompatActivty())
                    .setTitle(R.string.chat_unblock_user_title)
                    .addMessage(R.string.chat_unblock_user_msg)
                    .addButton(R.string.general_cancel, null)
                    .addButton(R.string.general_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mReportUserRequest.removeReportUser(mUserKey);
                        }
                    })
                    .show();
        } else { // block
            new AppAlertView(getAppCompatActivty())
                    .setTitle(R.string.chat_block_user_title)
                    .addMessage(R.string.chat_block_user_msg)
                    .addButton(R.string.general_cancel, null)
                    .addButton(R.string.general_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportUser("0", false);
                        }
                    })
                    .show();
        }
    }




    public void deleteUser() {
        // Acts only while the options panel is open, and closes the panel first. The conversation
        // is removed only after the user confirms.
        if (!isOptionShow) return;
        showOptions(false);

        new AppAlertView(getAppCompatActivty())
                .setTitle(R.string.chat_remove_all_msg_title)
                .addMessage(R.string.chat_remove_all_msg_msg)
                .addButton(R.string.general_cancel, null)
                .addButton(R.string.general_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mChatRequest.removeConversation(mUserKey);
                    }
                })
                .show();
    }

    public void notSuitable() {
        if (!isOptionShow) return;
        showOptions(false);

        new AppAlertView(getAppCompatActivty())
                .setTitle(R.string.chat_alert_not_suitable_title)
                .addMessage(R.string.chat_alert_not_suitable_msg)
                .addButton(R.string.general_cancel, null)
                .addButton(R.string.general_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports with reason 999 and hiddenAfter true. When the server accepts
                        // it, the add-finished callback returns RemoveConversation to the caller
                        // and closes the screen.
                        reportUser("999", true);
                    }
                })
                .show();
    }

    public void inviteDating() {

        // isRequesting makes repeated calls send a single invite. Audio is paused before the
        // request goes out.
        if (!isRequesting) {
            isRequesting = true;
            AudioHelper.getInstance(mContext).pauseAllAudio();
            mDatingEventRequest.requestDatingInvite(mUserKey,mRandomKey);
        }
    }

    @Override
    public void didRequestDatingInvite(DatingEventRequest datingEventRequest, String result, String message,int showPopupType , int redirectActionType,PopupOrRedirectData popupOrRedirectData){

        // When a popup or redirect is shown, this callback clears isRequesting again one second
        // after the launched screen returns.
        final ActivityResultHelper.Callback callback = new ActivityResultHelper.Callback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                new Handler().postDelayed(() -> isRequesting = false, 1000);
            }
        };

        // There are three outcomes. PopupOrRedirectHelper may show a popup or redirect. Otherwise
        // a message alert is shown, and closing it releases the guard and progress. With no
        // message at all, the guard is released at once.
        if (PopupOrRedirectHelper.show(getActivity(), popupOrRedirectData, callback)) {
            isRequesting = false;

            Activity activity = getAppCompatActivty();
            if (activity instanceof ChatDetailActivity) {
                ((ChatDetailActivity) activity).showProgress(false);
            }

        } else if (TextUtils.isEmpty(message) == false) {
            progress_layout.setVisibility(View.GONE);

            AppAlertView alert = new AppAlertView(getContext());
            alert.setTitle(getResources().getString(R.string.alert_sys_msg));
            alert.addMessage(message);
            alert.addButton(getResources().getString(R.string.general_confirm), null);
            alert.setCancelable(false);
            alert.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    isRequesting = false;

                    Activity activity = getAppCompatActivty();
                    if (activity instanceof ChatDetailActivity) {
                        ((ChatDetailActivity) activity).showProgress(false);
                    }
                }
            });
            alert.show();

        } else {
            isRequesting = false;
        }

        //回来ChatList后通知ChatList重新reload
        DataObject dataObject=DataLoader.SharedLoader(getContext()).getDataWithKey("ChatListing_AllMember");
        DataObject dataObject1=DataLoader.SharedLoader(getContext()).getDataWithKey("ChatListing_DatingMember");
        if (dataObject!=null){
            dataObject.mReloadNow=true;
        }
        if (dataObject1!=null){
            dataObject1.mReloadNow=true;
        }
        // Whatever the outcome, fetches messages newer than the latest loaded date directly,
        // without going through the isLoadingMsg guard that loadConversation uses.
        mChatRequest.getChatDetailConversation(mRandomKey, "true", getLatestDateTime(), String.valueOf(fromYesNo));

    }

    public void reportUser() {

        if (!isOptionShow) return;
        showOptions(false);
        intentToReport(false);

    }

    private void setTopAlert() {

        // When the fragment is not yet attached, another attempt is scheduled in 250 ms. This call
        // still goes on to update the views.
        if (!isAdded()) {
            new Handler().postDelayed(() -> setTopAlert(), 250);
        }

        // The blocked state takes priority over server tips. With no tip and no block, the bar
        // fades out.
        if (isBlocked) {
            AnimationHelper.animateFadeIn(tipsLayout, ANIMATION_DURATION);
            ivHeart.setVisibility(View.VISIBLE);
            ivHeart.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_block));
            tvTips.setText(mContext.getResources().getString(R.string.chat_top_alert_user_blocked));
        } else if (GeneralHelper.isValidString(tips)) {

            if(showHeartSymbol) {
                ivHeart.setImageDrawable(getResources().getDrawable(R.drawable.ic_matched));
            } else {
                ivHeart.setImageDrawable(getResources().getDrawable(R.drawable.ic_tip));
            }
            tvTips.setText(tips);
            AnimationHelper.animateFadeIn(tipsLayout, ANIMATION_DURATION);
        } else {
            AnimationHelper.animateFadeOut(tipsLayout, ANIMATION_DURATION);
        }
    }

    private void initChatList(View view) {
        // A single listener serves both buttons and tells them apart by comparing views.
        final IVOnClickListener onClickListener = new IVOnClickListener();

        if (ivChatBtn != null) {
            ivChatBtn.setOnClickListener(onClickListener);
        }

        if (ivCameraBtn != null) {
            ivCameraBtn.setOnClickListener(onClickListener);
        }

        etChatInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showOptions(false);
                if(isAdded() && getAppCompatActivty()!=null){
                    ((ChatDetailActivity)getAppCompatActivty()).showStickerView(false);
                }
                // While the VIP alert is on, pressing the input opens the payment prompt and
                // consumes the touch, so the keyboard does not open.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isShowVIPAlert) {
                        showVipPromptView(false);
                        return true;
                    }
                }
                return false;
            }
        });

        // The progress layout stays visible until the first detail load completes.
        progress_layout.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(getAppCompatActivty());
        layoutManager.setStackFromEnd(false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int visibleItemCount;
            private int totalItemCount;
            private int firstVisibleItem;

            public void onScrollStateChanged(RecyclerView view,
                                             int scrollState) {
                super.onScrollStateChanged(view, scrollState);
                // Any scroll marks the list as user-scrolled and hides the options panel.
                // AddPhotoFinished resets the flag after an upload.
                mUserScrolled = true;
                showOptions(false);
            }

            public void onScrolled(RecyclerView view, int dx, int dy) {

                super.onScrolled(view, dx, dy);
                LinearLayoutManager llm = (LinearLayoutManager) view.getLayoutManager();

                this.visibleItemCount = view.getChildCount();
                this.totalItemCount = llm.getItemCount();
                this.firstVisibleItem = llm.findFirstVisibleItemPosition();

                // Requests an older page once the first visible row is among the top six and at
                // least five rows are loaded. For example, with 20 rows and row 3 at the top,
                // tryPreviousMsg runs; with 4 rows loaded it never does.
                if (this.firstVisibleItem <= 5 && mDataset.size() >= 5) {
                    tryPreviousMsg();
                }
            }
            public void tryPreviousMsg() {
                // get Previous Msg
                if (!mLoadingPreviousMsg && !mLoadPreviousMsgLastPage) {
                    // A sent message with a date is needed as the anchor. The null inserted at
                    // index 0 is the loading row, which dismissLoadPreviousProgressBar removes
                    // later.
                    if (GetFirstDateTime().length() > 0) {
                        mChatRequest.getChatPreviousConversation(mRandomKey, GetFirstDateTime());
                        mDataset.add(0, null);
                        mChatDetailAdapter.notifyItemInserted(0);

                        mLoadingPreviousMsg = true;
                    }
                }

            }
        });

        // load message
        loadConversation(fromYesNo);
        // the photo upload and sticker panels wait on this right (-1 while pending)
        checkChatRight();

        // Pull-to-refresh is turned off; older messages load by scrolling instead.
        swipeRefreshLayout.setEnabled(false);
    }

    /**
     * Returns the newest entry without a local key, that is, the newest message that is not a
     * local placeholder, or null when there is none.
     */
    public Chat GetLatestMsgDetails(){
        if (mDataset!=null&&mDataset.size()>0){
            for (int i=mDataset.size()-1;i>=0;i--){
                Chat chat=mDataset.get(i);
                if(chat.mLocalKey==null||chat.mLocalKey.length()<=0){
                    return chat;
                }
            }
        }
        return null;
    }

    /**
     * Clears everything loaded and drops the adapter, so the next detail load builds a fresh one.
     * The paging flags are reset so older pages can be requested again.
     */
    private void loadConversationReset() {
        mDataset.clear();
        mDatasetAddedKey.clear();
        mLoadPreviousMsgLastPage = false;
        mLoadingPreviousMsg = false;
        recyclerView.setAdapter(null);
        mChatDetailAdapter = null;
        loadConversation();
    }

    private void loadConversation() {
        loadConversation(false);
    }

    private void loadConversation(boolean fromYesNo) {
        // The first request, with nothing loaded, passes false and an empty date to get the
        // initial page. Later requests pass true and the newest sent message's date to get only
        // newer messages.
        if (!isLoadingMsg)
        {
            isLoadingMsg = true;
            if (mDataset != null && mDataset.size() > 0) {
                mChatRequest.getChatDetailConversation(mRandomKey, "true", getLatestDateTime(), String.valueOf(fromYesNo));
            } else {
                mChatRequest.getChatDetailConversation(mRandomKey, "false", "", String.valueOf(fromYesNo));
            }
        } else {
            // A request that arrives during a load is dropped, except while a system message is
            // being added. In that case it is counted in mRequestQueue and replayed after the
            // current load.
            if (isAddingSystemMsg) {
                mRequestQueue.add(1);
            }
        }
    }


    public void checkChatRight() {

        // Marks the right as pending before asking. onActivityResult and selectImage read this
        // status, and an error on this request retries the check every second.
        mUploadPhotoRightStatus = -1;
        mChatRequest.checkRight(mRandomKey);
    }

    public void sendMessage(String message, String messageType) {
        // When the VIP alert is active and stickers are not allowed, nothing is sent. A
        // showPopUpType of 24 shows the free-VIP popup. Otherwise the server message is shown
        // before the payment prompt, or the prompt opens directly when there is no message.
        if (isShowVIPAlert && !StickerHelper.sharedHelper(getAppCompatActivty()).hasStickerRight) {
            if(StickerHelper.sharedHelper(getAppCompatActivty()).freeVip.showPopUpType==24){
                //如果服务器返回的是免费体验的信息
                GeneralHelper.showFreeVipPopup(getContext(),StickerHelper.sharedHelper(getAppCompatActivty()).freeVip);
                return;
            }
            String msg = StickerHelper.sharedHelper(getAppCompatActivty()).message;
            if (msg!=null&&!msg.isEmpty()){

                AppGlobal.showAlertConfirmOnly(getContext(), msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showVipPromptView(false);
                    }
                });
            }else {
                showVipPromptView(false);
            }
        }else if(!TextUtils.isEmpty(message.trim())){
            // The Pkey of the newest sent message is handed to the new Chat. It stays null when
            // mDataset holds no sent message.
            String Pkey = null;
            if (mDataset.size() > 0) {
                for (int i=mDataset.size()-1;i>=0;i--) {
                    if(!mDataset.get(i).mIsNonSentMessage){
                        Pkey = mDataset.get(i).mPkey;
                        break;
                    }
                }
            }
            // The audio content is kept, so AddMsgFinished can start downloading it once the
            // server accepts the message.
            if(messageType.equalsIgnoreCase("audio")){
                mAudioMsg = message;
            }
            Chat newChat = new Chat(message.trim(), Pkey, messageType);
            newChat.mSending = true;
            newChat.mIsSuperMsg = mIsUseSuperMsg;
            // The placeholder is not added to mDataset here. The request carries its local key,
            // and AddMsgFinished records that key so a later load can remove the matching
            // placeholder.
            mChatRequest.addMsg(mRandomKey, message.trim(), "", newChat.mLocalKey, newChat.mType, newChat.mIsSuperMsg);
            if (mDataset != null && mDataset.size() > 0) {
                layoutManager.scrollToPosition(mDataset.size() - 1);

            }
            // After sending, super-message mode is switched off on the activity. The exact class
            // check skips this step for subclasses of ChatDetailActivity.
            if (isAdded() &&  getAppCompatActivty().getClass() == ChatDetailActivity.class) {
                ((ChatDetailActivity)getAppCompatActivty()).useSuperMsg(false, false);
            }
        }
    }

    private void setBlockIcon(boolean blocked) {
        isBlocked = blocked;

        setTopAlert();
    }

    public void showVipPromptView(boolean isPhoto) {
        // showPayment allows one payment screen per resume. Photo prompts also pass the message
        // and default plan returned by the upload right check.
        if (!showPayment) {
            showPayment = true;

            Intent intent = new Intent(getContext(), PaymentPlanActivity.class);
            intent.putExtra("isPopup", true);
            intent.putExtra("username", mMemberName);
            intent.putExtra("userPhoto", mMemberPhoto);
            intent.putExtra("comeFrom", isPhoto ? 5 : 4);
            if (isPhoto) {
                intent.putExtra("isUploadPhoto", isPhoto);
                intent.putExtra("customMessage", mUploadPhotoRightRedirectMessage);
                intent.putExtra("customDefaultPlan", mUploadPhotoRightRedirectDefaultPlan);
            }
            mContext.startActivity(intent);
            AnimationHelper.intentDialogAnimation(getAppCompatActivty());
        }
    }
    private void replyDating(int replyType, int position) {

        // Skipped while an older page is loading, because rows are then being inserted at the
        // front of mDataset and positions can shift. Out-of-range positions are also rejected.
        if (!mLoadingPreviousMsg && position >= 0 && position < mDataset.size()) {

            Chat chat = mDataset.get(position);
            // The position travels with the request, so didDatingReply can remove that row and
            // didDatingEventError can clear its sending state.
            mDatingEventRequest.requestDatingReply(replyType, chat.mPkey, position);
            mChatDetailAdapter.notifyDataSetChanged();
        }
    }


    ///////////////////////////// Report User Callback///////////////////////////////
    @Override
    public void didReportUserRequest_AddFinished(String resultMessage, final String reason) {

        // Reason 0, from the block action, keeps the screen open and offers a report prompt. Any
        // other non-null reason returns RemoveConversation with isReport through setResult and
        // finishes. A null reason marks the user as blocked and finishes.
        View.OnClickListener listener = v -> {
            if (reason!=null) {
                isBlocked = true;
                setBlockIcon(true);
                if (reason.equalsIgnoreCase("0")) {
                    showReportUserComfirmAlert(mHiddenActictyAfterReport);
                } else {
                    returnIntent = new Intent();
                    returnIntent.putExtra("memberKey", mUserKey);
                    returnIntent.putExtra("action", "RemoveConversation");
                    returnIntent.putExtra("isReport", true);
                    getAppCompatActivty().setResult(Activity.RESULT_OK, returnIntent);
                    if (isAdded() && getAppCompatActivty() != null) {
                        ((ChatDetailActivity) getAppCompatActivty()).finishReturnData();
                    }
                }
            } else {
                isBlocked = true;
                setBlockIcon(true);

                if (isAdded() && getAppCompatActivty() != null) {
                    // block --> 返回聊天列表并刷新页面
                    returnIntent = new Intent();
                    returnIntent.putExtra("memberKey", mUserKey);
                    returnIntent.putExtra("action", "RemoveConversation");
                    returnIntent.putExtra("isReport", true);
                    ((ChatDetailActivity) getAppCompatActivty()).finishReturnData();
                }
            }
        };

        // Other screens learn about the report through NotificationCenter before any alert is
        // shown.
        NotificationCenter.singelton().postNotification(null, NotificationCenter.NotificationID.REPORT_USER, mUserKey);

        // With a server message, the follow-up runs when the user confirms the alert; otherwise it
        // runs at once.
        if (resultMessage!=null&&!resultMessage.isEmpty()) {
            AppAlertView alert = new AppAlertView(mContext);
            alert.setTitle(mContext.getResources().getString(R.string.Activity_Msg_Alert_Title));
            alert.addMessage(resultMessage);
            alert.addButton(R.string.general_confirm, listener);
            alert.show();
        } else {
            listener.onClick(null);
        }

    }

    @Override
    public void didReportUserRequest_RemoveFinished(String resultMessage) {
        // Unblocking updates the tips bar immediately. The server message, if any, is shown for
        // information only.
        isBlocked = false;
        setBlockIcon(false);
        if (resultMessage!=null&&!resultMessage.isEmpty()) {
            AppAlertView alert = new AppAlertView(mContext);
            alert.setTitle(mContext.getResources().getString(R.string.Activity_Msg_Alert_Title));
            alert.addMessage(resultMessage);
            alert.addButton(R.string.general_confirm, null);
            alert.show();
        }
    }

    @Override
    public void didReportUserRequest_Error(final ReportUserRequest reportUserRequest, final int requestType, String errorMessage, ETConnection.ConnectionErrorType errorType, int responseCode) {

        // After an error, the screen closes only when the failed report was meant to close it.
        View.OnClickListener listener = v -> {
            if (mHiddenActictyAfterReport && isAdded() && getAppCompatActivty() != null) {
                ((ChatDetailActivity) getAppCompatActivty()).finishReturnData();
            }
        };

        // When GeneralHelper decides a fresh login is needed, no alert is shown and the close
        // logic runs directly.
        if (GeneralHelper.isForceReLogin(getContext(), errorType, responseCode)) {
            listener.onClick(null);
        } else {
            AppAlertView alert = new AppAlertView(mContext);
            alert.setTitle(mContext.getResources().getString(R.string.Activity_Msg_Alert_Title));
            alert.addMessage(AppGlobal.showErrorMeesageWithType(getContext(), errorMessage, errorType, this, reportUserRequest, requestType, responseCode));
            alert.addButton(R.string.general_confirm, listener);
            alert.show();
        }
    }

    @Override
    public void didAccountRequest_ResendEmailConfirmationFinished(String resultMessage, TokenInfo tokenInfo) {
        Toast.makeText(getContext(), resultMessage, Toast.LENGTH_SHORT).show();
        // A token in the response replaces the stored one and makes newEmail the member's email.
        // Without a token, only the toast appears.
        if (tokenInfo != null && !tokenInfo.mAccessToken.isEmpty()) {
            AppGlobal.mMember().mEmail = newEmail;
            AppGlobal.mMember().mTokenInfo = tokenInfo;

            TokenHelper.Selected_TokenInfo = tokenInfo;
            TokenHelper.SaveSelectedToken(getContext());
            Member.SaveProfile(getContext(), AppGlobal.mMember());
            newEmail = "";
        }
    }

    @Override
    public void didAccountRequest_Error(AccountRequest accountRequest, final int requestType, String errorMessage, ETConnection.ConnectionErrorType errorType, int responseCode) {
        // A forced re-login shows nothing here. Other errors get a message formatted by AppGlobal.
        if (GeneralHelper.isForceReLogin(getContext(), errorType, responseCode)) {
        } else {
            View.OnClickListener listener = null;

            AppGlobal.showAlertConfirmOnly(getContext(), AppGlobal.showErrorMeesageWithType(getContext(), errorMessage, errorType, this, accountRequest, requestType, responseCode), listener);

        }
    }

    @Override
    public void didPaymentRequest_GetCouponFinished(ArrayList<PhoneCountryCode> countryCodeArr,String discount,String sendCouponMethod,String header,String content,String resultMessage,String fallbackhint,String icon){
        // Clears the coupon guard and the progress indicator, then opens CouponActivity unless one
        // is already open in this resume.
        isRequestingCoupon=false;
        AppCompatActivity activity = getAppCompatActivty();
        if (activity instanceof ChatDetailActivity) {
            ((ChatDetailActivity)activity).showProgress(false);
        }
        if (!isCouponOpen) {
            isCouponOpen = true;
            Intent intent = new Intent(mContext, CouponActivity.class);
            intent.putParcelableArrayListExtra("countryCodeArr", countryCodeArr);
            intent.putExtra("discount", discount);
            intent.putExtra("sendCouponMethod", sendCouponMethod);
            intent.putExtra("title", header);
            intent.putExtra("content", content);
            intent.putExtra("fallbackhint", fallbackhint);
            intent.putExtra("icon", icon);
            startActivity(intent);
            AnimationHelper.intentDialogAnimation(mContext);
        }
    }
    @Override
    public void didPaymentRequest_Error(PaymentRequest paymentRequest, final int requestType, String errorMessage, ETConnection.ConnectionErrorType errorType, int responseCode){
        AppCompatActivity activity = getAppCompatActivty();
        if (activity instanceof ChatDetailActivity) {
            ((ChatDetailActivity) activity).showProgress(false);
        }
        isRequestingCoupon = false;

        // Unless a re-login is forced, confirming the error alert closes the whole chat screen.
        if (GeneralHelper.isForceReLogin(mContext, errorType, responseCode)) {
        } else {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity instanceof ChatDetailActivity) {
                        ((ChatDetailActivity) activity).finish();
                    }
                }
            };

            AppGlobal.showAlertConfirmOnly(mContext, AppGlobal.showErrorMeesageWithType(mContext, errorMessage, errorType, this, paymentRequest, requestType, responseCode), listener);


        }
    }

    private void startUploadPhoto() {
        // Without a selected token, the user is logged out instead of picking a photo.
        if (TokenHelper.getSelected_TokenInfo(mContext) != null) {
            selectImage();
        }
        else {
            if (isAdded()) {
                Toast.makeText(getAppCompatActivty(), R.string.syncToServerError, Toast.LENGTH_LONG).show();
                AccountHelper.SharedHelper(getAppCompatActivty()).doLogout(getAppCompatActivty());
            }
        }
    }

    public void doFinishedUploadPhoto() {
        // Fetches messages newer than the newest loaded one directly, outside the isLoadingMsg
        // guard.
        mChatRequest.getChatDetailConversation(mRandomKey, "true", getLatestDateTime(), String.valueOf(fromYesNo));
    }

    private void selectImage() {
        if (mPicker == null) {
            mPicker = new ImagePickerHelper();
            mPicker.canSelectFileCount = SELECT_FILE_LIMIT;
            mPicker.mListener = this;
        }
        if (isAdded()) {
            // Status 0 acts on the redirect action: 1 opens the payment prompt for photos, 3 opens
            // SMS verification, and anything else shows the server message. Status 1 opens the
            // picker. A pending -1 does nothing.
            if (mUploadPhotoRightStatus == 0) {
                if (mUploadPhotoRightRedirectAction == 1) {
                    showVipPromptView(true);

                } else if (mUploadPhotoRightRedirectAction == 3) {
                    intentToSMS(mUploadPhotoRightCountryCodeArrayList, mUploadPhotoRightUserCountry, mUploadPhotoRightDesc, mUploadPhotoRightSmsProvider, mUploadPhotoRightSmsIcon, mUploadPhotoRightSmsShowHaveCodeBtn);

                } else {
                    AppAlertView alert = new AppAlertView(getAppCompatActivty());
                    alert.setTitle(getContext().getResources().getString(R.string.Activity_Msg_Alert_Title));
                    alert.addMessage(mUploadPhotoRightRedirectMessage);
                    alert.addButton(R.string.general_confirm, null);
                    alert.setCancelable(false);
                    alert.show();

                }

            } else if (mUploadPhotoRightStatus == 1) {
                mPicker.showAlertPicker(getAppCompatActivty(), 0, getResources().getString(R.string.chat_send_photo));

            }
        }
    }

    private void uploadPhoto(ArrayList<File> imageFiles) {

        // Each file becomes a local image placeholder that shows the file path while it uploads.
        // All of them share the Pkey of the newest sent message.
        if(imageFiles!=null && imageFiles.size()>0) {
            String Pkey = null;
            if (mDataset.size() > 0) {
                for (int i=mDataset.size()-1;i>=0;i--) {
                    if(!mDataset.get(i).mIsNonSentMessage){
                        Pkey = mDataset.get(i).mPkey;
                        break;
                    }
                }
            }

            for (File image : imageFiles) {
                Chat chat = new Chat("", Pkey, "image");
                chat.mTempImageUrl = image.getAbsolutePath();
                mDataset.add(chat);
                // The placeholder is also stored through ChatDetailStorageHelper, so the failure
                // and delete paths later remove it from both places.
                ChatDetailStorageHelper.addChatDetail(getContext(), mUserKey, chat);

                Object requestData = chat.getFileData(getContext(), image);
                int rotation = ImagePicker.getRotationFromFile(getContext(), Uri.fromFile(image));

                // If getFileData returns null, no upload starts. The placeholder is still shown
                // but is not marked as sending.
                if (requestData != null) {
                    chat.mSending = true;
                    mChatRequest.AddPhoto(requestData, chat.mLocalKey, rotation);
                }
                mChatDetailAdapter.notifyItemInserted(mDataset.size() - 1);

                if (mDataset != null && mDataset.size() > 0) {
                    layoutManager.scrollToPosition(mDataset.size() - 1);
                }
            }
        }
    }

    @Override
    public void didChatRequest_AddPhotoFinished(String resultMessage, String localKey) {

        // Ignored when the fragment is no longer on screen. Otherwise the value returned for the
        // upload is sent as an image message carrying the placeholder's local key, which
        // AddMsgFinished later schedules for removal.
        if (isRemoving() || getAppCompatActivty() == null || isDetached() || !isAdded() || getView() == null) {
        } else {
            for (int i=0;i<mDataset.size();i++) {
                Chat chat = mDataset.get(i);
                if (chat != null && chat.mLocalKey!=null&&chat.mLocalKey.equalsIgnoreCase(localKey)) {
                    mChatRequest.addMsg(mRandomKey, resultMessage.trim(), "", chat.mLocalKey, "image");
                    mUserScrolled = false;
                    break;
                }
            }
        }
    }

    /**
     * Chats waiting to be placed after a particular server message. Each one is inserted once an
     * incoming message's Pkey appears in its mAfterKey list. onCreate creates the list empty.
     */
    private ArrayList<Chat> mCachedChats;
    @Override
    public void didChatRequest_GetPreviousConversationFinished(final ArrayList<Chat> chats, boolean isLastPage, Map<String, Object> additionalInfo) {

        if (mComeFrom.equalsIgnoreCase("notification")) {
            //Chat 已读，并且是通过notification进来的页面，需要reload chat list page
            DataLoader.SharedLoader(getActivity()).reloadChatMemberListingOnResume();
        }
        // Drops the null loading row before the older page is merged.
        dismissLoadPreviousProgressBar();
        SparseArray<Chat> sparseArray = new SparseArray<>();
        // Removes messages already merged, matched by Pkey. For each new message that needs a
        // reply, was not sent by me (mSender 1) and is not hidden, it prepares an option row keyed
        // by that message's index in the filtered list.
        for (int i = 0; i < chats.size(); i++) {
            Chat chat = chats.get(i);
            if (mDatasetAddedKey.contains(chat.mPkey)) {
                chats.remove(i);
                i--;
                continue;
            } else if (chat.mIsNeedReply && chat.mSender!=1 && !chat.mIsHide) {
                Chat optionChat = new Chat();
                optionChat.setOptionChat(chat);
                sparseArray.put(i, optionChat);
            }
            mDatasetAddedKey.add(chat.mPkey);
        }

        // Inserts option rows right after their messages. Each insertion pushes later indices up
        // by one, so distance grows. Example: for [a,b,c,d] where b and d need a reply, rows go to
        // index 2 and then to 3+2=5, giving [a,b,ob,c,d,od].
        int distance = 1;
        for (int i = 0; i < sparseArray.size(); i++) {
            int index = sparseArray.keyAt(i);
            Chat chat = sparseArray.valueAt(i);
            chats.add(index + distance, chat);
            mDatasetAddedKey.add(chat.mPkey);
            distance++;
        }

        // Older messages go in front of the current rows, and the adapter is told the exact range
        // that was inserted.
        mDataset.addAll(0,chats);
        mChatDetailAdapter.notifyItemRangeInserted(0, chats.size());

        mLoadPreviousMsgLastPage = isLastPage;

        mLoadingPreviousMsg = false;
    }

    ///////////////////////////// Chat Request Callback///////////////////////////////

    @Override
    public void didChatRequest_GetDetailConversationFinished(final ArrayList<Chat> chats, boolean isLastPage,String tips, boolean canUseBlock, boolean showHeartSymbol, boolean showVIPAlert, String replyOption1, String replyOption2, String replyOption3, boolean showSuperMsg, boolean showStickerIcon, Map<String, Object> additionalInfo, Member member, String tutorialMsg,boolean showInviteDatingBanner, boolean canSeeReadFlag, boolean showUnlockReadMsgButtonFlag) {
        if (member != null) {
            if (member.mPhoto != null) {
                // Replaces _s1 in the photo URL with _s2 before the URL reaches the adapter and
                // the payment screens.
                mMemberPhoto = member.mPhoto.replace("_s1","_s2");
            }
            if (member.mName != null) {
                mMemberName = member.mName;
            }
            if (member.mIsBlocked != null) {
                isBlocked = member.mIsBlocked;
            }
            if (member.mIsInvited != null) {
                mIsInvited = member.mIsInvited;
            }
            // setBlockIcon takes the current isBlocked, which keeps its value when the server omits it.
            setBlockIcon(isBlocked);

            AppCompatActivity activity = getAppCompatActivty();
            if (activity instanceof ChatDetailActivity) {
                ChatDetailActivity activity1=((ChatDetailActivity)activity);
                activity1.setMemberInfo(member);
                activity1.setTutorial(tutorialMsg);
                activity1.setShowInviteBanner(showInviteDatingBanner,mIsInvited);
                activity1.showProgress(false);
            }
        }
        // Stored as soon as the response arrives, so the input touch handler and sendMessage act
        // on the latest server decision.
        isShowVIPAlert = showVIPAlert;

        if (mComeFrom.equalsIgnoreCase("notification")) {
            //Chat 已读，并且是通过notification进来的页面，需要reload chat list page
            DataLoader.SharedLoader(getActivity()).reloadChatMemberListingOnResume();
        }

        // These flags and reply options reach the adapter only when it is created. Later loads
        // update the fields but not an adapter that already exists.
        this.canSeeReadFlag = canSeeReadFlag;
        this.showUnlockReadMsgButtonFlag = showUnlockReadMsgButtonFlag;
        this.replyOption1 = replyOption1;
        this.replyOption2 = replyOption2;
        this.replyOption3 = replyOption3;
        if (getAppCompatActivty()!=null&&getAppCompatActivty().getClass() == ChatDetailActivity.class) {
            ((ChatDetailActivity)getAppCompatActivty()).setShowSuperMsg(showSuperMsg);
        }

        mIsLoadedFirstMsg = true;

        if (mBeRemoveLocalKey == null) {
            mBeRemoveLocalKey = new ArrayList<>();
        }
        // Drop local placeholders that have been confirmed by the server
        for (int j=0;j<mDataset.size();j++) {
            Chat chat=mDataset.get(j);
            if(chat != null&&chat.mLocalKey!=null&&mBeRemoveLocalKey.contains(chat.mLocalKey)){
                // j is decremented after each removal, so the element that shifts into slot j is
                // checked too.
                mDataset.remove(j);
                ChatDetailStorageHelper.removeChatDetail(getContext(), mUserKey, chat);
                j--;
            }
        }

        SparseArray<Chat> sparseArray = new SparseArray<>();
        // The same duplicate filter and option-row insertion as in the older-page callback,
        // applied here to newer messages that will be appended.
        for (int i = 0; i < chats.size(); i++) {
            Chat chat = chats.get(i);
            if (mDatasetAddedKey.contains(chat.mPkey)) {
                chats.remove(i);
                i--;
                continue;
            } else if (chat.mIsNeedReply && chat.mSender!=1 && !chat.mIsHide) {
                Chat optionChat = new Chat();
                optionChat.setOptionChat(chat);
                sparseArray.put(i, optionChat);
            }
            mDatasetAddedKey.add(chat.mPkey);
        }

        int distance = 1;
        for (int i = 0; i < sparseArray.size(); i++) {
            int index = sparseArray.keyAt(i);
            Chat chat = sparseArray.valueAt(i);
            chats.add(index + distance, chat);
            mDatasetAddedKey.add(chat.mPkey);
            distance++;
        }

        // A cached chat whose mAfterKey contains an incoming Pkey is inserted right after that
        // message and removed from the cache. For image messages this happens only if the incoming
        // chat's temp file still exists; otherwise the cached chat is removed from storage. ++i
        // skips over the inserted row.
        if (mCachedChats.size() > 0){
            for(int i=0;i<chats.size();i++){
                Chat chat1 = chats.get(i);
                for(int j=0;j<mCachedChats.size();j++){
                    Chat chat2 = mCachedChats.get(j);
                    ArrayList<String> strings = chat2.mAfterKey;
                    if(strings.contains(chat1.mPkey)){
                        if (chat1.mType.equalsIgnoreCase("image")) {
                            File f = new File(chat1.mTempImageUrl);
                            if (f.exists()) {
                                chats.add(i + 1, chat2);
                                ++i;
                            } else {
                                ChatDetailStorageHelper.removeChatDetail(getContext(), mUserKey, chat2);
                            }
                        } else {
                            chats.add(i + 1, chat2);
                            ++i;
                        }
                        mCachedChats.remove(j);
                        --j;
                    }
                }
            }
        }

        mDataset.addAll(chats);// + chat append to last

        // Only the last message sent by me shows the read flag
        int index = -1;
        for(int i=0;i<mDataset.size();i++){
            if(mDataset.get(i)==null){
                continue;
            } else {
                mDataset.get(i).mReadFlagDialog = false;
            }
            // Each of my rows takes the flag from the previous one, so after the loop only the
            // last such row keeps it. Null rows, such as the loading row, are skipped.
            if (mDataset.get(i).mSender == 1) {
                mDataset.get(i).mReadFlagDialog = true;
                if (index > -1) {
                    mDataset.get(index).mReadFlagDialog = false;
                }
                index = i;
            }
        }

        mCanUseBlock = canUseBlock;
        // Rebuilds the options menu after mCanUseBlock has changed.
        getAppCompatActivty().invalidateOptionsMenu();

        this.tips=tips;
        this.showHeartSymbol=showHeartSymbol;
        //if show vip alert
        this.isShowVIPAlert=showVIPAlert;

        // Shows the block state or the server tip, or hides the bar, using the values just stored.
        setTopAlert();

        if (mContext instanceof  ChatDetailActivity) {
            ((ChatDetailActivity)mContext).setShowStickerIcon(showStickerIcon);
        }

        // System conversations hide the input bar. Ordinary ones show it, ending the invisible
        // state set in onCreateView.
        if(!mUserKey.equals("0")&&Integer.parseInt(mUserKey)>=0){
            chatInputContainer.setVisibility(View.VISIBLE);
        }else {
            chatInputContainer.setVisibility(View.GONE);
        }

        if (mDataset.size() == 0) {
            Activity activity = getAppCompatActivty();
            if (activity instanceof ChatDetailActivity) {
                ((ChatDetailActivity)activity).setTvRemoveMsg(false);
            }
        } else {
            Activity activity = getAppCompatActivty();
            if (activity instanceof ChatDetailActivity) {
                ((ChatDetailActivity)activity).setTvRemoveMsg(true);
            }
        }

        // Jumps to the last row only when this load added rows, so polling without new messages
        // leaves the scroll position alone.
        if (mDataset != null && mDataset.size() > 0 && chats!=null && chats.size() > 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(mDataset.size() - 1, -recyclerView.computeVerticalScrollRange());
        }

        // The adapter is built once per reset, with the reply options and read-flag settings of
        // that load. Later loads only notify it of changes.
        if (mChatDetailAdapter == null) {
            mChatDetailAdapter = new ChatDetailAdapter(getContext(), mDataset, replyOption1, replyOption2, replyOption3, canSeeReadFlag, showUnlockReadMsgButtonFlag);
            mChatDetailAdapter.mActivity = getAppCompatActivty();
            mChatDetailAdapter.mIsSystemMsg = mIsSystemMsg;
            mChatDetailAdapter.mUserPhoto = mMemberPhoto;
            mChatDetailAdapter.mUserName = mMemberName;
            mChatDetailAdapter.mUserKey = mUserKey;
            mChatDetailAdapter.setOnReplyOptionClickListener(new ChatDetailAdapter.OnReplyOptionClickListener() {
                @Override
                public void onReplyOptionClick(View i, int replyType, int position) {
                    replyDating(replyType, position);
                }
            });

            mChatDetailAdapter.setOnImageLoadListener(new ChatDetailAdapter.OnImageLoadListener() {
                @Override
                public void onImageMessageLoaded(View view, int position) {
                    if (!mUserScrolled) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 150);
                    }
                }
            });

            mChatDetailAdapter.setOnItemClickListener(new ChatDetailAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    onRecyclerViewClicked();
                }

                @Override
                public void onItemLongClick(View view, int position) {
                    onRecyclerViewClicked();
                }

                @Override
                public void onResendClick(View view, final int position) {
                    // Ignores the tap once the fragment is leaving or the row is null, such as the
                    // loading row.
                    if (isRemoving() || getAppCompatActivty() == null || isDetached() || !isAdded() || getView() == null || mDataset == null || mDataset.size() == 0 || mDataset.get(position) == null) {
                    } else {
                        final Chat chat = mDataset.get(position);

                        String errorTitle = getContext().getResources().getString(R.string.Activity_Msg_Alert_Title);
                        // Image rows use the stored upload error as the title, or a generic
                        // not-uploaded text. Text rows keep the general alert title.
                        if (chat.mType.equalsIgnoreCase("image")) {
                            if (chat.mTempImageUrlError != null && chat.mTempImageUrlError.length() > 0) {
                                errorTitle = chat.mTempImageUrlError;
                            } else {
                                errorTitle = getContext().getResources().getString(R.string.chat_photo_not_uploaded);
                            }
                        }

                        AppAlertView alert = new AppAlertView(getContext());
                        alert.setTitle(errorTitle);
                        if (chat.mType.equalsIgnoreCase("image")) {
                            // No resend is offered when the file is reported missing, since the
                            // upload would have nothing to send.
                            if (!errorTitle.equalsIgnoreCase(getContext().getResources().getString(R.string.photo_upload_failure_reason_file_not_found))) {
                                alert.addButton(R.string.chat_option_resend_msg, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Object requestData = chat.getFileData(getContext(), new File(chat.mTempImageUrl));
                                        int rotation = ImagePicker.getRotationFromFile(getContext(), Uri.parse(chat.mTempImageUrl));

                                        if (requestData != null) {
                                            chat.mSending = true;
                                            mChatRequest.AddPhoto(requestData, chat.mLocalKey, rotation);
                                            mChatDetailAdapter.notifyItemChanged(position);
                                        }
                                    }
                                });
                            }
                        } else {
                            alert.addButton(R.string.chat_option_resend_msg, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    chat.mSending = true;
                                    // Resending reuses the row's local key, so the usual
                                    // completion path removes this placeholder once the message
                                    // arrives.
                                    mChatRequest.addMsg(mRandomKey, chat.mMessage.trim(), "", chat.mLocalKey, chat.mType, chat.mIsSuperMsg);
                                    mChatDetailAdapter.notifyItemChanged(position);
                                }
                            });
                        }
                        alert.addButton(R.string.chat_option_delete_msg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deleting removes the row from the list and from the stored chat
                                // details.
                                Chat removeDataset = mDataset.remove(position);
                                mChatDetailAdapter.notifyItemRangeRemoved(position, 1);
                                mChatDetailAdapter.notifyItemChanged(position, mDataset.size());
                                ChatDetailStorageHelper.removeChatDetail(getContext(), mUserKey, removeDataset);
                            }
                        });
                        alert.addButton(R.string.general_cancel, null);
                        alert.setIsList(true);
                        alert.show();
                    }
                }

                @Override
                public void onDatingDetail(DatingEvent datingEvent) {
                    ArrayList<String> eventPhotos2 = new ArrayList<>();
                    // Builds two parallel lists from the event's photo JSON: the image paths and
                    // their isHide flags as strings. An entry whose imagePath cannot be read is
                    // left out.
                    datingEvent.eventPhotos = new ArrayList<>();
                    JSONArray array = datingEvent.mEventPhotos;
                    for (int i1 = 0; i1 < array.length(); i1++) {
                        try {
                            datingEvent.eventPhotos.add(array.getJSONObject(i1).getString("imagePath"));
                            if (array.getJSONObject(i1).getBoolean("isHide")) {
                                eventPhotos2.add("true");
                            } else {
                                eventPhotos2.add("false");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // mDatingDialogCount and mDetailDialogCount let each dialog open once per
                    // resume. onResume sets both back to zero.
                    if(mDatingDialogCount==0) {
                        Intent intent = new Intent(getAppCompatActivty(), DatingEventDetailDialog.class);
                        intent.putExtra("colorChange",datingEvent.colorChange);
                        intent.putExtra("eventTime",datingEvent.time);
                        intent.putExtra("eventIcon", datingEvent.eventIcon);
                        intent.putExtra("eventLocation", datingEvent.location);
                        intent.putExtra("eventDesc", datingEvent.description);
                        intent.putStringArrayListExtra("eventPhoto", datingEvent.eventPhotos);
                        intent.putStringArrayListExtra("eventPhotoHide", eventPhotos2);
                        getAppCompatActivty().startActivity(intent);
                        AnimationHelper.intentDialogAnimation(getAppCompatActivty());
                        mDatingDialogCount = 1;
                    }
                }

                @Override
                public void onDatingTypeDetail() {
                    if(mDetailDialogCount==0) {
                        Intent intent = new Intent(getAppCompatActivty(), DatingDetailDialog.class);
                        getAppCompatActivty().startActivity(intent);
                        AnimationHelper.intentDialogAnimation(getAppCompatActivty());
                        mDetailDialogCount=1;
                    }
                }

                @Override
                public void onUnreadCouponClick() {
                    // Only one coupon request runs at a time. Its result or error clears the guard
                    // and hides the progress indicator.
                    if(!isRequestingCoupon) {
                        isRequestingCoupon = true;
                        AppCompatActivity activity = getAppCompatActivty();
                        if (activity instanceof ChatDetailActivity) {
                            ((ChatDetailActivity) activity).showProgress(true);
                        }
                        mPaymentRequest.getCoupon("");
                    }
                }

                @Override
                public void onPhotoClick(View view, int position) {
                    ArrayList<Photo> photoArrayList = new ArrayList<>();
                    String photoUrl = mDataset.get(position).mMessage!=null?mDataset.get(position).mMessage:"";
                    int currentSelectedIndex = -1;
                    // Collects only server-confirmed image rows, with _s2 in the URL replaced by
                    // _s1. It finds the tapped photo's index among them by comparing message URLs.
                    // The browser opens only if the tapped photo is in that list.
                    for (int i = 0; i < mDataset.size(); i++) {
                        Chat chat = mDataset.get(i);
                        if ((chat.mLocalKey == null || chat.mLocalKey.length() <= 0) && chat.mType.equalsIgnoreCase("image")) {
                            String originalPhotoUrl = chat.mMessage;
                            if(originalPhotoUrl.toLowerCase().contains("_s2")){
                                originalPhotoUrl = originalPhotoUrl.replace("_s2","_s1");
                            }
                            if(chat.mMessage.equalsIgnoreCase(photoUrl)) {
                                currentSelectedIndex = photoArrayList.size();
                            }
                            Photo temp = new Photo(originalPhotoUrl);
                            photoArrayList.add(temp);
                        }
                    }
                    if (currentSelectedIndex >= 0 && photoArrayList.size() > 0) {
                        Intent intent = new Intent(getContext(), ImageBrowserActivity.class);
                        intent.putParcelableArrayListExtra("photoUrlArrayList", photoArrayList);
                        intent.putExtra("position", currentSelectedIndex);
                        intent.putExtra("placeholderImage", R.drawable.empty_photo_placeholder);
                        intent.putExtra("errorImage", R.drawable.empty_photo_placeholder);
                        mContext.startActivity(intent);
                    }
                }
                @Override
                public void onMemberPhotoClick(View view, int position) {
                    ((ChatDetailActivity)(getAppCompatActivty())).memberPhotoClick();
                }
                @Override
                public void onMessageUrlClick(View view, String message) {
                    // Only links containing photo/private are handled. The code taken from the
                    // deep link is checked, and didPhotoRequest_CheckPrivatePhotoCode handles the
                    // answer.
                    if (message.toLowerCase().contains("photo/private")) {
                        Map<String, String> data = DeepLink.GetDeepLinkData(message);

                        if (data != null && data.size() > 0) {
                            progress_layout.setVisibility(View.VISIBLE);
                            String code = data.get("code");
                            mPhotoRequest.checkPrivatePhotoCode(code);
                        }
                    }
                }
            });


            recyclerView.setAdapter(mChatDetailAdapter);
        } else {
            mChatDetailAdapter.notifyDataSetChanged();

        }

        // A finished load ends the system-message add and releases the load guard, then replays
        // one queued reload if there is one.
        if (isAddingSystemMsg) {
            isAddingSystemMsg = false;
        }

        if (isLoadingMsg) {
            isLoadingMsg = false;
        }

        LinearLayout progress = view.findViewById(R.id.progress_layout);
        progress.setVisibility(View.GONE);
        // With two queued entries, this load replays once, and that load's completion replays the
        // second, so queued reloads run one after another.
        if (mRequestQueue.size() > 0) {
            mRequestQueue.remove(0);
            loadConversation();
        }

    }

    @Override
    public void didChatRequest_AddMsgFinished(boolean isShowVIPAllert,boolean cannotSentExcessMax,String localKey,String messageType,String Pkey) {
        if (mBeRemoveLocalKey == null) {
            mBeRemoveLocalKey = new ArrayList<>();
        }
        // Marks the chat listing for reload unless this screen was opened from it.
        if (!mComeFrom.equalsIgnoreCase("ChatListing")) {
            DataLoader.SharedLoader(getAppCompatActivty()).getDataWithKey("ChatListing_AllMember").mReloadNow = true;
        }

        // The local key is recorded, so the load below removes the placeholder once the real
        // message arrives.
        mBeRemoveLocalKey.add(localKey);

        // A trailing row whose message type is 5 is dropped before reloading.
        if (mDataset != null && mDataset.size() > 0 && mDataset.get(mDataset.size() - 1).getMessageType() == 5) {
            mDataset.remove(mDataset.size() - 1);
        }

        loadConversation();

        // If the server answers with the VIP prompt, the keyboard is hidden and the payment screen
        // opens. Otherwise text input is cleared, and audio messages start downloading using the
        // stored content and the returned Pkey.
        if (isShowVIPAllert) {
            InputMethodManager imm = (InputMethodManager) getAppCompatActivty().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

            Intent intent = new Intent(getContext(), PaymentPlanActivity.class);
            intent.putExtra("isPopup", true);
            intent.putExtra("username", mMemberName);
            intent.putExtra("userPhoto", mMemberPhoto);
            intent.putExtra("comeFrom", 4);
            getContext().startActivity(intent);
            AnimationHelper.intentDialogAnimation(getAppCompatActivty());
        }else{
            hasAddedNewMsg = true;
            if(messageType.equalsIgnoreCase("text"))
                etChatInput.setText("");
            if(messageType.equalsIgnoreCase("audio")){
                mAudiopKey = Pkey;
                AudioHelper.getInstance(mContext).startDownload(mContext, -1, mAudioMsg);
            }
        }
    }

    @Override
    public void didChatRequest_RemoveConversationFinished(String resultMessage) {

        // Returns RemoveConversation to the caller, then shows a report prompt that closes the
        // screen on cancel or after reporting.
        View.OnClickListener listener = v -> {
            returnIntent = new Intent();
            returnIntent.putExtra("memberKey", mUserKey);
            returnIntent.putExtra("action", "RemoveConversation");
            getAppCompatActivty().setResult(Activity.RESULT_OK, returnIntent);

            showReportUserComfirmAlert(true);
        };

        if (resultMessage!=null&&!resultMessage.isEmpty()) {
            AppAlertView alert = new AppAlertView(mContext);
            alert.setTitle(mContext.getResources().getString(R.string.Activity_Msg_Alert_Title));
            alert.addMessage(resultMessage);
            alert.addButton(R.string.general_confirm, listener);
            alert.show();
        } else {
            listener.onClick(null);
        }

    }

    public void showReportUserComfirmAlert(final boolean hiddenAfter) {
        final View.OnClickListener cancelListener = v -> {
            if (hiddenAfter && isAdded() && getAppCompatActivty() != null) {
                ((ChatDetailActivity) getAppCompatActivty()).finishReturnData();
            }
        };

        // Only positive member keys get the prompt. System conversations go straight to the cancel
        // path.
        if (!mUserKey.equals("0") && Integer.parseInt(mUserKey) > 0) {
            AppAlertView alert = new AppAlertView(mContext);
            alert.setTitle(mContext.getResources().getString(R.string.Activity_Msg_Alert_Title));
            alert.addMessage(R.string.chat_report_confirm);
            alert.addButton(R.string.general_cancel, cancelListener);
            alert.addButton(R.string.general_confirm, v -> {

                if (hiddenAfter) {
                    intentToReport(true);
                } else {
                    intentToReport(false);
                }
            });
            // The delegate records the index of the pressed button, 0 for cancel and 1 for
            // confirm. Any dismissal without confirm runs the cancel path, so with hiddenAfter set
            // the screen also finishes.
            alert.mDelegate = new AppAlertView.myalertviewDelegate() {
                @Override
                public Boolean didmyalertviewOnButtonClick(AppAlertView alertView, int buttonIndex) {
                    reportUserAlertClickedIndex = buttonIndex;
                    return true;
                }
            };
            alert.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (reportUserAlertClickedIndex != 1) {
                        cancelListener.onClick(null);
                    }
                }
            });
            alert.show();
        } else {
            cancelListener.onClick(null);
        }
    }

    /**
     * 进入举报类型页面
     *
     * @param hiddenAfter boolean if hidden the activity after the action
     */
    public void intentToReport(boolean hiddenAfter) {

        new ReportUserRequest(getAppCompatActivty());


        if (isAdded() && getAppCompatActivty() != null) {
            Intent intent = new Intent(getAppCompatActivty(), TypeSelectionActivity.class);
            // onActivityResult checks for this lowercased type name to keep this screen's result
            // away from the image picker.
            intent.putExtra("typeName", "reportUserReason".toLowerCase());
            intent.putExtra("typeTitle", getResources().getString(R.string.member_profile_block_reason));

            ActivityResultHelper
                    .init(getAppCompatActivty())
                    .startForResult(intent, 0, new ActivityResultHelper.Callback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            // An OK result sends the report with the chosen typeKey, or with an
                            // empty reason when none came back. Any other result closes the screen
                            // only when hiddenAfter is set.
                            if (resultCode == Activity.RESULT_OK) {
                                String reason = "";
                                if (data.hasExtra("typeKey")) {
                                    reason = data.getStringExtra("typeKey");
                                }
                                reportUser(reason, hiddenAfter);
                            } else {
                                if (hiddenAfter && isAdded() && getAppCompatActivty() != null) {
                                    ((ChatDetailActivity) getAppCompatActivty()).finishReturnData();
                                }
                            }
                        }
                    });
        }
    }

    public void reportUser(String reason, boolean hiddenAfter) {

        // The report callbacks read these fields to decide whether to close the screen.
        mHiddenActictyAfterReport = hiddenAfter;

        mReportUserReason = reason;

        mReportUserRequest.addReportUser(mUserKey, reason);

        if(hiddenAfter) {
            getAppCompatActivty().findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
        }
    }

    ////////////////////////// Chat View Callback //////////////////////////////
    @Override
    public void didChatRequest_GetMemberListFinished(ChatRequest chatRequest, ArrayList<Member> members, ArrayList<Member> randomMembers, String firstShowTime, boolean listEnded,  String randomZoneMessage, boolean serverAvailableDatingZone, String datingZoneIcon,  String randomZoneIcon){

    }

    @Override
    public void didChatRequest_UnreadCountFinished(int count) {

    }
    @Override
    public void didChatRequest_CheckUploadRight(ChatRequest chatRequest, int rightStatus, int redirectAction, String redirectMessage, int redirectDefaultPlan, ArrayList<PhoneCountryCode> countryCodes, String userCountry, String desc, String smsProvider, String smsIcon, boolean smsShowHaveCodeBtn) {
        // Stores the upload right and its redirect details, which selectImage and onActivityResult
        // act on. Until this runs, the status stays -1.
        mUploadPhotoRightStatus = rightStatus;
        mUploadPhotoRightRedirectAction = redirectAction;
        mUploadPhotoRightRedirectMessage = redirectMessage;
        mUploadPhotoRightRedirectDefaultPlan = redirectDefaultPlan;
        mUploadPhotoRightCountryCodeArrayList = countryCodes;
        mUploadPhotoRightUserCountry = userCountry;
        mUploadPhotoRightDesc = desc;
        mUploadPhotoRightSmsProvider = smsProvider;
        mUploadPhotoRightSmsIcon = smsIcon;
        mUploadPhotoRightSmsShowHaveCodeBtn = smsShowHaveCodeBtn;
    }

    @Override
    public void didChatRequest_CheckStickerRight(ChatRequest request, String message, ArrayList<StickerCategory> stickerCategories, boolean isShowCategory, boolean hasStickerRight,FreeVip freeVip) {
        // Updates the shared StickerHelper. Categories are replaced only when some arrived and the
        // message only when it is non-null; the right and the free-VIP data are always replaced.
        // sendMessage reads these values.
        if(stickerCategories.size() > 0){
            StickerHelper.sharedHelper(getAppCompatActivty()).setStickerInfo(stickerCategories,true);
            StickerHelper.sharedHelper(getAppCompatActivty()).isShowCategory = isShowCategory;
        }
        StickerHelper.sharedHelper(getAppCompatActivty()).hasStickerRight = hasStickerRight;
        if (message!=null){
            StickerHelper.sharedHelper(getAppCompatActivty()).message = message;
        }
        StickerHelper.sharedHelper(getAppCompatActivty()).freeVip = freeVip;
    }

    @Override
    public void didChatRequest_Error(ChatRequest chatRequest, ETConnection connection, final int requestType, String errorMessage, int redirectActionType,int showPopUpType, ETConnection.ConnectionErrorType errorType, int responseCode, final ArrayList<PhoneCountryCode> countryCodeArray , String userCountry , String desc , final String smsProvider, Map<String, Object> additionalInfo, String smsIcon, boolean smsShowHaveCodeBtn) {
        // Errors that arrive after the fragment has left the screen are ignored entirely;
        // isLoadingMsg is not cleared either.
        if (isRemoving() || getAppCompatActivty() == null || isDetached() || !isAdded() || getView() == null) {
        } else {

            if (requestType == ChatRequest.ChatRequestType_CheckRight) {
                // Retry the right check while the page is still alive
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // mUploadPhotoRightStatus stays -1 during these retries, so
                        // onActivityResult keeps waiting for an answer.
                        if (isRemoving() || getAppCompatActivty() == null || isDetached() || !isAdded() || getView() == null) {
                            return;
                        }
                        checkChatRight();
                    }
                }, 1000);

            } else if (requestType == ChatRequest.ChatRequestType_AddMsg) {
                // The failed message's type and local key are read back from the request
                // parameters. The key is matched with contains, which finds the row whose local
                // key appears within it.
                ETUrlConnection connection1 = (ETUrlConnection) connection;
                String type = connection1.keyPairValues.get("type").value.toString();
                // A failed image message has its placeholder removed from the list and storage.
                // For other types, rows flagged mIsNonSentMessage are removed and the rest just
                // stop showing as sending.
                if (type.equalsIgnoreCase("image")) {

                    String id = connection1.keyPairValues.get("localKey").value.toString();

                    if (id != null) {
                        for (int i = 0; i < mDataset.size(); i++) {
                            Chat chat = mDataset.get(i);
                            if (chat != null && chat.mLocalKey != null && id.contains(chat.mLocalKey)) {
                                Chat removeDataset = mDataset.remove(i);
                                mChatDetailAdapter.notifyItemRangeRemoved(i, 1);
                                mChatDetailAdapter.notifyItemChanged(i, mDataset.size());
                                ChatDetailStorageHelper.removeChatDetail(getContext(), mUserKey, removeDataset);
                                break;
                            }
                        }
                        mChatDetailAdapter.notifyDataSetChanged();
                    }
                } else {
                    String id = connection1.keyPairValues.get("localKey").value.toString();

                    if (id != null) {
                        for (int i = 0; i < mDataset.size(); i++) {
                            Chat chat = mDataset.get(i);
                            if (chat != null && chat.mLocalKey != null && id.contains(chat.mLocalKey)) {
                                if (chat.mIsNonSentMessage) {
                                    Chat removeDataset = mDataset.remove(i);
                                    mChatDetailAdapter.notifyItemRangeRemoved(i, 1);
                                    mChatDetailAdapter.notifyItemChanged(i, mDataset.size());
                                    ChatDetailStorageHelper.removeChatDetail(getContext(), mUserKey, removeDataset);
                                } else {
                                    chat.mSending = false;
                                }
                                break;
                            }
                        }
                        mChatDetailAdapter.notifyDataSetChanged();
                    }
                }
                // Redirect 1 opens the payment screen, 3 opens SMS verification, and 25 shows the
                // message and then photo verification. Otherwise any message is shown in an alert.
                if (redirectActionType == 1) {
                    Intent intent = new Intent(getContext(), PaymentPlanActivity.class);
                    intent.putExtra("isPopup", true);
                    mContext.startActivity(intent);
                    AnimationHelper.intentDialogAnimation(getAppCompatActivty());
                } else if (redirectActionType == 3) {
                    intentToSMS(countryCodeArray, userCountry, desc, smsProvider, smsIcon, smsShowHaveCodeBtn);

                } else if (redirectActionType == 25){
                    if (!TextUtils.isEmpty(errorMessage)) {
                        AppAlertView alert = new AppAlertView(mContext);
                        alert.setTitle(mContext.getResources().getString(R.string.Activity_Msg_Alert_Title));
                        alert.addMessage(errorMessage);
                        alert.addButton(R.string.general_confirm, null);
                        alert.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {

                                Intent intent = new Intent(mContext,PhotoVerificationActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        alert.show();
                    } else {
                        Intent intent = new Intent(mContext,PhotoVerificationActivity.class);
                        mContext.startActivity(intent);
                    }
                }else if (errorMessage.length() > 0) {
                    AppAlertView alert = new AppAlertView(mContext);
                    alert.setTitle(mContext.getResources().getString(R.string.Activity_Msg_Alert_Title));
                    alert.addMessage(errorMessage);
                    alert.addButton(R.string.general_confirm, null);
                    alert.show();
                }

            } else if (requestType == ChatRequest.ChatRequestType_AddPhoto) {

                // A failed upload keeps its placeholder but leaves the sending state. Redirect 1
                // opens the photo payment screen with comeFrom 5.
                String id = ((ETUrlConnection) connection).keyPairValues.get("localKey").value.toString();

                if (id != null) {
                    for (int i = 0; i < mDataset.size(); i++) {
                        Chat chat = mDataset.get(i);
                        if (chat != null && chat.mLocalKey != null && id.contains(chat.mLocalKey)) {
                            chat.mSending = false;
                            mChatDetailAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                    mChatDetailAdapter.notifyDataSetChanged();
                }

                if (redirectActionType == 1) {
                    Intent intent = new Intent(getContext(), PaymentPlanActivity.class);
                    intent.putExtra("isPopup", true);
                    intent.putExtra("username", mMemberName);
                    intent.putExtra("userPhoto", mMemberPhoto);
                    intent.putExtra("comeFrom", 5);
                    mContext.startActivity(intent);
                    AnimationHelper.intentDialogAnimation(getAppCompatActivty());
                }

            }

            // An older-page failure removes the loading row and allows paging to be tried again.
            if(requestType == ChatRequest.ChatRequestType_GetPreviousConversation){
                dismissLoadPreviousProgressBar();
                mLoadingPreviousMsg = false;
            }

            // A failed detail load shows a connection message, and confirming it closes the chat
            // screen.
            if (requestType == ChatRequest.ChatRequestType_GetDetailConversation){
                AppAlertView alert = new AppAlertView(mContext);
                alert.setTitle(mContext.getResources().getString(R.string.Activity_Msg_Alert_Title));
                alert.addMessage(getContext().getResources().getString(R.string.Connection_Fail_Message));
                alert.addButton(R.string.general_confirm, v -> {
                    Activity activity = getAppCompatActivty();
                    if (activity != null) {
                        if (activity instanceof ChatDetailActivity) {
                            activity.finish();
                        }
                    }
                });
                alert.show();
            }

            // Clearing the guard lets the next timer tick or push start a fresh load.
            if (isLoadingMsg) {
                isLoadingMsg = false;
            }
        }

    }

    private void dismissLoadPreviousProgressBar() {
        // Runs only when index 0 is null, which is the loading row. The loop stops before the last
        // entry and steps back after each removal, so adjacent nulls are removed as well.
        if (mDataset != null && mChatDetailAdapter != null && mDataset.size() > 0 && mDataset.get(0)==null) {
            for (int i = 0; i < mDataset.size() - 1; i++) {
                if (mDataset.get(i) == null) {
                    mDataset.remove(i);
                    mChatDetailAdapter.notifyItemRangeRemoved(i, 1);
                    i--;
                }
            }
        }
    }

    private String getLatestDateTime() {

        // Scans from the newest entry down to index 1 for a sent message and returns its date, or
        // an empty string when none is found. loadConversation passes this date as the newer-than
        // anchor.
        for (int i = mDataset.size() - 1; i > 0; i--) {
            Chat chat = mDataset.get(i);
            if (!chat.mIsNonSentMessage) {
                return chat.mDate;
            }
        }
        return "";
    }

    private String GetFirstDateTime() {

        // Returns the date of the oldest sent message, skipping the null loading row. It returns
        // an empty string when none exists, and tryPreviousMsg then skips the request.
        for (int i = 0; i < mDataset.size(); i++) {
            Chat chat = mDataset.get(i);
            if(chat != null) {
                if (!chat.mIsNonSentMessage) {
                    return chat.mDate;
                }
            }
        }
        return "";
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    @Override
    public void didPhoneVerificationRequest_VerifyCodeFinished(boolean isSuccess, int errorState, String message) {
        progress_layout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(message)) {
            new AppAlertView(mContext)
                    .setTitle(isSuccess ? R.string.sms_code_verify_success_title : R.string.Activity_Msg_Alert_Title)
                    .addMessage(message)
                    .addButton(R.string.general_confirm, null)
                    .show();
        }
    }

    @Override
    public void didPhoneVerificationRequest_Error(PhoneVerificationRequest request, final int requestType, String errorMessage, ETConnection.ConnectionErrorType errorType, int responseCode) {
        progress_layout.setVisibility(View.GONE);
        if (GeneralHelper.isForceReLogin(getContext(), errorType, responseCode)) {
        } else {
            View.OnClickListener listener = null;
            AppGlobal.showAlertConfirmOnly(getContext(), AppGlobal.showErrorMeesageWithType(getContext(), errorMessage, errorType, this, request, requestType, responseCode), listener);

        }
    }

    @Override
    public void didPhotoRequest_CheckPrivatePhotoCode(boolean isSuccess, String code, String userPkey, String randomKey, String icon, String title, String content) {
        progress_layout.setVisibility(View.GONE);
        // A valid code is saved in preferences, the private photo listing is flagged to reload and
        // scroll to the top, and the chat screen closes. An invalid code opens an error dialog
        // with the returned icon, title and text.
        if (isSuccess) {
            Pref.setPref(mContext, "SharePrivatePhotoCode", code);
            DataLoader.SharedLoader(getContext()).getDataWithKey("PhotoListing_AllMemberPrivate").mReloadNow = true;
            DataLoader.SharedLoader(getContext()).getDataWithKey("PhotoListing_AllMemberPrivate").mIsScrollToTop = true;
            ((Activity) mContext).finish();
        } else {
            Intent intent = new Intent(mContext, ErrorMessageDialog.class);
            intent.putExtra("iconURLL", icon);
            intent.putExtra("title", title);
            intent.putExtra("desc", content);
            mContext.startActivity(intent);
            AnimationHelper.intentDialogAnimation(mContext);
        }
    }

    @Override
    public void didPhotoRequest_Error(PhotoRequest photoRequest, final int requestType, String errorMessage, ETConnection.ConnectionErrorType errorType, int responseCode, PopupOrRedirectData popupOrRedirectData, int position, String photoPkey) {
        progress_layout.setVisibility(View.GONE);
        if (GeneralHelper.isForceReLogin(getContext(), errorType, responseCode)) {
        } else {
            View.OnClickListener listener = null;
            AppGlobal.showAlertConfirmOnly(getContext(), AppGlobal.showErrorMeesageWithType(getContext(), errorMessage, errorType, this, photoRequest, requestType, responseCode), listener);
        }
    }

    @Override
    public void didDatingEventError(DatingEventRequest datingEventRequest, int requestType, String errorMessage, ETConnection.ConnectionErrorType errorType, int responseCode, PopupOrRedirectData popupOrRedirectData, int position) {
        // A failure tied to a row clears that row's sending state. A negative position means no
        // row is involved.
        if(position>=0) {
            mDataset.get(position).mSending = false;
            mChatDetailAdapter.notifyDataSetChanged();
        }

        ActivityResultHelper.Callback callback = new ActivityResultHelper.Callback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
            }

            @Override
            public void onActivityResult_Processing(boolean processing) {
            }

        };


        // Releases the invite guard and the progress indicator before any popup, redirect or error
        // message is shown.
        isRequesting = false;

        Activity activity = getAppCompatActivty();
        if (activity instanceof ChatDetailActivity) {
            ((ChatDetailActivity) activity).showProgress(false);
        }


        if (PopupOrRedirectHelper.show(getActivity(), popupOrRedirectData, true, callback)) {

        } else {
            if (errorMessage != null && errorMessage.isEmpty() == false) {
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                };
                AppGlobal.showAlertConfirmOnly(getContext(), AppGlobal.showErrorMeesageWithType(getContext(), errorMessage, errorType, this, datingEventRequest, requestType, responseCode), listener);


            }

        }
    }

    @Override
    public void didDatingReply(DatingEventRequest datingEventRequest, String resultMessage, int position,int redirectActionType ,int showPopUpType, ArrayList<PhoneCountryCode> countryCodeArray, String userCountry, String desc, String smsProvider, boolean smsShowHaveCodeBtn) {
        // Removes the row at the given position, then starts a load of newer messages.
        mDataset.remove(position);
        loadConversation();
    }

    public void setUseSuperMsg(boolean isUseSuperMsg) {
        mIsUseSuperMsg = isUseSuperMsg;
    }

    public void onRecyclerViewClicked() {
        // Handled only when the host is exactly ChatDetailActivity. The sticker panel closes, and
        // a focused input loses focus and the keyboard.
        if (getAppCompatActivty()!=null&&getAppCompatActivty().getClass() == ChatDetailActivity.class) {
            ((ChatDetailActivity)getAppCompatActivty()).showStickerView(false);
            if (etChatInput.isFocused()) {
                etChatInput.clearFocus();
                AppGlobal.HiddenSoftKeyboard(getAppCompatActivty());
            }
        }
    }

    /////////////////////////////////////////////////////////////////////// Handle System Msg ///////////////////////////////////////////////////////////////////////////////////////////////
    private GCMListener gcmListener;

    /**
     * Push listener registered in onResume. A chat notification triggers an immediate load unless
     * a system message is being added.
     */
    class GCMListener implements MyFcmListenerService.PlayServiceGCMReceiverListener {

        @Override
        public void didPlayServiceReceiverReceiveMessage(Bundle data) {

            if (data.containsKey("isChatNotification")) {
                if (!isAddingSystemMsg) {
                    loadConversation();
                }
            }
        }
    }


    class IVOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Reads the input first. The send button sends it as text. The camera button closes
            // the panels, pauses audio and starts the photo flow unless uploads are disabled. The
            // keyboard is hidden after either button.
            String message = String.valueOf(etChatInput.getText());
            if(view == ivChatBtn){
                etChatInput.clearFocus();
                sendMessage(message,"text");
            } else if (view == ivCameraBtn) {
                showOptions(false);

                AudioHelper.getInstance(mContext).pauseAllAudio();
                onRecyclerViewClicked();
                if (!mDisablePhotoUpload) {
                    startUploadPhoto();
                }
            }

            InputMethodManager imm = (InputMethodManager) getAppCompatActivty().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public void goToTop() {

    }

    @Override
    public void onNotification(NotificationCenter.Notification notification) {
        // A verified phone number reloads the conversation, using the observer registered in
        // initVar.
        if (notification.getId() == NotificationCenter.NotificationID.VERIFIED_PHONE) {
            loadConversation();
        }
    }

    @Override
    public void didPaymentRequest_GetListFinished(ArrayList<Payment> recordList,boolean hasRecurring,boolean showRecurring ,String nextPayDate, ArrayList<PaymentCancelRecurring> cancelRecurringArrayList) {
    }

    @Override
    public void didPaymentRequest_GetPlanListFinished(ArrayList<Payment> data, int default_plan_index, int bestPricePlanNum, int popularPlanNum, String availablePaymentMethod, boolean hasResumePlan, boolean emergencyMember, String currency, int score, String desc ,  String remark,  String imgURL, boolean boldReplyRate, ArrayList<PaymentFeature> paymentFeatureArrayList, String VIPBenefitIconURL, boolean showVIPBenefitTag, PaymentCouponButtonConfig couponButtonConfig,PaymentPlanConfig paymentPlanConfig, boolean isAvgGroup, boolean priceFromGoogle, String phoneVerificationUrl){

    }

    @Override
    public void didPaymentRequest_CancelRecurringFinished(String message) {

    }
}
