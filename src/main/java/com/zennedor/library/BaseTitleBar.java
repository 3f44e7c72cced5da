/*
 * Title bar view that inflates its own layout into itself, looks up its parts, and sets them up
 * from XML attributes in the constructor. Visibility defaults follow content: the right image
 * shows only when an image is set, and the right text only when text is set, unless a visibility
 * attribute overrides them. readVisibility turns boolean or enum attribute values into View
 * visibility constants. The remaining methods expose the root and the text button and attach click
 * listeners.
 */
package com.zennedor.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 通用标题栏
 * 可见性属性（titleBarLeftVisible / titleBarRightVisible / titleBarRightVisible2）接受 true/false 或 visible/invisible/gone
 */
public class BaseTitleBar extends RelativeLayout {

    private View layoutRoot;
    private ImageView btnTitleLeft;
    private TextView titleText;
    private ImageView btnTitleRight;
    private TextView btnTitleRight2;

    public BaseTitleBar(Context context) {
        // Every constructor chains to the three-argument one, so all setup happens in one place.
        this(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true adds the layout under this RelativeLayout, so the ids looked up next
        // are found among its children.
        LayoutInflater.from(context).inflate(R.layout.layout_base_title, this, true);
        layoutRoot = findViewById(R.id.layoutRootTitle);
        btnTitleLeft = findViewById(R.id.btnTitleLeft);
        titleText = findViewById(R.id.titleText);
        btnTitleRight = findViewById(R.id.btnTitleRight);
        btnTitleRight2 = findViewById(R.id.btnTitleRight2);

        // attrs may be null when the bar is built in code, and the defaults below then apply.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseTitleBar);
        try {
            // The background changes only when the attribute is present; otherwise the layout's
            // own background stays.
            if (a.hasValue(R.styleable.BaseTitleBar_titleBarBackground)) {
                layoutRoot.setBackgroundColor(a.getColor(R.styleable.BaseTitleBar_titleBarBackground,
                        ContextCompat.getColor(context, R.color.white)));
            }
            // 0 means no image was given, which keeps the layout's default drawable.
            int leftImage = a.getResourceId(R.styleable.BaseTitleBar_titleBarLeftImage, 0);
            if (leftImage != 0) {
                btnTitleLeft.setImageResource(leftImage);
            }
            // The left button is visible unless the attribute says otherwise.
            btnTitleLeft.setVisibility(readVisibility(a, R.styleable.BaseTitleBar_titleBarLeftVisible, View.VISIBLE));

            String title = a.getString(R.styleable.BaseTitleBar_titleBarTitle);
            titleText.setText(title == null ? "" : title);
            titleText.setTextColor(a.getColor(R.styleable.BaseTitleBar_titleBarTitleColor,
                    ContextCompat.getColor(context, R.color.black_33)));

            int rightImage = a.getResourceId(R.styleable.BaseTitleBar_titleBarRightImage, 0);
            if (rightImage != 0) {
                btnTitleRight.setImageResource(rightImage);
            }
            // Without the attribute, the right image is visible only when titleBarRightImage was
            // set.
            btnTitleRight.setVisibility(readVisibility(a, R.styleable.BaseTitleBar_titleBarRightVisible,
                    rightImage != 0 ? View.VISIBLE : View.GONE));

            String rightTxt = a.getString(R.styleable.BaseTitleBar_titleBarRightTxt);
            btnTitleRight2.setText(rightTxt == null ? "" : rightTxt);
            btnTitleRight2.setTextColor(a.getColor(R.styleable.BaseTitleBar_titleBarRightColor,
                    ContextCompat.getColor(context, R.color.black_66)));
            // The right text defaults to GONE when absent or empty, so a bar without
            // titleBarRightTxt shows no blank button.
            btnTitleRight2.setVisibility(readVisibility(a, R.styleable.BaseTitleBar_titleBarRightVisible2,
                    TextUtils.isEmpty(rightTxt) ? View.GONE : View.VISIBLE));
        } finally {
            // Recycling in finally returns the array even when a read throws.
            a.recycle();
        }
    }

    /**
     * 读取可见性：布尔值 true=VISIBLE / false=GONE，枚举值 visible/invisible/gone
     */
    private static int readVisibility(TypedArray a, int index, int def) {
        TypedValue value = new TypedValue();
        // getValue returns false when the attribute is absent, which yields the caller's default.
        if (!a.getValue(index, value)) {
            return def;
        }
        // A boolean maps true to VISIBLE and false to GONE.
        if (value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0 ? View.VISIBLE : View.GONE;
        }
        // Any other value, such as an enum entry, is returned as its raw integer, so the
        // attribute's enum values must equal View's constants: 0 visible, 4 invisible, 8 gone.
        return value.data;
    }

    /**
     * 标题栏根布局（沉浸式时加状态栏高度的顶部内边距）
     */
    public View getLayoutRoot() {
        return layoutRoot;
    }

    /**
     * 右侧文字按钮
     */
    public TextView getTextView() {
        return btnTitleRight2;
    }

    public void setTitle(String title) {
        // Null becomes an empty string, matching the constructor's handling.
        titleText.setText(title == null ? "" : title);
    }

    /**
     * 左侧（返回）按钮点击，点击的 View 为 R.id.btnTitleLeft
     */
    public void setLeftLayoutClickListener(OnClickListener listener) {
        btnTitleLeft.setOnClickListener(listener);
    }

    /**
     * 右侧文字按钮点击，点击的 View 为 R.id.btnTitleRight2
     */
    public void setRightLayoutClickListener2(OnClickListener listener) {
        btnTitleRight2.setOnClickListener(listener);
    }
}
