/*
 * Binds the layout_popup_qrcode layout: a LinearLayout root with a QMUIButton and an ImageView.
 * inflate builds the tree and passes it to bind, which finds btnSave and then ivQRcode. bind
 * returns a binding only when both are found, and throws otherwise.
 */
package com.zennedor.foodworkshopkitchen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshopkitchen.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class LayoutPopupQrcodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnSave;

  @NonNull
  public final ImageView ivQRcode;

  private LayoutPopupQrcodeBinding(@NonNull LinearLayout rootView, @NonNull QMUIButton btnSave,
      @NonNull ImageView ivQRcode) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivQRcode = ivQRcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; adding getRoot to a container is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when a parent is given, nothing is attached here, so inflate returns this layout's root
    // and not the parent.
    View root = inflater.inflate(R.layout.layout_popup_qrcode, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupQrcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // btnSave is looked up first, so if both views are absent the error names btnSave.
    missingId: {
      id = R.id.btnSave;
      QMUIButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivQRcode;
      ImageView ivQRcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRcode == null) {
        break missingId;
      }

      // Both views were found. A root that is not a LinearLayout still throws ClassCastException
      // at this cast.
      return new LayoutPopupQrcodeBinding((LinearLayout) rootView, btnSave, ivQRcode);
    }
    // If btnSave is found but ivQRcode is not, id is R.id.ivQRcode, and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
