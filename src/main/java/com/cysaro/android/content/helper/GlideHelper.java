/*
 * Static helpers that build Glide image requests for ImageViews, loading from a photo URL or a
 * local file with an optional placeholder, error image, transformations and listener, and that
 * preload images in the background. The URL overloads chain down to the nine-argument load. That
 * method runs the URL through AppGlobal.getPhotoUrl, puts an optional blur ahead of the caller's
 * transformation and starts the request into the view. cancelPreloadImage works on the shared
 * static map: it creates the map on the first call, and on later calls clears the Glide request of
 * each stored view and empties the map.
 */
package com.cysaro.android.content.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cysaro.android.content.global.AppGlobal;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideHelper {

    /**
     * Shared by all callers. It stays null until the first cancelPreloadImage call creates it, and
     * each later call empties it.
     */
    public static Map<String, ImageView> sMapPreloadImage;
    public static String objTag = new String("PreloadData");

    /**
     * Chains through the overloads with a null transformation, listener and blur config, ending in
     * the nine-argument load.
     */
    public static void load(final Context context, final Object tag, final String photoUrl, final ImageView imageView, final int defaultImageId, final int errorId) {
        load(context, tag, photoUrl, imageView, defaultImageId, errorId, null, null);
    }

    public static void load(final Context context, final Object tag, final String photoUrl, final ImageView imageView, final int defaultImageId, final int errorId, Transformation transformation) {
        load(context, tag, photoUrl, imageView, defaultImageId, errorId, transformation, null);
    }

    public static void load(final Context context, final Object tag, final String photoUrl, final ImageView imageView, final int defaultImageId, final int errorId, final Transformation transformation, final RequestListener callback) {
        load(context, tag, photoUrl, imageView, defaultImageId, errorId, transformation, callback, null);
    }

    /**
     * onlyRetrieveFromCache(true) lets this request be served only from Glide's caches, so a file
     * that is not cached fails and shows the error image if one is set. For the placeholder and
     * error image, an id of 0 means none.
     */
    public static void load(final Context context, final Object tag, File file, final ImageView imageView, final int defaultImageId, final int errorId, final Transformation transformation, final RequestListener callback) {
        RequestBuilder requestBuilder = Glide.with(context).load(file).onlyRetrieveFromCache(true).placeholder(defaultImageId);

        if (transformation != null) {
            requestBuilder.transform(transformation);
        }

        if (defaultImageId != 0) {
            requestBuilder.placeholder(defaultImageId);
        }

        if (errorId != 0) {
            requestBuilder.error(errorId);
        }

        // Both wrapper methods return false after calling the caller's listener. Glide then goes
        // on with its normal handling and sets the loaded image or the error drawable on the view.
        if (callback != null)
            requestBuilder.listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    callback.onLoadFailed(e, model, target, isFirstResource);
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    callback.onResourceReady(resource, model, target, dataSource, isFirstResource);
                    return false;
                }
            });
        requestBuilder.into(imageView);
    }

    /**
     * Unlike the file variant, the placeholder and error image are set only for ids above zero, so
     * negative ids are ignored as well as 0.
     */
    public static void load(final Context context, final Object tag, final String photoUrl, final ImageView imageView, final int defaultImageId, final int errorId, final Transformation transformation, final RequestListener callback, BlurConfig blurConfig) {
        RequestBuilder requestBuilder = Glide.with(context).load(AppGlobal.getPhotoUrl(photoUrl));
        if (defaultImageId > 0) {
            requestBuilder.placeholder(defaultImageId);
        }

        List<Transformation> transformations = new ArrayList<>();
        // A blur is added when either value is non-negative. With sampling >= 0 the two-argument
        // BlurTransformation is used, otherwise the radius-only one. For example, new
        // BlurConfig(25) leaves sampling at -1 and gives BlurTransformation(25), while new
        // BlurConfig(25, 3) gives BlurTransformation(25, 3).
        if (blurConfig != null && (blurConfig.radius >= 0 || blurConfig.sampling >= 0)) {
            if (blurConfig.radius >= 0 && blurConfig.sampling >= 0 || blurConfig.sampling >= 0) {
                transformations.add(new BlurTransformation(blurConfig.radius, blurConfig.sampling));
            } else {
                transformations.add(new BlurTransformation(blurConfig.radius));
            }
        }
        if (transformation != null) {
            transformations.add(transformation);
        }
        // MultiTransformation applies the list in order, so the blur runs before the caller's
        // transformation. With an empty list no bitmap transform is applied.
        if (transformations.size() > 0) {
            requestBuilder.apply(RequestOptions.bitmapTransform(new MultiTransformation(transformations)));
        }

        if (defaultImageId > 0) {
            requestBuilder.placeholder(defaultImageId);
        }

        if (errorId > 0) {
            requestBuilder.error(errorId);
        }

        if (callback != null)
            requestBuilder.listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    callback.onLoadFailed(e, model, target, isFirstResource);
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    callback.onResourceReady(resource, model, target, dataSource, isFirstResource);
                    return false;
                }
            });
        requestBuilder.into(imageView);
    }

    /**
     * Glide.with(context).clear cancels any pending load for each stored view and releases its
     * resources before the map is emptied.
     */
    public static void cancelPreloadImage(Context context) {
        if (sMapPreloadImage == null) {
            sMapPreloadImage = new HashMap<>();
        } else {
            Collection<ImageView> imageViews = sMapPreloadImage.values();
            for (final ImageView imageView : imageViews) {
                Glide.with(context).clear(imageView);
            }
            sMapPreloadImage.clear();
        }
    }

    public static void preloadImage(Context context, final String photoUrl) {
        // downloadOnly().submit() fetches the image into Glide's disk cache without a view target.
        // The returned future is not kept, so this download cannot be cancelled from here.
        Glide.with(context).downloadOnly().load(AppGlobal.getPhotoUrl(photoUrl)).submit();
    }

    /**
     * Blur settings for the nine-argument load, where a negative value marks a field as unset. The
     * one-argument constructor leaves sampling at -1.
     */
    public static class BlurConfig {
        /**
         * blur radius
         */
        private int radius;
        /**
         * Scale down factor
         */
        private int sampling = -1;

        public BlurConfig(int radius, int sampling) {
            this.radius = radius;
            this.sampling = sampling;
        }

        public BlurConfig(int radius) {
            this.radius = radius;
        }
    }

}
