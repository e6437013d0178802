/*
 * Wraps the dialog_view_radios_affirm layout: a FrameLayout root holding three RadioButtons, three
 * TextViews and a LinearLayout container, all required. The inflate methods create the view tree
 * and then call bind, so every instance goes through the same checks. bind resolves the seven
 * children one after another and either builds the binding or throws an exception that names the
 * first id it could not find.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class DialogViewRadiosAffirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton dialogRadio1;

  @NonNull
  public final RadioButton dialogRadio2;

  @NonNull
  public final RadioButton dialogRadio3;

  @NonNull
  public final TextView dialogRadioAffirmCancel;

  @NonNull
  public final TextView dialogRadioAffirmOk;

  @NonNull
  public final TextView dialogRadioAffirmTitle;

  @NonNull
  public final LinearLayout dialogViewRadioAffirm;

  /**
   * Private so that instances come only from bind, which has already checked that all seven
   * references are non-null.
   */
  private DialogViewRadiosAffirmBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton dialogRadio1, @NonNull RadioButton dialogRadio2,
      @NonNull RadioButton dialogRadio3, @NonNull TextView dialogRadioAffirmCancel,
      @NonNull TextView dialogRadioAffirmOk, @NonNull TextView dialogRadioAffirmTitle,
      @NonNull LinearLayout dialogViewRadioAffirm) {
    this.rootView = rootView;
    this.dialogRadio1 = dialogRadio1;
    this.dialogRadio2 = dialogRadio2;
    this.dialogRadio3 = dialogRadio3;
    this.dialogRadioAffirmCancel = dialogRadioAffirmCancel;
    this.dialogRadioAffirmOk = dialogRadioAffirmOk;
    this.dialogRadioAffirmTitle = dialogRadioAffirmTitle;
    this.dialogViewRadioAffirm = dialogViewRadioAffirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewRadiosAffirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached, so the caller must place getRoot()
    // into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewRadiosAffirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand below. That keeps root the layout's own
    // root, because an attaching inflate would return parent instead. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_view_radios_affirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewRadiosAffirmBinding bind(@NonNull View rootView) {
    int id;
    // The order is dialog_radio1, dialog_radio2, dialog_radio3, cancel, ok, title, container. If
    // dialog_radio2 and the title are both missing, the exception names dialog_radio2, and the
    // title is never looked up.
    missingId: {
      id = R.id.dialog_radio1;
      RadioButton dialogRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadio1 == null) {
        break missingId;
      }

      id = R.id.dialog_radio2;
      RadioButton dialogRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadio2 == null) {
        break missingId;
      }

      id = R.id.dialog_radio3;
      RadioButton dialogRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadio3 == null) {
        break missingId;
      }

      id = R.id.dialog_radio_affirm_cancel;
      TextView dialogRadioAffirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioAffirmCancel == null) {
        break missingId;
      }

      id = R.id.dialog_radio_affirm_ok;
      TextView dialogRadioAffirmOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioAffirmOk == null) {
        break missingId;
      }

      id = R.id.dialog_radio_affirm_title;
      TextView dialogRadioAffirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioAffirmTitle == null) {
        break missingId;
      }

      id = R.id.dialog_view_radio_affirm;
      // R.id.dialog_view_radio_affirm is also required by DialogViewEditAffirmBinding in its own
      // layout, and both bindings type it as a LinearLayout.
      LinearLayout dialogViewRadioAffirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogViewRadioAffirm == null) {
        break missingId;
      }

      // The cast means rootView must be a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new DialogViewRadiosAffirmBinding((FrameLayout) rootView, dialogRadio1, dialogRadio2,
          dialogRadio3, dialogRadioAffirmCancel, dialogRadioAffirmOk, dialogRadioAffirmTitle,
          dialogViewRadioAffirm);
    }
    // id holds the failed lookup's id, which becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
