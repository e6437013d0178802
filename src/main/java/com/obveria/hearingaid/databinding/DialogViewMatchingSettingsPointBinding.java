/*
 * Binds the dialog_view_matching_settings_point layout, whose root must be a LinearLayout, to its
 * one required TextView. Both inflate methods pass the inflated view to bind, which returns the
 * binding or throws an exception that names the missing id.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class DialogViewMatchingSettingsPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView matchingPuretoneTestDialogKnow;

  /**
   * Reached only from bind, once the TextView has been found.
   */
  private DialogViewMatchingSettingsPointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView matchingPuretoneTestDialogKnow) {
    this.rootView = rootView;
    this.matchingPuretoneTestDialogKnow = matchingPuretoneTestDialogKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewMatchingSettingsPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewMatchingSettingsPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it afterwards, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_view_matching_settings_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewMatchingSettingsPointBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block is left early only when matching_puretone_test_dialog_know
    // cannot be found under rootView.
    missingId: {
      id = R.id.matching_puretone_test_dialog_know;
      TextView matchingPuretoneTestDialogKnow = ViewBindings.findChildViewById(rootView, id);
      if (matchingPuretoneTestDialogKnow == null) {
        break missingId;
      }

      // A root of any other type fails this cast with a ClassCastException instead of the
      // missing-view exception.
      return new DialogViewMatchingSettingsPointBinding((LinearLayout) rootView,
          matchingPuretoneTestDialogKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
