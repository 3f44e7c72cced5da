/*
 * Builds a dialog with the dialog style and shows it. It then fills the dialog's window with the
 * given layout at the given gravity, at full width and wrapped height over a transparent
 * background.
 */
package com.zennedor.library;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * 通用弹窗：创建并显示，内容为传入的布局
 */
public class BaseDialog {

    /**
     * @param context  Activity
     * @param layoutRes 布局
     * @param gravity  显示位置
     */
    public static AlertDialog creatDialog(Context context, int layoutRes, int gravity) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        // show must come first: AlertDialog installs its own layout while showing, which would
        // replace window content set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(layoutRes);
            window.setGravity(gravity);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
