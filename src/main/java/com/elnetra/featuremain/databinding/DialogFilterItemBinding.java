/*
 * Holds the date-filter dialog's root and its option, custom-range and done views. Unlike the
 * sibling bindings, it looks them up inside the constructor, so bind only calls new.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.elnetra.featuremain.R;

public final class DialogFilterItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvFilterAll;

  @NonNull
  public final TextView tvFilterWithinAWeek;

  @NonNull
  public final TextView tvFilterWithinAMonth;

  @NonNull
  public final TextView tvFilterWithinSixMonth;

  @NonNull
  public final TextView tvFilterCustomize;

  @NonNull
  public final View layoutCustomTime;

  @NonNull
  public final TextView tvCustomStartTime;

  @NonNull
  public final TextView tvCustomEndTime;

  @NonNull
  public final TextView tvDone;

  /**
   * Each lookup searches only this root, so ids that other layouts also use do not clash.
   */
  private DialogFilterItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.tvFilterAll = rootView.findViewById(R.id.tv_filter_all);
    this.tvFilterWithinAWeek = rootView.findViewById(R.id.tv_filter_within_a_week);
    this.tvFilterWithinAMonth = rootView.findViewById(R.id.tv_filter_within_a_month);
    this.tvFilterWithinSixMonth = rootView.findViewById(R.id.tv_filter_within_six_month);
    this.tvFilterCustomize = rootView.findViewById(R.id.tv_filter_customize);
    this.layoutCustomTime = rootView.findViewById(R.id.layout_custom_time);
    this.tvCustomStartTime = rootView.findViewById(R.id.tv_custom_start_time);
    this.tvCustomEndTime = rootView.findViewById(R.id.tv_custom_end_time);
    // Every id here must be present under rootView, since the @NonNull fields take the lookup
    // results as they are.
    this.tvDone = rootView.findViewById(R.id.tv_done);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterItemBinding bind(@NonNull View rootView) {
    return new DialogFilterItemBinding(rootView);
  }
}
