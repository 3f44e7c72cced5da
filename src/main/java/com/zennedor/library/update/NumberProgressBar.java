/*
 * Custom view drawing a horizontal progress bar with its percentage label riding at the end of the
 * filled part. The constructor fixes colors, sizes, max and starting progress from XML attributes,
 * and setProgress clamps and redraws. onMeasure takes the full given width and a height tall
 * enough for the text or the thicker bar. onDraw lays out the reached bar, then the text, then the
 * unreached bar from left to right.
 */
package com.zennedor.library.update;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zennedor.library.R;

/**
 * 带百分比数字的进度条（升级弹窗下载进度）
 */
public class NumberProgressBar extends View {

    /**
     * Read from XML without a check; a max of 0 or less gives onDraw a ratio of 0, so no reached
     * part is drawn.
     */
    private int maxProgress;
    private int currentProgress;
    private int reachedBarColor;
    private int unreachedBarColor;
    private int textColor;
    private float textSize;
    private float reachedBarHeight;
    private float unreachedBarHeight;
    private float textOffset;
    private boolean textVisible;

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UpdateAppNumberProgressBar, defStyleAttr, 0);
        try {
            reachedBarColor = a.getColor(R.styleable.UpdateAppNumberProgressBar_progress_reached_color, Color.rgb(66, 145, 241));
            unreachedBarColor = a.getColor(R.styleable.UpdateAppNumberProgressBar_progress_unreached_color, Color.rgb(204, 204, 204));
            textColor = a.getColor(R.styleable.UpdateAppNumberProgressBar_progress_text_color, Color.rgb(66, 145, 241));
            textSize = a.getDimension(R.styleable.UpdateAppNumberProgressBar_progress_text_size, sp2px(10));
            reachedBarHeight = a.getDimension(R.styleable.UpdateAppNumberProgressBar_progress_reached_bar_height, dp2px(1.5f));
            unreachedBarHeight = a.getDimension(R.styleable.UpdateAppNumberProgressBar_progress_unreached_bar_height, dp2px(1.0f));
            textOffset = a.getDimension(R.styleable.UpdateAppNumberProgressBar_progress_text_offset, dp2px(3.0f));
            // 0 显示，1 隐藏
            textVisible = a.getInt(R.styleable.UpdateAppNumberProgressBar_progress_text_visibility, 0) == 0;
            maxProgress = a.getInt(R.styleable.UpdateAppNumberProgressBar_progress_max, 100);
            currentProgress = a.getInt(R.styleable.UpdateAppNumberProgressBar_progress_current, 0);
        } finally {
            a.recycle();
        }
        // The text size must be on the paint before onMeasure, which reads the paint's ascent and
        // descent.
        textPaint.setTextSize(textSize);
    }

    public int getProgress() {
        return currentProgress;
    }

    public int getMax() {
        return maxProgress;
    }

    public void setProgress(int progress) {
        // Clamps to 0..max: with max 100, setProgress(130) stores 100 and setProgress(-5) stores
        // 0.
        currentProgress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the spec as is, so wrap_content fills the available width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Content height is the larger of the text line height (descent minus a negative ascent)
        // and the thicker bar; for example, text 13px tall with bars of 3px and 2px gives 13
        // before padding.
        float content = Math.max(textVisible ? textPaint.descent() - textPaint.ascent() : 0,
                Math.max(reachedBarHeight, unreachedBarHeight));
        // resolveSize keeps an exact height from the parent and caps the content height at an
        // AT_MOST limit.
        int height = resolveSize((int) (content + getPaddingTop() + getPaddingBottom()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float total = right - left;
        // Multiplying by 1f forces float division; integer division would give 0 for every
        // progress below max.
        float ratio = maxProgress > 0 ? currentProgress * 1f / maxProgress : 0;

        // An integer percent, with max raised to at least 1 so a zero max cannot divide by zero;
        // for example, 37 of 200 gives 3700 / 200 = 18%.
        String text = currentProgress * 100 / Math.max(maxProgress, 1) + "%";
        textPaint.setColor(textColor);
        float textWidth = textVisible ? textPaint.measureText(text) : 0;
        // Bar space leaves room for the text and one offset on each side, so the label still fits
        // at 100%: total 300, text 30, offset 6 gives 258, and 50% ends the reached bar at left +
        // 129.
        float barSpace = textVisible ? total - textWidth - textOffset * 2 : total;

        float reachedEnd = left + barSpace * ratio;
        if (ratio > 0) {
            reachedPaint.setColor(reachedBarColor);
            rect.set(left, centerY - reachedBarHeight / 2f, reachedEnd, centerY + reachedBarHeight / 2f);
            canvas.drawRect(rect, reachedPaint);
        }
        // With text visible, the text starts one offset after the reached end, and the unreached
        // bar starts one offset after the text.
        float textStart = textVisible ? reachedEnd + textOffset : reachedEnd;
        if (textVisible) {
            // Subtracting half of descent plus ascent from centerY puts the vertical middle of the
            // glyphs on the bar's center line.
            canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
        float unreachedStart = textVisible ? textStart + textWidth + textOffset : reachedEnd;
        // At 100% the unreached start equals right (left + barSpace + offset + textWidth +
        // offset), so the unreached bar is skipped.
        if (unreachedStart < right) {
            unreachedPaint.setColor(unreachedBarColor);
            rect.set(unreachedStart, centerY - unreachedBarHeight / 2f, right, centerY + unreachedBarHeight / 2f);
            canvas.drawRect(rect, unreachedPaint);
        }
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }
}
