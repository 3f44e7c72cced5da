/*
 * Binds the item_shop_codegm layout, which has a LinearLayout root, a QMUILinearLayout container
 * and five TextViews. Inflating through either inflate overload, or binding a view that already
 * exists, both pass through bind. It resolves the six children in the order they are declared and
 * throws on the first id it cannot find. The constructor is private and only bind calls it, so
 * each field is set once, with a view that was found.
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

public final class ItemShopCodegmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a QMUILinearLayout, so the view carrying this id in the layout must be of that
   * class; a view of another class makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final QMUILinearLayout layout;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOpName;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow the order of the lookups in bind; adding a view means adding a field, a
   * parameter here and a lookup there.
   */
  private ItemShopCodegmBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout layout, @NonNull TextView tvGoodsName, @NonNull TextView tvNo,
      @NonNull TextView tvNum, @NonNull TextView tvOpName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvGoodsName = tvGoodsName;
    this.tvNo = tvNo;
    this.tvNum = tvNum;
    this.tvOpName = tvOpName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCodegmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCodegmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root receives layout params suited to that
    // parent; with attachToParent true and a null parent, the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_shop_codegm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCodegmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order layout, tvGoodsName, tvNo, tvNum, tvOpName, tvTime, and the first
    // null ends the search.
    missingId: {
      id = R.id.layout;
      QMUILinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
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

      id = R.id.tvOpName;
      TextView tvOpName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails here even when
      // every child is present.
      return new ItemShopCodegmBinding((LinearLayout) rootView, layout, tvGoodsName, tvNo, tvNum,
          tvOpName, tvTime);
    }
    // getResourceName turns the numeric id back into its package:id/name form so the message is
    // readable; if layout is missing, the message names layout and no TextView is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
