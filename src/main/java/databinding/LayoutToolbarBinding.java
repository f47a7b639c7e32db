package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import core.R;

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

  /** Inflates the toolbar's children into {@code parent}, which becomes the root. */
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.layout_toolbar, parent);
    return new LayoutToolbarBinding(parent, parent.findViewById(R.id.iv_left), parent.findViewById(R.id.iv_right),
        parent.findViewById(R.id.tv_right), parent.findViewById(R.id.tv_title));
  }
}
