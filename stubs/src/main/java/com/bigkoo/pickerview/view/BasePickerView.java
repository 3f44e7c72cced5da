/* 替身(stand-in)：Android-PickerView 的选择器基类 —— 把 setLayoutRes 给的布局填充进对话框，调用 CustomListener，
 * 把滚轮（android.widget.NumberPicker）放进布局里 id 名为 optionspicker / timepicker 的容器；
 * 布局里 id 名为 select 的“确定”键调用 returnData()，它就是交给监听器的被点视图。 */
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

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final Context context;
    private Dialog dialog;
    /** 布局里的“确定”键 */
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
        View contentView = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
        if (options.bgColor != 0) {
            contentView.setBackgroundColor(options.bgColor);
        }
        root.addView(contentView);
        options.customListener.customLayout(contentView);

        LinearLayout wheelBox = new LinearLayout(context);
        wheelBox.setOrientation(LinearLayout.HORIZONTAL);
        wheelBox.setGravity(Gravity.CENTER);
        addWheels(wheelBox);
        ((ViewGroup) findByIdName(contentView, containerName())).addView(wheelBox, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        clickView = findByIdName(contentView, "select");

        // A Dialog is always used, and isDialog only chooses between centre and bottom gravity;
        // the library instead attaches a non-dialog picker to the activity's decor view.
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
}
