package com.cysaro.android.content.activity.notification;

import android.graphics.Bitmap;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.Member;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Horizontal row of members who liked the content. Blurred entries hide the face, and unread
 * entries carry a "new" marker.
 */
class LikeListAdapter extends RecyclerView.Adapter<LikeListAdapter.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list, so the activity's clear and addAll
     * calls change what is shown.
     */
    public ArrayList<Member> mDataset = new ArrayList<>();
    private Context mContext;
    private Delegate mDelegate;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivNewIcon;
        private ImageView ivPhoto;
        private View viewNewCircle;

        public ViewHolder(View v) {
            super(v);
            ivNewIcon = v.findViewById(R.id.ivNewIcon);
            ivPhoto = v.findViewById(R.id.ivPhoto);
            viewNewCircle = v.findViewById(R.id.viewNewCircle);
        }
    }

    public interface Delegate {
        void onItemClicked(Member member);
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public LikeListAdapter(Context context, ArrayList<Member> myDataset, Delegate delegate) {
        mContext = context;
        mDataset = myDataset;
        mDelegate = delegate;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public LikeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_like_record, parent, false);

        return new LikeListAdapter.ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(LikeListAdapter.ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        final Member member = mDataset.get(position);

        if (member.isBlur) {
            ArrayList<Transformation<Bitmap>> transformations = new ArrayList<>();
            // Blur radius 60 on a bitmap downsampled by 3. The blur comes before the circle crop
            // so the circle's edge stays sharp.
            transformations.add(new BlurTransformation(60, 3));
            transformations.add(new CircleCrop());
            MultiTransformation multi = new MultiTransformation(transformations);
            Glide.with(mContext).load(AppGlobal.getPhotoUrl(member.mPhoto)).placeholder(GeneralHelper.getEmptyCircleProfileResInv()).apply(RequestOptions.bitmapTransform(multi)).into(holder.ivPhoto);
            // Holders are recycled, so the filter is set or cleared on every bind.
            holder.ivPhoto.setColorFilter(mContext.getResources().getColor(R.color.photo_semi_dark_mask));
        } else {
            Glide.with(mContext).load(AppGlobal.getPhotoUrl(member.mPhoto)).placeholder(GeneralHelper.getEmptyCircleProfileResInv()).circleCrop().into(holder.ivPhoto);
            holder.ivPhoto.setColorFilter(null);
        }

        // Both branches set visibility so a recycled holder never keeps a stale "new" marker.
        if (member.isRead) {
            holder.ivNewIcon.setVisibility(View.INVISIBLE);
            holder.viewNewCircle.setVisibility(View.INVISIBLE);
        } else {
            holder.ivNewIcon.setVisibility(View.VISIBLE);
            holder.viewNewCircle.setVisibility(View.VISIBLE);
        }

        // The listener is rebound each time so it captures the member now at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDelegate != null) {
                    mDelegate.onItemClicked(member);
                }
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
