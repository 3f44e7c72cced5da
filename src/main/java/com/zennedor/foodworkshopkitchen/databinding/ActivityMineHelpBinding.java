/*
 * Gives typed access to the views of the activity_mine_help layout: an ExpandableListView, a
 * MultiStateContainer, a SmartRefreshLayout and a title bar. inflate creates the tree and
 * delegates to bind. bind resolves all four by id before constructing the binding. The fields are
 * final, so callers must inflate or bind again to get views from a different tree.
 */
package com.zennedor.foodworkshopkitchen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshopkitchen.R;
import com.zennedor.library.BaseTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public final class ActivityMineHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView exList;

  @NonNull
  public final MultiStateContainer multiStateContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityMineHelpBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView exList, @NonNull MultiStateContainer multiStateContainer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.exList = exList;
    this.multiStateContainer = multiStateContainer;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching manually means parent only contributes layout params unless
    // attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_mine_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is searched under rootView in a fixed order, and a null result breaks to the throw
    // with id unchanged. For example, if refreshLayout is absent, titleBar is never searched and
    // the message names refreshLayout. The lookup is by id only, so a view with the right id and
    // the wrong class would surface as a ClassCastException instead.
    missingId: {
      id = R.id.exList;
      ExpandableListView exList = ViewBindings.findChildViewById(rootView, id);
      if (exList == null) {
        break missingId;
      }

      id = R.id.multiStateContainer;
      MultiStateContainer multiStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiStateContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The constructor receives the root cast to LinearLayout, which the layout's top element
      // must be.
      return new ActivityMineHelpBinding((LinearLayout) rootView, exList, multiStateContainer,
          refreshLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
