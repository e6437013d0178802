/*
 * Binds the dialog_set_suppression layout, giving typed access to a close icon, four status radio
 * buttons, a GridRadioGroup and a title, all under a ConstraintLayout root. inflate builds the
 * tree from the layout and hands its root to bind. bind requires all seven children and either
 * returns the complete binding or throws, naming the first ID it could not find. The fields are
 * final, so a binding always refers to the views of one inflation.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogSetSuppressionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogSsClose;

  /**
   * Four radio buttons, status0 to status3, are stored separately. This class does not relate them
   * to dialogSsStatusGroup.
   */
  @NonNull
  public final RadioButton dialogSsStatus0;

  @NonNull
  public final RadioButton dialogSsStatus1;

  @NonNull
  public final RadioButton dialogSsStatus2;

  @NonNull
  public final RadioButton dialogSsStatus3;

  /**
   * Declared with the app's own GridRadioGroup type. A view of any other class under this ID would
   * fail the cast when bind assigns it.
   */
  @NonNull
  public final GridRadioGroup dialogSsStatusGroup;

  @NonNull
  public final TextView dialogSsTitle;

  /**
   * Private. bind is the only caller and passes only references it has checked against null.
   */
  private DialogSetSuppressionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogSsClose, @NonNull RadioButton dialogSsStatus0,
      @NonNull RadioButton dialogSsStatus1, @NonNull RadioButton dialogSsStatus2,
      @NonNull RadioButton dialogSsStatus3, @NonNull GridRadioGroup dialogSsStatusGroup,
      @NonNull TextView dialogSsTitle) {
    this.rootView = rootView;
    this.dialogSsClose = dialogSsClose;
    this.dialogSsStatus0 = dialogSsStatus0;
    this.dialogSsStatus1 = dialogSsStatus1;
    this.dialogSsStatus2 = dialogSsStatus2;
    this.dialogSsStatus3 = dialogSsStatus3;
    this.dialogSsStatusGroup = dialogSsStatusGroup;
    this.dialogSsTitle = dialogSsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetSuppressionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetSuppressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Because attachToRoot is false, the inflater
    // returns the layout root itself. The explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_suppression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up close, the four status buttons, the group and the title in that order. If
   * dialog_ss_status2 were absent, the break leaves id at that value, so the exception names it
   * and the group and title are never searched.
   */
  @NonNull
  public static DialogSetSuppressionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which the exception below reports.
    int id;
    missingId: {
      id = R.id.dialog_ss_close;
      ImageView dialogSsClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogSsClose == null) {
        break missingId;
      }

      id = R.id.dialog_ss_status0;
      RadioButton dialogSsStatus0 = ViewBindings.findChildViewById(rootView, id);
      if (dialogSsStatus0 == null) {
        break missingId;
      }

      id = R.id.dialog_ss_status1;
      RadioButton dialogSsStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogSsStatus1 == null) {
        break missingId;
      }

      id = R.id.dialog_ss_status2;
      RadioButton dialogSsStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogSsStatus2 == null) {
        break missingId;
      }

      id = R.id.dialog_ss_status3;
      RadioButton dialogSsStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogSsStatus3 == null) {
        break missingId;
      }

      id = R.id.dialog_ss_status_group;
      GridRadioGroup dialogSsStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogSsStatusGroup == null) {
        break missingId;
      }

      id = R.id.dialog_ss_title;
      TextView dialogSsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSsTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new DialogSetSuppressionBinding((ConstraintLayout) rootView, dialogSsClose,
          dialogSsStatus0, dialogSsStatus1, dialogSsStatus2, dialogSsStatus3, dialogSsStatusGroup,
          dialogSsTitle);
    }
    // Converts the failing numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
