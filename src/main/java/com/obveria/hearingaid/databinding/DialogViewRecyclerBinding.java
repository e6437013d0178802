/*
 * Wraps the dialog_view_recycler layout: a LinearLayout root with a dismiss ImageView, a
 * RecyclerView, a title TextView and a RelativeLayout, all required. inflate creates the tree and
 * hands it to bind. bind resolves each child by id, then builds the binding or throws an exception
 * naming the first missing id.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class DialogViewRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogDismiss;

  @NonNull
  public final RecyclerView dialogRecycler;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RelativeLayout dialogTitleView;

  /**
   * Called only once bind has found all four children.
   */
  private DialogViewRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogDismiss, @NonNull RecyclerView dialogRecycler,
      @NonNull TextView dialogTitle, @NonNull RelativeLayout dialogTitleView) {
    this.rootView = rootView;
    this.dialogDismiss = dialogDismiss;
    this.dialogRecycler = dialogRecycler;
    this.dialogTitle = dialogTitle;
    this.dialogTitleView = dialogTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the inflated layout itself, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_view_recycler, parent, false);
    // A true flag with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go dismiss, recycler, title, title view. The first that returns null ends the
    // block, leaving its id for the error message.
    missingId: {
      id = R.id.dialog_dismiss;
      ImageView dialogDismiss = ViewBindings.findChildViewById(rootView, id);
      if (dialogDismiss == null) {
        break missingId;
      }

      id = R.id.dialog_recycler;
      RecyclerView dialogRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecycler == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_title_view;
      RelativeLayout dialogTitleView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; anything else throws a ClassCastException before a
      // binding exists.
      return new DialogViewRecyclerBinding((LinearLayout) rootView, dialogDismiss, dialogRecycler,
          dialogTitle, dialogTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
