/*
 * Binds the item_float_window layout, whose root is a single TextView that also serves as the
 * holder's only field. Without child lookups, binding can fail only on a null view or a root that
 * is not a TextView.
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

public final class ItemFloatWindowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the root itself, so changes made through it and through getRoot affect the same
   * view.
   */
  @NonNull
  public final TextView textView;

  private ItemFloatWindowBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is manual, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatWindowBinding bind(@NonNull View rootView) {
    // Explicit because no lookup follows; a null view is rejected with a named exception before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView textView = (TextView) rootView;

    return new ItemFloatWindowBinding((TextView) rootView, textView);
  }
}
