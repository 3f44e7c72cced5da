/*
 * Holds typed references to the views of the activity_rawmaterial_search_yuanliao layout, so
 * callers skip repeated id lookups and casts. A caller gets an instance from inflate, which builds
 * the view tree and hands its root to bind, or calls bind directly on a tree that already exists.
 * bind resolves each required id once, in field order. It either builds the object with every
 * reference filled or throws, naming the first id it could not find. All fields are final, so an
 * instance stays tied to the one tree it was built from.
 */
package com.zennedor.foodworkshopkitchen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshopkitchen.R;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityRawmaterialSearchYuanliaoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is private, so callers reach it only through
   * the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnReset;

  @NonNull
  public final QMUIButton btnSearch;

  /**
   * Typed as a plain TextView despite its name, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView btnType;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final EditText etInputNum;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final RadioButton rbDef;

  @NonNull
  public final RadioButton rbStockless;

  @NonNull
  public final RadioButton rbStockmany;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvSort;

  private ActivityRawmaterialSearchYuanliaoBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnReset, @NonNull QMUIButton btnSearch, @NonNull TextView btnType,
      @NonNull EditText etInputName, @NonNull EditText etInputNum, @NonNull RadioGroup group,
      @NonNull RadioButton rbDef, @NonNull RadioButton rbStockless,
      @NonNull RadioButton rbStockmany, @NonNull BaseTitleBar titleBar, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel2, @NonNull TextView tvLabel3, @NonNull TextView tvSort) {
    // Each field is assigned once here. Because the constructor is private, bind is the only way
    // to create an instance, and that is what lets every field carry its non-null guarantee.
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.btnType = btnType;
    this.etInputName = etInputName;
    this.etInputNum = etInputNum;
    this.group = group;
    this.rbDef = rbDef;
    this.rbStockless = rbStockless;
    this.rbStockmany = rbStockmany;
    this.titleBar = titleBar;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-supplied layout params and is attached nowhere, so the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityRawmaterialSearchYuanliaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRawmaterialSearchYuanliaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching is done by hand below, because with true the inflater returns the
    // parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.activity_rawmaterial_search_yuanliao, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a lookup fails, the view has already been added to
    // parent when the exception leaves.
    return bind(root);
  }

  @NonNull
  public static ActivityRawmaterialSearchYuanliaoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the failing id. The return at its end is reached only when all fourteen lookups
    // succeed.
    missingId: {
      id = R.id.btnReset;
      // findChildViewById is generic and the assignment fixes the cast, so a view with this id but
      // of another type throws ClassCastException rather than yielding null.
      QMUIButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      QMUIButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnType;
      TextView btnType = ViewBindings.findChildViewById(rootView, id);
      if (btnType == null) {
        break missingId;
      }

      id = R.id.etInputName;
      EditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.etInputNum;
      EditText etInputNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputNum == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.rbDef;
      RadioButton rbDef = ViewBindings.findChildViewById(rootView, id);
      if (rbDef == null) {
        break missingId;
      }

      id = R.id.rbStockless;
      RadioButton rbStockless = ViewBindings.findChildViewById(rootView, id);
      if (rbStockless == null) {
        break missingId;
      }

      id = R.id.rbStockmany;
      RadioButton rbStockmany = ViewBindings.findChildViewById(rootView, id);
      if (rbStockmany == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLabel3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so bind also requires the tree's top view to be a
      // LinearLayout. Any other root type throws ClassCastException here, after every child lookup
      // has passed.
      return new ActivityRawmaterialSearchYuanliaoBinding((LinearLayout) rootView, btnReset,
          btnSearch, btnType, etInputName, etInputNum, group, rbDef, rbStockless, rbStockmany,
          titleBar, tvLabel1, tvLabel2, tvLabel3, tvSort);
    }
    // Reached only by a break. id is the first id, in the order above, whose lookup returned null:
    // if both tvLabel2 and tvSort were absent, the message names tvLabel2. getResourceName gives
    // the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, so a layout variant that leaves out any of these ids
    // cannot be bound by this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
