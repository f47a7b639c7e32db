/*
 * Holds the size-filter dialog's root, four size options and the done button. It looks them up in
 * the constructor; bind just wraps the root.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.elnetra.featuremain.R;

public final class DialogFilterSizeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvSizeAll;

  @NonNull
  public final TextView tvSize1mb;

  @NonNull
  public final TextView tvSize5mb;

  @NonNull
  public final TextView tvSizeMore5m;

  @NonNull
  public final TextView tvDone;

  /**
   * The tv_done id also appears in DialogFilterItemBinding, but each binding searches only its own
   * root.
   */
  private DialogFilterSizeBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.tvSizeAll = rootView.findViewById(R.id.tv_size_all);
    this.tvSize1mb = rootView.findViewById(R.id.tv_size_1mb);
    this.tvSize5mb = rootView.findViewById(R.id.tv_size_5mb);
    this.tvSizeMore5m = rootView.findViewById(R.id.tv_size_more_5m);
    this.tvDone = rootView.findViewById(R.id.tv_done);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterSizeBinding bind(@NonNull View rootView) {
    return new DialogFilterSizeBinding(rootView);
  }
}
