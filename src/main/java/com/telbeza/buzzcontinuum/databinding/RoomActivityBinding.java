/*
 * Binds room_activity, a layout rooted at a DrawerLayout, to typed references for its toolbars,
 * buttons, status texts and stats views, plus nested bindings for included layouts. inflate builds
 * the layout and hands the root to bind, which looks up ids in a fixed order. For join_room, room
 * and room_setting, bind finds the included root and passes it to the matching binding's bind, so
 * those sub-layouts are checked as part of this one. The first absent id ends bind with a
 * NullPointerException naming it. Any exception thrown inside a nested bind propagates uncaught.
 * The root also fills the navigationDrawer role.
 */
package com.telbeza.buzzcontinuum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.telbeza.buzzcontinuum.R;

public final class RoomActivityBinding implements ViewBinding {
  /**
   * DrawerLayout root returned by getRoot; bind stores the same object in navigationDrawer.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppCompatImageButton disconnect;

  /**
   * Nested binding for the included join_room layout, giving typed access to its children instead
   * of a bare view.
   */
  @NonNull
  public final JoinRoomBinding joinRoom;

  @NonNull
  public final TextView joinRoomName;

  @NonNull
  public final TextView joinStatus;

  @NonNull
  public final LinearLayout joinStatusLayout;

  @NonNull
  public final AppBarLayout lobbyToolbar;

  @NonNull
  public final AppCompatImageButton localAudio;

  @NonNull
  public final AppCompatImageButton localVideo;

  /**
   * Same object as rootView, taken by cast in bind rather than by lookup.
   */
  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final MaterialTextView recordingIndicator;

  @NonNull
  public final TextView recordingNotice;

  /**
   * Nested binding built from the view found under id room.
   */
  @NonNull
  public final ContentRoomBinding room;

  /**
   * Nested binding built from the view found under id room_setting.
   */
  @NonNull
  public final RoomSettingBinding roomSetting;

  @NonNull
  public final LinearLayout statsDisabled;

  @NonNull
  public final TextView statsDisabledDescription;

  @NonNull
  public final ImageView statsDisabledImage;

  @NonNull
  public final TextView statsDisabledTitle;

  @NonNull
  public final RecyclerView statsRecyclerView;

  @NonNull
  public final TextView statsText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind reaches it, with every view and nested binding already resolved.
   */
  private RoomActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AppCompatImageButton disconnect, @NonNull JoinRoomBinding joinRoom,
      @NonNull TextView joinRoomName, @NonNull TextView joinStatus,
      @NonNull LinearLayout joinStatusLayout, @NonNull AppBarLayout lobbyToolbar,
      @NonNull AppCompatImageButton localAudio, @NonNull AppCompatImageButton localVideo,
      @NonNull DrawerLayout navigationDrawer, @NonNull MaterialTextView recordingIndicator,
      @NonNull TextView recordingNotice, @NonNull ContentRoomBinding room,
      @NonNull RoomSettingBinding roomSetting, @NonNull LinearLayout statsDisabled,
      @NonNull TextView statsDisabledDescription, @NonNull ImageView statsDisabledImage,
      @NonNull TextView statsDisabledTitle, @NonNull RecyclerView statsRecyclerView,
      @NonNull TextView statsText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.disconnect = disconnect;
    this.joinRoom = joinRoom;
    this.joinRoomName = joinRoomName;
    this.joinStatus = joinStatus;
    this.joinStatusLayout = joinStatusLayout;
    this.lobbyToolbar = lobbyToolbar;
    this.localAudio = localAudio;
    this.localVideo = localVideo;
    this.navigationDrawer = navigationDrawer;
    this.recordingIndicator = recordingIndicator;
    this.recordingNotice = recordingNotice;
    this.room = room;
    this.roomSetting = roomSetting;
    this.statsDisabled = statsDisabled;
    this.statsDisabledDescription = statsDisabledDescription;
    this.statsDisabledImage = statsDisabledImage;
    this.statsDisabledTitle = statsDisabledTitle;
    this.statsRecyclerView = statsRecyclerView;
    this.statsText = statsText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static RoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the DrawerLayout root; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.room_activity, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id naming the view sought, and the code
    // after the block turns that into the error.
    missingId: {
      id = R.id.disconnect;
      AppCompatImageButton disconnect = ViewBindings.findChildViewById(rootView, id);
      if (disconnect == null) {
        break missingId;
      }

      id = R.id.join_room;
      // Looked up as a plain View because JoinRoomBinding.bind, not this method, checks what the
      // included layout contains.
      View joinRoom = ViewBindings.findChildViewById(rootView, id);
      if (joinRoom == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from inside join_room surfaces before
      // any later id in this method is even checked.
      JoinRoomBinding binding_joinRoom = JoinRoomBinding.bind(joinRoom);

      id = R.id.join_room_name;
      TextView joinRoomName = ViewBindings.findChildViewById(rootView, id);
      if (joinRoomName == null) {
        break missingId;
      }

      id = R.id.join_status;
      TextView joinStatus = ViewBindings.findChildViewById(rootView, id);
      if (joinStatus == null) {
        break missingId;
      }

      id = R.id.join_status_layout;
      LinearLayout joinStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinStatusLayout == null) {
        break missingId;
      }

      id = R.id.lobby_toolbar;
      AppBarLayout lobbyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lobbyToolbar == null) {
        break missingId;
      }

      id = R.id.local_audio;
      AppCompatImageButton localAudio = ViewBindings.findChildViewById(rootView, id);
      if (localAudio == null) {
        break missingId;
      }

      id = R.id.local_video;
      AppCompatImageButton localVideo = ViewBindings.findChildViewById(rootView, id);
      if (localVideo == null) {
        break missingId;
      }

      // The root itself fills this role; a root that is not a DrawerLayout throws
      // ClassCastException here, before the remaining lookups.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.recording_indicator;
      MaterialTextView recordingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recordingIndicator == null) {
        break missingId;
      }

      id = R.id.recording_notice;
      TextView recordingNotice = ViewBindings.findChildViewById(rootView, id);
      if (recordingNotice == null) {
        break missingId;
      }

      id = R.id.room;
      // Included layout root, found only to pass on to its own binding.
      View room = ViewBindings.findChildViewById(rootView, id);
      if (room == null) {
        break missingId;
      }
      // Validation of the room content happens inside ContentRoomBinding.bind; its exceptions are
      // not caught here.
      ContentRoomBinding binding_room = ContentRoomBinding.bind(room);

      id = R.id.room_setting;
      View roomSetting = ViewBindings.findChildViewById(rootView, id);
      if (roomSetting == null) {
        break missingId;
      }
      // Same pattern as above: the found root is passed to RoomSettingBinding.bind and any failure
      // there propagates.
      RoomSettingBinding binding_roomSetting = RoomSettingBinding.bind(roomSetting);

      id = R.id.stats_disabled;
      LinearLayout statsDisabled = ViewBindings.findChildViewById(rootView, id);
      if (statsDisabled == null) {
        break missingId;
      }

      id = R.id.stats_disabled_description;
      TextView statsDisabledDescription = ViewBindings.findChildViewById(rootView, id);
      if (statsDisabledDescription == null) {
        break missingId;
      }

      id = R.id.stats_disabled_image;
      ImageView statsDisabledImage = ViewBindings.findChildViewById(rootView, id);
      if (statsDisabledImage == null) {
        break missingId;
      }

      id = R.id.stats_disabled_title;
      TextView statsDisabledTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsDisabledTitle == null) {
        break missingId;
      }

      id = R.id.stats_recycler_view;
      // A missing RecyclerView under this id ends bind like any other required view.
      RecyclerView statsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statsRecyclerView == null) {
        break missingId;
      }

      id = R.id.stats_text;
      TextView statsText = ViewBindings.findChildViewById(rootView, id);
      if (statsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every direct lookup and all three nested binds succeeded.
      return new RoomActivityBinding((DrawerLayout) rootView, disconnect, binding_joinRoom,
          joinRoomName, joinStatus, joinStatusLayout, lobbyToolbar, localAudio, localVideo,
          navigationDrawer, recordingIndicator, recordingNotice, binding_room, binding_roomSetting,
          statsDisabled, statsDisabledDescription, statsDisabledImage, statsDisabledTitle,
          statsRecyclerView, statsText, toolbar);
    }
    // Converts the failing id to a name such as package:id/toolbar; only the first absent id in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
