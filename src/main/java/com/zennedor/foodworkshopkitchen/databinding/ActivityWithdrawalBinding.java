/*
 * Binds a form layout to ten typed fields: three text inputs, a submit button, two clickable
 * views, a nested LinearLayout, a title bar and two text views, all under a LinearLayout root. The
 * inflate overloads build the tree and delegate to bind, which resolves each child by id in a
 * fixed order. The first missing child stops the lookup and raises a NullPointerException naming
 * it, so an instance exists only when every field is filled. The binding keeps no state beyond
 * these final references.
 */
package com.zennedor.foodworkshopkitchen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshopkitchen.R;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAll;

  @NonNull
  public final RelativeLayout btnChoice;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText etInputAli;

  @NonNull
  public final EditText etInputMoney;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final LinearLayout layoutAli;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvMoney;

  private ActivityWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAll,
      @NonNull RelativeLayout btnChoice, @NonNull QMUIButton btnSubmit,
      @NonNull EditText etInputAli, @NonNull EditText etInputMoney, @NonNull EditText etInputName,
      @NonNull LinearLayout layoutAli, @NonNull BaseTitleBar titleBar, @NonNull TextView tvMode,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnChoice = btnChoice;
    this.btnSubmit = btnSubmit;
    this.etInputAli = etInputAli;
    this.etInputMoney = etInputMoney;
    this.etInputName = etInputName;
    this.layoutAli = layoutAli;
    this.titleBar = titleBar;
    this.tvMode = tvMode;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned View is its own root; when attachToParent
    // is true it is then added by hand, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // btnAll is bound as a plain TextView, so only TextView methods are available on it through
      // this field.
      id = R.id.btnAll;
      TextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      // btnChoice is a RelativeLayout container rather than a button widget; it is found by id
      // like any other child.
      id = R.id.btnChoice;
      RelativeLayout btnChoice = ViewBindings.findChildViewById(rootView, id);
      if (btnChoice == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The three EditText fields are looked up one after another; if more than one is missing,
      // only the first in this order appears in the exception.
      id = R.id.etInputAli;
      EditText etInputAli = ViewBindings.findChildViewById(rootView, id);
      if (etInputAli == null) {
        break missingId;
      }

      id = R.id.etInputMoney;
      EditText etInputMoney = ViewBindings.findChildViewById(rootView, id);
      if (etInputMoney == null) {
        break missingId;
      }

      id = R.id.etInputName;
      EditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.layoutAli;
      LinearLayout layoutAli = ViewBindings.findChildViewById(rootView, id);
      if (layoutAli == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views; the argument order must match
      // the constructor's parameter order, as several arguments share a type.
      return new ActivityWithdrawalBinding((LinearLayout) rootView, btnAll, btnChoice, btnSubmit,
          etInputAli, etInputMoney, etInputName, layoutAli, titleBar, tvMode, tvMoney);
    }
    // id was last set to the failed lookup, so getResourceName yields that view's name for the
    // message, not the name of the last view checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
