/*
 * Binds the fragment_tabs layout to final fields for its RelativeLayout root, an ImageView, an
 * AcnhFilterIndicator, a ViewPager and a TabLayout. bind checks bg, filter_indicator, pager and
 * tabs in that order and throws on the first missing id. Both inflate overloads reach bind only
 * after inflating.
 */
package com.privomex.acnhguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.privomex.acnhguide.R;
import com.privomex.acnhguide.view.AcnhFilterIndicator;

public final class FragmentTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final AcnhFilterIndicator filterIndicator;

  /**
   * Only the reference is held. This class sets no adapter and does not connect pager to tabs.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  private FragmentTabsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
      @NonNull AcnhFilterIndicator filterIndicator, @NonNull ViewPager pager,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.bg = bg;
    this.filterIndicator = filterIndicator;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.filter_indicator;
      AcnhFilterIndicator filterIndicator = rootView.findViewById(id);
      if (filterIndicator == null) {
        break missingId;
      }

      // Cast to androidx ViewPager, so a layout that declares a different pager class under this
      // id throws ClassCastException here.
      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // Each lookup above breaks out on null, so every argument here is non-null. The root cast is
      // the last check that can fail.
      return new FragmentTabsBinding((RelativeLayout) rootView, bg, filterIndicator, pager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
