/*
 * Gives typed access to the views of the activity_message layout: a title bar and an included list
 * section. inflate creates the tree and calls bind. bind resolves the include as a plain View and
 * wraps it in a LayoutListviewBinding, so that the nested views are reached through the include
 * field.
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

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutListviewBinding include;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutListviewBinding include, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.include = include;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.include;
      // The included section is fetched as a plain View because its own binding class does the
      // typed lookups. id stays R.id.include if the include itself is missing.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built before titleBar is checked. Any failure inside
      // LayoutListviewBinding.bind therefore surfaces first, and if titleBar is missing, this
      // nested binding is discarded.
      LayoutListviewBinding binding_include = LayoutListviewBinding.bind(include);

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the include is stored as its binding, not as a raw
      // View.
      return new ActivityMessageBinding((LinearLayout) rootView, binding_include, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
