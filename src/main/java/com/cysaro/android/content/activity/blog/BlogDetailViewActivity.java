/*
 * Shows a pager of BlogDetailViewFragment pages over the entries from the intent. The toolbar
 * shows the owner's name and photo and the report option, kept in step with the selected page. A
 * page is removed when its entry is deleted or reported. mBlogs is the one list read by the
 * adapter, currentBlog and removePage, so removing from it and calling notifyDataSetChanged
 * rebuilds the pages. When the last entry goes, the activity finishes.
 */
package com.cysaro.android.content.activity.blog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.BlogHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.Blog;
import com.cysaro.android.databinding.ActivityBlogDetailViewBinding;

import et.android.library.helper.Notification.NotificationCenter;

import java.util.ArrayList;

/**
 * Pages through blog entries one BlogDetailViewFragment each. Extras: "blogList" (the entries),
 * "position" (the first one shown) and "dataKey" (the DataLoader listing they come from, for
 * reports). It is BlogHelper's delegate for removing an own entry from a page.
 */
public class BlogDetailViewActivity extends AppCompatActivity implements BlogHelper.Delegate {

    private ActivityBlogDetailViewBinding binding;
    private ArrayList<Blog> mBlogs;
    private String mDataKey;
    private FragmentStatePagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBlogDetailViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing list becomes empty, which gives a pager with no pages and leaves the toolbar
        // unfilled.
        mBlogs = getIntent().getParcelableArrayListExtra("blogList");
        if (mBlogs == null) mBlogs = new ArrayList<>();
        mDataKey = getIntent().getStringExtra("dataKey");

        binding.toolbar.setNavigationIcon(R.drawable.ic_action_back);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.tvReportBlog.setText(R.string.member_profile_option_report);
        // Reports the entry on screen through BlogHelper, passing the listing key. A chosen reason
        // comes back through onReportBlogChooseReasonCallback.
        binding.tvReportBlog.setOnClickListener(v -> {
            Blog blog = currentBlog();
            if (blog != null) BlogHelper.getSharedHelper(this, this).reportBlog(blog, mDataKey, this);
        });
        // Opens the owner's profile, first priming MemberProfileActivity with the entry's data; a
        // tap on one's own entry does nothing.
        binding.profilePicImage.setOnClickListener(v -> {
            Blog blog = currentBlog();
            if (blog == null || blog.isSelfBlog()) return;
            MemberProfileActivity.setTempMemberData(blog);
            Intent intent = new Intent(this, MemberProfileActivity.class);
            intent.putExtra("userKey", blog.mUserPKey);
            intent.putExtra("randomKey", blog.mRandomKey);
            startActivity(intent);
        });

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state. Each page gets its Blog as the "content" argument.
        mPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                BlogDetailViewFragment fragment = new BlogDetailViewFragment();
                Bundle args = new Bundle();
                args.putParcelable("content", mBlogs.get(position));
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return mBlogs.size();
            }

            // POSITION_NONE for every page makes notifyDataSetChanged destroy and recreate all
            // pages. After a removal, the shifted entries then land on the right page indexes.
            @Override
            public int getItemPosition(@NonNull Object object) {
                // pages are rebuilt after an entry is removed
                return PagerAdapter.POSITION_NONE;
            }
        };
        binding.viewPager.setAdapter(mPagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showBlogOwner();
            }
        });
        // For a start position of 0 no page change is dispatched, so the toolbar is filled by the
        // direct call that follows.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        showBlogOwner();
    }

    /**
     * Returns null when the pager's index is past the end of the list, as happens when the list is
     * empty.
     */
    private Blog currentBlog() {
        int position = binding.viewPager.getCurrentItem();
        return position < mBlogs.size() ? mBlogs.get(position) : null;
    }

    private void showBlogOwner() {
        Blog blog = currentBlog();
        if (blog == null) return;
        binding.myToolbarTitle.setText(blog.mName);
        // The owner's photo is loaded as a circle, with an empty circle shown until it arrives.
        Glide.with(this).load(AppGlobal.getPhotoUrl(blog.mPhoto))
                .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                .circleCrop().into(binding.profilePicImage);
        // only someone else's visible entry can be reported
        binding.llOption.setVisibility(blog.isSelfBlog() || blog.mIsHide ? View.GONE : View.VISIBLE);
    }

    /**
     * Removes the first entry with this key; an unknown key removes nothing but still rebuilds the
     * pager. For example, with four entries and the third removed, mBlogs holds three and the
     * rebuilt pages follow the new order. When the list becomes empty, the activity closes instead
     * of showing no page.
     */
    private void removePage(String blogPkey) {
        for (int i = 0; i < mBlogs.size(); i++) {
            if (mBlogs.get(i).mPkey.equals(blogPkey)) {
                mBlogs.remove(i);
                break;
            }
        }
        if (mBlogs.isEmpty()) {
            finish();
            return;
        }
        // Runs after the removal so that getCount and the pages match the shorter list;
        // showBlogOwner then reads the page now selected.
        mPagerAdapter.notifyDataSetChanged();
        showBlogOwner();
    }

    /**
     * BLOG_REMOVED is posted with the full Blog before removePage drops it, because the lookup
     * needs the entry still in mBlogs. Observers such as BlogListingFragment use it to drop the
     * entry from their own data.
     */
    @Override
    public void removedBlog(boolean success, String blogPkey) {
        if (success) {
            for (Blog blog : mBlogs) {
                if (blog.mPkey.equals(blogPkey)) {
                    NotificationCenter.singelton().postNotification(null, NotificationCenter.NotificationID.BLOG_REMOVED, blog);
                    break;
                }
            }
            Toast.makeText(this, getResources().getString(R.string.blog_remove_success), Toast.LENGTH_SHORT).show();
            removePage(blogPkey);
        } else {
            Toast.makeText(this, getResources().getString(R.string.blog_remove_fail), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Once a report reason is chosen, the reported entry also leaves this pager.
     */
    @Override
    public void onReportBlogChooseReasonCallback(Blog blog) {
        removePage(blog.mPkey);
    }
}
