/*
 * Holds the views of the dialog_view_edit_affirm layout: a FrameLayout root plus six required
 * children, each exposed as a final field. Both inflate methods end in bind, and so does handing
 * bind an existing view. bind looks up each child by id and either builds the binding or throws an
 * exception that names the first id it could not find.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class DialogViewEditAffirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogAffirmCancel;

  @NonNull
  public final CheckBox dialogAffirmCheck;

  @NonNull
  public final TextView dialogAffirmEdit;

  @NonNull
  public final TextView dialogAffirmOk;

  @NonNull
  public final TextView dialogAffirmTitle;

  @NonNull
  public final LinearLayout dialogViewRadioAffirm;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field of every
   * instance refers to a real view.
   */
  private DialogViewEditAffirmBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogAffirmCancel, @NonNull CheckBox dialogAffirmCheck,
      @NonNull TextView dialogAffirmEdit, @NonNull TextView dialogAffirmOk,
      @NonNull TextView dialogAffirmTitle, @NonNull LinearLayout dialogViewRadioAffirm) {
    this.rootView = rootView;
    this.dialogAffirmCancel = dialogAffirmCancel;
    this.dialogAffirmCheck = dialogAffirmCheck;
    this.dialogAffirmEdit = dialogAffirmEdit;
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
  public static DialogViewEditAffirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewEditAffirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so root is the layout's own root
    // view; an attaching inflate would return the parent instead, which bind cannot use.
    View root = inflater.inflate(R.layout.dialog_view_edit_affirm, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewEditAffirmBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id whose lookup failed.
    int id;
    // The lookups run in field order and the first null skips the rest. For example, if both
    // dialog_affirm_cancel and dialog_affirm_edit are absent, only dialog_affirm_cancel is
    // reported.
    missingId: {
      id = R.id.dialog_affirm_cancel;
      TextView dialogAffirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogAffirmCancel == null) {
        break missingId;
      }

      id = R.id.dialog_affirm_check;
      CheckBox dialogAffirmCheck = ViewBindings.findChildViewById(rootView, id);
      if (dialogAffirmCheck == null) {
        break missingId;
      }

      id = R.id.dialog_affirm_edit;
      TextView dialogAffirmEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogAffirmEdit == null) {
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

      return new DialogViewEditAffirmBinding((FrameLayout) rootView, dialogAffirmCancel,
          dialogAffirmCheck, dialogAffirmEdit, dialogAffirmOk, dialogAffirmTitle,
          dialogViewRadioAffirm);
    }
    // Turns the numeric id into its resource name for the message; the exception is a
    // NullPointerException even though the cause is a layout lacking a view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
