/*
 * Gives code that drives a player's custom controller its close button, volume and play or pause
 * icons, and duration label. Every lookup runs relative to the layout_control view, not the view
 * passed to bind.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.elnetra.featuremain.R;

/** Binds res/layout/player_controller_view.xml, from its root or from a view that holds it (a PlayerView's controller). */
public final class PlayerControllerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View layoutControl;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final View btnClose;

  private PlayerControllerViewBinding(@NonNull View rootView, @NonNull View layoutControl, @NonNull ImageView ivVolume, @NonNull ImageView ivPlayPause, @NonNull TextView tvDuration, @NonNull View btnClose) {
    this.rootView = rootView;
    this.layoutControl = layoutControl;
    this.ivVolume = ivVolume;
    this.ivPlayPause = ivPlayPause;
    this.tvDuration = tvDuration;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControllerViewBinding bind(@NonNull View rootView) {
    // layout_control is found first and becomes both the root and layoutControl. If rootView is
    // itself layout_control, findViewById returns it, so both cases work. Example: binding a
    // PlayerView finds its nested layout_control, searches iv_volume and the rest only inside it,
    // and getRoot returns layout_control, not the PlayerView. If the id is absent, root is null
    // and the next lookup throws.
    View root = rootView.findViewById(R.id.layout_control);
    return new PlayerControllerViewBinding(root, root, root.findViewById(R.id.iv_volume), root.findViewById(R.id.iv_play_pause), root.findViewById(R.id.tv_player_duration), root.findViewById(R.id.btn_close));
  }
}
