/*
 * Binds a list of Photo objects to RecyclerView rows of four kinds: section headers, photo cards,
 * a loading row for each null entry, and a single empty-state row when the list is empty. Every
 * user action on a card goes out through the Delegate, which the owner sets with
 * setDelegateListener. The adapter changes only visuals and the per-photo menu flag itself. Hidden
 * photos are drawn blurred and darkened with a lock, and the like, option and dating controls
 * depend on whether the photo is the member's own, private or hidden. As sticky-header source, it
 * reports row 0 as every item's header and rebinds that row into the header view the decoration
 * supplies.
 */
package com.cysaro.android.content.activity.blog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.bumptech.glide.RequestBuilder;
import com.cysaro.android.R;
import com.cysaro.android.content.customView.HeaderItemDecoration;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.Photo;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

class PrivatePhotoListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HeaderItemDecoration.StickyHeaderInterface {
    /**
     * This field refers to the same list object the caller passed in, and it is read at every bind
     * and every click. A caller that changes the list must also notify the adapter; removeItem
     * does both.
     */
    public ArrayList<Photo> mDataset;
    private ArrayList<Photo> mFilterDataset = new ArrayList<>();
    private Context mContext;
    /**
     * When false, the like control is hidden on every card.
     */
    private boolean canUsePhotoLike;

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. A null
     * entry yields VIEW_LOAD, and an empty list yields the one VIEW_EMPTY row.
     */
    private final int VIEW_LOAD = 0;
    private final int VIEW_ITEM = 1;
    private final int VIEW_EMPTY = 2;
    private final int VIEW_HEADER = 3;

    private Delegate mDelegate;

    public PrivatePhotoListingAdapter(Context context, ArrayList<Photo> myDataSet, boolean canUsePhotoLike) {
        mContext = context;
        mDataset = myDataSet;
        this.canUsePhotoLike = canUsePhotoLike;
    }

    public void setDelegateListener(Delegate delegate){
        mDelegate = delegate;
    }

    /**
     * Holds two header variants in one layout, and exactly one of them is made visible per bind.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        private FrameLayout viewHeader;
        private TextView tvTitle;

        private LinearLayout viewHeader2;
        private TextView tvTitle2;

        public HeaderViewHolder(View view) {
            super(view);
            viewHeader = view.findViewById(R.id.viewHeader);
            tvTitle = view.findViewById(R.id.tvTitle);

            viewHeader2 = view.findViewById(R.id.viewHeader2);
            tvTitle2 = view.findViewById(R.id.tvTitle2);
        }

        /**
         * Header type 1 shows the first variant with the title cut at the first '#/--/#'
         * separator, so 'Spring#/--/#x' shows 'Spring'. Any other type shows the second variant
         * with the whole title.
         */
        public void setHeaderView(Photo photo){
            if(photo.headerType ==1) {
                viewHeader.setVisibility(View.VISIBLE);
                viewHeader2.setVisibility(View.GONE);

                String title = "";
                title = photo.mTitle;
                if(photo.mTitle.contains("#/--/#"))
                    title = photo.mTitle.split("#/--/#")[0];
                tvTitle.setText(title);
            }else{
                viewHeader.setVisibility(View.GONE);
                viewHeader2.setVisibility(View.VISIBLE);
                tvTitle2.setText(photo.mTitle);
            }
        }
    }

    /**
     * Card holder. EmptyViewHolder and ProgressViewHolder extend it and run this constructor on
     * their own layouts.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout mViewContent;
        private RelativeLayout mViewBlogImage;
        private ImageView mIvBlogPhoto;
        private ImageView mIvLock;
        private ImageView mIvClose;
        private ImageView mIvOptions;
        private TextView mTvReportBlog;
        private LinearLayout mLlOption;
        private ImageView mIvProfile;
        private View mViewLike;
        private ImageView mIvLike;
        private Drawable mLikeDrawable;
        private TextView mTvLikeCount;
        private TextView mTvBlogDesc;
        private View mBtnLock;
        private View viewDummy;
        private RelativeLayout rlDatingNow;
        private TextView tvDatingNow;

        public ViewHolder(View view) {
            super(view);
            mViewContent = view.findViewById(R.id.viewContent);
            mViewBlogImage = view.findViewById(R.id.viewBlogImage);
            mIvBlogPhoto = view.findViewById(R.id.ivBlogPhoto);
            mIvLock = view.findViewById(R.id.ivLock);
            mIvClose = view.findViewById(R.id.ivClose);
            mIvOptions = view.findViewById(R.id.ivOptions);
            mTvReportBlog = view.findViewById(R.id.tvReportBlog);
            mLlOption = view.findViewById(R.id.llOption);
            mIvProfile = view.findViewById(R.id.ivProfile);
            mViewLike = view.findViewById(R.id.viewLike);
            mIvLike = view.findViewById(R.id.ivLike);
            // Keeps the layout's original like drawable so non-self cards can restore it after a
            // self-photo bind has swapped it.
            mLikeDrawable = mIvLike != null ? mIvLike.getDrawable() : null;
            mTvLikeCount = view.findViewById(R.id.tvLikeCount);
            mTvBlogDesc = view.findViewById(R.id.tvBlogDesc);
            mBtnLock = view.findViewById(R.id.btnLock);
            viewDummy = view.findViewById(R.id.viewDummy);
            rlDatingNow = view.findViewById(R.id.rlDatingNow);
            tvDatingNow = view.findViewById(R.id.tvDatingNow);
            // Null checks keep this constructor from failing when the inflated layout lacks a
            // view, which happens for the subclasses that reuse it.
            if(viewDummy != null){
                ConstraintLayout.LayoutParams dummyParams = (ConstraintLayout.LayoutParams)viewDummy.getLayoutParams();
                // Only the bottom margin is set to 5 dp. The other three arguments keep the
                // margins already stored in the params.
                dummyParams.setMargins(dummyParams.leftMargin, dummyParams.topMargin, dummyParams.rightMargin, GeneralHelper.convertDp2Px(view.getContext(),5));
                viewDummy.setLayoutParams(dummyParams);
            }

            if(tvDatingNow != null){
                // The dating label is formatted with the general_he string for a female member and
                // with general_she otherwise.
                tvDatingNow.setText(view.getContext().getResources().getString(R.string.dating_now, AppGlobal.mMember().isFemale() ? view.getContext().getResources().getString(R.string.general_he) : view.getContext().getResources().getString(R.string.general_she)));
            }
        }

        /**
         * The lock button and the lock icon are always shown or hidden together.
         */
        public void showLock(boolean isShow) {
            if (isShow){
                mBtnLock.setVisibility(View.VISIBLE);
                mIvLock.setVisibility(View.VISIBLE);
            }
            else{
                mBtnLock.setVisibility(View.GONE);
                mIvLock.setVisibility(View.GONE);
            }
        }

        /**
         * Builds a 'w:h' ratio string, so (1, 1) gives '1:1', and applies it to the image
         * container through a cloned ConstraintSet. No other constraint is changed.
         */
        public void setImageHeight(int widthRatio, int heightRatio) {
            String ratio = widthRatio + ":" + heightRatio;

            ConstraintSet set = new ConstraintSet();
            set.clone(mViewContent);
            set.setDimensionRatio(mViewBlogImage.getId(), ratio);
            set.applyTo(mViewContent);

        }

        /**
         * Records the state on the photo so the options toggle knows which way to go next, then
         * fades the menu in or out over 333 ms. A null photo changes neither the flag nor the
         * menu.
         */
        public void showOptions(boolean isShown, Photo photo) {
            if (photo != null) {
                photo.isOptionMenuShown = isShown;
                if (isShown)
                    mLlOption.animate().alpha(1.0f).setDuration(333).start();
                else
                    mLlOption.animate().alpha(0.0f).setDuration(333).start();
            }
        }

    }

    /**
     * Inherits the card lookups, which find nothing in the empty layout. Only its three own views
     * are used, and they are handed to the delegate at bind.
     */
    public static class EmptyViewHolder extends ViewHolder {
        private final Context context;
        public TextView mTvContent;
        public Button mBtnAction;
        public ImageView mIvBackgroundIcon;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            mTvContent = itemView.findViewById(R.id.tvEmpty);
            mBtnAction = itemView.findViewById(R.id.btnAction);
            mIvBackgroundIcon = itemView.findViewById(R.id.ivBackgoundIcon);
        }
    }

    public static class ProgressViewHolder extends ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pbLoadMore);
        }
    }

    /**
     * Inflates by type code. Any code other than header, item or load falls through to the
     * empty-state layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        RecyclerView.ViewHolder vh;

        if( viewType == VIEW_HEADER)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_private_photo_header, parent, false);
            vh = new HeaderViewHolder(view);
        }
        else if(viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog_content, parent, false);
            vh = new ViewHolder(view);
        }
        else
        {
            if(viewType == VIEW_LOAD){
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_progressbar_on_load_more, parent, false);
                vh = new ProgressViewHolder(view);
            }else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_blog, parent, false);
                vh = new EmptyViewHolder(view);
            }
        }

        return vh;
    }

    /**
     * An empty list maps position 0 to VIEW_EMPTY, matching getItemCount's count of 1. Otherwise a
     * null entry means a loading row, and the isHeader flag picks a header over a card.
     */
    @Override
    public int getItemViewType(int position){

        if(mDataset.size() == 0)
            return VIEW_EMPTY;
        else{
            Photo data = mDataset.get(position);
            if(data==null)
                return VIEW_LOAD;
            if( data.isHeader)
                return VIEW_HEADER;
            else
                return VIEW_ITEM;
        }

    }

    /**
     * The progress and empty checks must come before the final branch, which casts to ViewHolder,
     * because both classes extend ViewHolder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ProgressViewHolder)
            ((ProgressViewHolder)holder).progressBar.setIndeterminate(true);
        else if(holder instanceof PrivatePhotoListingAdapter.EmptyViewHolder){
            // Without a delegate, the empty row keeps whatever its layout shows.
            if(mDelegate != null)
                mDelegate.setEmptyViewContent(((EmptyViewHolder)holder).mIvBackgroundIcon, ((EmptyViewHolder) holder).mTvContent, ((EmptyViewHolder)holder).mBtnAction);
        }
        else if( holder instanceof  HeaderViewHolder)
        {
            ((HeaderViewHolder) holder).setHeaderView(mDataset.get(position));
        }
        else{
            final Photo photo = mDataset.get(position);
            final ViewHolder holder2 = (ViewHolder) holder;
            // Listeners capture position at bind time and look the photo up again on click. Rows
            // shifted by a removal therefore rely on removeItem's range rebind to get fresh
            // positions.
            holder2.mIvBlogPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mDelegate != null)
                        mDelegate.onMainPhotoPressed(mDataset.get(position), position);
                }
            });

            holder2.mIvProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mDelegate != null)
                        mDelegate.onMemberPhotoPressed(mDataset.get(position));
                }
            });

            holder2.mViewLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mDelegate != null)
                        mDelegate.onLikePressed(mDataset.get(position), position);
                }
            });

            holder2.mIvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mDelegate != null)
                        mDelegate.onRemovePressed(mDataset.get(position));
                }
            });

            holder2.mBtnLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mDelegate != null)
                        mDelegate.onLockPressed(mDataset.get(position));
                }
            });

            holder2.mIvOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A closed menu opens and an open one closes, based on the flag stored on the
                    // photo.
                    holder2.showOptions(photo.isOptionMenuShown == false, photo);
                }
            });

            holder2.mTvReportBlog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reporting acts only while the menu is open, and the menu closes before the
                    // delegate is told.
                    if (photo.isOptionMenuShown && mDelegate != null) {
                        holder2.showOptions(false, photo);
                        mDelegate.onReportPressed(mDataset.get(position));
                    }
                }
            });

            holder2.rlDatingNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mDelegate != null) {
                        mDelegate.onDatingNowPressed(photo.mUserPKey, photo.mRandomKey);
                    }
                }
            });

            // The caption is the name, then ', ', then the age followed by the general_age text.
            // Name 'A' and age '25' give 'A, 25' plus that text, and age alone gives '25' plus
            // that text. With neither, the caption is empty and is hidden below.
            String data2 = "";

            if (TextUtils.isEmpty(photo.mAge) == false)
                data2 = photo.mAge + mContext.getResources().getString(R.string.general_age);

            if (TextUtils.isEmpty(photo.mName) == false) {
                if (TextUtils.isEmpty(data2)) {
                    data2 = photo.mName;
                } else {
                    data2 = photo.mName + ", "  + data2;
                }
            }

            // The scale type and the 1:1 ratio are set on every bind because holders are recycled
            // between photos.
            holder2.mIvBlogPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder2.setImageHeight(1, 1);

            // A hidden photo gets a blurred load (radius 60, sampling 3), a dark color filter and
            // the lock, and its options button is removed.
            if (photo.mIsHide) {
                holder2.mIvOptions.setVisibility(View.GONE);
                holder2.showLock(true);
                Glide.with(mContext)
                        .load(AppGlobal.getPhotoUrl(photo.mPhotoURL))
                        .placeholder(R.drawable.image_placeholder_gray)
                        .transform(new BlurTransformation(60, 3))
                        .into(holder2.mIvBlogPhoto);
                holder2.mIvBlogPhoto.setColorFilter(mContext.getResources().getColor(R.color.photo_semi_dark_mask));
                holder2.mTvBlogDesc.setText(data2);
            } else {
                // The member's own photo never gets the options button.
                if(photo.isSelfPhoto()) {
                    holder2.mIvOptions.setVisibility(View.GONE);
                }else{
                    holder2.mIvOptions.setVisibility(View.VISIBLE);
                }
                holder2.showLock(false);
                Glide.with(mContext)
                        .load(AppGlobal.getPhotoUrl(photo.mPhotoURL))
                        .placeholder(R.drawable.image_placeholder_gray)
                        .into(holder2.mIvBlogPhoto);
                // Clears a dark filter that a recycled holder may still carry from a hidden photo.
                holder2.mIvBlogPhoto.setColorFilter(null);
            }

            if (TextUtils.isEmpty(data2))
                holder2.mTvBlogDesc.setVisibility(View.GONE);
            else {
                holder2.mTvBlogDesc.setVisibility(View.VISIBLE);
                holder2.mTvBlogDesc.setText(data2);
            }


        // Loads the poster's avatar cropped to a circle, with an empty profile placeholder shown
        // while loading.
        Glide.with(mContext)
                .load(AppGlobal.getPhotoUrl(photo.mUserPhoto))
                .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                .circleCrop()
                .into(holder2.mIvProfile);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder2.mIvProfile.getLayoutParams();
            layoutParams.width = GeneralHelper.convertDp2Px(mContext, 100);
            layoutParams.height = GeneralHelper.convertDp2Px(mContext, 100);

            holder2.mIvClose.setVisibility(View.GONE);

            // A negative like count hides the number; zero or more is shown as text.
            if (photo.mLikeNum < 0) {
                holder2.mTvLikeCount.setVisibility(View.GONE);
            } else {
                holder2.mTvLikeCount.setVisibility(View.VISIBLE);
                holder2.mTvLikeCount.setText(photo.mLikeNum + "");
            }

            // if self photo
            if(photo.isSelfPhoto()) {
                holder2.mIvLike.setSelected(false);
                holder2.mIvLike.setImageDrawable(ContextCompat.getDrawable(mContext, photo.mUserLiked ? R.drawable.ic_liked : R.drawable.ic_like));
            }else{
                holder2.mIvLike.setImageDrawable(holder2.mLikeDrawable);
                holder2.mIvLike.setSelected(photo.mUserLiked);
            }

            if (canUsePhotoLike)
                holder2.mViewLike.setVisibility(View.VISIBLE);
            else
                holder2.mViewLike.setVisibility(View.GONE);


            // The dating control appears only for private photos that are not hidden.
            if (photo.mIsPrivate && !photo.mIsHide) {
                holder2.rlDatingNow.setVisibility(View.VISIBLE);
            } else {
                holder2.rlDatingNow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Closes an open options menu when a card leaves the screen. getAdapterPosition returns -1
     * when the holder has no position, and the bounds check skips that case and the empty row. For
     * loading rows, the null photo makes showOptions do nothing.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ViewHolder) {
            ViewHolder holder2 = (ViewHolder) holder;
            int position = holder.getAdapterPosition();
            if (mDataset != null && position >= 0 && position < mDataset.size())
                holder2.showOptions(false, mDataset.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the empty-state view.
        return mDataset.size() == 0 ? 1 : mDataset.size();
    }

    /**
     * A position out of range falls back to a full refresh. A valid removal also rebinds the rows
     * after it, so their click listeners capture the new, lower positions.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < mDataset.size()) {
            mDataset.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mDataset.size());
        }
        else
            notifyDataSetChanged();
    }


    /**
     * Callbacks for every card action plus the empty-state setup. Photo arguments are read from
     * the list at click time.
     */
    public interface Delegate {

        void onMemberPhotoPressed(Photo photo);

        void onLikePressed(Photo photo, int position);

        void onRemovePressed(Photo photo);

        void onLockPressed(Photo photo);

        void onReportPressed(Photo photo);

        void onMainPhotoPressed(Photo photo, int position);

        void onDatingNowPressed(String member_pkey, String member_rkey);

        void setEmptyViewContent(ImageView ivBackgoundIcon, TextView tvEmpty, Button btnAction);
    }

    /**
     * Builds a new holder on the decoration's header view so the same header binding is reused.
     */
    @Override
    public void bindHeaderData(View header, int headerPosition) {
        final Photo photo = mDataset.get(headerPosition);
        HeaderViewHolder holder = new HeaderViewHolder(header);
        holder.setHeaderView(photo);
    }

    /**
     * Row 0 is reported as the header for every item.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
       return 0;
    }

    /**
     * Uses the same layout as header rows, so the views HeaderViewHolder looks up exist.
     */
    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.item_private_photo_header;
    }

    @Override
    public boolean isHeader(int itemPosition) {
        return mDataset.get(itemPosition).isHeader;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

    }

}
