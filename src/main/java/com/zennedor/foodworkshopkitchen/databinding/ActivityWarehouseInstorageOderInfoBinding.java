/*
 * Gives typed access to a layout with a recycler list, a title bar and four text views, all found
 * once under a LinearLayout root. The inflate overloads create the tree and delegate to bind,
 * which is also usable on an existing tree. Views are resolved in a fixed order, and the first one
 * missing aborts the whole binding, so no partly filled instance is ever returned.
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

public final class ActivityWarehouseInstorageOderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOpName;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvTime;

  private ActivityWarehouseInstorageOderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView rcList, @NonNull BaseTitleBar titleBar, @NonNull TextView tvNum,
      @NonNull TextView tvOpName, @NonNull TextView tvPayMoney, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rcList = rcList;
    this.titleBar = titleBar;
    this.tvNum = tvNum;
    this.tvOpName = tvOpName;
    this.tvPayMoney = tvPayMoney;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseInstorageOderInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseInstorageOderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned View as the inflated layout itself; attaching is done
    // by hand just after, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_warehouse_instorage_oder_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseInstorageOderInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup returns null when no view under rootView carries the id, and the null check
      // turns that into a jump to the error path with id still set.
      id = R.id.rcList;
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvNum;
      // The four text views are checked in the same order as the constructor's parameters; if
      // several are absent, only the first in this order is reported.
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached once all six lookups succeed, so every field of the new instance is non-null.
      return new ActivityWarehouseInstorageOderInfoBinding((LinearLayout) rootView, rcList, titleBar,
          tvNum, tvOpName, tvPayMoney, tvTime);
    }
    // The numeric id is turned into its resource name, so the exception message names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
