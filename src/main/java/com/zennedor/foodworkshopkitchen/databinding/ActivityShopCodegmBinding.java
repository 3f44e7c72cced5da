/*
 * Binds the activity_shop_codegm layout: a search button, one text input, a title bar and an
 * included list section wrapped in a LayoutListviewBinding. inflate creates the tree without
 * attaching it through the inflater, optionally adds it to the parent, then calls bind. bind
 * resolves four ids in order and returns a filled binding, or throws with the name of the first
 * one missing.
 */
package com.zennedor.foodworkshopkitchen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshopkitchen.R;
import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.databinding.LayoutListviewBinding;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityShopCodegmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnSearch;

  /**
   * The only text input in this layout. Its contents are read from this field, since the binding
   * does not copy or track text.
   */
  @NonNull
  public final EditText etInput;

  /**
   * A nested binding, so the list section's views are reached as include plus that binding's own
   * fields.
   */
  @NonNull
  public final LayoutListviewBinding include;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityShopCodegmBinding(@NonNull LinearLayout rootView, @NonNull QMUIButton btnSearch,
      @NonNull EditText etInput, @NonNull LayoutListviewBinding include,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etInput = etInput;
    this.include = include;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopCodegmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopCodegmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent in place of the layout root. The manual
    // addView below then attaches the root, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_shop_codegm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopCodegmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnSearch;
      QMUIButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View because the included layout decides its type. A null here stops
      // binding before the nested bind is tried.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs between the include and titleBar lookups, so a missing titleBar throws only after
      // this nested binding has already been built.
      LayoutListviewBinding binding_include = LayoutListviewBinding.bind(include);

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast means the top view must be a LinearLayout; otherwise ClassCastException.
      return new ActivityShopCodegmBinding((LinearLayout) rootView, btnSearch, etInput,
          binding_include, titleBar);
    }
    // id names the first failed lookup in the order btnSearch, etInput, include, titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
