/*
 * Row holder that keeps the binding built by the adapter, the position last bound, and a cache of
 * views looked up by id. setOnClickListener builds one ListenerWithPosition from the stored
 * position and this holder and attaches it to each given view, so the position must already be set
 * when it runs, as onBindViewHolder ensures.
 */
package com.zennedor.library.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennedor.library.imageload.ImageLoadUtils;

/**
 * 通用 ViewHolder
 */
public class CommonRecyclerHolder extends RecyclerView.ViewHolder {

    /**
     * Caches findViewById results per id; a missing id stores null, which reads as uncached, so
     * that id is searched again each time.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;
    private final ViewBinding binding;
    private int listPosition;

    public CommonRecyclerHolder(Context context, View itemView, ViewBinding binding) {
        super(itemView);
        this.context = context;
        this.binding = binding;
    }

    public ViewBinding getBinding() {
        return binding;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong type fails with ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    public CommonRecyclerHolder setImageByUrl(int viewId, String url) {
        ImageView iv = getView(viewId);
        ImageLoadUtils.showImageViewNomer(context, url, iv);
        return this;
    }

    public CommonRecyclerHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    /**
     * 给多个 View 设置带位置的点击监听
     */
    public void setOnClickListener(ListenerWithPosition.OnClickWithPositionListener listener, int... viewIds) {
        // The position is captured now, so a listener set during convert carries the position of
        // that bind.
        ListenerWithPosition listenerWithPosition = new ListenerWithPosition(listPosition, this);
        listenerWithPosition.setOnClickListener(listener);
        for (int id : viewIds) {
            View v = getView(id);
            // Ids absent from the row are skipped rather than failing.
            if (v != null) {
                v.setOnClickListener(listenerWithPosition);
            }
        }
    }
}
