/*
 * Binds the item_shop_goods_info layout, which has a LinearLayout root holding a
 * QMUIRadiusImageView2 image view and five TextViews. Both inflate overloads end in bind. bind
 * resolves ivHead first and the text views after it, and builds the binding only when all six
 * exist. A missing id stops the process with a NullPointerException naming that id, so a binding
 * that has been returned always has every view set.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemShopGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a QMUIRadiusImageView2, so the view with this id in the layout must be of that class;
   * a plain ImageView there would make the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivHead;

  @NonNull
  public final TextView tvGoodsNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Private; only bind, after all six lookups succeed, supplies the arguments, in the order they
   * are looked up.
   */
  private ItemShopGoodsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 ivHead, @NonNull TextView tvGoodsNo,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvPrice,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvGoodsNo = tvGoodsNo;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent, leaving the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so layout params match the parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_shop_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopGoodsInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path instead of
    // repeating the throw six times.
    missingId: {
      id = R.id.ivHead;
      QMUIRadiusImageView2 ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvGoodsNo;
      TextView tvGoodsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown here.
      return new ItemShopGoodsInfoBinding((LinearLayout) rootView, ivHead, tvGoodsNo, tvName,
          tvNum, tvPrice, tvTypeName);
    }
    // Example: if ivHead is absent, the first lookup breaks out at once with id equal to
    // R.id.ivHead, and the message names ivHead; none of the TextViews are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
