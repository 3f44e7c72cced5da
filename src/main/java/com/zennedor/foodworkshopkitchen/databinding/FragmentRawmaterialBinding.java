/*
 * Gives typed access to the fragment_rawmaterial views: a LinearLayout root holding a btnCodeGm
 * TextView, a layoutTitle LinearLayout, a MagicIndicator and a ViewPager. The binding only holds
 * these references; pairing the indicator with the pager and filling the pager is left to the
 * caller. Any inflate call ends in bind, which throws a NullPointerException when one of the four
 * IDs is absent from the tree.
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
import androidx.viewpager.widget.ViewPager;

import com.zennedor.foodworkshopkitchen.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentRawmaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCodeGm;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private FragmentRawmaterialBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCodeGm,
      @NonNull LinearLayout layoutTitle, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnCodeGm = btnCodeGm;
    this.layoutTitle = layoutTitle;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRawmaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRawmaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rawmaterial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRawmaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still set to that ID, so a tree missing both
    // magicIndicator and viewPager reports magicIndicator, the earlier check.
    missingId: {
      id = R.id.btnCodeGm;
      TextView btnCodeGm = ViewBindings.findChildViewById(rootView, id);
      if (btnCodeGm == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up, because the ID search only covers views below it; a root
      // that is not a LinearLayout throws ClassCastException.
      return new FragmentRawmaterialBinding((LinearLayout) rootView, btnCodeGm, layoutTitle,
          magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
