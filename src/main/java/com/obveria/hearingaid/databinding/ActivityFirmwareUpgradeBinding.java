/*
 * Binds the five views of the activity_firmware_upgrade layout to typed final fields under a
 * ConstraintLayout root. Both inflate methods build the tree without attaching it inside
 * LayoutInflater, optionally add it to the parent, and then pass the root to bind. bind looks up
 * each id in turn and returns a binding only when all five are found; otherwise it throws, naming
 * the first absent id.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class ActivityFirmwareUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firmwareUpgradeCurrentDeviceVersion;

  @NonNull
  public final TextView firmwareUpgradeDeviceName;

  @NonNull
  public final TextView firmwareUpgradeNewDeviceVersion;

  @NonNull
  public final Button firmwareUpgradeUpdate;

  @NonNull
  public final TextView firmwareUpgradeUpdateContent;

  /**
   * Private, so bind is the only caller and every argument is already checked non-null; three
   * parameters are TextViews in a row, so their order must match the call in bind.
   */
  private ActivityFirmwareUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firmwareUpgradeCurrentDeviceVersion,
      @NonNull TextView firmwareUpgradeDeviceName,
      @NonNull TextView firmwareUpgradeNewDeviceVersion, @NonNull Button firmwareUpgradeUpdate,
      @NonNull TextView firmwareUpgradeUpdateContent) {
    this.rootView = rootView;
    this.firmwareUpgradeCurrentDeviceVersion = firmwareUpgradeCurrentDeviceVersion;
    this.firmwareUpgradeDeviceName = firmwareUpgradeDeviceName;
    this.firmwareUpgradeNewDeviceVersion = firmwareUpgradeNewDeviceVersion;
    this.firmwareUpgradeUpdate = firmwareUpgradeUpdate;
    this.firmwareUpgradeUpdateContent = firmwareUpgradeUpdateContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-derived layout params without attaching it.
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_firmware_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // Lookups stop at the first null, so if both the device name and update content views are
      // absent, only firmware_upgrade_device_name is reported.
      id = R.id.firmware_upgrade_current_device_version;
      TextView firmwareUpgradeCurrentDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpgradeCurrentDeviceVersion == null) {
        break missingId;
      }

      id = R.id.firmware_upgrade_device_name;
      TextView firmwareUpgradeDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpgradeDeviceName == null) {
        break missingId;
      }

      id = R.id.firmware_upgrade_new_device_version;
      TextView firmwareUpgradeNewDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpgradeNewDeviceVersion == null) {
        break missingId;
      }

      id = R.id.firmware_upgrade_update;
      // Typed as Button: if this id belongs to a view of another class, the assignment from the
      // generic lookup throws ClassCastException instead of the missing-id exception.
      Button firmwareUpgradeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpgradeUpdate == null) {
        break missingId;
      }

      id = R.id.firmware_upgrade_update_content;
      TextView firmwareUpgradeUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpgradeUpdateContent == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a wrong root type surfaces as a
      // ClassCastException here.
      return new ActivityFirmwareUpgradeBinding((ConstraintLayout) rootView,
          firmwareUpgradeCurrentDeviceVersion, firmwareUpgradeDeviceName,
          firmwareUpgradeNewDeviceVersion, firmwareUpgradeUpdate, firmwareUpgradeUpdateContent);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
