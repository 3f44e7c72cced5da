/* 替身(stand-in)：BigImageViewPager 的 ImagePreview —— 收下图片列表和起始下标，start() 打开 ImagePreviewActivity 全屏翻看。
 * 预览页总是允许上下甩动关闭（SelectedImgAdapter 两个方向都打开了），两个开关收下不用。 */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {
    static final String EXTRA_IMAGES = "cc.shinichi.library.images";
    static final String EXTRA_INDEX = "cc.shinichi.library.index";

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private final ArrayList<String> imageList = new ArrayList<>();

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList.clear();
        if (imageList != null) this.imageList.addAll(imageList);
        return this;
    }

    /** 允许向下拖（甩）关闭 */
    public ImagePreview setEnableDragClose(boolean enable) {
        return this;
    }

    /** 允许向上拖（甩）关闭 */
    public ImagePreview setEnableUpDragClose(boolean enable) {
        return this;
    }

    public void start() {
        if (context == null || imageList.isEmpty()) return;
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGES, new ArrayList<>(imageList));
        intent.putExtra(EXTRA_INDEX, Math.max(0, Math.min(index, imageList.size() - 1)));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // 一次预览结束后清空，下次重新设置
        context = null;
        index = 0;
        imageList.clear();
    }
}
