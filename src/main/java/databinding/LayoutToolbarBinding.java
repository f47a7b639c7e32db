/*
 * Holds a toolbar's left and right icons and its right-hand and title texts. It is built only
 * through the public constructor: the caller passes the root and each view, and the fields and
 * getRoot return them exactly as given.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final MaterialTextView tvRight;

  @NonNull
  public final MaterialTextView tvTitle;

  public LayoutToolbarBinding(@NonNull View rootView, @NonNull AppCompatImageView ivLeft,
      @NonNull AppCompatImageView ivRight, @NonNull MaterialTextView tvRight,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
