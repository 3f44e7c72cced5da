/*
 * Opens PictureSelector screens for picking images, picking any media, picking and cropping one
 * image, or taking a photo. It also clears the selector's cache folders. The singleton keeps the
 * Activity from the latest getInstance call, and every selector call is built on that Activity.
 * Each open method returns the instance so calls can be chained, and the picked LocalMedia list
 * comes back through the caller's OnResultCallbackListener. The inner GlideLoader is handed to
 * each selector as its ImageEngine, so all thumbnails, previews, folder covers and GIFs in the
 * picker are drawn with Glide.
 */
package com.zennedor.library.selectimage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * 选择图片工具类
 */
public class SelectPicUtils {
    private static SelectPicUtils instance;

    /**
     * Static and replaced on every getInstance call, so each open or delete method acts on the
     * Activity passed most recently.
     */
    private static Activity context;

    private SelectPicUtils() {

    }

    public static SelectPicUtils getInstance(Context context) {
        // PictureSelector.create here is given an Activity, so any other Context type is rejected
        // with IllegalArgumentException before the stored Activity is touched.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("上下文参数必须为activity");
        }
        SelectPicUtils.context = (Activity) context;
        if (instance == null) {
            instance = new SelectPicUtils();
        }
        return instance;
    }

    /**
     * Multi-select for images only, with up to maxSelectNum items and at least one. selectionData
     * pre-marks items that are already chosen. Camera entry, paging with a page size of 50, three
     * columns and zoom animation are on. Cropping is off, and compression is on for files above
     * the 200 threshold. The rotate, scale and free-style crop flags are set as well. The listener
     * receives the chosen LocalMedia list.
     */
    public SelectPicUtils openMultiplePictureSelector(int maxSelectNum, List<LocalMedia> selectionData, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new GlideLoader())
                .selectionMode(PictureConfig.MULTIPLE)
                .isPageStrategy(true,50,true)
                .isCamera(true)
                .isZoomAnim(true)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionData(selectionData)
                .isEnableCrop(false)
                .isMultipleRecyclerAnimation(true)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .hideBottomControls(false)
                .isCompress(true)
                .compressFocusAlpha(true)
                .minimumCompressSize(200) //图片大于xxkb 压缩
                .isMaxSelectEnabledMask(true)                     // 选择数到了最大阀值列表是否启用蒙层效果
                .forResult(listener);
        return this;
    }


    /**
     * Same setup as openMultiplePictureSelector, but the gallery shows every media type through
     * ofAll. It also adds a file size cap through filterMaxFileSize(512000L) and a video length
     * cap through videoMaxSecond(600), since videos can be chosen here.
     */
    public SelectPicUtils openMultipleAllSelector(int maxSelectNum, List<LocalMedia> selectionData, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(new GlideLoader())
                .selectionMode(PictureConfig.MULTIPLE)
                .isPageStrategy(true,50,true)
                .isCamera(true)
                .isZoomAnim(true)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionData(selectionData)
                .isEnableCrop(false)
                .isMultipleRecyclerAnimation(true)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .hideBottomControls(false)
                .isCompress(true)
                .compressFocusAlpha(true)
                .minimumCompressSize(200) //图片大于xxkb 压缩
                .isMaxSelectEnabledMask(true)                     // 选择数到了最大阀值列表是否启用蒙层效果
                .filterMaxFileSize(512000L)
                .videoMaxSecond(600)
                .forResult(listener);
        return this;
    }

    /**
     * Single selection of one image. Cropping is on with a fixed 1:1 aspect ratio and a 300 by 300
     * output size. Compression is switched off, so the result keeps the cropped file rather than a
     * compressed copy. No max or min count is set, because SINGLE mode allows one item.
     */
    public SelectPicUtils openSinglePictureSelector(OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new GlideLoader())
                .selectionMode(PictureConfig.SINGLE)
                .isPageStrategy(true,50,true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageSpanCount(3)
                .isEnableCrop(true)
                .cropImageWideHigh(300, 300)
                .withAspectRatio(1, 1)
                .isMultipleRecyclerAnimation(true)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .hideBottomControls(false)
                .isCompress(false)
                .compressFocusAlpha(true)
                .minimumCompressSize(200) //图片大于xxkb 压缩
                .isMaxSelectEnabledMask(true)
                .forResult(listener);
        return this;
    }

    /**
     * Goes straight to the camera for a still image, with no gallery grid. Cropping and rotation
     * are off, and compression applies above the 200 threshold. isCameraAroundState(true) asks for
     * the camera-facing option the library offers. The result arrives through the same listener
     * type as the gallery methods.
     */
    public SelectPicUtils openCamera(OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .isCameraAroundState(true)
                .isEnableCrop(false)
                .rotateEnabled(false)
                .isCompress(true)
                .minimumCompressSize(200) //图片大于xxkb 压缩
                .imageEngine(new GlideLoader())// 外部传入图片加载引擎
                .forResult(listener);
        return this;
    }

    public void deleteCaCheDirFile(String cacheType) {
        // The exact label "图片" (image) clears the image cache folder; any other value, including
        // null, clears the video cache folder.
        PictureFileUtils.deleteCacheDirFile(context, "图片".equals(cacheType)?PictureMimeType.ofImage():PictureMimeType.ofVideo());
    }

    public void deleteAllCacheDirFile() {
        // Clears all of the selector's cache folders for the stored Activity.
        PictureFileUtils.deleteAllCacheDirFile(context);
    }

    /**
     * 图片加载器
     */
    private class GlideLoader implements ImageEngine {

        /**
         * Plain load of a URL or path into an ImageView with Glide's default sizing; used for
         * simple previews.
         */
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new ImageViewTarget<Bitmap>(imageView) {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            // callback may be null, so the loading indicator is driven only when
                            // one is supplied.
                            if (callback != null) {
                                callback.onShowLoading();
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // The loading indicator is hidden on failure too, so it does not stay
                            // on screen after an error.
                            if (callback != null) {
                                callback.onHideLoading();
                            }
                        }

                        @Override
                        protected void setResource(Bitmap resource) {
                            if (callback != null) {
                                callback.onHideLoading();
                            }
                            if (resource != null) {
                                // MediaUtils.isLongImg decides from the bitmap's width and height;
                                // exactly one of the two views is made visible, and the other is
                                // set to GONE.
                                boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                                longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                                imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                                // 加载长图处理
                                if (eqLongImage) {
                                    longImageView.setQuickScaleEnabled(true);
                                    longImageView.setZoomEnabled(true);
                                    longImageView.setPanEnabled(true);
                                    longImageView.setDoubleTapZoomDuration(100);
                                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                    longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                    // The long view gets the same bitmap, with zoom and pan on, a
                                    // 100 ms double-tap zoom and center-crop as minimum scale,
                                    // starting from an ImageViewState anchored at point (0,0).
                                    longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                                } else {
                                    imageView.setImageBitmap(resource);
                                }
                            }
                        }
                    });
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new ImageViewTarget<Bitmap>(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // A null bitmap changes neither view, so whatever was shown before
                            // stays.
                            if (resource != null) {
                                boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                                longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                                imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                                // 加载长图处理
                                if (eqLongImage) {
                                    longImageView.setQuickScaleEnabled(true);
                                    longImageView.setZoomEnabled(true);
                                    longImageView.setPanEnabled(true);
                                    longImageView.setDoubleTapZoomDuration(100);
                                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                    longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                    longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                                } else {
                                    imageView.setImageBitmap(resource);
                                }
                            }
                        }
                    });
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Folder cover thumbnails are requested at 180 by 180 and center-cropped;
            // sizeMultiplier(0.5f) halves that target, so each is decoded at about 90 by 90
            // pixels.
            RequestBuilder builder = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .override(180, 180)
                    .centerCrop()
                    .sizeMultiplier(0.5f);
            builder.apply(new RequestOptions().placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The bitmap is wrapped in a RoundedBitmapDrawable with a corner
                            // radius of 8 pixels, so folder covers get rounded corners instead of
                            // being set directly.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(8);
                            imageView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }

        @Override
        public void loadAsGifImage(Context context, String url, ImageView imageView) {
            // asGif makes Glide decode an animated GIF, so the picker can play it instead of
            // showing a still frame.
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Grid cells load at 200 by 200, center-cropped, and show the library's placeholder
            // drawable until the image arrives.
            Glide.with(context)
                    .load(url)
                    .override(200, 200)
                    .centerCrop()
                    .apply(new RequestOptions().placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                    .into(imageView);
        }
    }
}
