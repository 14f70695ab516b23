/*
 * Shows the signed-in member's own profile screen: avatar, an editable info list, a rating summary
 * with up to three rating photos, and VIP expiry. onCreate wires a MemberInfoHandler and a
 * MemberPhotoHandler around the member object from AppGlobal and draws the cached data at once. It
 * then asks GroupedApiRequest for a fresh profile, and the callback copies the server data into
 * the global member, saves it, and redraws through reloadData_Info and reloadData_Photo. Child
 * screens report back through onActivityResult, which either refetches the profile or passes the
 * result on to both handlers. The isShown flags keep repeated taps from opening a screen twice,
 * and onResume clears them.
 */
package com.cysaro.android.content.activity.member.ViewProfile;

import android.graphics.Bitmap;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.managephoto.PhotoManageActivity;
import com.cysaro.android.content.activity.member.infoManage.MemberInfoHandler;
import com.cysaro.android.content.activity.member.infoManage.MemberInfoRecyclerView;
import com.cysaro.android.content.activity.member.photoManage.MemberPhotoHandler;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.activity.rating.RatingListingActivity;
import com.cysaro.android.content.dialog.SharePrivatePhotoDialog;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AccountHelper;
import com.cysaro.android.content.helper.ActivityResultHelper;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.MemberHelper;
import com.cysaro.android.content.helper.PopupOrRedirectHelper;
import com.cysaro.android.content.helper.Pref;
import com.cysaro.android.content.module.Blog;
import com.cysaro.android.content.module.DatingEvent;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.Photo;
import com.cysaro.android.content.module.PopupOrRedirectData;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.GroupedApiRequest;
import com.cysaro.android.request.MemberRequest;
import com.cysaro.android.request.PhotoRequest;

import et.android.library.connection.ETConnection;
import et.android.library.helper.Pixel.AppPixel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class SelfProfileActivity extends AppCompatActivity implements GroupedApiRequest.Delegate, MemberRequest.UpdateMemberDetailDelegate, PhotoRequest.Delegate {

    /**
     * Values for the "type" intent extra, which onCreate reads into defaultTab.
     */
    public static final int Tab_info      = 0;
    public static final int Tab_Photo      = 1;

    /**
     * When this request returns RESULT_OK, onActivityResult refetches the profile. That branch
     * then returns before the handlers get the result.
     */
    static final private int RequestCode_ChooseUploadPhoto = 100;
    /**
     * Request code for RatingListingActivity. A result carrying refreshRating=true shows progress
     * and refetches the profile.
     */
    public static final int RequestCode_Rating = 107;

    private MemberRequest memberRequest;
    private PhotoRequest photoRequest;

    private ImageView ivCamera;
    private ImageView ivProfile;
    private View mProgressView;

    private MemberInfoHandler memberInfoHandler;
    private MemberInfoRecyclerView memberInfoRecyclerView;
    private MemberPhotoHandler memberPhotoHandler;

    private ConstraintLayout itemSelfprofilePhoto;
    private NestedScrollView profile_scroll_view;
    private TextView mTextRating;
    private ConstraintLayout llRatingInfo;
    private ImageView imgPhoto1;
    private ImageView imgPhoto2;
    private ImageView imgPhoto3;
    private RelativeLayout ry_photo_1;
    private RelativeLayout ry_photo_2;
    private RelativeLayout ry_photo_3;
    private RelativeLayout ryBtnRating;
    private LinearLayout llTopRating;
    private LinearLayout llBottomRating;
    private TextView tvVipExpireDate;
    private ConstraintLayout llVipInfo;
    private String ratingMsg;
    /**
     * Copied from member data in reloadData_Info. When it equals 10 and ratingMsg is empty, taps
     * on the rating rows open the payment plan screen.
     */
    private int mRateShowPopUpType;

    /**
     * Read from the "showProfileRating" preference in every reloadData_Info call, defaulting to
     * false.
     */
    private boolean showRating ;

    /**
     * Name fields captured by initNameText from memberData when the screen is created.
     */
    private String valName = "";
    private String displayVal = "";
    private String tempVal = "";
    private String valApproved = "";
    private TextView tvSave;

    private boolean saveNow = true;
    /**
     * saveName submits only while this is false. didMemberRequest_UpdateMemberDetailFinished sets
     * it back to false.
     */
    private boolean isLoading = false;
    private int defaultTab = Tab_info;
    /**
     * Set to true once the first profile fetch returns both member objects.
     */
    private boolean mIsProfileLoaded = false;
    /**
     * Cleared one second after a private-photo share-link result or a photo request error.
     */
    private boolean isRequesting = false;

    /**
     * The global member's key, which every doGetMemberProfile call in this class sends.
     */
    private String mRandomKey;
    private GroupedApiRequest mGroupedApiRequest;
    /**
     * Tap guards set when a screen or alert is opened, so a second tap before returning does
     * nothing. onResume resets all four.
     */
    private boolean isShowUploadAlert = false;
    private boolean isShownError = false;
    private boolean isShownPayment = false;
    private boolean isShownRatingListing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below assumes activity_self_profile holds these ids; a missing one
        // would throw on first use.
        setContentView(R.layout.activity_self_profile);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because the toolbar was just installed. The up
        // arrow is handled in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        llVipInfo = findViewById(R.id.llVIPInfo);
        tvVipExpireDate = findViewById(R.id.tvVipExpireDate);

        ivProfile = findViewById(R.id.ivPhoto);
        ivCamera = findViewById(R.id.ivCamera);
        mProgressView = findViewById(R.id.upload_progress);
        itemSelfprofilePhoto = findViewById(R.id.item_selfprofile_photo);
        profile_scroll_view = findViewById(R.id.profile_scroll_view);
        mTextRating = findViewById(R.id.rating_profile_title);
        llRatingInfo = findViewById(R.id.llRatingInfo);
        // The rating block starts hidden, and reloadData_Info shows it only when the preference
        // allows it and a description exists.
        llRatingInfo.setVisibility(View.GONE);
        llBottomRating = findViewById(R.id.llBottomRating);

        imgPhoto1 = findViewById(R.id.imgPhoto1);
        imgPhoto2 = findViewById(R.id.imgPhoto2);
        imgPhoto3 = findViewById(R.id.imgPhoto3);
        ry_photo_1 = findViewById(R.id.ry_photo_1);
        ry_photo_2 = findViewById(R.id.ry_photo_2);
        ry_photo_3 = findViewById(R.id.ry_photo_3);
        ryBtnRating = findViewById(R.id.ry_btn_rating);
        llTopRating = findViewById(R.id.llTopRating);
        // setOutlineAmbientShadowColor exists from API 28, so the four cards get the shared shadow
        // colour only above 27.
        if (AppGlobal.sdkAndroidVersion > 27) {
            ryBtnRating.setOutlineAmbientShadowColor(ContextCompat.getColor(this, R.color.shadow_default_color));
            ry_photo_3.setOutlineAmbientShadowColor(ContextCompat.getColor(this, R.color.shadow_default_color));
            ry_photo_2.setOutlineAmbientShadowColor(ContextCompat.getColor(this, R.color.shadow_default_color));
            ry_photo_1.setOutlineAmbientShadowColor(ContextCompat.getColor(this, R.color.shadow_default_color));
        }

        // Defaults to false when the preference was never written.
        canUsePhotoLike = Pref.getBooleanPref(SelfProfileActivity.this, "canUsePhotoLike", false);

        // When privatePhotoABCTesting is "B" (any case), both private-photo flags are forced off
        // whatever the stored preferences say.
        if(!AccountHelper.privatePhotoABCTesting.equalsIgnoreCase("B")) {
            showPrivatePhoto = Pref.getBooleanPref(SelfProfileActivity.this, "showPrivatePhoto", false);
            showSharePrivatePhoto = Pref.getBooleanPref(SelfProfileActivity.this, "showSharePrivatePhoto", false);
        }else {
            showPrivatePhoto = false;
            showSharePrivatePhoto = false;
        }

        if(getIntent() != null) {
            // Without a "type" extra, the info tab is the default.
            defaultTab = getIntent().getIntExtra("type", Tab_info);
        }
        itemSelfprofilePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent photoIntent = new Intent(SelfProfileActivity.this, PhotoManageActivity.class);
                // Request code 104 makes onActivityResult reload the avatar from memberData when
                // PhotoManageActivity returns.
                startActivityForResult(photoIntent, 104);
            }
        });

        memberPhotoHandler = new MemberPhotoHandler(this);
        memberPhotoHandler.delegate = new MemberPhotoHandler.MemberPhotoHandlerDelegate() {
            @Override
            public void uploadPhotoFinished() {

            }

            @Override
            public void finishAct() {

            }

            @Override
            public void reloadRecyclerView() {

            }

            // Photo changes are picked up by refetching the whole profile; its callback refills
            // photoDatas and redraws the avatar.
            @Override
            public void reloadMemberPhoto() {
                mGroupedApiRequest.doGetMemberProfile(mRandomKey);
            }

            @Override
            public void showViewProgress(boolean isShow) {
                showProgress(isShow);
            }

            @Override
            public void uploadPhotoLocal(ArrayList<Photo> photofiles) {

            }

            @Override
            public void deleteLocalPhoto(int idx) {

            }
        };

        // The handler starts in the not-loaded state with the loading placeholder text; the
        // profile callback switches it to profile_not_enter.
        memberInfoHandler = new MemberInfoHandler(this);
        memberInfoHandler.mIsProfileLoaded = false;
        // The handler and the recycler view below all work on whatever object AppGlobal.mMember()
        // returns here.
        memberInfoHandler.memberData = AppGlobal.mMember();
        memberInfoHandler.strNotDisclosed = getResources().getString(R.string.profile_not_disclosed_loading);
        memberInfoHandler.delegate = new MemberInfoHandler.MemberInfoDelegate() {
            @Override
            public void reloadMemberInfo() {
                // After a selection is edited, the list redraws and the rating and VIP section is
                // refreshed from the same data.
                memberInfoRecyclerView.reloadData();
                reloadData_Info();
            }

            @Override
            public void showViewProgress(boolean isShow) {
                showProgress(isShow);
            }
        };


        memberInfoRecyclerView = findViewById(R.id.memberInfoRecyclerView);
        memberInfoRecyclerView.title = "";
        // Edit and display data are the same object, so an edit made through the list shows at
        // once in the display.
        memberInfoRecyclerView.editData = memberInfoHandler.memberData;
        memberInfoRecyclerView.displayData = memberInfoHandler.memberData;
        memberInfoRecyclerView.setListingType(1);
        // A row tap passes the row tag to the handler, which picks the selection view to open for
        // that field.
        memberInfoRecyclerView.onItemClickListener = (view, tag) -> memberInfoHandler.showSelectionView(tag);
        memberInfoRecyclerView.reloadData();

        // Must run after memberInfoHandler.memberData is set, since it reads the name fields and
        // creates the request objects used later.
        initNameText();
        // Draws cached data at once so the screen is filled while the network fetch below runs.
        reloadData_Info();
        reloadData_Photo();

        // mRandomKey and the delegate must be set before the first fetch and before any
        // reloadMemberPhoto callback can use them.
        mRandomKey = AppGlobal.mMember().mRandomKey;
        mGroupedApiRequest = new GroupedApiRequest(this);
        mGroupedApiRequest.mDelegate = this;
        mGroupedApiRequest.doGetMemberProfile(mRandomKey);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        int id = item.getItemId();

        // The toolbar up arrow just closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppPixel.setScreenName(this, "SelfProfileActivity");
        // Clears the tap guards, so after coming back from payment, rating listing or an alert the
        // rows respond again.
        isShowUploadAlert = false;
        isShownError = false;
        isShownPayment = false;
        isShownRatingListing = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Parses a yyyy-MM-dd birthday and returns whole years as text, or "0" when parsing fails. It
     * subtracts the years, then takes one off if this year's birthday is still ahead. Example:
     * birth month equal to the current month, birth day 15 and today's day 10, gives year
     * difference minus 1.
     */
    private static String calculateAge(String birthDateStr){
        try{
            String pattern = "yyyy-MM-dd";
            DateFormat format = new SimpleDateFormat(pattern );
            Date result = format.parse(birthDateStr);

            Calendar today = Calendar.getInstance();
            Calendar birthDate = Calendar.getInstance();
            birthDate.setTime(result);

            int age = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
            // Both Calendar months are zero-based, so comparing them directly is consistent.
            if(birthDate.get(Calendar.MONTH) > today.get(Calendar. MONTH)){
                age--;
            }else if((birthDate.get(Calendar.MONTH) == today.get(Calendar. MONTH))
                    && (birthDate.get(Calendar.DAY_OF_MONTH) > today.get(Calendar. DAY_OF_MONTH))){
                age--;
            }

            return String.valueOf(age);

        }catch (ParseException e) {
            e.printStackTrace();
        }
        return String.valueOf(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);

        // Refetches only when the rating screen returned an intent with refreshRating set to true;
        // any other result from it is ignored here.
        if ( requestCode == RequestCode_Rating && resultIntent != null && resultIntent.hasExtra("refreshRating")){
            if ( resultIntent.getBooleanExtra( "refreshRating", false)){
                showProgress(true);
                mGroupedApiRequest.doGetMemberProfile(mRandomKey);
            }
        }


        // Reloads the avatar whatever the result code. It does not return, so both handlers also
        // receive request 104.
        if(requestCode == 104){
            reloadData_Photo();
        }

        if(requestCode == RequestCode_ChooseUploadPhoto){
            if (resultCode == RESULT_OK) {
                mGroupedApiRequest.doGetMemberProfile(mRandomKey);
            }
            // The early return keeps this request from reaching the photo and info handlers.
            return;
        }
        // Every other request code goes to both handlers, including the synthetic update-finished
        // result posted by this class.
        memberPhotoHandler.onActivityResult(requestCode, resultCode, resultIntent);
        memberInfoHandler.onActivityResult(requestCode, resultCode, resultIntent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each finger-down while an EditText has focus, the name is saved if the touch falls
        // outside that field.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View vCurrent = getCurrentFocus();
            if (vCurrent instanceof EditText) {
                Rect outRect = new Rect();
                vCurrent.getGlobalVisibleRect(outRect);
                //判断点击位置是否再可编辑区域内
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    saveName();
                }
            }
        }
        // The event is always passed on, so the tap still reaches its target after saveName.
        return super.dispatchTouchEvent(event);
    }

    //region name
    private void initNameText(){
        // The request objects are created here, so they exist only after onCreate has called
        // initNameText.
        memberRequest = new MemberRequest( this);
        memberRequest.mUpdateDelegate = this;
        photoRequest = new PhotoRequest(this);
        photoRequest.mDelegate = this;

        // Snapshot of the approved name, the pending temporary name and its approval state from
        // memberData.
        valName = "name";
        displayVal = memberInfoHandler.memberData.mName;
        tempVal = memberInfoHandler.memberData.mTempName;
        valApproved = memberInfoHandler.memberData.mNameApproved;

        if (tempVal != null && !tempVal.trim().isEmpty()) {

        }else {

        }

    }

    private void saveName() {
        //判断按钮状态 Loading 禁止点击
        if (!isLoading) {
            // Submits only when no update is in flight.
            submitToServer();
        }
    }

    //endregion

    /**
     * Shows or hides the progress UI.
     */
    private void showProgress(final boolean show) {
        // Visibility is set before the fade and again when it ends, so the final state matches
        // show.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });

    }


    private void reloadData_Info(){

        // The preference is re-read on every reload, so a change takes effect at the next profile
        // refresh.
        showRating = Pref.getBooleanPref(SelfProfileActivity.this, "showProfileRating", false);
        String mRatingDec = memberInfoHandler.memberData.mRatingDec;
        ArrayList<Photo> ratingPhotoList = memberInfoHandler.memberData.ratingPhotoList;
        mRateShowPopUpType = memberInfoHandler.memberData.RateShowPopUpType;
        ratingMsg = memberInfoHandler.memberData.RatingMsg;

        // When ratings are enabled but the description is empty, the block keeps its current
        // visibility.
        if ( showRating) {
            if (!TextUtils.isEmpty(mRatingDec)) {
                llRatingInfo.setVisibility(View.VISIBLE);
                mTextRating.setText( mRatingDec);
            }
        }else {
            llRatingInfo.setVisibility(View.GONE);
        }
        // Fills up to three slots in list order. A slot is skipped if the list is shorter or its
        // entry is null, and then keeps its previous image.
        if (ratingPhotoList != null && ratingPhotoList.size() > 0 ) {
            if (ratingPhotoList.get(0) != null) {
                if (ratingPhotoList.get(0).mIsBlur){
                    ArrayList<Transformation<Bitmap>> transformations = new ArrayList<>();
                    // The blur is applied before CircleCrop, so the photo is blurred first and
                    // then cut to a circle.
                    transformations.add( new BlurTransformation(5, 3));
                    transformations.add( new CircleCrop());
                    MultiTransformation multi = new MultiTransformation(transformations);
                    Glide.with(getApplicationContext()).load(AppGlobal.getPhotoUrl(ratingPhotoList.get(0).mPhotoURL))
                            .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                            .apply(RequestOptions.bitmapTransform(multi)).into(imgPhoto1);
                } else {
                    Glide.with(getApplicationContext()).load(AppGlobal.getPhotoUrl(ratingPhotoList.get(0).mPhotoURL))
                            .placeholder(GeneralHelper.getEmptyCircleProfileResInv()).circleCrop().into(imgPhoto1);
                }
            }
            if (ratingPhotoList.size() > 1 && ratingPhotoList.get(1) != null) {
                if (ratingPhotoList.get(1).mIsBlur){
                    ArrayList<Transformation<Bitmap>> transformations = new ArrayList<>();
                    transformations.add( new BlurTransformation(5, 3));
                    transformations.add( new CircleCrop());
                    MultiTransformation multi = new MultiTransformation(transformations);
                    Glide.with(getApplicationContext()).load(AppGlobal.getPhotoUrl(ratingPhotoList.get(1).mPhotoURL))
                            .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                            .apply(RequestOptions.bitmapTransform(multi)).into(imgPhoto2);
                } else {
                    Glide.with(getApplicationContext()).load(AppGlobal.getPhotoUrl(ratingPhotoList.get(1).mPhotoURL))
                            .placeholder(GeneralHelper.getEmptyCircleProfileResInv()).circleCrop().into(imgPhoto2);
                }
            }
            if (ratingPhotoList.size() > 2 && ratingPhotoList.get(2) != null) {
                if (ratingPhotoList.get(2).mIsBlur){
                    ArrayList<Transformation<Bitmap>> transformations = new ArrayList<>();
                    transformations.add( new BlurTransformation(5, 3));
                    transformations.add( new CircleCrop());
                    MultiTransformation multi = new MultiTransformation(transformations);
                    Glide.with(getApplicationContext()).load(AppGlobal.getPhotoUrl(ratingPhotoList.get(2).mPhotoURL))
                            .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                            .apply(RequestOptions.bitmapTransform(multi)).into(imgPhoto3);
                } else {
                    Glide.with(getApplicationContext()).load(AppGlobal.getPhotoUrl(ratingPhotoList.get(2).mPhotoURL))
                            .placeholder(GeneralHelper.getEmptyCircleProfileResInv()).circleCrop().into(imgPhoto3);
                }
            }
        }
        // The top row acts only in the empty-message, type-10 case. Any other state makes the tap
        // do nothing.
        llTopRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( TextUtils.isEmpty(ratingMsg) && mRateShowPopUpType == 10){
                    if (!isShownPayment) {
                        // The flag is set before starting the screen, so a quick second tap cannot
                        // open a second payment screen.
                        isShownPayment = true;
                        Intent intent = new Intent(getApplicationContext(), PaymentPlanActivity.class);
                        intent.putExtra("isPopup", true);
                        intent.putExtra("comeFrom", 22);
                        startActivity(intent);
                        AnimationHelper.intentDialogAnimation(view.getContext());
                    }
                }
            }
        });
        // The bottom row picks one of three paths: a message shows an alert, type 10 without a
        // message opens payment, and otherwise the rating listing opens for a result.
        llBottomRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(ratingMsg)) {
                    if (!isShownError) {
                        isShownError = true;
                        AppAlertView alert = new AppAlertView(view.getContext());
                        alert.setTitle(getResources().getString(R.string.Activity_Msg_Alert_Title));
                        alert.addMessage(ratingMsg);
                        alert.setFocusable(false);
                        alert.setCancelable(false);
                        alert.addButton(R.string.general_confirm, null);
                        alert.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Dismissing the alert re-arms it right away, without waiting for
                                // onResume.
                                isShownError = false;
                            }
                        });
                        alert.show();
                    }
                } else if ( TextUtils.isEmpty(ratingMsg) && mRateShowPopUpType == 10){
                    if (!isShownPayment) {
                        isShownPayment = true;
                        Intent intent = new Intent(getApplicationContext(), PaymentPlanActivity.class);
                        intent.putExtra("isPopup", true);
                        intent.putExtra("comeFrom", 22);
                        startActivity(intent);
                        AnimationHelper.intentDialogAnimation(view.getContext());
                    }
                } else {
                    if (!isShownRatingListing) {
                        isShownRatingListing = true;
                        Intent photoIntent = new Intent(getApplicationContext(), RatingListingActivity.class);
                        startActivityForResult(photoIntent,RequestCode_Rating);
                        AnimationHelper.intentDialogAnimation(view.getContext());
                    }
                }
            }
        });

        // A non-empty pending name that differs from the approved name becomes the global display
        // name. Otherwise the approved name is used.
        if (memberInfoHandler.memberData.mTempName != null && !memberInfoHandler.memberData.mTempName.isEmpty() && !memberInfoHandler.memberData.mName.equals(memberInfoHandler.memberData.mTempName)) {
            AppGlobal.mMember().mName = memberInfoHandler.memberData.mTempName;
        } else{
            AppGlobal.mMember().mName = memberInfoHandler.memberData.mName;
        }

        // Age is recomputed from the birthday on each reload, and becomes "0" if the date does not
        // parse.
        AppGlobal.mMember().mAge = calculateAge(memberInfoHandler.memberData.mBirthday);

        // The expiry text is always set from memberData, but the block shows only when
        // MemberHelper.isVIP accepts the global member's expiry date.
        tvVipExpireDate.setText(getResources().getString(R.string.side_menu_vip_date,memberInfoHandler.memberData.mVipExpireDate));
        if(MemberHelper.isVIP(AppGlobal.mMember().mVipExpireDate)){
            llVipInfo.setVisibility(View.VISIBLE);
        }
        else{
            llVipInfo.setVisibility(View.GONE);
        }
    }

    private void reloadData_Photo() {


        // Glide.with(Activity) throws on a destroyed activity, and this can run from callbacks
        // after the screen closed.
        if(isDestroyed()) {
            return;
        }

        if ( !TextUtils.isEmpty( memberInfoHandler.memberData.mPhoto)){
            String selfPhotoPath = memberInfoHandler.memberData.mPhoto;
            // Every "_s1" in the stored path becomes "_s2" before the URL is built.
            selfPhotoPath = selfPhotoPath.replace("_s1", "_s2");
            Glide.with( this)
                    .load( AppGlobal.getPhotoUrl( selfPhotoPath))
                    .circleCrop()
                    .placeholder( GeneralHelper.getEmptyCircleProfileResInv())
                    .error(GeneralHelper.getEmptyCircleProfileResInv())
                    .into( ivProfile);
        }else{
            // With no photo path, the empty circle placeholder is loaded directly into the avatar.
            Glide.with( this)
                    .load(GeneralHelper.getEmptyCircleProfileResInv())
                    .circleCrop()
                    .into( ivProfile);
        }
    }

    /**
     * Read from preferences in onCreate, with the private-photo pair possibly forced off by the
     * A/B setting.
     */
    private boolean canUsePhotoLike = false;
    private boolean showPrivatePhoto;
    private boolean showSharePrivatePhoto;

    @Override
    public void didGroupedApiRequestGetMemberProfileFinished(String message, Member aMemberDisplay, Member aMember, ArrayList<Blog> blogs, ArrayList<Photo> photos, Member aMemberContact, DatingEvent latestDating, boolean canUseBlock, String RatingMsg, String description, int RateShowPopUpType, ArrayList<Photo> ratingPhotoList) {

        // Without both member objects, the server message is shown and confirming it closes the
        // screen.
        if(aMemberDisplay == null || aMember == null){

            AppGlobal.showAlertConfirmOnly(this, message, view -> finish());
            return;
        }
        mIsProfileLoaded = true;
        // The photo handler's list is replaced, not merged, with the fetched photos.
        memberPhotoHandler.photoDatas.clear();
        memberPhotoHandler.photoDatas.addAll(photos);
        memberInfoHandler.mIsProfileLoaded = true;
        memberInfoHandler.strNotDisclosed = getResources().getString(R.string.profile_not_enter);

        // Rating data arrives as separate arguments and is attached to the display member before
        // it is merged into the global member.
        aMemberDisplay.ratingPhotoList = ratingPhotoList;
        aMemberDisplay.mRatingDec = description;
        aMemberDisplay.RateShowPopUpType = RateShowPopUpType;
        aMemberDisplay.RatingMsg = RatingMsg;

        if(AppGlobal.mMember()!=null) {
            // Null, empty or the literal text "null" are all stored as an empty string for these
            // four fields.
            AppGlobal.mMember().mIndustry = (aMemberDisplay.mIndustry == null || aMemberDisplay.mIndustry.isEmpty() || aMemberDisplay.mIndustry.equals("null"))? "": aMemberDisplay.mIndustry;
            AppGlobal.mMember().mLocation = (aMemberDisplay.mLocation == null || aMemberDisplay.mLocation.isEmpty() || aMemberDisplay.mLocation.equals("null"))? "": aMemberDisplay.mLocation;
            AppGlobal.mMember().mHeight   = (aMemberDisplay.mHeight == null || aMemberDisplay.mHeight.isEmpty() || aMemberDisplay.mHeight.equals("null"))? "": aMemberDisplay.mHeight;
            AppGlobal.mMember().mInfo     = (aMemberDisplay.mInfo == null || aMemberDisplay.mInfo.isEmpty() || aMemberDisplay.mInfo.equals("null"))? "": aMemberDisplay.mInfo;
            AppGlobal.mMember().mAge = aMemberDisplay.mAge;
            AppGlobal.mMember().setProfileInfo(aMemberDisplay, 2);
            AppGlobal.mMember().setProfileInfo(aMember, 3);
            ArrayList<String> new_photos_url = new ArrayList<>();
            // Collects every photo URL. Each photo marked main sets the avatar path, so if several
            // are marked, the last one wins.
            for(Photo photo : photos){
                new_photos_url.add(photo.mPhotoURL);
                if (photo.mMainPhoto) {
                    memberInfoHandler.memberData.mPhoto = photo.mPhotoURL;
                }
            }
            AppGlobal.mMember().photos = new_photos_url;
            // The merged global member is saved, so the refreshed profile persists beyond this
            // screen.
            Member.SaveProfile( this, AppGlobal.mMember());
        }
        // Redraws the list, rating/VIP section and avatar from the merged data, then hides any
        // progress started by a refresh.
        memberInfoRecyclerView.reloadData();
        reloadData_Info();
        reloadData_Photo();
        showProgress(false);
    }

    @Override
    public void didGroupedApiRequestError(GroupedApiRequest request, int requestType, String message, ETConnection.ConnectionErrorType errorType, int connectionResponseCode) {

        // When a forced re-login is needed, that flow takes over and no alert is shown here.
        if(GeneralHelper.isForceReLogin(this, errorType, connectionResponseCode)) return;

        if(requestType == GroupedApiRequest.GroupedApiRequestType_GetMemberProfile){
            // Only a failed profile fetch raises an alert, and confirming it closes the screen;
            // other grouped request errors are ignored.
            AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType( this, message, errorType, SelfProfileActivity.this, request, requestType, connectionResponseCode), view -> finish());

        }
    }
    // region self 基本資料 UpdateMember
    @Override
    public void didMemberRequest_UpdateMemberDetailFinished() {

        showProgress(false);
        isLoading = false;
        // Completion is routed through onActivityResult with an empty intent, so the handlers
        // process a finished update the same way as a returning screen.
        onActivityResult(MemberInfoHandler.RequestCode_UpdateFinished, RESULT_OK, new Intent());
    }

    @Override
    public void didMemberRequest_UpdateMemberDetail_Error(MemberRequest request, int requestType, String message, ETConnection.ConnectionErrorType errorType, int connectionResponseCode) {

        showProgress(false);

        // The retry button calls submitToServer again with the same state.
        AppGlobal.showAlertConfirmAndRetry(this, message, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitToServer();
            }
        } );
    }
    // endregion
    //region getPrivatePhotoShareLink

    @Override
    public void didPhotoRequest_GetPrivatePhotoShareLink(String link) {
        showProgress(false);
        // The share link is handed to SharePrivatePhotoDialog as the "url" extra.
        Intent ratingIntent = new Intent(this, SharePrivatePhotoDialog.class);
        ratingIntent.putExtra("url", link);
        startActivity(ratingIntent);
        AnimationHelper.intentDialogAnimation(this);

        //安全防中
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isRequesting = false;
            }
        }, 1000);
    }

    @Override
    public void didPhotoRequest_Error(PhotoRequest request, int requestType, String message, ETConnection.ConnectionErrorType errorType, int connectionResponseCode, PopupOrRedirectData popupOrRedirectData, int callbackTag, String pkey) {
        showProgress(false);
        ActivityResultHelper.Callback callback = new ActivityResultHelper.Callback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {

            }
        };

        if(requestType == PhotoRequest.PhotoRequestType_GetPrivatePhotoShareLink) {
            // Share-link failures tag the payment source as 17 before the popup helper decides
            // what to show.
            popupOrRedirectData.paymentComeFrom = 17;
        }
        boolean hasPopupView = PopupOrRedirectHelper.show(this, popupOrRedirectData, true, callback);
        // A plain alert appears only when the helper showed no popup or redirect and the message
        // is not empty.
        if (!hasPopupView){
            if ( message == null || message.isEmpty()) {
                return;
            }
            AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, message, errorType, this, request, requestType, connectionResponseCode), null);
        }

        //安全防中
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isRequesting = false;
            }
        }, 1000);
    }
    //endregion

    private void submitToServer() {
    }


    @Override
    public Resources getResources()
    {
        // Any system font scale other than 1 is forced back to 1 on every call, so text on this
        // screen ignores the user's font size setting.
        Resources res = super.getResources();
        Configuration configuration = res.getConfiguration();
        if (configuration.fontScale != (float)1)
        {
            configuration.fontScale = (float) 1;
            res.updateConfiguration( configuration,res.getDisplayMetrics());
        }
        return res;
    }

    private void hideKeyboard(){
        // Does nothing when no view has focus; otherwise it hides the soft keyboard for the
        // focused view's window.
        if (this.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    0);
        }
    }
}
