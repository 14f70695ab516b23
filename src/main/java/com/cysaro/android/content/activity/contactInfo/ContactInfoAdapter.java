/*
 * Binds a list of Member entries to RecyclerView rows: a null entry becomes a spinner row for
 * loading more, and any other entry becomes a contact card. A card shows name and age, optional
 * location and industry lines, a circular photo loaded through GlideHelper, and up to two contact
 * icons. Each icon's tint, indicator and clickability come from a status string in the member's
 * contact data map. Binding sets or clears the info and icon views on each pass, so a recycled
 * holder does not show the previous row's state. Row and icon clicks go to a single
 * OnItemClickListener.
 */
package com.cysaro.android.content.activity.contactInfo;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.GlideHelper;
import com.cysaro.android.content.module.Member;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactInfoAdapter extends RecyclerView.Adapter<ContactInfoAdapter.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list reference, so later changes the caller
     * makes to that list are seen here. Null entries mark load-more rows.
     */
    public ArrayList<Member> mDataset = new ArrayList<>();

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int VIEW_LOAD = 0;
    private final int VIEW_ITEM = 1;

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvIndex;
        private ImageView ivMemberPhoto;
        private TextView tvName;
        private LinearLayout llInfo;
        private LinearLayout llLocation, llOccupation;
        private TextView tvLocation, tvOccupation;
        private ImageView ivContactIcon1, ivContactIcon2;
        private LinearLayout llContactIcon;
        private ImageView ivContactIndicator1, ivContactIndicator2;

        public ViewHolder(View v) {
            super(v);

            tvIndex = v.findViewById(R.id.tvIndex);
            ivMemberPhoto = v.findViewById(R.id.member_photo);
            tvName = v.findViewById(R.id.member_name);
            llInfo = v.findViewById(R.id.llInfo);
            llLocation = v.findViewById(R.id.layoutLocation);
            tvLocation = v.findViewById(R.id.tvLocation);
            llOccupation = (LinearLayout) v.findViewById(R.id.layoutOccupation);
            tvOccupation = (TextView) v.findViewById(R.id.tvOccupation);

            llContactIcon = v.findViewById(R.id.contactInfoContainer);
        }
    }

    /**
     * Calls the ViewHolder constructor on the spinner layout, so the item fields are looked up
     * there too and go unused.
     */
    public static class ProgressViewHolder extends ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.pbLoadMore);
        }
    }

    // Provide a suitable constructor (depends on the kind of data set)
    public ContactInfoAdapter(Context context, ArrayList<Member> members) {
        mContext = context;
        mDataset = members;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ContactInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // VIEW_LOAD gets the spinner layout. Any other type gets the contact card layout.
        if (viewType == VIEW_LOAD) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_progressbar_on_load_more, parent, false);
            return new ProgressViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_info, parent, false);
            return new ViewHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the only thing that selects the spinner row.
        return mDataset.get(position) == null ? VIEW_LOAD : VIEW_ITEM;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Spinner rows have no member data, so binding stops here.
        if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
            return;
        } else {
            // The listener is read at bind time, so rows bound before setOnItemClickListener is
            // called get no row click handlers.
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's position at click time rather than the bound
                        // position, so the callback gets the row's current place.
                        int pos = holder.getLayoutPosition();
                        mOnItemClickListener.onItemClick(holder.itemView, pos);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getLayoutPosition();
                        mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                        // Returns false, so the long press is not reported as consumed.
                        return false;
                    }
                });
            }
        }

        // - get data from your itemsData at this position
        // - replace the contents of the view with that itemsData

        Member member = mDataset.get(position);
        String name = member.mName;
        String age = member.mAge;
        String location = member.mLocation;
        String industry = member.mIndustry;
        String pkey = member.mPkey;
        String photo = member.mPhoto;

        String nameAndAge = member.getFormattedNameAndAge(mContext);

        try {
            // If either display-contact lookup throws, the exception is printed and the index text
            // is left as it was.
            holder.tvIndex.setText(position + " Type1:" + member.mArDisplayContact.get(0) + " -Type2:" + member.mArDisplayContact.get(1));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        holder.tvName.setText(nameAndAge);
        // Example: location "Paris" with an empty industry shows llInfo and llLocation and hides
        // llOccupation. If both strings fail isValidString, the whole block is hidden.
        if (GeneralHelper.isValidString(location) || GeneralHelper.isValidString(industry)) {
            holder.llInfo.setVisibility(View.VISIBLE);

            if (GeneralHelper.isValidString(location)) {
                holder.llLocation.setVisibility(View.VISIBLE);
                holder.tvLocation.setText(location);
                // Selecting the TextView lets a marquee scroll long text, if the layout enables
                // marquee.
                holder.tvLocation.setSelected(true);
            } else {
                holder.llLocation.setVisibility(View.GONE);
            }

            if (GeneralHelper.isValidString(industry)) {
                holder.llOccupation.setVisibility(View.VISIBLE);
                holder.tvOccupation.setText(industry);
                holder.tvOccupation.setSelected(true);
            } else {
                holder.llOccupation.setVisibility(View.GONE);
            }
        } else {
            holder.llInfo.setVisibility(View.GONE);
        }

        /* Glide photo */
        GlideHelper.load(mContext,
                holder,
                AppGlobal.getPhotoUrl(mDataset.get(position).mPhoto),
                holder.ivMemberPhoto,
                GeneralHelper.getEmptyCircleProfileResInv(),
                GeneralHelper.getEmptyCircleProfileResInv(),
                new CircleCrop(),
                null);

        final Context c = mContext;

        // Inflate the contact icon views once per holder
        if(holder.llContactIcon.getChildCount()<3) {
            // getDimension returns pixels as a float. The cast truncates any fraction.
            int layoutSize = (int) c.getResources().getDimension(R.dimen.contact_icon_list_size);
            // Each view is added at index 0, so the two new icons become children 0 and 1, which
            // the code below reads by index. For example, a container with one child grows to
            // three, and later binds of that holder skip this block.
            for (int i = 0; i < 2; i++) {
                View contactIconView = LayoutInflater.from(mContext).inflate(R.layout.item_view_contact, null);
                holder.llContactIcon.addView(contactIconView, 0, new LinearLayout.LayoutParams(layoutSize, layoutSize));
            }
        }

        /*
            Creating Contact Icon
         */
        /* -- Step 1 -- get array of display contact set in app */
        String[] arDisplayContact = member.getArDisplayContactInArr();
        // Example: len 0 clears both icon slots below, len 1 clears only slot 1, and len 2 or more
        // clears none.
        int len = arDisplayContact.length;

        // Icons without a contact for this member are cleared so a recycled row shows nothing stale.
        for (int j = len; j < 2; j++) {
            ImageView ivUnused = holder.llContactIcon.getChildAt(j).findViewById(R.id.ivContactIcon);
            ivUnused.setImageDrawable(null);
            ivUnused.setColorFilter(null);
            ivUnused.setOnClickListener(null);
            holder.llContactIcon.getChildAt(j).findViewById(R.id.ivContactIndicator).setVisibility(View.GONE);
        }

        int i = Math.min(len, 2) - 1;
        // Walks index 1 (or 0 for a one-entry array) down to 0, so at most the first two contacts
        // get an icon; a one-entry array only fills child 0, and entries past index 1 are ignored.
        while(i>=0 && i<len){
            final String contact = arDisplayContact[i];
            HashMap<String, String> contactInfoMap = member.getContactDataMap();
            // Builds a drawable name from the contact, e.g. "Email" gives "ic_email_circle".
            // getIdentifier returns 0 when no such drawable exists.
            int resID = c.getResources().getIdentifier("ic_" + contact.toLowerCase() + "_circle", "drawable", c.getPackageName());

            ImageView ivContact = holder.llContactIcon.getChildAt(i).findViewById(R.id.ivContactIcon);
            ImageView ivContactIndicator = holder.llContactIcon.getChildAt(i).findViewById(R.id.ivContactIndicator);
            // Cleared first so that when no drawable is found, the slot stays empty instead of
            // keeping a recycled image.
            ivContact.setImageDrawable(null);

            if(resID > 0)
                ivContact.setImageDrawable(ContextCompat.getDrawable(c, resID));
            String isShared = contactInfoMap.get(contact);

            // A contact with no entry in the map is treated as status "1".
            if(isShared == null)
                isShared = "1";

            /*
                Unknown values fall back to the default case
             */
            switch (isShared) {
                // Status "1" shows the plain icon, "2" darkens it, "3" darkens it and shows the
                // indicator, and any other value shows the plain icon with the indicator.
                case "1": {
                    ivContact.setColorFilter(null);
                    ivContactIndicator.setVisibility(View.GONE);
                    break;
                }
                case "2": {
                    int color = ContextCompat.getColor(c, R.color.photo_semi_dark_mask);
                    ivContact.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    ivContactIndicator.setVisibility(View.GONE);
                    break;
                }
                case "3": {
                    int color = ContextCompat.getColor(c, R.color.photo_semi_dark_mask);
                    ivContact.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    ivContactIndicator.setVisibility(View.VISIBLE);
                    break;
                }
                default: {
                    ivContact.setColorFilter(null);
                    ivContactIndicator.setVisibility(View.VISIBLE);
                    break;
                }
            }

            // Only status "2" makes the icon unclickable. Clearing the listener removes a handler
            // left by a recycled row.
            if(isShared.equals("2")){
                ivContact.setOnClickListener(null);
            }else{
                ivContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike row clicks, the listener is checked when the icon is clicked. The
                        // position passed is the one captured at bind time.
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onContactIconClick(v, contact, position);
                        }
                    }
                });
            }
            i--;
        }
    }

    @Override
    public int getItemCount() {
        // The count includes null spinner entries.
        return mDataset.size();
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Set this before rows are bound, since row click handlers are only attached when the
        // listener is non-null during binding.
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives row clicks, row long presses and taps on contact icons whose status is not "2".
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
        /**
         * contact is the raw string from the member's display-contact array, before it is
         * lowercased.
         */
        void onContactIconClick(View view, String contact, int position);
    }
}
