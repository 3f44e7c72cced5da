/*
 * Gives typed access to the four TextViews of the item_warehouse_goods_instorage_order_info layout
 * under its LinearLayout root. Each inflate overload builds the tree and hands it to bind. bind
 * resolves tvExpTime, tvGoodsNum, tvName and tvNo in that order, and calls the private constructor
 * only after all four are found.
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

/**
 * 
 * 商品入库订单详细信息
 *
 */
public final class ItemWarehouseGoodsInstorageOrderInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is typed as LinearLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExpTime;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  private ItemWarehouseGoodsInstorageOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExpTime, @NonNull TextView tvGoodsNum, @NonNull TextView tvName,
      @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.tvExpTime = tvExpTime;
    this.tvGoodsNum = tvGoodsNum;
    this.tvName = tvName;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseGoodsInstorageOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseGoodsInstorageOrderInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with a parent given, the tree is not attached here, so inflate returns the layout's
    // root and not the parent.
    View root = inflater.inflate(R.layout.item_warehouse_goods_instorage_order_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseGoodsInstorageOrderInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tvExpTime;
      // findChildViewById searches the views below rootView, never rootView itself, and returns
      // null when none of them has the id.
      TextView tvExpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpTime == null) {
        break missingId;
      }

      id = R.id.tvGoodsNum;
      TextView tvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even when all four
      // lookups succeeded.
      return new ItemWarehouseGoodsInstorageOrderInfoBinding((LinearLayout) rootView, tvExpTime,
          tvGoodsNum, tvName, tvNo);
    }
    // id still holds the failed lookup. With tvExpTime and tvGoodsNum present but tvName absent,
    // the message ends in the resource name of R.id.tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
