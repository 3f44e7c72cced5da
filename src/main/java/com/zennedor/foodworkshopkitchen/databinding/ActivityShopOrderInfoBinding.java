/*
 * Binds the activity_shop_order_info layout: a MyRecyclerView list, a title bar and seven
 * TextViews, held as typed final fields. inflate creates the tree with the parent used only for
 * layout params, attaches it by hand when asked, then calls bind. bind checks nine ids in the
 * order they are declared and either builds the binding or throws with the resource name of the
 * first missing id. The binding holds references only, so filling the texts and the list's adapter
 * is up to the caller.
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
import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.MyRecyclerView;

public final class ActivityShopOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MyRecyclerView, so the view with this id in the layout must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * tvMoney through tvStatus are plain TextViews. The binding sets none of their text, so each
   * keeps whatever the layout declares until the caller writes to it.
   */
  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOpName;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvStatus;

  /**
   * The private constructor makes bind the only source of instances, so no field can be left null
   * after construction.
   */
  private ActivityShopOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView rcList, @NonNull BaseTitleBar titleBar, @NonNull TextView tvMoney,
      @NonNull TextView tvNum, @NonNull TextView tvOpName, @NonNull TextView tvPayMoney,
      @NonNull TextView tvPayTime, @NonNull TextView tvPayWay, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.rcList = rcList;
    this.titleBar = titleBar;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
    this.tvOpName = tvOpName;
    this.tvPayMoney = tvPayMoney;
    this.tvPayTime = tvPayTime;
    this.tvPayWay = tvPayWay;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from returning parent as the root. The addView below then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shop_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind leaves an already attached root inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShopOrderInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rcList;
      // findChildViewById returns null when no view with this id is found under the root, and that
      // null turns into the break below.
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The seven TextView lookups share one pattern. Their order sets which name the error
      // reports when several are absent: with tvNum and tvStatus both missing, tvNum is named.
      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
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

      id = R.id.tvPayMoney;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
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

      // Built only after all nine lookups succeed, with the root cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new ActivityShopOrderInfoBinding((LinearLayout) rootView, rcList, titleBar, tvMoney,
          tvNum, tvOpName, tvPayMoney, tvPayTime, tvPayWay, tvStatus);
    }
    // id here is whatever the last assignment left, which is the id of the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
