/*
 * Adapter that shows a list of notices in a RecyclerView. It keeps a reference to the caller's
 * list rather than a copy, so changes the caller makes to that list show once the adapter is
 * notified. getItemViewType picks one of three row kinds from the list contents,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills each row. Row taps,
 * profile-picture taps and the empty-row content are handed to the Delegate set through
 * setDelegateListener. removeItem changes the shared list and then notifies the view.
 */
package com.cysaro.android.content.activity.notification;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.Notice;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

class NoticeListingAdapter extends RecyclerView.Adapter<NoticeListingAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this initial list with the one passed in.
     */
    public ArrayList<Notice> mDataset = new ArrayList<Notice>();
    private Delegate mDelegate;

    /**
     * Row-kind codes that getItemViewType returns and onCreateViewHolder matches on.
     */
    private final int VIEW_LOAD = 0,
            VIEW_ITEM = 1,
            VIEW_EMPTY = 2;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout viewContent;
        private ImageView ivProfilePic, ivNoticeImage;
        private TextView tvTitle, tvContent;

        public ViewHolder(View v) {
            super(v);
            viewContent = v.findViewById(R.id.viewContent);
            ivProfilePic = v.findViewById(R.id.ivProfilePic);
            tvTitle = v.findViewById(R.id.tvTitle);
            tvContent = v.findViewById(R.id.tvContent);
            ivNoticeImage = v.findViewById(R.id.ivNoticeImage);
        }
    }

    /**
     * Because this extends ViewHolder, the base constructor also looks up the content views. Any
     * that the progress layout lacks stay null, and they are never read for this row kind.
     */
    public class ProgressViewHolder extends ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.pbLoadMore);
        }
    }

    /**
     * Like ProgressViewHolder, the inherited content fields stay unused here; only the empty-state
     * text and icon are bound.
     */
    public class EmptyViewHolder extends ViewHolder {
        public TextView mTvContent;
        public ImageView mIvBackgroundIcon;

        private final Context context;

        public EmptyViewHolder(View v) {
            super(v);
            context = itemView.getContext();
            mTvContent = v.findViewById(R.id.tvEmpty);
            mIvBackgroundIcon = v.findViewById(R.id.ivBackgoundIcon);
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public NoticeListingAdapter(Context mContext, ArrayList<Notice> mDataset) {
        this.mContext = mContext;
        this.mDataset = mDataset;
    }

    public void setDelegateListener(Delegate pDelegate) {
        mDelegate = pDelegate;
    }

    @Override
    public NoticeListingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than VIEW_ITEM or VIEW_LOAD, which in practice means VIEW_EMPTY, falls
        // through to the empty layout.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_notification_content, parent, false);
            return new ViewHolder(v);
        } else if (viewType == VIEW_LOAD) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_progressbar_on_load_more, parent, false);
            return new ProgressViewHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_empty_notification, parent, false);

        return new EmptyViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount reports 1 for an empty list, so position 0 arrives here. Checking the size
        // first avoids calling get(0) on an empty list.
        if (mDataset.size() == 0)
            return VIEW_EMPTY;
        else if (mDataset.get(position) == null) {
            return VIEW_LOAD;
        }

        return VIEW_ITEM;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both subclasses must be tested before the final else, since they are also ViewHolder
        // instances and would otherwise be bound as notices.
        if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            progressViewHolder.progressBar.setIndeterminate(true);
        } else if (holder instanceof EmptyViewHolder) {
            // With no delegate set, the empty row keeps whatever its layout defines.
            if (mDelegate != null) {
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                mDelegate.setEmptyViewContent(emptyViewHolder.mIvBackgroundIcon, emptyViewHolder.mTvContent);
            }
        } else {
            // Both listeners capture the position at bind time. removeItem rebinds the rows after
            // a removal so these captured positions stay in step with the list.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onNoticePressed(mDataset.get(position));
                    }
                }
            });

            holder.ivProfilePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onProfilePressed(mDataset.get(position));
                    }
                }
            });

            Notice notice = mDataset.get(position);

            // A blurred notice gets a blur (radius 60, sampling 3) followed by a circle crop, plus
            // a dark mask. Otherwise the picture is just cropped to a circle and the filter is
            // cleared, because a reused holder may still carry the mask from an earlier blurred
            // row.
            if (notice.mIsBlur) {
                ArrayList<Transformation> transformationList = new ArrayList<>();
                transformationList.add(new BlurTransformation(60, 3));
                transformationList.add(new CircleCrop());

                MultiTransformation multi = new MultiTransformation(transformationList);

                Glide.with(mContext)
                        .load(AppGlobal.getPhotoUrl(notice.mPhoto))
                        .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(holder.ivProfilePic);

                holder.ivProfilePic.setColorFilter(mContext.getResources().getColor(R.color.photo_semi_dark_mask));
            } else {
                Glide.with(mContext)
                        .load(AppGlobal.getPhotoUrl(notice.mPhoto))
                        .centerCrop()
                        .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                        .circleCrop()
                        .into(holder.ivProfilePic);

                holder.ivProfilePic.setColorFilter(null);
            }

            // Each optional field hides its view when empty and shows it again otherwise.
            // Visibility is set in both branches so a recycled row does not keep the state left by
            // a previous notice.
            if (TextUtils.isEmpty(notice.mNotice)) {
                holder.tvTitle.setVisibility(View.GONE);
            } else {
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(notice.mNotice);
            }
            if (TextUtils.isEmpty(notice.mDescription)) {
                holder.tvContent.setVisibility(View.GONE);
            } else {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(notice.mDescription);
            }
            if (TextUtils.isEmpty(notice.mImage)) {
                holder.ivNoticeImage.setVisibility(View.GONE);
            } else {
                holder.ivNoticeImage.setVisibility(View.VISIBLE);

                // The corner radius is 10dp converted to pixels for this context, with zero
                // margin.
                Glide.with(mContext)
                        .load(AppGlobal.getPhotoUrl(notice.mImage))
                        .transform(new RoundedCornersTransformation(GeneralHelper.convertDp2Px(mContext, 10.0), 0))
                        .into(holder.ivNoticeImage);
            }

            // Read notices use the 60-variant of white and unread ones use plain white, so the two
            // can be told apart.
            if (notice.mIsRead) {
                holder.viewContent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_color_60));
            } else {
                holder.viewContent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_color));
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row for the empty view: a size of 0 gives 1, and a size
        // of 3 gives 3.
        return mDataset.size() == 0 ? 1 : mDataset.size();
    }

    @Override
    public void onViewRecycled(final ViewHolder holder) {
    }

    public void removeItem(int position) {
        // An out-of-range position changes nothing in the list and only triggers a full refresh,
        // rather than throwing.
        if (position < 0 || position >= mDataset.size()) {
            notifyDataSetChanged();
        } else if (position >= 0 && position < mDataset.size()) {
            mDataset.remove(position);
            notifyItemRemoved(position);
            // Rows from the removed position onward are rebound so that later rows pick up their
            // shifted positions.
            notifyItemRangeChanged(position, mDataset.size());
        }
    }

    /**
     * Callbacks the host provides: notice and profile taps receive the tapped Notice, and
     * setEmptyViewContent fills the empty-state icon and text.
     */
    public interface Delegate {
        void onNoticePressed(Notice pNotice);
        void setEmptyViewContent(ImageView pIvIcon, TextView pTvMessage);
        void onProfilePressed(Notice pNotice);
    }
}
