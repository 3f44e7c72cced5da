/*
 * Gives typed access to the views of the activity_layout_agreement layout: an agree button, a
 * cancel text and an info text. inflate creates the tree and passes it to bind. bind resolves the
 * three children by id and fails fast with a NullPointerException that names the first one it
 * cannot find. getRoot returns the LinearLayout that holds them.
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
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityLayoutAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnAgree;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvInfo;

  private ActivityLayoutAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnAgree, @NonNull TextView btnCancel, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and parent is used for layout params. Attaching happens only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_layout_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup so that the throw after the block reports the view that
    // was absent. For example, a layout without tvInfo passes the first two checks, and the throw
    // reports tvInfo.
    missingId: {
      id = R.id.btnAgree;
      QMUIButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and getRoot returns that same object.
      return new ActivityLayoutAgreementBinding((LinearLayout) rootView, btnAgree, btnCancel,
          tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
