/*
 * Binds a list of stickers to grid cells. Each cell shows its placeholder and spinner, then loads
 * the sticker image through GlideHelper. A finished load hides both of them, while a failed load
 * hides only the spinner. A tap passes the sticker to the optional listener, and the list is read
 * by reference, so callers must notify after changing it.
 */
package com.cysaro.android.content.activity.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GlideHelper;
import com.cysaro.android.content.module.Sticker;

import java.util.ArrayList;

/**
 * The sticker grid of the selected category in the chat screen; a tap hands the sticker to the
 * listener, which sends it (or starts the purchase of a locked category).
 */
public class StickerContentAdapter extends RecyclerView.Adapter<StickerContentAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, Sticker sticker);
    }

    /**
     * The caller's list itself; its size and order are what the grid shows.
     */
    private ArrayList<Sticker> mDataset;
    /**
     * Null means a tap is ignored.
     */
    private OnItemClickListener mOnItemClickListener;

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

    public StickerContentAdapter(ArrayList<Sticker> dataset) {
        mDataset = dataset;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Sticker sticker = mDataset.get(position);
        // Reset on every bind because a recycled cell may carry hidden views from its previous
        // sticker.
        holder.ivPlaceholder.setVisibility(View.VISIBLE);
        holder.pbLoading.setVisibility(View.VISIBLE);
        // Returning false from the callbacks leaves Glide to set the image or the transparent
        // error drawable on ivSticker.
        GlideHelper.load(holder.itemView.getContext(), "Sticker", AppGlobal.getPhotoUrl(sticker.image), holder.ivSticker,
                R.drawable.ic_transparent, R.drawable.ic_transparent, null, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        // Only the spinner is hidden here, so the placeholder remains as the
                        // visible content of a failed cell.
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
        // The sticker is captured per bind; the listener is looked up only when the cell is
        // tapped.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, sticker);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
