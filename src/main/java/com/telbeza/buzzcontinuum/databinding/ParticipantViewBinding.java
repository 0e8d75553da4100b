/*
 * Wraps one inflated participant_view layout and holds typed references to its root and the child
 * views it needs, so callers reach them without repeated lookups. The inflate overloads build the
 * layout and pass its root to bind. bind looks up each id in a fixed order, stops at the first one
 * that is absent, and reports that id's resource name in a NullPointerException. Because bind both
 * checks and constructs, an instance only exists once every looked-up view was found. The root
 * must be a ConstraintLayout, and it also fills the participantBackground role.
 */
package com.telbeza.buzzcontinuum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbeza.buzzcontinuum.R;
import com.twilio.video.VideoTextureView;

public final class ParticipantViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object here and in participantBackground.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioToggle;

  @NonNull
  public final ImageView networkQuality;

  /**
   * Always the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout participantBackground;

  @NonNull
  public final View participantTrackSwitchOffBackground;

  @NonNull
  public final ImageView participantTrackSwitchOffIcon;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final TextView selectedIdentity;

  @NonNull
  public final RelativeLayout selectedLayout;

  @NonNull
  public final ImageView stub;

  @NonNull
  public final VideoTextureView video;

  @NonNull
  public final TextView videoIdentity;

  @NonNull
  public final ConstraintLayout videoLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * passes.
   */
  private ParticipantViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView audioToggle,
      @NonNull ImageView networkQuality, @NonNull ConstraintLayout participantBackground,
      @NonNull View participantTrackSwitchOffBackground,
      @NonNull ImageView participantTrackSwitchOffIcon, @NonNull ImageView pin,
      @NonNull TextView selectedIdentity, @NonNull RelativeLayout selectedLayout,
      @NonNull ImageView stub, @NonNull VideoTextureView video, @NonNull TextView videoIdentity,
      @NonNull ConstraintLayout videoLayout) {
    this.rootView = rootView;
    this.audioToggle = audioToggle;
    this.networkQuality = networkQuality;
    this.participantBackground = participantBackground;
    this.participantTrackSwitchOffBackground = participantTrackSwitchOffBackground;
    this.participantTrackSwitchOffIcon = participantTrackSwitchOffIcon;
    this.pin = pin;
    this.selectedIdentity = selectedIdentity;
    this.selectedLayout = selectedLayout;
    this.stub = stub;
    this.video = video;
    this.videoIdentity = videoIdentity;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ParticipantViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent; the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.participant_view, parent, false);
    // Attaching happens by hand after inflating, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id being sought, so
    // the code after the block knows which view was absent.
    missingId: {
      id = R.id.audio_toggle;
      // findChildViewById searches under the root and returns null when nothing matches, which
      // drives the break.
      ImageView audioToggle = ViewBindings.findChildViewById(rootView, id);
      if (audioToggle == null) {
        break missingId;
      }

      id = R.id.network_quality;
      ImageView networkQuality = ViewBindings.findChildViewById(rootView, id);
      if (networkQuality == null) {
        break missingId;
      }

      // The root plays this role itself, so it is cast, not looked up; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout participantBackground = (ConstraintLayout) rootView;

      id = R.id.participant_track_switch_off_background;
      View participantTrackSwitchOffBackground = ViewBindings.findChildViewById(rootView, id);
      if (participantTrackSwitchOffBackground == null) {
        break missingId;
      }

      id = R.id.participant_track_switch_off_icon;
      ImageView participantTrackSwitchOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (participantTrackSwitchOffIcon == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.selected_identity;
      TextView selectedIdentity = ViewBindings.findChildViewById(rootView, id);
      if (selectedIdentity == null) {
        break missingId;
      }

      id = R.id.selected_layout;
      RelativeLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.stub;
      ImageView stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.video;
      VideoTextureView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_identity;
      TextView videoIdentity = ViewBindings.findChildViewById(rootView, id);
      if (videoIdentity == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ParticipantViewBinding((ConstraintLayout) rootView, audioToggle, networkQuality,
          participantBackground, participantTrackSwitchOffBackground,
          participantTrackSwitchOffIcon, pin, selectedIdentity, selectedLayout, stub, video,
          videoIdentity, videoLayout);
    }
    // Turns the numeric id into a name of the form package:id/audio_toggle, so the message names
    // the first absent view in lookup order, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
