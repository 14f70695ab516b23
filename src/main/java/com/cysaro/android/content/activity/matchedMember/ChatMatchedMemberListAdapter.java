package com.cysaro.android.content.activity.matchedMember;

import android.content.Context;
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
 * The matched members (item_matched_chat_list): photo, name and age, and an unread mark for a
 * match not seen yet. Tapping the photo opens the profile, tapping the rest of the row the chat.
 * A null entry is the load-more row; an empty list shows one empty row whose text the delegate
 * sets.
 */
public class ChatMatchedMemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_LOAD = 0, VIEW_ITEM = 1, VIEW_EMPTY = 2;

    private Context mContext;
    public ArrayList<Member> mDataset;
    private Delegate mDelegate;

    public interface Delegate {
        void setEmptyViewContent(View emptyView);

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        void onMemberVoice(int position);
    }

    /**
     * listType is the chat listing the rows come from ("4": matched members).
     */
    public ChatMatchedMemberListAdapter(Context context, ArrayList<Member> dataset, String listType) {
        mContext = context;
        mDataset = dataset;
    }

    public void setDelegateListener(Delegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public int getItemViewType(int position) {
        if (mDataset.size() == 0) {
            return VIEW_EMPTY;
        }
        return mDataset.get(position) == null ? VIEW_LOAD : VIEW_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_ITEM) {
            return new ItemViewHolder(inflater.inflate(R.layout.item_matched_chat_list, parent, false));
        } else if (viewType == VIEW_LOAD) {
            return new ProgressViewHolder(inflater.inflate(R.layout.view_progressbar_on_load_more, parent, false));
        }
        return new EmptyViewHolder(inflater.inflate(R.layout.item_empty, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The load-more and empty rows span both columns of the staggered grid.
        if (!(holder instanceof ItemViewHolder) && holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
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
        Member member = mDataset.get(position);

        Glide.with(mContext)
                .load(AppGlobal.getPhotoUrl(member.mPhoto))
                .centerCrop()
                .placeholder(GeneralHelper.getEmptyProfileResInv())
                .error(GeneralHelper.getEmptyProfileResInv())
                .into(itemHolder.ivPhoto);
        itemHolder.tvName.setText(member.getFormattedNameAndAge(mContext, false));
        itemHolder.ivUnreadIcon.setVisibility(member.mIsbothLikeUnread ? View.VISIBLE : View.GONE);

        itemHolder.ivPhoto.setOnClickListener(v -> {
            if (mDelegate != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mDelegate.onItemClick(v, holder.getAdapterPosition());
            }
        });
        itemHolder.itemView.setOnClickListener(v -> {
            if (mDelegate != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mDelegate.onMemberVoice(holder.getAdapterPosition());
            }
        });
        itemHolder.itemView.setOnLongClickListener(v -> {
            if (mDelegate != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mDelegate.onItemLongClick(v, holder.getAdapterPosition());
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mDataset.size() == 0 ? 1 : mDataset.size();
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto, ivUnreadIcon;
        private TextView tvName;

        ItemViewHolder(View v) {
            super(v);
            ivPhoto = v.findViewById(R.id.member_photo);
            ivUnreadIcon = v.findViewById(R.id.ivUnreadIcon);
            tvName = v.findViewById(R.id.member_name);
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
