/*
 * Lists the member's like notices from DataLoader's shared notice listing and keeps the screen in
 * step with it through the loader's delegate callbacks. onCreate clears the cached listing, so
 * onResume finds it not loaded and requests the first page. Scrolling and pull-to-refresh request
 * more or fresh data, and each finished load copies the whole listing into mDataset. Tapping a
 * notice opens the likes of its post or photo; tapping its picture opens the profile of the member
 * who liked.
 */
package com.cysaro.android.content.activity.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.base.RecyclerViewScrollListener;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.Blog;
import com.cysaro.android.content.module.DataObject;
import com.cysaro.android.content.module.Notice;
import com.cysaro.android.content.module.Photo;
import com.cysaro.android.request.DataLoader;

import java.util.ArrayList;

/**
 * The notices of likes on the member's posts and photos (left menu), from DataLoader's
 * BlogListing_Notice listing, loaded anew from page 1 when the screen opens and page after page
 * as the list scrolls (NoticeListingAdapter). A notice
 * opens the likes of its post or photo (LikeListActivity, which marks them read and clears the
 * listing, so it loads again when shown); its photo opens the member who liked.
 */
public class NotificationListViewActivity extends AppCompatActivity implements DataLoader.DataLoaderDelegate, NoticeListingAdapter.Delegate {

    /**
     * The one DataLoader key this screen reads, clears and listens for.
     */
    private static final String mDataKey = DataLoader.kType_BlogListing_Notice;

    /**
     * Shared with the adapter by reference, so it is refilled in place rather than replaced.
     */
    private final ArrayList<Notice> mDataset = new ArrayList<>();
    private NoticeListingAdapter mAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerViewScrollListener mRecyclerViewScrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.my_toolbar_title)).setText(R.string.main_menu_notice);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ViewGroup container = findViewById(R.id.container);
        LayoutInflater.from(this).inflate(R.layout.fragment_notification_list_view, container, true);
        RecyclerView recyclerView = findViewById(R.id.fragment_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NoticeListingAdapter(this, mDataset);
        mAdapter.setDelegateListener(this);
        recyclerView.setAdapter(mAdapter);
        mRecyclerViewScrollListener = new RecyclerViewScrollListener(this) {
            @Override
            public void onLoadMore(int page, String firstShowTime) {
                // Only the key is sent; the page number and first show time of the callback are
                // not passed on.
                DataLoader.SharedLoader(NotificationListViewActivity.this).requestNoticeMemberListingWithKey(mDataKey);
            }

            @Override
            public void onPreloadLoadMore(int firstStart, int firstEnd, int secondStart, int secondEnd) {
            }
        };
        recyclerView.addOnScrollListener(mRecyclerViewScrollListener);

        // Each opening lists the notices afresh from the first page, as the other record screens do.
        DataLoader.SharedLoader(this).clearDataWithKey(mDataKey);
        // Pull-to-refresh clears the cached listing first, so the request starts again at the
        // first page instead of appending.
        swipeRefreshLayout = findViewById(R.id.sl);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            DataLoader.SharedLoader(this).clearDataWithKey(mDataKey);
            DataLoader.SharedLoader(this).requestNoticeMemberListingWithKey(mDataKey);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The delegate is added before any request, so the finish callback of that request reaches
        // this screen.
        DataLoader loader = DataLoader.SharedLoader(this);
        loader.addDelegate(this);
        DataObject data = loader.getDataWithKey(mDataKey);
        // A listing already loaded and not being fetched is shown from the cache; otherwise a
        // request is made and showNotices runs when it finishes.
        if (data.mIsLoaded && !data.mIsRequesting) {
            showNotices();
        } else {
            loader.requestNoticeMemberListingWithKey(mDataKey);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removed on pause, so a hidden screen is not redrawn by loads started elsewhere.
        DataLoader.SharedLoader(this).removeDelegate(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showNotices() {
        DataObject data = DataLoader.SharedLoader(this).getDataWithKey(mDataKey);
        // Rebuilds from the whole cached listing each time, so appended pages and a refresh are
        // handled the same way; each row is cast to Notice.
        mDataset.clear();
        for (Object row : data.mListingData) {
            mDataset.add((Notice) row);
        }
        mAdapter.notifyDataSetChanged();
        // The last-page flag stops further load-more requests, and setLoaded lets the scroll
        // listener ask for the next page again.
        mRecyclerViewScrollListener.isLastPage = data.mIsLastPage;
        mRecyclerViewScrollListener.setLoaded();
        swipeRefreshLayout.setRefreshing(false);
    }

    //MARK: - DataLoader.DataLoaderDelegate
    @Override
    public void didDataLoadFininsh(String key) {
        // The loader is shared, so loads for other keys are ignored.
        if (key.equalsIgnoreCase(mDataKey)) {
            showNotices();
        }
    }

    @Override
    public void didDataLoadRefresh(String key) {
    }

    @Override
    public void didDataLoadFail(String key) {
        // The shorter failure callback takes the same path without a message.
        didDataLoadFail(key, null);
    }

    @Override
    public void didDataLoadFail(String key, String errorMsg) {
        if (key.equalsIgnoreCase(mDataKey)) {
            // On failure the list keeps what it had; the spinner stops and the scroll listener is
            // reset so a later scroll can try again.
            swipeRefreshLayout.setRefreshing(false);
            mRecyclerViewScrollListener.setLoaded();
        }
    }

    //MARK: - NoticeListingAdapter.Delegate
    @Override
    public void onNoticePressed(Notice notice) {
        Intent intent = new Intent(this, LikeListActivity.class);
        // A photo like opens LikeListActivity as type 2 with a Photo holding only the target key;
        // any other notice opens it as type 1 with a Blog.
        if ("photoLike".equals(notice.mType)) {
            Photo photo = new Photo();
            photo.mPkey = notice.mTargetPkey;
            intent.putExtra("type", 2).putExtra("content", photo);
        } else {
            Blog blog = new Blog();
            blog.mPkey = notice.mTargetPkey;
            // The post belongs to the signed-in member, so its owner and random keys come from
            // AppGlobal.
            blog.mUserPKey = AppGlobal.mMember().mPkey;
            blog.mRandomKey = AppGlobal.mMember().mRandomKey;
            intent.putExtra("type", 1).putExtra("content", blog);
        }
        startActivity(intent);
    }

    @Override
    public void setEmptyViewContent(ImageView pIvIcon, TextView pTvMessage) {
        pTvMessage.setText(R.string.notice_empty);
    }

    @Override
    public void onProfilePressed(Notice notice) {
        // The notice is handed over as temporary member data before the profile screen starts; the
        // extras carry its member and random keys.
        MemberProfileActivity.setTempMemberData(notice);
        Intent intent = new Intent(this, MemberProfileActivity.class);
        intent.putExtra("userKey", notice.mUserPKey);
        intent.putExtra("randomKey", notice.mRandomKey);
        startActivity(intent);
    }
}
