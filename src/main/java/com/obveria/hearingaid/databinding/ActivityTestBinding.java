/*
 * Wraps the activity_test layout, exposing its ConstraintLayout root, two RecyclerViews and two
 * Buttons as final fields. inflate creates the view tree and passes it to bind, which looks up
 * btnRecycler, clearLog, copyLog and logRecycler in that order. The private constructor runs only
 * after all four are found, so each instance holds four non-null views. If one is missing, bind
 * throws a NullPointerException whose message names the first absent id.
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

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both RecyclerView fields are looked up by their own ids, so swapping the ids in the layout
   * would silently swap the fields.
   */
  @NonNull
  public final RecyclerView btnRecycler;

  @NonNull
  public final Button clearLog;

  @NonNull
  public final Button copyLog;

  @NonNull
  public final RecyclerView logRecycler;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView btnRecycler, @NonNull Button clearLog, @NonNull Button copyLog,
      @NonNull RecyclerView logRecycler) {
    this.rootView = rootView;
    this.btnRecycler = btnRecycler;
    this.clearLog = clearLog;
    this.copyLog = copyLog;
    this.logRecycler = logRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a given parent only sets layout params, and attaching relies on
    // addView with a non-null parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // These ids are camelCase, unlike the snake_case ids in the other layouts, so the R.id names
      // and resource names match the field names exactly.
      id = R.id.btnRecycler;
      RecyclerView btnRecycler = ViewBindings.findChildViewById(rootView, id);
      if (btnRecycler == null) {
        break missingId;
      }

      id = R.id.clearLog;
      Button clearLog = ViewBindings.findChildViewById(rootView, id);
      if (clearLog == null) {
        break missingId;
      }

      id = R.id.copyLog;
      Button copyLog = ViewBindings.findChildViewById(rootView, id);
      if (copyLog == null) {
        break missingId;
      }

      id = R.id.logRecycler;
      RecyclerView logRecycler = ViewBindings.findChildViewById(rootView, id);
      if (logRecycler == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; a root that is not a ConstraintLayout still
      // throws ClassCastException here.
      return new ActivityTestBinding((ConstraintLayout) rootView, btnRecycler, clearLog, copyLog,
          logRecycler);
    }
    // For example, if clearLog and logRecycler are both missing, id holds clearLog because that
    // check came first, and the message ends with ":id/clearLog".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
