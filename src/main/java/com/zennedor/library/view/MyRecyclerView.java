/*
 * RecyclerView that picks its own layout manager from XML attributes in the constructor. A
 * positive gridColums gives a grid with that span count; otherwise it gets a linear list. Both use
 * the chosen direction and are not reversed. isNest turns off nested scrolling, so the list does
 * not scroll together with a scrolling parent.
 */
package com.zennedor.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennedor.library.R;

/**
 * 自带 LayoutManager 的 RecyclerView
 * direction：1 纵向（默认）/ 0 横向；gridColums &gt; 0 为网格；isNest 为 true 时关闭嵌套滑动
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyRecyclerView);
        int direction = a.getInt(R.styleable.MyRecyclerView_direction, RecyclerView.VERTICAL);
        int gridColums = a.getInt(R.styleable.MyRecyclerView_gridColums, 0);
        boolean isNest = a.getBoolean(R.styleable.MyRecyclerView_isNest, false);
        // Recycled right after reading, because every value has already been copied into locals.
        a.recycle();
        // Any direction other than horizontal (0) becomes vertical; for example, 5 gives a
        // vertical list.
        if (direction != RecyclerView.HORIZONTAL) {
            direction = RecyclerView.VERTICAL;
        }
        if (gridColums > 0) {
            setLayoutManager(new GridLayoutManager(context, gridColums, direction, false));
        } else {
            setLayoutManager(new LinearLayoutManager(context, direction, false));
        }
        if (isNest) {
            setNestedScrollingEnabled(false);
        }
    }
}
