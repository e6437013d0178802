/*
 * Binds the dialog_volume_percent layout, a ConstraintLayout root, to a close ImageView, a
 * VerticalSeekBar and two TextViews. Both inflate methods feed the inflated view to bind. bind
 * checks each child in turn and either returns the binding or throws an exception that names the
 * first id it could not find.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;
import com.obveria.hearingaid.views.VerticalSeekBar;

public final class DialogVolumePercentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogVpClose;

  /**
   * The lookup that fills this field is generic, so the view under dialog_vp_control_seekBar must
   * be a VerticalSeekBar or a subclass of it. Otherwise the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final VerticalSeekBar dialogVpControlSeekBar;

  @NonNull
  public final TextView dialogVpPercent;

  @NonNull
  public final TextView dialogVpTitle;

  /**
   * Only bind constructs this, and it does so after all four lookups succeed.
   */
  private DialogVolumePercentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogVpClose, @NonNull VerticalSeekBar dialogVpControlSeekBar,
      @NonNull TextView dialogVpPercent, @NonNull TextView dialogVpTitle) {
    this.rootView = rootView;
    this.dialogVpClose = dialogVpClose;
    this.dialogVpControlSeekBar = dialogVpControlSeekBar;
    this.dialogVpPercent = dialogVpPercent;
    this.dialogVpTitle = dialogVpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVolumePercentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVolumePercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here, and the view is attached manually below only when
    // asked. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_volume_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVolumePercentBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks is close, seek bar, percent, title. For example, if only
    // dialog_vp_percent is absent, the first two lookups succeed and the exception names
    // dialog_vp_percent.
    missingId: {
      id = R.id.dialog_vp_close;
      ImageView dialogVpClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogVpClose == null) {
        break missingId;
      }

      id = R.id.dialog_vp_control_seekBar;
      VerticalSeekBar dialogVpControlSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogVpControlSeekBar == null) {
        break missingId;
      }

      id = R.id.dialog_vp_percent;
      TextView dialogVpPercent = ViewBindings.findChildViewById(rootView, id);
      if (dialogVpPercent == null) {
        break missingId;
      }

      id = R.id.dialog_vp_title;
      TextView dialogVpTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogVpTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new DialogVolumePercentBinding((ConstraintLayout) rootView, dialogVpClose,
          dialogVpControlSeekBar, dialogVpPercent, dialogVpTitle);
    }
    // Resolves the last attempted id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
