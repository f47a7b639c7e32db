/*
 * Holds the views of a file list screen. These are the toolbar, a filter and sort bar with item,
 * size, select-all and sort labels, the file RecyclerView, an empty-state layout and a banner or
 * native ad container. bind resolves every child by id once under the root. getRoot hands the root
 * back as a LinearLayout, so callers need no cast.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.elnetra.base.customviews.ToolbarLayout;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.elnetra.featuremain.R;

public final class FragmentWelneZaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerNativeContainerLayout layoutBannerNative;

  @NonNull
  public final LinearLayout layoutFilterSortItem;

  @NonNull
  public final LinearLayout llEmptyFile;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvFilterItem;

  @NonNull
  public final TextView tvFilterSize;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSortItem;

  private FragmentWelneZaBinding(@NonNull LinearLayout rootView,
      @NonNull BannerNativeContainerLayout layoutBannerNative, @NonNull LinearLayout layoutFilterSortItem,
      @NonNull LinearLayout llEmptyFile, @NonNull RecyclerView rvFile, @NonNull ToolbarLayout toolbarLayout,
      @NonNull TextView tvFilterItem, @NonNull TextView tvFilterSize, @NonNull TextView tvSelectAll,
      @NonNull TextView tvSortItem) {
    this.rootView = rootView;
    this.layoutBannerNative = layoutBannerNative;
    this.layoutFilterSortItem = layoutFilterSortItem;
    this.llEmptyFile = llEmptyFile;
    this.rvFile = rvFile;
    this.toolbarLayout = toolbarLayout;
    this.tvFilterItem = tvFilterItem;
    this.tvFilterSize = tvFilterSize;
    this.tvSelectAll = tvSelectAll;
    this.tvSortItem = tvSortItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelneZaBinding bind(@NonNull View rootView) {
    // rootView is cast to LinearLayout, so bind throws ClassCastException when the layout's root
    // is any other view type. The nine child ids must all be present beneath it, since the lookups
    // go unchecked into @NonNull fields.
    return new FragmentWelneZaBinding((LinearLayout) rootView, rootView.findViewById(R.id.layout_banner_native),
        rootView.findViewById(R.id.layout_filter_sort_item), rootView.findViewById(R.id.ll_empty_file),
        rootView.findViewById(R.id.rv_file), rootView.findViewById(R.id.toolbar_layout),
        rootView.findViewById(R.id.tv_filter_item), rootView.findViewById(R.id.tv_filter_size),
        rootView.findViewById(R.id.tv_select_all), rootView.findViewById(R.id.tv_sort_item));
  }
}
