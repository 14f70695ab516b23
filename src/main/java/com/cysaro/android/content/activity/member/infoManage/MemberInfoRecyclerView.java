/*
 * Shows a member's basic profile as a vertical list: an optional header row with title, then one
 * title-and-content row per field key. reloadData rebuilds the row keys from FIELDS, adding
 * birthday for the own profile, and the inner adapter draws each row from displayData through
 * getDisplayValue. getTitle and getEditKey are package-level lookups that MemberInfoHandler also
 * uses, so the field keys here must match the keys its setValue and editors accept. Taps on
 * editable rows go to onItemClickListener with the field key.
 */
package com.cysaro.android.content.activity.member.infoManage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.R;
import com.cysaro.android.content.module.Member;

import java.util.ArrayList;

/**
 * 會員基本資料列表：一列一個欄位 (標題 + 內容)。
 * Listing type 1 is the member's own profile (rows can be tapped to edit, the field key is passed
 * to onItemClickListener); type 2 is another member's profile (read only, rows show the loading
 * view until displayData.isProfileDataLoaded).
 */
public class MemberInfoRecyclerView extends RecyclerView {

    /**
     * Receives the tapped row view and its field key; it is called only for editable rows.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, String key);
    }

    // 欄位 key 與伺服器的欄位名稱相同
    static final String[] FIELDS = {"displayLocation", "height", "bodyType", "bloodType", "occupation", "salary",
            "educationLevel", "religion", "race", "smoke", "horoscope", "personality", "interest", "relationship",
            "loverCriteria", "profile", "findRelationship"};
    /**
     * Parallel to FIELDS: TITLES[i] is the title of FIELDS[i], so both arrays must keep the same
     * length and order.
     */
    static final int[] TITLES = {R.string.profile_location, R.string.profile_height, R.string.member_info_body_type,
            R.string.member_info_blood_type, R.string.member_info_occupation, R.string.member_info_salary,
            R.string.member_info_education, R.string.member_info_religion, R.string.member_info_race,
            R.string.member_info_smoke, R.string.member_info_horoscope, R.string.member_info_personality,
            R.string.member_info_interest, R.string.member_info_relationship, R.string.member_info_lover_criteria,
            R.string.member_info_profile, R.string.member_info_find_relationship};

    /**
     * A non-empty title adds a header row at the top; the check happens in reloadData.
     */
    public String title = "";
    public Member editData;
    public Member displayData;
    public OnItemClickListener onItemClickListener;

    /**
     * Starts read-only until setListingType(1) is called.
     */
    private int listingType = 2;
    /**
     * One entry per row, in display order; a null entry marks the header row.
     */
    private final ArrayList<String> mRowKeys = new ArrayList<>();

    public MemberInfoRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MemberInfoRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberInfoRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        setNestedScrollingEnabled(false);
        setAdapter(new InfoAdapter());
    }

    /**
     * Takes effect on the next reloadData and bind, so call it before reloadData.
     */
    public void setListingType(int type) {
        listingType = type;
    }

    /**
     * Rebuilds every row. For the own profile with a title: 1 header + birthday + 17 fields = 19
     * rows; for another member without a title there are 17.
     */
    public void reloadData() {
        mRowKeys.clear();
        if (!TextUtils.isEmpty(title)) {
            mRowKeys.add(null);
        }
        // 自己的資料多一列生日 (可修改)
        if (listingType == 1) {
            mRowKeys.add("birthday");
        }
        for (String key : FIELDS) {
            mRowKeys.add(key);
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Any key not in FIELDS, birthday included, gets the birthday title.
     */
    static String getTitle(Context context, String key) {
        for (int i = 0; i < FIELDS.length; i++) {
            if (FIELDS[i].equals(key)) {
                return context.getString(TITLES[i]);
            }
        }
        return context.getString(R.string.profile_birthday);
    }

    /**
     * Keys not listed return null, which the row shows as strNotDisclosed.
     */
    static String getDisplayValue(Member m, String key) {
        switch (key) {
            case "birthday": return m.mBirthday;
            case "displayLocation": return m.mLocation;
            case "height": return m.mHeight;
            case "bodyType": return m.mBodyType;
            case "bloodType": return m.mBloodType;
            case "occupation": return m.mIndustry;
            case "salary": return m.mSalary;
            case "educationLevel": return m.mEducationLevel;
            case "religion": return m.mReligion;
            case "race": return m.mRace;
            case "smoke": return m.mSmoke;
            case "horoscope": return m.mStar;
            case "personality": return m.mPersonality;
            case "interest": return m.mInterest;
            case "relationship": return m.mRelationship;
            case "loverCriteria": return m.mLoverCriteria;
            case "profile": return m.mInfo;
            case "findRelationship": return m.mFindRelationship;
        }
        return null;
    }

    /**
     * The code key of a selection field, or the text itself for birthday and the free-text fields.
     */
    static String getEditKey(Member m, String key) {
        switch (key) {
            case "displayLocation": return m.mLocationKey;
            case "height": return m.mHeightKey;
            case "bodyType": return m.mBodyTypeKey;
            case "bloodType": return m.mBloodTypeKey;
            case "occupation": return m.mIndustryKey;
            case "salary": return m.mSalaryKey;
            case "educationLevel": return m.mEducationLevelKey;
            case "religion": return m.mReligionKey;
            case "race": return m.mRaceKey;
            case "smoke": return m.mSmokeKey;
            case "horoscope": return m.mStarKey;
            case "personality": return m.mPersonalityKey;
            case "interest": return m.mInterestKey;
            case "relationship": return m.mRelationshipKey;
            case "loverCriteria": return m.mLoverCriteriaKey;
        }
        // birthday, profile and findRelationship have no separate code, so their edit key is the
        // shown text.
        return getDisplayValue(m, key);
    }

    private class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // View type 0 is the header row, 1 a field row.
            return mRowKeys.get(position) == null ? 0 : 1;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Field rows use an editable-style layout for the own profile and the grid layout for
            // others.
            int layout = viewType == 0 ? R.layout.grid_item_title_info : (listingType == 1 ? R.layout.profile_item_info : R.layout.grid_item_info);
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            View view = holder.itemView;
            String key = mRowKeys.get(position);
            if (key == null) {
                ((TextView) view.findViewById(R.id.tvHeader)).setText(title);
                return;
            }
            ((TextView) view.findViewById(R.id.tvTitle)).setText(getTitle(getContext(), key));

            // No displayData yet, a missing value, blank text or the literal string "null" all
            // show strNotDisclosed.
            String value = displayData == null ? null : getDisplayValue(displayData, key);
            if (value == null || value.trim().isEmpty() || value.equals("null")) {
                value = MemberInfoHandler.strNotDisclosed;
            }
            ((TextView) view.findViewById(R.id.tvContent)).setText(value);

            // Only another member's profile shows the loading view, and only until its details
            // have arrived; meanwhile the content stays invisible but keeps its space.
            boolean loading = listingType == 2 && (displayData == null || !displayData.isProfileDataLoaded);
            view.findViewById(R.id.viewLoading).setVisibility(loading ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tvContent).setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
            // The name status icon in the row layout is hidden on every field row.
            view.findViewById(R.id.imgNameStatus).setVisibility(View.GONE);

            // 星座由生日決定，不可修改
            boolean editable = listingType == 1 && !key.equals("horoscope");
            // Rows are recycled, so the edit icon and click listener are set on every bind;
            // non-editable rows get a null listener, which drops one left from an earlier row.
            view.findViewById(R.id.img_edit).setVisibility(editable ? View.VISIBLE : View.GONE);
            view.setOnClickListener(editable ? v -> {
                // The listener is read on each tap, so it can be set after the rows are bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, key);
                }
            } : null);
        }

        @Override
        public int getItemCount() {
            return mRowKeys.size();
        }
    }
}
