package com.cysaro.android.content.activity.member.Component.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppBuildInType;
import com.cysaro.android.content.helper.AnimationHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 選項選擇頁：列出 AppBuildInType 中 "typeName" 的選項，單選時點選即返回，多選時按送出返回。
 * Extras: typeName, typeKey (current key(s)), typeTitle, isSelectEmptyOpt + emptySelectionVal
 * (a blank first option), isForceMulti, blurBackground.
 * Result (RESULT_OK): typeName, typeKey, typeVal; several keys are joined with "|" and their
 * values with ", ", as BuildInType.getValueByTypeAndKey reads them.
 */
public class TypeSelectionActivity extends AppCompatActivity {

    // 原本即為多選的類型
    private static final List<String> MULTI_TYPES = Arrays.asList("personality", "interest", "lovercriteria");

    private String typeName = "";
    private boolean isMulti;
    private final ArrayList<String> mKeys = new ArrayList<>();
    private final ArrayList<String> mValues = new ArrayList<>();
    private final Set<String> mSelectedKeys = new LinkedHashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_selection);

        Intent intent = getIntent();
        if (intent.hasExtra("typeName")) {
            typeName = intent.getStringExtra("typeName");
        }
        isMulti = intent.getBooleanExtra("isForceMulti", false) || MULTI_TYPES.contains(typeName.toLowerCase());

        if (intent.getBooleanExtra("isSelectEmptyOpt", false)) {
            mKeys.add("");
            mValues.add(intent.hasExtra("emptySelectionVal") ? intent.getStringExtra("emptySelectionVal") : "");
        }
        Map<String, String> map = AppBuildInType.SharedBuildType().getMapValue(typeName, null);
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                mKeys.add(entry.getKey());
                mValues.add(entry.getValue());
            }
        }

        // 目前的值可能是 "1|3" 或伺服器的 "1,3"
        String typeKey = intent.getStringExtra("typeKey");
        if (!TextUtils.isEmpty(typeKey)) {
            for (String key : typeKey.split("[|,]")) {
                if (mKeys.contains(key.trim())) {
                    mSelectedKeys.add(key.trim());
                }
            }
        }

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(intent.hasExtra("typeTitle") ? intent.getStringExtra("typeTitle") : "");

        findViewById(R.id.ivClose).setOnClickListener(v -> finishAct());

        View btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setVisibility(isMulti ? View.VISIBLE : View.GONE);
        btnSubmit.setOnClickListener(v -> returnSelection());

        RecyclerView recyclerView = findViewById(R.id.type_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new TypeAdapter());
    }

    @Override
    public void onBackPressed() {
        finishAct();
    }

    private void onItemClick(int position) {
        String key = mKeys.get(position);
        if (!isMulti) {
            mSelectedKeys.clear();
            mSelectedKeys.add(key);
            returnSelection();
            return;
        }
        // 空白選項與其他選項互斥
        if (key.isEmpty()) {
            mSelectedKeys.clear();
            mSelectedKeys.add(key);
        } else if (!mSelectedKeys.remove(key)) {
            mSelectedKeys.remove("");
            mSelectedKeys.add(key);
        }
    }

    private void returnSelection() {
        ArrayList<String> keys = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        // 依選項順序輸出
        for (int i = 0; i < mKeys.size(); i++) {
            if (mSelectedKeys.contains(mKeys.get(i)) && !mKeys.get(i).isEmpty()) {
                keys.add(mKeys.get(i));
                values.add(mValues.get(i));
            }
        }
        Intent intent = new Intent();
        intent.putExtra("typeName", typeName);
        intent.putExtra("typeKey", TextUtils.join("|", keys));
        intent.putExtra("typeVal", TextUtils.join(", ", values));
        setResult(RESULT_OK, intent);
        finishAct();
    }

    private void finishAct() {
        finish();
        AnimationHelper.finishExitSlideDown(this);
    }

    private class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(isMulti ? R.layout.item_type_multi_select : R.layout.item_type_select, parent, false);
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            boolean selected = mSelectedKeys.contains(mKeys.get(position));
            ((TextView) view.findViewById(R.id.tvTypeSelect)).setText(mValues.get(position));
            if (isMulti) {
                ((ImageView) view.findViewById(R.id.ivSelect)).setVisibility(selected ? View.GONE : View.VISIBLE);
                ((ImageView) view.findViewById(R.id.ivSelected)).setVisibility(selected ? View.VISIBLE : View.GONE);
            } else {
                RadioButton rbSelect = view.findViewById(R.id.rbSelect);
                rbSelect.setText("");
                rbSelect.setChecked(selected);
                rbSelect.setClickable(false);
            }
            view.setOnClickListener(v -> {
                onItemClick(holder.getAdapterPosition());
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return mKeys.size();
        }
    }
}
