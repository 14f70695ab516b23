package com.cysaro.android.content.activity.managephoto;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.member.photoManage.MemberPhotoHandler;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.module.Photo;

import java.util.ArrayList;

/**
 * 管理自己的照片：照片格狀列表 (點選後設為大頭貼、裁切或刪除，見 MemberPhotoHandler.imageAction)
 * 與上傳按鈕 (UploadPhotoActivity)。MemberPhotoHandler loads the list itself when its host is
 * this screen.
 */
public class PhotoManageActivity extends AppCompatActivity {

    private static final int RequestCode_UploadPhoto = 101;

    private MemberPhotoHandler memberPhotoHandler;
    private RecyclerView recyclerView;
    private View mProgressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_manage);

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.my_toolbar_title)).setText(R.string.photo_manage_title);

        mProgressView = findViewById(R.id.upload_progress);
        findViewById(R.id.popup_bg).setVisibility(View.GONE);

        recyclerView = findViewById(R.id.member_photo_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new PhotoAdapter());

        findViewById(R.id.btnUploadPhoto).setOnClickListener(v -> {
            startActivityForResult(new Intent(this, UploadPhotoActivity.class), RequestCode_UploadPhoto);
            AnimationHelper.intentDialogAnimation(this);
        });

        // The handler asks for the photo list as soon as it is created here.
        mProgressView.setVisibility(View.VISIBLE);
        memberPhotoHandler = new MemberPhotoHandler(this);
        memberPhotoHandler.delegate = new MemberPhotoHandler.MemberPhotoHandlerDelegate() {
            @Override
            public void showViewProgress(boolean willShow) {
                mProgressView.setVisibility(willShow ? View.VISIBLE : View.GONE);
            }

            @Override
            public void reloadMemberPhoto() {
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void deleteLocalPhoto(int pos) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void uploadPhotoLocal(ArrayList<Photo> photos) { }

            @Override
            public void uploadPhotoFinished() { }

            @Override
            public void finishAct() {
                finish();
            }

            @Override
            public void reloadRecyclerView() {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode_UploadPhoto) {
            if (resultCode == RESULT_OK) {
                // 重新取得照片列表
                memberPhotoHandler.doFinishedUploadPhoto();
            }
            return;
        }
        memberPhotoHandler.onActivityResult(requestCode, resultCode, data);
    }

    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return memberPhotoHandler == null || memberPhotoHandler.photoDatas.isEmpty() ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == 0 ? R.layout.grid_item_photo_empty : R.layout.grid_item_photo;
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            if (getItemViewType(position) == 0) {
                ((TextView) view.findViewById(R.id.tvEmptyDesc)).setText(R.string.photo_manage_empty);
                return;
            }
            Photo photo = memberPhotoHandler.photoDatas.get(position);
            RequestBuilder<Drawable> request = Glide.with(PhotoManageActivity.this)
                    .load(AppGlobal.getPhotoUrl(photo.mPhotoURL)).placeholder(R.drawable.empty_photo_placeholder);
            // 裁切後同一網址的圖片已更新，略過快取
            if (photo.reloadFlag) {
                photo.reloadFlag = false;
                request = request.signature(new ObjectKey(System.currentTimeMillis()));
            }
            request.into((ImageView) view.findViewById(R.id.ivPhoto));

            view.findViewById(R.id.rlMainPhoto).setVisibility(photo.mMainPhoto ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.ivPhotoPrivateIcon).setVisibility(photo.mIsPrivate ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.rlWaitingForApprove).setVisibility("".equals(photo.mApprovalStatus) ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.rlUnApprovePhoto).setVisibility("0".equals(photo.mApprovalStatus) ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.rlUploadPhoto).setVisibility(View.GONE);
            view.findViewById(R.id.rlLockPhoto).setVisibility(View.GONE);
            view.findViewById(R.id.ivLoading).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tvLikeCount)).setText(String.valueOf(photo.mLikeNum));

            view.setOnClickListener(v -> memberPhotoHandler.imageAction(holder.getAdapterPosition(), photo));
        }

        @Override
        public int getItemCount() {
            return memberPhotoHandler == null || memberPhotoHandler.photoDatas.isEmpty() ? 1 : memberPhotoHandler.photoDatas.size();
        }
    }
}
