/*
 * Gives typed access to the layout_listview views: a SmartRefreshLayout root wrapping a
 * MultiStateContainer and a MyRecyclerView. Other bindings in this document bind it through the
 * static bind method, so its checks run inside theirs. bind looks up the list and the state
 * container by ID and reuses the root for refreshLayout.
 */
package com.zennedor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennedor.library.R;
import com.zennedor.library.view.MyRecyclerView;
import com.zy.multistatepage.MultiStateContainer;

public final class LayoutListviewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final MyRecyclerView list;

  @NonNull
  public final MultiStateContainer multiStateContainer;

  /**
   * Always the same instance that getRoot returns, taken from the cast root rather than found by
   * ID.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutListviewBinding(@NonNull SmartRefreshLayout rootView, @NonNull MyRecyclerView list,
      @NonNull MultiStateContainer multiStateContainer, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.multiStateContainer = multiStateContainer;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // list is checked before multiStateContainer, so a layout missing both reports list.
    missingId: {
      id = R.id.list;
      MyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.multiStateContainer;
      MultiStateContainer multiStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiStateContainer == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound view is not a SmartRefreshLayout; this also
      // applies when another binding passes in its include root.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new LayoutListviewBinding((SmartRefreshLayout) rootView, list, multiStateContainer,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses this layout's ID names, so a failure reached through an including binding
    // points at list or multiStateContainer rather than at that binding's own views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
