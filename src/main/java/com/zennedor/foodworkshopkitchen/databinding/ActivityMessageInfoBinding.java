/*
 * Gives typed access to the views of the activity_message_info layout: a view button, a title bar
 * and a reason text. inflate builds the tree and passes its root to bind. bind resolves each child
 * by id in a fixed order and returns a binding only when all three are present. Otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.zennedor.foodworkshopkitchen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshopkitchen.R;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityMessageInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvReason;

  private ActivityMessageInfoBinding(@NonNull LinearLayout rootView, @NonNull QMUIButton btnView,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.titleBar = titleBar;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the manual addView below is the single place the root
    // joins parent. That requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each lookup lets the shared throw after the block name the culprit. For
    // example, if btnView and titleBar resolve but tvReason does not, the message ends with the
    // resource name of tvReason.
    missingId: {
      id = R.id.btnView;
      QMUIButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // This is reached only when all three views were found. The cast demands a LinearLayout
      // root.
      return new ActivityMessageInfoBinding((LinearLayout) rootView, btnView, titleBar, tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
