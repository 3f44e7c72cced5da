/*
 * Binds the item_warehouse_instorage layout, whose LinearLayout root contains a QMUILinearLayout
 * and six TextViews, to public final fields. The inflate overloads create the tree and end in
 * bind. bind looks up the seven children by id, one after another, and throws as soon as one is
 * absent. Because of this, construction only ever sees a full set of views.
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
 * 商品入库订单
 *
 */
public final class ItemWarehouseInstorageBinding implements ViewBinding {
  /**
   * Root of the bound tree. getRoot hands it out unchanged, so it is the same instance given to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child QMUILinearLayout that is located by id like the TextViews. It is distinct from the
   * root.
   */
  @NonNull
  public final QMUILinearLayout layout;

  @NonNull
  public final TextView tvInOrderNum;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPurchaserName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private and called from one place, the end of bind, after all lookups succeeded.
   */
  private ItemWarehouseInstorageBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout layout, @NonNull TextView tvInOrderNum, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvPurchaserName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvInOrderNum = tvInOrderNum;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvPurchaserName = tvPurchaserName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseInstorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attaching is used, so no parent supplies LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseInstorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root. This keeps the
    // LinearLayout cast in bind valid when a parent is passed.
    View root = inflater.inflate(R.layout.item_warehouse_instorage, parent, false);
    // Adds the root only when asked; parent must then be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseInstorageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: a failed lookup breaks out to the error path with id already set to the view
    // it was looking for.
    missingId: {
      id = R.id.layout;
      // A null result means no descendant of rootView has this id; bind treats that as fatal, not
      // optional.
      QMUILinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tvInOrderNum;
      TextView tvInOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInOrderNum == null) {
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

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvPurchaserName;
      TextView tvPurchaserName = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaserName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casts the root after the seven children are confirmed. A non-LinearLayout root throws
      // ClassCastException here.
      return new ItemWarehouseInstorageBinding((LinearLayout) rootView, layout, tvInOrderNum,
          tvMoney, tvName, tvNo, tvPurchaserName, tvTime);
    }
    // With layout through tvName found but tvNo absent, id equals R.id.tvNo, and getResourceName
    // turns it into the text that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
