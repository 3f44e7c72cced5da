/*
 * Holds typed references to the views of the item_warehouse_frmloss layout: a LinearLayout root,
 * one QMUILinearLayout and six TextViews. Both inflate overloads build the view tree and pass it
 * to bind, which looks up every child by id in field order. bind either returns a binding with all
 * fields set or throws, so a caller never holds one with a null field.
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

/**
 * 
 * 商品报损订单
 *
 */
public final class ItemWarehouseFrmlossBinding implements ViewBinding {
  /**
   * This is the same object the caller inflated or passed to bind, which casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUILinearLayout layout;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType2;

  /**
   * Private, so the only way to get an instance is through bind, after all seven children were
   * found.
   */
  private ItemWarehouseFrmlossBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout layout, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvRemarks, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvRemarks = tvRemarks;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseFrmlossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseFrmlossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. attachToRoot
    // stays false so that inflate returns the layout's own root rather than the parent, which the
    // cast in bind needs.
    View root = inflater.inflate(R.layout.item_warehouse_frmloss, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseFrmlossBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the first view that was not
    // found.
    missingId: {
      id = R.id.layout;
      QMUILinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvType2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      // The cast holds only when the bound root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new ItemWarehouseFrmlossBinding((LinearLayout) rootView, layout, tvMoney, tvName,
          tvRemarks, tvTime, tvType, tvType2);
    }
    // For example, if layout and tvMoney are found but tvName is not, id is R.id.tvName and the
    // message ends in a name of the form package:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
