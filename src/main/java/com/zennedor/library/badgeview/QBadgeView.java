/*
 * Badge view that places itself over a target by wrapping the target in a BadgeContainer of the
 * target's size, then draws a rounded pill or a dot in onDraw. Setters store values and
 * invalidate. setBadgeNumber also picks the text and visibility: empty text means a dot and null
 * means hidden. The position comes from gravity, top-end by default, inset by a small offset from
 * the edges.
 */
package com.zennedor.library.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

/**
 * 数字角标，绑定到目标 View 后绘制在其上层
 */
public class QBadgeView extends View implements Badge {

    private int badgeNumber;
    private String badgeText;
    private int backgroundColor = 0xFFE84E40;
    private int textColor = Color.WHITE;
    private int gravity = Gravity.END | Gravity.TOP;
    private boolean showShadow = true;
    /**
     * textSize, padding and offset are in pixels and are converted from dp in the constructor.
     */
    private float textSize;
    private float padding;
    private float offset;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();

    public QBadgeView(Context context) {
        super(context);
        textSize = dp2px(11);
        padding = dp2px(5);
        offset = dp2px(1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        // A software layer is needed because hardware rendering ignores setShadowLayer on shapes
        // before Android 9.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // The badge stays hidden until setBadgeNumber gives a non-zero number.
        setVisibility(GONE);
    }

    @Override
    public Badge bindTarget(View view) {
        // Throws for a null target, and further down for a target with no parent.
        if (view == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        // Rebinding first leaves the previous container; that container and its wrapped target
        // stay in place.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup targetParent = (ViewGroup) parent;
            // A target already inside a container only needs the badge added, without wrapping it
            // again.
            if (targetParent instanceof BadgeContainer) {
                targetParent.addView(this);
                return this;
            }
            // The container takes the target's index and layout params, so the surrounding layout
            // sees no change.
            int index = targetParent.indexOfChild(view);
            ViewGroup.LayoutParams targetParams = view.getLayoutParams();
            // The target must leave its parent before joining the container, or addView throws
            // IllegalStateException.
            targetParent.removeView(view);
            BadgeContainer container = new BadgeContainer(getContext());
            // 相对/约束布局中其他控件可能依赖目标的 id
            if (targetParent instanceof RelativeLayout
                    || targetParent.getClass().getName().endsWith("ConstraintLayout")) {
                // The container takes the target's id so rules such as layout_below still resolve.
                // The target keeps the same id, so a findViewById from above reaches the container
                // first.
                container.setId(view.getId());
            }
            targetParent.addView(container, index, targetParams);
            container.addView(view);
            container.addView(this);
        } else {
            throw new IllegalStateException("targetView must have a parent");
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        badgeNumber = badgeNum;
        // -1 gives empty text and a dot, 0 gives null and hides the badge, 7 gives 7, and 150
        // gives 99+.
        if (badgeNum < 0) {
            badgeText = "";
        } else if (badgeNum > 99) {
            badgeText = "99+";
        } else if (badgeNum > 0) {
            badgeText = String.valueOf(badgeNum);
        } else {
            badgeText = null;
        }
        setVisibility(badgeText == null ? GONE : VISIBLE);
        // The content description follows the text and is null when hidden.
        setContentDescription(badgeText);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        // With isSpValue false, the size is taken as pixels.
        textSize = isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()) : size;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? dp2px(padding) : padding;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Null text means hidden, so nothing is drawn.
        if (badgeText == null) {
            return;
        }
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        bgPaint.setColor(backgroundColor);
        if (showShadow) {
            // A 1 dp blur shifted 1 dp down, which renders because of the software layer set in
            // the constructor.
            bgPaint.setShadowLayer(dp2px(1), 0, dp2px(1), 0x33000000);
        } else {
            bgPaint.clearShadowLayer();
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float height;
        float width;
        // Empty text draws a dot whose diameter is twice the padding, 10 dp with the default 5 dp.
        if (badgeText.isEmpty()) {
            // 圆点
            height = width = padding * 2;
        } else {
            // A text badge is as tall as the text height plus padding and never narrower than it
            // is tall, so one digit gives a circle. With a 12 px text height and 5 px padding,
            // height is 17; a 6 px digit needs 6 + 10 = 16, so width is also 17.
            height = textHeight + padding;
            width = Math.max(height, textPaint.measureText(badgeText) + padding * 2);
        }
        // Start and end resolve to left or right for the layout direction, so END means right in
        // left-to-right layouts.
        int absGravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        float left;
        float top;
        switch (absGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                left = offset;
                break;
            case Gravity.CENTER_HORIZONTAL:
                left = (getWidth() - width) / 2f;
                break;
            // Any other horizontal value, including right, goes to the right edge.
            default:
                left = getWidth() - width - offset;
                break;
        }
        // Vertical bits need no direction resolution, and anything but bottom or center sits at
        // the top.
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                top = getHeight() - height - offset;
                break;
            case Gravity.CENTER_VERTICAL:
                top = (getHeight() - height) / 2f;
                break;
            default:
                top = offset;
                break;
        }
        badgeRect.set(left, top, left + width, top + height);
        // A corner radius of half the height fully rounds both ends.
        canvas.drawRoundRect(badgeRect, height / 2f, height / 2f, bgPaint);
        if (!badgeText.isEmpty()) {
            // ascent is negative, so this baseline puts the midpoint of ascent and descent on the
            // rect's center, centering the text vertically.
            float baseline = badgeRect.centerY() - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(badgeText, badgeRect.centerX(), baseline, textPaint);
        }
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 包裹目标 View 与角标，大小与目标一致
     */
    private static class BadgeContainer extends ViewGroup {

        BadgeContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Any QBadgeView child is taken as the badge and any other child as the target; with
            // several of a kind, the last one wins. The container takes the target's measured size
            // and forces the badge to exactly that size, so the badge covers the target.
            View target = null;
            View badge = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof QBadgeView) {
                    badge = child;
                } else {
                    target = child;
                }
            }
            if (target == null) {
                // With no target, the default ViewGroup measurement applies.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            target.measure(widthMeasureSpec, heightMeasureSpec);
            if (badge != null) {
                badge.measure(MeasureSpec.makeMeasureSpec(target.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(target.getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(target.getMeasuredWidth(), target.getMeasuredHeight());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Every child is placed at the top-left corner, so the badge lies exactly over the
                // target.
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }
}
