package com.cysaro.android.content.activity.bottomview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.activity.base.BaseFragment;
import com.cysaro.android.content.activity.blog.BlogSecondTabViewContainerFragment;
import com.cysaro.android.content.activity.blog.PrivatePhotoListingFragment;
import com.cysaro.android.content.activity.chat.ChatSelectFragment;
import com.cysaro.android.content.activity.contactInfo.ContactInfoFragment;
import com.cysaro.android.content.activity.faq.FAQActivity;
import com.cysaro.android.content.activity.matchedMember.ChatMatchedMemberListActivity;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.activity.member.ViewProfile.SelfProfileActivity;
import com.cysaro.android.content.activity.notification.NotificationListViewActivity;
import com.cysaro.android.content.activity.payment.PaymentCoins.PaymentCoinsActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.activity.photoVerification.PhotoVerificationActivity;
import com.cysaro.android.content.activity.search.SearchMemberActivityFragment;
import com.cysaro.android.content.activity.setting.SettingsActivity;
import com.cysaro.android.content.activity.yesno.YesNoFragment;
import com.cysaro.android.content.global.AppBuildInType;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.global.Constant;
import com.cysaro.android.content.helper.AccountHelper;
import com.cysaro.android.content.helper.BadgeReloadHelper;
import com.cysaro.android.content.helper.DeepLinkHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.Pref;
import com.cysaro.android.content.helper.WebPromptHelper;
import com.cysaro.android.content.module.DrawerItem;
import com.cysaro.android.content.module.FreeVip;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.MemberRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The main screen after sign-in: five tabs (blogs or private photos, search, yes/no, chats,
 * contact exchange) over a bar at the bottom, and a left menu (profile, matches, notices, VIP, coins, photo
 * verification, link-up, own dating event, feedback, settings). The tab fragments are created on first use and kept;
 * the shown one gets willBeDisplayed and the one left willBeHidden. The yes/no and chat tabs show
 * a dot while BadgeReloadHelper counts unread items.
 *
 * No layout file exists for this screen, so its frame is built here; the tab cells
 * (item_custom_tab) and menu rows (MenuAdapter) come from their layouts.
 *
 * Extras: "page" the tab to show (else AccountHelper's default tab, else yes/no), "index" the
 * yes/no list type (0 grid, 1 cards) or the chat page, "signup" true right after sign-up (the tab
 * bar stays blocked until the yes/no tutorial is opened), "finishedPayment" after a purchase.
 */
public class MainContentActivity extends AppCompatActivity implements BadgeReloadHelper.BadgeReloadHelperDelegate,
        SearchMemberActivityFragment.SearchMemberActivityFragmentDelegate, MemberRequest.Delegate, LeftMenuRecyclerView.OnItemClickListener {

    public static final int Tab_Blog = 0;
    public static final int Tab_Search = 1;
    public static final int Tab_YesNo = 2;
    public static final int Tab_Chat = 3;
    public static final int Tab_Contact = 4;

    private static final int Menu_Matched = 1;
    private static final int Menu_VIP = 2;
    private static final int Menu_Coins = 3;
    private static final int Menu_PhotoVerification = 4;
    private static final int Menu_LinkUp = 5;
    private static final int Menu_UserComment = 6;
    private static final int Menu_Settings = 7;
    private static final int Menu_Notice = 9;
    private static final int Menu_Dating = 8;
    private static final int Menu_BrowseRecord = 10;

    public static MainContentActivity sMainContentActivity;

    private DrawerLayout mDrawerLayout;
    private LeftMenuRecyclerView mLeftMenu;
    private View mViewDisableAction;
    private final View[] mTabViews = new View[5];
    private final BaseFragment[] mFragments = new BaseFragment[5];
    private int mCurrentTab = -1;
    private boolean mCanExitApp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sMainContentActivity = this;
        // initView must come before changeFunction, which needs mTabViews filled and the support
        // action bar set.
        initView();

        if (getIntent().getBooleanExtra("signup", false)) {
            // YesNoFragment offers the tutorial while this flag is set and clears it when opened.
            getSharedPreferences("MyApp", Context.MODE_PRIVATE).edit().putBoolean(Constant.PREF_KEY_IS_SINGUP, true).apply();
            mViewDisableAction.setVisibility(View.VISIBLE);
            // The tutorial button shows on the yes/no cards only, so the cards open first.
            getIntent().putExtra("page", Tab_YesNo).putExtra("index", 1);
        }

        // This runs after the sign-up branch on purpose, because that branch rewrites the "page"
        // and "index" extras read here and in handleIndex.
        int page = getIntent().getIntExtra("page", AccountHelper.SharedHelper(this).returnTab());
        // An out-of-range page, from the extra or the saved default tab, falls back to yes/no, so
        // getFragment and mFragments are never indexed outside 0 to 4.
        changeFunction(page >= 0 && page < mFragments.length ? page : Tab_YesNo);
        handleIndex(getIntent());
        checkDailyPromote();
        openNotificationScreen();
        startDeepLinkAction();
        // The web prompt the server sent with the sign-in (AccountHelper keeps it) shows once this
        // screen is in front.
        new Handler().post(() -> WebPromptHelper.showPromptViewWithAction(WebPromptHelper.WebPromptAction_Login));
    }

    /**
     * A deep link the app was opened with (SplashActivity, DeepLinkHelper.deepLinkCome) goes where
     * it says once signed in: the helper opens a chat or a profile itself, a yes/no link shows that
     * tab and a private album link the private photos (the helper keeps its code for that list). A
     * link the server refused shows its error dialog.
     */
    private void startDeepLinkAction() {
        DeepLinkHelper helper = DeepLinkHelper.SharedHelper(this);
        helper.checkShowErrorDialog(this);
        int action = helper.startDeepLinkAction(this);
        if (action == 1) {
            changeFunction(Tab_YesNo);
        } else if (action == DeepLinkHelper.LinkAction_ShowPrivatePhoto) {
            changeFunction(Tab_Blog);
        }
    }

    /**
     * A push notification that opened the app (SplashActivity keeps its extras in AppGlobal) opens
     * the screen it names: its "url" when that is an action link (action://type=redirect&page=...,
     * as a web prompt's links), else the chat with the member who sent it.
     */
    private void openNotificationScreen() {
        String action = AppGlobal.notificationAction, memberKey = AppGlobal.notificationChatPkey, randomKey = AppGlobal.notificationChatRandomKey;
        // The values are taken into locals before the flag is cleared, so this screen acts on one
        // notification once.
        AppGlobal.clearNotificationFlag();
        if (action.startsWith("action://")) {
            java.util.Map<String, String> map = new java.util.HashMap<>();
            for (String pair : action.substring("action://".length()).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) map.put(kv[0], android.net.Uri.decode(kv[1]));
            }
            // The helper gets this activity as its context before it runs the link action.
            WebPromptHelper.setActivityContext(this);
            WebPromptHelper.SharedHelper(this).doLinkAction(map);
        } else if (!memberKey.isEmpty()) {
            startActivity(new Intent(this, com.cysaro.android.content.activity.chat.ChatDetailActivity.class)
                    .putExtra("memberKey", memberKey).putExtra("randomKey", randomKey));
        }
    }

    private void initView() {
        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));

        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);

        LinearLayout tabBar = new LinearLayout(this);
        tabBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        int[] icons = {android.R.drawable.ic_menu_gallery, android.R.drawable.ic_menu_search, R.drawable.ic_like,
                android.R.drawable.sym_action_chat, android.R.drawable.sym_action_call};
        for (int i = 0; i < mTabViews.length; i++) {
            final int tab = i;
            View cell = LayoutInflater.from(this).inflate(R.layout.item_custom_tab, tabBar, false);
            ((ImageView) cell.findViewById(R.id.ivTabIconFront)).setImageResource(icons[i]);
            ((ImageView) cell.findViewById(R.id.ivUnreadDot)).setImageResource(android.R.drawable.presence_busy);
            cell.findViewById(R.id.ivUnreadDot).setVisibility(View.GONE);
            ((TextView) cell.findViewById(R.id.tvTab)).setText(getTabTitle(i));
            cell.setOnClickListener(v -> {
                // A tap on the tab already shown scrolls its list back to the top.
                if (tab == mCurrentTab) {
                    // mFragments[tab] is set here, since the shown tab was always created by
                    // changeFunction.
                    mFragments[tab].goToTop();
                } else {
                    changeFunction(tab);
                }
            });
            tabBar.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mTabViews[i] = cell;
        }

        // Covers the tab bar after sign-up and swallows its taps.
        mViewDisableAction = new View(this);
        mViewDisableAction.setClickable(true);
        mViewDisableAction.setVisibility(View.GONE);
        // The blocking view is added after tabBar and fills the same frame, so it sits on top.
        // Being clickable, it takes every touch meant for the tabs.
        FrameLayout bottomBar = new FrameLayout(this);
        bottomBar.addView(tabBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomBar.addView(mViewDisableAction, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 gives the fragment container all the height left between the
        // toolbar and the bottom bar.
        content.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        content.addView(bottomBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mLeftMenu = new LeftMenuRecyclerView(this);
        mLeftMenu.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mLeftMenu.onItemClickListener = this;

        mDrawerLayout = new DrawerLayout(this);
        mDrawerLayout.addView(content, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The drawer child needs a START gravity to be treated as the sliding menu. It is 280dp
        // wide, and the content child stays full screen beneath it.
        mDrawerLayout.addView(mLeftMenu, new DrawerLayout.LayoutParams(GeneralHelper.convertDp2Px(this, 280), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        setContentView(mDrawerLayout);

        // changeFunction calls getSupportActionBar().setTitle, which relies on this toolbar being
        // the action bar first.
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.main_menu_open, R.string.main_menu_close);
        mDrawerLayout.addDrawerListener(toggle);
        // This draws the toggle in its current state on the toolbar, and the listener keeps it in
        // step while the drawer slides.
        toggle.syncState();
    }

    private void reloadLeftMenu() {
        ArrayList<DrawerItem> items = new ArrayList<>();
        // Row ids must differ from each other and from MenuAdapter.ID_PROFILE, because
        // onItemInfoClicked switches on them and duplicate case constants do not compile. The list
        // order sets the menu order, not the id.
        items.add(new DrawerItem(MenuAdapter.ID_PROFILE, 0, AppGlobal.mMember().mName));
        items.add(new DrawerItem(Menu_Matched, R.drawable.ic_matched, getString(R.string.main_menu_matched)));
        items.add(new DrawerItem(Menu_Notice, android.R.drawable.ic_popup_reminder, getString(R.string.main_menu_notice)));
        items.add(new DrawerItem(Menu_BrowseRecord, android.R.drawable.ic_menu_view, getString(R.string.main_menu_browse_record)));
        items.add(new DrawerItem(Menu_VIP, android.R.drawable.btn_star_big_on, getString(R.string.main_menu_vip)));
        items.add(new DrawerItem(Menu_Coins, R.drawable.bag, getString(R.string.main_menu_coins)));
        items.add(new DrawerItem(Menu_PhotoVerification, android.R.drawable.ic_menu_camera, getString(R.string.main_menu_photo_verification)));
        // The server decides whether linking another sign-in method is offered in the menu.
        if (AccountHelper.SharedHelper(this).linkup_showInSideMenu) {
            items.add(new DrawerItem(Menu_LinkUp, android.R.drawable.ic_menu_share, getString(R.string.main_menu_linkup)));
        }
        items.add(new DrawerItem(Menu_Dating, android.R.drawable.ic_menu_my_calendar, getString(R.string.tab_dating)));
        items.add(new DrawerItem(Menu_UserComment, android.R.drawable.ic_menu_help, getString(R.string.main_menu_user_comment)));
        items.add(new DrawerItem(Menu_Settings, android.R.drawable.ic_menu_preferences, getString(R.string.main_menu_settings)));
        mLeftMenu.setDrawerItems(items);
        mLeftMenu.reloadData();
    }

    private String getTabTitle(int tab) {
        switch (tab) {
            case Tab_Blog:
                // This pref is read again each time the title is asked for, while the tab cell
                // label is set once in initView. The fragment chosen in getFragment then stays for
                // the life of this activity.
                return getString(Pref.getBooleanPref(this, "showPrivatePhoto", false) ? R.string.general_album : R.string.tab_blog);
            case Tab_Search:
                return getString(R.string.main_tab_search);
            case Tab_YesNo:
                return getString(R.string.main_tab_yesno);
            case Tab_Chat:
                return getString(R.string.main_tab_chat);
            default:
                return getString(R.string.main_tab_contact);
        }
    }

    private BaseFragment getFragment(int tab) {
        if (mFragments[tab] == null) {
            switch (tab) {
                case Tab_Blog:
                    // With private photos on, the tab lists every member's private photos instead of
                    // the blog listings.
                    mFragments[tab] = Pref.getBooleanPref(this, "showPrivatePhoto", false)
                            ? PrivatePhotoListingFragment.newInstance(tab, "", DataLoader.kType_PhotoList_Action_Private)
                            : BlogSecondTabViewContainerFragment.newInstance(tab, "");
                    break;
                case Tab_Search:
                    SearchMemberActivityFragment searchFragment = new SearchMemberActivityFragment();
                    searchFragment.delegate = this;
                    mFragments[tab] = searchFragment;
                    break;
                case Tab_YesNo:
                    mFragments[tab] = YesNoFragment.newInstance(tab, 0);
                    break;
                case Tab_Chat:
                    mFragments[tab] = ChatSelectFragment.newInstance(tab);
                    break;
                default:
                    mFragments[tab] = ContactInfoFragment.newInstance(tab);
                    break;
            }
            // commitNow adds the fragment at once, so the show/hide transaction that follows in
            // changeFunction acts on a fragment that is already added.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragments[tab]).commitNow();
        }
        return mFragments[tab];
    }

    /**
     * Shows the tab numbered page (Tab_Blog to Tab_Contact).
     */
    public void changeFunction(int page) {
        BaseFragment fragment = getFragment(page);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On the first call mCurrentTab is -1 and nothing is hidden. Showing the current tab again
        // skips both willBeHidden and the hide.
        if (mCurrentTab >= 0 && mCurrentTab != page) {
            mFragments[mCurrentTab].willBeHidden();
            transaction.hide(mFragments[mCurrentTab]);
        }
        // The commit is asynchronous, so willBeDisplayed below can run before the show takes
        // effect.
        transaction.show(fragment).commit();
        mCurrentTab = page;

        for (int i = 0; i < mTabViews.length; i++) {
            mTabViews[i].setSelected(i == page);
            // The chosen tab is fully opaque and the others are at half opacity.
            mTabViews[i].setAlpha(i == page ? 1f : 0.5f);
        }
        getSupportActionBar().setTitle(getTabTitle(page));
        fragment.willBeDisplayed();
    }

    /**
     * Shows the yes/no tab as the member grid (index 0) or the card stack (index 1).
     */
    public void changeYesNoListType(final int index) {
        YesNoFragment fragment = (YesNoFragment) getFragment(Tab_YesNo);
        // The fragment picks its own list when its view is created, so the type is set after that.
        if (fragment.getView() == null) {
            // This retries every 100 ms until the fragment's view exists.
            new Handler().postDelayed(() -> changeYesNoListType(index), 100);
            return;
        }
        // Index 0 maps to the grid constant, and any other index passes through unchanged, so 1
        // gives changeShowingType(1).
        fragment.changeShowingType(index == 0 ? Constant.YESNO_SHOW_TYPE_GRID : index);
    }

    private void showChatPage(final int index) {
        ChatSelectFragment fragment = (ChatSelectFragment) getFragment(Tab_Chat);
        // mViewPager is set up with the fragment's view, so this waits in 100 ms steps until it
        // exists.
        if (fragment.mViewPager == null) {
            new Handler().postDelayed(() -> showChatPage(index), 100);
            return;
        }
        fragment.mViewPager.setCurrentItem(index);
    }

    private void handleIndex(Intent intent) {
        if (!intent.hasExtra("index")) {
            return;
        }
        int index = intent.getIntExtra("index", 0);
        // "index" only affects the yes/no and chat tabs; with any other tab shown, it is ignored.
        if (mCurrentTab == Tab_YesNo) {
            changeYesNoListType(index);
        } else if (mCurrentTab == Tab_Chat) {
            showChatPage(index);
        }
    }

    public void intentToSearchView() {
        changeFunction(Tab_Search);
    }

    public View getViewDisableAction() {
        return mViewDisableAction;
    }

    /**
     * Brings the main screen to the front on the chat tab, at page index (0 all messages, 1 dates).
     */
    public static void showChatView(int index) {
        if (sMainContentActivity == null) {
            return;
        }
        Intent intent = new Intent(sMainContentActivity, MainContentActivity.class);
        // When an instance is already running, CLEAR_TOP with SINGLE_TOP closes the screens above
        // it and hands it this intent through onNewIntent instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("page", Tab_Chat);
        intent.putExtra("index", index);
        sMainContentActivity.startActivity(intent);
    }

    public static void UpdateChatDataImmediately() {
        // Nothing is done until the chat tab has been opened once and its fragment exists.
        if (sMainContentActivity != null && sMainContentActivity.mFragments[Tab_Chat] != null) {
            ((ChatSelectFragment) sMainContentActivity.mFragments[Tab_Chat]).UpdateChatDataImmediately();
        }
    }

    /**
     * Asks for the daily promote popup when the sign-in record allowed it; the answer comes from the
     * after-login data if it is still cached, else from the server.
     */
    public void checkDailyPromote() {
        // This is a static flag, so it reflects the last sign-in record for the whole app, not for
        // this screen.
        if (AccountHelper.sShowDailyPromote) {
            MemberRequest request = new MemberRequest(this);
            request.mDelegate = this;
            request.showDailyPromote();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see this intent instead of the one the activity was started with.
        setIntent(intent);
        // Unlike onCreate, a missing "page" keeps the current tab rather than using the saved
        // default tab.
        int page = intent.getIntExtra("page", -1);
        if (page >= 0 && page < mFragments.length) {
            changeFunction(page);
        }
        handleIndex(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadLeftMenu();
        BadgeReloadHelper.SharedHelper(this).addDelegate(this);
        // The delegate is removed while paused, so both dots are refreshed here from the helper's
        // current counts (2 is yes/no, 3 is chat).
        didBadgeReloaded(2);
        didBadgeReloaded(3);
        // Back from another screen (a profile, a chat, a payment): the shown tab re-syncs its data.
        mFragments[mCurrentTab].willBeDisplayed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BadgeReloadHelper.SharedHelper(this).removeDelegate(this);
        // This pairs with the willBeDisplayed in onResume, so the shown tab gets a hide for each
        // display.
        mFragments[mCurrentTab].willBeHidden();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static is only cleared while it still points here, since a newer instance may
        // already have replaced it in its own onCreate.
        if (sMainContentActivity == this) {
            sMainContentActivity = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // A second Back within two seconds leaves the app.
        if (mCanExitApp) {
            super.onBackPressed();
            return;
        }
        // The first Back only arms the exit and shows the toast, and the delayed reset disarms it
        // after 2000 ms.
        mCanExitApp = true;
        Toast.makeText(this, R.string.Alert_Message_Close_App, Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(() -> mCanExitApp = false, 2000);
    }

    //MARK: - LeftMenuRecyclerView.OnItemClickListener
    @Override
    public void onItemInfoClicked(View view, DrawerItem drawerItem) {
        // The drawer closes for every row, including ones that open no screen.
        mDrawerLayout.closeDrawer(GravityCompat.START);
        Intent intent = null;
        switch (drawerItem.id) {
            case MenuAdapter.ID_PROFILE:
                // The profile screen reads the member set here, so this runs before it starts.
                MemberProfileActivity.setTempMemberData(AppGlobal.mMember());
                intent = new Intent(this, SelfProfileActivity.class);
                intent.putExtra("randomKey", AppGlobal.mMember().mRandomKey);
                intent.putExtra("userKey", AppGlobal.mMember().mPkey);
                break;
            case Menu_Matched:
                intent = new Intent(this, ChatMatchedMemberListActivity.class);
                break;
            case Menu_Notice:
                intent = new Intent(this, NotificationListViewActivity.class);
                break;
            case Menu_BrowseRecord:
                intent = new Intent(this, com.cysaro.android.content.activity.browserecord.BrowserRecordListActivity.class);
                break;
            case Menu_VIP:
                intent = new Intent(this, PaymentPlanActivity.class);
                break;
            case Menu_Coins:
                intent = new Intent(this, PaymentCoinsActivity.class);
                intent.putExtra(Constant.EXTRA_POINT_SOURCE, Constant.Point_Source_Menu);
                break;
            case Menu_PhotoVerification:
                intent = new Intent(this, PhotoVerificationActivity.class);
                break;
            case Menu_LinkUp:
                AccountHelper helper = AccountHelper.SharedHelper(this);
                // Link-up shows a popup in place and leaves intent null, so no screen is started.
                GeneralHelper.showLinkupAcc(this, helper.linkup_header, helper.linkup_content, helper.linkup_signInMethod, helper.linkup_lockPopup);
                break;
            case Menu_Dating:
                intent = new Intent(this, com.cysaro.android.content.activity.dating.DatingListingActivity.class);
                break;
            case Menu_UserComment:
                intent = new Intent(this, FAQActivity.class);
                break;
            case Menu_Settings:
                intent = new Intent(this, SettingsActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    //MARK: - SearchMemberActivityFragmentDelegate
    @Override
    public void didSearchMemberActivityFragmentSave(SearchMemberActivityFragment searchMemberActivityFragment) {
        // The search fragment has saved the criteria and cleared the listings; the yes/no tab
        // lists again with them.
        changeFunction(Tab_YesNo);
        ((YesNoFragment) mFragments[Tab_YesNo]).UpdateYesNoDataImmediately();
    }

    //MARK: - BadgeReloadHelperDelegate
    @Override
    public void didBadgeReloaded(int type) {
        BadgeReloadHelper helper = BadgeReloadHelper.SharedHelper(this);
        if (type == 2) {
            mTabViews[Tab_YesNo].findViewById(R.id.ivUnreadDot).setVisibility(helper.mYesNoUnreadCount > 0 ? View.VISIBLE : View.GONE);
        } else if (type == 3) {
            // The chat dot follows only the unread dating-message count.
            mTabViews[Tab_Chat].findViewById(R.id.ivUnreadDot).setVisibility(helper.mChatUnreadDatingMsgCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * No action is taken on a new message; the dots change only through didBadgeReloaded.
     */
    @Override
    public void didReceiveNewMessage(int type) {
    }

    //MARK: - MemberRequest.Delegate
    @Override
    public void didMemberRequest_ShowDailyPromoteFinished(int showPopUpType, ArrayList<Member> members, String title, String description, String iconURL, String submitText, String signInMethod, int enableSetting, boolean lockPopup, JSONArray actionArray, FreeVip freeVip, String couponUrl) {
        switch (showPopUpType) {
            // These popup types are shown here. Every other type goes to the application object
            // below.
            case AppBuildInType.POPUP_GET_COUPON:
                GeneralHelper.showGetCouponPopUp(this, title, description, iconURL, submitText, couponUrl);
                break;
            case AppBuildInType.POPUP_LINKUP_ACC:
                GeneralHelper.showLinkupAcc(this, title, description, signInMethod, lockPopup);
                break;
            case AppBuildInType.POPUP_EnableNotification:
                GeneralHelper.showEnableNotificationSetting(this, enableSetting);
                break;
            case AppBuildInType.POPUP_Rating:
                GeneralHelper.showRating(this, title, description, iconURL, actionArray);
                break;
            case AppBuildInType.POPUP_FreeVip:
                GeneralHelper.showFreeVipPopup(this, freeVip);
                break;
            default:
                // The reminder popups (contact, email, broadcast chat, yes/no) go as the app shows them.
                MyApplication.getApplication().didMemberRequest_ShowDailyPromoteFinished(showPopUpType, members, title, description, iconURL, submitText, signInMethod, enableSetting, lockPopup, actionArray, freeVip, couponUrl);
                break;
        }
    }

    @Override
    public void didMemberRequest_Error(MemberRequest memberRequest, int requestType, String message, ETConnection.ConnectionErrorType errorType, int responseCode) {
        GeneralHelper.isForceReLogin(this, errorType, responseCode);
    }
}
