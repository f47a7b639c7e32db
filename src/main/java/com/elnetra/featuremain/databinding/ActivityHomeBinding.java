package com.elnetra.featuremain.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.elnetra.featuremain.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout mainFeatureContainer;

  private ActivityHomeBinding(@NonNull View rootView, @NonNull FrameLayout mainFeatureContainer) {
    this.rootView = rootView;
    this.mainFeatureContainer = mainFeatureContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    return new ActivityHomeBinding(rootView,
        (FrameLayout) rootView.findViewById(R.id.main_feature_container));
  }
}
