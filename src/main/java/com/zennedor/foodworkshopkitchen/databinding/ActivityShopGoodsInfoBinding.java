/*
 * Binds the activity_shop_goods_info layout: a Banner, a back ImageView, a description TextView
 * and a WebView, exposed as typed final fields. inflate builds the tree and passes its root to
 * bind. bind resolves the four ids in order and throws with the first missing id's name if any
 * lookup returns null.
 */
package com.zennedor.foodworkshopkitchen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshopkitchen.R;
import com.youth.banner.Banner;

public final class ActivityShopGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Banner class from the com.youth.banner library, so the layout's view with this id
   * must be that class or a subclass.
   */
  @NonNull
  public final Banner banner;

  /**
   * An ImageView rather than a button, so clicks are handled with a plain View listener.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvDescribe;

  /**
   * A View field only. The binding sets no WebView settings or content, so any loading is left to
   * the caller.
   */
  @NonNull
  public final WebView webView;

  private ActivityShopGoodsInfoBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView btnBack, @NonNull TextView tvDescribe, @NonNull WebView webView) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnBack = btnBack;
    this.tvDescribe = tvDescribe;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below so the layout's own
    // root is what gets bound.
    View root = inflater.inflate(R.layout.activity_shop_goods_info, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopGoodsInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.banner;
      // The assignment to Banner casts the result, so a view of another type with this id throws
      // ClassCastException, not the missing-view error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must also be a LinearLayout for this
      // cast to pass.
      return new ActivityShopGoodsInfoBinding((LinearLayout) rootView, banner, btnBack, tvDescribe,
          webView);
    }
    // With banner present but btnBack absent, id is R.id.btnBack, and that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
