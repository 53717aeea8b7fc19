package com.pelvatro.sentrismartv2.helpers;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.Target;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;

import com.bumptech.glide.load.DataSource;

/**
 * Loads remote images into ImageViews with Glide and shows a fallback drawable on failure.
 */
public class ImageHelper {

    /**
     * Shows the progress bar at once and hides it on success or failure; if the photo is a client
     * photo nothing loads and the bar stays visible.
     */
    public static void loadImage(ImageView imageView, String imagePath, Context context, ProgressBar progressBar) {

        progressBar.setVisibility(View.VISIBLE);

        // Obtain lockbox photo bucket properties
        String lbPhotoBucket = AppData.getLockboxLocationPhotoBucket();

        // Runs before prefixing, so a relative path that gets the API base added below still loads.
        boolean isClientPhoto = isClientPhoto(imagePath);

        // Does imagePath exist?
        if (imagePath != null) {
            // Checking if imagePath is a URL or a path that contains the lockbox photo bucket name
            if (!Patterns.WEB_URL.matcher(imagePath).matches() && (lbPhotoBucket == null || !imagePath.contains(lbPhotoBucket))) {
                // imagePath didn't appear to be a URL or path that contained the lockbox photo bucket name, so pre-pending the base URL
                imagePath = AppData.assetPropertiesGetProperty("APIURLBase") + imagePath;
            }
        }

        //client photos are not loaded here
        if (!isClientPhoto) {

            Glide.with(context)
                    .load(imagePath)
                    .centerCrop()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide set the drawable on the view itself.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            imageView.setImageDrawable(SentriSmart.getContext().getResources().getDrawable(R.drawable.ben_online, null));
                            // Returning true tells Glide the failure was handled here, so the
                            // fallback image set above is kept.
                            return true;
                        }
                    })
                    .into(imageView);
        }

    }

    /**
     * Same as the other overload but without a progress bar, and it applies the extra request
     * options.
     */
    public static void loadImage(ImageView imageView, String imagePath, Context context) {

        // Obtain lockbox photo bucket properties
        String lbPhotoBucket = AppData.getLockboxLocationPhotoBucket();

        boolean isClientPhoto = isClientPhoto(imagePath);

        // Does imagePath exist?
        if (imagePath != null) {
            // Checking if imagePath is a URL or a path that contains the lockbox photo bucket name
            if (!Patterns.WEB_URL.matcher(imagePath).matches() && (lbPhotoBucket == null || !imagePath.contains(lbPhotoBucket))) {
                // imagePath didn't appear to be a URL or path that contained the lockbox photo bucket name, so pre-pending the base URL
                imagePath = AppData.assetPropertiesGetProperty("APIURLBase") + imagePath;
            }
        }

        final RequestOptions requestOptions = new RequestOptions()
                .dontAnimate();

        //client photos are not loaded here
        if (!isClientPhoto) {
            Glide.with(context)
                    .load(imagePath)
                    .centerCrop()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imageView.setImageDrawable(SentriSmart.getContext().getResources().getDrawable(R.drawable.ben_online, null));
                            return true;
                        }
                    })
                    .apply(requestOptions)
                    .into(imageView);
        }

    }


    private static boolean isClientPhoto(String imagePath) {

        String apiUrl = AppData.assetPropertiesGetProperty("APIURLBase").split("//")[1].split("/")[0];
        boolean isClientPhoto = imagePath != null && imagePath.contains(apiUrl);

        return isClientPhoto;
    }

}
