/*
 * Binds the dialog_set_pure_tone layout: a close icon, a RecyclerView, a send button and a title
 * under a ConstraintLayout root. inflate creates the view tree, and bind checks each of the four
 * children. bind returns a binding only when all four exist and otherwise throws with the first
 * missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class DialogSetPureToneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogSptClose;

  /**
   * Only the RecyclerView itself is bound. This class sets no adapter on it, so the owner of the
   * binding must supply whatever fills it.
   */
  @NonNull
  public final RecyclerView dialogSptRecycler;

  @NonNull
  public final Button dialogSptSend;

  @NonNull
  public final TextView dialogSptTitle;

  private DialogSetPureToneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogSptClose, @NonNull RecyclerView dialogSptRecycler,
      @NonNull Button dialogSptSend, @NonNull TextView dialogSptTitle) {
    this.rootView = rootView;
    this.dialogSptClose = dialogSptClose;
    this.dialogSptRecycler = dialogSptRecycler;
    this.dialogSptSend = dialogSptSend;
    this.dialogSptTitle = dialogSptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPureToneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPureToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind casts. The
    // parent, if any, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.dialog_set_pure_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks close, recycler, send and title in that order. A layout lacking dialog_spt_send yields
   * an exception naming it, and the title is never looked up.
   */
  @NonNull
  public static DialogSetPureToneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which the exception below reports.
    int id;
    missingId: {
      id = R.id.dialog_spt_close;
      ImageView dialogSptClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogSptClose == null) {
        break missingId;
      }

      id = R.id.dialog_spt_recycler;
      RecyclerView dialogSptRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogSptRecycler == null) {
        break missingId;
      }

      id = R.id.dialog_spt_send;
      Button dialogSptSend = ViewBindings.findChildViewById(rootView, id);
      if (dialogSptSend == null) {
        break missingId;
      }

      id = R.id.dialog_spt_title;
      TextView dialogSptTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSptTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views. The cast requires a ConstraintLayout
      // root.
      return new DialogSetPureToneBinding((ConstraintLayout) rootView, dialogSptClose,
          dialogSptRecycler, dialogSptSend, dialogSptTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
