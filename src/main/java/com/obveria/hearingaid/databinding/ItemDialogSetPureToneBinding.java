/*
 * Wraps the item_dialog_set_pure_tone layout, a ConstraintLayout root holding channel and loudness
 * text views and a SeekBar. The inflate overloads hand the new view to bind, which finds the three
 * children by id in a fixed order and creates the holder, whose fields are final afterwards. The
 * first child that cannot be found makes bind throw a NullPointerException naming it.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class ItemDialogSetPureToneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDsptChannel;

  @NonNull
  public final TextView itemDsptLoudness;

  @NonNull
  public final SeekBar itemDsptSeekBar;

  private ItemDialogSetPureToneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDsptChannel, @NonNull TextView itemDsptLoudness,
      @NonNull SeekBar itemDsptSeekBar) {
    this.rootView = rootView;
    this.itemDsptChannel = itemDsptChannel;
    this.itemDsptLoudness = itemDsptLoudness;
    this.itemDsptSeekBar = itemDsptSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSetPureToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSetPureToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing parent only sizes the layout params, and the check
    // below attaches, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_set_pure_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSetPureToneBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up as channel, loudness, then seek bar; id is set before each so the
    // exception names the first missing one.
    missingId: {
      id = R.id.item_dspt_channel;
      TextView itemDsptChannel = ViewBindings.findChildViewById(rootView, id);
      if (itemDsptChannel == null) {
        break missingId;
      }

      id = R.id.item_dspt_loudness;
      TextView itemDsptLoudness = ViewBindings.findChildViewById(rootView, id);
      if (itemDsptLoudness == null) {
        break missingId;
      }

      id = R.id.item_dspt_seekBar;
      SeekBar itemDsptSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (itemDsptSeekBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all three lookups pass.
      return new ItemDialogSetPureToneBinding((ConstraintLayout) rootView, itemDsptChannel,
          itemDsptLoudness, itemDsptSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
