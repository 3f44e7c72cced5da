/*
 * Binds one screen layout to typed, final references: two buttons, a title bar and the binding of
 * an included list layout. Either inflate method builds the view tree and hands it to bind, which
 * looks up every required child once and throws if one is absent. bind can also wrap a tree
 * inflated elsewhere, and getRoot returns the top view for setContentView or a parent.
 */
package com.zennedor.foodworkshopkitchen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshopkitchen.R;
import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.databinding.LayoutListviewBinding;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityWarehouseInstorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnReset;

  @NonNull
  public final QMUIButton btnSearch;

  @NonNull
  public final LayoutListviewBinding include;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityWarehouseInstorageBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnReset, @NonNull QMUIButton btnSearch,
      @NonNull LayoutListviewBinding include, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.include = include;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseInstorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseInstorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attaching, because LayoutInflater returns the
    // parent rather than the new view when asked to attach, and bind needs the new view; the
    // parent is still passed so the root gets layout parameters for it. A true attachToParent
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_warehouse_instorage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseInstorageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the first view that was not found.
      id = R.id.btnReset;
      QMUIButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      QMUIButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding class, so its children are reached through
      // include rather than through fields here.
      LayoutListviewBinding binding_include = LayoutListviewBinding.bind(include);

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout at the top of the tree; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityWarehouseInstorageBinding((LinearLayout) rootView, btnReset, btnSearch,
          binding_include, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
