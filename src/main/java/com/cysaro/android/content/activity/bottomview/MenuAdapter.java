/*
 * Binds the left menu's DrawerItem list into a RecyclerView with two row layouts, picked per
 * position from the item's id. The header row loads the signed-in member's photo through Glide;
 * every other row shows its icon and title. The caller fills the public drawerItems list directly,
 * and each bound row hands its click, with that row's item, to whatever listener is set at tap
 * time.
 */
package com.cysaro.android.content.activity.bottomview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.DrawerItem;

import java.util.ArrayList;

/**
 * Rows of the left menu: the item whose id is ID_PROFILE is the header with the signed-in
 * member's photo (item_menu_profile), every other item an icon and a title (item_drawer). A tap
 * on any row goes to the listener with its DrawerItem.
 */
public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ID_PROFILE = 0;

    /**
     * These are the row layouts that getItemViewType returns. onCreateViewHolder only tests for
     * VIEW_PROFILE, so any other value inflates item_drawer.
     */
    private static final int VIEW_PROFILE = 0, VIEW_ITEM = 1;

    public ArrayList<DrawerItem> drawerItems;
    private LeftMenuRecyclerView.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(LeftMenuRecyclerView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item whose id is 0 gets the header layout, so two such items would give two header
        // rows.
        return drawerItems.get(position).id == ID_PROFILE ? VIEW_PROFILE : VIEW_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == VIEW_PROFILE ? R.layout.item_menu_profile : R.layout.item_drawer;
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // A bare anonymous holder is enough because onBindViewHolder looks its views up on
        // itemView at each bind.
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DrawerItem item = drawerItems.get(position);
        View v = holder.itemView;

        if (item.id == ID_PROFILE) {
            Glide.with(v.getContext())
                    .load(AppGlobal.getPhotoUrl(AppGlobal.mMember().mPhoto))
                    .circleCrop()
                    .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                    .error(GeneralHelper.getEmptyCircleProfileResInv())
                    .into((ImageView) v.findViewById(R.id.ivNavHeaderIcon));
        } else {
            ImageView ivIcon = v.findViewById(R.id.ivIcon);
            ivIcon.setImageResource(item.icon);
            // An icon of 0 hides the ImageView, so a recycled row does not keep showing an icon
            // from the row it held before.
            ivIcon.setVisibility(item.icon != 0 ? View.VISIBLE : View.GONE);
            ((TextView) v.findViewById(R.id.tvTitle)).setText(item.title);
        }

        // The field is read when the tap happens, so a listener set after binding still works.
        // With none set, taps do nothing.
        v.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemInfoClicked(view, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here. getItemViewType and onBindViewHolder index the list
        // without that check, so it must be set before any row exists.
        return drawerItems == null ? 0 : drawerItems.size();
    }
}
