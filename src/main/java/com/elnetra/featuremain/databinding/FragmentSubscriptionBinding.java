/*
 * Gives the subscription screen direct references to its background image, content block, restore
 * and close controls, and the terms-of-use and privacy-policy texts. bind finds each view once by
 * id under the given root and hands them to the private constructor.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.elnetra.featuremain.R;

public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final View layoutContent;

  @NonNull
  public final TextView tvRestore;

  /**
   * Typed TextView, so the view with id iv_close must be a TextView or a subclass, or bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvTermOfUse;

  @NonNull
  public final TextView tvPrivacyPolicy;

  private FragmentSubscriptionBinding(@NonNull View rootView, @NonNull ImageView ivBackground,
      @NonNull View layoutContent, @NonNull TextView tvRestore, @NonNull TextView ivClose,
      @NonNull TextView tvTermOfUse, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.layoutContent = layoutContent;
    this.tvRestore = tvRestore;
    this.ivClose = ivClose;
    this.tvTermOfUse = tvTermOfUse;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // All six ids must resolve under rootView, because each lookup is passed unchecked into a
    // @NonNull field.
    return new FragmentSubscriptionBinding(rootView, rootView.findViewById(R.id.iv_background),
        rootView.findViewById(R.id.layout_content), rootView.findViewById(R.id.tv_restore),
        rootView.findViewById(R.id.iv_close), rootView.findViewById(R.id.tv_term_of_use),
        rootView.findViewById(R.id.tv_privacy_policy));
  }
}
