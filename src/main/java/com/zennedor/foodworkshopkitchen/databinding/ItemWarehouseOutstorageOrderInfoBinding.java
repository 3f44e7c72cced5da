/*
 * Gives typed access to the four TextViews of the item_warehouse_outstorage_order_info layout
 * under a LinearLayout root. The inflate overloads create the tree and end in bind. bind finds
 * tvName, tvNo, tvNum and tvTypeName one after another and throws at the first absent one, so
 * construction always receives four views.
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
 * 商品出库订单详细信息
 * <p>
 *
 */
public final class ItemWarehouseOutstorageOrderInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed into bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Private. Its only caller is bind, once every lookup has returned a view.
   */
  private ItemWarehouseOutstorageOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvNum,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvNum = tvNum;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseOutstorageOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back detached and without parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseOutstorageOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is the layout's root rather than the parent, which
    // keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.item_warehouse_outstorage_order_info, parent, false);
    // Needs a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseOutstorageOrderInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of the blocks below decides which id is reported when more than one view is
    // absent: the first failure wins.
    missingId: {
      id = R.id.tvName;
      // Searches the views below rootView, not rootView itself, and gives null when the id is not
      // found.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ItemWarehouseOutstorageOrderInfoBinding((LinearLayout) rootView, tvName, tvNo,
          tvNum, tvTypeName);
    }
    // With tvName and tvNo present but tvNum absent, id is R.id.tvNum, and the message carries
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
