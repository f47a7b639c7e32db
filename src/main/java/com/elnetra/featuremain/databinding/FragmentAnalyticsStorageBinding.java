/*
 * Holds the storage-analytics screen's root and six typed children: toolbar, usage bar, percent
 * and used texts, file list and banner container. bind finds each child by id and passes it, in
 * order, to the private constructor.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.analytics.storage.StorageBarView;
import com.elnetra.base.customviews.ToolbarLayout;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.elnetra.featuremain.R;

public final class FragmentAnalyticsStorageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final StorageBarView storageBar;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final RecyclerView rvFileInMemory;

  @NonNull
  public final BannerNativeContainerLayout layoutBannerNative;

  /**
   * Parameters arrive in the same order bind looks them up, and each one lands in the field of the
   * same name.
   */
  private FragmentAnalyticsStorageBinding(@NonNull View rootView, @NonNull ToolbarLayout toolbarLayout,
      @NonNull StorageBarView storageBar, @NonNull TextView tvPercent, @NonNull TextView tvUsed,
      @NonNull RecyclerView rvFileInMemory, @NonNull BannerNativeContainerLayout layoutBannerNative) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.storageBar = storageBar;
    this.tvPercent = tvPercent;
    this.tvUsed = tvUsed;
    this.rvFileInMemory = rvFileInMemory;
    this.layoutBannerNative = layoutBannerNative;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyticsStorageBinding bind(@NonNull View rootView) {
    // Each result is checked against its parameter type when passed, so a view of another class
    // under one of these ids throws ClassCastException. The ids must also exist, because the
    // fields are @NonNull.
    return new FragmentAnalyticsStorageBinding(rootView, rootView.findViewById(R.id.toolbar_layout),
        rootView.findViewById(R.id.storage_bar), rootView.findViewById(R.id.tv_percent),
        rootView.findViewById(R.id.tv_used), rootView.findViewById(R.id.rv_file_in_memory),
        rootView.findViewById(R.id.layout_banner_native));
  }
}
