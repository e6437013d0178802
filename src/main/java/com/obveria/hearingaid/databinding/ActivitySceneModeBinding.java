/*
 * Wraps the activity_scene_mode layout, exposing its ConstraintLayout root, a Button and a
 * RecyclerView as final fields. inflate builds the view tree and hands it to bind. bind looks up
 * change_scene_affirm and then change_scene_recycler, and builds the binding only if both exist.
 * Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class ActivitySceneModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button changeSceneAffirm;

  @NonNull
  public final RecyclerView changeSceneRecycler;

  private ActivitySceneModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button changeSceneAffirm, @NonNull RecyclerView changeSceneRecycler) {
    this.rootView = rootView;
    this.changeSceneAffirm = changeSceneAffirm;
    this.changeSceneRecycler = changeSceneRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below does it, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scene_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.change_scene_affirm;
      Button changeSceneAffirm = ViewBindings.findChildViewById(rootView, id);
      if (changeSceneAffirm == null) {
        break missingId;
      }

      // Checked second, so if both views are missing the error names change_scene_affirm, not this
      // one.
      id = R.id.change_scene_recycler;
      RecyclerView changeSceneRecycler = ViewBindings.findChildViewById(rootView, id);
      if (changeSceneRecycler == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException even when both
      // children were found.
      return new ActivitySceneModeBinding((ConstraintLayout) rootView, changeSceneAffirm,
          changeSceneRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
