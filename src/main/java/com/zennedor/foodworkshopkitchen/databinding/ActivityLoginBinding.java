/*
 * Gives typed access to the views of the activity_login layout: a login button, a send text, an
 * agreement checkbox and two text inputs named editTel and editCode. inflate produces the tree and
 * hands it to bind. bind resolves every child by id before constructing the binding, so a binding
 * never exists with a missing field. Callers show getRoot and read or listen to the views through
 * the public fields.
 */
package com.zennedor.foodworkshopkitchen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshopkitchen.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnLogin;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editTel;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull QMUIButton btnLogin,
      @NonNull TextView btnSend, @NonNull CheckBox cbAgreement, @NonNull EditText editCode,
      @NonNull EditText editTel) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSend = btnSend;
    this.cbAgreement = cbAgreement;
    this.editCode = editCode;
    this.editTel = editTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding the view manually gives the same result as an attached
    // inflate. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order, and a break jumps to the throw with id set to the failing
    // view. For example, if the layout lacks cbAgreement, the checks for editCode and editTel are
    // skipped, and the message names cbAgreement.
    missingId: {
      id = R.id.btnLogin;
      QMUIButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editTel;
      EditText editTel = ViewBindings.findChildViewById(rootView, id);
      if (editTel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, btnSend, cbAgreement,
          editCode, editTel);
    }
    // This line is reached only through a break. Turning the int id into a readable resource name
    // makes a mismatch between layout and binding easy to identify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
