/*
 * Binds the views of the stats_view layout to typed fields: text views, the table rows that hold
 * several of them, a divider-like View and the root RelativeLayout. The inflate overloads build
 * the layout and pass its root to bind. bind looks up each child by id in a fixed order, stops at
 * the first one that is absent and reports its name in an exception. Otherwise it calls the
 * private constructor, which only stores each reference. getRoot and statsLayout both point to the
 * root view.
 */
package com.telbeza.buzzcontinuum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbeza.buzzcontinuum.R;

public final class StatsViewBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. statsLayout refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioLevel;

  /**
   * The audio level row is a TableRow separate from the audioLevel text inside it. The same
   * pairing holds for dimensions, framerate, jitter and rtt, so a caller can act on the whole row
   * or on the text alone.
   */
  @NonNull
  public final TableRow audioLevelRow;

  @NonNull
  public final TextView bytes;

  @NonNull
  public final TextView bytesTitle;

  @NonNull
  public final TextView codec;

  @NonNull
  public final TextView dimensions;

  @NonNull
  public final TableRow dimensionsRow;

  @NonNull
  public final TextView framerate;

  @NonNull
  public final TableRow framerateRow;

  /**
   * Typed as plain View, so any widget with the item_line id satisfies bind.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView jitter;

  @NonNull
  public final TableRow jitterRow;

  @NonNull
  public final TextView packetsLost;

  @NonNull
  public final TextView rtt;

  @NonNull
  public final TableRow rttRow;

  @NonNull
  public final TextView statsCodecTitle;

  /**
   * Not looked up by id: bind casts the root itself into this field.
   */
  @NonNull
  public final RelativeLayout statsLayout;

  @NonNull
  public final TextView trackName;

  @NonNull
  public final TextView trackSid;

  /**
   * The arguments are positional, and many share the TextView type. Swapping two of them in the
   * call in bind would still compile but would store the wrong views.
   */
  private StatsViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView audioLevel,
      @NonNull TableRow audioLevelRow, @NonNull TextView bytes, @NonNull TextView bytesTitle,
      @NonNull TextView codec, @NonNull TextView dimensions, @NonNull TableRow dimensionsRow,
      @NonNull TextView framerate, @NonNull TableRow framerateRow, @NonNull View itemLine,
      @NonNull TextView jitter, @NonNull TableRow jitterRow, @NonNull TextView packetsLost,
      @NonNull TextView rtt, @NonNull TableRow rttRow, @NonNull TextView statsCodecTitle,
      @NonNull RelativeLayout statsLayout, @NonNull TextView trackName,
      @NonNull TextView trackSid) {
    this.rootView = rootView;
    this.audioLevel = audioLevel;
    this.audioLevelRow = audioLevelRow;
    this.bytes = bytes;
    this.bytesTitle = bytesTitle;
    this.codec = codec;
    this.dimensions = dimensions;
    this.dimensionsRow = dimensionsRow;
    this.framerate = framerate;
    this.framerateRow = framerateRow;
    this.itemLine = itemLine;
    this.jitter = jitter;
    this.jitterRow = jitterRow;
    this.packetsLost = packetsLost;
    this.rtt = rtt;
    this.rttRow = rttRow;
    this.statsCodecTitle = statsCodecTitle;
    this.statsLayout = statsLayout;
    this.trackName = trackName;
    this.trackSid = trackSid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater, and attaching is done by hand below. A given parent
    // still lets the inflater build matching layout params. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.stats_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent when bind runs, so a missing child throws after the view
    // has been added.
    return bind(root);
  }

  @NonNull
  public static StatsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The checks run in the order written here, so only the first absent id is reported. For
    // example, if both jitter and rtt are absent, the message names jitter.
    missingId: {
      id = R.id.audio_level;
      TextView audioLevel = ViewBindings.findChildViewById(rootView, id);
      if (audioLevel == null) {
        break missingId;
      }

      id = R.id.audio_level_row;
      TableRow audioLevelRow = ViewBindings.findChildViewById(rootView, id);
      if (audioLevelRow == null) {
        break missingId;
      }

      id = R.id.bytes;
      TextView bytes = ViewBindings.findChildViewById(rootView, id);
      if (bytes == null) {
        break missingId;
      }

      id = R.id.bytes_title;
      TextView bytesTitle = ViewBindings.findChildViewById(rootView, id);
      if (bytesTitle == null) {
        break missingId;
      }

      id = R.id.codec;
      TextView codec = ViewBindings.findChildViewById(rootView, id);
      if (codec == null) {
        break missingId;
      }

      id = R.id.dimensions;
      TextView dimensions = ViewBindings.findChildViewById(rootView, id);
      if (dimensions == null) {
        break missingId;
      }

      id = R.id.dimensions_row;
      TableRow dimensionsRow = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsRow == null) {
        break missingId;
      }

      id = R.id.framerate;
      TextView framerate = ViewBindings.findChildViewById(rootView, id);
      if (framerate == null) {
        break missingId;
      }

      id = R.id.framerate_row;
      TableRow framerateRow = ViewBindings.findChildViewById(rootView, id);
      if (framerateRow == null) {
        break missingId;
      }

      id = R.id.item_line;
      // Any view type with this id is accepted, because the target is View.
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.jitter;
      TextView jitter = ViewBindings.findChildViewById(rootView, id);
      if (jitter == null) {
        break missingId;
      }

      id = R.id.jitter_row;
      TableRow jitterRow = ViewBindings.findChildViewById(rootView, id);
      if (jitterRow == null) {
        break missingId;
      }

      id = R.id.packets_lost;
      TextView packetsLost = ViewBindings.findChildViewById(rootView, id);
      if (packetsLost == null) {
        break missingId;
      }

      id = R.id.rtt;
      TextView rtt = ViewBindings.findChildViewById(rootView, id);
      if (rtt == null) {
        break missingId;
      }

      id = R.id.rtt_row;
      TableRow rttRow = ViewBindings.findChildViewById(rootView, id);
      if (rttRow == null) {
        break missingId;
      }

      id = R.id.stats_codec_title;
      TextView statsCodecTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsCodecTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException instead of the
      // missing-view message.
      RelativeLayout statsLayout = (RelativeLayout) rootView;

      id = R.id.track_name;
      TextView trackName = ViewBindings.findChildViewById(rootView, id);
      if (trackName == null) {
        break missingId;
      }

      id = R.id.track_sid;
      TextView trackSid = ViewBindings.findChildViewById(rootView, id);
      if (trackSid == null) {
        break missingId;
      }

      // Reached only after all eighteen searched children were found.
      return new StatsViewBinding((RelativeLayout) rootView, audioLevel, audioLevelRow, bytes,
          bytesTitle, codec, dimensions, dimensionsRow, framerate, framerateRow, itemLine, jitter,
          jitterRow, packetsLost, rtt, rttRow, statsCodecTitle, statsLayout, trackName, trackSid);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
