/*
 * Gives typed access to the item_rawmaterial_order views: a LinearLayout root containing a
 * QMUILinearLayout and six TextViews. Every factory path ends in bind, which resolves seven IDs in
 * a fixed order. The binding is built only when every one is found, so callers can set text on any
 * field without null checks.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemRawmaterialOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID below the root, so it is a separate view from getRoot, not the root itself.
   */
  @NonNull
  public final QMUILinearLayout layout;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOpName;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemRawmaterialOrderBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout layout, @NonNull TextView tvNo, @NonNull TextView tvOpName,
      @NonNull TextView tvPayMoney, @NonNull TextView tvPayWay, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvNo = tvNo;
    this.tvOpName = tvOpName;
    this.tvPayMoney = tvPayMoney;
    this.tvPayWay = tvPayWay;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRawmaterialOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: nothing is attached, and the root gets no layout params from a
    // container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRawmaterialOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rawmaterial_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRawmaterialOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is layout, tvNo, tvOpName, tvPayMoney, tvPayWay, tvStatus, tvTime. If tvPayWay and
    // tvTime are both absent, the four earlier lookups succeed and the message names tvPayWay.
    missingId: {
      id = R.id.layout;
      QMUILinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvOpName;
      TextView tvOpName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpName == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tvPayWay;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; since six of them share the type
      // TextView, swapping two would still compile but put views in the wrong fields.
      return new ItemRawmaterialOrderBinding((LinearLayout) rootView, layout, tvNo, tvOpName,
          tvPayMoney, tvPayWay, tvStatus, tvTime);
    }
    // id is set before each lookup, so here it points at the one that failed; setting it after the
    // lookup would report the previous view instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
