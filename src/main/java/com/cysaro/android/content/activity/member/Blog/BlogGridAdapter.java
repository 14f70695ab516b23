/*
 * Feeds a two-column staggered grid with a header row, one cell per blog and a footer row; when
 * the list is empty, a single message cell sits between header and footer instead of blog cells.
 * getItemCount and getItemViewType share one position scheme: position 0 is the header, the last
 * position is the footer, and each position between maps to blogDatas at position - 1.
 * onBindViewHolder fills the cells, blurs locked blogs and shows a loading drawable for a marker
 * entry, and sends photo, like and lock taps to the listener given to setOnItemClickListener.
 * blogDatas must be non-null before the grid asks for counts, since getItemCount reads its size
 * unchecked.
 */
package com.cysaro.android.content.activity.member.Blog;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.MaskFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.Blog;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

class BlogGridAdapter extends RecyclerView.Adapter<BlogGridAdapter.ViewHolder> {

    /**
     * Assigned from outside by MemberBlogRecyclerView.reloadData; because it is read directly, any
     * replacement needs notifyDataSetChanged to reach the grid.
     */
    public ArrayList<Blog> blogDatas;

    public int placeholderImage;
    /**
     * May stay null; every click handler checks it before calling.
     */
    private MemberBlogRecyclerView.OnItemClickListener onItemClickListener;

    /**
     * Captured from the parent in onCreateViewHolder and then used by onBindViewHolder, which
     * relies on a holder having been created before it is bound.
     */
    private Context context;

    /**
     * Values returned by getItemViewType and matched again in onCreateViewHolder to choose the
     * layout.
     */
    private static final int ITEM_HEADER = 0;
    private static final int ITEM_CONTENT = 1;
    private static final int ITEM_FOOTER = 2;
    private static final int ITEM_EMPTY = 3;

    public void setOnItemClickListener(MemberBlogRecyclerView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BlogGridAdapter() {
    }

    @Override
    public BlogGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();

        if (viewType == ITEM_HEADER) {
            View headerView = LayoutInflater.from(context).inflate(R.layout.grid_item_title, parent, false);
            return new HeaderViewHolder(headerView);
        } else if (viewType == ITEM_FOOTER) {
            View footerView = LayoutInflater.from(context).inflate(R.layout.grid_item_footer, parent, false);
            return new FooterViewHolder(footerView);
        } else if (viewType == ITEM_EMPTY) {
            // The empty-state cell has its own layout with the message text view.
            View footerView = LayoutInflater.from(context).inflate(R.layout.grid_item_blog_empty, parent, false);
            return new EmptyViewHolder(footerView);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.grid_item_blog, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer are checked before emptiness so they keep their slots: with no blogs
        // the count is 3, giving header at 0, empty cell at 1 and footer at 2.
        if (position == 0) {
            return ITEM_HEADER;
        } else if (position == getItemCount() - 1) {
            return ITEM_FOOTER;
        } else if (blogDatas.size() == 0) {
            return ITEM_EMPTY;
        }

        return ITEM_CONTENT;
    }

    @Override
    public void onBindViewHolder(final BlogGridAdapter.ViewHolder holder, final int position) {
        // Shifts past the header: position 1 is blogDatas index 0. Only content cells use it.
        final int newRow = position - 1;

        // A fresh params object built from the current one, so the full-span flag can be set per
        // cell; it is applied to the item view at the end of this method.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(holder.itemView.getLayoutParams());

        // Default span by position; the type branches below set it again for their own cases.
        if (position == 0) {
            layoutParams.setFullSpan(true);
        } else {
            layoutParams.setFullSpan(false);
        }

        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).setText(context.getResources().getString(R.string.tab_blog), false);

            layoutParams.setFullSpan(true);
        } else if (holder instanceof FooterViewHolder) {

        } else if (holder instanceof EmptyViewHolder) {
            // The empty message spans both columns like the header.
            layoutParams.setFullSpan(true);

            String content;
            // The pronoun resource inserted into the empty message depends on isMale() of the
            // member returned by AppGlobal.mMember().
            if (AppGlobal.mMember().isMale()) {
                content = context.getResources().getString(R.string.member_profile_blog_empty, context.getResources().getString(R.string.general_she));
            } else {
                content = context.getResources().getString(R.string.member_profile_blog_empty, context.getResources().getString(R.string.general_he));
            }

            ((EmptyViewHolder) holder).tvEmptyDesc.setText(content);
        } else {
            layoutParams.setFullSpan(false);

            final Blog blog = blogDatas.get(newRow);

            // Reserves the cell's shape before the image arrives; for example mWidth 3 and mHeight
            // 4 give the ratio "3:4".
            holder.setImageHeight(blog.getmWidth(), blog.getmHeight());


            // The marker value set by reloadData(true) for the upload placeholder; that entry only
            // shows the loading drawable and leaves the photo, text and like fields as they were.
            if (blog.mPhoto.equals("showLoadingImage")) {
                holder.ivLoading.setVisibility(View.VISIBLE);

                RequestBuilder requestBuilder = Glide.with(context)
                        .load(R.drawable.loading_image)
                        .centerCrop();

                requestBuilder.into(holder.ivLoading);
            } else {
                holder.ivLoading.setVisibility(View.GONE);

                if (blog.mIsHide) {
                    holder.btnLock.setVisibility(View.VISIBLE);
                    holder.ivLock.setVisibility(View.VISIBLE);

                    // Locked blogs load the photo through the glide-transformations
                    // BlurTransformation (radius 60, sampling 3) so it stays unreadable.
                    RequestBuilder requestBuilder = Glide.with(context)
                            .load(AppGlobal.getPhotoUrl(blog.mImage1))
                            .placeholder(R.drawable.empty_photo_placeholder_square)
                            .transform(new BlurTransformation(60, 3));

                    requestBuilder.into(holder.ivBlog);
                    // Darkens the blurred photo; the unlocked branch clears the filter with null
                    // because holders are reused.
                    holder.ivBlog.setColorFilter(context.getResources().getColor(R.color.photo_semi_dark_mask));

                    // BlurMaskFilter is not drawn under hardware acceleration, so the text view
                    // switches to a software layer for the blurred text to show.
                    holder.tvDesc.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    MaskFilter maskFilter = new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL);

                    SpannableString spannableString = new SpannableString(blog.mBlogContent);
                    // The blur span covers the whole text, from 0 to its length.
                    spannableString.setSpan(new MaskFilterSpan(maskFilter), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvDesc.setText(spannableString);
                } else {
                    // Hides the lock views again, since a recycled holder may have shown them for
                    // a locked blog.
                    holder.btnLock.setVisibility(View.GONE);
                    holder.ivLock.setVisibility(View.GONE);

                    RequestBuilder requestBuilder = Glide.with(context)
                            .load(AppGlobal.getPhotoUrl(blog.mImage1))
                            .placeholder(R.drawable.empty_photo_placeholder_square);

                    requestBuilder.into(holder.ivBlog);
                    holder.ivBlog.setColorFilter(null);

                    holder.tvDesc.setText(blog.mBlogContent);
                }

                // Hide description when empty
                if (TextUtils.isEmpty(blog.mBlogContent)) {
                    holder.tvDesc.setVisibility(View.GONE);
                } else {
                    holder.tvDesc.setVisibility(View.VISIBLE);
                }

                // Concatenation turns the count into a String; passing the int alone would pick
                // the setText(int) overload, which takes a resource id.
                holder.tvLike.setText(blog.mLikeNum + "");
                holder.ivLike.setSelected(blog.isLiked());
            }


            // Each handler looks up the blog at click time using the index captured at bind time.
            // The loading placeholder cell gets these handlers too.
            holder.ivBlog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemBlogPhotoClicked(v, blogDatas.get(newRow));
                }
            });

            holder.viewLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemBlogLikeClicked(v, blogDatas.get(newRow));
                }
            });

            holder.btnLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemBlogLockClicked(v, blogDatas.get(newRow));
                }
            });
        }


        // Runs for every view type, so the span chosen above always reaches the item view.
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
    }

    @Override
    public int getItemCount() {
        int count;

        // For example, 5 blogs give 7 items, and 0 blogs give 3 (header, empty cell, footer).
        if (blogDatas.size() == 0) {
            // empty item plus header and footer
            count = 1 + 2;
        } else {
            // add header and footer
            count = blogDatas.size() + 2;
        }

        return count;
    }

    public static class HeaderViewHolder extends ViewHolder {
        private TextView tvHeader;

        private HeaderViewHolder(final View itemView) {
            super(itemView);

            tvHeader = itemView.findViewById(R.id.tvHeader);
        }

        /**
         * When isRegistration is true the header is hidden; this adapter passes false.
         */
        public void setText(String headerText, boolean isRegistration) {
            tvHeader.setText(headerText);

            if (isRegistration) {
                tvHeader.setVisibility(View.GONE);
            }
        }
    }

    private static class FooterViewHolder extends ViewHolder {
        private FooterViewHolder(final View itemView) {
            super(itemView);
        }
    }

    private static class EmptyViewHolder extends ViewHolder {
        private TextView tvEmptyDesc;

        private EmptyViewHolder(final View itemView) {
            super(itemView);
            tvEmptyDesc = itemView.findViewById(R.id.tvEmptyDesc);
        }
    }

    /**
     * Base holder for every view type; it looks up the content views in any layout, and those
     * absent from the header, footer or empty layouts come back null, which is fine because only
     * content binding reads them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout viewContent;
        private ImageView ivBlog;
        private ImageView ivLock;
        private ImageView ivPrivateBlogIcon;

        private LinearLayout viewLike;
        private ImageView ivLike;
        private TextView tvLike;

        private TextView tvDesc;
        private View btnLock;

        private ImageView ivLoading;

        private ViewHolder(final View itemView) {
            super(itemView);
            viewContent = itemView.findViewById(R.id.viewContent);
            ivBlog = itemView.findViewById(R.id.ivBlog);
            ivLock = itemView.findViewById(R.id.ivLock);
            ivPrivateBlogIcon = itemView.findViewById(R.id.ivPrivateBlogIcon);
            viewLike = itemView.findViewById(R.id.viewLike);
            ivLike = itemView.findViewById(R.id.ivLike);
            tvLike = itemView.findViewById(R.id.tvLike);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            btnLock = itemView.findViewById(R.id.btnLock);
            ivLoading = itemView.findViewById(R.id.ivLoading);
        }

        /**
         * Builds a "width:height" string, copies the current constraints of viewContent, sets that
         * ratio on the photo and applies it back; width 1 and height 1 yield a square cell, as
         * used for the loading placeholder.
         */
        public void setImageHeight(int width, int height) {
            String imageHeightRatio = width + ":" + height;

            // Set layout ratio.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(viewContent);
            constraintSet.setDimensionRatio(ivBlog.getId(), imageHeightRatio);
            constraintSet.applyTo(viewContent);
        }
    }
}
