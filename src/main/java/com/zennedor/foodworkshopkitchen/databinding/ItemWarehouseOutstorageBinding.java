/*
 * Wraps the item_warehouse_outstorage layout: a LinearLayout root with a QMUILinearLayout and
 * three TextViews. inflate builds the tree and hands it to bind. bind resolves layout, tvName,
 * tvNo and tvTime in order and throws on the first one that is absent, so every returned binding
 * has all four set.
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
 *商品出库订单
 *
 */
public final class ItemWarehouseOutstorageBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child of the root found by R.id.layout. It is never the root itself.
   */
  @NonNull
  public final QMUILinearLayout layout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTime;

  private ItemWarehouseOutstorageBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout layout, @NonNull TextView tvName, @NonNull TextView tvNo,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseOutstorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller places getRoot somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseOutstorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflate never attaches here, it returns the layout's root, which bind then casts.
    View root = inflater.inflate(R.layout.item_warehouse_outstorage, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseOutstorageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A lookup that fails breaks out of this block, leaving id on the view that could not be
    // found.
    missingId: {
      id = R.id.layout;
      QMUILinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after the four lookups succeeded; the root must also be a LinearLayout, or
      // the cast throws.
      return new ItemWarehouseOutstorageBinding((LinearLayout) rootView, layout, tvName, tvNo,
          tvTime);
    }
    // If layout and tvName are found but tvNo is not, id is R.id.tvNo, and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
