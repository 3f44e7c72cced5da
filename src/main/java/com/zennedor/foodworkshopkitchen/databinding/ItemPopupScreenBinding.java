/*
 * Gives typed access to the item_popup_screen views: a LinearLayout root with one CheckedTextView
 * label. bind checks that single ID and throws a NullPointerException carrying its resource name
 * when it is absent.
 */
package com.zennedor.foodworkshopkitchen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshopkitchen.R;

public final class ItemPopupScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CheckedTextView keeps its own checked state, read and changed through isChecked and
   * setChecked; this binding never touches it.
   */
  @NonNull
  public final CheckedTextView ctvLabel;

  private ItemPopupScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView ctvLabel) {
    this.rootView = rootView;
    this.ctvLabel = ctvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ctvLabel;
      CheckedTextView ctvLabel = ViewBindings.findChildViewById(rootView, id);
      if (ctvLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when ctvLabel is
      // found.
      return new ItemPopupScreenBinding((LinearLayout) rootView, ctvLabel);
    }
    // Reached only through the break above, so id is ctvLabel's ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
