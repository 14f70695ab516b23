/*
 * Shows another member's profile. It first draws a quick preview from member data that a caller
 * cached in a static map, then requests the full profile through GroupedApiRequest and redraws the
 * photos, detail rows and contact-method icons from the reply. The request helpers report back
 * through the delegate methods this activity implements. Each callback updates shared fields such
 * as mMember, mContactInfo, canUseBlock and isRequesting, which the menu and click handlers later
 * read. Toolbar items and floating buttons let the user like, chat, report, block or unblock the
 * member, or ask for a contact method; server errors appear as alerts. On the way out, the cached
 * preview entry is dropped and, when the screen was opened from ContactInfoFragment, the contact
 * statuses are handed back as the activity result.
 */
package com.cysaro.android.content.activity.member.oldFiles;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.ViewModule.ContactMethod;
import com.cysaro.android.content.helper.PopupOrRedirectHelper;
import com.cysaro.android.content.activity.Quota.PurchaseQuotaPopupData;
import com.cysaro.android.content.activity.chat.ChatDetailActivity;
import com.cysaro.android.content.activity.managephoto.MemberPhotoFragment;
import com.cysaro.android.content.activity.member.Component.edit.TypeSelectionActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.activity.sms.SmsBasicActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.Pref;
import com.cysaro.android.content.helper.YesNoHelper;
import com.cysaro.android.content.module.Blog;
import com.cysaro.android.content.module.DatingEvent;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.Notice;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.content.module.Photo;
import com.cysaro.android.content.module.UserBCChat;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.AccountRequest;
import com.cysaro.android.request.ContactInfoRequest;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.GroupedApiRequest;
import com.cysaro.android.request.MemberRequest;
import com.cysaro.android.request.PhoneVerificationRequest;
import com.cysaro.android.request.ReportUserRequest;
import com.cysaro.android.request.SMSVerifyInfo;
import com.cysaro.android.request.UserBCChatRequest;
import com.cysaro.android.request.YesNoRequest;

import et.android.library.connection.ETConnection;
import et.android.library.connection.authorization.TokenHelper;
import et.android.library.connection.authorization.TokenInfo;
import et.android.library.helper.Pixel.AppPixel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONObject;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class MemberProfileActivityTemp extends AppCompatActivity implements MemberRequest.MemberEditDelegate, MemberRequest.UpdateMemberDetailDelegate,  ReportUserRequest.Delegate, YesNoRequest.Delegate,
        UserBCChatRequest.Delegate, AccountRequest.Delegate, YesNoHelper.YesNoHelperDelegate, GroupedApiRequest.Delegate,ContactInfoRequest.Delegate,PhoneVerificationRequest.Delegate
{
    /**
     * Preview data keyed by member key. Because the map is static, every instance of this screen
     * shares it. Callers fill it before opening the screen so initVar can draw a profile at once.
     * Putting a second member with the same key replaces the first, and LinkedHashMap keeps
     * insertion order.
     */
    private static Map<String, Member> tmpData = new LinkedHashMap<>();
    /**
     * Chooses between the other-member branches (like state, chat and like buttons) and the
     * own-profile branch that saves the main photo to the logged-in member; onCreate sets it to
     * false.
     */
    private boolean isMyProfile = false;

    /**
     * Request code for the chat screen. Its result can carry back a changed block state, which
     * onActivityResult copies into mMember.
     */
    private static final int RequestCode_ChatDetail = 100;
    /**
     * Loads the full profile. Its replies come through
     * didGroupedApiRequestGetMemberProfileFinished or didGroupedApiRequestError.
     */
    private GroupedApiRequest mGroupedApiRequest;

    /**
     * Copies the five fields a Notice shares with Member (key, name, age, photo, gender) into a
     * new Member and caches it under the notice's user key.
     */
    public static void setTempMemberData(final Notice memberData) {
        final Member member = new Member();
        member.mPkey = memberData.mUserPKey;
        member.mName = memberData.mName;
        member.mAge = memberData.mAge;
        member.mPhoto = memberData.mPhoto;
        member.mGender = memberData.mGender;

        setTempMemberData(member);
    }

    /**
     * Same copy as the Notice overload, taking the five fields from a blog entry, so a profile
     * opened from a blog list also gets a preview.
     */
    public static void setTempMemberData(final Blog blogData) {
        final Member member = new Member();
        member.mPkey = blogData.mUserPKey;
        member.mName = blogData.mName;
        member.mAge = blogData.mAge;
        member.mPhoto = blogData.mPhoto;
        member.mGender = blogData.mGender;

        setTempMemberData(member);
    }

    /**
     * Stores the member under its mPkey and overwrites any earlier preview cached for that key.
     */
    public static void setTempMemberData(final Member tempMember) {
        tmpData.put(tempMember.mPkey, tempMember);
    }

    /**
     * Never returns null: for an unknown key the caller gets a fresh Member holding that class's
     * defaults, so it can read the object without a null check.
     */
    public static Member getTempMemberData(final String userKey) {
        if (tmpData.containsKey(userKey)) {
            return tmpData.get(userKey);
        }
        return new Member();
    }

    /**
     * Removing a key that is not cached does nothing. onDestroy calls this with the key this
     * screen was opened for.
     */
    public static void removeTempMemberData(final String userKey) {
        if (tmpData.containsKey(userKey)) {
            tmpData.remove(userKey);
        }
    }

    /**
     * Drops every cached preview, including those of screens that are still open; their later
     * getTempMemberData calls then get empty Members.
     */
    public static void clearTempMemberData() {
        tmpData.clear();
    }

    /*Object*/
    private Intent intent;
    /**
     * Built anew each time initMemberPhoto runs, once for the preview and once again for the
     * loaded profile.
     */
    private ImagePagerAdapter mAdapter;
    private ViewPager mPager;
    private ScrollingPagerIndicator mIndicator;
    /**
     * Created only when the launch intent carries a non-null userKey, like the other request
     * helpers below; otherwise these fields stay null.
     */
    private MemberRequest mUpdateMemberRequest;
    private ReportUserRequest mReportUserRequest;
    private YesNoRequest mYesNoRequest;
    private UserBCChatRequest mUserBCChatRequest;
    private AccountRequest mAccountRequest;
    private ContactInfoRequest mContactInfoRequest;
    public FrameLayout rlBlog;
    public TextView dialogBlog;
    private ImageView ivBlogArrow;

    /*Boolean*/
    private boolean isSignup;
    /**
     * Row index passed in by the caller under "position" (default -1). myFinish echoes it back so
     * the caller knows which row to update.
     */
    private int position;
    private boolean canUsePhotoLike;
    /**
     * Set from the profile reply. When false, the options menu offers only Report and leaves out
     * Block/Unblock.
     */
    private boolean canUseBlock;

    /*MenuItem*/
    private MenuItem mMenuActionChat, mMenuActionLike, mMenuActionOption;
    private Menu mMenu;
    private ImageView fab_chat, fab_like;

    /**
     * Request code for the report-reason picker. When this code returns, onActivityResult sends
     * the report with the chosen reason.
     */
    int update_block = 5;

    /*String*/
    private String updatingTypeName = "";
    /**
     * Text shown in empty detail rows. It starts as the loading text and is swapped for the
     * not-entered text once the real profile arrives, so the same empty field reads differently
     * before and after loading.
     */
    private String strNotDisclosed = "";
    /**
     * Shown instead of strNotDisclosed in empty rows when the screen was opened in signup mode.
     */
    private String strPlsFillIn = "";
    private boolean showChatRecommendPopup = false;
    private String newEmail = "";
    /**
     * Armed by the first Back press in signup mode; the next Back press then leaves to the home
     * screen.
     */
    private boolean _canExitApp = false;

    private String mTitle = "";
    private String mMemberKey;
    /**
     * Key sent with the profile request and with every contact request. mMemberKey is used instead
     * for the preview cache and for the report sent after a reason is chosen.
     */
    private String mRandomKey;

    private boolean hvBlog = false;
    /**
     * Blocks a second contact request while one is outstanding. Both the success and the error
     * callback clear it.
     */
    private boolean isRequesting = false;
    /**
     * Contact data from the last profile reply. A successful contact request updates it locally,
     * and myFinish reads it.
     */
    private Member mContactInfo;
    /**
     * Launch source. A null extra becomes an empty string in initVar so that myFinish can call
     * equals on it.
     */
    private String comeFrom = "";
    private LinearLayout contactInfoContainer;
    /**
     * Working copy of the viewed member. initVar creates it and initMemberProfile fills it; menu
     * actions and callbacks read and update its like and block flags.
     */
    private Member mMember;

    /**
     * Photos that passed the approval filter in initMemberPhoto. ImagePagerAdapter builds its
     * pages from this list by index.
     */
    private ArrayList<Photo> arPhotos;
    /**
     * URLs of the kept photos, gathered in the same filtering loop as arPhotos.
     */
    private ArrayList<String> urls;
    private PopupWindow pw;
    private ArrayList<ContactMethod> contactMethods;
    private HorizontalScrollView contactMethodScrollContainer;
    private ImageView ivArrowLeft;
    private ImageView ivArrowRight;
    private LinearLayout progressSubmittingLayout;

    /**
     * The order of steps matters. Views are looked up before initVar because initVar draws the
     * preview into them and starts the profile request. The loading view then covers the content
     * until the profile reply hides it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_profile);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        findViewById();
        initVar();
        setupAppBar();
        setupListener();

        /*register yes/no helper delegate*/
        YesNoHelper.getSharedHelper(this).addDelegate(this);

        isMyProfile = false;

        // The floating chat and like buttons stand in for the toolbar chat and like items, which
        // onCreateOptionsMenu hides.
        fab_like.setVisibility(View.VISIBLE);
        fab_chat.setVisibility(View.VISIBLE);

        // didGroupedApiRequestGetMemberProfileFinished switches these back once the full profile
        // is drawn.
        findViewById(R.id.profileLoadingView).setVisibility(View.VISIBLE);
        findViewById(R.id.profileContentView).setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are taken by position, so the menu resource must list like, chat and options in
        // that order.
        getMenuInflater().inflate(R.menu.menu_member_profile, menu);

        mMenuActionLike = menu.getItem(0);
        mMenuActionChat = menu.getItem(1);
        mMenuActionOption = menu.getItem(2);
        mMenu = menu;

        // Hidden because the floating buttons trigger the same actions by passing these items to
        // onOptionsItemSelected.
        mMenuActionChat.setVisible(false);
        mMenuActionLike.setVisible(false);

        return true;
    }

    /**
     * Handles the toolbar items and also the floating buttons, which forward the hidden chat and
     * like items here. Each handled case returns true; any other item falls through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // Leaves only when hasInvalidField reports no problem; otherwise its alert stays
                // up and the screen remains open.
                if (!hasInvalidField())
                    myFinish();
                return true;

            case R.id.action_chat: {
                // Passes what the chat screen needs to show the member without reloading. A
                // changed isBlocked flag comes back through onActivityResult with
                // RequestCode_ChatDetail.
                final Intent chatIntent = new Intent(this, ChatDetailActivity.class);
                chatIntent.putExtra("randomKey", mMember.mRandomKey);
                chatIntent.putExtra("memberKey", mMember.mPkey);
                chatIntent.putExtra("memberPhoto", mMember.mPhoto);
                chatIntent.putExtra("memberName", mMember.mName);
                chatIntent.putExtra("memberAge", mMember.mAge);
                chatIntent.putExtra("memberLocation", mMember.mLocation);
                chatIntent.putExtra("memberIndustry", mMember.mIndustry);
                chatIntent.putExtra("isBlocked", mMember.mIsBlocked);

                startActivityForResult(chatIntent, RequestCode_ChatDetail);
                return true;
            }

            case R.id.action_like: {
                // Only an unliked member can be liked here. The outcome arrives through
                // YesNoHelperAddYesNoFinished or YesNoHelperAddYesNoFail, which update the icon.
                if (mMember != null && !mMember.mIsLiked)
                    YesNoHelper.getSharedHelper(this).addYesNo(mMember, true, false);

                return true;
            }

            case R.id.action_options: {
                String[] items;
                final String blockString = getResources().getString(R.string.member_profile_option_block);
                final String unblockString = getResources().getString(R.string.member_profile_option_unblock);

                String block_unblock;
                // The label follows the current block state, so the same slot toggles: a blocked
                // member is offered Unblock, any other member Block.
                if (mMember != null && (mMember.mIsBlocked)) {
                    block_unblock = unblockString;
                } else {
                    block_unblock = blockString;
                }

                // Report is always item 0 and Block/Unblock is item 1. The click switch below
                // relies on these positions, and without canUseBlock item 1 never exists.
                if (canUseBlock) {
                    items = new String[]{getResources().getString(R.string.member_profile_option_report), block_unblock};
                } else {
                    items = new String[]{getResources().getString(R.string.member_profile_option_report)};
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
                builder.setTitle("");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0: {
                                // A report starts by choosing a reason. The chosen key returns
                                // through onActivityResult with request code update_block.
                                final Intent blockIntent = new Intent(MemberProfileActivityTemp.this, TypeSelectionActivity.class);

                                // Lowercasing turns the type name into "reportuserreason" before
                                // it is sent to the picker.
                                blockIntent.putExtra("typeName", "reportUserReason".toLowerCase());
                                blockIntent.putExtra("typeTitle", getResources().getString(R.string.member_profile_block_reason));

                                startActivityForResult(blockIntent, update_block);

                                break;
                            }

                            case 1: {
                                blockUser();

                                break;
                            }
                        }
                    }
                });

                builder.setNegativeButton(getResources().getString(R.string.general_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled picker or chat screen leaves the state as
     * it was.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCode_ChatDetail) {
                if (data.hasExtra("isBlocked")) {
                    // Keeps the block flag in step with changes made on the chat screen, so the
                    // options menu labels Block/Unblock correctly afterwards.
                    mMember.mIsBlocked = data.getBooleanExtra("isBlocked", false);
                }
            }
            else {
                // A result without typeKey yields an empty key, which the check below treats as no
                // selection.
                final String selectKey = data.hasExtra("typeKey") ? data.getStringExtra("typeKey") : "";

                if (requestCode == update_block) {
                    if (!selectKey.isEmpty()) {
                        // Reports mMemberKey with the chosen reason. On success
                        // didReportUserRequest_AddFinished marks the member as blocked.
                        mReportUserRequest.addReportUser(mMemberKey, selectKey);
                    }
                }
                else {
                    // For any other request code, a generic try-later alert appears when
                    // updatingTypeName is not empty.
                    if (!updatingTypeName.isEmpty()) {
                        AppAlertView alertView = new AppAlertView(this);
                        alertView.setTitle(R.string.Activity_Msg_Alert_Title);
                        alertView.addMessage(R.string.Connection_Fail_Message_TryLater);
                        alertView.addButton(R.string.general_confirm, null);
                        alertView.show();
                    }
                }
            }
        }
    }

    /**
     * Each time the screen comes to the front, this registers it again as YesNoHelper's current
     * activity and lets the helper re-check like rights. Notifying the adapter rebuilds the photo
     * pages.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppPixel.setScreenName(this, "MemberProfileActivityTemp");
        YesNoHelper.getSharedHelper(this).setCurrentActivity(this);
        YesNoHelper.getSharedHelper(this).checkYesNoRight();

        /*refresh view*/
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    protected void onPause() {
        super.onPause();
    }

    /**
     * Removing the delegate stops YesNoHelper from calling back into a destroyed screen. The
     * preview entry for this member is dropped so the static cache does not keep it after the
     * screen is gone.
     */
    protected void onDestroy() {
        super.onDestroy();

        /*remove yes/no helper delegate*/
        YesNoHelper.getSharedHelper(this).removeDelegate(this);

        removeTempMemberData(mMemberKey);
    }

    /**
     * Skipping super for Back keeps the default back handling from running. In signup mode the
     * first Back only shows a toast and arms _canExitApp; the second opens the home screen, and
     * System.exit runs if starting it throws. Outside signup, Back goes through myFinish so any
     * result is set first. Other keys go to super.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (hasInvalidField()) {
            return false;
        }

        if (isSignup) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                if (_canExitApp == true) {
                    try {
                        final Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        startActivity(intent);
                    }
                    catch (Exception ex) {
                        System.exit(0);
                    }
                }
                else {
                    _canExitApp = true;

                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Alert_Message_Close_App), Toast.LENGTH_SHORT).show();
                }

                return false;
            }
            else {
                return super.onKeyDown(keyCode, event);
            }
        }
        else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                myFinish();
                return false;
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Reads the launch extras, creates the request helpers, starts the profile request and draws a
     * preview from the cached member. The preview uses a single photo built from the cached photo
     * URL, so the pager has a page before the real list arrives.
     */
    private void initVar() {
        intent = getIntent();
        // A missing signup extra means normal viewing mode.
        isSignup = intent.hasExtra("signup") ? intent.getBooleanExtra("signup", false) : false;
        comeFrom = intent.getStringExtra("comeFrom");
        position = intent.getIntExtra("position",-1);

        canUsePhotoLike = Pref.getBooleanPref(this, "canUsePhotoLike", false);
        if (comeFrom == null)
            comeFrom = "";

        // The helpers are wired only when a userKey is present. Each delegate is set before use
        // because every reply is delivered to this activity.
        if (intent.hasExtra("userKey") && intent.getStringExtra("userKey") != null) {
            mMember = new Member();
            mMemberKey = intent.getStringExtra("userKey");

            if (intent.hasExtra("randomKey"))
                mRandomKey = intent.getStringExtra("randomKey");

            mUpdateMemberRequest = new MemberRequest(this);
            mUpdateMemberRequest.mUpdateDelegate = this;

            mGroupedApiRequest = new  GroupedApiRequest(this);
            mGroupedApiRequest.mDelegate = this;
            // Started before the preview is drawn; its reply later redraws the screen with the
            // full data.
            mGroupedApiRequest.doGetMemberProfile(mRandomKey);

            mReportUserRequest = new ReportUserRequest(this);
            mReportUserRequest.mDelegate = this;

            mYesNoRequest = new YesNoRequest(this);
            mYesNoRequest.mDelegate = this;

            mUserBCChatRequest = new UserBCChatRequest(this);
            mUserBCChatRequest.mDelegate = this;

            mAccountRequest = new AccountRequest(this);
            mAccountRequest.mDelegate = this;

            mContactInfoRequest = new ContactInfoRequest(this);
            mContactInfoRequest.mDelegate = this;
        }

        /*resources*/
        strNotDisclosed = getResources().getString(R.string.profile_not_disclosed_loading);
        strPlsFillIn = getResources().getString(R.string.profile_fill_in);

        ArrayList<Photo> photoList = new ArrayList<>(); // for temp profile picture
        Member tmp_member = getTempMemberData(mMemberKey);
        Photo photo = new Photo();
        photo.mPkey = "0";
        // Every "_s2." in the cached URL becomes "_s1.", for example "a/b_s2.jpg" becomes
        // "a/b_s1.jpg".
        photo.mPhotoURL = tmp_member.mPhoto.replace("_s2.", "_s1.");
        // Approval status "1" lets this photo pass the filter in initMemberPhoto, which drops only
        // status "0".
        photo.mApprovalStatus = "1";
        photo.mMainPhoto =true;
        photo.mCreatedDate = null;
        photoList.add(photo);

        if (tmp_member != null) {
            final ArrayList<String> url = new ArrayList<>();
            url.add(tmp_member.mPhoto);
            // The preview is drawn with no editing data; initMemberProfile uses only the member
            // and the photo list.
            initMemberProfile(tmp_member, null, photoList);
        }

        TextView titleTextView = findViewById(R.id.my_toolbar_title);
        // The toolbar title is built from the cached name through getNameNoBlank.
        titleTextView.setText(getResources().getString(R.string.member_profile_toolbar_title, tmp_member.getNameNoBlank(this)));
    }


    /**
     * Caches the views used after onCreate. It must run before initVar, whose preview drawing sets
     * listeners on fab_chat and fab_like and updates the like icon.
     */
    private void findViewById() {
        dialogBlog = findViewById(R.id.dialog_bottom);
        rlBlog  = findViewById(R.id.rl_blog);
        ivBlogArrow = findViewById(R.id.ivBlogArrow);
        mIndicator = findViewById(R.id.indicator);
        fab_chat = findViewById(R.id.iv_chat);
        fab_like = findViewById(R.id.iv_like);
        contactInfoContainer = findViewById(R.id.contactInfoContainer);
        contactMethodScrollContainer = findViewById(R.id.contactMethodScrollContainer);
        progressSubmittingLayout = findViewById(R.id.progress_submitting);
        ivArrowLeft = findViewById(R.id.ivArrowLeft);
        ivArrowRight = findViewById(R.id.ivArrowRight);
    }

    /**
     * The liked state uses the selected icons and disables the toolbar item so the same member
     * cannot be liked twice from it; the floating button stays clickable, and the mIsLiked check
     * in onOptionsItemSelected stops it. The null checks cover calls made before the menu exists,
     * such as the one from initVar.
     */
    public void setMenuItemLiked(boolean liked) {
        if (liked) {
            if (mMenuActionLike != null) {
                mMenuActionLike.setIcon(AppCompatResources.getDrawable(this, R.drawable.ic_like_action_bar_selected));
                mMenuActionLike.setEnabled(false);
            }
            if (fab_like != null)
                fab_like.setImageDrawable(getResources().getDrawable(R.drawable.ic_like_white_selected));
        }
        else {
            if (mMenuActionLike != null) {
                mMenuActionLike.setIcon(AppCompatResources.getDrawable(this, R.drawable.ic_like_action_bar));
                mMenuActionLike.setEnabled(true);
            }
            if (fab_like != null)
                fab_like.setImageDrawable(getResources().getDrawable(R.drawable.ic_like_white));
        }
    }

    /**
     * Asks for confirmation, then unblocks through removeReportUser or blocks through
     * addReportUser with reason "0". mIsBlocked changes only when the matching success callback
     * arrives, not when the button is pressed.
     */
    private void blockUser() {
        if (mMember.mIsBlocked) {
            AppAlertView alertView = new AppAlertView(this);
            alertView.setTitle(R.string.chat_unblock_user_title);
            alertView.addMessage(R.string.chat_unblock_user_msg);
            alertView.addButton(R.string.general_cancel, null);
            alertView.addButton(R.string.general_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mReportUserRequest.removeReportUser(mMember.mPkey);
                }
            });
            alertView.show();
        }
        else {
            AppAlertView alertView = new AppAlertView(this);
            alertView.setTitle(R.string.chat_block_user_title);
            alertView.addMessage(R.string.chat_block_user_msg);
            alertView.addButton(R.string.general_cancel, null);
            alertView.addButton(R.string.general_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mReportUserRequest.addReportUser(mMember.mPkey, "0");
                }
            });
            alertView.show();
        }
    }

    /**
     * Home-as-up is not shown in signup mode, so leaving goes only through the Back key handling
     * in onKeyDown.
     */
    private void setupAppBar() {
        getWindowManager().getDefaultDisplay();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        if (!isSignup)
            actionBar.setDisplayHomeAsUpEnabled(true);
    }


    private void setupListener() {
        contactMethodScrollContainer.setOnScrollChangeListener(new View.OnScrollChangeListener()
        {
            @Override
            public void onScrollChange(View view, int x, int y, int oldx, int oldy)
            {
                // The furthest scroll offset is the content width minus the viewport width. For
                // example, with 800 px of icons in a 500 px viewport it is 300, so the left arrow
                // hides at x ≤ 30 and the right arrow hides at x ≥ 270.
                int rightimitDistance = contactMethodScrollContainer.getChildAt(0).getMeasuredWidth() - contactMethodScrollContainer.getMeasuredWidth();
                int limitDistance = 30;
                if (x <= limitDistance) {
                    ivArrowLeft.setVisibility(View.GONE);
                } else {
                    ivArrowLeft.setVisibility(View.VISIBLE);
                }

                if (x >= (rightimitDistance - limitDistance)) {
                    ivArrowRight.setVisibility(View.GONE);
                } else {
                    ivArrowRight.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Rebuilds the row of contact-method icons from scratch, one per type in the display array.
     * Each icon's tint, indicator and click handling come from that type's reply status. It runs
     * after the profile reply and again after a successful contact request.
     */
    private void initMemberContact(Member contactInfo) {

        mContactInfo = contactInfo;

        contactInfoContainer.removeAllViews();
        // Clearing the container first means a second call replaces the icons instead of adding to
        // them.
        for (int index = 0; index < contactInfo.getArDisplayContactInArr().length; index++) {
            final String type = contactInfo.getArDisplayContactInArr()[index];
            int iconSize = (int) getResources().getDimension(R.dimen.contact_icon_profile_size);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            // Only middle icons get 5 dp side margins. With three icons, index 1 gets 5 dp and
            // indices 0 and 2 get 0, so the row has no extra padding at either end.
            int margin = index > 0 && index < contactInfo.getArDisplayContactInArr().length - 1 ? 5 : 0;
            layoutParams.setMargins(GeneralHelper.convertDp2Px(this, margin), GeneralHelper.convertDp2Px(this, 5), GeneralHelper.convertDp2Px(this, margin), GeneralHelper.convertDp2Px(this, 5));
            View mView = LayoutInflater.from(this).inflate(R.layout.item_view_contact, null);
            contactInfoContainer.addView(mView, layoutParams);

            HashMap<String, String> replyHashMap = contactInfo.getContactDataMap();

            // The drawable name comes from the type, for example type "Abc" looks up
            // "ic_abc_square".
            final String imageName = "ic_" + type.toLowerCase() + "_square";
            int resId = getResources().getIdentifier(imageName, "drawable", getPackageName());

            ImageView ivContactIcon = mView.findViewById(R.id.ivContactIcon);
            ImageView ivContactIndicator = mView.findViewById(R.id.ivContactIndicator);
            // getIdentifier returns 0 when no drawable has that name, so the icon is left empty
            // instead of failing.
            if (resId > 0) {
                Glide.with(this)
                        .load(resId)
                        .transform(new RoundedCornersTransformation(GeneralHelper.convertDp2Px(this, 10), 0))
                        .into(ivContactIcon);
            }

            String replyStatus = replyHashMap.get(type);
            // A type with no reply status counts as "1".
            if (replyStatus == null)
                replyStatus = "1";

            // Status "1" shows a plain icon with no indicator. Status "2" darkens the icon and
            // hides the indicator. Status "3" darkens it and shows the indicator. Any other value
            // leaves the icon plain and shows the indicator.
            switch (replyStatus) {
                case "1" : {
                    ivContactIcon.setColorFilter(null);
                    ivContactIndicator.setVisibility(View.GONE);

                    break;
                }
                case "2" : {
                    ivContactIcon.setColorFilter(ContextCompat.getColor(this, R.color.photo_semi_dark_mask), android.graphics.PorterDuff.Mode.SRC_ATOP);
                    ivContactIndicator.setVisibility(View.GONE);

                    break;
                }
                case "3" : {
                    ivContactIcon.setColorFilter(ContextCompat.getColor(this, R.color.photo_semi_dark_mask), android.graphics.PorterDuff.Mode.SRC_ATOP);
                    ivContactIndicator.setVisibility(View.VISIBLE);

                    break;
                }
                default: {
                    ivContactIcon.setColorFilter(null);
                    ivContactIndicator.setVisibility(View.VISIBLE);

                    break;
                }
            }

            // Icons with status "2" take no clicks, so a type that was just requested cannot be
            // requested again from this row.
            if (replyStatus.equals("2")) {
                ivContactIcon.setOnClickListener(null);
            } else {
                ivContactIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag drops taps that arrive while a request is outstanding; both
                        // contact callbacks reset it.
                        if (!isRequesting) {
                            isRequesting = true;
                            // Position 0 is sent for this screen, and the callbacks receive it
                            // back.
                            requestContact(type, mRandomKey, 0);
                        }
                    }
                });
            }

        }

        // calculate arrow show
        final Handler handler = new Handler();
        // Polls every 200 ms until the scroll content has a measured width, since it reads 0
        // before layout. Then it hides the right arrow when the content fits, for example 300 px
        // of icons in a 400 px viewport. After that, the scroll listener keeps both arrows up to
        // date.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (contactMethodScrollContainer.getChildAt(0).getMeasuredWidth() <= 0) {
                    handler.postDelayed(this,200);
                } else {
                    if (contactMethodScrollContainer.getChildAt(0).getMeasuredWidth() <= contactMethodScrollContainer.getMeasuredWidth()) {
                        ivArrowRight.setVisibility(View.GONE);
                    }
                }
            }
        }, 200);

    }



    /**
     * Fills the header and every detail row from memberView, then the photos and the like state.
     * It runs for the preview and again for the loaded profile, and the second run overwrites the
     * first.
     */
    private void initMemberProfile(Member memberView, Member myEdit, ArrayList<Photo> photoList) {
        /*fragment*/
        if (getSupportFragmentManager().isDestroyed())
            return;


        // Copies the viewed member's data into mMember before the like, chat and block actions
        // read it.
        mMember.setProfileInfo(memberView, 2);

        mTitle = "";

        /*tvNameAndAge*/
        if (GeneralHelper.isValidString(memberView.mName))
            mTitle = memberView.mName;
        else
            mTitle = getResources().getString(R.string.member_profile_name_blank);

        TextView tvNameAndAge = findViewById(R.id.tvNameAndAge);
        tvNameAndAge.setText(mTitle);

        LinearLayout layoutLocation = findViewById(R.id.layoutLocation);
        // The location row shows only for a non-blank location that differs from the current
        // placeholder text.
        layoutLocation.setVisibility((memberView.mLocation != null && !memberView.mLocation.trim().isEmpty() && !memberView.mLocation.trim().equals(strNotDisclosed)) ? View.VISIBLE : View.GONE);

        /*Age*/
        TextView tvAge = findViewById(R.id.tvAge);
        if (memberView.mAge != null) {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText(String.format(getResources().getString(R.string.general_x_age), memberView.mAge));
        }
        else {
            tvAge.setVisibility(View.GONE);
        }

        /*tlvLocationAndIndustry*/
        TextView tvLocation = findViewById(R.id.tvLocation);
        // Each row shows the trimmed value when it is non-blank and differs from strNotDisclosed.
        // Otherwise it shows the fill-in text in signup mode and strNotDisclosed elsewhere; for
        // example, a location of "  " outside signup shows strNotDisclosed.
        tvLocation.setText((memberView.mLocation != null && !memberView.mLocation.trim().isEmpty() && !memberView.mLocation.trim().equals(strNotDisclosed)) ? memberView.mLocation.trim() : (isSignup ? strPlsFillIn : strNotDisclosed));

        TextView tvOccupation = findViewById(R.id.tvOccupation);
        tvOccupation.setText((memberView.mIndustry != null && !memberView.mIndustry.trim().isEmpty() && !memberView.mIndustry.trim().equals(strNotDisclosed)) ? memberView.mIndustry.trim() : (isSignup ? strPlsFillIn : strNotDisclosed));

        /*tvEducation*/
        TextView tvEducation = findViewById(R.id.tvEducation);
        tvEducation.setText((memberView.mEducationLevel != null && !memberView.mEducationLevel.trim().isEmpty() && !memberView.mEducationLevel.trim().equals(strNotDisclosed)) ? memberView.mEducationLevel.trim() : (isSignup ? strPlsFillIn : strNotDisclosed));

        /*Height*/
        TextView tvHeight = findViewById(R.id.tvHeight);
        tvHeight.setText((memberView.mHeight != null && !memberView.mHeight.trim().isEmpty() && !memberView.mHeight.trim().equals(strNotDisclosed)) ? memberView.mHeight.trim() : (isSignup ? strPlsFillIn : strNotDisclosed));

        /*Personality*/
        TextView tvPersonality = findViewById(R.id.tvPersonality);
        tvPersonality.setText((memberView.mPersonality != null && !memberView.mPersonality.trim().isEmpty() && !memberView.mPersonality.trim().equals(strNotDisclosed)) ? memberView.mPersonality.trim() : (isSignup ? strPlsFillIn : strNotDisclosed));

        /*Star*/
        TextView tvStar = findViewById(R.id.tvStar);
        tvStar.setText((memberView.mStar != null && !memberView.mStar.trim().isEmpty() && !memberView.mStar.trim().equals(strNotDisclosed)) ? memberView.mStar.trim() : (isSignup ? strPlsFillIn : strNotDisclosed));

        /*BloodType*/
        TextView tvBloodType = findViewById(R.id.tvBloodType);
        tvBloodType.setText((memberView.mBloodType != null && !memberView.mBloodType.trim().isEmpty() && !memberView.mBloodType.trim().equals(strNotDisclosed)) ? memberView.mBloodType.trim() : (isSignup ? strPlsFillIn : strNotDisclosed));

        /*Smoke*/
        TextView tvSmoke = findViewById(R.id.tvSmoke);
        tvSmoke.setText((memberView.mSmoke != null && !memberView.mSmoke.trim().isEmpty() && !memberView.mSmoke.trim().equals(strNotDisclosed)) ? memberView.mSmoke.trim() : (isSignup ? strPlsFillIn : strNotDisclosed));

        /*Religion*/
        TextView tvReligion = findViewById(R.id.tvReligion);
        tvReligion.setText((memberView.mReligion != null && !memberView.mReligion.trim().isEmpty() && !memberView.mReligion.trim().equals(strNotDisclosed)) ? memberView.mReligion.trim() : (isSignup ? strPlsFillIn : strNotDisclosed));

        /*tvInterest*/
        TextView tvInterest = findViewById(R.id.tvInterest);
        tvInterest.setText((memberView.mInterest != null && !memberView.mInterest.trim().isEmpty() && !memberView.mInterest.trim().equals(strNotDisclosed)) ? memberView.mInterest.trim() : (isSignup ? strPlsFillIn : strNotDisclosed));

        /*tvRelationship*/
        TextView tvRelationship = findViewById(R.id.tvRelationship);
        tvRelationship.setText((memberView.mRelationship != null && !memberView.mRelationship.trim().isEmpty() && !memberView.mRelationship.trim().equals(strNotDisclosed)) ? memberView.mRelationship.trim() : (isSignup ? strPlsFillIn : strNotDisclosed));

        // Gender is normalised to "female" or "male". It counts as female when it equals the
        // localised female string or is "female" in any case after trimming, and as male for any
        // other non-null value; a null gender leaves mMember.mGender as setProfileInfo left it.
        if(memberView.mGender != null){
            if (memberView.mGender.equals(getResources().getString(R.string.general_female)) || memberView.mGender.trim().toLowerCase().equals("female")) {
                mMember.mGender = "female";
            } else {
                mMember.mGender = "male";
            }
        }

        // Photos are skipped in signup mode, so the pager keeps whatever it showed before.
        if (!isSignup)
            initMemberPhoto(photoList);

        /*Load member information*/
        if (!isMyProfile) {
            // Sets the like icons from the viewed member's flag.
            setMenuItemLiked(memberView.mIsLiked);
        }
    }

    /**
     * Filters the photo list, sets up the pager and indicator, records the first photo on mMember
     * and wires the floating buttons. The list is never left empty: a fixed entry is added when
     * the input is empty or when every photo is filtered out.
     */
    private void initMemberPhoto(ArrayList<Photo> photoList) {
        // Makes sure the list has at least one entry before filtering, creating the list when it
        // is null.
        if (photoList == null || photoList.size() == 0) {

            if(photoList == null) {
                photoList = new ArrayList<>();
            }

            Photo photo = new Photo();
            photo.mPkey = "11526";
            photo.mPhotoURL = "/MemberImages/Profile/965000/964448/8a183171-4e1f-4fb0-91a8-8e89f.jpg";
            photo.mApprovalStatus = "1";
            photo.mMainPhoto =false;
            photo.mCreatedDate = null;
            photoList.add(photo);
        }


        arPhotos = photoList;
        if (arPhotos != null && photoList.size() > 0) {

            ArrayList<Photo> tmpList = new ArrayList<>();
            urls = new ArrayList<>();
            for (int index = 0; index < photoList.size(); index++) {
                // Keeps each photo whose approval status is null or anything but "0". For example,
                // statuses "1", "0" and null keep two photos.
                if (photoList.get(index).mApprovalStatus == null || !photoList.get(index).mApprovalStatus.equals("0")) { //approve only
                    tmpList.add(photoList.get(index));
                    urls.add(photoList.get(index).mPhotoURL);
                }
            }
            arPhotos = tmpList;
            // arPhotos and tmpList are the same list here, so adding the entry also raises
            // tmpList.size() to 1 and the pager gets one page.
            if(tmpList.size()==0) {
                Photo photo = new Photo();
                photo.mPkey = "11526";
                photo.mPhotoURL = "/MemberImages/Profile/965000/964448/8a183171-4e1f-4fb0-91a8-8e89f.jpg";
                photo.mApprovalStatus = "1";
                photo.mMainPhoto =false;
                photo.mCreatedDate = null;
                arPhotos.add(photo);
            }
            // The page count is fixed at construction, so the adapter must be rebuilt whenever
            // arPhotos changes.
            mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), tmpList.size());
            mPager = findViewById(R.id.VPMemberPhoto);
            mPager.setAdapter(mAdapter);
            // Keeps two pages on each side of the current one alive while swiping.
            mPager.setOffscreenPageLimit(2);
            mPager.setAlpha(0.9f);

            mIndicator = findViewById(R.id.indicator);
            // The indicator shows only with two or more pages. INVISIBLE keeps its space in the
            // layout so the content does not shift.
            if (tmpList.size() > 1) {
                mIndicator.setVisibility(View.VISIBLE);
                mIndicator.attachToPager(mPager);
            }
            else {
                mIndicator.setVisibility(View.INVISIBLE);
            }
        }

        if (arPhotos.size() > 0) {
            // The first kept photo becomes mMember.mPhoto, which the chat screen receives as
            // memberPhoto.
            mMember.mPhoto = arPhotos.get(0).mPhotoURL;
        }
        else {
            mMember.mPhoto = "";
        }

        if (!isMyProfile) {
            // The floating buttons forward the hidden toolbar items, so their clicks follow the
            // same rules as the menu.
            fab_chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionsItemSelected(mMenuActionChat);
                }
            });

            fab_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionsItemSelected(mMenuActionLike);
                }
            });
        }
        else {
            // On one's own profile, the main photo (with "_s2." swapped for "_s1.") is saved to
            // the logged-in member and the loop stops at the first match.
            for (int index = 0; index < photoList.size(); index++) {
                if (photoList.get(index).mMainPhoto) {
                    AppGlobal.mMember().mPhoto = photoList.get(index).mPhotoURL.replace("_s2.", "_s1.");

                    Member.SaveProfile(this, AppGlobal.mMember());
                    return;
                }
            }
            // With no main photo, the saved photo is cleared.
            AppGlobal.mMember().mPhoto = "";
            Member.SaveProfile(this, AppGlobal.mMember());
        }
    }

    private boolean hasInvalidField() {
        String invalidField = "";

        if (!invalidField.isEmpty()) {
            AppAlertView alertView = new AppAlertView(this);
            alertView.setTitle(R.string.Activity_Msg_Alert_Title);
            alertView.addMessage(invalidField);
            alertView.addButton(R.string.general_confirm, null);
            alertView.show();
            return true;
        }

        return false;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns its pixel size, or 0
     * when no such resource exists.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Shows the progress overlay before sending; whichever contact callback arrives hides it
     * again.
     */
    private void requestContact(String contactType , String randomKey , int position){
        showProgress();
        mContactInfoRequest.requestContact(contactType,randomKey,position);
    }

    /**
     * Fades the overlay in over 200 ms; hideProgress fades it out over the same time.
     */
    private void showProgress() {
        AnimationHelper.animateFadeIn(progressSubmittingLayout, 200);
    }

    private void hideProgress() {
        AnimationHelper.animateFadeOut(progressSubmittingLayout, 200);
    }

    /*MemberRequest.Delegate*/
    @Override
    public void didMemberRequest_Error(MemberRequest request, int requestType, String error, ETConnection.ConnectionErrorType errorType, int responseCode) {
        // When isForceReLogin returns true, no alert appears here. Otherwise the message is built
        // from the error details, and confirming it closes the screen.
        if (!GeneralHelper.isForceReLogin(this, errorType, responseCode)) {
            String alertView = AppGlobal.showErrorMeesageWithType(this, error, errorType, this, request, requestType, responseCode);
            AppGlobal.showAlertConfirmOnly(this, alertView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MemberProfileActivityTemp.this.finish();
                }
            });
        }
    }

    @Override
    public void didMemberRequest_GetMemberDetailFinished(final Member member, int requestType) {

    }

    @Override
    public void didMemberRequest_UpdateMemberDetailFinished() {

    }

    @Override
    public void didMemberRequest_UpdateMemberDetail_Error(MemberRequest request, int requestType, String error, ETConnection.ConnectionErrorType errorType, int responseCode) {

    }

    /**
     * Shows the server message, then updates the stored account only when a new token with a
     * non-empty access token is returned.
     */
    @Override
    public void didAccountRequest_ResendEmailConfirmationFinished(final String message, TokenInfo newTokenInfo) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

        /*update if email and token is exist*/
        if (newTokenInfo != null && !newTokenInfo.mAccessToken.isEmpty()) {
            /*update login user profile email*/
            AppGlobal.mMember().mEmail = newEmail;
            // The logged-in member takes the email held in newEmail and the new token. The token
            // and the profile are both saved so that later requests use them.
            AppGlobal.mMember().mTokenInfo = newTokenInfo;

            /*Save Token*/
            TokenHelper.Selected_TokenInfo = newTokenInfo;
            TokenHelper.SaveSelectedToken(getApplicationContext());
            Member.SaveProfile(getApplicationContext(), AppGlobal.mMember());

            newEmail = "";
        }
    }

    @Override
    public void didAccountRequest_Error(AccountRequest request, int requestType, String error, ETConnection.ConnectionErrorType errorType, int responseCode) {
        // Unlike member-request errors, account errors leave the screen open after the alert is
        // confirmed.
        if (!GeneralHelper.isForceReLogin(this, errorType, responseCode)) {
            String alertView = AppGlobal.showErrorMeesageWithType(this, error, errorType, this, request, requestType, responseCode);
            AppGlobal.showAlertConfirmOnly(this, alertView, null);
        }
    }

    @Override
    public void didUserBCChatRequest_Error(UserBCChatRequest request, int requestType, String message, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType errorType, int errorCode, Map<String, Object> otherData, SMSVerifyInfo smsVerifyInfo) {
        // Chat-request errors follow the same pattern: an alert unless a forced re-login takes
        // over, and the screen stays open.
        if (!GeneralHelper.isForceReLogin(this, errorType, errorCode)) {
            String alertView = AppGlobal.showErrorMeesageWithType(this, message, errorType, this, request, requestType, errorCode);
            AppGlobal.showAlertConfirmOnly(this, alertView, null);
        }
    }

    @Override
    public void didUserBCChatRequest_UpdateDetailFinished(String error) {

    }

    @Override
    public void didUserBCChatRequest_SendNoRecordBCMsgFinished(String message) {

    }

    @Override
    public void didUserBCChatRequest_GetTemplatesFinished(UserBCChat.Templates mTemplate) {

    }

    @Override
    public void didUserBCChatRequest_GetSettingFinished(UserBCChat bcSetting) {

    }

    @Override
    public void didUserBCChatRequest_FillContentPopUpFinished(UserBCChat bcContent, boolean showUpgradePopup, boolean isSentBcMsgLimitReach) {

    }

    @Override
    public void didAccountRequest_LoginFinished(final TokenInfo data) {

    }

    @Override
    public void didAccountRequest_SignUpFinished(final String message) {

    }

    @Override
    public void didAccountRequest_RemoveAccFinished(String strMsg) {

    }

    @Override
    public void didAccountRequest_ChangeEmailFinished(String strMsg, TokenInfo data, boolean isDisplay) {

    }

    @Override
    public void didAccountRequest_ChangePasswordFinished(String strMsg) {

    }

    @Override
    public void didAccountRequest_ResetPasswordFinished(String strMsg, TokenInfo data) {

    }

    @Override
    public void didAccountRequest_ForgetPasswordFinished(final String message) {

    }

    @Override
    public void didAccountRequest_UpdateLoginRecordFinished(Member data, String doneError, boolean justUpgraded, int upgradedPlanId) {

    }

    @Override
    public void didGroupedApiRequestCheckAutoLogin(String error, TokenInfo tokenInfo) {

    }

    /**
     * Replaces the preview with the full profile, then draws the contact icons. Blog, rating and
     * dating data in the reply are not used here.
     */
    @Override
    public void didGroupedApiRequestGetMemberProfileFinished(String error, Member memberView, Member myEdit, ArrayList<Blog> blogArray, ArrayList<Photo> photoViewArray, Member contactInfo, DatingEvent latestDating, boolean canUseBlock, String ratingMsg,
                                                             String ratingUserFirstTxt, int ratingShowPopUpType,ArrayList<Photo> photoEditArray) {

        // A missing member, or missing editing data on one's own profile, counts as failure: the
        // error is shown and confirming it closes the screen.
        if (memberView == null || (isMyProfile && myEdit == null)) {
            AppGlobal.showAlertConfirmOnly(this, error, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MemberProfileActivityTemp.this.finish();
                }
            });
            return;
        }
        // Stored for the options menu, which offers Block/Unblock only when this is true.
        this.canUseBlock = canUseBlock;

        // Hides both loading views and reveals the content that onCreate hid.
        findViewById(R.id.profileLoadingView).setVisibility(View.GONE);
        findViewById(R.id.rlProfileLoadingView).setVisibility(View.GONE);
        findViewById(R.id.profileContentView).setVisibility(View.VISIBLE);

        // Swapped before initMemberProfile runs, so empty rows now show the not-entered text
        // instead of the loading text.
        strNotDisclosed = getResources().getString(R.string.profile_not_enter);

        initMemberProfile(memberView, myEdit, photoViewArray);
        // The reply's contact data becomes mContactInfo for later updates and for myFinish.
        initMemberContact(contactInfo);



    }

    @Override
    public void didGroupedApiRequestReopenFinished(boolean isSuccess, String message, JSONObject result) {

    }

    @Override
    public void didGroupedApiRequestError(GroupedApiRequest request, int requestType, String error, ETConnection.ConnectionErrorType errorType, int responseCode) {
        // Only profile-load errors show an alert, and confirming it closes the screen, since there
        // is nothing to show without a profile. Errors from other grouped requests are ignored.
        if (!GeneralHelper.isForceReLogin(this, errorType, responseCode) ) {
            if (requestType == GroupedApiRequest.GroupedApiRequestType_GetMemberProfile) {
                String alertView = AppGlobal.showErrorMeesageWithType(this, error, errorType, this, request, requestType, responseCode);
                AppGlobal.showAlertConfirmOnly(this, alertView, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MemberProfileActivityTemp.this.finish();
                    }
                });
            }
        }
    }

    /**
     * Runs after both a report with a reason and a plain block, and marks the member blocked in
     * either case. A blank server message is replaced by the local success text.
     */
    @Override
    public void didReportUserRequest_AddFinished(String strMsg, String typeKey) {
        mMember.mIsBlocked = true;

        if (strMsg == null || strMsg.trim().isEmpty())
            strMsg = getResources().getString(R.string.member_profile_report_user_success_msg);

        AppAlertView alertView = new AppAlertView(this);
        alertView.setTitle(R.string.Activity_Msg_Alert_Title);
        alertView.addMessage(strMsg);
        alertView.addButton(R.string.general_confirm, null);
        alertView.show();
    }

    @Override
    public void didReportUserRequest_RemoveFinished(String strMsg) {
        // Unblocking updates the flag without any alert.
        mMember.mIsBlocked = false;
    }

    @Override
    public void didReportUserRequest_Error(ReportUserRequest request, int requestType, String error, ETConnection.ConnectionErrorType errorType, int responseCode) {
        // Report and block errors show an alert unless a forced re-login takes over.
        if (!GeneralHelper.isForceReLogin(this, errorType, responseCode)) {
            String alertView = AppGlobal.showErrorMeesageWithType(this, error, errorType, this, request, requestType, responseCode);
            AppGlobal.showAlertConfirmOnly(this, alertView, null);
        }
    }

    @Override
    public void didYesNoRequest_Error(YesNoRequest request, int requestType, String message, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType errorType, int errorCode, Map<String, Object> otherData) {

    }

    @Override
    public void didYesNoRequest_GetUnreadMatchedUserListFinished(int totalUnreadMatchedRecord, ArrayList<Member> list, boolean showPopup) {

    }

    @Override
    public void didYesNoRequest_GetListFinished(YesNoRequest request, ArrayList<Member> list, ArrayList<DatingEvent> datingList, int datingDisplayFrequencyInYesNo, String message, boolean showUnreadMsg) {

    }

    @Override
    public void didYesNoRequest_UnreadCountFinished(int alreadyYesCount, int otherYesCount, int matchedUnreadCount,  int unreadChatMsgCount) {

    }

    /**
     * Builds one MemberPhotoFragment per page from arPhotos by index, passing the whole list as
     * well. The state adapter destroys fragments far from the current page and keeps their saved
     * state.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Page count given at construction. It must not exceed arPhotos.size(), or getItem would
         * read past the end; initMemberPhoto sets both together.
         */
        private final int mSize;

        public ImagePagerAdapter(FragmentManager fm, int size) {
            super(fm);
            mSize = size;
        }

        @Override
        public int getCount() {
            return mSize;
        }

        @Override
        public Fragment getItem(int position) {
            // The fragment receives both its own photo and the full list, along with its position.
            return MemberPhotoFragment.newInstance(position, arPhotos.get(position), arPhotos, true);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    /*YesNoHelper.YesNoHelperDelegate*/
    @Override
    public void YesNoHelperAddYesNo(final String randomKey) {

    }

    /**
     * Updates the like state when a like this screen started has finished.
     */
    @Override
    public void YesNoHelperAddYesNoFinished(Boolean hasYesMe, final String randomKey) {
        // Ignores results for other members, comparing the key case-insensitively with
        // mMember.mPkey.
        if (!randomKey.equalsIgnoreCase(mMember.mPkey))
            return;

        // The flag maps inversely: hasYesMe true sets mIsLiked to false, and false sets it to
        // true.
        if (hasYesMe) {
            mMember.mIsLiked = false;
        }
        else {
            mMember.mIsLiked = true;
        }

        setMenuItemLiked(mMember.mIsLiked);
    }

    @Override
    public void YesNoHelperAddYesNoFail(final String randomKey) {
        // On failure the member counts as unliked again, which re-enables the toolbar like item.
        mMember.mIsLiked = false;

        setMenuItemLiked(mMember.mIsLiked);
    }

    /**
     * Opens the SMS verification screen with the country list and texts from the reply. The
     * receiving screen must read these exact extra keys, including "iconURLL".
     */
    private void intentToSMS(ArrayList<PhoneCountryCode> phoneCountryCodeArrayList, String userCoutry, String desc, String smsProvider, String iconURL ){
        Intent intent = new Intent(this, SmsBasicActivity.class);
        intent.putParcelableArrayListExtra("countryCodeArrayList", phoneCountryCodeArrayList);
        intent.putExtra("userCountry",userCoutry);
        intent.putExtra("desc",desc);
        intent.putExtra("iconURLL",iconURL);
        intent.putExtra("function", "VerifyPhone");
        intent.putExtra("provider", smsProvider);
        startActivity(intent);
    }


    // contact request
    @Override
    public void didContactInfoRequest_AskForContactFinishe(String message, String contactType, int position,int redirectActionType, int commonPopupType,  ArrayList<PhoneCountryCode> phoneCountryCodeArrayList, String userCoutry, String desc, String smsProvider,PurchaseQuotaPopupData plan,String iconURL){

        // Redirect type 3 asks for phone verification before a contact request can go through, so
        // the SMS screen opens instead of a success alert. Both branches clear isRequesting and
        // hide the progress overlay.
        if(redirectActionType == 3){
            isRequesting = false;
            hideProgress();
            intentToSMS(phoneCountryCodeArrayList, userCoutry, desc, smsProvider,iconURL);
        } else {
            isRequesting = false;
            hideProgress();

            // success
            String success = getResources().getString(R.string.contact_exchange_request_success);


            // An empty server message is replaced by the local success text.
            if (TextUtils.isEmpty(message))
                message = success;

            // show alert

            final AppAlertView alertView = new AppAlertView(this);
            alertView.setTitle(getResources().getString(R.string.Activity_Msg_Alert_Title));
            alertView.addMessage(message);
            alertView.addButton(getResources().getString(R.string.general_confirm), null);
            alertView.show();

            // Marks the requested type as status "2" locally and redraws the row, so that icon
            // turns dark and stops taking clicks without another profile load.
            mContactInfo.updateContactStatusWWithType(contactType,"2");
            initMemberContact(mContactInfo);
            // Drops the cached chat listing so it loads again with the new contact state.
            DataLoader.SharedLoader(this).clearDataWithKey("ChatListing_AllMember");
        }

    }


    /**
     * Always clears the request flag and the overlay first. Then PopupOrRedirectHelper gets the
     * first chance; only when it shows nothing and no forced re-login applies does this screen act
     * itself.
     */
    @Override
    public void didContactInfoRequest_Error(ContactInfoRequest request, int requestType, String error, ETConnection.ConnectionErrorType errorType, int responseCode, int redirectActionType, int commonPopupType, String contactType, int position, int contactMethodReplyToInt, String requestCountryCode, boolean canChangeCountryCode, ArrayList<PhoneCountryCode> phoneCountryCodeArrayList, String userCoutry, String desc, String smsProvider,Map<String, Object> otherData, String iconURL) {
        isRequesting = false;
        hideProgress();

        // show pop-up
        if (!GeneralHelper.isForceReLogin(this, errorType, responseCode) && !PopupOrRedirectHelper.show(this, redirectActionType, commonPopupType,otherData, null)) {
            // Redirect type 1 opens the payment plans as a popup, type 3 opens SMS verification,
            // and any other type shows the error alert.
            if (redirectActionType == 1) {
                final Intent upgradeIntent = new Intent(this, PaymentPlanActivity.class);
                upgradeIntent.putExtra("isPopup", true);
                upgradeIntent.putExtra("comeFrom", 3);

                startActivity(upgradeIntent);
                AnimationHelper.intentDialogAnimation(this);
            }else if(redirectActionType == 3){
                intentToSMS(phoneCountryCodeArrayList, userCoutry, desc, smsProvider,iconURL);
            } else {
                // show alert
                String alertView = AppGlobal.showErrorMeesageWithType(this, error, errorType, this, request, requestType, responseCode);
                AppGlobal.showAlertConfirmOnly(this, alertView, null);
            }
        }
    }

    @Override
    public void didPhoneVerificationRequest_VerifyCodeFinished(boolean verifySuccess, int redirectActionType, String sms_verifyMessage) {
        // Shows an alert only when the server sent a message, using the success title when
        // verification passed.
        hideProgress();
        if(!TextUtils.isEmpty(sms_verifyMessage)) {
            AppAlertView alertView = new AppAlertView(this);
            alertView.setTitle(verifySuccess? R.string.sms_code_verify_success_title :R.string.Activity_Msg_Alert_Title);
            alertView.addMessage(sms_verifyMessage);
            alertView.addButton(R.string.general_confirm, null);
            alertView.show();
        }
    }

    @Override
    public void didPhoneVerificationRequest_Error(PhoneVerificationRequest request, int requestType, String error, ETConnection.ConnectionErrorType errorType, int responseCode) {
        // Hides the overlay and shows the error unless a forced re-login takes over.
        hideProgress();
        if (!GeneralHelper.isForceReLogin(this, errorType, responseCode)) {
            String alertView = AppGlobal.showErrorMeesageWithType(this, error, errorType, this, request, requestType, responseCode);
            AppGlobal.showAlertConfirmOnly(this, alertView, null);
        }
    }

    /**
     * When opened from ContactInfoFragment and contact data has loaded, returns RESULT_OK with the
     * row position and one extra per contact type holding its reply status. The screen then
     * finishes with any shared-element transition.
     */
    private void myFinish(){

        if (comeFrom.equals("ContactInfoFragment") && mContactInfo != null) {

            final Intent resultIntent = new Intent();
            resultIntent.putExtra("position",position);

            Map<String, String> replyHashMap = mContactInfo.getContactDataMap();
            // Each type becomes its own extra, for example type "Abc" with status "2" is put as
            // extra "Abc" = "2".
            for (String key : replyHashMap.keySet()) {
                resultIntent.putExtra(key, replyHashMap.get(key));
            }

            setResult(RESULT_OK, resultIntent);
        }

        supportFinishAfterTransition();
    }
}
