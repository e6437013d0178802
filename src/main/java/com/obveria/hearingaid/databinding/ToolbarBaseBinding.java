/*
 * Binds the toolbar_base layout to typed fields: a ConstraintLayout root holding an appcompat
 * Toolbar, three TextViews (toolbarBaseLeft, toolbarBaseRight, toolbarBaseTitle) and a
 * ProgressBar. Both inflate overloads hand their view to bind, which finds the five children in a
 * fixed order. bind returns a binding only when none is missing, and otherwise raises a
 * NullPointerException naming the missing resource.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class ToolbarBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView toolbarBaseLeft;

  @NonNull
  public final TextView toolbarBaseRight;

  @NonNull
  public final ProgressBar toolbarBaseRightProgressBar;

  @NonNull
  public final TextView toolbarBaseTitle;

  /**
   * The Toolbar is bound like any other child; it is not installed as an action bar here.
   */
  @NonNull
  public final Toolbar toolbarBaseToolbar;

  private ToolbarBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView toolbarBaseLeft, @NonNull TextView toolbarBaseRight,
      @NonNull ProgressBar toolbarBaseRightProgressBar, @NonNull TextView toolbarBaseTitle,
      @NonNull Toolbar toolbarBaseToolbar) {
    this.rootView = rootView;
    this.toolbarBaseLeft = toolbarBaseLeft;
    this.toolbarBaseRight = toolbarBaseRight;
    this.toolbarBaseRightProgressBar = toolbarBaseRightProgressBar;
    this.toolbarBaseTitle = toolbarBaseTitle;
    this.toolbarBaseToolbar = toolbarBaseToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching waits for addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and leave id on it. For a layout lacking both
    // toolbar_base_right_progressBar and toolbar_base_title, the message names only the progress
    // bar, which is checked first.
    missingId: {
      id = R.id.toolbar_base_left;
      TextView toolbarBaseLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBaseLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_base_right;
      TextView toolbarBaseRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBaseRight == null) {
        break missingId;
      }

      id = R.id.toolbar_base_right_progressBar;
      ProgressBar toolbarBaseRightProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBaseRightProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_base_title;
      TextView toolbarBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBaseTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_base_toolbar;
      Toolbar toolbarBaseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBaseToolbar == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a ConstraintLayout.
      return new ToolbarBaseBinding((ConstraintLayout) rootView, toolbarBaseLeft, toolbarBaseRight,
          toolbarBaseRightProgressBar, toolbarBaseTitle, toolbarBaseToolbar);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
