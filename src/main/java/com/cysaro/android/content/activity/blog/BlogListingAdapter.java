/*
 * Feeds a RecyclerView from a list of Blog entries using three row kinds: a blog row for each
 * non-null entry, a load-more spinner for each null entry, and a single empty-state row when the
 * list is empty. Binding a blog row draws its image, text and like state, and forwards taps to the
 * Delegate registered with setDelegateListener. The host fills the empty row through that same
 * Delegate. Whether a row's option menu is open is stored on the Blog itself, toggled by the
 * options icon and closed again when the row leaves the window. removeItem keeps RecyclerView
 * notifications consistent with the list, including the switch to the empty row.
 */
package com.cysaro.android.content.activity.blog;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.Blog;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

class BlogListingAdapter extends RecyclerView.Adapter<BlogListingAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this with the caller's list reference. A null entry stands for the
     * load-more row.
     */
    public ArrayList<Blog> mDataset = new ArrayList<>();
    private final int VIEW_LOAD = 0;
    private final int VIEW_ITEM = 1;
    private final int VIEW_EMPTY = 2;

    private BlogListingAdapter.Delegate mDelegate;

    /**
     * Callbacks for the host; when no delegate is set, taps are ignored and the empty row is left
     * unfilled.
     */
    public interface Delegate {
        void onBlogPhotoPressed(Blog blog, int index);
        void onMemberPhotoPressed(Blog blog);
        void onRemovePressed(Blog blog);
        void onReportPressed(Blog blog);
        void onLikePressed(Blog blog);
        void onLockPressed(Blog blog);
        void setEmptyViewContent(ImageView backgroundIcon, TextView content, Button action);
    }

    /**
     * Base holder for all three row kinds, so onCreateViewHolder can return a single type; the
     * subclasses add their own views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout mViewContent;
        private RelativeLayout mViewBlogImage;
        private ImageView mIvBlogPhoto, mIvLock, mIvClose, mIvOptions;
        private TextView mTvReportBlog;
        private LinearLayout mLlOption;
        private ImageView mIvProfile;
        private View mViewLike;
        private ImageView mIvLike;
        private TextView mTvLikeCount;
        private TextView mTvBlogDesc;
        private View mBtnLock;

        public ViewHolder(View v) {
            super(v);
            mViewContent = v.findViewById(R.id.viewContent);
            mViewBlogImage = v.findViewById(R.id.viewBlogImage);
            mIvBlogPhoto = v.findViewById(R.id.ivBlogPhoto);
            mIvLock = (ImageView)v.findViewById(R.id.ivLock);
            mIvClose = (ImageView)v.findViewById(R.id.ivClose);
            mIvOptions = (ImageView)v.findViewById(R.id.ivOptions);
            mTvReportBlog = v.findViewById(R.id.tvReportBlog);
            mLlOption = v.findViewById(R.id.llOption);
            mIvProfile = v.findViewById(R.id.ivProfile);
            mViewLike = v.findViewById(R.id.viewLike);
            mIvLike = v.findViewById(R.id.ivLike);
            mTvLikeCount = v.findViewById(R.id.tvLikeCount);
            mTvBlogDesc = v.findViewById(R.id.tvBlogDesc);
            mBtnLock = v.findViewById(R.id.btnLock);
        }

        /**
         * The lock button and the lock icon are always shown or hidden together.
         */
        public void showLock(boolean show){
            if(show) {
                mBtnLock.setVisibility(View.VISIBLE);
                mIvLock.setVisibility(View.VISIBLE);
            } else {
                mBtnLock.setVisibility(View.GONE);
                mIvLock.setVisibility(View.GONE);
            }
        }

        /**
         * Despite the name, this sets an aspect ratio for the image container, e.g. (1, 1) becomes
         * "1:1", a square.
         */
        public void setImageHeight(int width, int height){
            String ar = width + ":" + height;
            ConstraintSet set = new ConstraintSet();
            set.clone(mViewContent);
            set.setDimensionRatio(mViewBlogImage.getId(), ar);
            set.applyTo(mViewContent);
        }

        /**
         * The state is written onto the Blog so that a rebind or the detach handler can read it.
         * The menu only fades its alpha over 333 ms, and the report handler checks that alpha.
         */
        public void showOptions(boolean show, Blog blog) {
            blog.isOptionMenuShown = show;
            if(show) {
                mLlOption.animate().alpha(1).setDuration(333).start();
            } else {
                mLlOption.animate().alpha(0).setDuration(333).start();
            }
        }
    }

    public static class ProgressViewHolder extends BlogListingAdapter.ViewHolder {
        public ProgressBar progressBar;
        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.pbLoadMore);
        }
    }

    public static class EmptyViewHolder extends BlogListingAdapter.ViewHolder {
        public TextView mTvContent;
        public Button mBtnAction;
        public ImageView mIvBackgroundIcon;
        private final Context context = itemView.getContext();

        public EmptyViewHolder(View v) {
            super(v);
            mTvContent = v.findViewById(R.id.tvEmpty);
            mBtnAction = v.findViewById(R.id.btnAction);
            mIvBackgroundIcon = v.findViewById(R.id.ivBackgoundIcon);
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public BlogListingAdapter(Context context, ArrayList<Blog> dataset) {
        mContext = context;
        mDataset = dataset;
    }

    public void setDelegateListener(BlogListingAdapter.Delegate delegateListener){
        mDelegate = delegateListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public BlogListingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // VIEW_ITEM inflates a blog row and VIEW_LOAD a spinner row; anything else, which here is
        // VIEW_EMPTY, inflates the empty row.
        if(viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog_content, parent, false);
            return new BlogListingAdapter.ViewHolder(v);
        } else if(viewType == VIEW_LOAD){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_progressbar_on_load_more, parent, false);
            return new ProgressViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_blog, parent, false);
            return new EmptyViewHolder(v);
        }
    }

    @Override
    public int getItemViewType(int filter) {
        // With an empty list getItemCount reports 1, so position 0 must map to the empty row
        // without indexing the list.
        if(mDataset.size() == 0){
            return VIEW_EMPTY;
        }
        Blog item = mDataset.get(filter);
        if (item == null) {
            return VIEW_LOAD;
        } else {
            return VIEW_ITEM;
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final BlogListingAdapter.ViewHolder holder, final int position) {
        // Spinner rows have no Blog to read, so binding stops here.
        if(holder instanceof BlogListingAdapter.ProgressViewHolder){
            ((BlogListingAdapter.ProgressViewHolder)holder).progressBar.setIndeterminate(true);
            return;
        }

        // The empty row has no Blog either; its icon, text and button are handed to the delegate
        // to fill.
        if(holder instanceof BlogListingAdapter.EmptyViewHolder){
            if (mDelegate != null){
                BlogListingAdapter.EmptyViewHolder vh = (BlogListingAdapter.EmptyViewHolder) holder;
                mDelegate.setEmptyViewContent(vh.mIvBackgroundIcon, vh.mTvContent, vh.mBtnAction);
            }
            return;
        }

        // Most click handlers re-read mDataset at the bind-time position when clicked, while the
        // option handlers use this captured blog. After removeItem, notifyItemRangeChanged rebinds
        // the later rows so their positions are current.
        final Blog blog = this.mDataset.get(position);

        holder.mIvBlogPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BlogListingAdapter.this.mDelegate != null) {
                    BlogListingAdapter.this.mDelegate.onBlogPhotoPressed(mDataset.get(position), position);
                }
            }
        });

        holder.mIvProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BlogListingAdapter.this.mDelegate != null) {
                    BlogListingAdapter.this.mDelegate.onMemberPhotoPressed(mDataset.get(position));
                }
            }
        });
        holder.mViewLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BlogListingAdapter.this.mDelegate != null) {
                    BlogListingAdapter.this.mDelegate.onLikePressed(mDataset.get(position));
                }
            }
        });
        holder.mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BlogListingAdapter.this.mDelegate != null) {
                    BlogListingAdapter.this.mDelegate.onRemovePressed(mDataset.get(position));
                }
            }
        });
        holder.mBtnLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BlogListingAdapter.this.mDelegate != null) {
                    BlogListingAdapter.this.mDelegate.onLockPressed(mDataset.get(position));
                }
            }
        });
        holder.mIvOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles from the flag stored on the blog, so a rebound row keeps the right open
                // or closed state.
                holder.showOptions(!blog.isOptionMenuShown, blog);
            }
        });
        holder.mTvReportBlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Report taps are ignored unless the menu has fully faded in, so an invisible or
                // still fading menu cannot trigger a report.
                if(holder.mLlOption.getAlpha() < 1){
                    return;
                }
                if (BlogListingAdapter.this.mDelegate != null) {
                    holder.showOptions(false, blog);
                    BlogListingAdapter.this.mDelegate.onReportPressed(mDataset.get(position));
                }
            }
        });

        // Builds the prefix that stays readable, e.g. name "Amy" with age 25 gives "Amy, 25" plus
        // the age suffix, and a ": " is added only when there is content to follow.
        String ageTitle = blog.mAge + mContext.getResources().getString(R.string.general_age);
        if(!TextUtils.isEmpty(blog.mName)) {
            ageTitle = blog.mName + ", " + ageTitle;
        }
        if(!TextUtils.isEmpty(blog.mBlogContent)) {
            ageTitle = ageTitle + ": ";
        }

        // Only "blog" types use their own width and height; all other types are shown square.
        if(blog.mType.equalsIgnoreCase("blog")) {
            holder.setImageHeight(blog.getmWidth(), blog.getmHeight());
        } else {
            holder.setImageHeight(1, 1);
        }

        if(blog.mIsHide) {
            //grey mask if hiding
            holder.showLock(true);
            Glide.with(mContext)
                    .load(AppGlobal.getPhotoUrl(blog.mImage1))
                    .placeholder(R.drawable.image_placeholder_gray)
                    .transform(new BlurTransformation(60, 3))
                    .into(holder.mIvBlogPhoto);
            holder.mIvBlogPhoto.setColorFilter(mContext.getResources().getColor(R.color.photo_semi_dark_mask));

            // For hidden posts only the text after the name and age prefix is blurred: the span
            // runs from ageTitle.length() to the end. The software layer is needed because
            // BlurMaskFilter is not drawn under hardware acceleration.
            SpannableString ss = new SpannableString(ageTitle + blog.mBlogContent);
            holder.mTvBlogDesc.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            BlurMaskFilter filter = new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL);
            ss.setSpan(new MaskFilterSpan(filter), ageTitle.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTvBlogDesc.setText(ss);
        } else {
            holder.showLock(false);
            // A recycled row may still carry a blur; clearing the paint filter and setting a plain
            // string removes it.
            holder.mTvBlogDesc.getPaint().setMaskFilter(null);
            holder.mTvBlogDesc.setText(ageTitle + blog.mBlogContent);
            Glide.with(mContext)
                    .load(AppGlobal.getPhotoUrl(blog.mImage1))
                    .placeholder(R.drawable.image_placeholder_gray)
                    .into(holder.mIvBlogPhoto);
            holder.mIvBlogPhoto.setColorFilter(null);
        }

        // The poster's profile photo is always loaded circle-cropped, whatever the lock state.
        Glide.with(mContext).load(AppGlobal.getPhotoUrl(blog.mPhoto))
                .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                .circleCrop().into(holder.mIvProfile);
        holder.mTvLikeCount.setText(""+blog.mLikeNum);
        // Own posts hide the options menu and show the remove button. Other posts hide the remove
        // button and show options only when not hidden, and also mirror the liked state in
        // ivLike's selected state.
        if(blog.isSelfBlog()) {//hide options, show close button
            holder.mIvOptions.setVisibility(View.GONE);
            holder.mIvClose.setVisibility(View.VISIBLE);
            holder.mIvLike.setImageDrawable(ContextCompat.getDrawable(mContext, blog.isLiked()?R.drawable.ic_liked:R.drawable.ic_like));
        } else {//hide ivClose, show options unless hidden
            if(!blog.mIsHide){
                holder.mIvOptions.setVisibility(View.VISIBLE);
            } else {
                holder.mIvOptions.setVisibility(View.GONE);
            }
            holder.mIvClose.setVisibility(View.GONE);
            holder.mIvLike.setImageDrawable(ContextCompat.getDrawable(mContext, blog.isLiked()?R.drawable.ic_liked:R.drawable.ic_like));
            holder.mIvLike.setSelected(blog.isLiked());
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        final int adapterPosition = holder.getAdapterPosition();
        if (!(mDataset == null ||
                (adapterPosition < 0 || adapterPosition >= mDataset.size()) ||
                mDataset.get(adapterPosition) == null
        )) {
            holder.showOptions(false, mDataset.get(adapterPosition));
        }
    }

    @Override
    public int getItemCount() {
        if(mDataset.size() == 0){
            return 1;
        }
        return mDataset.size();
    }

    /**
     * Removing from a list of 5 at position 2 issues notifyItemRemoved(2) and then
     * notifyItemRangeChanged(2, 4), which rebinds the later rows with their new positions. If the
     * list becomes empty, the item count stays 1 while the row kind changes, so a full refresh is
     * used. An out-of-range position also only refreshes everything.
     */
    public void removeItem(int position){
        if(position >= 0 && position <mDataset.size()) {
            mDataset.remove(position);
            if(mDataset.isEmpty()) {
                notifyDataSetChanged();
                return;
            }
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mDataset.size());
        } else {
            notifyDataSetChanged();
        }
    }
}
