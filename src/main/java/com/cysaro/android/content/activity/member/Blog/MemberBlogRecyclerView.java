/*
 * A RecyclerView that lays blog cells out in a two-column vertical staggered grid with even
 * spacing around each cell, and wraps a BlogGridAdapter. Callers set blogDatas and
 * onItemClickListener and then call reloadData, which hands the list and listener to the adapter,
 * optionally with an upload placeholder appended.
 */
package com.cysaro.android.content.activity.member.Blog;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cysaro.android.R;
import com.cysaro.android.content.module.Blog;

import java.util.ArrayList;

public class MemberBlogRecyclerView extends RecyclerView {

    /**
     * Must be set before reloadData: that method passes this list to the adapter as is, or copies
     * it with addAll when uploading.
     */
    public ArrayList<Blog> blogDatas;
    public boolean isRegistration = false;
    public int placeholderImage;

    public BlogGridAdapter blogGridAdapter;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;
    public OnItemClickListener onItemClickListener;

    public MemberBlogRecyclerView(Context context) {
        super(context);
        init();
    }

    public MemberBlogRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MemberBlogRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(final int widthSpec, final int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    private void init() {
        // A tenth of the 10dp dimension times 4, i.e. 4dp in pixels; at 3x density, 30px becomes
        // 12px.
        float dp_4 = getContext().getResources().getDimension(R.dimen.Value_10dp) / 10 * 4;

        setHasFixedSize(true);
        setNestedScrollingEnabled(false);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Every cell gets 4dp on each side, so neighboring cells end up 8dp apart.
                outRect.left = (int) dp_4;
                outRect.right = (int) dp_4;
                outRect.top = (int) dp_4;
                outRect.bottom = (int) dp_4;
            }
        });

        // The cast applies only to dp_4 before multiplying: 12.0px gives 12 * 3 = 36px. The top
        // padding is left at zero.
        int paddingParent = (int) dp_4 * 3;
        setPadding(paddingParent, 0, paddingParent, paddingParent);

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        setLayoutManager(staggeredGridLayoutManager);
    }

    public void reloadData(boolean forUploading) {
        // The adapter is created once and reused on later reloads.
        if (blogGridAdapter == null) {
            blogGridAdapter = new BlogGridAdapter();
        }

        // Passed again on every reload so a listener set after the first reload still reaches the
        // adapter.
        blogGridAdapter.setOnItemClickListener(onItemClickListener);

        if (forUploading) {
            // Works on a copy so the placeholder never enters the caller's blogDatas list.
            ArrayList<Blog> blogDataCopy = new ArrayList<>();
            blogDataCopy.addAll(blogDatas);

            final Blog temp = new Blog();
            temp.mPhoto = "showLoadingImage";
            temp.mApprovalStatus = "1";
            // A 1 by 1 size makes setImageHeight give the placeholder a square "1:1" cell.
            temp.mWidth = 1;
            temp.mHeight = 1;
            temp.mPhoto = temp.mPhoto.replace("_s1", "_s2");

            // append placeholder item shown while loading
            blogDataCopy.add(temp);
            blogGridAdapter.blogDatas = blogDataCopy;
        } else {
            blogGridAdapter.blogDatas = blogDatas;
        }

        blogGridAdapter.placeholderImage = placeholderImage;
        // Refreshes any grid already bound to the adapter before it is attached again below.
        blogGridAdapter.notifyDataSetChanged();

        setAdapter(blogGridAdapter);
    }

    public interface OnItemClickListener {
        void onItemBlogPhotoClicked(View v, Blog blog);

        void onItemBlogLockClicked(View v, Blog blog);

        void onItemBlogLikeClicked(View v, Blog blog);
    }
}
