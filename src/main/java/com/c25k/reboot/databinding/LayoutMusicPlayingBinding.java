/*
 * Binds the music-playing screen: a ConstraintLayout root and twenty-one named views, among them
 * image buttons, progress bars, a RecyclerView, text views and several nested ConstraintLayouts.
 * Both inflate methods feed bind. Bind looks up twenty children by id, fills the twenty-first,
 * musicContainerLayout, with the root itself, and then calls the private constructor. The first id
 * not found stops the lookups and raises a NullPointerException naming it, so an instance exists
 * only when every field holds a view.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;
import com.c25k.reboot.view.CustomImageViewWithBadge;
import com.c25k.reboot.view.CustomSoundButton;
import com.c25k.reboot.view.CustomSoundImageButton;
import com.c25k.reboot.view.CustomSoundImageView;

/**
 * Every view field is public and final, and getRoot returns the root the constructor received, so
 * repeated reads always give the same views.
 */
public final class LayoutMusicPlayingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSoundButton btnCancelMusic;

  @NonNull
  public final ConstraintLayout constraintPlaylist;

  @NonNull
  public final ConstraintLayout fullScreenHelper;

  @NonNull
  public final CustomSoundImageButton imgBtnPlayPauseMusic;

  @NonNull
  public final ImageView imgViewBlurredBackground;

  @NonNull
  public final CustomSoundImageView imgViewNextMusic;

  @NonNull
  public final CustomImageViewWithBadge imgViewPlaylist;

  @NonNull
  public final CustomSoundImageView imgViewPreviousMusic;

  @NonNull
  public final ImageView imgViewSongAlbum;

  @NonNull
  public final ConstraintLayout layoutMusicList;

  @NonNull
  public final ConstraintLayout layoutSongDetails;

  /**
   * Filled with the root itself in bind rather than from a lookup. It is therefore the very object
   * getRoot returns, and no id check ever covers it.
   */
  @NonNull
  public final ConstraintLayout musicContainerLayout;

  @NonNull
  public final ConstraintLayout musicList;

  /**
   * Looked up as a child below the root, so it is a separate view from rootView and
   * musicContainerLayout.
   */
  @NonNull
  public final ConstraintLayout musicRoot;

  @NonNull
  public final ProgressBar progressBarLoadingMusic;

  @NonNull
  public final ProgressBar progressBarLoadingZenMusic;

  @NonNull
  public final RecyclerView recyclerViewMusicPlayingOptionsList;

  @NonNull
  public final AppCompatTextView txtPlaylistOptions;

  @NonNull
  public final AppCompatTextView txtViewSongDetails;

  @NonNull
  public final AppCompatTextView txtViewSubSongDetails;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View viewTopMarginHelper;

  /**
   * Parameter order must match the argument order in bind. Many parameters share the
   * ConstraintLayout or AppCompatTextView type, so a swap would still compile and silently bind
   * the wrong views.
   */
  private LayoutMusicPlayingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSoundButton btnCancelMusic,
      @NonNull ConstraintLayout constraintPlaylist,
      @NonNull ConstraintLayout fullScreenHelper,
      @NonNull CustomSoundImageButton imgBtnPlayPauseMusic,
      @NonNull ImageView imgViewBlurredBackground,
      @NonNull CustomSoundImageView imgViewNextMusic,
      @NonNull CustomImageViewWithBadge imgViewPlaylist,
      @NonNull CustomSoundImageView imgViewPreviousMusic,
      @NonNull ImageView imgViewSongAlbum,
      @NonNull ConstraintLayout layoutMusicList,
      @NonNull ConstraintLayout layoutSongDetails,
      @NonNull ConstraintLayout musicContainerLayout,
      @NonNull ConstraintLayout musicList,
      @NonNull ConstraintLayout musicRoot,
      @NonNull ProgressBar progressBarLoadingMusic,
      @NonNull ProgressBar progressBarLoadingZenMusic,
      @NonNull RecyclerView recyclerViewMusicPlayingOptionsList,
      @NonNull AppCompatTextView txtPlaylistOptions, @NonNull AppCompatTextView txtViewSongDetails,
      @NonNull AppCompatTextView txtViewSubSongDetails, @NonNull View viewTopMarginHelper) {
    this.rootView = rootView;
    this.btnCancelMusic = btnCancelMusic;
    this.constraintPlaylist = constraintPlaylist;
    this.fullScreenHelper = fullScreenHelper;
    this.imgBtnPlayPauseMusic = imgBtnPlayPauseMusic;
    this.imgViewBlurredBackground = imgViewBlurredBackground;
    this.imgViewNextMusic = imgViewNextMusic;
    this.imgViewPlaylist = imgViewPlaylist;
    this.imgViewPreviousMusic = imgViewPreviousMusic;
    this.imgViewSongAlbum = imgViewSongAlbum;
    this.layoutMusicList = layoutMusicList;
    this.layoutSongDetails = layoutSongDetails;
    this.musicContainerLayout = musicContainerLayout;
    this.musicList = musicList;
    this.musicRoot = musicRoot;
    this.progressBarLoadingMusic = progressBarLoadingMusic;
    this.progressBarLoadingZenMusic = progressBarLoadingZenMusic;
    this.recyclerViewMusicPlayingOptionsList = recyclerViewMusicPlayingOptionsList;
    this.txtPlaylistOptions = txtPlaylistOptions;
    this.txtViewSongDetails = txtViewSongDetails;
    this.txtViewSubSongDetails = txtViewSubSongDetails;
    this.viewTopMarginHelper = viewTopMarginHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag off. The parent only supplies layout params, and adding to it
    // happens below, before bind runs.
    View root = inflater.inflate(R.layout.layout_music_playing, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check. A bind
    // failure afterwards leaves the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches children in a fixed order and reports only the first missing one. If
   * txtPlaylistOptions is absent, the sixteen lookups before it succeed and id becomes
   * R.id.txtPlaylistOptions. Control then leaves the block, and the three lookups after it never
   * run.
   */
  @NonNull
  public static LayoutMusicPlayingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCancelMusic;
      // findChildViewById searches beneath rootView, not the root itself, and returns null for an
      // absent id. A view with this id but an unrelated class fails the implicit cast with
      // ClassCastException instead.
      CustomSoundButton btnCancelMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelMusic == null) {
        break missingId;
      }

      id = R.id.constraintPlaylist;
      ConstraintLayout constraintPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (constraintPlaylist == null) {
        break missingId;
      }

      id = R.id.fullScreenHelper;
      ConstraintLayout fullScreenHelper = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenHelper == null) {
        break missingId;
      }

      id = R.id.imgBtnPlayPauseMusic;
      CustomSoundImageButton imgBtnPlayPauseMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPlayPauseMusic == null) {
        break missingId;
      }

      id = R.id.imgViewBlurredBackground;
      ImageView imgViewBlurredBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBlurredBackground == null) {
        break missingId;
      }

      id = R.id.imgViewNextMusic;
      CustomSoundImageView imgViewNextMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgViewNextMusic == null) {
        break missingId;
      }

      id = R.id.imgViewPlaylist;
      CustomImageViewWithBadge imgViewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPlaylist == null) {
        break missingId;
      }

      id = R.id.imgViewPreviousMusic;
      CustomSoundImageView imgViewPreviousMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPreviousMusic == null) {
        break missingId;
      }

      id = R.id.imgViewSongAlbum;
      ImageView imgViewSongAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSongAlbum == null) {
        break missingId;
      }

      id = R.id.layoutMusicList;
      ConstraintLayout layoutMusicList = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusicList == null) {
        break missingId;
      }

      id = R.id.layoutSongDetails;
      ConstraintLayout layoutSongDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutSongDetails == null) {
        break missingId;
      }

      // Taken directly from rootView, so this step neither changes id nor can fail on absence. A
      // root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // children are checked.
      ConstraintLayout musicContainerLayout = (ConstraintLayout) rootView;

      id = R.id.musicList;
      ConstraintLayout musicList = ViewBindings.findChildViewById(rootView, id);
      if (musicList == null) {
        break missingId;
      }

      id = R.id.musicRoot;
      ConstraintLayout musicRoot = ViewBindings.findChildViewById(rootView, id);
      if (musicRoot == null) {
        break missingId;
      }

      id = R.id.progressBarLoadingMusic;
      ProgressBar progressBarLoadingMusic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingMusic == null) {
        break missingId;
      }

      id = R.id.progressBarLoadingZenMusic;
      ProgressBar progressBarLoadingZenMusic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingZenMusic == null) {
        break missingId;
      }

      id = R.id.recyclerViewMusicPlayingOptionsList;
      RecyclerView recyclerViewMusicPlayingOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMusicPlayingOptionsList == null) {
        break missingId;
      }

      id = R.id.txtPlaylistOptions;
      AppCompatTextView txtPlaylistOptions = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaylistOptions == null) {
        break missingId;
      }

      id = R.id.txtViewSongDetails;
      AppCompatTextView txtViewSongDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtViewSongDetails == null) {
        break missingId;
      }

      id = R.id.txtViewSubSongDetails;
      AppCompatTextView txtViewSubSongDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtViewSubSongDetails == null) {
        break missingId;
      }

      id = R.id.viewTopMarginHelper;
      View viewTopMarginHelper = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMarginHelper == null) {
        break missingId;
      }

      // The root reaches the constructor twice: once cast as the root and once through
      // musicContainerLayout, both the same object.
      return new LayoutMusicPlayingBinding((ConstraintLayout) rootView, btnCancelMusic,
          constraintPlaylist, fullScreenHelper, imgBtnPlayPauseMusic, imgViewBlurredBackground,
          imgViewNextMusic, imgViewPlaylist, imgViewPreviousMusic, imgViewSongAlbum,
          layoutMusicList, layoutSongDetails, musicContainerLayout, musicList, musicRoot,
          progressBarLoadingMusic, progressBarLoadingZenMusic, recyclerViewMusicPlayingOptionsList,
          txtPlaylistOptions, txtViewSongDetails, txtViewSubSongDetails, viewTopMarginHelper);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName
    // renders it as package:id/entry, for example ending in id/txtPlaylistOptions.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException although nothing was dereferenced. Callers should treat
    // it as the signal that the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
