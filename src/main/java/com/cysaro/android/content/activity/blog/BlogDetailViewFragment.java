/*
 * Shows a single Blog taken from the fragment arguments under "content" and lets the user like it,
 * open its image, remove their own post or reach the payment plan when the post is hidden.
 * onCreateView must look up views before wiring listeners, and read the blog before initView
 * renders it, because every handler and initView dereferences both. Likes are optimistic: the flag
 * and count change and initView redraws before BlogHelper is asked to like the blog or photo. The
 * likedBlog delegate callback undoes that change if the request fails.
 */
package com.cysaro.android.content.activity.blog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ablanco.zoomy.Zoomy;
import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.notification.LikeListActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.BlogHelper;
import com.cysaro.android.content.module.Blog;
import com.cysaro.android.content.module.Photo;
import com.cysaro.android.framework.imageBrowser.ImageBrowserActivity;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class BlogDetailViewFragment extends Fragment implements BlogHelper.Delegate {

    private Context mContext;
    /**
     * Filled only by initVar from the arguments; it must be non-null before setListener's handlers
     * or initView run.
     */
    public Blog blog;
    private View view;
    private ConstraintLayout viewContent;
    private RelativeLayout viewBlogImage;
    private ImageView ivClose, ivBlogPhoto, ivLike;
    private View viewLike;
    private TextView tvLikeCount, tvBlogDesc;
    private ImageView ivLock;

    public BlogDetailViewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflter, ViewGroup parent, Bundle savedInstanceState) {
        // Holds the host activity; initView casts it to Activity for Zoomy, and the close handler
        // checks whether it is a BlogDetailViewActivity.
        mContext = getActivity();
        view = inflter.inflate(R.layout.fragment_blog_detail_view, parent, false);
        findViewById();
        initVar();
        setListener();
        initView();
        return view;
    }

    private void initVar(){
        if (getArguments() != null) {
            blog = getArguments().getParcelable("content");
        }
    }

    private void findViewById(){
        viewContent = view.findViewById(R.id.viewContent);
        viewBlogImage = view.findViewById(R.id.viewBlogImage);
        ivClose = view.findViewById(R.id.ivClose);
        ivBlogPhoto = (ImageView) view.findViewById(R.id.ivBlogPhoto);
        viewLike = view.findViewById(R.id.viewLike);
        ivLike = (ImageView) view.findViewById(R.id.ivLike);
        tvLikeCount = view.findViewById(R.id.tvLikeCount);
        tvBlogDesc = (TextView) view.findViewById(R.id.tvBlogDesc);
        ivLock = view.findViewById(R.id.ivLock);
    }

    private void setListener(){
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host activity is passed to BlogHelper as the callback target only when it is
                // a BlogDetailViewActivity; otherwise null is passed.
                BlogHelper.getSharedHelper(mContext,mContext instanceof BlogDetailViewActivity?(BlogDetailViewActivity)mContext:null).removeBlog(blog);
            }
        });

        viewLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the user's own post a tap on the like area opens the list of likers (type 1)
                // instead of liking.
                if (blog.isSelfBlog()) {
                    Intent intent = new Intent(mContext, LikeListActivity.class);
                    intent.putExtra("content", blog);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    return;
                }

                // A hidden post cannot be liked; the tap opens the payment plan as a popup
                // instead.
                if(blog.mIsHide) {
                    Intent intent = new Intent(mContext, PaymentPlanActivity.class);
                    intent.putExtra("isPopup", true);
                    intent.putExtra("comeFrom", 13);
                    startActivity(intent);
                    AnimationHelper.intentDialogAnimation(mContext);
                    return;
                }

                // Like photo/blog action
                if(!blog.isLiked()) {
                    // Liking is one-way here: an already liked blog ignores taps. The count goes
                    // up and the view is redrawn before the request, so the UI updates at once and
                    // likedBlog rolls it back on failure.
                    blog.setLiked(true);
                    blog.mLikeNum += 1;

                    initView();

                    // A type of "blog" (any case) goes through likeBlog; every other type goes
                    // through likePhoto. This fragment is the callback target either way.
                    if(blog.mType.equalsIgnoreCase("blog")) {
                        BlogHelper.getSharedHelper(mContext, BlogDetailViewFragment.this).likeBlog(blog);
                    } else {
                        BlogHelper.getSharedHelper(mContext, BlogDetailViewFragment.this).likePhoto(blog);
                    }
                }
            }
        });

        ivBlogPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!blog.mIsHide) {
                    ArrayList<Photo> photoNewArrayList = new ArrayList<Photo>();
                    // The viewer gets one photo whose URL has every "_s2" replaced by "_s1", e.g.
                    // "a_s2.jpg" becomes "a_s1.jpg".
                    photoNewArrayList.add(new Photo(blog.mImage1.replace("_s2", "_s1")));

                    //Redirect to photo viewer
                    Intent intent = new Intent(mContext, ImageBrowserActivity.class);
                    intent.putParcelableArrayListExtra("photoUrlArrayList", photoNewArrayList);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, PaymentPlanActivity.class);
                    intent.putExtra("isPopup", true);
                    intent.putExtra("comeFrom", 13);
                    startActivity(intent);
                    AnimationHelper.intentDialogAnimation(mContext);
                }
            }
        });
    }

    /**
     * Runs on first show and again after every like change, so each branch sets its state fully
     * rather than relying on an earlier call. For a "blog" type, width 4 and height 3 give the
     * ratio "4:3" for the image container. Other types use match-parent width and wrap-content
     * height.
     */
    private void initView(){
        if(blog.mType.equalsIgnoreCase("blog")) {
            String ar = blog.getmWidth() + ":" + blog.getmHeight();
            ConstraintSet set = new ConstraintSet();
            set.clone(viewContent);
            set.setDimensionRatio(viewBlogImage.getId(), ar);
            set.applyTo(viewContent);
        } else {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            viewBlogImage.setLayoutParams(params);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ivBlogPhoto.setLayoutParams(imageParams);
        }

        tvLikeCount.setText(String.format(mContext.getResources().getString(R.string.blog_x_like), blog.mLikeNum));
        // Own posts show the close button and swap the like drawable; other posts express the
        // liked state only through the selected state of ivLike.
        if(blog.isSelfBlog()) {//show ivClose, like icon reflects liked state
            ivClose.setVisibility(View.VISIBLE);
            ivLike.setImageDrawable(ContextCompat.getDrawable(mContext, blog.isLiked()?R.drawable.ic_liked:R.drawable.ic_like_border_white));
        } else {
            ivLike.setSelected(blog.isLiked());
        }
        if(blog.mIsHide){//grey mask if hiding
            ivLock.setVisibility(View.VISIBLE);
            // A blur of radius 60 with sampling 3, plus a dark colour filter, keeps a hidden image
            // unreadable while ivLock is shown.
            Glide.with(mContext)
                    .load(AppGlobal.getPhotoUrl(blog.mImage1))
                    .placeholder(R.drawable.image_placeholder_gray)
                    .transform(new BlurTransformation(60, 3))
                    .into(ivBlogPhoto);
            ivBlogPhoto.setColorFilter(mContext.getResources().getColor(R.color.photo_semi_dark_mask));
        } else {
            ivLock.setVisibility(View.GONE);
            Glide.with(mContext).load(AppGlobal.getPhotoUrl(blog.mImage1)).into(ivBlogPhoto);
            // The filter is cleared so that a redraw never keeps the hidden-state mask.
            ivBlogPhoto.setColorFilter(null);
            // Pinch-zoom is registered only for visible images; the cast requires the host to be
            // an Activity.
            new Zoomy.Builder((Activity) mContext).target(ivBlogPhoto).register();
        }
        tvBlogDesc.setText(blog.mBlogContent);
    }

    @Override
    public void likedBlog(boolean success, String blogId) {
        if(!success){
            if(blog.isLiked()) {
                blog.setLiked(false);
                blog.mLikeNum -= 1;
                initView();
            }
        }
    }

    /**
     * Applies the same optimistic like without sending a request, and only when the blog is of
     * type "photo" and not yet liked.
     */
    public void likePhoto() {
        if(blog.mType.equalsIgnoreCase("photo")) {
            if(!blog.isLiked()) {
                blog.setLiked(true);
                blog.mLikeNum += 1;
                initView();
            }
        }
    }

    /**
     * Counterpart of likePhoto for blogs of type "blog"; it also sends no request.
     */
    public void likeBlog() {
        if(blog.mType.equalsIgnoreCase("blog")) {
            if(!blog.isLiked()) {
                blog.setLiked(true);
                blog.mLikeNum += 1;
                initView();
            }
        }
    }
}
