/*
 * Holds the root of the guideline screen and its title TextView, and finds the title once in bind.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.elnetra.featuremain.R;

public final class ActivityGuidelineGrantPermissionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  private ActivityGuidelineGrantPermissionBinding(@NonNull View rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidelineGrantPermissionBinding bind(@NonNull View rootView) {
    // The tv_title id must exist under rootView, because the non-null field stores whatever the
    // lookup returns.
    return new ActivityGuidelineGrantPermissionBinding(rootView, rootView.findViewById(R.id.tv_title));
  }
}
