/*
 * Shows chosen images as a three-column grid with an add tile at the end. The data list always
 * ends with a placeholder entry, which opens the picker when tapped. A pre-draw listener waits for
 * the RecyclerView's width, then sets the tile size from it and an optional height-to-width ratio.
 * Tapping a real image opens a full-screen preview, and its delete button removes it. Picked
 * images are added in front of the placeholder, and the add tile is hidden once the limit is
 * reached. Getters return all entries, only those starting with http, or only local ones, with the
 * placeholder always left out.
 */
package com.zennedor.library.selectimage;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.zennedor.library.R;
import com.zennedor.library.adapter.CommonRecyclerAdapter;
import com.zennedor.library.adapter.CommonRecyclerHolder;
import com.zennedor.library.adapter.ListenerWithPosition;
import com.zennedor.library.databinding.LayoutItemSelectedImgBinding;
import com.zennedor.library.utils.DisplayUtil;
import com.zennedor.library.utils.FastDoubleClick;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class SelectedImgAdapter extends CommonRecyclerAdapter<String, LayoutItemSelectedImgBinding> {


    /**
     * Tile sizes in pixels; they stay 0 until the pre-draw listener has measured the RecyclerView.
     */
    private int gridWidth = 0;
    private int gridHeight = 0;
    private int totalWidth = 0;
    private int gridSpacing = 0;
    /**
     * Image limit plus one for the placeholder; each constructor overwrites it with count + 1.
     */
    private int max = 10;
    private int uploadImg = R.drawable.img_upload;
    private float ratio = 1;

    /**
     * A sentinel kept as the last data entry; any item equal to this string is drawn as the add
     * tile and cannot be deleted.
     */
    private final String PLACEHOLDER = "占位图";

    public SelectedImgAdapter(Context context, RecyclerView recyclerView, int count) {
        super(context, new ArrayList<>(), R.layout.layout_item_selected_img);
        // For example, count 9 gives max 10, which means nine images plus the placeholder.
        max = count + 1;
        getData().add(PLACEHOLDER);
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // 等到RecyclerView测量出宽度后再计算item尺寸
                if (recyclerView.getMeasuredWidth() > 0) {

                    //获取间隔
                    gridSpacing = DisplayUtil.dip2px(context, gridSpacing);

                    //获取RecyclerView宽度，去掉间隔后取三分之一为itemView宽度
                    totalWidth = recyclerView.getMeasuredWidth();

                    // Three columns with two gaps between them; for example, a 1080 px width and a
                    // spacing of 0 give 360 px tiles.
                    gridWidth = (totalWidth - gridSpacing * 2) / 3;

                    if (1 == ratio) {
                        gridHeight = gridWidth;
                    } else {
                        // For example, with ratio 0.75 and a 360 px width, the height is 270 px.
                        gridHeight = (int) (ratio * gridWidth);
                    }

                    //主动触发，让尺寸设置生效
                    notifyDataSetChanged();

                    //重新渲染时，移除监听
                    recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                }

                // Returning false cancels the current draw pass; this happens on every pass until
                // a width is measured and the listener removes itself.
                return false;
            }

        });
    }

    public SelectedImgAdapter(Context context, RecyclerView recyclerView) {
        this(context, recyclerView, 9);
    }

    public SelectedImgAdapter(Context context, RecyclerView recyclerView, int count, int width, int height) {
        this(context, recyclerView, count);
        // The ratio is set after the base constructor, which still works because the pre-draw
        // listener reads it only later, when it computes the tile height.
        setRatio(width, height);
    }

    @Override
    public void setData(List<String> data) {
        if (data != null) {
            // The incoming list is copied so the caller's list does not receive the placeholder; a
            // null list is passed on as it is.
            data = new ArrayList<>(data);
            data.add(PLACEHOLDER);
        }
        super.setData(data);
    }

    @Override
    public int getItemCount() {
        // Once the list holds count images plus the placeholder, the last item (the placeholder)
        // is left out, which hides the add tile. For example, 9 images plus the placeholder gives
        // 10 entries, so 9 are shown.
        if (max == getData().size()) {
            return max - 1;
        }

        return getData().size();
    }

    @Override
    public void convert(CommonRecyclerHolder holder, LayoutItemSelectedImgBinding binding, String item) {

        FrameLayout layout = holder.getView(R.id.layout);
        ImageView ivImg = holder.getView(R.id.ivImg);

        layout.getLayoutParams().width = gridWidth;
        layout.getLayoutParams().height = gridHeight;

        ImageView ivDel = holder.getView(R.id.btnDel);

        if (PLACEHOLDER.equals(item)) {
            holder.setImageResource(R.id.ivImg, uploadImg);
            ivDel.setVisibility(View.INVISIBLE);
        } else {
            Glide.with(ivImg.getContext())
                    .load(item)
                    .into(ivImg);
            ivDel.setVisibility(View.VISIBLE);
        }

        holder.setOnClickListener(new ListenerWithPosition.OnClickWithPositionListener() {
            @Override
            public void onClick(View v, int position, Object viewHolder) {

                if (FastDoubleClick.isFastDoubleClick())
                    return;

                int id = v.getId();
                if (id == R.id.layout) {
                    // 如果是加号，则跳转到图片选择器，否则显示大图
                    if (PLACEHOLDER.equals(item)) {
                        selectImg();
                    } else {
                        // position works as the preview index because the placeholder is always
                        // last, so real images keep the same order in getAllImageData.
                        perviewImg(position, getAllImageData());
                    }
                } else if (id == R.id.btnDel) {
                    if (PLACEHOLDER.equals(getData().get(position)))
                        return;
                    removeData(position);
                }
            }
        }, R.id.layout, R.id.btnDel);

    }

    /**
     * 选择相册
     */
    private void selectImg() {
        // The picker limit is the number of free slots; for example, max 10 with 3 images plus the
        // placeholder (4 entries) allows 6 more.
        SelectPicUtils.getInstance(mContext).openMultiplePictureSelector(max - getData().size(), null, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                List<String> paths = new ArrayList<>();
                for (LocalMedia media : result) {
                    String path = "";
                    // The compressed file is preferred; otherwise Android 10 and above use the Q
                    // copy path, and older versions use the real path. The real path is used again
                    // if the chosen one is empty.
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            path = media.getAndroidQToPath();
                        } else {
                            path = media.getRealPath();
                        }
                    }

                    if (TextUtils.isEmpty(path)) {
                        path = media.getRealPath();
                    }
                    paths.add(path);
                }

                // New paths go in at size - 1, so the placeholder stays last.
                getData().addAll(getData().size() - 1, paths);
                notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 预览图片
     */
    private void perviewImg(int index, List<String> list) {
        ImagePreview.getInstance()
                .setContext(mContext)
                .setIndex(index)
                .setImageList(list)
                .setEnableUpDragClose(true)
                .setEnableDragClose(true)
                .start();
    }

    /**
     * 清除相册缓存
     */
    public void delCache() {
        SelectPicUtils.getInstance(mContext).deleteAllCacheDirFile();
    }

    /**
     * 获取所有图片
     */
    public List<String> getAllImageData() {
        List<String> list = new ArrayList<>();
        list.addAll(getData());
        // List.remove(Object) drops the first entry equal to the placeholder.
        list.remove(PLACEHOLDER);
        return list;
    }

    /**
     * 获取网络图片
     */
    public List<String> getHttpImageData() {
        List<String> list = new ArrayList<>();
        for (String s : getData()) {
            // Any entry starting with "http", including https URLs, counts as remote; the
            // placeholder never matches.
            if (s.startsWith("http")) {
                list.add(s);
            }
        }
        return list;
    }

    /**
     * 获取本地地址
     */
    public List<String> getLocalImageData() {
        List<String> list = new ArrayList<>();
        for (String s : getData()) {
            if (!s.startsWith("http") && !PLACEHOLDER.equals(s)) {
                list.add(s);
            }
        }
        return list;
    }

    public void setUploadImg(int img) {
        this.uploadImg = img;
    }

    public void setRatio(int width, int height) {
        // The ratio is height over width; for example, 4 by 3 gives 0.75. It is read only when the
        // pre-draw listener computes tile sizes.
        ratio = height * 1.0f / width;
    }
}
