/*
 * Click listener tied to one position and holder at construction; it forwards each click with both
 * to a callback set later.
 */
package com.zennedor.library.adapter;

import android.view.View;

/**
 * 带位置的点击监听
 */
public class ListenerWithPosition implements View.OnClickListener {

    /**
     * Fixed at construction; it does not follow the item if the item moves.
     */
    private final int mPosition;
    private final Object mHolder;
    private OnClickWithPositionListener mOnClickListener;

    public ListenerWithPosition(int position, Object holder) {
        this.mPosition = position;
        this.mHolder = holder;
    }

    public void setOnClickListener(OnClickWithPositionListener listener) {
        this.mOnClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks before setOnClickListener, or after it is set to null, are ignored.
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v, mPosition, mHolder);
        }
    }

    public interface OnClickWithPositionListener {
        void onClick(View v, int position, Object holder);
    }
}
