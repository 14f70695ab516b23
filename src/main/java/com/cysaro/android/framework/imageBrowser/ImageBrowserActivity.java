/*
 * A full-screen photo viewer. onCreate reads the photo list and the drawable ids from the intent,
 * then gives the pager an adapter that inflates one page per photo as the user swipes and removes
 * a page when the pager discards it. Each page loads its photo with Glide into a zoomable
 * PhotoView, showing the placeholder while loading and the error drawable on failure.
 */
package com.cysaro.android.framework.imageBrowser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.Photo;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

/**
 * 全螢幕看圖：左右翻頁瀏覽照片。
 * Extras: photoUrlArrayList (Photo list), position (first page), placeholderImage and errorImage
 * (drawable ids, default empty_photo_placeholder). A hidden photo (mIsHide) shows the lock view.
 */
public class ImageBrowserActivity extends AppCompatActivity {

    private ArrayList<Photo> mPhotos;
    private int mPlaceholderImage;
    private int mErrorImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browser);

        mPhotos = getIntent().getParcelableArrayListExtra("photoUrlArrayList");
        // A missing extra becomes an empty list, so getCount returns 0 and the pager shows nothing
        // instead of failing.
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        mPlaceholderImage = getIntent().getIntExtra("placeholderImage", R.drawable.empty_photo_placeholder);
        mErrorImage = getIntent().getIntExtra("errorImage", R.drawable.empty_photo_placeholder);

        findViewById(R.id.btn_cancel).setOnClickListener(v -> finish());

        ViewPager vpImage = findViewById(R.id.vp_image);
        vpImage.setAdapter(new BrowserAdapter());
        // The start page is shown without a scroll animation, and ViewPager clamps an out-of-range
        // position to the pages that exist.
        vpImage.setCurrentItem(getIntent().getIntExtra("position", 0), false);
    }

    private class BrowserAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPhotos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the page view itself, as returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_image_browser_page, container, false);
            Photo photo = mPhotos.get(position);
            PhotoView imageView = page.findViewById(R.id.imageView);
            // The stored photo value goes through AppGlobal.getPhotoUrl before loading.
            Glide.with(ImageBrowserActivity.this).load(AppGlobal.getPhotoUrl(photo.mPhotoURL))
                    .placeholder(mPlaceholderImage).error(mErrorImage).into(imageView);
            page.findViewById(R.id.viewLock).setVisibility(photo.mIsHide ? View.VISIBLE : View.GONE);
            // The more-count label in the page layout is always hidden in this viewer.
            page.findViewById(R.id.tvMoreNum).setVisibility(View.GONE);
            // The adapter adds the page itself, and destroyItem removes the same view.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
