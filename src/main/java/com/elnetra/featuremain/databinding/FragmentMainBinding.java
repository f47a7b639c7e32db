/*
 * Holds the main screen's root, its premium and settings icons, and the TextViews for each
 * recovery, utility and storage entry. bind casts every lookup explicitly and passes them, in
 * order, to the private constructor.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.elnetra.featuremain.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivSetting;

  /**
   * The layout-named entries are typed as TextView, so each must be a TextView or one of its
   * subclasses in the layout.
   */
  @NonNull
  public final TextView layoutRecoveryPhoto;

  @NonNull
  public final TextView layoutRecoveryVideo;

  @NonNull
  public final TextView layoutRecoveryOther;

  @NonNull
  public final TextView layoutRecoveredFiles;

  @NonNull
  public final TextView tvUtilities;

  @NonNull
  public final TextView layoutWelneZa;

  @NonNull
  public final TextView layoutStorageCapacity;

  private FragmentMainBinding(@NonNull View rootView, @NonNull ImageView ivPremium, @NonNull ImageView ivSetting, @NonNull TextView layoutRecoveryPhoto, @NonNull TextView layoutRecoveryVideo, @NonNull TextView layoutRecoveryOther, @NonNull TextView layoutRecoveredFiles, @NonNull TextView tvUtilities, @NonNull TextView layoutWelneZa, @NonNull TextView layoutStorageCapacity) {
    this.rootView = rootView;
    this.ivPremium = ivPremium;
    this.ivSetting = ivSetting;
    this.layoutRecoveryPhoto = layoutRecoveryPhoto;
    this.layoutRecoveryVideo = layoutRecoveryVideo;
    this.layoutRecoveryOther = layoutRecoveryOther;
    this.layoutRecoveredFiles = layoutRecoveredFiles;
    this.tvUtilities = tvUtilities;
    this.layoutWelneZa = layoutWelneZa;
    this.layoutStorageCapacity = layoutStorageCapacity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The explicit casts throw ClassCastException if a view under one of these ids has another
    // class. The argument order must follow the constructor, because seven parameters are
    // TextViews and a swap would still compile.
    return new FragmentMainBinding(rootView,
        (ImageView) rootView.findViewById(R.id.iv_premium),
        (ImageView) rootView.findViewById(R.id.iv_setting),
        (TextView) rootView.findViewById(R.id.layout_recovery_photo),
        (TextView) rootView.findViewById(R.id.layout_recovery_video),
        (TextView) rootView.findViewById(R.id.layout_recovery_other),
        (TextView) rootView.findViewById(R.id.layout_recovered_files),
        (TextView) rootView.findViewById(R.id.tv_utilities),
        (TextView) rootView.findViewById(R.id.layout_welne_za),
        (TextView) rootView.findViewById(R.id.layout_storage_capacity));
  }
}
