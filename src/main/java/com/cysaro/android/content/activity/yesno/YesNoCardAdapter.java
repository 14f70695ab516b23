package com.cysaro.android.content.activity.yesno;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.Member;

import et.android.library.customview.SelectorView.SelectorContentView;

import java.util.ArrayList;

/**
 * The card stack of YesNoFragment (item_yes_no_card): name and age, location, the "liked you" mark
 * of a reply case and the member's photos. With ynShowMainPhotoOnly, or a member without a photo
 * list, the card shows the main photo only; otherwise the photos page in a ViewPager2, a tap on the
 * left or right side of the card (rlLeft, rlRight) turns the page and the selector marks the page
 * shown.
 */
public class YesNoCardAdapter extends BaseAdapter {

    /**
     * Public and read directly: getCount and getView use this list, so changes to it need
     * notifyDataSetChanged.
     */
    public ArrayList<Member> memberList;
    private Context mContext;
    private boolean mShowMainPhotoOnly;

    public YesNoCardAdapter(ArrayList<Member> memberList, Context context, boolean showMainPhotoOnly) {
        this.memberList = memberList;
        this.mContext = context;
        this.mShowMainPhotoOnly = showMainPhotoOnly;
    }

    @Override
    public int getCount() {
        return memberList.size();
    }

    @Override
    public Object getItem(int position) {
        return memberList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not follow a member when cards are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new card view each time: the pager callback below belongs to one card only.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_yes_no_card, parent, false);
        Member member = memberList.get(position);

        ((TextView) view.findViewById(R.id.tvName)).setText(member.getFormattedNameAndAge(mContext, false));
        ((TextView) view.findViewById(R.id.tvLocation)).setText(member.mLocation);
        // mIsReplyCase is a Boolean; null counts as not a reply case.
        view.findViewById(R.id.ivLikedYou).setVisibility(member.mIsReplyCase != null && member.mIsReplyCase ? View.VISIBLE : View.GONE);
        // The swipe indicators start hidden; YesNoFragment fades them in while the card is dragged.
        view.findViewById(R.id.item_swipe_left_indicator).setAlpha(0);
        view.findViewById(R.id.item_swipe_right_indicator).setAlpha(0);

        ImageView ivPhoto = view.findViewById(R.id.ivPhoto);
        ViewPager2 viewPager = view.findViewById(R.id.viewPager);
        SelectorContentView selectorView = view.findViewById(R.id.selectorView);

        if (mShowMainPhotoOnly || member.photos == null || member.photos.size() == 0) {
            viewPager.setVisibility(View.GONE);
            selectorView.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(AppGlobal.getPhotoUrl(member.mPhoto))
                    .centerCrop()
                    .placeholder(GeneralHelper.getEmptyCardProfileResInv())
                    .error(GeneralHelper.getEmptyCardProfileResInv())
                    .into(ivPhoto);
            // Side taps turn no pages on a main-photo card.
            view.findViewById(R.id.rlLeft).setOnClickListener(null);
            view.findViewById(R.id.rlRight).setOnClickListener(null);
            return view;
        }

        ivPhoto.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setAdapter(new PhotoPagerAdapter(member.photos));
        // Drags belong to the card stack; pages turn by the left and right taps only.
        viewPager.setUserInputEnabled(false);

        // The selector is hidden for a single photo, but it is still filled so setSelected(0) has
        // an item.
        selectorView.setVisibility(member.photos.size() > 1 ? View.VISIBLE : View.GONE);
        selectorView.removeAllItem();
        for (int i = 0; i < member.photos.size(); i++) {
            selectorView.addItem("");
        }
        selectorView.setSelected(0);
        // Registered on this card's own pager, which is discarded with the view.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int index) {
                selectorView.setSelected(index);
            }
        });

        view.findViewById(R.id.rlLeft).setOnClickListener(v -> {
            // Taps stop at the ends: left does nothing on the first page, and with 3 photos right
            // stops at index 2.
            if (viewPager.getCurrentItem() > 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });
        view.findViewById(R.id.rlRight).setOnClickListener(v -> {
            if (viewPager.getCurrentItem() < member.photos.size() - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
        return view;
    }

    /**
     * One page per photo URL (fragment_pager_yesno_card); the placeholder shows until the photo
     * has loaded.
     */
    private class PhotoPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds the member's photo list itself, not a copy.
         */
        private ArrayList<String> mPhotos;

        PhotoPagerAdapter(ArrayList<String> photos) {
            mPhotos = photos;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_pager_yesno_card, parent, false);
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView ivPhoto = holder.itemView.findViewById(R.id.ivPhoto);
            ImageView ivPlaceHolder = holder.itemView.findViewById(R.id.ivPhotoPlaceHolder);
            // Set on every bind, because holders are reused across pages.
            ivPlaceHolder.setImageResource(GeneralHelper.getEmptyCardProfileResInv());
            Glide.with(mContext)
                    .load(AppGlobal.getPhotoUrl(mPhotos.get(position)))
                    .centerCrop()
                    .into(ivPhoto);
        }

        @Override
        public int getItemCount() {
            return mPhotos.size();
        }
    }
}
