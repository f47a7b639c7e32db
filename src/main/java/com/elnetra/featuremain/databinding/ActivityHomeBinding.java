/*
 * Wraps only the home screen's root view; bind performs no lookups, and getRoot returns the same
 * view.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityHomeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    return new ActivityHomeBinding(rootView);
  }
}
