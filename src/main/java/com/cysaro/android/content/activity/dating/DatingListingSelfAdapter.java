/*
 * Binds a list of DatingEvent entries to rows, where a null entry becomes a progress row and any
 * other entry becomes an event card. Each card gets its text, its icon and the member photo
 * through Glide, plus up to three photo tiles that are reset and refilled on every bind. Taps on
 * the tiles, the detail card and the row, and a long press on the row, go to the Delegate set
 * through setDelegateListener. Every handler checks for a null delegate first, so taps made before
 * a delegate is set do nothing.
 */
package com.cysaro.android.content.activity.dating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.DatingEvent;
import com.cysaro.android.content.module.Photo;
import com.cysaro.android.databinding.ItemDatingEventCreatedBinding;
import com.cysaro.android.databinding.ItemOwnDatingPhotoViewBinding;

import java.util.ArrayList;

/**
 * The member's own dating event(s): photos, event icon, place, time and description. A tap on
 * the event shows who answered it, the detail card edits it, a long press deletes it; a null entry
 * is the load-more row.
 */
public class DatingListingSelfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the user's actions; each method gets the event, or the photo list and index, of the
     * row that was touched.
     */
    public interface Delegate {
        void onEventPressedView(DatingEvent datingEvent);
        void onEventPhotoPressed(ArrayList<Photo> photoArrayList, int position);
        void setEmptyViewContent(ImageView ivBackgroundIcon, TextView tvContent, Button btnAction);
        void onEventPressedEdit(DatingEvent datingEvent);
        void onEventPressedDelete(DatingEvent datingEvent);
    }

    /**
     * getItemViewType picks between these only by whether the entry is null.
     */
    private static final int VIEW_LOAD = 0;
    private static final int VIEW_ITEM = 1;

    private Context mContext;
    /**
     * Stored as passed, not copied, so the owner's changes to this list show once it notifies the
     * adapter.
     */
    private ArrayList<DatingEvent> mDataset;
    private Delegate mDelegate;

    public DatingListingSelfAdapter(Context context, ArrayList<DatingEvent> dataset) {
        mContext = context;
        mDataset = dataset;
    }

    public void setDelegateListener(Delegate delegate) {
        mDelegate = delegate;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemDatingEventCreatedBinding binding;

        ViewHolder(ItemDatingEventCreatedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a dataset of [event, event, null] gives ITEM, ITEM, LOAD, with the spinner
        // as the last row.
        return mDataset.get(position) == null ? VIEW_LOAD : VIEW_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_LOAD) {
            // The progress row has nothing to bind, so it uses a bare anonymous holder.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.view_progressbar_on_load_more, parent, false)) {};
        }
        return new ViewHolder(ItemDatingEventCreatedBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Load rows return here; only event holders carry a binding to fill.
        if (!(viewHolder instanceof ViewHolder)) return;
        ItemDatingEventCreatedBinding binding = ((ViewHolder) viewHolder).binding;
        // Final so the click lambdas below keep this row's own event.
        final DatingEvent datingEvent = mDataset.get(position);

        binding.tvDatingLocation.setText(datingEvent.location);
        binding.tvDatingTime.setText(datingEvent.time);
        binding.txMemberWord.setText(datingEvent.description);
        Glide.with(mContext).load(AppGlobal.getPhotoUrl(datingEvent.eventIcon)).into(binding.ivDatingicon);
        Glide.with(mContext).load(AppGlobal.getPhotoUrl(datingEvent.photo))
                .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                .circleCrop().into(binding.ivMemberImage);

        // up to three photos; the third shows how many more there are
        ItemOwnDatingPhotoViewBinding[] photoViews = {binding.cardViewPhoto1, binding.cardViewPhoto2, binding.cardViewPhoto3};
        // With no photos, the whole photo strip is hidden; otherwise tiles beyond photoCount are
        // hidden one by one in the loop.
        int photoCount = datingEvent.eventPhotoObj.size();
        binding.llPhoto.setVisibility(photoCount > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < photoViews.length; i++) {
            ItemOwnDatingPhotoViewBinding photoView = photoViews[i];
            // Recycled views keep their old state, so the overlays and the "+N" badge are cleared
            // before each tile is decided.
            photoView.icChecking.setVisibility(View.GONE);
            photoView.icError.setVisibility(View.GONE);
            photoView.tvMorePhotoCount.setVisibility(View.GONE);
            if (i >= photoCount) {
                photoView.getRoot().setVisibility(View.GONE);
                continue;
            }
            photoView.getRoot().setVisibility(View.VISIBLE);
            Glide.with(mContext).load(AppGlobal.getPhotoUrl(datingEvent.eventPhotoObj.get(i).mPhotoURL))
                    .placeholder(R.drawable.image_placeholder_gray).into(photoView.ivEventPhoto);
            // Only the last tile gets a badge. For example, 5 photos fill tiles 0 to 2 with photos
            // 0 to 2, and the third tile reads "+2".
            if (i == photoViews.length - 1 && photoCount > photoViews.length) {
                photoView.tvMorePhotoCount.setVisibility(View.VISIBLE);
                photoView.tvMorePhotoCount.setText("+" + (photoCount - photoViews.length));
            }
            // A copy of i for the lambda. A tap passes the full photo list and this index, so
            // photos past the third tile are still reachable.
            final int photoIndex = i;
            photoView.getRoot().setOnClickListener(v -> {
                if (mDelegate != null) mDelegate.onEventPhotoPressed(datingEvent.eventPhotoObj, photoIndex);
            });
        }

        // The card handles its own taps, so they go to edit rather than to the row's view handler.
        binding.cvDatingDetail.setOnClickListener(v -> {
            if (mDelegate != null) mDelegate.onEventPressedEdit(datingEvent);
        });
        binding.getRoot().setOnClickListener(v -> {
            if (mDelegate != null) mDelegate.onEventPressedView(datingEvent);
        });
        binding.getRoot().setOnLongClickListener(v -> {
            if (mDelegate != null) mDelegate.onEventPressedDelete(datingEvent);
            // Returning true consumes the long press, so no ordinary click follows the delete
            // request.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // This count includes any null load rows.
        return mDataset.size();
    }
}
