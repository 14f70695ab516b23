/*
 * Lists blog entries with paging, pull-to-refresh, likes, removal and reports. The list is kept in
 * step with the shared DataLoader data and with BLOG_* notifications from other screens. The host
 * calls willBeDisplayed, which registers this fragment as a loader delegate, reloads when flagged,
 * and either shows the data it has or starts a request. didDataLoadFininsh then calls
 * showBlogData, which copies the loader's mListingData into mDataset and rebinds the list.
 * mDataset is the adapter's list and can hold a null placeholder row while a page loads. Hidden
 * entries lead to the payment popup instead of their content.
 */
package com.cysaro.android.content.activity.blog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.base.BaseFragment;
import com.cysaro.android.content.activity.base.RecyclerViewScrollListener;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.activity.notification.LikeListActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.BlogHelper;
import com.cysaro.android.content.module.Blog;
import com.cysaro.android.content.module.DataObject;
import com.cysaro.android.request.DataLoader;

import et.android.library.helper.Notification.NotificationCenter;

import java.util.ArrayList;

/**
 * The blog entries of one member (userKey; every member's when empty), paged through DataLoader
 * under the "BlogListing_Member*__userKey" key of its type (a DataLoader.kType_BlogList_Action_
 * value). The member's own list offers to write a post, empty or not
 * (BlogHelper.openCreateView).
 */
public class BlogListingFragment extends BaseFragment implements DataLoader.DataLoaderDelegate, BlogHelper.Delegate, NotificationCenter.Notifiable {

    /**
     * Set in onAttach and used for every loader, helper and intent call.
     */
    private Context mContext;
    private View view;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerViewScrollListener mRecyclerViewScrollListener;
    private BlogListingAdapter mAdapter;
    /**
     * The adapter's own list. showBlogData replaces its content from the loader data, and a null
     * entry stands for the load-more row.
     */
    private ArrayList<Blog> mDataset = new ArrayList<>();

    private String userKey;
    private String mDataKey;
    /**
     * The loader's entry for mDataKey; it is read again from DataLoader in willBeDisplayed and
     * showBlogData.
     */
    private DataObject mDataDict;
    /**
     * True between onCreateView and onDestroyView; willBeDisplayed and showBlogData retry every
     * 100 ms until it is set.
     */
    private boolean mIsViewLoaded = false;
    /**
     * Stops a second tap from opening another payment popup; it is cleared in onResume, when this
     * fragment resumes after the popup.
     */
    private boolean showPayment = false;

    /**
     * type chooses the loader key and, for one's own list, which self keys are checked for a
     * reload flag; an empty userKey means every member.
     */
    public static BlogListingFragment newInstance(int index, String userKey, int type) {
        BlogListingFragment fragment = new BlogListingFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("userKey", userKey);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        showPayment = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_blog_listing, container, false);

        userKey = getArguments().getString("userKey", "");
        // A missing type counts as ALL, which for a single member falls through to the plain
        // Member prefix.
        int type = getArguments().getInt("type", DataLoader.kType_BlogList_Action_ALL);
        if (userKey.isEmpty()) {
            // no member: every member's entries
            mDataKey = type == DataLoader.kType_BlogList_Action_Private ? DataLoader.kType_BlogListing_AllMemberPrivate : DataLoader.kType_BlogListing_AllMemberPublic;
        } else {
            String prefix = type == DataLoader.kType_BlogList_Action_Public ? DataLoader.kType_BlogListing_MemberPublic
                    : type == DataLoader.kType_BlogList_Action_Private ? DataLoader.kType_BlogListing_MemberPrivate
                    : DataLoader.kType_BlogListing_Member;
            // For example, userKey "abc" with the public type gives kType_BlogListing_MemberPublic
            // + "__abc", so each member and type has its own loader entry.
            mDataKey = prefix + "__" + userKey;
        }

        // Observers are added with the view and removed in onDestroyView.
        NotificationCenter.singelton().addObserver(NotificationCenter.NotificationID.BLOG_LIKE_ADDED, this);
        NotificationCenter.singelton().addObserver(NotificationCenter.NotificationID.BLOG_REMOVED, this);
        NotificationCenter.singelton().addObserver(NotificationCenter.NotificationID.BLOG_REPORTED, this);

        Button add = view.findViewById(R.id.btnAddBlog);
        // Only one's own list shows the add button; isSelfList compares userKey with the signed-in
        // member's random key.
        add.setVisibility(isSelfList() ? View.VISIBLE : View.GONE);
        add.setOnClickListener(v -> BlogHelper.getSharedHelper(mContext, this).openCreateView());

        recyclerView = view.findViewById(R.id.fragment_recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // onLoadMore ignores the page number and asks the loader for the next page of mDataKey.
        // When data is missing or a request is already running, the call is dropped, and the
        // listener stays in its loading state until showBlogData calls setLoaded.
        mRecyclerViewScrollListener = new RecyclerViewScrollListener(mContext) {
            @Override
            public void onLoadMore(int page, String firstShowTime) {
                if (mDataDict == null || mDataDict.mIsRequesting) return;
                // a null row is the load-more placeholder, dropped when the page arrives
                mDataset.add(null);
                mAdapter.notifyItemInserted(mDataset.size() - 1);
                DataLoader.SharedLoader(mContext).requestBlogMemberListingWithKey(mDataKey);
            }

            @Override
            public void onPreloadLoadMore(int topStart, int topEnd, int bottomStart, int bottomEnd) {
            }
        };
        recyclerView.addOnScrollListener(mRecyclerViewScrollListener);

        swipeRefreshLayout = view.findViewById(R.id.sl);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // When the loader does not allow a refresh, the spinner stops at once. Otherwise the
            // loader is first told keepOldDataForErrorUse for the key, and then refresh clears the
            // key and requests it again.
            if (!DataLoader.SharedLoader(mContext).canRefresh(mDataKey)) {
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            DataLoader.SharedLoader(mContext).keepOldDataForErrorUse(mDataKey);
            refresh();
        });

        mIsViewLoaded = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the observers and the loader delegate along with the view; the adapter is dropped
        // too and rebuilt by the next showBlogData.
        NotificationCenter.singelton().removeObserver(this);
        DataLoader.SharedLoader(mContext).removeDelegate(this);
        mIsViewLoaded = false;
        mAdapter = null;
    }

    private boolean isSelfList() {
        return userKey.equals(AppGlobal.mMember().mRandomKey);
    }

    @Override
    public void willBeDisplayed() {
        // The host can call this before onCreateView, so the call repeats every 100 ms until the
        // view exists.
        if (!mIsViewLoaded) {
            new Handler().postDelayed(this::willBeDisplayed, 100);
            return;
        }
        super.willBeDisplayed();
        DataLoader.SharedLoader(mContext).addDelegate(this);
        DataObject data = DataLoader.SharedLoader(mContext).getDataWithKey(mDataKey);
        if (isSelfList()) {
            // BlogHelper flags the own listings to reload after a new post
            int type = getArguments().getInt("type", DataLoader.kType_BlogList_Action_ALL);
            String[] selfKeys = type == DataLoader.kType_BlogList_Action_Public ? new String[]{DataLoader.kType_BlogListing_MySelfPublic}
                    : type == DataLoader.kType_BlogList_Action_Private ? new String[]{DataLoader.kType_BlogListing_MySelfPrivate}
                    : new String[]{DataLoader.kType_BlogListing_MySelfPublic, DataLoader.kType_BlogListing_MySelfPrivate};
            // A reload flag on any of the own keys is consumed and moved onto this fragment's key,
            // so the own listing reloads once.
            for (String key : selfKeys) {
                DataObject selfData = DataLoader.SharedLoader(mContext).getDataWithKey(key);
                if (selfData.mReloadNow) {
                    selfData.mReloadNow = false;
                    data.mReloadNow = true;
                }
            }
            // checked ahead so "add a post" opens the editor on the first tap
            BlogHelper.getSharedHelper(mContext, this).checkBlogRight();
        }
        // reloadDataWithKey runs before mDataDict is read again, so mDataDict below is the entry
        // after the reload has started.
        if (data.mReloadNow) {
            data.mReloadNow = false;
            DataLoader.SharedLoader(mContext).reloadDataWithKey(mContext, mDataKey);
        }
        mDataDict = DataLoader.SharedLoader(mContext).getDataWithKey(mDataKey);
        mDataDict.mIsUsing = true;

        // A request in flight shows the spinner and waits for didDataLoadFininsh; loaded or
        // finished data is shown at once; otherwise the first page is requested.
        if (mDataDict.mIsRequesting) {
            swipeRefreshLayout.setRefreshing(true);
        } else if (mDataDict.mIsLoaded || mDataDict.mIsLastPage) {
            showBlogData();
        } else {
            DataLoader.SharedLoader(mContext).requestBlogMemberListingWithKey(mDataKey);
            // a key the loader does not page shows the empty list instead of waiting
            if (mDataDict.mIsRequesting) {
                swipeRefreshLayout.setRefreshing(true);
            } else {
                showBlogData();
            }
        }
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
        // Before the view exists willBeDisplayed never reached addDelegate, so there is nothing to
        // remove.
        if (mIsViewLoaded) {
            DataLoader.SharedLoader(mContext).removeDelegate(this);
        }
    }

    @Override
    public void refresh() {
        // Without a view this does nothing; otherwise the loader's data for the key is cleared
        // before the first page is requested again.
        if (!mIsViewLoaded) return;
        DataLoader.SharedLoader(mContext).clearDataWithKey(mDataKey);
        DataLoader.SharedLoader(mContext).requestBlogMemberListingWithKey(mDataKey);
    }

    @Override
    public void goToTop() {
        // recyclerView is null before onCreateView; scrollToPositionWithOffset(0, 0) puts the
        // first row flush with the top.
        if (recyclerView != null) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
    }

    private void showBlogData() {
        // Retried every 100 ms while the fragment is detached or has no view, because the steps
        // below touch the recycler and the spinner.
        if (!isAdded() || !mIsViewLoaded) {
            new Handler().postDelayed(this::showBlogData, 100);
            return;
        }
        mDataDict = DataLoader.SharedLoader(mContext).getDataWithKey(mDataKey);
        // The listener takes its page state from the loader: firstShowTime for the next request
        // and isLastPage, which stops any further load-more calls.
        mRecyclerViewScrollListener.firstShowTime = mDataDict.mFirstShowTime;
        mRecyclerViewScrollListener.isLastPage = mDataDict.mIsLastPage;
        // Clearing first also removes the null placeholder row that onLoadMore added.
        mDataset.clear();
        mDataset.addAll(mDataDict.mListingData);

        // The adapter and its delegate are created once per view; later calls only notify the
        // adapter.
        if (mAdapter == null) {
            mAdapter = new BlogListingAdapter(mContext, mDataset);
            mAdapter.setDelegateListener(new BlogListingAdapter.Delegate() {
                @Override
                public void onBlogPhotoPressed(Blog blog, int index) {
                    // A hidden entry opens the payment popup instead of the detail pager.
                    if (blog.mIsHide) {
                        showPaymentPopup();
                        return;
                    }
                    // The pager gets the list without the placeholder, and the position is looked
                    // up in that filtered list so it matches the pages.
                    ArrayList<Blog> blogs = new ArrayList<>();
                    for (Blog item : mDataset) {
                        if (item != null) blogs.add(item);
                    }
                    Intent intent = new Intent(mContext, BlogDetailViewActivity.class);
                    intent.putParcelableArrayListExtra("blogList", blogs);
                    intent.putExtra("position", blogs.indexOf(blog));
                    intent.putExtra("dataKey", mDataKey);
                    startActivity(intent);
                }

                @Override
                public void onMemberPhotoPressed(Blog blog) {
                    if (blog.isSelfBlog()) return;
                    MemberProfileActivity.setTempMemberData(blog);
                    Intent intent = new Intent(mContext, MemberProfileActivity.class);
                    intent.putExtra("userKey", blog.mUserPKey);
                    intent.putExtra("randomKey", blog.mRandomKey);
                    startActivity(intent);
                }

                @Override
                public void onRemovePressed(Blog blog) {
                    BlogHelper.getSharedHelper(mContext, BlogListingFragment.this).removeBlog(blog);
                }

                @Override
                public void onReportPressed(Blog blog) {
                    BlogHelper.getSharedHelper(mContext, BlogListingFragment.this).reportBlog(blog, mDataKey, getActivity());
                }

                @Override
                public void onLikePressed(Blog blog) {
                    // On one's own entry the like button opens the list of who liked it (type 1)
                    // instead of liking.
                    if (blog.isSelfBlog()) {
                        Intent intent = new Intent(mContext, LikeListActivity.class);
                        intent.putExtra("content", blog);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        return;
                    }
                    if (blog.mIsHide) {
                        showPaymentPopup();
                        return;
                    }
                    if (!blog.isLiked()) {
                        // shown at once; likedBlog takes it back if the request fails
                        blog.setLiked(true);
                        blog.mLikeNum += 1;
                        mAdapter.notifyDataSetChanged();
                        // Entries whose type is "blog", in any case, are liked through likeBlog;
                        // any other type is liked as a photo.
                        if (blog.mType.equalsIgnoreCase("blog")) {
                            BlogHelper.getSharedHelper(mContext, BlogListingFragment.this).likeBlog(blog);
                        } else {
                            BlogHelper.getSharedHelper(mContext, BlogListingFragment.this).likePhoto(blog);
                        }
                    }
                }

                @Override
                public void onLockPressed(Blog blog) {
                    showPaymentPopup();
                }

                @Override
                public void setEmptyViewContent(ImageView backgroundIcon, TextView content, Button action) {
                    if (isSelfList()) {
                        content.setText(R.string.blog_empty_self_listing);
                    } else {
                        content.setText(R.string.blog_empty_listing);
                    }
                    action.setVisibility(View.GONE);   // the own list's add button stands above the list
                }
            });
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

        mRecyclerViewScrollListener.setLoaded();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The intent carries isPopup and comeFrom 13 to PaymentPlanActivity and opens it with the
     * dialog animation.
     */
    private void showPaymentPopup() {
        if (showPayment) return;
        showPayment = true;
        Intent intent = new Intent(mContext, PaymentPlanActivity.class);
        intent.putExtra("isPopup", true);
        intent.putExtra("comeFrom", 13);
        startActivity(intent);
        AnimationHelper.intentDialogAnimation(mContext);
    }

    /**
     * Linear search by key that skips the null placeholder; it returns null when the entry is not
     * in this list.
     */
    private Blog findBlog(String blogPkey) {
        for (Blog blog : mDataset) {
            if (blog != null && blog.mPkey.equals(blogPkey)) return blog;
        }
        return null;
    }

    @Override
    public void likedBlog(boolean success, String blogPkey) {
        Blog blog = findBlog(blogPkey);
        // Undoes the optimistic like only when the request failed and the entry still shows as
        // liked, taking one off the count again.
        if (!success && blog != null && blog.isLiked()) {
            blog.setLiked(false);
            blog.mLikeNum -= 1;
            if (mAdapter != null) mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void removedBlog(boolean success, String blogPkey) {
        // The list is not changed here: posting BLOG_REMOVED makes this fragment and any other
        // observing listing drop the entry in onNotification.
        Blog blog = findBlog(blogPkey);
        if (success && blog != null) {
            NotificationCenter.singelton().postNotification(null, NotificationCenter.NotificationID.BLOG_REMOVED, blog);
        }
    }

    /**
     * Removes the same object from the shown list and from the loader's data, so a later
     * showBlogData does not bring it back.
     */
    private void removeBlog(Blog blog) {
        if (blog == null) return;
        mDataset.remove(blog);
        if (mDataDict != null) mDataDict.mListingData.remove(blog);
    }

    @Override
    public void onNotification(NotificationCenter.Notification notify) {
        // All cases end in the single adapter notify below.
        switch (notify.getId()) {
            case BLOG_LIKE_ADDED:
                // a like made on the detail screen
                Blog blog = findBlog((String) notify.getInfo());
                // The like is counted only if the entry is not already shown as liked, so it is
                // never counted twice.
                if (blog != null && !blog.isLiked()) {
                    blog.setLiked(true);
                    blog.mLikeNum += 1;
                }
                break;
            case BLOG_REMOVED:
                // The notice carries a Blog that may be another copy, such as one from the detail
                // pager's list, so it is matched by key.
                removeBlog(findBlog(((Blog) notify.getInfo()).mPkey));
                break;
            case BLOG_REPORTED:
                // BlogHelper already took it out of the listing it was reported from
                removeBlog(findBlog((String) notify.getInfo()));
                break;
            default:
                break;
        }
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    @Override
    public void didDataLoadFininsh(String key) {
        // Only this fragment's key is shown; keys are compared ignoring case.
        if (key.equalsIgnoreCase(mDataKey)) {
            showBlogData();
        }
    }

    /**
     * A failed load leaves the spinner, the list and the listener's loading state as they are.
     */
    @Override
    public void didDataLoadFail(String key) {
    }

    @Override
    public void didDataLoadFail(String key, String errorMsg) {
    }

    /**
     * A refresh notice for this key clears the listing and requests it again.
     */
    @Override
    public void didDataLoadRefresh(String key) {
        if (key.equalsIgnoreCase(mDataKey)) {
            refresh();
        }
    }
}
