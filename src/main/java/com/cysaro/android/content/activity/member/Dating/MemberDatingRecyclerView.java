package com.cysaro.android.content.activity.member.Dating;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.GlideHelper;
import com.cysaro.android.content.module.DatingEvent;
import com.cysaro.android.content.module.Photo;

import java.util.ArrayList;

/**
 * 會員個人頁的認識活動：datingDatas 的每一筆一張卡 (會員、活動、地點時間、最多三張照片、加入按鈕)，
 * 沒有活動時顯示空白項。
 */
public class MemberDatingRecyclerView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemDatingJoinClicked(View view, DatingEvent datingEvent);
        void onDetailEventClick();
        void onDetailPhotoClick(DatingEvent datingEvent, int position, boolean isHide);
    }

    private static final int[] PHOTO_CARDS = {R.id.cardViewPhoto_1, R.id.cardViewPhoto_2, R.id.cardViewPhoto_3};
    private static final int[] PHOTOS = {R.id.ivEventPhoto_1, R.id.ivEventPhoto_2, R.id.ivEventPhoto_3};
    private static final int[] LOCKS = {R.id.ivlockPhoto_1, R.id.ivlockPhoto_2, R.id.ivlockPhoto_3};

    public ArrayList<DatingEvent> datingDatas;
    public OnItemClickListener onItemClickListener;
    private boolean isProcessing = false;

    public MemberDatingRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MemberDatingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberDatingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        setNestedScrollingEnabled(false);
        setAdapter(new DatingAdapter());
    }

    /**
     * @param isProcessing true while a join is being handled: the join button is disabled
     */
    public void reloadData(boolean isProcessing) {
        this.isProcessing = isProcessing;
        getAdapter().notifyDataSetChanged();
    }

    private class DatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return datingDatas == null || datingDatas.isEmpty() ? 0 : 1;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == 0 ? R.layout.item_empty_dating : R.layout.item_dating_other_content;
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (getItemViewType(position) == 0) {
                return;
            }
            View view = holder.itemView;
            Context context = view.getContext();
            DatingEvent event = datingDatas.get(position);

            GlideHelper.load(context, context, AppGlobal.getPhotoUrl(event.photo), (ImageView) view.findViewById(R.id.ivMemberPhoto),
                    GeneralHelper.getEmptyCircleProfileResInv(), GeneralHelper.getEmptyCircleProfileResInv());
            ((TextView) view.findViewById(R.id.tvMemberName)).setText(TextUtils.isEmpty(event.age) ? event.name : event.name + ", " + event.age);
            GlideHelper.load(context, context, AppGlobal.getPhotoUrl(event.eventIcon), (ImageView) view.findViewById(R.id.ivEventIcon),
                    R.drawable.ic_transparent, R.drawable.ic_transparent);
            ((TextView) view.findViewById(R.id.tvEventContent)).setText(event.description);
            ((TextView) view.findViewById(R.id.tvPlace)).setText(TextUtils.isEmpty(event.time) ? event.location : event.location + " " + event.time);

            view.findViewById(R.id.cardViewPhoto).setVisibility(event.eventPhotoObj.isEmpty() ? View.GONE : View.VISIBLE);
            for (int i = 0; i < PHOTOS.length; i++) {
                View card = view.findViewById(PHOTO_CARDS[i]);
                if (i >= event.eventPhotoObj.size()) {
                    card.setVisibility(View.GONE);
                    continue;
                }
                Photo photo = event.eventPhotoObj.get(i);
                card.setVisibility(View.VISIBLE);
                GlideHelper.load(context, context, AppGlobal.getPhotoUrl(photo.mPhotoURL), (ImageView) view.findViewById(PHOTOS[i]),
                        R.drawable.empty_photo_placeholder, R.drawable.empty_photo_placeholder);
                view.findViewById(LOCKS[i]).setVisibility(photo.mIsHide ? View.VISIBLE : View.GONE);
                final int index = i;
                card.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onDetailPhotoClick(event, index, photo.mIsHide);
                    }
                });
            }
            TextView tvMore = view.findViewById(R.id.tvMorePhotoCount);
            int more = event.eventPhotoObj.size() - PHOTOS.length;
            tvMore.setVisibility(more > 0 ? View.VISIBLE : View.GONE);
            tvMore.setText("+" + more);

            TextView btnJoin = view.findViewById(R.id.btnJoinEvent);
            btnJoin.setText(event.isJoinedRecord ? R.string.member_dating_go_chat : R.string.member_dating_join);
            btnJoin.setEnabled(!isProcessing && !event.isJoinedRecordTemp);
            btnJoin.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemDatingJoinClicked(v, event);
                }
            });
            view.findViewById(R.id.cardViewEventIcon).setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onDetailEventClick();
                }
            });
        }

        @Override
        public int getItemCount() {
            return datingDatas == null || datingDatas.isEmpty() ? 1 : datingDatas.size();
        }
    }
}
