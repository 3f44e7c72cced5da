/*
 * Binds the item_shop_goods_order layout: a LinearLayout root holding a LinearLayout named QRcode,
 * an ImageView, a QMUILinearLayout and six TextViews. Either inflate overload builds the tree and
 * passes the root to bind. bind searches for the nine children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Only when all nine are present does it
 * call the private constructor, so callers can use every public field without null checks.
 */
package com.zennedor.foodworkshopkitchen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshopkitchen.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemShopGoodsOrderBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container kept separate from the root; bind requires it to exist and to be a
   * LinearLayout or a subclass of one.
   */
  @NonNull
  public final LinearLayout QRcode;

  @NonNull
  public final ImageView ivCode;

  /**
   * Must be a QMUILinearLayout in the layout; a view of another class under this id makes the
   * assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final QMUILinearLayout layout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTel;

  /**
   * Arguments arrive in the same order bind resolves them; a new view in the layout needs a field,
   * a parameter here and a lookup in bind.
   */
  private ItemShopGoodsOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout QRcode,
      @NonNull ImageView ivCode, @NonNull QMUILinearLayout layout, @NonNull TextView tvName,
      @NonNull TextView tvNo, @NonNull TextView tvPayMoney, @NonNull TextView tvPayWay,
      @NonNull TextView tvStatus, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.QRcode = QRcode;
    this.ivCode = ivCode;
    this.layout = layout;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvPayMoney = tvPayMoney;
    this.tvPayWay = tvPayWay;
    this.tvStatus = tvStatus;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopGoodsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, the only valid combination when no parent
    // exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopGoodsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; attaching is done below through addView,
    // which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_shop_goods_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopGoodsOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was missing,
    // and the steps after it are skipped.
    missingId: {
      id = R.id.QRcode;
      LinearLayout QRcode = ViewBindings.findChildViewById(rootView, id);
      if (QRcode == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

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

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // Runs only after all nine lookups returned a view; the cast fails with a ClassCastException
      // if the root is not a LinearLayout.
      return new ItemShopGoodsOrderBinding((LinearLayout) rootView, QRcode, ivCode, layout, tvName,
          tvNo, tvPayMoney, tvPayWay, tvStatus, tvTel);
    }
    // Example: with QRcode and ivCode present but layout absent, the third lookup breaks out and
    // the message names layout, not any of the TextViews after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
