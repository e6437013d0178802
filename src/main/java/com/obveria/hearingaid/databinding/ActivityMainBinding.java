/*
 * Binds the activity_main layout: a ConstraintLayout root, a BottomNavigationView and a plain
 * View. It follows the same inflate-then-bind path as the other bindings, and bind throws, naming
 * the first required id it cannot find.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obveria.hearingaid.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final View statusBarView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull BottomNavigationView navView,
      @NonNull View statusBarView) {
    this.rootView = rootView;
    this.container = container;
    this.navView = navView;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // container is the root itself cast, not a looked-up child, so it can never cause the
      // missing-id exception and is the same object getRoot returns; a root of another type fails
      // here before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // This first assignment to id comes before the first break, which keeps id definitely
      // assigned when it is read after the block.
      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // Looked up as a plain View, so a view of any class carrying this id satisfies the binding.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // rootView is cast again here, which yields the same object already held in container.
      return new ActivityMainBinding((ConstraintLayout) rootView, container, navView, statusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
