/*
 * Binds the dialog_mode_switch layout, exposing its close icon, seven mode buttons and title as
 * typed public final fields. inflate creates the view tree from the layout and passes its root to
 * bind. bind requires all nine children and builds the binding only when every one is present;
 * otherwise it throws with the name of the first absent ID. The root is kept privately and
 * returned by getRoot.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class DialogModeSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogMsClose;

  /**
   * Seven Button fields, from dialogMsMode1 to dialogMsModeShipping, each match a distinct view
   * ID. The binding attaches no listeners, so whoever holds the binding must set any click
   * handling.
   */
  @NonNull
  public final Button dialogMsMode1;

  @NonNull
  public final Button dialogMsMode2;

  @NonNull
  public final Button dialogMsMode3;

  @NonNull
  public final Button dialogMsModeBt;

  @NonNull
  public final Button dialogMsModeCriterion;

  @NonNull
  public final Button dialogMsModeHearingAid;

  @NonNull
  public final Button dialogMsModeShipping;

  @NonNull
  public final TextView dialogMsTitle;

  /**
   * Only bind calls this, after checking every reference, so each field stays non-null for the
   * binding's lifetime.
   */
  private DialogModeSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogMsClose, @NonNull Button dialogMsMode1, @NonNull Button dialogMsMode2,
      @NonNull Button dialogMsMode3, @NonNull Button dialogMsModeBt,
      @NonNull Button dialogMsModeCriterion, @NonNull Button dialogMsModeHearingAid,
      @NonNull Button dialogMsModeShipping, @NonNull TextView dialogMsTitle) {
    this.rootView = rootView;
    this.dialogMsClose = dialogMsClose;
    this.dialogMsMode1 = dialogMsMode1;
    this.dialogMsMode2 = dialogMsMode2;
    this.dialogMsMode3 = dialogMsMode3;
    this.dialogMsModeBt = dialogMsModeBt;
    this.dialogMsModeCriterion = dialogMsModeCriterion;
    this.dialogMsModeHearingAid = dialogMsModeHearingAid;
    this.dialogMsModeShipping = dialogMsModeShipping;
    this.dialogMsTitle = dialogMsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is left detached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, which bind then expects to be
    // a ConstraintLayout. Attaching happens next only on request, and in that case parent must not
    // be null.
    View root = inflater.inflate(R.layout.dialog_mode_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in this order: close, mode1, mode2, mode3, bt, criterion, hearing aid, shipping,
   * title. If a layout lacks both dialog_ms_mode2 and dialog_ms_title, the block breaks at mode2,
   * so only that name appears in the exception.
   */
  @NonNull
  public static DialogModeSwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which the exception below reports.
    int id;
    missingId: {
      id = R.id.dialog_ms_close;
      ImageView dialogMsClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsClose == null) {
        break missingId;
      }

      id = R.id.dialog_ms_mode1;
      Button dialogMsMode1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsMode1 == null) {
        break missingId;
      }

      id = R.id.dialog_ms_mode2;
      Button dialogMsMode2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsMode2 == null) {
        break missingId;
      }

      id = R.id.dialog_ms_mode3;
      Button dialogMsMode3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsMode3 == null) {
        break missingId;
      }

      id = R.id.dialog_ms_mode_bt;
      Button dialogMsModeBt = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsModeBt == null) {
        break missingId;
      }

      id = R.id.dialog_ms_mode_criterion;
      Button dialogMsModeCriterion = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsModeCriterion == null) {
        break missingId;
      }

      id = R.id.dialog_ms_mode_hearing_aid;
      Button dialogMsModeHearingAid = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsModeHearingAid == null) {
        break missingId;
      }

      id = R.id.dialog_ms_mode_shipping;
      Button dialogMsModeShipping = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsModeShipping == null) {
        break missingId;
      }

      id = R.id.dialog_ms_title;
      TextView dialogMsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsTitle == null) {
        break missingId;
      }

      // All nine lookups succeeded. The cast assumes the root view is a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new DialogModeSwitchBinding((ConstraintLayout) rootView, dialogMsClose, dialogMsMode1,
          dialogMsMode2, dialogMsMode3, dialogMsModeBt, dialogMsModeCriterion, dialogMsModeHearingAid,
          dialogMsModeShipping, dialogMsTitle);
    }
    // id holds the ID whose lookup came back null, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
