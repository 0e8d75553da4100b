/*
 * Turns an inflated content_room view into typed references to its two required children. Both
 * inflate overloads inflate the layout, attach it to a parent only when asked, and then hand the
 * root to bind. bind looks up each child by id in turn and stops at the first one that is missing,
 * throwing a NullPointerException that names that id.
 */
package com.telbeza.buzzcontinuum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.video.room.ParticipantPrimaryView;

/**
 * Binding for content_room: a FrameLayout root holding the primary participant's video and the
 * row of remote thumbnails. RoomActivityBinding binds it through the include with id room.
 */
public final class ContentRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ParticipantPrimaryView primaryVideo;

  @NonNull
  public final RecyclerView remoteVideoThumbnails;

  private ContentRoomBinding(@NonNull FrameLayout rootView,
      @NonNull ParticipantPrimaryView primaryVideo, @NonNull RecyclerView remoteVideoThumbnails) {
    this.rootView = rootView;
    this.primaryVideo = primaryVideo;
    this.remoteVideoThumbnails = remoteVideoThumbnails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the returned view, since inflating with attach
    // true returns the parent instead; attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRoomBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the error message names exactly the
    // view that was missing.
    int id;
    // Breaking out of this labelled block skips construction and falls through to the error path.
    missingId: {
      id = R.id.primary_video;
      ParticipantPrimaryView primaryVideo = ViewBindings.findChildViewById(rootView, id);
      if (primaryVideo == null) {
        break missingId;
      }

      id = R.id.remote_video_thumbnails;
      RecyclerView remoteVideoThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoThumbnails == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new ContentRoomBinding((FrameLayout) rootView, primaryVideo, remoteVideoThumbnails);
    }
    // getResourceName returns the full name, e.g. "com.telbeza.buzzcontinuum:id/primary_video".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
