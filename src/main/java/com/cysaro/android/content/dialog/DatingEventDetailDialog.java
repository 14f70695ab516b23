/*
 * Fills a popup for one event from intent extras and shows at most three photo slots, with a +N
 * count when there are more photos. Each photo gets the hide flag at its index. Hidden photos load
 * blurred behind a lock and open the payment plan popup when tapped. Visible ones open the image
 * browser at their index over the whole photo list. isShowPayment keeps repeated taps from opening
 * several payment screens and is cleared in onResume.
 */
package com.cysaro.android.content.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.module.Photo;
import com.cysaro.android.databinding.ActivityDatingDetailDialogBinding;
import com.cysaro.android.framework.imageBrowser.ImageBrowserActivity;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Popup with one dating event: icon, time, place, description and up to three photos. Extras:
 * colorChange, eventTime, eventIcon, eventLocation, eventDesc, eventPhoto (URLs) and
 * eventPhotoHide ("true" for a photo only VIP members may see).
 */
public class DatingEventDetailDialog extends AppCompatActivity {

    /**
     * Set when the payment popup is started, cleared in onResume when this screen shows again.
     */
    private boolean isShowPayment = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDatingDetailDialogBinding binding = ActivityDatingDetailDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // colorChange picks the red icon background; missing means the normal one.
        binding.flEventIcon.setBackground(ContextCompat.getDrawable(this,
                intent.getBooleanExtra("colorChange", false) ? R.drawable.bg_dating_icon_red : R.drawable.bg_dating_icon));
        Glide.with(this).load(AppGlobal.getPhotoUrl(intent.getStringExtra("eventIcon"))).into(binding.ivEventIcon);
        binding.tvDatingTime.setText(intent.getStringExtra("eventTime"));
        binding.tvDatingLocation.setText(intent.getStringExtra("eventLocation"));
        binding.txMemberWord.setText(intent.getStringExtra("eventDesc"));

        ArrayList<String> photoUrls = intent.getStringArrayListExtra("eventPhoto");
        ArrayList<String> photoHides = intent.getStringArrayListExtra("eventPhotoHide");
        // A missing photo extra counts as no photos, which hides the photo row.
        if (photoUrls == null) photoUrls = new ArrayList<>();
        final ArrayList<Photo> photos = new ArrayList<>();
        for (int i = 0; i < photoUrls.size(); i++) {
            Photo photo = new Photo(photoUrls.get(i));
            // Flags pair with photos by index; a missing or shorter flag list leaves the photo
            // visible, and only the exact string true hides it. Example: urls [a, b, c] with flags
            // [true] gives a hidden, b and c visible.
            photo.mIsHide = photoHides != null && i < photoHides.size() && photoHides.get(i).equals("true");
            photos.add(photo);
        }

        // Three parallel slot arrays, indexed like photos.
        CardView[] cards = {binding.cardViewPhoto1, binding.cardViewPhoto2, binding.cardViewPhoto3};
        ImageView[] images = {binding.ivEventPhoto1, binding.ivEventPhoto2, binding.ivEventPhoto3};
        ImageView[] locks = {binding.ivlockPhoto1, binding.ivlockPhoto2, binding.ivlockPhoto3};
        binding.llPhoto.setVisibility(photos.isEmpty() ? View.GONE : View.VISIBLE);
        // Example: five photos fill three slots and show +2; with three or fewer photos the count
        // is hidden.
        binding.tvMorePhotoCount.setVisibility(photos.size() > cards.length ? View.VISIBLE : View.GONE);
        binding.tvMorePhotoCount.setText("+" + (photos.size() - cards.length));
        for (int i = 0; i < cards.length; i++) {
            // Slots beyond the photo count are hidden.
            if (i >= photos.size()) {
                cards[i].setVisibility(View.GONE);
                continue;
            }
            final Photo photo = photos.get(i);
            // Final copy of the slot index for the click lambda.
            final int position = i;
            cards[i].setVisibility(View.VISIBLE);
            locks[i].setVisibility(photo.mIsHide ? View.VISIBLE : View.GONE);
            if (photo.mIsHide) {
                // Hidden photos are drawn blurred, under the lock icon shown above.
                Glide.with(this).load(AppGlobal.getPhotoUrl(photo.mPhotoURL)).placeholder(R.drawable.image_placeholder_gray)
                        .transform(new BlurTransformation(60, 3)).into(images[i]);
            } else {
                Glide.with(this).load(AppGlobal.getPhotoUrl(photo.mPhotoURL)).placeholder(R.drawable.image_placeholder_gray).into(images[i]);
            }
            cards[i].setOnClickListener(v -> {
                if (photo.mIsHide) {
                    // hidden photos are for VIP members
                    if (!isShowPayment) {
                        // Set before starting, so further taps before this screen resumes start
                        // nothing.
                        isShowPayment = true;
                        Intent paymentIntent = new Intent(this, PaymentPlanActivity.class);
                        paymentIntent.putExtra("isPopup", true);
                        paymentIntent.putExtra("comeFrom", 20);
                        startActivity(paymentIntent);
                        AnimationHelper.intentDialogAnimation(this);
                    }
                    return;
                }
                Intent browserIntent = new Intent(this, ImageBrowserActivity.class);
                // The browser gets the full list, hidden photos included, and the tapped index,
                // which matches because the slots hold the first three photos.
                browserIntent.putParcelableArrayListExtra("photoUrlArrayList", photos);
                browserIntent.putExtra("position", position);
                browserIntent.putExtra("showLike", false);
                startActivity(browserIntent);
            });
        }

        binding.btnEventIcon.setOnClickListener(v -> {
            startActivity(new Intent(this, DatingDetailDialog.class));
            AnimationHelper.intentDialogAnimation(this);
        });
        binding.ivClose.setOnClickListener(v -> finishAct());
        binding.popupBg.setOnClickListener(v -> finishAct());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the payment popup once the user is back from it.
        isShowPayment = false;
    }

    @Override
    public void onBackPressed() {
        finishAct();
    }

    private void finishAct() {
        finish();
        AnimationHelper.finishExitSlideDown(this);
    }
}
