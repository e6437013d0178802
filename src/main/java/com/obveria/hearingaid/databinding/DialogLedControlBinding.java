/*
 * Wraps the views of the dialog_led_control layout in one object whose public final fields give
 * typed access to a close icon, ten flicker radio buttons and their GridRadioGroup, the on and off
 * buttons, and two titles. Callers get an instance only through the static inflate or bind
 * methods. inflate builds the view tree from the layout and hands its root to bind. bind looks up
 * every required child and either returns a fully populated binding or throws. The fields are
 * assigned once in the constructor and never change, so a binding always refers to the views of
 * one inflation.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;
import com.obveria.hearingaid.views.GridRadioGroup;

public final class DialogLedControlBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot. bind casts the
   * view it receives to ConstraintLayout, so this is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogLcClose;

  /**
   * Ten radio buttons, flicker0 through flicker9, are each found by their own ID and stored
   * individually. This class does not link them to dialogLcFlickerGroup or to each other.
   */
  @NonNull
  public final RadioButton dialogLcFlicker0;

  @NonNull
  public final RadioButton dialogLcFlicker1;

  @NonNull
  public final RadioButton dialogLcFlicker2;

  @NonNull
  public final RadioButton dialogLcFlicker3;

  @NonNull
  public final RadioButton dialogLcFlicker4;

  @NonNull
  public final RadioButton dialogLcFlicker5;

  @NonNull
  public final RadioButton dialogLcFlicker6;

  @NonNull
  public final RadioButton dialogLcFlicker7;

  @NonNull
  public final RadioButton dialogLcFlicker8;

  @NonNull
  public final RadioButton dialogLcFlicker9;

  @NonNull
  public final GridRadioGroup dialogLcFlickerGroup;

  @NonNull
  public final TextView dialogLcFlickerTitle;

  @NonNull
  public final Button dialogLcOff;

  @NonNull
  public final Button dialogLcOn;

  @NonNull
  public final TextView dialogLcTitle;

  /**
   * Private, so only bind can create an instance, and every argument has already been checked for
   * null there. The constructor only stores the references it is given.
   */
  private DialogLedControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogLcClose, @NonNull RadioButton dialogLcFlicker0,
      @NonNull RadioButton dialogLcFlicker1, @NonNull RadioButton dialogLcFlicker2,
      @NonNull RadioButton dialogLcFlicker3, @NonNull RadioButton dialogLcFlicker4,
      @NonNull RadioButton dialogLcFlicker5, @NonNull RadioButton dialogLcFlicker6,
      @NonNull RadioButton dialogLcFlicker7, @NonNull RadioButton dialogLcFlicker8,
      @NonNull RadioButton dialogLcFlicker9, @NonNull GridRadioGroup dialogLcFlickerGroup,
      @NonNull TextView dialogLcFlickerTitle, @NonNull Button dialogLcOff,
      @NonNull Button dialogLcOn, @NonNull TextView dialogLcTitle) {
    this.rootView = rootView;
    this.dialogLcClose = dialogLcClose;
    this.dialogLcFlicker0 = dialogLcFlicker0;
    this.dialogLcFlicker1 = dialogLcFlicker1;
    this.dialogLcFlicker2 = dialogLcFlicker2;
    this.dialogLcFlicker3 = dialogLcFlicker3;
    this.dialogLcFlicker4 = dialogLcFlicker4;
    this.dialogLcFlicker5 = dialogLcFlicker5;
    this.dialogLcFlicker6 = dialogLcFlicker6;
    this.dialogLcFlicker7 = dialogLcFlicker7;
    this.dialogLcFlicker8 = dialogLcFlicker8;
    this.dialogLcFlicker9 = dialogLcFlicker9;
    this.dialogLcFlickerGroup = dialogLcFlickerGroup;
    this.dialogLcFlickerTitle = dialogLcFlickerTitle;
    this.dialogLcOff = dialogLcOff;
    this.dialogLcOn = dialogLcOn;
    this.dialogLcTitle = dialogLcTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. The root gets no layout
   * parameters from a parent, and the caller must place it in a container itself.
   */
  @NonNull
  public static DialogLedControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the inflater can build layout parameters for the root. Attaching is done
    // separately below, so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_led_control, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child of rootView in a fixed order and stops at the first one missing.
   * Example: if the layout lacks dialog_lc_flicker3, id still holds R.id.dialog_lc_flicker3 when
   * the block is left, so flicker4 and every later ID are never searched and the exception names
   * flicker3. rootView must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static DialogLedControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which the exception below reports.
    int id;
    missingId: {
      id = R.id.dialog_lc_close;
      ImageView dialogLcClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogLcClose == null) {
        break missingId;
      }

      id = R.id.dialog_lc_flicker0;
      RadioButton dialogLcFlicker0 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLcFlicker0 == null) {
        break missingId;
      }

      id = R.id.dialog_lc_flicker1;
      RadioButton dialogLcFlicker1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLcFlicker1 == null) {
        break missingId;
      }

      id = R.id.dialog_lc_flicker2;
      RadioButton dialogLcFlicker2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLcFlicker2 == null) {
        break missingId;
      }

      id = R.id.dialog_lc_flicker3;
      RadioButton dialogLcFlicker3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLcFlicker3 == null) {
        break missingId;
      }

      id = R.id.dialog_lc_flicker4;
      RadioButton dialogLcFlicker4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLcFlicker4 == null) {
        break missingId;
      }

      id = R.id.dialog_lc_flicker5;
      RadioButton dialogLcFlicker5 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLcFlicker5 == null) {
        break missingId;
      }

      id = R.id.dialog_lc_flicker6;
      RadioButton dialogLcFlicker6 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLcFlicker6 == null) {
        break missingId;
      }

      id = R.id.dialog_lc_flicker7;
      RadioButton dialogLcFlicker7 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLcFlicker7 == null) {
        break missingId;
      }

      id = R.id.dialog_lc_flicker8;
      RadioButton dialogLcFlicker8 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLcFlicker8 == null) {
        break missingId;
      }

      id = R.id.dialog_lc_flicker9;
      RadioButton dialogLcFlicker9 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLcFlicker9 == null) {
        break missingId;
      }

      // The group is looked up by its own ID after all ten buttons, so a layout missing both a
      // button and the group reports the button.
      id = R.id.dialog_lc_flicker_group;
      GridRadioGroup dialogLcFlickerGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogLcFlickerGroup == null) {
        break missingId;
      }

      id = R.id.dialog_lc_flicker_title;
      TextView dialogLcFlickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLcFlickerTitle == null) {
        break missingId;
      }

      id = R.id.dialog_lc_off;
      Button dialogLcOff = ViewBindings.findChildViewById(rootView, id);
      if (dialogLcOff == null) {
        break missingId;
      }

      id = R.id.dialog_lc_on;
      Button dialogLcOn = ViewBindings.findChildViewById(rootView, id);
      if (dialogLcOn == null) {
        break missingId;
      }

      id = R.id.dialog_lc_title;
      TextView dialogLcTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLcTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so the constructor never receives a null
      // child.
      return new DialogLedControlBinding((ConstraintLayout) rootView, dialogLcClose,
          dialogLcFlicker0, dialogLcFlicker1, dialogLcFlicker2, dialogLcFlicker3, dialogLcFlicker4,
          dialogLcFlicker5, dialogLcFlicker6, dialogLcFlicker7, dialogLcFlicker8, dialogLcFlicker9,
          dialogLcFlickerGroup, dialogLcFlickerTitle, dialogLcOff, dialogLcOn, dialogLcTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a partly
    // bound dialog.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
