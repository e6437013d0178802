/*
 * Holds the ten required views of the fragment_home layout under a ConstraintLayout root. They are
 * a toolbar, a title, an add-device TextView, a device-info RelativeLayout, left and right
 * connection status, overall, left and right electric quantity, and a RecyclerView. The inflate
 * methods create the tree and pass it to bind. bind resolves every child by id in one fixed
 * sequence, then builds the binding or throws an exception naming the first id it could not find.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeAddDevice;

  @NonNull
  public final TextView homeConnectStatusLeft;

  @NonNull
  public final TextView homeConnectStatusRight;

  @NonNull
  public final RelativeLayout homeDeviceInfo;

  @NonNull
  public final TextView homeElectricQuantity;

  @NonNull
  public final TextView homeElectricQuantityLeft;

  @NonNull
  public final TextView homeElectricQuantityRight;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final TextView homeTitle;

  /**
   * Uses the AndroidX Toolbar class, so the view under toolbar_base_toolbar must be that type for
   * the generic lookup's assignment to succeed.
   */
  @NonNull
  public final Toolbar toolbarBaseToolbar;

  /**
   * Private and called only from bind, after all ten references have been checked as non-null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeAddDevice, @NonNull TextView homeConnectStatusLeft,
      @NonNull TextView homeConnectStatusRight, @NonNull RelativeLayout homeDeviceInfo,
      @NonNull TextView homeElectricQuantity, @NonNull TextView homeElectricQuantityLeft,
      @NonNull TextView homeElectricQuantityRight, @NonNull RecyclerView homeRecyclerView,
      @NonNull TextView homeTitle, @NonNull Toolbar toolbarBaseToolbar) {
    this.rootView = rootView;
    this.homeAddDevice = homeAddDevice;
    this.homeConnectStatusLeft = homeConnectStatusLeft;
    this.homeConnectStatusRight = homeConnectStatusRight;
    this.homeDeviceInfo = homeDeviceInfo;
    this.homeElectricQuantity = homeElectricQuantity;
    this.homeElectricQuantityLeft = homeElectricQuantityLeft;
    this.homeElectricQuantityRight = homeElectricQuantityRight;
    this.homeRecyclerView = homeRecyclerView;
    this.homeTitle = homeTitle;
    this.toolbarBaseToolbar = toolbarBaseToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; a fragment usually passes its container through the
    // three-argument overload instead, so that layout params resolve.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root stays the fragment_home root rather than
    // becoming parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The sequence goes from home_add_device through the connection, device-info and
    // electric-quantity views, then home_recyclerView, home_title and toolbar_base_toolbar last.
    // If only the toolbar is missing, all nine earlier lookups succeed before the block is left,
    // and the exception names toolbar_base_toolbar.
    missingId: {
      id = R.id.home_add_device;
      TextView homeAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (homeAddDevice == null) {
        break missingId;
      }

      id = R.id.home_connect_status_left;
      TextView homeConnectStatusLeft = ViewBindings.findChildViewById(rootView, id);
      if (homeConnectStatusLeft == null) {
        break missingId;
      }

      id = R.id.home_connect_status_right;
      TextView homeConnectStatusRight = ViewBindings.findChildViewById(rootView, id);
      if (homeConnectStatusRight == null) {
        break missingId;
      }

      id = R.id.home_device_info;
      RelativeLayout homeDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceInfo == null) {
        break missingId;
      }

      id = R.id.home_electric_quantity;
      TextView homeElectricQuantity = ViewBindings.findChildViewById(rootView, id);
      if (homeElectricQuantity == null) {
        break missingId;
      }

      id = R.id.home_electric_quantity_left;
      TextView homeElectricQuantityLeft = ViewBindings.findChildViewById(rootView, id);
      if (homeElectricQuantityLeft == null) {
        break missingId;
      }

      id = R.id.home_electric_quantity_right;
      TextView homeElectricQuantityRight = ViewBindings.findChildViewById(rootView, id);
      if (homeElectricQuantityRight == null) {
        break missingId;
      }

      id = R.id.home_recyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.home_title;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_base_toolbar;
      Toolbar toolbarBaseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBaseToolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast means a root of any other type throws a ClassCastException
      // instead of producing a binding.
      return new FragmentHomeBinding((ConstraintLayout) rootView, homeAddDevice,
          homeConnectStatusLeft, homeConnectStatusRight, homeDeviceInfo, homeElectricQuantity,
          homeElectricQuantityLeft, homeElectricQuantityRight, homeRecyclerView, homeTitle,
          toolbarBaseToolbar);
    }
    // id is the failed lookup's id, converted to its resource name so the exception shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
