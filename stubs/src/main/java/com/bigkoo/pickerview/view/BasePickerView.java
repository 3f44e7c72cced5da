/* 替身(stand-in)：Android-PickerView 的选择器基类 —— 把 setLayoutRes 给的布局填充进对话框，调用 CustomListener，
 * 把滚轮（android.widget.NumberPicker）放进布局里 id 名为 optionspicker / timepicker 的容器（没有则追加到根布局），
 * 并记下布局里被点击的视图，returnData() 时交给监听器。 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final Context context;
    private Dialog dialog;
    private View contentView;
    /** 布局里最近一次被点击的视图 */
    protected View clickView;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
    }

    /** 容器 id 的资源名：optionspicker 或 timepicker */
    protected abstract String containerName();

    /** 把滚轮加进容器 */
    protected abstract void addWheels(LinearLayout wheelBox);

    private void ensureCreated() {
        if (dialog != null) return;
        FrameLayout root = new FrameLayout(context);
        if (options.layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
        } else {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setBackgroundColor(Color.WHITE);
            contentView = column;
        }
        if (options.bgColor != 0) {
            contentView.setBackgroundColor(options.bgColor);
        }
        root.addView(contentView);
        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }

        LinearLayout wheelBox = new LinearLayout(context);
        wheelBox.setOrientation(LinearLayout.HORIZONTAL);
        wheelBox.setGravity(Gravity.CENTER);
        addWheels(wheelBox);
        View container = findByIdName(contentView, containerName());
        ViewGroup target = container instanceof ViewGroup ? (ViewGroup) container
                : contentView instanceof ViewGroup ? (ViewGroup) contentView : root;
        target.addView(wheelBox, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        trackClicks(contentView);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
    }

    public void show() {
        ensureCreated();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** 新建一个滚轮，文字颜色和字号取自设置 */
    protected NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        wheel.setTextColor(options.textColorCenter);
        wheel.setTextSize(options.contentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
        return wheel;
    }

    protected static LinearLayout.LayoutParams wheelParams() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
    }

    /** 按资源名（不看包名）找视图，找不到返回 null */
    private View findByIdName(View view, String name) {
        if (view.getId() != View.NO_ID) {
            try {
                if (name.equals(context.getResources().getResourceEntryName(view.getId()))) {
                    return view;
                }
            } catch (Resources.NotFoundException ignored) {
                // 代码生成的 id，没有资源名
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByIdName(group.getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** 给布局里已有点击监听的视图包一层，点击时先记下被点的视图 */
    private void trackClicks(View view) {
        if (view.hasOnClickListeners()) {
            final View.OnClickListener original = clickListenerOf(view);
            if (original != null) {
                view.setOnClickListener(v -> {
                    clickView = v;
                    original.onClick(v);
                });
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                trackClicks(group.getChildAt(i));
            }
        }
    }

    private static View.OnClickListener clickListenerOf(View view) {
        try {
            Method getInfo = View.class.getDeclaredMethod("getListenerInfo");
            getInfo.setAccessible(true);
            Object info = getInfo.invoke(view);
            if (info == null) return null;
            Field field = info.getClass().getDeclaredField("mOnClickListener");
            field.setAccessible(true);
            return (View.OnClickListener) field.get(info);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
