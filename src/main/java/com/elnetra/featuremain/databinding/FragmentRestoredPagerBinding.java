/*
 * Groups the views of a screen with a toolbar, a tab strip over a ViewPager2, a notice text and a
 * banner or native ad container, all inside a LinearLayoutCompat root. The binding is built
 * through its public constructor: the caller passes the root and each child view, and getRoot
 * returns that root with its narrower type.
 */
package com.elnetra.featuremain.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.elnetra.base.customviews.ToolbarLayout;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRestoredPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BannerNativeContainerLayout layoutBannerNative;

  @NonNull
  public final AppCompatTextView layoutNotUninstall;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Nothing here checks that the views passed in sit under rootView; the fields hold exactly what
   * the caller supplies.
   */
  public FragmentRestoredPagerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BannerNativeContainerLayout layoutBannerNative, @NonNull AppCompatTextView layoutNotUninstall,
      @NonNull TabLayout tabLayout, @NonNull ToolbarLayout toolbarLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.layoutBannerNative = layoutBannerNative;
    this.layoutNotUninstall = layoutNotUninstall;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
