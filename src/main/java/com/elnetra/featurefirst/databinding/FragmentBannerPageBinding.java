/*
 * Keeps the banner page's root and its ad slot, which bind finds once by id.
 */
package com.elnetra.featurefirst.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.elnetra.featuremain.R;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;

public final class FragmentBannerPageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BannerNativeContainerLayout layoutBannerNative;

  private FragmentBannerPageBinding(@NonNull View rootView, @NonNull BannerNativeContainerLayout layoutBannerNative) {
    this.rootView = rootView;
    this.layoutBannerNative = layoutBannerNative;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerPageBinding bind(@NonNull View rootView) {
    // Only the ad slot is bound here; the page number text is found by the fragment itself with
    // findViewById.
    return new FragmentBannerPageBinding(rootView, rootView.findViewById(R.id.layout_banner_native));
  }
}
