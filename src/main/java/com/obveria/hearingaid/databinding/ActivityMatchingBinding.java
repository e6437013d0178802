/*
 * Binds the child views of the activity_matching layout to typed final fields, so callers reach
 * them without their own lookups. Either inflate overload inflates the layout and passes its root
 * to bind, and bind can also be called directly on a tree the caller already holds. bind checks
 * fourteen child IDs in a fixed order and builds the object only when every one is found. The
 * constructor is private and bind calls it only after all null checks pass, so each field of an
 * instance is non-null, and the root must be a ConstraintLayout or the cast in bind fails.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;
import com.obveria.hearingaid.views.CircleProgress;

/**
 * Holds one reference per looked-up view plus the root. The references are captured once in bind
 * and never resolved again, so a view swapped into the hierarchy later is not reflected here.
 */
public final class ActivityMatchingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which ViewBinding requires; it is the very view
   * passed to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout matchingGuideView;

  @NonNull
  public final Button matchingIKnow;

  @NonNull
  public final TextView matchingPointDesc1;

  @NonNull
  public final TextView matchingPointDesc2;

  @NonNull
  public final TextView matchingPointDesc3;

  @NonNull
  public final ImageView matchingPointImg;

  @NonNull
  public final LinearLayout matchingPointSelectView;

  @NonNull
  public final TextView matchingSceneDetectionDesc;

  @NonNull
  public final TextView matchingSceneDetectionDesc3;

  @NonNull
  public final Button matchingSceneDetectionNext;

  @NonNull
  public final CircleProgress matchingSceneDetectionProgress;

  @NonNull
  public final TextView matchingSceneDetectionRetest;

  @NonNull
  public final ImageView matchingSceneDetectionRoundAnim;

  @NonNull
  public final LinearLayout matchingSceneDetectionView;

  /**
   * Reached only from bind, after each argument has been checked against null, so it stores the
   * arguments without checking them again.
   */
  private ActivityMatchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout matchingGuideView, @NonNull Button matchingIKnow,
      @NonNull TextView matchingPointDesc1, @NonNull TextView matchingPointDesc2,
      @NonNull TextView matchingPointDesc3, @NonNull ImageView matchingPointImg,
      @NonNull LinearLayout matchingPointSelectView, @NonNull TextView matchingSceneDetectionDesc,
      @NonNull TextView matchingSceneDetectionDesc3, @NonNull Button matchingSceneDetectionNext,
      @NonNull CircleProgress matchingSceneDetectionProgress,
      @NonNull TextView matchingSceneDetectionRetest,
      @NonNull ImageView matchingSceneDetectionRoundAnim,
      @NonNull LinearLayout matchingSceneDetectionView) {
    this.rootView = rootView;
    this.matchingGuideView = matchingGuideView;
    this.matchingIKnow = matchingIKnow;
    this.matchingPointDesc1 = matchingPointDesc1;
    this.matchingPointDesc2 = matchingPointDesc2;
    this.matchingPointDesc3 = matchingPointDesc3;
    this.matchingPointImg = matchingPointImg;
    this.matchingPointSelectView = matchingPointSelectView;
    this.matchingSceneDetectionDesc = matchingSceneDetectionDesc;
    this.matchingSceneDetectionDesc3 = matchingSceneDetectionDesc3;
    this.matchingSceneDetectionNext = matchingSceneDetectionNext;
    this.matchingSceneDetectionProgress = matchingSceneDetectionProgress;
    this.matchingSceneDetectionRetest = matchingSceneDetectionRetest;
    this.matchingSceneDetectionRoundAnim = matchingSceneDetectionRoundAnim;
    this.matchingSceneDetectionView = matchingSceneDetectionView;
  }

  /**
   * Does no lookup; it hands back the same object bind received, which is the view a host would
   * install or attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to derive layout parameters from, so the
   * root's layout_* attributes from the XML are not turned into LayoutParams on this path.
   */
  @NonNull
  public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so parent only
    // supplies fitting layout parameters and attaching happens separately through addView. If
    // attachToParent is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Checking the freshly inflated tree at once means a layout lacking any required ID fails
    // here, not at a later use of a field.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout with these IDs below it, not only one
   * produced by inflate.
   */
  @NonNull
  public static ActivityMatchingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before testing the lookup, so when a check breaks out of this
    // block, id still holds the first ID that was not found. For example, if both
    // matching_point_img and matching_scene_detection_next are absent, the checks stop at
    // matching_point_img and the message names only that one.
    missingId: {
      id = R.id.matching_guide_view;
      LinearLayout matchingGuideView = ViewBindings.findChildViewById(rootView, id);
      if (matchingGuideView == null) {
        break missingId;
      }

      id = R.id.matching_i_know;
      Button matchingIKnow = ViewBindings.findChildViewById(rootView, id);
      if (matchingIKnow == null) {
        break missingId;
      }

      id = R.id.matching_point_desc1;
      TextView matchingPointDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (matchingPointDesc1 == null) {
        break missingId;
      }

      id = R.id.matching_point_desc2;
      TextView matchingPointDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (matchingPointDesc2 == null) {
        break missingId;
      }

      id = R.id.matching_point_desc3;
      TextView matchingPointDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (matchingPointDesc3 == null) {
        break missingId;
      }

      id = R.id.matching_point_img;
      ImageView matchingPointImg = ViewBindings.findChildViewById(rootView, id);
      if (matchingPointImg == null) {
        break missingId;
      }

      id = R.id.matching_point_select_view;
      LinearLayout matchingPointSelectView = ViewBindings.findChildViewById(rootView, id);
      if (matchingPointSelectView == null) {
        break missingId;
      }

      id = R.id.matching_scene_detection_desc;
      TextView matchingSceneDetectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (matchingSceneDetectionDesc == null) {
        break missingId;
      }

      id = R.id.matching_scene_detection_desc3;
      TextView matchingSceneDetectionDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (matchingSceneDetectionDesc3 == null) {
        break missingId;
      }

      id = R.id.matching_scene_detection_next;
      Button matchingSceneDetectionNext = ViewBindings.findChildViewById(rootView, id);
      if (matchingSceneDetectionNext == null) {
        break missingId;
      }

      id = R.id.matching_scene_detection_progress;
      CircleProgress matchingSceneDetectionProgress = ViewBindings.findChildViewById(rootView, id);
      if (matchingSceneDetectionProgress == null) {
        break missingId;
      }

      id = R.id.matching_scene_detection_retest;
      TextView matchingSceneDetectionRetest = ViewBindings.findChildViewById(rootView, id);
      if (matchingSceneDetectionRetest == null) {
        break missingId;
      }

      id = R.id.matching_scene_detection_round_anim;
      ImageView matchingSceneDetectionRoundAnim = ViewBindings.findChildViewById(rootView, id);
      if (matchingSceneDetectionRoundAnim == null) {
        break missingId;
      }

      id = R.id.matching_scene_detection_view;
      LinearLayout matchingSceneDetectionView = ViewBindings.findChildViewById(rootView, id);
      if (matchingSceneDetectionView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if every
      // child was found.
      return new ActivityMatchingBinding((ConstraintLayout) rootView, matchingGuideView,
          matchingIKnow, matchingPointDesc1, matchingPointDesc2, matchingPointDesc3,
          matchingPointImg, matchingPointSelectView, matchingSceneDetectionDesc,
          matchingSceneDetectionDesc3, matchingSceneDetectionNext, matchingSceneDetectionProgress,
          matchingSceneDetectionRetest, matchingSceneDetectionRoundAnim,
          matchingSceneDetectionView);
    }
    // Turns the numeric ID into its resource name so the message names the absent view, for
    // example "com.obveria.hearingaid:id/matching_i_know".
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is reported as a NullPointerException, so code that wants to recover from a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
