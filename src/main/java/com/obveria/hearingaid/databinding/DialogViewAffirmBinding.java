/*
 * Binds the dialog_view_affirm layout: four TextViews for title, description, OK and cancel, plus
 * an inner LinearLayout, all under a FrameLayout root. inflate creates the tree and passes its
 * root to bind. bind looks up the five children and builds the binding only when every one is
 * found; otherwise it throws with the first missing ID.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class DialogViewAffirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The OK and cancel controls are bound as TextViews, not Buttons. Code holding the binding can
   * set click listeners on them but gets only the TextView API.
   */
  @NonNull
  public final TextView dialogAffirmCancel;

  @NonNull
  public final TextView dialogAffirmDesc;

  @NonNull
  public final TextView dialogAffirmOk;

  @NonNull
  public final TextView dialogAffirmTitle;

  @NonNull
  public final LinearLayout dialogViewRadioAffirm;

  private DialogViewAffirmBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogAffirmCancel, @NonNull TextView dialogAffirmDesc,
      @NonNull TextView dialogAffirmOk, @NonNull TextView dialogAffirmTitle,
      @NonNull LinearLayout dialogViewRadioAffirm) {
    this.rootView = rootView;
    this.dialogAffirmCancel = dialogAffirmCancel;
    this.dialogAffirmDesc = dialogAffirmDesc;
    this.dialogAffirmOk = dialogAffirmOk;
    this.dialogAffirmTitle = dialogAffirmTitle;
    this.dialogViewRadioAffirm = dialogViewRadioAffirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewAffirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewAffirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the FrameLayout itself. The parent, when
    // present, only supplies layout parameters. Adding to it happens below only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_view_affirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches cancel, desc, ok and title, then the LinearLayout. If dialog_affirm_ok is missing, id
   * is left at that value and the exception reports it, and later IDs are skipped.
   */
  @NonNull
  public static DialogViewAffirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which the exception below reports.
    int id;
    missingId: {
      id = R.id.dialog_affirm_cancel;
      TextView dialogAffirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogAffirmCancel == null) {
        break missingId;
      }

      id = R.id.dialog_affirm_desc;
      TextView dialogAffirmDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogAffirmDesc == null) {
        break missingId;
      }

      id = R.id.dialog_affirm_ok;
      TextView dialogAffirmOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogAffirmOk == null) {
        break missingId;
      }

      id = R.id.dialog_affirm_title;
      TextView dialogAffirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAffirmTitle == null) {
        break missingId;
      }

      id = R.id.dialog_view_radio_affirm;
      LinearLayout dialogViewRadioAffirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogViewRadioAffirm == null) {
        break missingId;
      }

      // All five children were found. A root that is not a FrameLayout makes this cast throw
      // ClassCastException.
      return new DialogViewAffirmBinding((FrameLayout) rootView, dialogAffirmCancel, dialogAffirmDesc,
          dialogAffirmOk, dialogAffirmTitle, dialogViewRadioAffirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
