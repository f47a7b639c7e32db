/*
 * Keeps the intro v3 layout's root, view pager and next button, each found once by id when bind is
 * called.
 */
package com.elnetra.featurefirst.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.elnetra.featuremain.R;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;

public final class ActivityIntroV3Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final MaterialButton btnNext;

  private ActivityIntroV3Binding(@NonNull View rootView, @NonNull ViewPager2 viewPager, @NonNull MaterialButton btnNext) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroV3Binding bind(@NonNull View rootView) {
    // This layout's pager has the id view_pager rather than pager; bind runs no check, so both ids
    // must exist in the layout.
    return new ActivityIntroV3Binding(rootView, rootView.findViewById(R.id.view_pager),
        rootView.findViewById(R.id.btn_next));
  }
}
