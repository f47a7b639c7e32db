/*
 * Holds the views of one storage row as fields, with the layout's LinearLayoutCompat as its root.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/** Binding of res/layout/item_volume_storage.xml; VolumeStorageAdapter looks its views up. */
public final class ItemVolumeStorageBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView fileCountText;

  @NonNull
  public final AppCompatTextView sizeText;

  public ItemVolumeStorageBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView imageView,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView fileCountText, @NonNull AppCompatTextView sizeText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
    this.fileCountText = fileCountText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // BaseViewHolder hands this view to RecyclerView as the row's item view.
    return rootView;
  }
}
