/*
 * Shows another member's profile: a photo pager, a header with name, location and occupation, an
 * info list and a dating card, with like, chat, invite, report and not-suitable actions. onCreate
 * first fills the screen from a static per-member cache and from intent extras. It then asks
 * GroupedApiRequest for the full profile, and didGroupedApiRequestGetMemberProfileFinished
 * rebuilds the photos, info and dating card from the reply. The activity is the delegate of each
 * request object it owns and of the shared YesNoHelper, so results arrive in the did... and
 * YesNoHelper... callbacks, which redraw through reloadData_Info and reloadData_Photo. The flags
 * isRequesting, isRequestingJoin, isShowPayment and mDetailDialogCount stop repeated taps from
 * starting a second request or screen, and onResume resets the last three.
 */
package com.cysaro.android.content.activity.member.ViewProfile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.chat.ChatDetailActivity;
import com.cysaro.android.content.activity.contactInfo.ContactExchangePopup;
import com.cysaro.android.content.activity.managephoto.MemberPhotoFragment;
import com.cysaro.android.content.activity.member.Component.edit.TypeSelectionActivity;
import com.cysaro.android.content.activity.member.Dating.MemberDatingHandler;
import com.cysaro.android.content.activity.member.Dating.MemberDatingRecyclerView;
import et.android.library.customview.SelectorView.SelectorContentView;
import com.cysaro.android.content.activity.member.infoManage.MemberInfoHandler;
import com.cysaro.android.content.activity.member.infoManage.MemberInfoRecyclerView;
import com.cysaro.android.content.activity.member.photoManage.MemberPhotoHandler;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.dialog.DatingDetailDialog;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.global.Constant;
import com.cysaro.android.content.helper.AccountHelper;
import com.cysaro.android.content.helper.ActivityResultHelper;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.CheckViewDatingRightHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.PopupOrRedirectHelper;
import com.cysaro.android.content.helper.Pref;
import com.cysaro.android.content.helper.YesNoHelper;
import com.cysaro.android.content.module.Blog;
import com.cysaro.android.content.module.DataObject;
import com.cysaro.android.content.module.DatingEvent;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.Notice;
import com.cysaro.android.content.module.Photo;
import com.cysaro.android.content.module.PopupOrRedirectData;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.framework.imageBrowser.ImageBrowserActivity;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.DatingEventRequest;
import com.cysaro.android.request.GroupedApiRequest;
import com.cysaro.android.request.PhotoRequest;
import com.cysaro.android.request.ReportUserRequest;

import et.android.library.connection.ETConnection;
import et.android.library.customview.pager.HorizontalPager;
import et.android.library.helper.Notification.NotificationCenter;
import et.android.library.helper.Pixel.AppPixel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Implements six callback interfaces, one for each request type it sends, plus the shared like
 * helper and the notification center.
 */
public class MemberProfileActivity extends AppCompatActivity implements GroupedApiRequest.Delegate, YesNoHelper.YesNoHelperDelegate, ReportUserRequest.Delegate, DatingEventRequest.Delegate, PhotoRequest.Delegate, NotificationCenter.Notifiable{
    /**
     * Public. An OK result for this code makes onActivityResult send a dating invite for the shown
     * member, the same request the invite button sends.
     */
    public static final int RequestCode_CreateDating = 1000;
    /**
     * Used when ivChat opens the chat screen. onActivityResult has no branch of its own for it, so
     * only the isReport extra and the forwarding to the handlers apply.
     */
    private static final int RequestCode_ChatDetail = 100;
    /**
     * On an OK result with a non-empty typeKey extra, onActivityResult files a report against
     * mMemberKey with that key.
     */
    private static final int RequestCdoe_BlockUser = 101;
    /**
     * Used to open ContactExchangePopup, whose result carries one status extra per contact type.
     */
    private static final int RequestCode_ContactExchange = 102;

    private View mProgressView;
    private GroupedApiRequest mGroupedApiRequest;
    private ReportUserRequest mReportUserRequest;
    private DatingEventRequest mDatingEventRequest;
    private PhotoRequest mPhotoRequest;

    /**
     * Member key from the userKey extra. Every report goes out under this key, not under the pkey
     * held in memberInfoHandler.memberData.
     */
    private String mMemberKey;
    /**
     * Passed to the profile request and copied into the latest dating event. It stays null when
     * the randomKey extra is absent.
     */
    private String mRandomKey;
    /**
     * Only the value ChatDetailActivity, in any case, changes behaviour: the chat buttons then
     * finish this screen instead of opening a new chat screen.
     */
    private String comeFrom = "";//從聊天室要查看會員資料時的請求來源

    private ImageView ivBack;
    private ImageView ivInvite;
    private RelativeLayout rlInvite;
    private ConstraintLayout conPhoto;

    private ImageView ivMemberPhotoEmpty;

    private TextView tvName;
    private TextView tvLocation;
    private TextView tvOccupation;

    private View viewLocationLoading;
    private View viewOccupationLoading;

    private TextView tvIntro;
    private ImageView ivOption;
    private ImageView ivChat;
    private RelativeLayout rlChat;
    private RelativeLayout rlLike;
    private RelativeLayout ry_selectorView;
    private LinearLayout llLocation;
    private LinearLayout llOccupation;
    private TextView tvNotSuitable;
    private TextView tvReportUser;

    private ImageView ivLike;

    /**
     * Holds 0 or 1. It is set to 1 when the dating detail dialog opens and back to 0 in onResume,
     * so a second tap before returning opens nothing.
     */
    private int mDetailDialogCount = 0;

    /**
     * profile scroll view
     */
    private NestedScrollView profile_scroll_view;

    /**
     * profile page member info
     */
    private MemberInfoHandler memberInfoHandler;
    private MemberInfoRecyclerView memberInfoRecyclerView;


    /**
     * profile page member photo
     */
    private MemberPhotoHandler memberPhotoHandler;
    private SelectorContentView selectorView;
    private HorizontalPager realViewSwitcher;
    private boolean canUsePhotoLike;//是否解鎖按讚功能

    private LinearLayout llOptions;
    /**
     * profile page member dating
     */
    private MemberDatingRecyclerView memberDatingRecyclerView;
    private MemberDatingHandler memberDatingHandler;
    private boolean isProfileLoaded = false;
    /**
     * Mirrors the visibility of llOptions. showOptions compares against it to skip needless
     * animations, and notSuitable and intentToReport act only while it is true.
     */
    private boolean isOptionShow = false;
    /**
     * Set when a dating invite is sent. It is cleared after the result's alert is dismissed, at
     * once when there is nothing to show, or one second after a popup returns.
     */
    private boolean isRequesting = false;
    /**
     * Keeps a tap on a hidden event photo from opening the payment screen twice; onResume clears
     * it.
     */
    private boolean isShowPayment = false;
    /**
     * Guards requestBeforeJoinEvent. It is cleared by onResume, by both before-join buttons and by
     * the error handling.
     */
    public boolean isRequestingJoin = false;
    /**
     * viewpager change image
     */

    private ImagePagerAdapter mAdapter;
    private ScrollingPagerIndicator mIndicator;
    private ViewPager mPager;
    /**
     * 是否從私密照片連結進來
     */
    private boolean fromPrivatePhotoLink;

    /**
     * Process-wide cache of Member objects keyed by pkey, shared by every instance of this screen,
     * with insertion order kept. getTempMemberData hands out the stored object itself, so edits
     * made through memberInfoHandler.memberData (likes, block state, merged profile data) stay in
     * the cache for the next visit.
     */
    private static Map<String,Member> tmpData = new LinkedHashMap<String,Member>();

    /**
     * Merges a notice's member fields into the cached entry, or into a fresh Member when none
     * exists, and stores the result with overwrite on. Name and age replace the cached values only
     * when non-empty, while photo and gender are always taken from the notice. For example a
     * cached name A stays when the notice name is empty, but an empty notice photo clears the
     * cached photo.
     */
    public static void setTempMemberData(Notice notice){
        Member newMember = MemberProfileActivity.getTempMemberData(notice.mUserPKey);

        newMember.mPkey = notice.mUserPKey;
        if(!TextUtils.isEmpty(notice.mName))
            newMember.mName = notice.mName;

        if(!TextUtils.isEmpty(notice.mAge))
            newMember.mAge = notice.mAge;

        newMember.mPhoto = notice.mPhoto;
        newMember.mGender =  notice.mGender;
        MemberProfileActivity.setTempMemberData(newMember,true);
    }

    /**
     * Same merge as the Notice overload, and it also takes the random key from the blog.
     */
    public static void setTempMemberData(Blog blog){
        Member newMember = MemberProfileActivity.getTempMemberData(blog.mUserPKey);

        newMember.mPkey = blog.mUserPKey;
        if(!TextUtils.isEmpty(blog.mName))
            newMember.mName = blog.mName;

        if(!TextUtils.isEmpty(blog.mAge))
            newMember.mAge = blog.mAge;

        newMember.mPhoto = blog.mPhoto;
        newMember.mGender =  blog.mGender;
        newMember.mRandomKey =  blog.mRandomKey;
        MemberProfileActivity.setTempMemberData(newMember,true);
    }

    /**
     * Same merge, taking the random key from the event; gender is not touched.
     */
    public static void setTempMemberData(DatingEvent datingEvent){
        Member newMember = MemberProfileActivity.getTempMemberData(datingEvent.userPkey);

        newMember.mPkey = datingEvent.userPkey;
        if(!TextUtils.isEmpty(datingEvent.name))
            newMember.mName = datingEvent.name;

        if(!TextUtils.isEmpty(datingEvent.age))
            newMember.mAge = datingEvent.age;

        newMember.mPhoto = datingEvent.photo;
        newMember.mRandomKey =  datingEvent.mRandomKey;
        MemberProfileActivity.setTempMemberData(newMember,true);
    }

    /**
     * Same merge using the poster's photo. It also stores the photo's code as mShareCode, which
     * onCreate passes to the profile request when this member's screen opens.
     */
    public static void setTempMemberData(Photo photo){
        Member newMember = MemberProfileActivity.getTempMemberData(photo.mUserPKey);

        newMember.mPkey = photo.mUserPKey;
        if(!TextUtils.isEmpty(photo.mName))
            newMember.mName = photo.mName;

        if(!TextUtils.isEmpty(photo.mAge))
            newMember.mAge = photo.mAge;

        newMember.mPhoto = photo.mUserPhoto;
        newMember.mGender =  photo.mGender;
        newMember.mRandomKey =  photo.mRandomKey;
        newMember.mShareCode =  photo.mCode;
        MemberProfileActivity.setTempMemberData(newMember,true);
    }

    /**
     * Stores a full member only when none is cached for its pkey, so an entry already in the cache
     * wins.
     */
    public static void setTempMemberData(Member member){
        MemberProfileActivity.setTempMemberData(member,false);
    }
    /**
     * With overWrite false an existing entry is kept; with true the given object replaces it.
     */
    public static void setTempMemberData(Member member,boolean overWrite){
        if(!overWrite&&MemberProfileActivity.isExistTempMemberData(member.mPkey))return;
        tmpData.put(member.mPkey,member);
    }

    /**
     * Returns the cached object, or a new empty Member that is not put into the cache. An empty or
     * null pkey always gives a new one.
     */
    public static Member getTempMemberData(String pkey){
        if(MemberProfileActivity.isExistTempMemberData(pkey))return tmpData.get(pkey);
        return new Member();
    }

    /**
     * An empty or null pkey counts as absent.
     */
    public static boolean isExistTempMemberData(String pkey){
        if(TextUtils.isEmpty(pkey))return false;
        return tmpData.containsKey(pkey);
    }

    public static void removeTempMemberData(String pkey){
        if(tmpData.containsKey(pkey))tmpData.remove(pkey);
    }

    public static void clearTempMemberData(){
        tmpData.clear();
    }
    /**
     * Builds the screen in this order: bind views, wire clicks, seed the info, dating and photo
     * sections from the cache and intent, set up tabs, then start the profile request whose reply
     * fills in the rest.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_profile);

        // Draws a solid black status bar in place of a translucent one.
        Window window=this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black_color));

        // Reset here as well as in onResume, so the join guard starts cleared.
        this.isRequestingJoin = false;

        Intent thisIntent = getIntent();
        // comeFrom may be null when the extra is missing; both places that read it check
        // TextUtils.isEmpty first.
        this.comeFrom = thisIntent.getStringExtra("comeFrom");
        this.mMemberKey = thisIntent.getStringExtra("userKey");
        if (thisIntent.hasExtra("randomKey")) {
            this.mRandomKey = thisIntent.getStringExtra("randomKey");
        }
        this.fromPrivatePhotoLink = thisIntent.getBooleanExtra("fromPrivatePhotoLink",false);
        ivInvite = findViewById(R.id.ivInvite);
        rlInvite = findViewById(R.id.rlInvite);
        conPhoto = findViewById(R.id.conPhoto);
        ivMemberPhotoEmpty = findViewById(R.id.ivMemberPhotoEmpty);

        tvName = findViewById(R.id.tvName);
        tvLocation = findViewById(R.id.tvLocation);
        viewLocationLoading = findViewById(R.id.viewLocationLoading);
        tvOccupation = findViewById(R.id.tvOccupation);
        viewOccupationLoading = findViewById(R.id.viewOccupationLoading);
        tvIntro = findViewById(R.id.tvIntro);
        ivBack = findViewById(R.id.ivBack);
        ivOption = findViewById(R.id.ivOptions);
        ivChat = findViewById(R.id.ivChat);
        rlChat = findViewById(R.id.rlChat);
        rlLike = findViewById(R.id.rlLike);
        ivLike = findViewById(R.id.ivLike);
        ry_selectorView = findViewById(R.id.ry_selectorView);
        mProgressView = findViewById(R.id.upload_progress);

        llLocation = findViewById(R.id.llLocation);
        llOccupation = findViewById(R.id.llOccupation);
        realViewSwitcher = findViewById(R.id.viewPager);
        llOptions = findViewById(R.id.llOption);
        tvNotSuitable = findViewById(R.id.tvNotSuitable);
        tvReportUser = findViewById(R.id.tvReportMsg);
        profile_scroll_view = findViewById(R.id.profile_scroll_view);
        mIndicator = findViewById(R.id.indicator);
        memberDatingRecyclerView = findViewById(R.id.memberDatingRecyclerView);
        // Read once here, so a later change to the saved flag reaches this screen only when the
        // screen is created again.
        this.canUsePhotoLike = Pref.getBooleanPref(this, "canUsePhotoLike",false);

        // Placeholder for a member with no photos; reloadData_Photo decides when it is visible.
        ivMemberPhotoEmpty.setImageDrawable(ContextCompat.getDrawable(this, GeneralHelper.getEmptyProfileResInv()));
        ivMemberPhotoEmpty.setVisibility(View.GONE);


        // Any scroll of the profile closes the options menu.
        profile_scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                showOptions( false);
            }
        });

        ivOption.setOnClickListener((View v) -> showOptions(!isOptionShow));
        // Sends a dating invite for the shown member unless one is already in flight. isRequesting
        // stays set until didRequestDatingInvite or the error callback clears it.
        rlInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (memberInfoHandler.memberData != null) {
                        if(!isRequesting) {
                            isRequesting = true;
                            showProgress(true);
                            mDatingEventRequest.requestDatingInvite(memberInfoHandler.memberData.mPkey, memberInfoHandler.memberData.mRandomKey);
                        }
                    }
            }
        });
        // Opens the contact popup with a one-member list at position 0; the reply lands in
        // onActivityResult under RequestCode_ContactExchange.
        findViewById(R.id.contactInfoContainer).setOnClickListener((View v) -> {
            Intent contactIntent = new Intent(this, ContactExchangePopup.class);
            contactIntent.putParcelableArrayListExtra("memberList", new ArrayList<>(Collections.singletonList(this.memberInfoHandler.memberData)));
            contactIntent.putExtra("position", 0);
            startActivityForResult(contactIntent, RequestCode_ContactExchange);
        });
        tvNotSuitable.setOnClickListener((View v) -> notSuitable());
        tvReportUser.setOnClickListener((View v) -> intentToReport());
        ivBack.setOnClickListener((View v) -> finish());
        // When this screen was opened from the chat screen, finishing returns to that chat instead
        // of stacking another one on top.
        ivChat.setOnClickListener((View v) -> {
            showOptions(false);

            if (!TextUtils.isEmpty(comeFrom) && comeFrom.equalsIgnoreCase("ChatDetailActivity")) {
                MemberProfileActivity.this.finish();
            } else {
                Intent chatDetailIntent = new Intent(this, ChatDetailActivity.class);
                chatDetailIntent.putExtra("randomKey", this.memberInfoHandler.memberData.mRandomKey);
                chatDetailIntent.putExtra("memberKey", this.memberInfoHandler.memberData.mPkey);
                chatDetailIntent.putExtra("memberPhoto", this.memberInfoHandler.memberData.mPhoto);
                chatDetailIntent.putExtra("memberName", this.memberInfoHandler.memberData.mName);
                chatDetailIntent.putExtra("memberAge", this.memberInfoHandler.memberData.mAge);
                chatDetailIntent.putExtra("memberLocation", this.memberInfoHandler.memberData.mLocation);
                chatDetailIntent.putExtra("memberIndustry", this.memberInfoHandler.memberData.mIndustry);
                chatDetailIntent.putExtra("isBlocked", this.memberInfoHandler.memberData.mIsBlocked);
                startActivityForResult(chatDetailIntent, RequestCode_ChatDetail);
            }
        });
        // Only a member not yet liked can be liked here. The result returns through
        // YesNoHelperAddYesNoFinished or YesNoHelperAddYesNoFail.
        ivLike.setOnClickListener((View v) -> {
            showOptions(false);
            if (this.memberInfoHandler.memberData != null && !this.memberInfoHandler.memberData.mIsLiked) {
                YesNoHelper.getSharedHelper(this).addYesNo(this.memberInfoHandler.memberData, true, false);
            }
        });

        /**
         * profile image pic
         */
        memberPhotoHandler = new MemberPhotoHandler(this);
        // Both reload callbacks end in reloadData_Photo; the upload, progress, finish and delete
        // callbacks do nothing on this screen.
        memberPhotoHandler.delegate = new MemberPhotoHandler.MemberPhotoHandlerDelegate() {
            @Override
            public void uploadPhotoLocal(ArrayList<Photo> Photofiles) { }

            @Override
            public void uploadPhotoFinished() { }

            @Override
            public void reloadMemberPhoto() {
                reloadData_Photo();
            }

            @Override
            public void reloadRecyclerView() { reloadMemberPhoto(); }

            @Override
            public void showViewProgress(boolean show) { }

            @Override
            public void finishAct() { }

            @Override
            public void deleteLocalPhoto(int position) {

            }
        };

        /**
         * profile member info
         */
        memberInfoHandler = new MemberInfoHandler(this);
        // memberData is the cached object itself, or a new one, so the header can show name, age
        // and photo before the server replies.
        memberInfoHandler.memberData = MemberProfileActivity.getTempMemberData(this.mMemberKey);
        memberInfoHandler.clearPreloadMemberData();
        memberInfoHandler.strNotDisclosed = getResources().getString(R.string.profile_not_enter);
        memberInfoRecyclerView = findViewById(R.id.memberInfoRecyclerView);

        // Outline shadow colours need API 28, hence the version check.
        if(AppGlobal.sdkAndroidVersion > 27) {
            conPhoto.setOutlineAmbientShadowColor(ContextCompat.getColor(this, R.color.shadow_default_color));
            rlChat.setOutlineAmbientShadowColor(ContextCompat.getColor(this,R.color.shadow_yellow_color));
            rlLike.setOutlineAmbientShadowColor(ContextCompat.getColor(this,R.color.shadow_yellow_color));
            rlInvite.setOutlineAmbientShadowColor(ContextCompat.getColor(this,R.color.shadow_yellow_color));
            memberInfoRecyclerView.setOutlineAmbientShadowColor(ContextCompat.getColor(this, R.color.shadow_default_color));
            memberDatingRecyclerView.setOutlineAmbientShadowColor(ContextCompat.getColor(this, R.color.shadow_default_color));
            ry_selectorView.setOutlineAmbientShadowColor(ContextCompat.getColor(this, R.color.shadow_default_color));
        }

        memberDatingRecyclerView.datingDatas = null;


        // The section title is chosen by the viewer's own gender, not by the shown member's.
        if (AppGlobal.mMember().isMale()) {
            memberInfoRecyclerView.title = getResources().getString(R.string.profile_about_her);
        } else {
            memberInfoRecyclerView.title = getResources().getString(R.string.profile_about_him);
        }
        // Edit and display data both point at the same member object, so later changes to
        // memberData show after the next reloadData.
        memberInfoRecyclerView.editData = this.memberInfoHandler.memberData;
        memberInfoRecyclerView.displayData = this.memberInfoHandler.memberData;
        memberInfoRecyclerView.setListingType(2);
        memberInfoRecyclerView.reloadData();

        //Handle Dating
        memberDatingHandler = new MemberDatingHandler(this);

        // An event passed in the datingEvent extra is shown at once, before the server sends the
        // latest event.
        if(thisIntent != null){
            //認識後進來
            DatingEvent tmpDatingEvent = thisIntent.getParcelableExtra("datingEvent");
            if(tmpDatingEvent != null){
                memberDatingHandler.setDatingEvent(tmpDatingEvent);
            }
        }
        memberDatingRecyclerView.datingDatas = memberDatingHandler.getDatingDatas();
        // The first event's colorChange flag picks a red shadow for the dating card; with no event
        // the default shadow stays.
        if(AppGlobal.sdkAndroidVersion > 27) {
            memberDatingRecyclerView.setOutlineAmbientShadowColor(ContextCompat.getColor(this, R.color.shadow_default_color));
            if (memberDatingRecyclerView.datingDatas.size() > 0) {
                if (memberDatingRecyclerView.datingDatas.get(0).colorChange) {
                    memberDatingRecyclerView.setOutlineAmbientShadowColor(ContextCompat.getColor(this, R.color.shadow_red_color));
                } else {
                    memberDatingRecyclerView.setOutlineAmbientShadowColor(ContextCompat.getColor(this, R.color.shadow_default_color));
                }
            }
        }

        // The background is set outside the version check, so older devices still get the red or
        // the default background from the first event's colorChange flag.
        memberDatingRecyclerView.setBackground(getResources().getDrawable(R.drawable.bg_other_profile_top));
        if (memberDatingRecyclerView.datingDatas.size() > 0) {
            if (memberDatingRecyclerView.datingDatas.get(0).colorChange) {
                memberDatingRecyclerView.setBackground(getResources().getDrawable(R.drawable.bg_other_profile_red));
            } else {
                memberDatingRecyclerView.setBackground(getResources().getDrawable(R.drawable.bg_other_profile_top));
            }
        }
        // Handles taps on the dating card: joining, opening the detail dialog and viewing event
        // photos.
        memberDatingRecyclerView.onItemClickListener = new MemberDatingRecyclerView.OnItemClickListener() {

            @Override
            public void onItemDatingJoinClicked(View view, DatingEvent datingEvent) {
                /**
                 * join dating event
                 */
                if(datingEvent.isBlur){
                    // A blurred event shows the viewing-right alert and sends nothing.
                    CheckViewDatingRightHelper.getSharedHelper(MemberProfileActivity.this).showAlertMessage(false);
                }else {
                    // Already joined: opens the chat, or finishes back to it when this screen came
                    // from the chat screen. Unlike the header chat button, this intent sends no
                    // industry or block state and uses request code 0.
                    if (datingEvent.isJoinedRecord) {
                        // goto Chat view
                        if (!TextUtils.isEmpty(MemberProfileActivity.this.comeFrom) && MemberProfileActivity.this.comeFrom.equalsIgnoreCase("ChatDetailActivity")) {
                            /**
                             * sending to chat room
                             */
                            MemberProfileActivity.this.finish();
                        } else {
                            Intent chatDetailIntent = new Intent(MemberProfileActivity.this, ChatDetailActivity.class);
                            chatDetailIntent.putExtra("memberKey", MemberProfileActivity.this.memberInfoHandler.memberData.mPkey);
                            chatDetailIntent.putExtra("memberPhoto", MemberProfileActivity.this.memberInfoHandler.memberData.mPhoto);
                            chatDetailIntent.putExtra("memberName", MemberProfileActivity.this.memberInfoHandler.memberData.mName);
                            chatDetailIntent.putExtra("memberAge", MemberProfileActivity.this.memberInfoHandler.memberData.mAge);
                            chatDetailIntent.putExtra("memberLocation", MemberProfileActivity.this.memberInfoHandler.memberData.mLocation);
                            chatDetailIntent.putExtra("randomKey", MemberProfileActivity.this.memberInfoHandler.memberData.mRandomKey);
                            MemberProfileActivity.this.startActivityForResult(chatDetailIntent, 0);
                        }
                    } else {

                        // isJoinedRecordTemp marks the event as pending so the card cannot start a
                        // second join, and isRequestingJoin also blocks a second before-join
                        // request. didBeforeJoinEvent, the before-join buttons or the error
                        // callbacks reset both.
                        if(!datingEvent.isJoinedRecordTemp ){
                            datingEvent.isJoinedRecordTemp = true;
                            if(!MemberProfileActivity.this.isRequestingJoin) {
                                MemberProfileActivity.this.isRequestingJoin = true;
                                MemberProfileActivity.this.mDatingEventRequest.requestBeforeJoinEvent(datingEvent.datingPkey, datingEvent.userPkey);
                            }
                        }
                    }

                }
            }

            @Override
            public void onDetailEventClick() {
                if (mDetailDialogCount == 0) {
                    Intent intent = new Intent(MemberProfileActivity.this, DatingDetailDialog.class);
                    MemberProfileActivity.this.startActivity(intent);
                    AnimationHelper.intentDialogAnimation(MemberProfileActivity.this);
                    mDetailDialogCount = 1;
                }
            }

            @Override
            public void onDetailPhotoClick(DatingEvent datingEvent, int position, boolean isHide) {
                // For a hidden photo the payment screen opens instead, at most once until onResume
                // clears isShowPayment. Otherwise the image browser opens at the tapped position
                // with the event's photo objects and liking turned off.
                ArrayList<Photo> photoDatas = new ArrayList<>();
                for(int i  = 0 ; i < datingEvent.eventPhotos.size() ;i++ ){
                    String url = datingEvent.eventPhotos.get(i);
                    if(url.toLowerCase().contains("_s2")){
                        url = url.replace("_s2", "_s1");
                    }
                    photoDatas.add(new Photo(url));
                }
                if(isHide){
                    if(!MemberProfileActivity.this.isShowPayment){
                        MemberProfileActivity.this.isShowPayment = true;

                        Intent intent = new Intent(MemberProfileActivity.this, PaymentPlanActivity.class);
                        intent.putExtra("isPopup",true);
                        intent.putExtra("comeFrom",20);
                        startActivity(intent);
                        AnimationHelper.intentDialogAnimation(MemberProfileActivity.this);
                    }

                }else {
                    Intent intent = new Intent(MemberProfileActivity.this, ImageBrowserActivity.class);
                    intent.putParcelableArrayListExtra("photoUrlArrayList", datingEvent.eventPhotoObj);
                    intent.putExtra("position", position);
                    intent.putExtra("showLike",false);
                    startActivity(intent);
                }
            }
        };

        // The argument is the processing state, as onActivityResult_Processing passes it; false
        // draws the card idle.
        memberDatingRecyclerView.reloadData(false);


        // Seeds the pager before the server replies: from the preloadPhotoUrlList extra, or else
        // the cached member's photo, or else the profilePhoto extra. Each URL is marked with
        // approval status "1" and has "_s2" replaced by "_s1"; for example a list holding x_s2.jpg
        // gives one Photo with x_s1.jpg.
        List<Photo> photoDatas = new ArrayList<>();

        List<String> photoUrlList = new ArrayList<>();
        List<String> preloadPhotoUrlList_Intent = (List<String>)this.getIntent().getSerializableExtra("preloadPhotoUrlList");
        if(preloadPhotoUrlList_Intent != null){
            photoUrlList.addAll(preloadPhotoUrlList_Intent);
        }
        for(String photoUrl:photoUrlList){
            Photo newPhoto = new Photo();
            newPhoto.mPhotoURL = photoUrl;
            newPhoto.mApprovalStatus = "1";
            newPhoto.mPhotoURL = newPhoto.mPhotoURL.replace("_s2", "_s1");
            photoDatas.add(newPhoto);
        }
        // Reached only when no preload list was given or the list was empty.
        if(photoDatas.size() == 0) {
            String preStr = this.memberInfoHandler.memberData.getPhotoS2();
            if(preStr.isEmpty()){
                preStr = this.getIntent().getStringExtra("profilePhoto");
            }
            if(!TextUtils.isEmpty(preStr)){
                Photo newPhoto = new Photo();
                newPhoto.mPhotoURL = preStr;
                newPhoto.mApprovalStatus = "1";
                newPhoto.mPhotoURL = newPhoto.mPhotoURL.replace("_s2", "_s1");
                photoDatas.add(newPhoto);
            }
        }
        // Added into the handler's list, which the profile reply later clears and refills.
        memberPhotoHandler.photoDatas.addAll(photoDatas);

        reloadData_Info();
        reloadData_Photo();

        //Set Selector tabView
        this.selectorView = findViewById(R.id.selectorView);
        // Tapping a tab scrolls the pager to that screen with animation; pager scrolls feed back
        // into the highlight through the listener below.
        this.selectorView.delegate = (view, switchIndex) -> {
                this.realViewSwitcher.setCurrentScreen(switchIndex, true);
        };
        // The page extra picks the opening tab; 0 keeps the current one.
        setTabView(true,true, thisIntent.getIntExtra("page", 0));

        //tab hight light chang
        this.realViewSwitcher.mOnScrollChangeListener = new HorizontalPager.OnScrollListener() {
            // While dragging, the pager's bottom margin drops to 0 and the tab highlight follows
            // the fractional offset x. When scrolling ends, the margin returns to 15dp converted
            // to pixels, the options menu closes and the highlight snaps to the whole screen
            // index.
            @Override
            public void onScrollChanged(View view, float x) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) MemberProfileActivity.this.realViewSwitcher.getLayoutParams();
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0);
                MemberProfileActivity.this.realViewSwitcher.setLayoutParams(params);

                selectorView.setSelected(x);
            }
            @Override
            public void onScrollEnded(View view ,int currentScreen) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) MemberProfileActivity.this.realViewSwitcher.getLayoutParams();
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, GeneralHelper.convertDp2Px(MemberProfileActivity.this,15));
                MemberProfileActivity.this.realViewSwitcher.setLayoutParams(params);

                showOptions( false);

                selectorView.setSelected(currentScreen);
            }
        };

        //YesNoHelper

        YesNoHelper.getSharedHelper(this).addDelegate(this);

        //GroupedApiRequest
        mGroupedApiRequest = new GroupedApiRequest(this);
        // The reply returns to didGroupedApiRequestGetMemberProfileFinished or
        // didGroupedApiRequestError. In this class mShareCode is filled only by
        // setTempMemberData(Photo).
        mGroupedApiRequest.mDelegate = this;
        mGroupedApiRequest.doGetMemberProfile(this.mRandomKey,this.memberInfoHandler.memberData.mShareCode,this.fromPrivatePhotoLink);

        //ReportUserRequest
        mReportUserRequest  = new ReportUserRequest(this);
        mReportUserRequest.mDelegate = this;

        // These objects are built after the click listeners above that use them, which works
        // because no click can fire before onCreate returns.
        mDatingEventRequest = new DatingEventRequest(this);
        mDatingEventRequest.mDelegate = this;
        mPhotoRequest = new PhotoRequest(this);
        mPhotoRequest.mDelegate = this;


        // Posted 100 ms later so the scroll reset runs after onCreate has returned.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //重置到最頂部
                MemberProfileActivity.this.profile_scroll_view.scrollTo(0, 0);
            }
        },100);
    }


    /**
     * The action bar home button closes the screen, as ivBack does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Re-arms the one-shot guards each time the screen comes back, for example after the detail
     * dialog or the payment screen closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.mDetailDialogCount = 0;
        this.isShowPayment = false;
        this.isRequestingJoin = false;

        AppPixel.setScreenName(this,"MemberProfileActivity");

        // Points the shared YesNoHelper at this activity again on every return.
        YesNoHelper.getSharedHelper(this).setCurrentActivity(this);

        /***
         * 如果解鎖了隱私照片，要刷新
         */
        if(MemberPhotoFragment.unlockPhotoPkey.size()>0){
            // unlockPhotoPkey and unlockPhoto are parallel lists, where the i-th key's new URL is
            // the i-th entry. Each key matches at most one photo, ignoring case; for example key
            // p7 with URL u unhides the photo whose mPkey is P7 and sets its URL to u. The lists
            // are read here but not cleared, so this runs on each resume while they hold entries.
            this.memberInfoHandler.memberData.isShowDatingNow = true;
            reloadData_Info();
            if (memberPhotoHandler != null && memberPhotoHandler.photoDatas != null) {
                ArrayList<Photo> photoDatas = memberPhotoHandler.photoDatas;
                for (int i=0; i<MemberPhotoFragment.unlockPhotoPkey.size(); i++) {
                    for (int j=0; j<photoDatas.size(); j++) {
                        Photo p = photoDatas.get(j);
                        if (p.mPkey.equalsIgnoreCase(MemberPhotoFragment.unlockPhotoPkey.get(i))) {
                            p.mIsHide = false;
                            p.mPhotoURL = MemberPhotoFragment.unlockPhoto.get(i);
                            break;
                        }
                    }
                }

                // The same list object is put back; the work is done by reloadData_Photo
                // rebuilding the pager.
                memberPhotoHandler.photoDatas = photoDatas;
                reloadData_Photo();
            }

        }

    }

    /**
     * Detaches from the shared notification center and from YesNoHelper, which outlive this
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NotificationCenter.singelton().removeObserver(this);
        YesNoHelper.getSharedHelper(this).removeDelegate(this);
    }

    /**
     * An isReport extra finishes the screen, but the remaining steps still run. Both handlers
     * receive every result, including results that are not OK and request codes this class does
     * not use.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean isReport = false;
        if(resultCode == RESULT_OK ){
            if(data != null && data.hasExtra("isReport")){
                isReport = data.getBooleanExtra("isReport",false);
                if(isReport){
                    this.finish();
                }
            }
            // typeKey stays empty when the extra is missing, and then no report is sent.
            if (requestCode == RequestCdoe_BlockUser) {
                String typeKey = "" ;
                if(data.hasExtra("typeKey")) {
                    typeKey = data.getStringExtra("typeKey");
                }
                if (!typeKey.isEmpty()) {
                    this.mReportUserRequest.addReportUser(this.mMemberKey, typeKey);
                }
            }else if(requestCode == RequestCode_ContactExchange){
                // The popup returns the member's contact statuses, so a type asked for stays asked.
                for (String key : Constant.contactArr) {
                    if (!TextUtils.isEmpty(data.getStringExtra(key))) this.memberInfoHandler.memberData.updateContactStatusWWithType(key, data.getStringExtra(key));
                }
            }else if(requestCode == RequestCode_CreateDating){
                if (this.memberInfoHandler.memberData != null) {
                    if(!isRequesting) {
                        isRequesting = true;
                        showProgress(true);
                        mDatingEventRequest.requestDatingInvite(this.memberInfoHandler.memberData.mPkey, this.memberInfoHandler.memberData.mRandomKey);
                    }
                }
            }
        }

        this.memberPhotoHandler.onActivityResult(requestCode,resultCode,data);
        this.memberInfoHandler.onActivityResult(requestCode,resultCode,data);
    }


    /**
     * Default overload with no forced page, so the current screen is kept.
     */
    private void setTabView (boolean showBlog, boolean showDating) {
        setTabView(showBlog, showDating,0);
    }

    /**
     * Rebuilds the tabs: the info title always, plus the dating tab and its container when
     * showDating is set. A page above 0 is jumped to without animation and its tab highlighted;
     * otherwise the current screen is set again with animation, as when the profile reply calls
     * this through the default overload.
     */
    private void setTabView (boolean showBlog, boolean showDating , int autoChangPage) {
        selectorView.removeAllItem();

        selectorView.addItem(this.memberInfoRecyclerView.title);

        if(showDating) {
            findViewById(R.id.containerMemberDatingView).setVisibility(View.VISIBLE);
            selectorView.addItem(getResources().getString(R.string.tab_dating));
        }

        selectorView.reloadView();
        realViewSwitcher.invalidate();

        if(autoChangPage > 0){
            realViewSwitcher.setCurrentScreen(autoChangPage, false);
            selectorView.setSelected(autoChangPage);
        }else {
            realViewSwitcher.setCurrentScreen(realViewSwitcher.getCurrentScreen(), true);
        }
    }

    /**
     * Visibility is set before the fade and set again when the fade ends, using the system's short
     * animation time.
     */
    private void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     *
     * @param isShow 需要顯示或消失
     */
    public void showOptions(boolean isShow){
        // Returning early when nothing changes keeps repeated scroll events from restarting the
        // fade.
        if(isShow == isOptionShow) return;

        isOptionShow = isShow;
        if(isShow) {
            llOptions.setVisibility(View.VISIBLE);
            llOptions.animate().alpha(1).setDuration(333).start();
        }else{
            llOptions.animate().alpha(0).setDuration(333).start();
            llOptions.setVisibility(View.GONE);
        }
    }

    /**
     * not Suitable
     */
    private void notSuitable(){
        // Acts only while the options menu is open, since the entry sits in that menu; the tap
        // also closes the menu.
        if(!isOptionShow) return;
        showOptions(false);
        AppAlertView alert = new AppAlertView(this);
        alert.setTitle(getResources().getString(R.string.member_profile_alert_title_notsuitable));
        alert.addMessage(getResources().getString(R.string.member_profile_alert_msg_notsuitable));
        alert.addButton(getResources().getString(R.string.general_cancel),null);
        alert.addButton(getResources().getString(R.string.general_confirm),(View v) -> {
            // Confirming sends reason key 999 and finishes at once with isReport set, without
            // waiting for the reply.
            mReportUserRequest.addReportUser(this.mMemberKey, "999");

            Intent intent = new Intent();
            intent.putExtra("isReport", true);
            setResult(RESULT_OK, intent);
            MemberProfileActivity.this.finish();
        });
        alert.show();
    }

    /**
     * report user real Do request
     */
    public void reportUser(String reason){
        // Closes the menu and sends a report for mMemberKey with the given reason key;
        // didReportUserRequest_AddFinished handles the reply.
        showOptions(false);
        mReportUserRequest.addReportUser(this.mMemberKey, reason);
    }

    /**
     * report user
     */
    public void intentToReport() {

        // Same menu guard as notSuitable.
        if(!isOptionShow) return;

        showOptions(false);

        //blocked the user
        Intent intent = new Intent(this, TypeSelectionActivity.class);
        // The type name is the lowercase form of reportUserReason. The picked key comes back in
        // the typeKey extra, or stays empty if absent, and is passed to reportUser.
        intent.putExtra("typeName", "reportUserReason".toLowerCase());
        intent.putExtra("typeTitle", getResources().getString(R.string.member_profile_block_reason));
        ActivityResultHelper.init(this).startForResult(intent, 0, new ActivityResultHelper.Callback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    String strUserKey = "";
                    if (data.hasExtra("typeKey")) {
                        strUserKey = data.getStringExtra("typeKey");
                    }
                    reportUser(strUserKey);
                }
            }
        });
    }

    /**
     * Marks the first photo whose pkey equals the notified one as liked through
     * setLikeAndChangeNum. didPhotoRequest_AddLikeFinished posts this notification, so a like made
     * here comes back through this path.
     */
    @Override
    public void onNotification(NotificationCenter.Notification notify) {
        if (notify.getId() == NotificationCenter.NotificationID.IMAGE_LIKE_ADDED) {
            if (notify.getInfo() instanceof String && memberPhotoHandler.photoDatas != null) {
                String photoPkey = (String)notify.getInfo();
                if (!TextUtils.isEmpty(photoPkey)) {
                    for (Photo p : memberPhotoHandler.photoDatas){
                        if (p != null && !TextUtils.isEmpty(p.mPkey) && p.mPkey.equals(photoPkey)) {
                            p.setLikeAndChangeNum(true);
                            break;
                        }
                    }
                }
            }
        }
    }
    /**
     * Redraws the header from memberData: name with age, occupation (a loading text when empty),
     * location and the like icon.
     */
    private void reloadData_Info() {
        this.tvName.setText(this.memberInfoHandler.memberData.getMemberProfileFormattedNameAndAge(this,false));

        if(this.memberInfoHandler.memberData.mIndustry == null || this.memberInfoHandler.memberData.mIndustry.isEmpty()){
            this.tvOccupation.setText(getResources().getString(R.string.profile_loading));
        }else {
            this.llOccupation.setVisibility(View.VISIBLE);
            this.tvOccupation.setText(this.memberInfoHandler.memberData.mIndustry);
        }

        // Location has three cases: null or empty hides the row, a single space shows the loading
        // text, and any other value is shown as is.
        if(this.memberInfoHandler.memberData.mLocation != null && !this.memberInfoHandler.memberData.mLocation.isEmpty()){
            if(this.memberInfoHandler.memberData.mLocation.equalsIgnoreCase(" ")){
                this.llLocation.setVisibility(View.VISIBLE);
                this.tvLocation.setText(getResources().getString(R.string.profile_loading));
            }else{
                this.llLocation.setVisibility(View.VISIBLE);
                this.tvLocation.setText(this.memberInfoHandler.memberData.mLocation);
            }

        }else {
            this.llLocation.setVisibility(View.GONE);
        }

        if(this.memberInfoHandler.memberData.mIsLiked){
            this.ivLike.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_liked_cysaro));
        }else {
            this.ivLike.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_like_cysaro));
        }
        tvName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                MemberProfileActivity.this.tvName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * update member photo Datas
     */
    private void reloadData_Photo () {
        // Copies the list, so the adapter's list is separate from memberPhotoHandler.photoDatas
        // while both hold the same Photo objects; an unlock applied to mAdapter.photos therefore
        // also shows in the handler's list.
        ArrayList<Photo> imgDatas = new ArrayList<>(memberPhotoHandler.photoDatas);
        mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imgDatas, this.canUsePhotoLike);
        mPager = findViewById(R.id.VPMemberPhoto);

        // With no photos the pager becomes INVISIBLE, keeping its space, and the placeholder image
        // is shown.
        if (imgDatas.size()>0) {
            mPager.setVisibility(View.VISIBLE);
            ivMemberPhotoEmpty.setVisibility(View.GONE);
        } else {
            mPager.setVisibility(View.INVISIBLE);
            ivMemberPhotoEmpty.setVisibility(View.VISIBLE);
        }

        mPager.setAdapter(mAdapter);
        // Keeps two pages on each side of the current one alive.
        mPager.setOffscreenPageLimit(2);
        this.memberInfoRecyclerView = findViewById(R.id.memberInfoRecyclerView);

        int currentItem = 0;
        if (mAdapter != null) {
            currentItem = mPager.getCurrentItem();
        }
        mIndicator = findViewById(R.id.indicator);
        // The dot indicator appears only for two or more photos.
        if (imgDatas.size()>1) {
            mIndicator.setVisibility(View.VISIBLE);
            mIndicator.attachToPager(mPager);
        } else {
            mIndicator.setVisibility(View.INVISIBLE);
        }

        if (currentItem>0 && currentItem<mAdapter.getCount()) {
            mPager.setCurrentItem(currentItem);
        }
    }
    /*
    DatingEventRequest
     */
    @Override
    public void didRequestDatingInvite(DatingEventRequest request, String strMsg, String strSubMsg, int showType, int redirectType, PopupOrRedirectData popupOrRedirectData) {
        // When PopupOrRedirectHelper takes over, the progress hides and isRequesting clears only
        // one second after its screen returns, so the invite button stays blocked until then.
        if (PopupOrRedirectHelper.show(this, popupOrRedirectData, new ActivityResultHelper.Callback() {
            @Override
            public void onActivityResult
                    (int requestCode, int resultCode, Intent data) {
                showProgress(false);

                new Handler().postDelayed(()->  isRequesting = false,1000);
            }
        }));
        else{
            // Without a popup and with an empty sub-message, isRequesting is cleared at once.
            if(!TextUtils.isEmpty(strSubMsg)){
                showProgress(false);
                AppAlertView alertMsg = new AppAlertView(this);
                alertMsg.setTitle(getResources().getString(R.string.alert_sys_msg));
                alertMsg.addMessage(strSubMsg);
                alertMsg.addButton(getResources().getString(R.string.general_confirm), null);
                alertMsg.setCancelable(false);
                alertMsg.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        isRequesting = false;
                    }
                });
                alertMsg.show();
            } else {
                showProgress(false);
                isRequesting = false;
            }
        }

        // Runs on every outcome and flags both chat listings to reload, for those that exist.
        DataObject chatData = DataLoader.SharedLoader(this).getDataWithKey("ChatListing_AllMember");
        DataObject chatDataDating = DataLoader.SharedLoader(this).getDataWithKey("ChatListing_DatingMember");
        if(chatData != null){
            chatData.mReloadNow = true;
        }
        if(chatDataDating != null){
            chatDataDating.mReloadNow = true;
        }

    }

    /*
    GroupedApiRequest
     */
    @Override
    public void didGroupedApiRequestGetMemberProfileFinished(String msg, Member memberView, Member memberEdit , ArrayList<Blog> blogDatas, ArrayList<Photo> photoDatas, Member memberContactInfo, DatingEvent latestDatingEvent,boolean useBlockUser, String ratingMsg, String description, int rateShowPopUpType, ArrayList<Photo> photoDatasTemp) {
        // A reply without a member shows msg and closes the screen once it is confirmed.
        if(memberView == null ) {
            AppGlobal.showAlertConfirmOnly(this,msg,(View v) -> MemberProfileActivity.this.finish());
        }else {
            this.isProfileLoaded = true;

            // Replaces the seeded photos with the server's list. When privatePhotoABCTesting is B,
            // in any case, private photos are left out.
            this.memberPhotoHandler.photoDatas.clear();

            if(AccountHelper.privatePhotoABCTesting.equalsIgnoreCase("B")){
                for (int i = 0;i < photoDatas.size();i++){
                    if(photoDatas.get(i).mIsPrivate == false){
                        this.memberPhotoHandler.photoDatas.add(photoDatas.get(i));
                    }
                }
            }else {
                this.memberPhotoHandler.photoDatas.addAll(photoDatas);
            }

            // If any private photo is already visible, isShowDatingNow is set on memberView before
            // memberView is merged into memberData.
            if(this.memberPhotoHandler.photoDatas != null) {
                for (int i = 0; i < this.memberPhotoHandler.photoDatas.size(); i++) {
                    if (this.memberPhotoHandler.photoDatas.get(i).mIsPrivate && this.memberPhotoHandler.photoDatas.get(i).mIsHide == false) {
                        memberView.isShowDatingNow = true;
                        break;
                    }
                }
            }

            // Keeps a local like: liked here but not liked by the server stays liked, and every
            // other case takes the server value.
            boolean isLike = this.memberInfoHandler.memberData.mIsLiked;

            this.memberInfoHandler.memberData.setProfileInfo(memberView, 2);
            this.memberInfoHandler.memberData.isProfileDataLoaded = true;
            if(isLike && !this.memberInfoHandler.memberData.mIsLiked){
                this.memberInfoHandler.memberData.mIsLiked  = isLike ;
            }

            this.memberInfoRecyclerView.reloadData();

            // The server's latest event takes this screen's random key; with none, any event taken
            // from the intent is cleared.
            if (latestDatingEvent != null) {
                latestDatingEvent.mRandomKey = this.mRandomKey;
                memberDatingHandler.setDatingEvent(latestDatingEvent);
                memberDatingRecyclerView.reloadData(false);
            } else {
                memberDatingHandler.clearDatingEvent();
                memberDatingRecyclerView.reloadData(false);
            }

            // Rebuilds tabs, header and then pager, all from the merged data.
            setTabView(true, true);
            reloadData_Info();
            reloadData_Photo();
        }
    }

    /**
     * Only a failed profile load shows an error and closes the screen; other request types show
     * nothing here, and a forced re-login skips everything.
     */
    @Override
    public void didGroupedApiRequestError(GroupedApiRequest request, int requestType, String errMsg, ETConnection.ConnectionErrorType errorType, int errorCode) {
        if(! GeneralHelper.isForceReLogin(this,errorType,errorCode)) {
            if(requestType == GroupedApiRequest.GroupedApiRequestType_GetMemberProfile) {
                AppGlobal.showAlertConfirmOnly(this,AppGlobal.showErrorMeesageWithType(this,errMsg, errorType, this, request, requestType, errorCode),(View v) -> MemberProfileActivity.this.finish());
            }
        }
    }


    /**
     * Ignores results for other members. mIsLiked becomes the inverse of isReceiveLike, so for
     * example false gives liked, and the icon is redrawn.
     */
    @Override
    public void YesNoHelperAddYesNoFinished(Boolean isReceiveLike, String userKey) {
        if(!userKey.equalsIgnoreCase(this.memberInfoHandler.memberData.mPkey)) return;
        this.memberInfoHandler.memberData.mIsLiked = !isReceiveLike;
        reloadData_Info();
    }

    /**
     * Clears the shown member's liked flag and redraws the header.
     */
    @Override
    public void YesNoHelperAddYesNoFail(String userKey) {
        this.memberInfoHandler.memberData.mIsLiked = false;
        reloadData_Info();
    }

    @Override
    public void YesNoHelperAddYesNo(String userKey) {

    }

    /**
     * 封鎖完成 返回因為需要重新更新列表
     * @param msg
     * @param userKey
     */
    @Override
    public void didReportUserRequest_AddFinished(String msg, String userKey) {
        // The reply's key decides the exit. Key 999, the one notSuitable sends, finishes at once
        // with isReport. Any other key marks the member blocked and finishes with isReport after
        // the message, a default text when msg is blank, is confirmed. Both paths first post
        // REPORT_USER with mMemberKey.
        boolean isReport = false;
        if (userKey.length() > 0) {
            isReport = userKey.equalsIgnoreCase("999");
        }
        NotificationCenter.singelton().postNotification(null, NotificationCenter.NotificationID.REPORT_USER,this.mMemberKey);
        if (isReport) {

            Intent intent = new Intent();
            intent.putExtra("isReport", true);
            setResult(RESULT_OK, intent);
            MemberProfileActivity.this.finish();
        } else {
            this.memberInfoHandler.memberData.mIsBlocked = true;

            if(msg == null || msg.trim().isEmpty())msg = getResources().getString(R.string.member_profile_report_user_success_msg);
            AppAlertView alert = new AppAlertView(this);

            alert.setTitle(R.string.Activity_Msg_Alert_Title)
                    .addMessage(msg)
                    .addButton(R.string.general_confirm, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent();
                            intent.putExtra("isReport", true);
                            setResult(RESULT_OK, intent);
                            MemberProfileActivity.this.finish();
                        }
                    })
                    .show();
        }

    }

    /**
     * Only flips the block flag on the cached member; the screen is not redrawn.
     */
    @Override
    public void didReportUserRequest_RemoveFinished(String userKey) {
        this.memberInfoHandler.memberData.mIsBlocked = false;
    }

    /**
     * Shows the error unless a forced re-login took over; the screen stays open.
     */
    @Override
    public void didReportUserRequest_Error(ReportUserRequest request, int requestType, String errMsg, ETConnection.ConnectionErrorType errorType, int errorCode) {
        if(! GeneralHelper.isForceReLogin(this,errorType,errorCode)) {
            AppGlobal.showAlertConfirmOnly(this,AppGlobal.showErrorMeesageWithType(this,errMsg, errorType, this, request, requestType, errorCode),null);
        }
    }

    /**
     * Join-flow error. The common handling runs first; a failed before-join step also runs
     * didDatingClickNo and, for popup type 24, the free VIP popup. The event's pending flag is
     * then cleared, and a failed join also clears its joined state, before the card is redrawn.
     */
    @Override
    public void didDatingEventError(DatingEventRequest request, int requestType, String errMsg, ETConnection.ConnectionErrorType errorType, int errorCode, PopupOrRedirectData popupOrRedirectData, String datingPkey, boolean joinFlag, int position) {
        didDatingEventError(request, requestType, errMsg, errorType, errorCode, popupOrRedirectData, position);
        if (requestType == DatingEventRequest.kRequestType_BeforeJoinEvent) {
            didDatingClickNo(request, null,joinFlag);
            if(popupOrRedirectData != null){
                if(popupOrRedirectData.showPopupType == 24){
                    GeneralHelper.showFreeVipPopup(this, popupOrRedirectData.freeVip);
                }
            }
        }
        DatingEvent datingEvent = this.memberDatingHandler.getDatingEvent();
        if (datingEvent != null) {
            if(requestType == DatingEventRequest.kRequestType_JoinEvent) {
                datingEvent.isJoinedRecord = false;
            }
            datingEvent.isJoinedRecordTemp = false;
        }
        memberDatingRecyclerView.reloadData(false);
    }

    /**
     * Shared error path. When PopupOrRedirectHelper shows something, isRequestingJoin clears at
     * once and isRequesting one second after it returns, while onActivityResult_Processing redraws
     * the card with its processing state. Otherwise a non-empty errMsg shows an alert that clears
     * both flags when dismissed.
     */
    @Override
    public void didDatingEventError(DatingEventRequest request, int requestType, String errMsg, ETConnection.ConnectionErrorType errorType, int errorCode, PopupOrRedirectData popupOrRedirectData, int position) {
        memberDatingRecyclerView.reloadData(false);
        showProgress(false);
        if (PopupOrRedirectHelper.show(this, popupOrRedirectData, new ActivityResultHelper.Callback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                new Handler().postDelayed(()->  isRequesting = false,1000);
            }

            @Override
            public void onActivityResult_Processing(boolean isProcessing) {
                memberDatingRecyclerView.reloadData(isProcessing);
            }
        })) {
            isRequestingJoin = false;
        } else {
            if(errMsg != null && !errMsg.isEmpty()) {
                AppAlertView alertMsg = new AppAlertView(this);
                alertMsg.setTitle(getResources().getString(R.string.alert_sys_msg));
                alertMsg.addMessage(errMsg);
                alertMsg.addButton(R.string.general_confirm, null);
                alertMsg.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        isRequesting = false;
                        isRequestingJoin = false;
                    }
                });

                alertMsg.show();
            }
        }
    }

    /**
     * With joinFlag set, refreshes the default yes-no listing with no event.
     */
    @Override
    public void didDatingClickNo(DatingEventRequest request, String datingPkey, boolean joinFlag) {
        if(joinFlag) {
            //joinFlag = true 表示不能再goto assgin heart 的動作
            DataLoader.SharedLoader(this).updateIsJoin("YesNoListing_Default", null);

        }
    }

    /**
     * Marks the event joined, redraws the card, pushes the event into the yes-no and dating
     * listings, flags the chat and joined-event listings to reload and asks the main screen to
     * update chats now.
     */
    @Override
    public void didJoinDatingEvent(DatingEventRequest request, String datingPkey, boolean joinFlag) {
        this.memberDatingHandler.getDatingEvent().isJoinedRecord = true;
        DatingEvent datingEventRef = this.memberDatingHandler.getDatingEvent();
        memberDatingRecyclerView.reloadData(false);
        if (datingEventRef != null) {
            //刷新愛心列表
            DataLoader.SharedLoader(this).updateIsJoin("YesNoListing_Default", datingEventRef);
            //刷新Dating列表
            DataLoader.SharedLoader(this).updateIsJoin("DatingEventListing", datingEventRef);
        }

        if (joinFlag) {
            //joinFlag = true 表示不能再goto assgin heart 的動作
            //刷新愛心列表
            DataLoader.SharedLoader(this).updateIsJoin("YesNoListing_Default", null);
        }
        DataLoader.SharedLoader(this).getDataWithKey("ChatListing_AllMember").mReloadNow = true;
        DataLoader.SharedLoader(this).getDataWithKey("ChatListing_DatingMember").mReloadNow = true;
        DataLoader.SharedLoader(this).getDataWithKey("DatingEvent_JoinedListing").mReloadNow = true;
        MainContentActivity.UpdateChatDataImmediately();

        // The join notice is shown once: the preference starts true and is set false right after
        // the first showing, and apply writes it in the background.
        SharedPreferences pref = getSharedPreferences("cysaro", MODE_PRIVATE);
        boolean enable = pref.getBoolean("ShowDatingAlert", true);
        if (enable) {
            AppAlertView alertMsg = new AppAlertView(this);
            alertMsg.setTitle(getResources().getString(R.string.Activity_Msg_Alert_Title));
            alertMsg.addMessage(getResources().getString(R.string.dating_joinevent_alert));
            alertMsg.addButton(R.string.general_confirm, null);
            alertMsg.show();
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("ShowDatingAlert", false);
            editor.apply();
        }
    }

    /**
     * This screen's own event is attached to the before-join info and its pending flag cleared
     * before runJoinEvent offers the choice.
     */
    @Override
    public void didBeforeJoinEvent(DatingEventRequest request, String datingPkey, boolean joinFlag, DatingEvent.DatingBeforeJoinInfo datingBeforeJoinInfo) {
        didDatingClickNo(request, datingPkey, joinFlag);
        datingBeforeJoinInfo.datingEvent = this.memberDatingHandler.getDatingEvent();
        datingBeforeJoinInfo.datingEvent.isJoinedRecordTemp = false;

        if(datingBeforeJoinInfo.datingEvent != null){

            // Either button clears isRequestingJoin so another join can start. Only Join sends
            // requestJoinDatingEvent with the chosen template and the event's random key, and it
            // marks the event pending again until didJoinDatingEvent or the error path runs.
            datingBeforeJoinInfo.runJoinEvent(this, new DatingEvent.DatingBeforeJoinInfo.OnRunBeforeJoin(){

                @Override
                public void didClickJoinButton(DatingEvent.DatingBeforeJoinInfo datingBeforeJoinInfo) {
                    datingBeforeJoinInfo.datingEvent.isJoinedRecordTemp = true;
                    MemberProfileActivity.this.isRequestingJoin = false;
                    mDatingEventRequest.requestJoinDatingEvent(datingBeforeJoinInfo.datingEvent.datingPkey, datingBeforeJoinInfo.datingEvent.userPkey , datingBeforeJoinInfo.templateKey , datingBeforeJoinInfo.messageTemplate,datingBeforeJoinInfo.datingEvent.mRandomKey);
                }

                @Override
                public void didClickCancelButton(DatingEvent.DatingBeforeJoinInfo datingBeforeJoinInfo) {
                    datingBeforeJoinInfo.datingEvent.isJoinedRecordTemp = false;
                    MemberProfileActivity.this.isRequestingJoin = false;
                }

            });
        }
    }

    /**
     * Delete and edit results need no handling on this screen.
     */
    @Override
    public void didDeleteDatingEvent(DatingEventRequest request, String datingPkey) {

    }

    @Override
    public void didEditDatingEvent(DatingEventRequest request) {

    }

    /*
    PhotoRequest
     */
    @Override
    public void didPhotoRequest_AddLikeFinished(String msg, String photoKey) {
        // A non-empty message is shown. The notification is posted either way, and onNotification
        // then marks the photo liked.
        if (!TextUtils.isEmpty(msg)) {
            AppAlertView alertmsg = new AppAlertView(this);
            alertmsg.setTitle(getResources().getString(R.string.Activity_Msg_Alert_Title));
            alertmsg.addMessage(msg);
            alertmsg.addButton(R.string.general_confirm, null);
            alertmsg.show();
        }

        NotificationCenter.singelton().postNotification(null, NotificationCenter.NotificationID.IMAGE_LIKE_ADDED,photoKey);
    }
    @Override
    public void didPhotoRequest_UnlockPrivatePhoto(String pkey, String imgUrl) {
        // Matches photos in the adapter's list by pkey, ignoring case. The Photo objects are
        // shared with memberPhotoHandler.photoDatas, so both see the new URL and the unhidden
        // state.
        if (!TextUtils.isEmpty(pkey) && mAdapter.photos != null) {
            ArrayList<Photo> photos = mAdapter.photos;
            for (int i=0; i<photos.size(); i++) {
                if (pkey.equalsIgnoreCase(photos.get(i).mPkey)) {
                    photos.get(i).mIsHide = false;
                    photos.get(i).mPhotoURL = imgUrl;
                    // photoFragments holds the latest fragment made for each position; a page that
                    // is not attached picks up the change when it is made again.
                    MemberPhotoFragment fragment = i < mAdapter.photoFragments.size() ? mAdapter.photoFragments.get(i) : null;
                    if (fragment != null && fragment.isAdded()) {
                        fragment.refresh();
                    }
                }
            }
        }
    }

    @Override
    public void didPhotoRequest_Error(PhotoRequest request, int type, String errMsg, ETConnection.ConnectionErrorType errorType, int errorCode, PopupOrRedirectData popupOrRedirectData, int position, String photoKey) {
        // After the forced re-login check, a failed like at a valid position clears that photo's
        // liked flag and lowers its count by one, for example from 5 to 4. A popup or redirect is
        // tried next, and only when none is shown does a non-empty errMsg get an alert.
        if (!GeneralHelper.isForceReLogin(this, errorType, errorCode)) {
            if (type == PhotoRequest.PhotoRequestType_AddLike) {
                if (position >= 0 && position < memberPhotoHandler.photoDatas.size()) {
                    Photo p = memberPhotoHandler.photoDatas.get(position);
                    p.mUserLiked = false;
                    p.mLikeNum--;
                }
            }
            if(!PopupOrRedirectHelper.show(this, popupOrRedirectData, true, new ActivityResultHelper.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {

                }
            })){
                if(errMsg != null && !errMsg.isEmpty()) {
                    AppGlobal.showAlertConfirmOnly(this,AppGlobal.showErrorMeesageWithType(this,errMsg, errorType, this, request, type, errorCode),null);
                }
            }
        }
    }
    /*
    ImagePagerAdapter
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Copy made in reloadData_Photo, holding the same Photo objects as memberPhotoHandler.
         */
        private ArrayList<Photo> photos;
        /**
         * Indexed by page position; an entry stays null until a fragment is made for that
         * position.
         */
        private ArrayList<MemberPhotoFragment> photoFragments = new ArrayList<>();
        private boolean canUsePhotoLike;

        /**
         * reloadData_Photo builds a new adapter on each call, each one starting with an empty
         * fragment list.
         */
        public ImagePagerAdapter(FragmentManager fm, ArrayList<Photo> photos , boolean canUsePhotoLike) {
            super(fm);
            this.photos = photos;
            this.canUsePhotoLike = canUsePhotoLike;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is made for every call and stored at its position, so the index in
            // didPhotoRequest_UnlockPrivatePhoto lines up with photos.
            MemberPhotoFragment fragment = MemberPhotoFragment.newInstance(position, photos.get(position), photos, this.canUsePhotoLike);
            // Pads with nulls up to position; for example a first call for position 2 adds three
            // nulls and then stores the fragment at index 2.
            while (photoFragments.size() <= position)
                photoFragments.add(null);
            photoFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager)container).removeView((View)object);
        }
    }

    /**
     * Every getResources call in this class, including each string and drawable lookup, passes
     * through here. A font scale other than 1 is reset to 1 and the resources updated, so text
     * sizes ignore the system font size setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration configuration = res.getConfiguration();
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

}
