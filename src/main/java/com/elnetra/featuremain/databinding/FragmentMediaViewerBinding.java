/*
 * Holds direct references to the media viewer's views: the backdrop, the placeholder and
 * thumbnail, the content area, the zooming photo view, the Media3 video view and the controls
 * overlay. Callers use these fields instead of looking views up again. bind resolves each view by
 * id once under the given root, and getRoot returns that same root.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import app.mediaviewer.ZoomImageView;
import com.elnetra.featuremain.R;

/** Binds res/layout/fragment_media_viewer.xml. */
public final class FragmentMediaViewerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View placeholder;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final View content;

  @NonNull
  public final ZoomImageView photoView;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final View controls;

  private FragmentMediaViewerBinding(@NonNull View rootView, @NonNull View background, @NonNull View placeholder, @NonNull ImageView thumbnail, @NonNull View content, @NonNull ZoomImageView photoView, @NonNull PlayerView videoView, @NonNull View controls) {
    this.rootView = rootView;
    this.background = background;
    this.placeholder = placeholder;
    this.thumbnail = thumbnail;
    this.content = content;
    this.photoView = photoView;
    this.videoView = videoView;
    this.controls = controls;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaViewerBinding bind(@NonNull View rootView) {
    View root = rootView;
    // Every id is searched under root, so the view passed in must contain all seven ids. Each
    // lookup goes straight into a @NonNull field with no check.
    return new FragmentMediaViewerBinding(root, root.findViewById(R.id.media_background), root.findViewById(R.id.media_placeholder), root.findViewById(R.id.media_thumbnail), root.findViewById(R.id.media_content), root.findViewById(R.id.photo_view), root.findViewById(R.id.video_view), root.findViewById(R.id.media_controls));
  }
}
