/*
 * Ties the item_rawmaterial_yuanliao layout to typed references for its five TextViews and its
 * LinearLayout root. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated view to bind. Both paths end in bind, which resolves every child by id
 * and only then calls the private constructor. A binding therefore never holds a null view, and a
 * layout that lacks any of the ids fails at once with an exception instead of giving a partial
 * binding.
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

public final class ItemRawmaterialYuanliaoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; its LinearLayout type rests on the cast made
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private ItemRawmaterialYuanliaoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNo, @NonNull TextView tvRemarks, @NonNull TextView tvStock,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvRemarks = tvRemarks;
    this.tvStock = tvStock;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRawmaterialYuanliaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRawmaterialYuanliaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while
    // leaving the view detached; attaching is done separately below, and when attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_rawmaterial_yuanliao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRawmaterialYuanliaoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so on a break id still holds the id of the first
    // view not found, and the ids after it are never checked.
    missingId: {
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

      id = R.id.tvRemarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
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

      // The cast assumes the root view is a LinearLayout; any other root type raises a
      // ClassCastException here.
      return new ItemRawmaterialYuanliaoBinding((LinearLayout) rootView, tvName, tvNo, tvRemarks,
          tvStock, tvType);
    }
    // Example: if tvName and tvNo are found but tvRemarks is not, id is R.id.tvRemarks and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
