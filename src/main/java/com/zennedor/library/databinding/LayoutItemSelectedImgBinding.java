/*
 * Gives typed access to the layout_item_selected_img views: a FrameLayout root holding an image
 * view and a delete button. bind finds the two children by ID and then reuses the root itself for
 * the layout field. As a result, layout and getRoot return the same FrameLayout.
 */
package com.zennedor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.R;

public final class LayoutItemSelectedImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final ImageView ivImg;

  /**
   * Same object as rootView, set from the cast root in bind rather than by an ID search.
   */
  @NonNull
  public final FrameLayout layout;

  private LayoutItemSelectedImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnDel,
      @NonNull ImageView ivImg, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.ivImg = ivImg;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSelectedImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSelectedImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_selected_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSelectedImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnDel;
      ImageView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The root is cast and reused here rather than searched for, since the ID search only looks
      // below the root.
      FrameLayout layout = (FrameLayout) rootView;

      return new LayoutItemSelectedImgBinding((FrameLayout) rootView, btnDel, ivImg, layout);
    }
    // Only btnDel or ivImg can be named here, since layout needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
