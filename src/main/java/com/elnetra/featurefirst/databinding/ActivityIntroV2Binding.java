/*
 * Keeps the intro v2 layout's root, pager and next button, each found once by id when bind is
 * called.
 */
package com.elnetra.featurefirst.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.elnetra.featuremain.R;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;

public final class ActivityIntroV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final MaterialButton btnNext;

  private ActivityIntroV2Binding(@NonNull View rootView, @NonNull ViewPager2 pager, @NonNull MaterialButton btnNext) {
    this.rootView = rootView;
    this.pager = pager;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroV2Binding bind(@NonNull View rootView) {
    // bind runs no check of its own, so the layout must contain both pager and btn_next for the
    // fields to hold views.
    return new ActivityIntroV2Binding(rootView, rootView.findViewById(R.id.pager),
        rootView.findViewById(R.id.btn_next));
  }
}
