/*
 * Gives typed access to the views of the activity_rawmaterial_search_order layout: pay-way and
 * status texts, reset and search buttons, a number input, start and end texts, a title bar, and a
 * RadioGroup with three RadioButtons named rbDef, rbStockless and rbStockmany. inflate creates the
 * tree and hands it to bind. bind resolves twelve children by id and returns a binding only when
 * every one exists. The group and its buttons are separate fields, so callers can read a choice
 * through either the group or each button.
 */
package com.zennedor.foodworkshopkitchen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshopkitchen.R;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityRawmaterialSearchOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPayWay;

  @NonNull
  public final QMUIButton btnReset;

  @NonNull
  public final QMUIButton btnSearch;

  @NonNull
  public final TextView btnStatus;

  @NonNull
  public final EditText etInputNum;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final RadioButton rbDef;

  @NonNull
  public final RadioButton rbStockless;

  @NonNull
  public final RadioButton rbStockmany;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  private ActivityRawmaterialSearchOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPayWay, @NonNull QMUIButton btnReset, @NonNull QMUIButton btnSearch,
      @NonNull TextView btnStatus, @NonNull EditText etInputNum, @NonNull RadioGroup group,
      @NonNull RadioButton rbDef, @NonNull RadioButton rbStockless,
      @NonNull RadioButton rbStockmany, @NonNull BaseTitleBar titleBar, @NonNull TextView tvEnd,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.btnPayWay = btnPayWay;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.btnStatus = btnStatus;
    this.etInputNum = etInputNum;
    this.group = group;
    this.rbDef = rbDef;
    this.rbStockless = rbStockless;
    this.rbStockmany = rbStockmany;
    this.titleBar = titleBar;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRawmaterialSearchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRawmaterialSearchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent given only for layout params. If attachToParent
    // is true, the root is attached manually below, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_rawmaterial_search_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRawmaterialSearchOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow field order, with id reassigned before each. Any null breaks to the shared
    // throw with id still naming the missing view. For example, if btnStatus is missing,
    // btnPayWay, btnReset and btnSearch have already been found, and none of the later eight are
    // searched.
    missingId: {
      id = R.id.btnPayWay;
      TextView btnPayWay = ViewBindings.findChildViewById(rootView, id);
      if (btnPayWay == null) {
        break missingId;
      }

      id = R.id.btnReset;
      QMUIButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      QMUIButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnStatus;
      TextView btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.etInputNum;
      EditText etInputNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputNum == null) {
        break missingId;
      }

      // The RadioGroup is looked up on its own, and its three buttons are then looked up by their
      // own ids rather than taken from the group's children. The bind checks their existence but
      // not that they sit inside the group.
      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // rbDef, rbStockless and rbStockmany are each required. A layout with only two of the three
      // options fails here, even though the group itself was found.
      id = R.id.rbDef;
      RadioButton rbDef = ViewBindings.findChildViewById(rootView, id);
      if (rbDef == null) {
        break missingId;
      }

      id = R.id.rbStockless;
      RadioButton rbStockless = ViewBindings.findChildViewById(rootView, id);
      if (rbStockless == null) {
        break missingId;
      }

      id = R.id.rbStockmany;
      RadioButton rbStockmany = ViewBindings.findChildViewById(rootView, id);
      if (rbStockmany == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups succeed. The root must be a LinearLayout for
      // the cast.
      return new ActivityRawmaterialSearchOrderBinding((LinearLayout) rootView, btnPayWay, btnReset,
          btnSearch, btnStatus, etInputNum, group, rbDef, rbStockless, rbStockmany, titleBar, tvEnd,
          tvStart);
    }
    // This line runs only via a break from the labeled block. getResourceName converts id into a
    // package:type/entry string, so the message points at the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
