/*
 * Binds the fragment_me layout, a ConstraintLayout root holding one required RecyclerView. Both
 * inflate methods send the inflated tree to bind, which returns the binding or throws an exception
 * naming me_recyclerView if it is absent.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView meRecyclerView;

  /**
   * Reached only from bind, once the RecyclerView lookup has returned non-null.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView meRecyclerView) {
    this.rootView = rootView;
    this.meRecyclerView = meRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the layout's own root, then attaches manually when
    // asked; that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup searches beneath rootView, so the RecyclerView cannot be the root itself.
    missingId: {
      id = R.id.me_recyclerView;
      RecyclerView meRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (meRecyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here.
      return new FragmentMeBinding((ConstraintLayout) rootView, meRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
