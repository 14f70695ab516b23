/*
 * Turns a list of sticker categories into a strip of icon cells. Each bound cell starts with its
 * placeholder and spinner showing, then loads the category image through GlideHelper. A failed
 * load hides only the spinner, and a finished load hides the spinner and the placeholder. A tap
 * hands the category to the optional listener. The adapter reads the caller's list directly, so
 * the owner must call the notify methods after changing that list.
 */
package com.cysaro.android.content.activity.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GlideHelper;
import com.cysaro.android.content.module.StickerCategory;

import java.util.ArrayList;

/**
 * The row of sticker category icons under the sticker grid of the chat screen; the selected
 * category (StickerCategory.isSelected) is drawn fully opaque, the others dimmed.
 */
public class StickerCategoryAdapter extends RecyclerView.Adapter<StickerCategoryAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, StickerCategory stickerCategory);
    }

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder both read it live.
     */
    private ArrayList<StickerCategory> mDataset;
    /**
     * Optional; while it is null, taps on a cell do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Looks up the three child views once per inflated cell, so rebinding a recycled cell needs no
     * further findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPlaceholder, ivSticker;
        ProgressBar pbLoading;

        public ViewHolder(View v) {
            super(v);
            ivPlaceholder = v.findViewById(R.id.ivPlaceholder);
            ivSticker = v.findViewById(R.id.ivSticker);
            pbLoading = v.findViewById(R.id.pbLoading);
        }
    }

    public StickerCategoryAdapter(ArrayList<StickerCategory> dataset) {
        mDataset = dataset;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // the category strip scrolls sideways; the chat layout gives it no layout manager
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured by the click lambda, so a tap reports the category this cell was last bound to.
        final StickerCategory stickerCategory = mDataset.get(position);
        // A selected category is drawn at alpha 1 and every other one at 0.5.
        holder.itemView.setAlpha(stickerCategory.isSelected ? 1f : 0.5f);
        // A recycled cell may still have these views GONE from an earlier load, so both are reset
        // before the new request.
        holder.ivPlaceholder.setVisibility(View.VISIBLE);
        holder.pbLoading.setVisibility(View.VISIBLE);
        // Both callbacks return false, so Glide still puts the loaded image, or the transparent
        // error drawable, into ivSticker itself.
        GlideHelper.load(holder.itemView.getContext(), "StickerCategory", AppGlobal.getPhotoUrl(stickerCategory.image), holder.ivSticker,
                R.drawable.ic_transparent, R.drawable.ic_transparent, null, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        // On failure the placeholder stays visible behind the transparent error
                        // drawable.
                        holder.pbLoading.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        holder.pbLoading.setVisibility(View.GONE);
                        holder.ivPlaceholder.setVisibility(View.GONE);
                        return false;
                    }
                });
        // The listener is read at tap time, so one set after binding still receives the tap.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, stickerCategory);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
