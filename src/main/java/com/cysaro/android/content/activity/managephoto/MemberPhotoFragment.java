/*
 * Shows one member photo as a page, built from the page index, photo, photo list and like flag
 * that newInstance packs into the arguments and onCreate reads back. reload draws the photo with
 * Glide: cropped, or cropped and blurred under a lock overlay when the photo is hidden. A tap
 * either opens the full image browser or, for a hidden photo, offers an unlock while quota remains
 * and otherwise opens the payment plan screen. The unlock goes through PhotoRequest, which reports
 * back to this fragment as its delegate. On a matching key the photo is marked visible, redrawn
 * and recorded in the static lists that all instances share.
 */
package com.cysaro.android.content.activity.managephoto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.base.BaseFragment;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.Photo;
import com.cysaro.android.content.module.PopupOrRedirectData;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.framework.imageBrowser.CropPhotoTransformation;
import com.cysaro.android.framework.imageBrowser.ImageBrowserActivity;
import com.cysaro.android.request.PhotoRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;

import javax.annotation.Nullable;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MemberPhotoFragment extends BaseFragment implements PhotoRequest.Delegate {
    public static final String ARG_PAGE = "page";
    private PhotoRequest photoRequest ;
    private int mPageNumber;
    private Context mContext;
    /**
     * These two lists grow in step, one entry each per successful unlock, so the key and URL at
     * the same index belong together. The shown code never clears them or checks for duplicates.
     */
    public static ArrayList<String> unlockPhotoPkey = new ArrayList<>();
    public static ArrayList<String> unlockPhoto = new ArrayList<>();
    public ImageView mImageView;
    private Photo mPhoto;
    private ArrayList<Photo> mPhotos;
    /**
     * This flag is passed to the image browser as "showLike". It defaults to true if the argument
     * is absent.
     */
    private boolean canUsePhotoLike;

    private LinearLayout mViewLock;

    private int resId;
    /**
     * The tap handler reads photos.get(page), so page must be a valid index into photos for taps
     * to work.
     */
    public static MemberPhotoFragment newInstance(int page, Photo photo, ArrayList<Photo> photos, boolean canUsePhotoLike) {
        MemberPhotoFragment fragment = new MemberPhotoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putParcelable("photo",photo);
        args.putParcelableArrayList("photos",photos);
        args.putBoolean("canUsePhotoLike", canUsePhotoLike);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getAppCompatActivty();
        // All fields here come from the bundle built in newInstance, so the fragment must be
        // created through that factory.
        mPageNumber = getArguments().getInt(ARG_PAGE);
        mPhoto = getArguments().getParcelable("photo");
        mPhotos = getArguments().getParcelableArrayList("photos");
        canUsePhotoLike = getArguments().getBoolean("canUsePhotoLike", true);
        photoRequest = new PhotoRequest(getContext()) ;
        // Setting the delegate sends the unlock result and error callbacks to this fragment.
        photoRequest.mDelegate = this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.photo_fragment, container, false);
        mImageView = rootView.findViewById(R.id.IVMemberPhoto);
        mViewLock = rootView.findViewById(R.id.viewLock);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If any photo in the list has an empty key, the tap returns at once and does
                // nothing.
                for (Photo photo : mPhotos) {
                    if (TextUtils.isEmpty(photo.mPkey)){
                        return;
                    }
                }
                if (mPhotos != null) {
                    // The tap decides by the hidden flag of the list entry at mPageNumber, while
                    // reload decides by mPhoto.
                    if (!mPhotos.get(mPageNumber).mIsHide) {
                        Intent intent = new Intent(mContext, ImageBrowserActivity.class);
                        intent.putParcelableArrayListExtra("photoUrlArrayList", mPhotos);
                        intent.putExtra("position", mPageNumber);
                        intent.putExtra("showLike",canUsePhotoLike);
                        mContext.startActivity(intent);
                    }
                    else {
                        //check quota first
                        if (AppGlobal.unlockQuotaLeft > 0) {
                            AppAlertView alert = new AppAlertView(getContext());
                            alert.setTitle(getResources().getString(R.string.Activity_Msg_Alert_Title));
                            // The message is filled with the remaining quota and the opposite
                            // gender's label: a female member sees the male string and any other
                            // member sees the female string.
                            String sRemainder = getResources().getString(R.string.promo_code_remainder, String.valueOf(AppGlobal.unlockQuotaLeft),AppGlobal.mMember().isFemale()?getResources().getString(R.string.general_male):getResources().getString(R.string.general_female));
                            SpannableString sRemainderSS = new SpannableString(sRemainder);
                            // Colours the two characters from length−18 up to length−16. For a
                            // 50-character message, these are the characters at indexes 32 and 33.
                            sRemainderSS.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.promo_code_desc)), sRemainder.length() - 18, sRemainder.length() - 16, 0);
                            alert.addMessage(sRemainderSS);
                            alert.addButton(getResources().getString(R.string.general_cancel), null);
                            // Confirming sends the unlock request for the current page's key. The
                            // result arrives later in didPhotoRequest_UnlockPrivatePhoto, and
                            // Cancel just closes the dialog.
                            alert.addButton(getResources().getString(R.string.general_confirm), button -> photoRequest.unlockPrivatePhoto(mPhotos.get(mPageNumber).mPkey));
                            alert.setCancelable(false);
                            alert.show();
                        }else {
                            Intent paymentPlanIntent = new Intent(mContext, PaymentPlanActivity.class);
                            paymentPlanIntent.putExtra("isPopup",true);
                            paymentPlanIntent.putExtra("comeFrom", 20);
                            mContext.startActivity(paymentPlanIntent);
                            AnimationHelper.intentDialogAnimation(mContext);
                        }
                    }
                }
            }
        });
        reload();
        return rootView;
    }

    private void reload() {
        // The view has no width until layout, as on the first call from onCreateView, so this
        // fixed ratio is used then. After layout, the ratio is height over width, for example
        // 300/400 = 0.75.
        double buffer = 0.8695652173913044;
        if (mImageView.getWidth() > 0) {
            buffer = ((double) mImageView.getHeight()) / ((double) mImageView.getWidth());
        }
        CropPhotoTransformation cropPhotoTransformation = new CropPhotoTransformation(mPhoto.mPhotoURL, buffer,true);
        // Hidden photos show the lock overlay and apply the crop first, then the blur, because
        // transformations run in list order.
        if (mPhoto.mIsHide) {
            mViewLock.setVisibility(View.VISIBLE);
            ArrayList<Transformation<Bitmap>> transformations = new ArrayList<>();
            transformations.add(cropPhotoTransformation);
            // Blur with radius 60, on the bitmap downsampled by a factor of 3.
            transformations.add(new BlurTransformation(60,3));
            MultiTransformation<Bitmap> multi = new MultiTransformation<>(transformations);
            Glide
                    .with(this)
                    .asBitmap()
                    .load(AppGlobal.getPhotoUrl(mPhoto.mPhotoURL))
                    .apply(RequestOptions.bitmapTransform(multi))
                    .placeholder(GeneralHelper.getEmptyProfileResInv())
                    .error(GeneralHelper.getEmptyProfileResInv())
                    .dontAnimate()
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            mImageView.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
        else {
            // A visible photo hides the overlay and loads straight into the view with only the
            // crop applied.
            mViewLock.setVisibility(View.GONE);
            String url = AppGlobal.getPhotoUrl(mPhoto.mPhotoURL);
            Glide
                    .with(this)
                    .load(url)
                    .transform(cropPhotoTransformation)
                    .placeholder(GeneralHelper.getEmptyProfileResInv())
                    .error(GeneralHelper.getEmptyProfileResInv())
                    .into(mImageView);
        }
    }

    @Override
    public void refresh() {
        reload();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void didPhotoRequest_UnlockPrivatePhoto(String photoPKey, String photoUrl) {
        // Empty keys are ignored. Only a key that matches this page's photo, ignoring case,
        // changes anything.
        if (!TextUtils.isEmpty(photoPKey)) {
            if (photoPKey.equalsIgnoreCase(mPhoto.mPkey)) {
                mPhoto.mIsHide = false;
                // Storing the returned URL and clearing the hidden flag before reload makes the
                // redraw take the unblurred branch.
                mPhoto.mPhotoURL = photoUrl;
                unlockPhotoPkey.add(photoPKey);
                unlockPhoto.add(photoUrl);
                reload();
                MemberProfileActivity act = (MemberProfileActivity) getAppCompatActivty();
            }
        }
    }

    @Override
    public void didPhotoRequest_Error(PhotoRequest PhotoRequestInstance, int requestType, String responseMessage, ETConnection.ConnectionErrorType errorType, int statusCode, PopupOrRedirectData popupOrRedirectData, int tag, String extraData) {

        // If the error calls for a forced re-login, that case is left to the helper; any other
        // error shows a confirm-only alert built from the response.
        if (!GeneralHelper.isForceReLogin(getContext(), errorType, statusCode)) {
            AppGlobal.showAlertConfirmOnly(getContext(), AppGlobal.showErrorMeesageWithType(getContext(), responseMessage, errorType, this, PhotoRequestInstance, requestType, statusCode), null);
        }
    }
}
