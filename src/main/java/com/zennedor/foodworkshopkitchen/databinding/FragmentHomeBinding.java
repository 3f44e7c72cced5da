/*
 * Binds a screen layout under a FrameLayout root to twenty-one typed fields: text views, an image
 * view, three buttons, a title container and a pull-to-refresh layout. Either inflate overload
 * creates the tree and passes it to bind; bind can also wrap a tree inflated by other code. bind
 * finds each child by id in one fixed pass and builds the instance only after every lookup
 * succeeds, so all fields are non-null. A child missing from the layout stops the pass at that
 * point and raises a NullPointerException that names it. Nothing besides these final references is
 * kept.
 */
package com.zennedor.foodworkshopkitchen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshopkitchen.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnKF;

  @NonNull
  public final TextView btnLog;

  @NonNull
  public final TextView btnLogoff;

  @NonNull
  public final ImageView btnMsg;

  @NonNull
  public final QMUIButton btnQuery;

  @NonNull
  public final QMUIButton btnReset;

  @NonNull
  public final QMUIButton btnWithdrawal;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvChNum;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvJhNum;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonAddress;

  @NonNull
  public final TextView tvPersonCity;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPersonTel;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTel;

  /**
   * The parameters arrive in the same order bind resolves the views; since most share the TextView
   * type, swapping two arguments would still compile but bind the wrong views.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull TextView btnKF,
      @NonNull TextView btnLog, @NonNull TextView btnLogoff, @NonNull ImageView btnMsg,
      @NonNull QMUIButton btnQuery, @NonNull QMUIButton btnReset,
      @NonNull QMUIButton btnWithdrawal, @NonNull LinearLayout layoutTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tv1, @NonNull TextView tvChNum,
      @NonNull TextView tvEnd, @NonNull TextView tvJhNum, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvPersonAddress, @NonNull TextView tvPersonCity,
      @NonNull TextView tvPersonName, @NonNull TextView tvPersonTel, @NonNull TextView tvStart,
      @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.btnKF = btnKF;
    this.btnLog = btnLog;
    this.btnLogoff = btnLogoff;
    this.btnMsg = btnMsg;
    this.btnQuery = btnQuery;
    this.btnReset = btnReset;
    this.btnWithdrawal = btnWithdrawal;
    this.layoutTitle = layoutTitle;
    this.refreshLayout = refreshLayout;
    this.tv1 = tv1;
    this.tvChNum = tvChNum;
    this.tvEnd = tvEnd;
    this.tvJhNum = tvJhNum;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvPersonAddress = tvPersonAddress;
    this.tvPersonCity = tvPersonCity;
    this.tvPersonName = tvPersonName;
    this.tvPersonTel = tvPersonTel;
    this.tvStart = tvStart;
    this.tvTel = tvTel;
  }

  /**
   * getRoot returns the FrameLayout, the view a caller returns from a fragment's view creation or
   * adds to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own top view rather than the parent; the
    // parent, when given, only shapes the root's layout parameters. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being checked, so a break at
      // any step leaves the right id for the error message; views are checked in this order and
      // the first absent one is the one reported.
      id = R.id.btnKF;
      TextView btnKF = ViewBindings.findChildViewById(rootView, id);
      if (btnKF == null) {
        break missingId;
      }

      id = R.id.btnLog;
      TextView btnLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLog == null) {
        break missingId;
      }

      id = R.id.btnLogoff;
      TextView btnLogoff = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoff == null) {
        break missingId;
      }

      // btnMsg is bound as an ImageView, unlike the other btn fields, which are TextView or
      // QMUIButton.
      id = R.id.btnMsg;
      ImageView btnMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.btnQuery;
      QMUIButton btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.btnReset;
      QMUIButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnWithdrawal;
      QMUIButton btnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawal == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The refresh layout is bound directly as SmartRefreshLayout, so callers can use its own
      // methods without a cast.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // tv1 is looked up like every other text view; the name carries no meaning the code relies
      // on.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvChNum;
      TextView tvChNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChNum == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvJhNum;
      TextView tvJhNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJhNum == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPersonAddress;
      TextView tvPersonAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonAddress == null) {
        break missingId;
      }

      id = R.id.tvPersonCity;
      TextView tvPersonCity = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCity == null) {
        break missingId;
      }

      id = R.id.tvPersonName;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tvPersonTel;
      TextView tvPersonTel = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonTel == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // All twenty-one lookups passed, and the root is cast to FrameLayout here; a tree with
      // another root type throws ClassCastException instead of the missing-view error.
      return new FragmentHomeBinding((FrameLayout) rootView, btnKF, btnLog, btnLogoff, btnMsg,
          btnQuery, btnReset, btnWithdrawal, layoutTitle, refreshLayout, tv1, tvChNum, tvEnd,
          tvJhNum, tvMoney, tvName, tvPersonAddress, tvPersonCity, tvPersonName, tvPersonTel,
          tvStart, tvTel);
    }
    // getResourceName maps the failing numeric id back to its name, so the message shows which
    // view, such as tvTel, the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
