/*
 * Loads a URL into an ImageView through Glide, showing the same drawable while the load is pending
 * and when it fails.
 */
package com.zennedor.library.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zennedor.library.R;

/**
 * 图片加载（Glide）
 */
public class ImageLoadUtils {

    /**
     * 普通加载，带占位图
     */
    public static void showImageViewNomer(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.img_loding_bg)
                .error(R.drawable.img_loding_bg)
                .into(imageView);
    }
}
