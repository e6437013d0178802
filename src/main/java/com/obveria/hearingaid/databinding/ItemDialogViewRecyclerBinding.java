/*
 * Binds the item_dialog_view_recycler layout, whose root is itself a single TextView, so the
 * holder's one field and its root are the same view. No child lookups happen, so the only failures
 * are a null view or a root that is not a TextView.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obveria.hearingaid.R;

public final class ItemDialogViewRecyclerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as rootView, because bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final TextView dialogItemText;

  private ItemDialogViewRecyclerBinding(@NonNull TextView rootView,
      @NonNull TextView dialogItemText) {
    this.rootView = rootView;
    this.dialogItemText = dialogItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogViewRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogViewRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_view_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogViewRecyclerBinding bind(@NonNull View rootView) {
    // There is no missing-id path here, so an explicit null check gives a named
    // NullPointerException instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    TextView dialogItemText = (TextView) rootView;

    return new ItemDialogViewRecyclerBinding((TextView) rootView, dialogItemText);
  }
}
