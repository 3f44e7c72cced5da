/*
 * Binds the item_shop_goods layout, exposing a QMUILinearLayout container and eleven TextViews
 * under a LinearLayout root. The inflate overloads build the view tree and hand it to bind. bind
 * looks up all twelve children by id in a fixed order, and then passes them to the private
 * constructor in that same order. If any id is absent, no binding is created; the method throws a
 * NullPointerException that names the first missing id. Every public field is therefore non-null
 * for the life of the binding, and callers can write into any of the views without checking.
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

public final class ItemShopGoodsBinding implements ViewBinding {
  /**
   * Root of the item view, returned from getRoot; it is the same object that bind received, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the QMUI layout class, so the view with this id must be a QMUILinearLayout or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final QMUILinearLayout layout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  /**
   * tvPromotionPrice and tvPromotionPriceRed are separate views, each with its own id, and bind
   * requires both to be present.
   */
  @NonNull
  public final TextView tvPromotionPrice;

  @NonNull
  public final TextView tvPromotionPriceRed;

  @NonNull
  public final TextView tvPromotionStock;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvSales;

  /**
   * tvSellingPrice and tvSellingPriceRed likewise are two distinct views, both required by bind.
   */
  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvSellingPriceRed;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvType;

  /**
   * Takes the twelve children in the same order bind resolves them; adding a view to the layout
   * means adding a field, a parameter here and a lookup in bind.
   */
  private ItemShopGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout layout, @NonNull TextView tvName, @NonNull TextView tvNo,
      @NonNull TextView tvPromotionPrice, @NonNull TextView tvPromotionPriceRed,
      @NonNull TextView tvPromotionStock, @NonNull TextView tvRemarks, @NonNull TextView tvSales,
      @NonNull TextView tvSellingPrice, @NonNull TextView tvSellingPriceRed,
      @NonNull TextView tvStock, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvPromotionPrice = tvPromotionPrice;
    this.tvPromotionPriceRed = tvPromotionPriceRed;
    this.tvPromotionStock = tvPromotionStock;
    this.tvRemarks = tvRemarks;
    this.tvSales = tvSales;
    this.tvSellingPrice = tvSellingPrice;
    this.tvSellingPriceRed = tvSellingPriceRed;
    this.tvStock = tvStock;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which the three-argument form
    // requires when no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching is done by hand below, so the
    // inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_shop_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the twelve steps sets id first and breaks out on null, so id always names the view
    // whose lookup failed.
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

      id = R.id.tvPromotionPrice;
      TextView tvPromotionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionPrice == null) {
        break missingId;
      }

      id = R.id.tvPromotionPriceRed;
      TextView tvPromotionPriceRed = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionPriceRed == null) {
        break missingId;
      }

      id = R.id.tvPromotionStock;
      TextView tvPromotionStock = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionStock == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvSales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tvSellingPrice;
      TextView tvSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      id = R.id.tvSellingPriceRed;
      TextView tvSellingPriceRed = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPriceRed == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast throws a ClassCastException if
      // the root is not a LinearLayout.
      return new ItemShopGoodsBinding((LinearLayout) rootView, layout, tvName, tvNo,
          tvPromotionPrice, tvPromotionPriceRed, tvPromotionStock, tvRemarks, tvSales,
          tvSellingPrice, tvSellingPriceRed, tvStock, tvType);
    }
    // Example: with tvSales missing, the first seven lookups succeed, the eighth breaks out, and
    // the message names tvSales; tvSellingPrice and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
