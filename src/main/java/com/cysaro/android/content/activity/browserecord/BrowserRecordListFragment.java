/*
 * Shows a three-column staggered grid of members read from the shared DataLoader store under one
 * key. willBeDisplayed registers the fragment as a delegate and clears the cached data for the
 * key. It then waits for a request already in flight, shows data already loaded, or starts a new
 * request. didDataLoadFininsh calls showMemberData, which copies the stored listing into mDataset,
 * updates the adapter, the scroll-listener paging state and the lock overlay, and schedules a
 * read-flag update. Scrolling asks for more pages and swipe-to-refresh clears and re-requests the
 * key. willBeDisplayed and showMemberData both retry every 100 ms until the view is built or the
 * fragment is attached.
 */
package com.cysaro.android.content.activity.browserecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.base.BaseFragment;
import com.cysaro.android.content.activity.base.RecyclerViewScrollListener;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.activity.yesno.YesNoGridAdapter;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.global.GifDrawableImageViewTarget;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.BadgeReloadHelper;
import com.cysaro.android.content.helper.GlideHelper;
import com.cysaro.android.content.module.DataObject;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.MemberRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;

public class BrowserRecordListFragment extends BaseFragment implements DataLoader.DataLoaderDelegate {
    private View view;
    private RecyclerView recyclerView;
    private RelativeLayout viewLock;
    private LinearLayout viewLockContent;
    private ImageView ivLock;
    private BrowserRecordListAdapter mAdapter;
    private RecyclerViewScrollListener mRecyclerViewScrollListener;
    private YesNoGridAdapter mGridAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private GridLayoutManager layoutManager;
    private FrameLayout fl_view;
    private RelativeLayout notifyCountLayout;
    /**
     * The list passed to the adapter when it is created. showMemberData clears and refills it from
     * mDataDict.mListingData. A trailing null entry acts as a load-more placeholder, which
     * dismissLoadMoreProgressBar removes.
     */
    private ArrayList<Member> mDataset = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private String emptyMsg = "";
    /**
     * Set to true only at the end of onCreateView; willBeDisplayed polls it before touching the
     * view.
     */
    private boolean mIsViewLoaded = false;
    /**
     * The store key used for clearing, requesting and reading data. Delegate callbacks for this
     * key are matched case-insensitively.
     */
    private String mDataKey = "MemberListing_ListingRecord";
    private Context mContext;

    /**
     * Null until willBeDisplayed gets past its view-loaded check. showMemberData assigns it again
     * from the store on each call.
     */
    private DataObject mDataDict;

    private ArrayList<Member> memberArrayList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    /**
     * The index saved here is read back by goToTop, which scrolls only when the value is
     * non-negative (default 0).
     */
    public static BrowserRecordListFragment newInstance(int index) {
        BrowserRecordListFragment fragment = new BrowserRecordListFragment();

        Bundle args = new Bundle();
        args.putInt("index", index);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_browser_record_list, container, false);
        mContext = getAppCompatActivty();

        viewLock = view.findViewById(R.id.viewLock);
        viewLockContent = view.findViewById(R.id.viewLockContent);
        ivLock = view.findViewById(R.id.ivLock);

        viewLockContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the lock content opens the payment plan screen as a popup with a
                // dialog-style transition. Whether the lock overlay is shown is decided in
                // showMemberData from mRestrictedView.
                Intent i = new Intent(mContext, PaymentPlanActivity.class);
                i.putExtra("isPopup", true);
                i.putExtra("comeFrom", 12);
                mContext.startActivity(i);
                AnimationHelper.intentDialogAnimation(mContext);
            }
        });

        Glide.with(mContext)
                .load(R.drawable.lock)
                .into(new GifDrawableImageViewTarget(ivLock, 1, true));

        // This runs before mIsViewLoaded is set, so the willBeDisplayed call at the end of
        // initBrowserRecordList first defers itself by 100 ms.
        initBrowserRecordList(view);

        mIsViewLoaded = true;

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void initBrowserRecordList(View view) {
        // The progress layout stays visible until showMemberData hides it.
        view.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);

        recyclerView = view.findViewById(R.id.fragment_recycler_view);
        recyclerView.setHasFixedSize(false);

        // three-column vertical staggered grid
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        mRecyclerViewScrollListener = new RecyclerViewScrollListener(getContext(), true) {
            @Override
            public void onLoadMore(int _currentPage, String firstShowTime) {
                // A page already being requested for this key is not requested again. Otherwise
                // the next page is requested under the same key, and the result arrives through
                // didDataLoadFininsh.
                if(mDataDict.mIsRequesting) {
                    return;
                }
                DataLoader.SharedLoader(BrowserRecordListFragment.this.getContext()).requestMemberListingWithKey(mDataKey);
            }

            @Override
            public void onPreloadLoadMore(int startAdapterPos, int endAdapterPos, int startLoadMoreStartPos, int startLoadMoreEndPos) {
                // Negative positions are clamped to 0, so the range (-3, 5) becomes 0..5.
                if (startAdapterPos < 0) {
                    startAdapterPos = 0;
                }
                if (endAdapterPos < 0) {
                    endAdapterPos = 0;
                }
                if (startLoadMoreStartPos < 0) {
                    startLoadMoreStartPos = 0;
                }
                if (startLoadMoreEndPos < 0) {
                    startLoadMoreEndPos = 0;
                }

                // Pending preloads are cancelled before the new ranges are queued.
                GlideHelper.cancelPreloadImage(BrowserRecordListFragment.this.getContext());

                if (mDataset == null) {
                    return;
                }

                // Indices past the end of mDataset and null placeholders are skipped, so a range
                // may overshoot the list. For example, with 10 members the range
                // 13..13+preloadImageSize preloads nothing.
                for (int i = startAdapterPos; i <= endAdapterPos; i++) {
                    if (i < mDataset.size() && mDataset.get(i) != null) {
                        String photoUrl = AppGlobal.getPhotoUrl(mDataset.get(i).mPhoto);
                        if (BrowserRecordListFragment.this.getContext() != null) {
                            GlideHelper.preloadImage(BrowserRecordListFragment.this.getContext(), photoUrl);
                        }
                    }
                }
                // Preloads the second range. didDataLoadFininsh passes 0..0 here, which preloads
                // only the first member's photo.
                for (int i = startLoadMoreStartPos; i <= startLoadMoreEndPos; i++) {
                    if (i < mDataset.size() && mDataset.get(i) != null) {
                        String photoUrl = AppGlobal.getPhotoUrl(mDataset.get(i).mPhoto);
                        if (BrowserRecordListFragment.this.getContext() != null) {
                            GlideHelper.preloadImage(BrowserRecordListFragment.this.getContext(), photoUrl);
                        }
                    }
                }
            }
        };

        recyclerView.addOnScrollListener(mRecyclerViewScrollListener);

        swipeRefreshLayout = view.findViewById(R.id.sl);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh runs only when DataLoader allows it for the key. The old data is kept
                // for error use before refresh clears it. When a refresh is not allowed, the
                // spinner is stopped at once.
                if (DataLoader.SharedLoader(getContext()).canRefresh(mDataKey)) {
                    DataLoader.SharedLoader(getContext()).keepOldDataForErrorUse(mDataKey);
                    BrowserRecordListFragment.this.refresh();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        willBeDisplayed();
    }

    @Override
    public void willBeDisplayed() {
        // Polls every 100 ms until onCreateView has finished, because the code below uses view and
        // the progress layout.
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

        // Registers the fragment so that the didDataLoad callbacks reach it. willBeHidden and
        // onDestroyView remove it again.
        DataLoader.SharedLoader(getContext()).addDelegate(this);

        // The cached data for the key is cleared on every display, before its state is read back
        // into mDataDict.
        DataLoader.SharedLoader(getContext()).clearDataWithKey(mDataKey);

        mDataDict = DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey);
        mDataDict.mIsUsing = true;

        // If a request is in flight, the spinner shows and the callback is awaited. If the data is
        // loaded or the last page was reached, it is shown right away. Otherwise the spinner shows
        // and a request starts.
        if (mDataDict.mIsRequesting) {
            view.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
        } else if (mDataDict.mIsLoaded || mDataDict.mIsLastPage) {
            view.findViewById(R.id.progress_layout).setVisibility(View.GONE);
            showMemberData();
        } else {
            view.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
            DataLoader.SharedLoader(getContext()).requestMemberListingWithKey(mDataKey);
        }

        // Requires the hosting activity's layout to contain fl_view.
        fl_view = getActivity().findViewById(R.id.fl_view);
        fl_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();

        DataLoader.SharedLoader(getContext()).removeDelegate(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the unread flag on every cached member under a different key,
        // MemberListing_MenuRecord, when this view is destroyed.
        updateLocalReadFlag();

        DataLoader.SharedLoader(getContext()).removeDelegate(this);
    }

    @Override
    public void refresh() {
        // The cached data is cleared first and then requested again; the new data reaches
        // showMemberData through didDataLoadFininsh.
        DataLoader.SharedLoader(getContext()).clearDataWithKey(mDataKey);
        DataLoader.SharedLoader(getContext()).requestMemberListingWithKey(mDataKey);
    }

    @Override
    public void goToTop() {
        // getArguments holds the index only when the fragment was built through newInstance.
        int index = getArguments().getInt("index", 0);
        if (index >= 0) {
            if (recyclerView != null) {
                // initBrowserRecordList installs a StaggeredGridLayoutManager.
                StaggeredGridLayoutManager llm = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                llm.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    private void dismissLoadMoreProgressBar() {
        if (mDataset == null || mAdapter == null) {
            return;
        }

        // A trailing null is the load-more row. The notified position is the new size, which is
        // the removed slot: with 21 entries and a null at 20, removal leaves 20 entries and
        // position 20 is notified.
        if (mDataset.size() > 0 && mDataset.get(mDataset.size() - 1) == null) {
            mDataset.remove(mDataset.size() - 1);
            mAdapter.notifyItemRemoved(mDataset.size());
        }
    }

    public void updateBrowseRecordReadFlag() {
        // Sends the whole listing and its size to BadgeReloadHelper. Both delegate callbacks are
        // empty, so the result and any error are ignored. mDataDict must already be set.
        if (mDataDict.mListingData != null) {
            BadgeReloadHelper.SharedHelper().updateBrowseRecordUnreadFlag(mDataDict.mListingData, mDataDict.mListingData.size(), false, new MemberRequest.Delegate() {
                @Override
                public void didMemberRequest_BrowseRecordUpdateUnreadFinished(String jsonString) {

                }

                @Override
                public void didMemberRequest_Error(MemberRequest memberRequest, int requsetCode, String message, ETConnection.ConnectionErrorType errorType, int ResponseCode) {

                }
            });
        }
    }

    private void updateLocalReadFlag() {
        DataObject mActivityDataDict = DataLoader.SharedLoader(getContext()).getDataWithKey("MemberListing_MenuRecord");
        if (mActivityDataDict != null) {
            if (mActivityDataDict.mListingData != null && mActivityDataDict.mListingData.size() > 0) {
                for (int i = 0; i < mActivityDataDict.mListingData.size(); i++) {
                    Member item = (Member)mActivityDataDict.mListingData.get(i);
                    if (item != null && item.mIsUnreadRecord) {
                        item.mIsUnreadRecord = false;
                    }
                }
            }
        }
    }

    public void showMemberData() {
        // Retries every 100 ms until the fragment is attached, because getContext and the views
        // are needed below.
        if (!isAdded()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showMemberData();
                }
            }, 100);
            return;
        }

        mDataDict = DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey);
        // The scroll listener takes its paging state from the store, including whether the last
        // page was reached.
        mRecyclerViewScrollListener.firstShowTime = mDataDict.mFirstShowTime;
        mRecyclerViewScrollListener.isLastPage = mDataDict.mIsLastPage;

        // The old count is saved before clearing so that appended rows can be reported as an
        // insertion instead of a full rebind.
        final int oldCount = mDataset.size();
        mDataset.clear();
        this.mDataset.addAll(mDataDict.mListingData);

        // On the first page, for example after refresh, the grid is scrolled back to the top.
        if (mDataDict.mCurrentPage == 1) {
            StaggeredGridLayoutManager llm = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            llm.scrollToPositionWithOffset(0, 0);
        }

        // emptyMsg is shown through the adapter's empty view, in setEmptyViewContent. It takes the
        // store's message only when the list is empty and that message is non-empty.
        if (mDataset == null || mDataset.size() == 0) {
            if (mDataDict.mMessage != null && !mDataDict.mMessage.isEmpty()) {
                emptyMsg = mDataDict.mMessage;
            } else {
                emptyMsg = "";
            }
        } else {
            emptyMsg = "";
        }

        // 移除Load More
        dismissLoadMoreProgressBar();

        // specify an mAdapter
        if (mAdapter == null) {
            // The adapter is created once, on the first data. An item tap hands the member to
            // MemberProfileActivity through its static temp holder and through the random key,
            // user key and position extras.
            mAdapter = new BrowserRecordListAdapter(getContext(), mDataset);
            mAdapter.setDelegateListener(new BrowserRecordListAdapter.Delegate() {
                @Override
                public void setEmptyViewContent(View view) {
                    TextView tv = (TextView) view;
                    tv.setText(emptyMsg);
                }

                @Override
                public void onItemClick(View view, int position) {
                    MemberProfileActivity.setTempMemberData(mAdapter.mDataset.get(position));

                    Intent intent = new Intent(view.getContext(), MemberProfileActivity.class);
                    intent.putExtra("randomKey", mAdapter.mDataset.get(position).mRandomKey);
                    intent.putExtra("userKey", mAdapter.mDataset.get(position).mPkey);
                    intent.putExtra("position", position);
                    view.getContext().startActivity(intent);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            recyclerView.setAdapter(mAdapter);
        } else {
            try {
                // If the list did not grow, or on any exception, the adapter falls back to a
                // full rebind.
                if (mDataset.size() > oldCount) {
                    // With oldCount 20 and 40 entries now, this reports 20 rows inserted starting
                    // at position 20.
                    mAdapter.notifyItemRangeInserted(oldCount, mDataset.size() - oldCount);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                mAdapter.notifyDataSetChanged();
            }
        }

        if (mRecyclerViewScrollListener != null) {
            mRecyclerViewScrollListener.setLoaded();
        }

        swipeRefreshLayout.setRefreshing(false);
        view.findViewById(R.id.progress_layout).setVisibility(View.GONE);

        // The read-flag update runs 200 ms after each display of data.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                updateBrowseRecordReadFlag();
            }
        }, 200);

        // The lock overlay follows the store's mRestrictedView flag on every data update.
        if (mDataDict.mRestrictedView) {
            showLockView();
        } else {
            hideLockView();
        }
    }

    private void showLockView() {
        viewLock.setVisibility(View.VISIBLE);
    }

    private void hideLockView() {
        viewLock.setVisibility(View.GONE);
    }

    @Override
    public void didDataLoadFininsh(String key) {
        // After the data is shown, photos are preloaded for positions 13 through
        // 13+preloadImageSize and for position 0, using the ranges traced in onPreloadLoadMore.
        if (key.equalsIgnoreCase(mDataKey)) {
            showMemberData();
            if (mRecyclerViewScrollListener != null) {
                mRecyclerViewScrollListener.onPreloadLoadMore(13, 13 + RecyclerViewScrollListener.preloadImageSize, 0, 0);
            }
        }
    }

    @Override
    public void didDataLoadFail(String key) {

    }

    @Override
    public void didDataLoadFail(String key, String msg) {

    }

    @Override
    public void didDataLoadRefresh(String key) {
        // Ignored while the fragment is detached, since resources and the activity are needed.
        if (!isAdded()) {
            return;
        }

        if (key.equalsIgnoreCase(mDataKey)) {
            // The loading message and the spinner are set through runOnUiThread. refresh is then
            // called directly, which clears the key and requests it again.
            getAppCompatActivty().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TextView tvLoadingMsg = view.findViewById(R.id.tvLoadingMsg);
                    tvLoadingMsg.setText(getResources().getString(R.string.base_string_received_notificaiton));
                    view.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
                }
            });
            refresh();
        }
    }
}
