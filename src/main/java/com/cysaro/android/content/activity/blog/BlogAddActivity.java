/*
 * Collects an optional album photo and a text, then hands both to BlogHelper.createBlog and waits
 * for its delegate callbacks. isPrivate is decided once from the type extra. mImageFile holds the
 * last picked photo. isSubmitting and the disabled button keep a second tap from sending again
 * until createdBlog or hideLoading reopens the button. On success the activity ends with RESULT_OK
 * so the opener can react.
 */
package com.cysaro.android.content.activity.blog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.helper.BlogHelper;
import com.cysaro.android.content.helper.ImagePickerHelper;
import com.cysaro.android.databinding.ActivityAddBlogBinding;
import com.cysaro.android.request.DataLoader;

import java.io.File;
import java.util.ArrayList;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

/**
 * New blog post: a photo from the album and a text, published through BlogHelper (photo upload,
 * then the post). Opened by BlogHelper.openCreateView with the extra "type"; the private blog
 * list type (DataLoader.kType_BlogList_Action_Private) makes a private post.
 */
public class BlogAddActivity extends AppCompatActivity implements BlogHelper.Delegate {

    private ActivityAddBlogBinding binding;
    private ImagePickerHelper mPicker;
    /**
     * Passed to createBlog as it stands: null when no photo was picked, otherwise the last one
     * picked.
     */
    private File mImageFile;
    private boolean isPrivate;
    /**
     * Set on the first submit tap and cleared only by hideLoading, either called directly or
     * through a failed createdBlog.
     */
    private boolean isSubmitting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddBlogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Any other type, including a missing extra that reads as 0, gives a non-private post.
        isPrivate = getIntent().getIntExtra("type", 0) == DataLoader.kType_BlogList_Action_Private;

        binding.myToolbarTitle.setText(R.string.blog_add_title);
        binding.toolbar.setNavigationIcon(R.drawable.ic_action_back);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.etBlogContent.setHint(R.string.blog_add_content_hint);
        binding.tvAlbum.setText(R.string.general_album);
        // The preview stays hidden until a photo has been picked.
        binding.ivBlogPhoto.setVisibility(View.GONE);

        mPicker = new ImagePickerHelper();
        // Both the add area and the preview open the album, so a picked photo can be replaced.
        View.OnClickListener pickPhoto = v -> {
            // returning from the album must not count as reopening the app
            MyApplication.getApplication().setIgnoreReopen(true);
            mPicker.openAlbum(this, null);
        };
        binding.viewAddPhoto.setOnClickListener(pickPhoto);
        binding.ivBlogPhoto.setOnClickListener(pickPhoto);

        binding.btnSubmit.setOnClickListener(v -> {
            // Guards against a second tap that arrives before the button is disabled.
            if (isSubmitting) return;
            isSubmitting = true;
            binding.btnSubmit.setEnabled(false);
            // The text is trimmed before sending; BlogHelper answers through createdBlog or
            // hideLoading.
            BlogHelper.getSharedHelper(this, this).createBlog(mImageFile, binding.etBlogContent.getText().toString().trim(), isPrivate);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result clears the ignore-reopen flag that was set before opening the album,
        // but only 100 ms later rather than at once.
        new Handler(Looper.getMainLooper()).postDelayed(() -> MyApplication.getApplication().setIgnoreReopen(false), 100);
        // Only results carrying a picker request code are handed to the picker, and the picker
        // instance is chosen by that request code.
        if (ImagePickerHelper.isPickerResult(requestCode)) {
            mPicker.getPicker(requestCode, this).handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
                @Override
                public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                    ArrayList<File> files = mPicker.getPhotoFiles(imageFiles);
                    // Only the first picked file is used; an empty pick keeps the earlier photo
                    // and preview.
                    if (files.size() > 0) {
                        mImageFile = files.get(0);
                        binding.ivBlogPhoto.setVisibility(View.VISIBLE);
                        Glide.with(BlogAddActivity.this).load(mImageFile).into(binding.ivBlogPhoto);
                    }
                }

                @Override
                public void onImagePickerError(Throwable error, MediaSource source) {
                    // Picker errors are only shown as a toast, and any photo already picked is
                    // kept.
                    Toast.makeText(BlogAddActivity.this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCanceled(MediaSource source) {
                }
            });
        }
    }

    @Override
    public void createdBlog(boolean success) {
        // On success the result is OK and the screen closes; on failure the button is re-enabled
        // for another try.
        if (success) {
            setResult(RESULT_OK);
            finish();
        } else {
            hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        isSubmitting = false;
        binding.btnSubmit.setEnabled(true);
    }
}
