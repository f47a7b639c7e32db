/*
 * Holds the views of an album detail list. These are the toolbar, a filter and sort bar with item,
 * duration and size filters and a sort label, the file list, an empty-state view and an ad
 * container. bind finds each view once under the given root, and getRoot returns that root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.elnetra.base.customviews.ToolbarLayout;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import featuremain.R;

/** Binding of res/layout/fragment_analytic_album_detail.xml; rvFiles is the same list as rvFile. */
public final class AlbumDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final View layoutFilterSortItem;

  @NonNull
  public final TextView tvFilterItem;

  @NonNull
  public final TextView tvFilterDuration;

  @NonNull
  public final TextView tvFilterSize;

  @NonNull
  public final TextView tvSortItem;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final View llEmptyFile;

  @NonNull
  public final BannerNativeContainerLayout layoutBannerNative;

  private AlbumDetailBinding(@NonNull View rootView, @NonNull ToolbarLayout toolbarLayout,
      @NonNull View layoutFilterSortItem, @NonNull TextView tvFilterItem, @NonNull TextView tvFilterDuration,
      @NonNull TextView tvFilterSize, @NonNull TextView tvSortItem, @NonNull RecyclerView rvFile,
      @NonNull View llEmptyFile, @NonNull BannerNativeContainerLayout layoutBannerNative) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.layoutFilterSortItem = layoutFilterSortItem;
    this.tvFilterItem = tvFilterItem;
    this.tvFilterDuration = tvFilterDuration;
    this.tvFilterSize = tvFilterSize;
    this.tvSortItem = tvSortItem;
    this.rvFile = rvFile;
    // Assigned from the same argument as rvFile, which bind fills from R.id.rv_file alone.
    this.rvFiles = rvFile;
    this.llEmptyFile = llEmptyFile;
    this.layoutBannerNative = layoutBannerNative;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDetailBinding bind(@NonNull View rootView) {
    // The ids come from featuremain.R. All nine must resolve under rootView, since each result
    // goes unchecked into a @NonNull field.
    return new AlbumDetailBinding(rootView, rootView.findViewById(R.id.toolbar_layout),
        rootView.findViewById(R.id.layout_filter_sort_item), rootView.findViewById(R.id.tv_filter_item),
        rootView.findViewById(R.id.tv_filter_duration), rootView.findViewById(R.id.tv_filter_size),
        rootView.findViewById(R.id.tv_sort_item), rootView.findViewById(R.id.rv_file),
        rootView.findViewById(R.id.ll_empty_file), rootView.findViewById(R.id.layout_banner_native));
  }
}
