/*
 * Holds typed references into the item_activty_matching_setting_input_audiogram_recycler layout:
 * two text views for a channel's loudness and name plus the RelativeLayout root. The inflate
 * overloads and a direct call to bind all end in bind, which finds the two text views by id,
 * reuses the root as the third reference and builds the holder once. A missing text view stops
 * binding with a NullPointerException that names its id.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class ItemActivtyMatchingSettingInputAudiogramRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemInputAudiogramChannelLoudness;

  @NonNull
  public final TextView itemInputAudiogramChannelName;

  /**
   * Same object as rootView, since bind casts the root instead of searching for a child with this
   * name.
   */
  @NonNull
  public final RelativeLayout itemInputAudiogramRootView;

  private ItemActivtyMatchingSettingInputAudiogramRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemInputAudiogramChannelLoudness,
      @NonNull TextView itemInputAudiogramChannelName,
      @NonNull RelativeLayout itemInputAudiogramRootView) {
    this.rootView = rootView;
    this.itemInputAudiogramChannelLoudness = itemInputAudiogramChannelLoudness;
    this.itemInputAudiogramChannelName = itemInputAudiogramChannelName;
    this.itemInputAudiogramRootView = itemInputAudiogramRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivtyMatchingSettingInputAudiogramRecyclerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivtyMatchingSettingInputAudiogramRecyclerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; it is added by hand below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_activty_matching_setting_input_audiogram_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivtyMatchingSettingInputAudiogramRecyclerBinding bind(
      @NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception, with id holding the
    // one that failed; loudness is checked before name.
    missingId: {
      id = R.id.item_input_audiogram_channel_loudness;
      TextView itemInputAudiogramChannelLoudness = ViewBindings.findChildViewById(rootView, id);
      if (itemInputAudiogramChannelLoudness == null) {
        break missingId;
      }

      id = R.id.item_input_audiogram_channel_name;
      TextView itemInputAudiogramChannelName = ViewBindings.findChildViewById(rootView, id);
      if (itemInputAudiogramChannelName == null) {
        break missingId;
      }

      // No lookup is made for this reference, so it can never trigger the missing-id path; a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout itemInputAudiogramRootView = (RelativeLayout) rootView;

      return new ItemActivtyMatchingSettingInputAudiogramRecyclerBinding((RelativeLayout) rootView,
          itemInputAudiogramChannelLoudness, itemInputAudiogramChannelName,
          itemInputAudiogramRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
