package com.cysaro.android.content.activity.yesno;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.activity.base.BaseFragment;
import com.cysaro.android.content.activity.base.RecyclerViewScrollListener;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.chat.ChatDetailActivity;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.activity.sms.SmsBasicActivity;
import com.cysaro.android.content.activity.tutorial.TutorialActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.global.Constant;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.BadgeReloadHelper;
import com.cysaro.android.content.helper.GlideHelper;
import com.cysaro.android.content.helper.Pref;
import com.cysaro.android.content.helper.YesNoHelper;
import com.cysaro.android.content.module.DataObject;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.request.DataLoader;

import et.android.library.customview.tindercard.FlingCardListener;
import et.android.library.customview.tindercard.SwipeFlingAdapterView;
import et.android.library.helper.Notification.NotificationCenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class YesNoFragment extends BaseFragment implements FlingCardListener.ActionDownInterface, DataLoader.DataLoaderDelegate, YesNoHelper.YesNoHelperDelegate, BadgeReloadHelper.BadgeReloadHelperDelegate, NotificationCenter.Notifiable {

    private View view;
    public static YesNoCardAdapter mCardAdapter;
    private SwipeFlingAdapterView flingContainer;
    private ImageView ivRight;
    private ImageView ivLeft;
    private TextView mTvUnreadLikeMeCount;
    private ImageView ivChat;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout gridview_layout;
    private RelativeLayout yesno_parent;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private ArrayList<Member> memberArrayList = new ArrayList<>();
    private ArrayList<Member> mRatedMemberListing = new ArrayList<>();
    private GridLayoutManager mGridLayoutManager;
    private YesNoGridAdapter mGridAdapter;
    private RecyclerViewScrollListener mRecyclerViewScrollListener;
    protected int mUnreadMatchedCount = 0;
    protected int mTotalMatchedCount = 0;
    protected int mUnreadLikeMeCount = 0;
    protected int mTotalUnreadCount = 0;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private LinearLayout progress_layout;
    private boolean intenttoChat;
    private boolean intenttoPayment;
    private RelativeLayout emptyViewContainer;
    private ImageView ivEmptyLogo;
    private TextView tvEmpty;
    private Button btnSearchAgain;
    private boolean ynShowMainPhotoOnly;

    private boolean mIsViewLoaded = false;
    public String mDataKey = "YesNoListing_Default";
    public String previousDataKey = "";
    private boolean isManualRefresh = false;

    private Date mLastGetListDate;
    private Handler mHandle;
    private DataObject mDataDict;
    private Button btnShowTutorial;
    private RelativeLayout notifyCountLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        YesNoHelper.getSharedHelper(getContext()).addDelegate(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        YesNoHelper.getSharedHelper(getContext()).removeDelegate(this);
        DataLoader.SharedLoader(getContext()).removeDelegate(this);
        NotificationCenter.singelton().removeObserver(this);


    }

    public static YesNoFragment newInstance(int index, int yesNoType) {
        YesNoFragment fragment = new YesNoFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("yesNoType", yesNoType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_yes_no, container, false);
        findViewById();
        intenttoChat = false;
        intenttoPayment = false;
        progress_layout.setVisibility(View.VISIBLE);
        // This empty listener takes the clicks on the loading overlay, so taps do not reach the
        // views beneath it.
        progress_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The counts are read here before willBeDisplayed, which reads them again after
        // subscribing to badge updates.
        didBadgeReloaded(2);
        willBeDisplayed();

        NotificationCenter.singelton().addObserver(NotificationCenter.NotificationID.REPORT_USER, this);

        // Any key other than the rated listing is changed to the grid listing here, after
        // willBeDisplayed has already run with the old key.
        if (!mDataKey.equals("RatedMemberListing_Default")) {
            mDataKey = "MemberListing_Hotmember";
        }

        ynShowMainPhotoOnly = Pref.getBooleanPref(getActivity(), "ynShowMainPhotoOnly", false);

        setupGridView();
        setupCardView();
        setupRefreshControl();

        btnSearchAgain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((MainContentActivity) getAppCompatActivty()).intentToSearchView();
            }
        });

        mIsViewLoaded = true;
        return view;
    }

    private void findViewById() {
        progress_layout = view.findViewById(R.id.progress_layout);
        recyclerView = view.findViewById(R.id.fragment_recycler_view);
        flingContainer = view.findViewById(R.id.frame);
        ivRight = view.findViewById(R.id.right);
        ivLeft = view.findViewById(R.id.left);
        mTvUnreadLikeMeCount = view.findViewById(R.id.likedMe);
        ivChat = view.findViewById(R.id.chat);
        swipeRefreshLayout = view.findViewById(R.id.sl);
        gridview_layout = view.findViewById(R.id.gridview_layout);
        yesno_parent = view.findViewById(R.id.yesno_parent);
        emptyViewContainer = view.findViewById(R.id.emptyViewContainer);
        ivEmptyLogo = view.findViewById(R.id.ivEmptyLogo);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        btnSearchAgain = view.findViewById(R.id.btnSearchAgain);
        btnShowTutorial = view.findViewById(R.id.btnShowTutorial);
    }

    private void setupGridView() {
        recyclerView.setHasFixedSize(false);
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mGridLayoutManager);
        getContext().getResources().getDimension(R.dimen._8sdp);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = 0;
            }
        });
        mRecyclerViewScrollListener = new RecyclerViewScrollListener(getContext(), false) {
            @Override
            public void onLoadMore(int page, String firstShowTime) {

                // The trailing null is a load-more placeholder row that the grid adapter shows as
                // a spinner; dismissLoadMoreProgressBar removes it. The guard against
                // mIsRequesting stops a second placeholder and a second request while one is
                // pending.
                if (mDataKey == "YesNoListing_Default" && !mDataDict.mIsRequesting) {
                    memberArrayList.add(null);
                    mGridAdapter.notifyItemInserted(memberArrayList.size() - 1);

                    DataLoader.SharedLoader(getContext()).requestYesNoListingWithKey(mDataKey);

                }
            }

            @Override
            public void onPreloadLoadMore(int startFirstPosition, int endFirstPosition, int startLastPosition, int endLastPosition) {
                // Only the image requests for the two ranges given are kept, because earlier
                // preloads are cancelled first. Slots past the end of the list and null
                // placeholders are skipped.
                int start = startFirstPosition;
                int end = endFirstPosition;
                GlideHelper.cancelPreloadImage(getContext());
                if (memberArrayList != null) {
                    while (start <= end) {
                        if (start < memberArrayList.size() && memberArrayList.get(start) != null) {
                            String url = AppGlobal.getPhotoUrl(memberArrayList.get(start).mPhoto);
                            if (getContext() != null) {
                                GlideHelper.preloadImage(getContext(), url);
                            }
                        }
                        start++;
                    }
                    start = startLastPosition;
                    end = endLastPosition;
                    while (start <= end) {
                        // In this second range, index 0 is never preloaded, because of start > 0.
                        if (start > 0 && start < memberArrayList.size() && memberArrayList.get(start) != null) {
                            String url = AppGlobal.getPhotoUrl(memberArrayList.get(start).mPhoto);
                            if (getContext() != null) {
                                GlideHelper.preloadImage(getContext(), url);
                            }
                        }
                        start++;
                    }
                }

            }
        };
    }

    private void setupCardView() {
        mCardAdapter = new YesNoCardAdapter(memberArrayList, getAppCompatActivty(), ynShowMainPhotoOnly);

        flingContainer.setAdapter(mCardAdapter);
        flingContainer.setYnShowMainPhotoOnly(ynShowMainPhotoOnly);

        flingContainer.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
            Handler mHandle;

            @Override
            public void removeFirstObjectInAdapter() {

            }

            @Override
            public void onLeftCardExit(Object dataObject) {
                left();
            }

            @Override
            public void onRightCardExit(Object dataObject) {
                right(-1, true);
            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
            }

            @Override
            public void onScroll(float scrollProgressPercent) {
                View v = flingContainer.getSelectedView();
                if (v != null) {
                    // A negative progress means a drag to the right and fades in the right-hand
                    // indicator; a positive progress fades in the left-hand one. The alpha equals
                    // the drag fraction, from 0 to 1.
                    v.findViewById(R.id.item_swipe_right_indicator).setAlpha(scrollProgressPercent < 0 ? -scrollProgressPercent : 0);
                    v.findViewById(R.id.item_swipe_left_indicator).setAlpha(scrollProgressPercent > 0 ? scrollProgressPercent : 0);
                }
            }
        });

        // Optionally add an OnItemClickListener
        flingContainer.setOnItemClickListener(new SwipeFlingAdapterView.OnItemClickListener() {
            @Override
            public void onMemberInfoClick(int itemPosition, Object dataObject) {
                mCardAdapter.notifyDataSetChanged();
                MemberProfileActivity.setTempMemberData(memberArrayList.get(itemPosition));
                Intent intent = new Intent(getContext(), MemberProfileActivity.class);
                intent.putExtra("randomKey", memberArrayList.get(itemPosition).mRandomKey);
                intent.putExtra("userKey", memberArrayList.get(itemPosition).mPkey);
                intent.putExtra("preloadPhotoUrlList", memberArrayList.get(itemPosition).photos);
                // The reload block keeps the listing from being refetched while the profile is
                // open. willBeDisplayed clears it again when the screen comes back.
                DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey).mDisableReload = true;
                startActivity(intent);
            }

            @Override
            public void onLeftClick(int itemPosition, Object dataObject) {
            }

            @Override
            public void onRightClick(int itemPosition, Object dataObject) {
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberArrayList.size() != 0) {
                    flingContainer.getTopCardListener().selectRight();
                }
            }
        });
        ivRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // The touch listener only tints the icon while it is pressed and returns
                        // false, so the click listener still fires.
                        ivRight.getDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.button_clicked_effect), PorterDuff.Mode.SRC_ATOP);
                        ivRight.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        ivRight.getDrawable().clearColorFilter();
                        ivRight.invalidate();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberArrayList.size() != 0) {
                    flingContainer.getTopCardListener().selectLeft();
                }
            }
        });
        ivLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        ivLeft.getDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.button_clicked_effect), PorterDuff.Mode.SRC_ATOP);
                        ivLeft.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        ivLeft.getDrawable().clearColorFilter();
                        ivLeft.invalidate();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (memberArrayList.size() > 0) {
                    Intent intent = new Intent(view.getContext(), ChatDetailActivity.class);
                    intent.putExtra("randomKey", memberArrayList.get(0).mRandomKey);
                    intent.putExtra("memberKey", memberArrayList.get(0).mPkey);
                    intent.putExtra("memberPhoto", memberArrayList.get(0).mPhoto);
                    intent.putExtra("memberName", memberArrayList.get(0).mName);
                    intent.putExtra("memberAge", memberArrayList.get(0).mAge);
                    intent.putExtra("memberLocation", memberArrayList.get(0).mLocation);
                    intent.putExtra("memberIndustry", memberArrayList.get(0).mIndustry);
                    intent.putExtra("isBlocked", memberArrayList.get(0).mIsBlocked);
                    startActivity(intent);

                    DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey).mDisableReload = true;
                }else{
                    refresh();
                }
            }
        });
        ivChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        ivChat.getDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.button_clicked_effect), PorterDuff.Mode.SRC_ATOP);
                        ivChat.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        ivChat.getDrawable().clearColorFilter();
                        ivChat.invalidate();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    private void setupRefreshControl() {
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When the loader refuses a refresh, the spinner has to be turned off here,
                // because nothing else will turn it off.
                if (DataLoader.SharedLoader(getContext()).canRefresh(mDataKey)) {
                    DataLoader.SharedLoader(getContext()).keepOldDataForErrorUse(mDataKey);
                    refresh();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    /**
     * Type 2 selects the grid listing and tells the helper list type 1; any other type selects the
     * card listing with list type 0.
     */
    public void changeShowingType(int type) {
        if (type == 2) {
            mDataKey = "MemberListing_Hotmember";
            YesNoHelper.getSharedHelper(getAppCompatActivty()).sendListType(1);
        } else {
            mDataKey = "YesNoListing_Default";
            YesNoHelper.getSharedHelper(getAppCompatActivty()).sendListType(0);
        }
        willBeDisplayed();
    }

    private void showDisableActionView() {
        SharedPreferences prefs = getAppCompatActivty().getSharedPreferences("MyApp", Context.MODE_PRIVATE);
        if (prefs != null && prefs.getBoolean("isSingup", false)) {
            ((MainContentActivity) getAppCompatActivty()).getViewDisableAction().setVisibility(View.VISIBLE);
        }
    }

    private boolean checkIsNotFirstClickYesNo(boolean isClickYes) {
        SharedPreferences pref = getContext().getSharedPreferences("MyApp", Context.MODE_PRIVATE);
        String flag = getFlagOfIsFirstClick(isClickYes);
        return pref.getBoolean(flag, false);
    }

    private String getFlagOfIsFirstClick(boolean isClickYes) {
        // The key is per account, for example "IsFirstClickYes-<pkey>". When the pkey is null it
        // falls back to "Null", so every such case shares one flag.
        return (isClickYes ? "IsFirstClickYes" : "IsFirstClickNo") + "-" + (AppGlobal.mMember().mPkey != null ? AppGlobal.mMember().mPkey : "Null");
    }

    /**
     * position is -1 for a card swipe, which always acts on the first member, or a grid index for
     * a tap. The status read here is 1 when the action is allowed, 2 when it is refused, and
     * anything else while the check is still pending.
     */
    public void addYesNo(final Member currentMember, final Boolean isYes, final int position, final Boolean isFromMember) {
        int nRightStatus = YesNoHelper.getSharedHelper(getContext()).getRightStatus();
        if (nRightStatus == 1) {
            YesNoHelper.getSharedHelper(getContext()).addYesNo(currentMember, isYes, true, isFromMember, true);

            // Only a card action removes the member locally; a grid like leaves the row in place
            // and marks it later through YesNoHelperAddYesNoFinished.
            if (position == -1) {
                Member removeTempMemberRT = memberArrayList.remove(0);
                // The same object is removed from the cloned listing as well, so a later
                // showMemberData call without a fresh clone does not bring the card back.
                if (mDataDict.mListingData.contains(removeTempMemberRT))
                    mDataDict.mListingData.remove(removeTempMemberRT);
            }
            // When the last card is used up, the reload block is cleared before refresh();
            // otherwise refresh() would return early and the screen would stay empty.
            if (memberArrayList.size() == 0) {
                //reload data if list is empty
                DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey).mDisableReload = false;
                refresh();
            }

            flingContainer.removeAllViewsInLayout();
            mCardAdapter.notifyDataSetChanged();
            initCurrentLayout();
            // Answering someone who already liked the user reduces the unread like count. A yes
            // also adds a match, and a no also reduces the total unread count.
            if (currentMember.mIsReplyCase != null && currentMember.mIsReplyCase) {
                mUnreadLikeMeCount--;
                if (isYes) {
                    mUnreadMatchedCount++;
                } else {

                    mTotalUnreadCount--;
                }
            }
            refreshUnreadCountData();

        } else if (nRightStatus == 2) {
            mCardAdapter.notifyDataSetChanged();
            initCurrentLayout();
            YesNoHelper.getSharedHelper(getContext()).showNoRightMessage();
            if (mGridAdapter != null) {
                mGridAdapter.notifyItemChanged(position);
            }
        } else {
            YesNoHelper.getSharedHelper(getContext()).checkYesNoRight();

            if (mHandle == null) {
                mHandle = new Handler();
            }

            // retry once the right status has been checked
            mHandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addYesNo(currentMember, isYes, position, isFromMember);
                }
            }, 1000);
        }
    }

    /**
     * The first yes by each member key is recorded before the action is sent; after that, both
     * branches send the same yes.
     */
    public void right(final int position, final Boolean isFromMember) {
        if (memberArrayList.size() != 0) {

            if (!checkIsNotFirstClickYesNo(true)) {
                SharedPreferences pref = getContext().getSharedPreferences("MyApp", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();

                String flag = getFlagOfIsFirstClick(true);
                editor.putBoolean(flag, true);
                editor.apply();
                addYesNo((position == -1) ? memberArrayList.get(0) : memberArrayList.get(position), true, position, isFromMember);
                return;
            }
            addYesNo((position == -1) ? memberArrayList.get(0) : memberArrayList.get(position), true, position, isFromMember);
        }
    }

    public void left() {
        if (memberArrayList.size() != 0) {
            if (!checkIsNotFirstClickYesNo(false)) {
                SharedPreferences pref = getContext().getSharedPreferences("MyApp", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                String flag = getFlagOfIsFirstClick(false);
                editor.putBoolean(flag, true);
                editor.apply();
                addYesNo(memberArrayList.get(0), false, -1, true);
                return;
            }
            addYesNo(memberArrayList.get(0), false, -1, true);

        }
    }

    @Override
    public void didDataLoadFininsh(String type) {
        // Results for other keys are ignored. A finished load is shown only for a manual refresh,
        // when nothing is shown yet, or when the current copy is not marked loaded; otherwise the
        // displayed list stays as it is.
        if (type.equalsIgnoreCase(mDataKey)) {
            if (isManualRefresh || mDataDict == null || !mDataDict.mIsLoaded) {
                isManualRefresh = false;
                mLastGetListDate = new Date();
                showMemberData();
            }
        }
    }

    @Override
    public void didDataLoadFail(String type) {

    }

    @Override
    public void didDataLoadFail(String type, String message) {

    }

    @Override
    public void didDataLoadRefresh(String type) {
        if (isAdded()) {
            if (type.equalsIgnoreCase(mDataKey)) {

                getAppCompatActivty().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress_layout.bringToFront();
                        progress_layout.setVisibility(View.VISIBLE);
                    }
                });
                refresh();
            }
        }
    }

    @Override
    public void didBadgeReloaded(int type) {

        if (type == 2) {
            mUnreadMatchedCount = BadgeReloadHelper.SharedHelper().mMatchedUnreadCount;
            mTotalMatchedCount = BadgeReloadHelper.SharedHelper().mMatchedTotalCount;
            mUnreadLikeMeCount = BadgeReloadHelper.SharedHelper().mLikeMeUnreadCount;
            mTotalUnreadCount = BadgeReloadHelper.SharedHelper().mYesNoUnreadCount;

            refreshUnreadCountData();


        }
    }

    @Override
    public void willBeDisplayed() {
        // Calls that arrive before onCreateView finishes are polled again every 100 ms, because
        // the steps below need the views and the data key to be set.
        if (!mIsViewLoaded) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    willBeDisplayed();
                }
            }, 100);
            return;
        }
        super.willBeDisplayed();

        // The rated listing is always cleared when shown, so it is fetched fresh each time.
        if (mDataKey != null && mDataKey.equalsIgnoreCase("RatedMemberListing_Default")) {
            DataLoader.SharedLoader(getContext()).clearDataWithKey(mDataKey);
        }

        showTutorial();

        emptyViewContainer.setVisibility(View.GONE);
        BadgeReloadHelper.SharedHelper().addDelegate(this);
        didBadgeReloaded(2);

        if (mDataKey != null && !mDataKey.equalsIgnoreCase("YesNoListing_Default") && !mDataKey.equalsIgnoreCase("RatedMemberListing_Default")) {
            YesNoHelper.getSharedHelper(getContext()).getUnreadMatchedUserList();
        }

        if (mDataKey.equalsIgnoreCase("RatedMemberListing_Default")) {
            recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), 0);
        }

        DataLoader.SharedLoader(getContext()).addDelegate(this);

        // This value is read but never used below; the flag is cleared at line 651 whatever it
        // held.
        boolean isDisableReload = DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey).mDisableReload;
        DataObject dataObject = DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey);

        // A pending forced reload is consumed here and handled as a manual refresh, so
        // didDataLoadFininsh will show the result.
        if (dataObject.mReloadNow) {
            dataObject.mReloadNow = false;
            isManualRefresh = true;
            DataLoader.SharedLoader(getContext()).reloadDataWithKey(getContext(), mDataKey);
            mDataDict = DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey);
        } else {
            DataLoader.SharedLoader(getContext()).getOtherData(mDataKey);
            // The shown snapshot is replaced only when no copy exists yet or the loader's copy has
            // finished loading, so data still being requested never replaces what is displayed.
            if ((mDataDict == null) || dataObject.mIsLoaded) {
                if (mDataDict != null
                        && recyclerView != null
                        && mDataDict.mReloadTime != dataObject.mReloadTime
                        && (mDataKey.equals("MemberListing_Hotmember") || mDataKey.equals("MemberListing_Hotmember"))) { // scroll to top if different data already displayed
                    staggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
                }
                mDataDict = dataObject.clone();
            }
        }

        mDataDict.mIsUsing = true;
        DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey).mDisableReload = false;
        if (mDataDict.mIsRequesting) {
            progress_layout.bringToFront();
            progress_layout.setVisibility(View.VISIBLE);
            yesno_parent.setVisibility(View.GONE);
        } else if (mDataDict.mIsLoaded || mDataDict.mIsLastPage) {
            try {

                    // An empty list left over from an earlier day triggers a refresh. Both dates
                    // are cut down to yyyy-MM-dd by formatting and parsing, so only the calendar
                    // day is compared.
                    if (mDataDict.mListingData.size() == 0 && mLastGetListDate != null) {
                        Date today = dateFormat.parse(dateFormat.format(new Date()));
                        Date lastTime = dateFormat.parse(dateFormat.format(mLastGetListDate));
                        if (!today.equals(lastTime)) {
                            refresh();
                            return;
                        }
                    }
                    progress_layout.setVisibility(View.GONE);
                    showMemberData();

            } catch (ParseException e) {
                progress_layout.setVisibility(View.GONE);
                showMemberData();
                e.printStackTrace();
            }
        } else {
            progress_layout.bringToFront();
            progress_layout.setVisibility(View.VISIBLE);
            yesno_parent.setVisibility(View.GONE);
            // These are reference comparisons against the string literals. They only match when
            // mDataKey was assigned that same literal, so a key built or copied from elsewhere
            // falls through to the member listing request.
            if (mDataKey == "RatedMemberListing_Default") {
                DataLoader.SharedLoader(getContext()).requestRatedMeListingWithKey(mDataKey);
            } else if (mDataKey == "YesNoListing_Default") {
                DataLoader.SharedLoader(getContext()).requestYesNoListingWithKey(mDataKey);
            } else {
                DataLoader.SharedLoader(getContext()).requestMemberListingWithKey(mDataKey);
            }

        }


    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();

        BadgeReloadHelper.SharedHelper().removeDelegate(this);
        DataLoader.SharedLoader(getContext()).removeDelegate(this);

    }


    @Override
    public void refresh() {

        // The cached data is cleared even when the reload block below stops the request, which is
        // set while a profile or chat screen is open.
        DataLoader.SharedLoader(getContext()).clearDataWithKey(mDataKey);

        if (mDataDict.mDisableReload)
            return;

        isManualRefresh = true;

        if (mDataKey == "RatedMemberListing_Default") {
            progress_layout.bringToFront();
            progress_layout.setVisibility(View.VISIBLE);
            DataLoader.SharedLoader(getContext()).requestRatedMeListingWithKey(mDataKey);
        } else if (mDataKey == "YesNoListing_Default") {
            progress_layout.bringToFront();
            progress_layout.setVisibility(View.VISIBLE);
            DataLoader.SharedLoader(getContext()).requestYesNoListingWithKey(mDataKey);
        } else {
            // For the grid listing, the first call only starts the refresh spinner and scrolls to
            // the top, with no request; a call made while the spinner is already showing clears
            // the data and makes the request.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                staggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
            } else {
                DataLoader.SharedLoader(getContext()).clearDataWithKey(mDataKey);
                DataLoader.SharedLoader(getContext()).requestMemberListingWithKey(mDataKey);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        YesNoHelper.getSharedHelper(getContext()).setCurrentActivity(getAppCompatActivty());
        intenttoChat = false;
        intenttoPayment = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void YesNoHelperAddYesNoFinished(Boolean isReplyCase, String pkey) {


        // Only a like that is not a reply marks the row as liked. Either way, the row is redrawn
        // when it is present.
        int remPosition = getPositionWithPkey(pkey);

        if (remPosition > -1) {
            if (isReplyCase == false) {
                memberArrayList.get(remPosition).mIsLiked = true;
            }
        }

        if (mGridAdapter != null) {
            if(remPosition > -1){
                mGridAdapter.notifyItemChanged(remPosition);
            }
        }
    }

    @Override
    public void YesNoHelperAddYesNo(String pkey) {

    }

    @Override
    public void YesNoHelperAddYesNoFail(String pkey) {

        int remPosition = getPositionWithPkey(pkey);

        if (mGridAdapter != null && remPosition >= 0) {
            mGridAdapter.notifyItemChanged(remPosition);
        }

    }

    public int getPositionWithPkey(String pkey) {

        if (memberArrayList != null) {
            for (Member member : memberArrayList) {
                // Matching is case-insensitive. The first match wins, and its index is then looked
                // up by equals.
                if (member.mPkey.equalsIgnoreCase(pkey)) {
                    return memberArrayList.indexOf(member);
                }
            }
        }

        return -1;
    }

    private void dismissLoadMoreProgressBar() {
        if (memberArrayList != null && mGridAdapter != null && memberArrayList.size() > 0) {
            // Only a trailing null placeholder is removed; the notified index is the placeholder's
            // old position, which equals the new size.
            if (memberArrayList.get(memberArrayList.size() - 1) == null) {
                memberArrayList.remove(memberArrayList.size() - 1);
                mGridAdapter.notifyItemRemoved(memberArrayList.size());
            }
        }
    }

    private void showTutorial() {
        Context context = getContext();
        if (context == null)
            context = MyApplication.getApplication().getApplicationContext();
        if (context != null) {
            final SharedPreferences prefs = context.getSharedPreferences("MyApp", Context.MODE_PRIVATE);
            if (prefs != null && prefs.getBoolean("isSingup", false)
                    && mDataKey == "YesNoListing_Default") {
                btnShowTutorial.setVisibility(View.VISIBLE);
                btnShowTutorial.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        btnShowTutorial.setVisibility(View.GONE);
                        if (getAppCompatActivty() instanceof MainContentActivity) {
                            ((MainContentActivity) getAppCompatActivty()
                            ).getViewDisableAction().setVisibility(View.GONE);


                        }

                        Intent intent = new Intent(getAppCompatActivty(), TutorialActivity.class);
                        startActivity(intent);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("isSingup", false);
                        editor.apply();
                    }
                });
            }
        }

    }


    public void showMemberData() {
        DataObject dataObject = DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey);


        // The shown list is re-cloned from the loader only when the key has changed since the last
        // display, when no copy exists yet, or when the loader's data is loaded and no request is
        // running. Otherwise the existing copy is kept, so rows removed locally are not brought
        // back by a stale snapshot.
        if (!previousDataKey.equals(mDataKey) || mDataDict == null || (dataObject.mIsLoaded && !dataObject.mIsRequesting)) {
            mDataDict = dataObject.clone();
            previousDataKey = mDataKey;
        }

        if (mDataKey == "YesNoListing_Default" && mDataDict.mListingData.size() > 0) {
            ArrayList<Member> tempYNList = new ArrayList<Member>();
            for (int i = 0; i < mDataDict.mListingData.size(); i++) {
                if (mDataDict.mListingData.get(i) instanceof Member) {
                    tempYNList.add((Member) mDataDict.mListingData.get(i));
                }
            }
            // Reads only the first member to tell a reply-case batch from a plain one, so the
            // whole batch is treated the same way. If that member's mIsReplyCase is null, unboxing
            // it throws.
            if(tempYNList.get(0).mIsReplyCase){
                // For a reply-case batch the list and the card views are cleared, and the members
                // are filled in again by the shared loop below.
                memberArrayList.clear();
                flingContainer.removeAllViewsInLayout();
            }else {
                // drop members that have already been rated
                for (int i = 0; i<tempYNList.size(); i++) {

                    Member m = tempYNList.get(i);
                    if (YesNoHelper.getSharedHelper(getContext()).mAddedMembers.contains(m.mPkey)){
                        tempYNList.remove(m);
                        i--;
                    }

                }
                // When every member was already rated and the server sent no message, the spinner
                // stays up and the listing is requested again after 500 ms instead of showing an
                // empty view. This repeats as long as each new batch filters down to nothing.
                if (tempYNList.size() == 0 && mDataDict.mMessage.length() == 0) {

                    view.findViewById(R.id.progress_layout).bringToFront();
                    view.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            DataLoader.SharedLoader(getContext()).requestYesNoListingWithKey(mDataKey);
                        }
                    }, 500);
                    return;

                }
            }
        }
        // The list is cleared before it is refilled, so the size check just below is always false
        // when it runs and never removes card views; line 994 clears them anyway.
        memberArrayList.clear();


        if (memberArrayList.size() > 0 &&
                mDataDict.mListingData.get(0) != memberArrayList.get(0)) {
            flingContainer.removeAllViewsInLayout();
        }

        // Only Member entries are copied, so other row types in the listing data never reach
        // either adapter. This copy is not filtered by the rated set, so members removed from
        // tempYNList above are added again here.
        for (int i = 0; i < mDataDict.mListingData.size(); i++) {
            if (mDataDict.mListingData.get(i) instanceof Member) {
                Member tempMemberRT = (Member) mDataDict.mListingData.get(i);
                    memberArrayList.add(tempMemberRT);
            }
        }

        // These comparisons test references, not contents. They only match when mDataKey holds the
        // same string literal that was assigned elsewhere in this class, which is how the key is
        // always set here.
        if (mDataKey == "MemberListing_Hotmember" || mDataKey == "RatedMemberListing_Default") {
            yesno_parent.setVisibility(View.GONE);
            gridview_layout.setVisibility(memberArrayList.size() != 0 ? View.VISIBLE : View.GONE);
            dismissLoadMoreProgressBar();
            if (mGridAdapter == null) {
                mGridAdapter = new YesNoGridAdapter(getContext(), memberArrayList);
                mGridAdapter.setOnItemClickListener(new YesNoGridAdapter.OnItemClickListener() {

                    @Override
                    public void onLikeClick(View view, int position) {
                        right(position, false);
                    }

                    @Override
                    public void onMemberProfile(int position) {
                        MemberProfileActivity.setTempMemberData(memberArrayList.get(position));
                        Intent intent = new Intent(getContext(), MemberProfileActivity.class);
                        intent.putExtra("randomKey", memberArrayList.get(position).mRandomKey);
                        intent.putExtra("userKey", memberArrayList.get(position).mPkey);
                        intent.putExtra("preloadPhotoUrlList", memberArrayList.get(position).photos);
                        DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey).mDisableReload = true;
                        startActivityForResult(intent, Constant.RequestCode_MemberProfile);
                    }

                    @Override
                    public void onMemberVoice(int position) {

                        if (!memberArrayList.get(position).canViewChat) {
                            if (intenttoPayment) return;
                            intenttoPayment = true;
                            Intent intent = new Intent(view.getContext(), PaymentPlanActivity.class);
                            intent.putExtra("isPopup", true);
                            intent.putExtra("comeFrom", 21);
                            startActivity(intent);
                            AnimationHelper.intentDialogAnimation(view.getContext());
                            return;
                        }

                        if (intenttoChat) return;
                        intenttoChat = true;
                        Intent intent = new Intent(getActivity(), ChatDetailActivity.class);
                        intent.putExtra("memberKey", memberArrayList.get(position).mPkey);
                        intent.putExtra("memberPhoto", memberArrayList.get(position).mPhoto);
                        intent.putExtra("memberName", memberArrayList.get(position).mName);
                        intent.putExtra("memberAge", memberArrayList.get(position).mAge);
                        intent.putExtra("memberLocation", memberArrayList.get(position).mLocation);
                        intent.putExtra("randomKey", memberArrayList.get(position).mRandomKey);
                        getActivity().startActivityForResult(intent,0);

                    }


                    @Override
                    public void setEmptyViewContent(View emptyView) {

                        ((TextView) (emptyView)).setText("");
                    }
                });
                recyclerView.setAdapter(mGridAdapter);
            } else {
                mGridAdapter.notifyDataSetChanged();
            }
        } else {
            if (mGridAdapter != null) {
                mGridAdapter.notifyDataSetChanged();
            }
            // The card adapter and the grid adapter share the same memberArrayList, so any removal
            // from it affects both views.
            mCardAdapter.memberList = memberArrayList;

            flingContainer.setAdapter(mCardAdapter);

            gridview_layout.setVisibility(View.GONE);
            yesno_parent.setVisibility(memberArrayList.size() != 0 ? View.VISIBLE : View.GONE);
            showTutorial();
        }

        if (memberArrayList.size() == 0) {
            emptyViewContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mDataDict.mMessage)) {
                tvEmpty.setText(mDataDict.mMessage.replace("\\n", "\n"));
            }
            if (mDataDict.mShowSearchButton) {
                btnSearchAgain.setVisibility(View.VISIBLE);
                ivEmptyLogo.setVisibility(View.GONE);
            } else {
                btnSearchAgain.setVisibility(View.GONE);
                if (mDataKey.equals("YesNoListing_Default")) {
                    ivEmptyLogo.setVisibility(View.VISIBLE);
                } else {
                    ivEmptyLogo.setVisibility(View.GONE);
                }
            }
        } else {
            emptyViewContainer.setVisibility(View.GONE);
        }
        // Card views are always rebuilt after the data changes, so the top card shows the new
        // first member and not a recycled view.
        flingContainer.removeAllViewsInLayout();
        mCardAdapter.notifyDataSetChanged();
        initCurrentLayout();

        swipeRefreshLayout.setRefreshing(false);
        progress_layout.setVisibility(View.GONE);
    }

    private void intentToSMS(ArrayList<PhoneCountryCode> phoneCountryCodeArrayList, String userCoutry, String desc, String provider, String iconUrl, boolean needBack) {
        Intent intent = new Intent(getContext(), SmsBasicActivity.class);

        intent.putParcelableArrayListExtra("countryCodeArrayList", phoneCountryCodeArrayList);
        intent.putExtra("userCountry", userCoutry);
        intent.putExtra("desc", desc);
        intent.putExtra("iconURLL", iconUrl);
        intent.putExtra("function", "VerifyPhone");
        intent.putExtra("provider", provider);
        intent.putExtra("showHaveCodeBtn", needBack);

        startActivity(intent);
    }

    /**
     * Runs again every 100 ms until the fragment is attached, with no limit on retries; once
     * attached it only reads the list size and changes nothing.
     */
    private void initCurrentLayout() {

        if (!isAdded()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initCurrentLayout();
                }
            }, 100);

            return;
        }

        memberArrayList.size();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void UpdateYesNoDataImmediately() {

        isManualRefresh = true;
        DataLoader.SharedLoader(getContext()).reloadDataWithKey(getContext(), mDataKey);

        mDataDict = DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey);
    }

    public void refreshUnreadCountData() {
        if (!isAdded()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshUnreadCountData();
                }
            }, 100);

            return;
        }

        // The count view is null until onCreateView runs, so it is polled again every second.
        if (mTvUnreadLikeMeCount == null) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshUnreadCountData();
                }
            }, 1000);

            return;
        }

        if (mUnreadLikeMeCount <= 0) {
            mTvUnreadLikeMeCount.setVisibility(View.GONE);
        } else{
            // The like banner shows only while the first card is a reply case. Its number is drawn
            // 1.5 times larger, covering as many characters as the count has digits: for a count
            // of 12, characters 0 to 1.
            if(memberArrayList != null && memberArrayList.size() > 0 && memberArrayList.get(0).mIsReplyCase){

                if(memberArrayList != null && memberArrayList.size() > 0 && memberArrayList.get(0).mIsReplyCase){
                    SpannableString text ;
                    // A female user sees the text about men liking her; any other or missing
                    // gender sees the text about women.
                    if (AppGlobal.mMember().mGender != null && AppGlobal.mMember().mGender.toLowerCase().equals("female")) {
                        text = new SpannableString(String.valueOf(mUnreadLikeMeCount) + getResources().getString(R.string.yes_no_num_male_like_u));
                    } else {
                        text = new SpannableString(String.valueOf(mUnreadLikeMeCount) + getResources().getString(R.string.yes_no_num_female_like_u));
                    }

                    text.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(mUnreadLikeMeCount).length(), 0);
                    mTvUnreadLikeMeCount.setText(text);
                    mTvUnreadLikeMeCount.setVisibility(View.VISIBLE);
                }
            }else{
                mTvUnreadLikeMeCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNotification(NotificationCenter.Notification notify) {
        if (notify.getId() == NotificationCenter.NotificationID.REPORT_USER) {
            for (int i = 0; i < memberArrayList.size(); i++) {
                if (memberArrayList.get(i).mPkey.equalsIgnoreCase(notify.getInfo().toString())) {
                    memberArrayList.remove(i);
                    // This removes the same index from the cloned listing, which assumes both
                    // lists hold the same members in the same order.
                    mDataDict.mListingData.remove(i);
                    if (mGridAdapter != null) {
                        mGridAdapter.notifyDataSetChanged();
                    }
                    if (mCardAdapter != null) {
                        mCardAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
            for (int i = 0; i < mRatedMemberListing.size(); i++) {
                if (mRatedMemberListing.get(i).mPkey.equalsIgnoreCase(notify.getInfo().toString())) {
                    mRatedMemberListing.remove(i);
                    if (mGridAdapter != null) {
                        mGridAdapter.notifyDataSetChanged();
                    }
                    // When the last rated member is reported, the host activity is finished with
                    // refreshRating set, so the caller can reload.
                    if (mRatedMemberListing.size() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("refreshRating", true);
                        getActivity().setResult(Activity.RESULT_OK,intent);
                        getActivity().finish();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onActionDownPerform() {

    }

    @Override
    public void didReceiveNewMessage(int unreadNum) {

    }
}
