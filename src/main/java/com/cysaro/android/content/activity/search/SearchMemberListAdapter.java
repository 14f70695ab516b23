/*
 * Renders the search criteria list as three kinds of RecyclerView rows, chosen from each
 * SearchMember's type: 0 gives a section header, 2 a slider row, and anything else a text row. The
 * dataset is the list the fragment owns, so edits made there appear once the fragment calls
 * notifyDataSetChanged. Slider moves, by contrast, write straight into the bound SearchMember. Row
 * clicks are forwarded with their current adapter position to an OnItemClickListener. The
 * sticky-header interface locates each row's section header by walking back to the nearest type-0
 * row.
 */
package com.cysaro.android.content.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.cysaro.android.R;
import com.cysaro.android.content.ViewModule.SearchMember;
import com.cysaro.android.content.customView.HeaderItemDecoration;

import java.util.ArrayList;

public class SearchMemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HeaderItemDecoration.StickyHeaderInterface {

    private Context mContext;
    /**
     * The constructor replaces this with the caller's list itself, so the initial empty list is
     * discarded.
     */
    public ArrayList<SearchMember> mDataset = new ArrayList<>();

    private SearchMemberListAdapter.OnItemClickListener mOnItemClickListener;

    public SearchMemberListAdapter(Context context, ArrayList<SearchMember> objects) {
        mContext = context;
        mDataset = objects;
    }

    public void setOnItemClickListener(final SearchMemberListAdapter.OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        RecyclerView.ViewHolder viewHolder;
        View view;

        if (viewType == 0) {
            //Main Title
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_search_member_header, parent, false);
            viewHolder = new SearchMemberListAdapter.headerViewHolder(view);
        } else if (viewType == 2) {
            //Range
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_search_member_range, parent, false);
            viewHolder = new SearchMemberListAdapter.rangeViewHolder(view);
        } else {
            //Text
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_search_member_text, parent, false);
            viewHolder = new SearchMemberListAdapter.textViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        //0: Main Title
        //2: Range
        //Others: Text
        SearchMember item = mDataset.get(position);
        // The row type doubles as the view type, so onCreateViewHolder picks the layout from this
        // same value.
        return item.getType();
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // - get element from your dataset at this position
        SearchMember item = mDataset.get(position);

        // The listener is rebuilt on every bind and reads getAdapterPosition at click time, so the
        // position passed on is the row's current one even after the list shifts. Header rows get
        // the listener too.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });

        // - replace the contents of the view with that element
        if (holder instanceof SearchMemberListAdapter.headerViewHolder) {
            final SearchMemberListAdapter.headerViewHolder headerViewHolder = (SearchMemberListAdapter.headerViewHolder) holder;
            headerViewHolder.setHeaderView(item);
            return;
        }

        // True only for the final position; with 8 rows, only position 7. It drives the footer
        // background and the bottom margin.
        boolean isLastRow = mDataset.size() - 1 == position;

        if (holder instanceof SearchMemberListAdapter.rangeViewHolder) {
            final SearchMemberListAdapter.rangeViewHolder rangeViewHolder = (SearchMemberListAdapter.rangeViewHolder) holder;
            rangeViewHolder.setBackground(mContext, position, isLastRow);
            rangeViewHolder.initSliderView(mContext);
            rangeViewHolder.slValue.clearOnChangeListeners();

            // The slider range is reset on every bind because a recycled holder may still hold
            // another row's bounds.
            rangeViewHolder.slValue.setValueFrom(item.getRangeMin());
            rangeViewHolder.slValue.setValueTo(item.getRangeMax());

            // Stored values are clamped into the range before use, because Material Slider
            // requires its value to lie between valueFrom and valueTo; a from of 10 with a min of
            // 17 becomes 17. The slider shows only the lower end; the upper end is clamped but has
            // no thumb.
            if (item.getRangeValueFrom() < item.getRangeMin()) {
                item.setRangeValueFrom(item.getRangeMin());
            }

            if (item.getRangeValueTo() > item.getRangeMax()) {
                item.setRangeValueTo(item.getRangeMax());
            }
            // setValue runs while no listener is attached, so binding never writes back into the
            // item.
            rangeViewHolder.slValue.setValue(item.getRangeValueFrom());

            // Listeners from earlier binds are cleared above, so a recycled holder only updates
            // the item it is currently bound to.
            rangeViewHolder.slValue.addOnChangeListener((slider, value, fromUser) -> {
                // The float value is truncated to int, so 25.0 is stored as 25. Only
                // rangeValueFrom changes here; rangeValueTo keeps whatever the picker or the
                // restore set.
                item.setRangeValueFrom((int) value);
                rangeViewHolder.tvValue.setText(item.getFormattedSliderValue(mContext));
                // When from equals min and to equals max, the row shows the blank-selection text,
                // the same rule applied on bind below.
                if (item.getRangeMin() == item.getRangeValueFrom() && item.getRangeMax() == item.getRangeValueTo()) {
                    rangeViewHolder.tvValue.setText(mContext.getResources().getString(R.string.search_member_blank));
                }
            });

            rangeViewHolder.tvTitle.setText(item.getTitle());
            rangeViewHolder.tvValue.setText(item.getFormattedSliderValue(mContext));
            if (item.getRangeMin() == item.getRangeValueFrom() && item.getRangeMax() == item.getRangeValueTo()) {
                rangeViewHolder.tvValue.setText(mContext.getResources().getString(R.string.search_member_blank));
            }
            return;
        }

        final SearchMemberListAdapter.textViewHolder textViewHolder = (SearchMemberListAdapter.textViewHolder) holder;
        textViewHolder.setBackground(mContext, position, isLastRow);

        textViewHolder.tvTitle.setText(item.getTitle());
        // The value is shown only when both the display text and its key are non-empty. Otherwise
        // the blank-selection string appears, so a value with an empty key still reads as blank.
        if (!(item.getTxtValue() == null || item.getTxtValue().length() == 0 || item.getTxtValueKey().length() == 0)) {
            textViewHolder.tvValue.setText(item.getTxtValue());
        } else {
            textViewHolder.tvValue.setText(mContext.getResources().getString(R.string.search_member_blank));
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    //*************************************
    //Sticky Header Interface
    //*************************************

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Walks back from the item to the nearest header and returns its position, or 0 when none
        // is found. With rows [header, a, b, header, c], position 4 maps to 3 and position 2 maps
        // to 0.
        int headerPosition = 0;
        do {
            if (isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return headerPosition;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        // Wraps the sticky header view in a new header holder to reuse its binding, so the pinned
        // header shows the same title and VIP badge as the row at headerPosition.
        SearchMember item = mDataset.get(headerPosition);
        final SearchMemberListAdapter.headerViewHolder headerViewHolder = new SearchMemberListAdapter.headerViewHolder(header);
        headerViewHolder.setHeaderView(item);
        headerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, headerViewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public boolean isHeader(int itemPosition) {
        // A row is a header exactly when its type is 0, the same test used for view types and by
        // the fragment when it saves.
        SearchMember item = mDataset.get(itemPosition);
        if(item.getType() == 0){
            return true;
        }
        return false;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        // Both sections use the same layout; only setHeaderView's VIP badge tells them apart.
        return R.layout.layout_item_search_member_header;
    }

    //*************************************
    //Interface
    //*************************************

    public interface OnItemClickListener {
        /**
         * position is the row's adapter position read at click time.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    //*************************************
    //View Holder
    //*************************************

    private static class textViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle, tvValue;

        private LinearLayout rlBackground;
        private RelativeLayout rlBottomMargin;

        public textViewHolder(View v) {
            super(v);
            // init view
            tvTitle = v.findViewById(R.id.tvTitle);
            tvValue = v.findViewById(R.id.tvValue);

            rlBackground = v.findViewById(R.id.rlBackground);
            rlBottomMargin = v.findViewById(R.id.rlBottomMargin);
        }

        /**
         * Alternates the two listing colours by position parity. The last row instead gets the
         * matching footer drawable and shows the bottom margin, so a last row at position 5 (odd)
         * gets bg_settings_footer_1.
         */
        public void setBackground(Context context, int position, boolean isLastRow) {
            rlBottomMargin.setVisibility(isLastRow ? View.VISIBLE : View.GONE);

            if (position % 2 == 0) {
                if (isLastRow) {
                    rlBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_settings_footer_0));
                } else {
                    rlBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.setting_color_listing_0));
                }
            } else {
                if (isLastRow) {
                    rlBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_settings_footer_1));
                } else {
                    rlBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.setting_color_listing_1));
                }
            }
        }
    }

    private static class headerViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private ImageView ivVIP;

        public headerViewHolder(View v) {
            super(v);
            // init view
            tvTitle = v.findViewById(R.id.tvTitle);
            ivVIP = v.findViewById(R.id.ivVIP);
        }

        public View setHeaderView(SearchMember searchMember) {
            tvTitle.setText(searchMember.getTitle());
            // The badge is shown for level 2 and hidden for any other level; both branches are
            // needed because holders are recycled between the two headers.
            if (searchMember.getLevel() == 2) {
                ivVIP.setVisibility(View.VISIBLE);
            } else {
                ivVIP.setVisibility(View.GONE);
            }
            return itemView;
        }
    }

    private static class rangeViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle, tvValue;
        private Slider slValue;

        private LinearLayout rlBackground;
        private RelativeLayout rlBottomMargin;

        public rangeViewHolder(View v) {
            super(v);
            // init view
            tvTitle = v.findViewById(R.id.tvTitle);
            tvValue = v.findViewById(R.id.tvValue);

            slValue = v.findViewById(R.id.slValue);

            rlBackground = v.findViewById(R.id.rlBackground);
            rlBottomMargin = v.findViewById(R.id.rlBottomMargin);
        }

        public void initSliderView(Context context) {
            // getDimension returns pixels as a float, which is truncated here to the int the
            // slider takes.
            slValue.setTrackHeight((int) context.getResources().getDimension(R.dimen.Value_8dp));
        }

        /**
         * Uses the same parity and last-row rule as the text row, so range and text rows alternate
         * as one sequence.
         */
        public void setBackground(Context context, int position, boolean isLastRow) {
            rlBottomMargin.setVisibility(isLastRow ? View.VISIBLE : View.GONE);

            if (position % 2 == 0) {
                if (isLastRow) {
                    rlBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_settings_footer_0));
                } else {
                    rlBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.setting_color_listing_0));
                }
            } else {
                if (isLastRow) {
                    rlBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_settings_footer_1));
                } else {
                    rlBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.setting_color_listing_1));
                }
            }
        }
    }
}
