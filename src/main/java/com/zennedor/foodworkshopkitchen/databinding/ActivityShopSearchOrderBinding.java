/*
 * Binds the activity_shop_search_order layout, exposing thirty child views and the LinearLayout
 * root as typed final fields. The children are two TextView selectors, reset and search buttons,
 * four text inputs, a RadioGroup with three RadioButtons, six LinearLayout containers, five plain
 * separator views, a title bar and six TextViews. inflate builds the tree and passes its root to
 * bind. bind walks the thirty ids in a fixed order and returns a binding only if every one
 * resolves, otherwise it throws naming the first missing id. The fields only hold references, so
 * reading inputs and reacting to the buttons is left to the caller.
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

public final class ActivityShopSearchOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView, like btnStatus below, so both are set up through TextView and View
   * methods even though their names suggest buttons.
   */
  @NonNull
  public final TextView btnPayWay;

  @NonNull
  public final QMUIButton btnReset;

  @NonNull
  public final QMUIButton btnSearch;

  @NonNull
  public final TextView btnStatus;

  /**
   * The four EditText fields give direct access to their text. Nothing here reads, clears or
   * validates it, so a reset action has to clear each one itself.
   */
  @NonNull
  public final EditText etInputName;

  @NonNull
  public final EditText etInputOrdNum;

  @NonNull
  public final EditText etInputSaleOrdNum;

  @NonNull
  public final EditText etInputTel;

  /**
   * The RadioGroup and the three RadioButtons are bound separately, so code can use either the
   * group's checked id or each button's own state.
   */
  @NonNull
  public final RadioGroup group;

  /**
   * The six LinearLayout fields are containers. Holding them lets callers change a whole row's
   * visibility at once instead of touching each child view.
   */
  @NonNull
  public final LinearLayout layoutName;

  /**
   * The field name differs from its resource entry, layoutNo_1. Renaming one without the other
   * breaks the R.id.layoutNo_1 lookup in bind.
   */
  @NonNull
  public final LinearLayout layoutNo1;

  @NonNull
  public final LinearLayout layoutPayWay;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutTel;

  /**
   * line2 to line6 are typed only as View, so any view class in the layout satisfies them, but
   * only View methods are available without a cast.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final RadioButton rbDef;

  @NonNull
  public final RadioButton rbStockless;

  @NonNull
  public final RadioButton rbStockmany;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * tvEnd and tvStart are TextViews whose text the binding never sets. Whatever fills them, the
   * caller writes it.
   */
  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  /**
   * The labels are numbered 1, 2, 3 and 7 as they stand in the layout ids. Each field matches its
   * id by name only.
   */
  @NonNull
  public final TextView tvLabel7;

  @NonNull
  public final TextView tvStart;

  /**
   * Parameters follow the same order as the fields and the lookups in bind. With thirty-one
   * arguments of repeated types, swapping two of the same type would still compile but wire the
   * wrong view.
   */
  private ActivityShopSearchOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPayWay, @NonNull QMUIButton btnReset, @NonNull QMUIButton btnSearch,
      @NonNull TextView btnStatus, @NonNull EditText etInputName, @NonNull EditText etInputOrdNum,
      @NonNull EditText etInputSaleOrdNum, @NonNull EditText etInputTel, @NonNull RadioGroup group,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutNo1,
      @NonNull LinearLayout layoutPayWay, @NonNull LinearLayout layoutSort,
      @NonNull LinearLayout layoutStatus, @NonNull LinearLayout layoutTel, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull RadioButton rbDef, @NonNull RadioButton rbStockless,
      @NonNull RadioButton rbStockmany, @NonNull BaseTitleBar titleBar, @NonNull TextView tvEnd,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3,
      @NonNull TextView tvLabel7, @NonNull TextView tvStart) {
    // Every field is assigned once from its matching parameter. Because the constructor is
    // private, bind is the only caller, so all fields are non-null once built.
    this.rootView = rootView;
    this.btnPayWay = btnPayWay;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.btnStatus = btnStatus;
    this.etInputName = etInputName;
    this.etInputOrdNum = etInputOrdNum;
    this.etInputSaleOrdNum = etInputSaleOrdNum;
    this.etInputTel = etInputTel;
    this.group = group;
    this.layoutName = layoutName;
    this.layoutNo1 = layoutNo1;
    this.layoutPayWay = layoutPayWay;
    this.layoutSort = layoutSort;
    this.layoutStatus = layoutStatus;
    this.layoutTel = layoutTel;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.rbDef = rbDef;
    this.rbStockless = rbStockless;
    this.rbStockmany = rbStockmany;
    this.titleBar = titleBar;
    this.tvEnd = tvEnd;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel7 = tvLabel7;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopSearchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopSearchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Because attachToRoot is false, the returned
    // view is the layout's own root, and the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shop_search_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShopSearchOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the declared field order. The first null breaks out with id still set to that
    // id, so later views are never searched.
    missingId: {
      id = R.id.btnPayWay;
      // The generic lookup casts to the assigned type, so a view with this id but an incompatible
      // class throws ClassCastException instead of reaching the null check.
      TextView btnPayWay = ViewBindings.findChildViewById(rootView, id);
      if (btnPayWay == null) {
        break missingId;
      }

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

      id = R.id.btnStatus;
      TextView btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.etInputName;
      EditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.etInputOrdNum;
      EditText etInputOrdNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputOrdNum == null) {
        break missingId;
      }

      id = R.id.etInputSaleOrdNum;
      EditText etInputSaleOrdNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputSaleOrdNum == null) {
        break missingId;
      }

      id = R.id.etInputTel;
      EditText etInputTel = ViewBindings.findChildViewById(rootView, id);
      if (etInputTel == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.layoutName;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      // One of several ids whose resource entry is not spelled like its field. The error message
      // would show layoutNo_1, not layoutNo1.
      id = R.id.layoutNo_1;
      LinearLayout layoutNo1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNo1 == null) {
        break missingId;
      }

      id = R.id.layoutPayWay;
      LinearLayout layoutPayWay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWay == null) {
        break missingId;
      }

      id = R.id.layoutSort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layoutTel;
      LinearLayout layoutTel = ViewBindings.findChildViewById(rootView, id);
      if (layoutTel == null) {
        break missingId;
      }

      id = R.id.line2;
      // A plain View target accepts any class, so only absence, never type, can fail these five
      // lookups.
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      // The three RadioButtons are looked up by their own ids, independent of group, so each must
      // be found under the root even though they sit beside the RadioGroup lookup.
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

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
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

      id = R.id.tvLabel7;
      TextView tvLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel7 == null) {
        break missingId;
      }

      // tvStart is the last lookup. Reaching the return therefore means all thirty ids resolved.
      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the tree, or ClassCastException
      // follows even though every child was found.
      return new ActivityShopSearchOrderBinding((LinearLayout) rootView, btnPayWay, btnReset,
          btnSearch, btnStatus, etInputName, etInputOrdNum, etInputSaleOrdNum, etInputTel, group,
          layoutName, layoutNo1, layoutPayWay, layoutSort, layoutStatus, layoutTel, line2, line3,
          line4, line5, line6, rbDef, rbStockless, rbStockmany, titleBar, tvEnd, tvLabel1, tvLabel2,
          tvLabel3, tvLabel7, tvStart);
    }
    // If etInputTel and tvEnd were both absent, id would be R.id.etInputTel, because the break at
    // its check leaves the block before tvEnd is tried. getResourceName then gives its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
