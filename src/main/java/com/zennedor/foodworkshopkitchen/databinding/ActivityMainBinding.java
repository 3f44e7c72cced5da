/*
 * Gives typed access to the views of the activity_main layout: four navigation RadioButtons (home,
 * rawmaterial, shopping, warehouse) and a FrameLayout named layout. inflate builds the tree and
 * delegates to bind. bind checks that all five children exist before returning a binding. Fields
 * are final and set once in the constructor, so a binding stays tied to the single view tree it
 * was built from.
 */
package com.zennedor.foodworkshopkitchen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshopkitchen.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnNavHome;

  @NonNull
  public final RadioButton btnNavRawmaterial;

  @NonNull
  public final RadioButton btnNavShopping;

  @NonNull
  public final RadioButton btnNavWarehouse;

  @NonNull
  public final FrameLayout layout;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RadioButton btnNavHome,
      @NonNull RadioButton btnNavRawmaterial, @NonNull RadioButton btnNavShopping,
      @NonNull RadioButton btnNavWarehouse, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.btnNavHome = btnNavHome;
    this.btnNavRawmaterial = btnNavRawmaterial;
    this.btnNavShopping = btnNavShopping;
    this.btnNavWarehouse = btnNavWarehouse;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so that attachToParent alone decides whether addView runs.
    // A true flag with a null parent would fail there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The four radio buttons are resolved one by one by their own ids rather than through a parent
    // group. Any one that is missing stops the search, and the throw reports its id; for example,
    // if btnNavShopping is missing, btnNavWarehouse and layout are never looked up.
    missingId: {
      id = R.id.btnNavHome;
      RadioButton btnNavHome = ViewBindings.findChildViewById(rootView, id);
      if (btnNavHome == null) {
        break missingId;
      }

      id = R.id.btnNavRawmaterial;
      RadioButton btnNavRawmaterial = ViewBindings.findChildViewById(rootView, id);
      if (btnNavRawmaterial == null) {
        break missingId;
      }

      id = R.id.btnNavShopping;
      RadioButton btnNavShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnNavShopping == null) {
        break missingId;
      }

      id = R.id.btnNavWarehouse;
      RadioButton btnNavWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (btnNavWarehouse == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // This return requires all five lookups to have succeeded and the root to be a LinearLayout,
      // because of the cast.
      return new ActivityMainBinding((LinearLayout) rootView, btnNavHome, btnNavRawmaterial,
          btnNavShopping, btnNavWarehouse, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
