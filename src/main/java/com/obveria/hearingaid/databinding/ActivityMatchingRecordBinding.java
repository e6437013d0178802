/*
 * Binds five child views of the activity_matching_record layout to final fields: a LinearLayout,
 * two RadioButtons, a RadioGroup and a RecyclerView. The inflate overloads inflate that layout and
 * hand its root to bind. bind looks up each ID in turn and either returns a binding whose fields
 * are all set or throws, naming the first ID it could not find.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class ActivityMatchingRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout matchingRecordEmpty;

  @NonNull
  public final RadioButton matchingRecordRadioAutoMatching;

  @NonNull
  public final RadioButton matchingRecordRadioManualInput;

  @NonNull
  public final RadioGroup matchingRecordRadios;

  @NonNull
  public final RecyclerView matchingRecordRecycler;

  /**
   * Called only from bind once all five lookups have succeeded, so none of the stored references
   * is null.
   */
  private ActivityMatchingRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout matchingRecordEmpty,
      @NonNull RadioButton matchingRecordRadioAutoMatching,
      @NonNull RadioButton matchingRecordRadioManualInput, @NonNull RadioGroup matchingRecordRadios,
      @NonNull RecyclerView matchingRecordRecycler) {
    this.rootView = rootView;
    this.matchingRecordEmpty = matchingRecordEmpty;
    this.matchingRecordRadioAutoMatching = matchingRecordRadioAutoMatching;
    this.matchingRecordRadioManualInput = matchingRecordRadioManualInput;
    this.matchingRecordRadios = matchingRecordRadios;
    this.matchingRecordRecycler = matchingRecordRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only shapes the layout
    // parameters; attaching is left to the addView below, which throws when attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_matching_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchingRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The IDs are checked in the order empty, auto matching, manual input, radio group, recycler,
    // and the first absent one is reported. For example, if both radio buttons are missing but the
    // group is present, the message names matching_record_radio_auto_matching, because the buttons
    // are checked before the group.
    missingId: {
      id = R.id.matching_record_empty;
      LinearLayout matchingRecordEmpty = ViewBindings.findChildViewById(rootView, id);
      if (matchingRecordEmpty == null) {
        break missingId;
      }

      id = R.id.matching_record_radio_auto_matching;
      RadioButton matchingRecordRadioAutoMatching = ViewBindings.findChildViewById(rootView, id);
      if (matchingRecordRadioAutoMatching == null) {
        break missingId;
      }

      id = R.id.matching_record_radio_manual_input;
      RadioButton matchingRecordRadioManualInput = ViewBindings.findChildViewById(rootView, id);
      if (matchingRecordRadioManualInput == null) {
        break missingId;
      }

      id = R.id.matching_record_radios;
      RadioGroup matchingRecordRadios = ViewBindings.findChildViewById(rootView, id);
      if (matchingRecordRadios == null) {
        break missingId;
      }

      id = R.id.matching_record_recycler;
      RecyclerView matchingRecordRecycler = ViewBindings.findChildViewById(rootView, id);
      if (matchingRecordRecycler == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, even after all five
      // children were found.
      return new ActivityMatchingRecordBinding((ConstraintLayout) rootView, matchingRecordEmpty,
          matchingRecordRadioAutoMatching, matchingRecordRadioManualInput, matchingRecordRadios,
          matchingRecordRecycler);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the exception text shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
