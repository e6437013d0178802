/*
 * Binds eight child views of the activity_matching_record_details layout to final fields: an
 * MPAndroidChart CombinedChart, five TextViews, a LinearLayout and a Button. Both inflate
 * overloads inflate that layout and pass its root to bind, which can also be called directly on an
 * existing tree. bind looks up the IDs in a fixed order and stops at the first one missing,
 * throwing with that ID's resource name. Otherwise it passes every view to the private
 * constructor, so each field of a returned binding is non-null and the root is a ConstraintLayout.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.obveria.hearingaid.R;

/**
 * References are fixed when bind runs; later changes to the view tree do not update them.
 */
public final class ActivityMatchingRecordDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the object bind received, narrowed to ConstraintLayout by
   * the cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CombinedChart matchingRecordDetailsChart;

  @NonNull
  public final TextView matchingRecordDetailsChartDescLabelLeft;

  @NonNull
  public final TextView matchingRecordDetailsChartDescLabelRight;

  @NonNull
  public final LinearLayout matchingRecordDetailsChartLevel;

  @NonNull
  public final TextView matchingRecordDetailsChartTitle;

  @NonNull
  public final TextView matchingRecordDetailsChartXLabelChannel;

  @NonNull
  public final TextView matchingRecordDetailsChartYLabelLoudness;

  @NonNull
  public final Button matchingRecordDetailsWriteDevice;

  /**
   * Invoked solely by bind after the eight null checks, so it copies references without checking
   * them again.
   */
  private ActivityMatchingRecordDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CombinedChart matchingRecordDetailsChart,
      @NonNull TextView matchingRecordDetailsChartDescLabelLeft,
      @NonNull TextView matchingRecordDetailsChartDescLabelRight,
      @NonNull LinearLayout matchingRecordDetailsChartLevel,
      @NonNull TextView matchingRecordDetailsChartTitle,
      @NonNull TextView matchingRecordDetailsChartXLabelChannel,
      @NonNull TextView matchingRecordDetailsChartYLabelLoudness,
      @NonNull Button matchingRecordDetailsWriteDevice) {
    this.rootView = rootView;
    this.matchingRecordDetailsChart = matchingRecordDetailsChart;
    this.matchingRecordDetailsChartDescLabelLeft = matchingRecordDetailsChartDescLabelLeft;
    this.matchingRecordDetailsChartDescLabelRight = matchingRecordDetailsChartDescLabelRight;
    this.matchingRecordDetailsChartLevel = matchingRecordDetailsChartLevel;
    this.matchingRecordDetailsChartTitle = matchingRecordDetailsChartTitle;
    this.matchingRecordDetailsChartXLabelChannel = matchingRecordDetailsChartXLabelChannel;
    this.matchingRecordDetailsChartYLabelLoudness = matchingRecordDetailsChartYLabelLoudness;
    this.matchingRecordDetailsWriteDevice = matchingRecordDetailsWriteDevice;
  }

  /**
   * Returns the stored root without any lookup, letting a host install or attach the whole layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater has no container to build LayoutParams from and the root's
   * layout_* attributes are not applied on this path.
   */
  @NonNull
  public static ActivityMatchingRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchingRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here, so parent, when given, only supplies layout
    // parameters. Attaching is done below by addView, which throws a NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_matching_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation makes a layout without any required ID fail in inflate rather
    // than at a later field access.
    return bind(root);
  }

  @NonNull
  public static ActivityMatchingRecordDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID under test is written to id before each lookup, so a break leaves it naming the first
    // view not found. If the chart and the write-device button are both absent, the checks stop at
    // matching_record_details_chart, and only the chart is named in the exception.
    missingId: {
      id = R.id.matching_record_details_chart;
      CombinedChart matchingRecordDetailsChart = ViewBindings.findChildViewById(rootView, id);
      if (matchingRecordDetailsChart == null) {
        break missingId;
      }

      id = R.id.matching_record_details_chart_desc_label_left;
      TextView matchingRecordDetailsChartDescLabelLeft = ViewBindings.findChildViewById(rootView, id);
      if (matchingRecordDetailsChartDescLabelLeft == null) {
        break missingId;
      }

      id = R.id.matching_record_details_chart_desc_label_right;
      TextView matchingRecordDetailsChartDescLabelRight = ViewBindings.findChildViewById(rootView, id);
      if (matchingRecordDetailsChartDescLabelRight == null) {
        break missingId;
      }

      id = R.id.matching_record_details_chart_level;
      LinearLayout matchingRecordDetailsChartLevel = ViewBindings.findChildViewById(rootView, id);
      if (matchingRecordDetailsChartLevel == null) {
        break missingId;
      }

      id = R.id.matching_record_details_chart_title;
      TextView matchingRecordDetailsChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchingRecordDetailsChartTitle == null) {
        break missingId;
      }

      id = R.id.matching_record_details_chart_x_label_channel;
      TextView matchingRecordDetailsChartXLabelChannel = ViewBindings.findChildViewById(rootView, id);
      if (matchingRecordDetailsChartXLabelChannel == null) {
        break missingId;
      }

      id = R.id.matching_record_details_chart_y_label_loudness;
      TextView matchingRecordDetailsChartYLabelLoudness = ViewBindings.findChildViewById(rootView, id);
      if (matchingRecordDetailsChartYLabelLoudness == null) {
        break missingId;
      }

      id = R.id.matching_record_details_write_device;
      Button matchingRecordDetailsWriteDevice = ViewBindings.findChildViewById(rootView, id);
      if (matchingRecordDetailsWriteDevice == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even though all eight
      // children were found.
      return new ActivityMatchingRecordDetailsBinding((ConstraintLayout) rootView,
          matchingRecordDetailsChart, matchingRecordDetailsChartDescLabelLeft,
          matchingRecordDetailsChartDescLabelRight, matchingRecordDetailsChartLevel,
          matchingRecordDetailsChartTitle, matchingRecordDetailsChartXLabelChannel,
          matchingRecordDetailsChartYLabelLoudness, matchingRecordDetailsWriteDevice);
    }
    // Converts the ID to its package:type/entry resource name so the message identifies the absent
    // view, instead of showing only the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
