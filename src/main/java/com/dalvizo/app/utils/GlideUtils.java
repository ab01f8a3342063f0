/*
 * Loads an image URL into an ImageView through Glide, showing the loading_image placeholder until
 * the request completes.
 */
package com.dalvizo.app.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalvizo.app.R;

public class GlideUtils {
    /**
     * 通过 url 异步加载图片,支持 gif 图片
     */
    public static void loadDefaultImage(ImageView imageView, String urlPath) {
        Glide.with(imageView.getContext())
                .load(urlPath)
                .skipMemoryCache(false)
                .placeholder(R.mipmap.loading_image)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 通过 url 异步加载图片,支持 gif 图片
     */
    public static void loadDefaultCenterCropImage(ImageView imageView, String urlPath) {
        // Builds the same request as loadDefaultImage: no crop transformation is set, and
        // dontAnimate turns off Glide's fade on completion.
        Glide.with(imageView.getContext())
                .load(urlPath)
                .placeholder(R.mipmap.loading_image)
                .skipMemoryCache(false)
                .dontAnimate()
                .into(imageView);
    }
}
