/*
 * Gives typed access to the activity_warehouse_frmloss views: a LinearLayout root with two
 * TextView buttons, a layoutScreen LinearLayout, a BaseTitleBar, and an included list layout
 * exposed as its own LayoutListviewBinding. Every inflate call routes through bind. bind checks
 * five IDs in a fixed order and throws a NullPointerException naming the first one that is absent.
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
import com.zennedor.library.databinding.LayoutListviewBinding;

public final class ActivityWarehouseFrmlossBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnType1;

  @NonNull
  public final TextView btnType2;

  /**
   * Nested binding for the included list layout; its refresh root, list and state container are
   * reached through it, for example include.list.
   */
  @NonNull
  public final LayoutListviewBinding include;

  @NonNull
  public final LinearLayout layoutScreen;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityWarehouseFrmlossBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnType1, @NonNull TextView btnType2,
      @NonNull LayoutListviewBinding include, @NonNull LinearLayout layoutScreen,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnType1 = btnType1;
    this.btnType2 = btnType2;
    this.include = include;
    this.layoutScreen = layoutScreen;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseFrmlossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseFrmlossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_warehouse_frmloss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseFrmlossBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run btnType1, btnType2, include, layoutScreen, titleBar; if both btnType2 and
    // titleBar are absent, only btnType2 is reported.
    missingId: {
      id = R.id.btnType1;
      TextView btnType1 = ViewBindings.findChildViewById(rootView, id);
      if (btnType1 == null) {
        break missingId;
      }

      id = R.id.btnType2;
      TextView btnType2 = ViewBindings.findChildViewById(rootView, id);
      if (btnType2 == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind casts the included root to SmartRefreshLayout and needs list and
      // multiStateContainer inside it. If that fails, the exception comes from there, before
      // layoutScreen and titleBar are looked up.
      LayoutListviewBinding binding_include = LayoutListviewBinding.bind(include);

      id = R.id.layoutScreen;
      LinearLayout layoutScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreen == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityWarehouseFrmlossBinding((LinearLayout) rootView, btnType1, btnType2,
          binding_include, layoutScreen, titleBar);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message;
    // an ID unknown to these resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
