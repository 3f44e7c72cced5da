/*
 * Gives typed access to the views of the activity_edit_info layout. inflate creates the tree and
 * delegates to bind. bind finds eight child views in a fixed order: the agree, exit, privacy and
 * submit controls, the name and tel inputs, the title bar and the tvWxStatus text. The binding
 * exists only if every one is found, so code that holds an instance can use any field without a
 * null check.
 */
package com.zennedor.foodworkshopkitchen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshopkitchen.R;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final QMUIButton btnExit;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final EditText etInputTel;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvWxStatus;

  private ActivityEditInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAgree,
      @NonNull QMUIButton btnExit, @NonNull TextView btnPrivacy, @NonNull QMUIButton btnSubmit,
      @NonNull EditText etInputName, @NonNull EditText etInputTel, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvWxStatus) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnExit = btnExit;
    this.btnPrivacy = btnPrivacy;
    this.btnSubmit = btnSubmit;
    this.etInputName = etInputName;
    this.etInputTel = etInputTel;
    this.titleBar = titleBar;
    this.tvWxStatus = tvWxStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attach forced off. When attachToParent is
    // true, the root is added by hand below, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order and stop at the first miss. For example, if btnAgree, btnExit
    // and btnPrivacy exist but btnSubmit does not, the remaining four lookups never run, and id
    // still holds R.id.btnSubmit for the message.
    missingId: {
      id = R.id.btnAgree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnExit;
      QMUIButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etInputName;
      EditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.etInputTel;
      EditText etInputTel = ViewBindings.findChildViewById(rootView, id);
      if (etInputTel == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvWxStatus;
      TextView tvWxStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWxStatus == null) {
        break missingId;
      }

      // This is reached only after all eight lookups have succeeded. The root is cast to
      // LinearLayout, so a different root type in the layout fails with ClassCastException.
      return new ActivityEditInfoBinding((LinearLayout) rootView, btnAgree, btnExit, btnPrivacy,
          btnSubmit, etInputName, etInputTel, titleBar, tvWxStatus);
    }
    // getResourceName turns the failing id into a package:type/entry name, so the
    // NullPointerException names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
