/*
 * References the media viewer's control buttons: back, share, delete and open as plain views, and
 * the volume and play or pause buttons typed as ImageView. bind looks each one up once under the
 * given root, and getRoot returns whichever view was passed in.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.elnetra.featuremain.R;

/** Binds the controls of res/layout/fragment_media_viewer.xml. */
public final class MediaViewerControlsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final View shareButton;

  @NonNull
  public final View deleteButton;

  @NonNull
  public final View openButton;

  @NonNull
  public final ImageView volumeButton;

  @NonNull
  public final ImageView playPauseButton;

  private MediaViewerControlsBinding(@NonNull View rootView, @NonNull View backButton, @NonNull View shareButton, @NonNull View deleteButton, @NonNull View openButton, @NonNull ImageView volumeButton, @NonNull ImageView playPauseButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.deleteButton = deleteButton;
    this.openButton = openButton;
    this.volumeButton = volumeButton;
    this.playPauseButton = playPauseButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaViewerControlsBinding bind(@NonNull View rootView) {
    // findViewById searches root and its descendants, so root may be the controls layout itself or
    // any view containing it. All six ids must be found.
    View root = rootView;
    return new MediaViewerControlsBinding(root, root.findViewById(R.id.back_button), root.findViewById(R.id.share_button), root.findViewById(R.id.delete_button), root.findViewById(R.id.open_button), root.findViewById(R.id.volume_button), root.findViewById(R.id.play_pause_button));
  }
}
