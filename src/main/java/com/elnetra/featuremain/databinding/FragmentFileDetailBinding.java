/*
 * Holds the file-detail layout's root and its children for the photo, video, other-file, metadata,
 * action and banner sections. bind finds 25 children by id and hands them, in parameter order, to
 * the private constructor, which copies each into its field. Two extra fields, tvShare and
 * layoutDelete, receive no lookups of their own: the constructor points them at the share and
 * delete views. Anyone writing through either name therefore changes the same view.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import com.elnetra.featuremain.R;

/** Binds res/layout/fragment_file_detail.xml. */
public final class FragmentFileDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Declared as plain View, so callers needing a specific widget class must cast it themselves;
   * only the photo, icon, text and player fields carry a narrower type.
   */
  @NonNull
  public final View toolbarLayout;

  @NonNull
  public final View ivLeft;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final View ivVideoPlay;

  @NonNull
  public final View layoutImageOtherFile;

  @NonNull
  public final ImageView ivOtherFile;

  @NonNull
  public final View tvOpenOtherFile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View tvLabelDuration;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final View tvLabelResolution;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final View expandedContainer;

  @NonNull
  public final View expandedBg;

  /**
   * Typed as the media3 PlayerView, so the view under video_play_view must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final PlayerView videoPlayView;

  @NonNull
  public final View ivCloseDetail;

  @NonNull
  public final View tvLabelPath;

  @NonNull
  public final View ivShare;

  @NonNull
  public final View ivDelete;

  @NonNull
  public final View tvRestore;

  /** The restored detail's names for the share and delete buttons. */
  @NonNull
  public final View tvShare, layoutDelete;

  /**
   * Two separate banner slots, one inline with the content and one at the bottom, each looked up
   * by its own id.
   */
  @NonNull
  public final View layoutBannerNativeInline, layoutBannerNativeBottom;

  /**
   * Parameter order must match the argument order in bind exactly, because many neighbours share
   * the View type, and a swap would compile but bind the wrong views.
   */
  private FragmentFileDetailBinding(@NonNull View rootView, @NonNull View toolbarLayout, @NonNull View ivLeft, @NonNull ImageView ivPhoto, @NonNull View ivVideoPlay, @NonNull View layoutImageOtherFile, @NonNull ImageView ivOtherFile, @NonNull View tvOpenOtherFile, @NonNull TextView tvName, @NonNull TextView tvPath, @NonNull TextView tvSize, @NonNull TextView tvDate, @NonNull View tvLabelDuration, @NonNull TextView tvDuration, @NonNull View tvLabelResolution, @NonNull TextView tvResolution, @NonNull View expandedContainer, @NonNull View expandedBg, @NonNull PlayerView videoPlayView, @NonNull View ivCloseDetail, @NonNull View tvLabelPath, @NonNull View ivShare, @NonNull View ivDelete, @NonNull View tvRestore, @NonNull View layoutBannerNativeInline, @NonNull View layoutBannerNativeBottom) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.ivLeft = ivLeft;
    this.ivPhoto = ivPhoto;
    this.ivVideoPlay = ivVideoPlay;
    this.layoutImageOtherFile = layoutImageOtherFile;
    this.ivOtherFile = ivOtherFile;
    this.tvOpenOtherFile = tvOpenOtherFile;
    this.tvName = tvName;
    this.tvPath = tvPath;
    this.tvSize = tvSize;
    this.tvDate = tvDate;
    this.tvLabelDuration = tvLabelDuration;
    this.tvDuration = tvDuration;
    this.tvLabelResolution = tvLabelResolution;
    this.tvResolution = tvResolution;
    this.expandedContainer = expandedContainer;
    this.expandedBg = expandedBg;
    this.videoPlayView = videoPlayView;
    this.ivCloseDetail = ivCloseDetail;
    this.tvLabelPath = tvLabelPath;
    this.ivShare = ivShare;
    this.ivDelete = ivDelete;
    this.tvRestore = tvRestore;
    // tvShare and layoutDelete reuse the share and delete views instead of looking up separate
    // ids, so each pair of names refers to one object.
    this.tvShare = ivShare;
    this.layoutDelete = ivDelete;
    this.layoutBannerNativeInline = layoutBannerNativeInline;
    this.layoutBannerNativeBottom = layoutBannerNativeBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileDetailBinding bind(@NonNull View rootView) {
    // The root is copied to a local and then passed both as the root and as the search scope for
    // every lookup.
    View root = rootView;
    // Each id must exist under root, since the @NonNull fields store the lookups as returned. Ids
    // follow the constructor order: toolbar_layout goes into toolbarLayout, and
    // layout_banner_native_bottom, the last id, into layoutBannerNativeBottom.
    return new FragmentFileDetailBinding(root, root.findViewById(R.id.toolbar_layout), root.findViewById(R.id.iv_left), root.findViewById(R.id.iv_photo), root.findViewById(R.id.iv_video_play), root.findViewById(R.id.layout_image_other_file), root.findViewById(R.id.iv_other_file), root.findViewById(R.id.tv_open_other_file), root.findViewById(R.id.tv_name), root.findViewById(R.id.tv_path), root.findViewById(R.id.tv_size), root.findViewById(R.id.tv_date), root.findViewById(R.id.tv_label_duration), root.findViewById(R.id.tv_duration), root.findViewById(R.id.tv_label_resolution), root.findViewById(R.id.tv_resolution), root.findViewById(R.id.expanded_container), root.findViewById(R.id.expanded_bg), root.findViewById(R.id.video_play_view), root.findViewById(R.id.iv_close_detail), root.findViewById(R.id.tv_label_path), root.findViewById(R.id.iv_share), root.findViewById(R.id.iv_delete), root.findViewById(R.id.tv_restore), root.findViewById(R.id.layout_banner_native_inline), root.findViewById(R.id.layout_banner_native_bottom));
  }
}
