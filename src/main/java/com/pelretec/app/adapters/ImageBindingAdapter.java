/*
 * Binds the newsImageUrl layout attribute to an ImageView, loading the image with Glide.
 */
package com.pelretec.app.adapters;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageBindingAdapter {

    @BindingAdapter("newsImageUrl")
    public static void loadImage(ImageView imageView, String imageUrl) {
        if (imageUrl!=null && !imageUrl.equals("")) {
            // override(1080,600) requests the image decoded at 1080 by 600 pixels.
            Glide.with(imageView.getContext()).load(imageUrl).override(1080,600).into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(imageUrl).override(1080,600).into(imageView);
        }
    }
}
