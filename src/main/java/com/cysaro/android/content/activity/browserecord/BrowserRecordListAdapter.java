/*
 * Adapts a caller-owned list of Member records to three row kinds: a member card, an indeterminate
 * progress row for a null entry, and a single empty row when the list has no entries. The adapter
 * only reads mDataset. The caller adds and removes the null load-more entry and calls notify. The
 * optional Delegate supplies the empty row's text and receives clicks. Positions are read at click
 * time, so they stay correct after rows are inserted or removed.
 */
package com.cysaro.android.content.activity.browserecord;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.Member;

import java.util.ArrayList;

/**
 * The members who viewed the user's profile (item_browse_record): photo, name, location,
 * occupation and an unread mark. A null entry is the load-more row; an empty list shows one empty
 * row whose text the delegate sets.
 */
public class BrowserRecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns these. onCreateViewHolder treats any type other than VIEW_ITEM and
     * VIEW_LOAD as VIEW_EMPTY.
     */
    private static final int VIEW_LOAD = 0, VIEW_ITEM = 1, VIEW_EMPTY = 2;

    private Context mContext;
    public ArrayList<Member> mDataset;
    private Delegate mDelegate;

    /**
     * Each callback is skipped when no delegate is set. In that case the empty row keeps its
     * inflated text and member rows ignore taps.
     */
    public interface Delegate {
        void setEmptyViewContent(View view);

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public BrowserRecordListAdapter(Context context, ArrayList<Member> dataset) {
        mContext = context;
        mDataset = dataset;
    }

    public void setDelegateListener(Delegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list, getItemCount still reports one row, so position 0 must map to the
        // empty view rather than index into the list.
        if (mDataset.size() == 0) {
            return VIEW_EMPTY;
        }
        return mDataset.get(position) == null ? VIEW_LOAD : VIEW_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_ITEM) {
            return new ItemViewHolder(inflater.inflate(R.layout.item_browse_record, parent, false));
        } else if (viewType == VIEW_LOAD) {
            return new ProgressViewHolder(inflater.inflate(R.layout.view_progressbar_on_load_more, parent, false));
        }
        return new EmptyViewHolder(inflater.inflate(R.layout.item_empty, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The load-more and empty rows span all columns of the staggered grid.
        if (!(holder instanceof ItemViewHolder) && holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
        // Any holder that is not a member card has already been given full span above, so the
        // progress row only needs its bar set to indeterminate.
        if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
            return;
        }
        if (holder instanceof EmptyViewHolder) {
            if (mDelegate != null) {
                mDelegate.setEmptyViewContent(((EmptyViewHolder) holder).tvEmpty);
            }
            return;
        }

        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Only VIEW_ITEM rows reach this point, so member is never a null placeholder.
        Member member = mDataset.get(position);

        Glide.with(mContext)
                .load(AppGlobal.getPhotoUrl(member.mPhoto))
                .centerCrop()
                .placeholder(GeneralHelper.getEmptyProfileResInv())
                .error(GeneralHelper.getEmptyProfileResInv())
                .into(itemHolder.ivPhoto);
        itemHolder.tvName.setText(member.getFormattedNameAndAge(mContext, false));
        itemHolder.tvLocation.setText(member.mLocation);
        // The location block, and the occupation block below, collapse when their text is null or
        // empty.
        itemHolder.layoutLocation.setVisibility(TextUtils.isEmpty(member.mLocation) ? View.GONE : View.VISIBLE);
        itemHolder.tvOccupation.setText(member.mIndustry);
        itemHolder.layoutOccupation.setVisibility(TextUtils.isEmpty(member.mIndustry) ? View.GONE : View.VISIBLE);
        itemHolder.ivUnreadIcon.setVisibility(member.mIsUnreadRecord ? View.VISIBLE : View.GONE);

        itemHolder.itemView.setOnClickListener(v -> {
            // The index is read from the holder when the tap happens instead of capturing
            // position, so a row that moved since binding reports where it is now. NO_POSITION,
            // such as during removal, drops the tap.
            if (mDelegate != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mDelegate.onItemClick(v, holder.getAdapterPosition());
            }
        });
        itemHolder.itemView.setOnLongClickListener(v -> {
            if (mDelegate != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mDelegate.onItemLongClick(v, holder.getAdapterPosition());
            }
            // Returning true consumes the long press even when no delegate is set, so no plain
            // click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // Examples: an empty list gives 1 row, the empty view. A list holding only the null
        // load-more entry also gives 1 row, but that row is the progress bar.
        return mDataset.size() == 0 ? 1 : mDataset.size();
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto, ivUnreadIcon;
        private TextView tvName, tvLocation, tvOccupation;
        private View layoutLocation, layoutOccupation;

        ItemViewHolder(View v) {
            super(v);
            ivPhoto = v.findViewById(R.id.member_photo);
            ivUnreadIcon = v.findViewById(R.id.ivUnreadIcon);
            tvName = v.findViewById(R.id.member_name);
            tvLocation = v.findViewById(R.id.tvLocation);
            tvOccupation = v.findViewById(R.id.tvOccupation);
            layoutLocation = v.findViewById(R.id.layoutLocation);
            layoutOccupation = v.findViewById(R.id.layoutOccupation);
            // The row has no chat, like or VIP action here; the whole row opens the profile.
            v.findViewById(R.id.item_btn_chat).setVisibility(View.GONE);
            v.findViewById(R.id.item_btn_like).setVisibility(View.GONE);
            v.findViewById(R.id.btnBecomeVIP).setVisibility(View.GONE);
        }
    }

    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.pbLoadMore);
        }
    }

    private static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvEmpty;

        EmptyViewHolder(View v) {
            super(v);
            tvEmpty = v.findViewById(R.id.tvEmpty);
        }
    }
}
