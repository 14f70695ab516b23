/*
 * Binds a caller-owned member list to a RecyclerView grid with three row kinds, chosen per
 * position: a member cell, a progress row for null entries, and one empty row when the list has no
 * entries. getItemViewType picks the kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it by checking the holder's class. getItemCount reports one row for an
 * empty list so that the empty row exists. Member cells pass taps on the cell, the like icon and
 * the voice icon to the listener. The same listener fills the empty row's text view.
 */
package com.cysaro.android.content.activity.yesno;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.Member;

import java.util.ArrayList;

/**
 * The member grid (item_yesno_grid): photo, name and age, a "new match" label, a like button and
 * a voice/chat button. A null entry is the load-more row; an empty list shows one empty row. The
 * list is shared with the caller, which edits it and notifies.
 */
public class YesNoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any value
     * other than VIEW_ITEM or VIEW_LOAD falls through to the empty layout.
     */
    private static final int VIEW_LOAD = 0, VIEW_ITEM = 1, VIEW_EMPTY = 2;

    private Context mContext;
    /**
     * Holds the reference passed to the constructor, so the caller's later edits show up here once
     * the caller notifies the adapter.
     */
    public ArrayList<Member> mDataset;
    /**
     * Null until setOnItemClickListener is called; every callback site checks for null, so taps
     * before then are dropped and the empty row keeps its layout text.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onLikeClick(View view, int position);

        void onMemberProfile(int position);

        void onMemberVoice(int position);

        /**
         * Called on each bind of the empty row with its text view, so the host decides the
         * message.
         */
        void setEmptyViewContent(View emptyView);
    }

    public YesNoGridAdapter(Context context, ArrayList<Member> dataset) {
        mContext = context;
        mDataset = dataset;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before get(position): an empty list still reports one row at position 0, and
        // get(0) on it would throw.
        if (mDataset.size() == 0) {
            return VIEW_EMPTY;
        }
        // Example: a list [m1, m2, null] gives ITEM, ITEM, LOAD.
        return mDataset.get(position) == null ? VIEW_LOAD : VIEW_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_ITEM) {
            return new ItemViewHolder(inflater.inflate(R.layout.item_yesno_grid, parent, false));
        } else if (viewType == VIEW_LOAD) {
            return new ProgressViewHolder(inflater.inflate(R.layout.view_progressbar_on_load_more, parent, false));
        }
        // Reached for VIEW_EMPTY.
        return new EmptyViewHolder(inflater.inflate(R.layout.item_empty, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, which mirrors the view type chosen in
        // onCreateViewHolder.
        if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
            return;
        }
        if (holder instanceof EmptyViewHolder) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.setEmptyViewContent(((EmptyViewHolder) holder).tvEmpty);
            }
            return;
        }

        // Only member rows reach here, so position indexes a non-null Member in mDataset.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        Member member = mDataset.get(position);

        // Placeholder and error both use the empty-profile image, so a reused cell shows it while
        // the new photo loads or when loading fails, not the previous member's photo.
        Glide.with(mContext)
                .load(AppGlobal.getPhotoUrl(member.mPhoto))
                .centerCrop()
                .placeholder(GeneralHelper.getEmptyProfileResInv())
                .error(GeneralHelper.getEmptyProfileResInv())
                .into(itemHolder.ivPhoto);

        itemHolder.tvName.setText(member.mName);
        // The age is cleared rather than left, so a reused cell keeps no older age; the dot shows
        // only when both age and name are valid, e.g. name set with an empty age gives no dot.
        boolean hasAge = GeneralHelper.isValidString(member.mAge);
        itemHolder.tvAge.setText(hasAge ? member.mAge : "");
        itemHolder.tvDot.setVisibility(hasAge && GeneralHelper.isValidString(member.mName) ? View.VISIBLE : View.GONE);
        // Every visibility and icon is set on each bind, in both branches, because holders are
        // reused across members.
        itemHolder.ivNewMatchedLabel.setVisibility(member.mIsbothLikeUnread ? View.VISIBLE : View.GONE);
        itemHolder.ivLike.setImageResource(member.mIsLiked ? R.drawable.ic_liked : R.drawable.ic_like);
        itemHolder.ivVoice.setImageResource(R.drawable.ic_mic_record);

        // Positions are read at click time, so rows moved by later inserts or removals still report
        // their current index.
        itemHolder.itemView.setOnClickListener(v -> {
            // NO_POSITION means the row was removed or the data changed without a new layout yet;
            // taps then are ignored.
            if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onMemberProfile(holder.getAdapterPosition());
            }
        });
        itemHolder.ivLike.setOnClickListener(v -> {
            if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onLikeClick(v, holder.getAdapterPosition());
            }
        });
        itemHolder.ivVoice.setOnClickListener(v -> {
            if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onMemberVoice(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row for the empty view; otherwise there is one row per
        // entry, null load-more entries included.
        return mDataset.size() == 0 ? 1 : mDataset.size();
    }

    /**
     * Looks up the cell's views once per holder, so binding does not search the layout again.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto, ivLike, ivVoice, ivNewMatchedLabel;
        private TextView tvName, tvAge, tvDot;

        ItemViewHolder(View v) {
            super(v);
            ivPhoto = v.findViewById(R.id.item_member_photo);
            // The like and voice icons are the views with ids ivBg_1 and ivBg_2.
            ivLike = v.findViewById(R.id.ivBg_1);
            ivVoice = v.findViewById(R.id.ivBg_2);
            ivNewMatchedLabel = v.findViewById(R.id.ivNewMatchedLabel);
            tvName = v.findViewById(R.id.tvName);
            tvAge = v.findViewById(R.id.tvAge);
            tvDot = v.findViewById(R.id.tvDot);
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
