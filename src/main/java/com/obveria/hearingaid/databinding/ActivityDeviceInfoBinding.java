/*
 * Holds typed references to the views of the activity_device_info layout, so callers can reach
 * them without their own findViewById calls. An instance comes only from bind. bind either works
 * on an already inflated tree or is reached through one of the two inflate methods, which build
 * the tree from R.layout.activity_device_info and then hand its root to bind. bind looks up
 * twenty-five child views by id under a ConstraintLayout root, in a fixed order. It either returns
 * a binding holding all of them or throws, naming the first id it could not find.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

/**
 * Every field is final and set once in the private constructor, so a binding keeps pointing at the
 * view objects it was built with; a freshly inflated tree needs a new binding.
 */
public final class ActivityDeviceInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout, so a layout with another root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each RelativeLayout row field here has a TextView field named with Title beside it, and the
   * two are looked up by separate ids, so the layout must define both.
   */
  @NonNull
  public final RelativeLayout deviceInfoAboutDevice;

  @NonNull
  public final TextView deviceInfoAboutDeviceTitle;

  @NonNull
  public final TextView deviceInfoConnectStatus;

  @NonNull
  public final ImageView deviceInfoDeviceImg;

  /**
   * The left and right values are two separate TextViews with their own ids; a layout missing
   * either one makes bind fail.
   */
  @NonNull
  public final TextView deviceInfoElectricQuantityLeft;

  @NonNull
  public final TextView deviceInfoElectricQuantityRight;

  @NonNull
  public final RelativeLayout deviceInfoFactoryReset;

  @NonNull
  public final TextView deviceInfoFactoryResetTitle;

  @NonNull
  public final RelativeLayout deviceInfoFirmwareUpgrade;

  /**
   * The two firmware upgrade ImageViews are distinct lookups, so each must keep its own id in the
   * layout even when only one is changed at run time.
   */
  @NonNull
  public final ImageView deviceInfoFirmwareUpgradeMore;

  @NonNull
  public final ImageView deviceInfoFirmwareUpgradePoint;

  @NonNull
  public final TextView deviceInfoFirmwareUpgradeTitle;

  /**
   * Typed as android.widget.Switch; the lookup result is cast to this type, so changing the widget
   * class in the layout means changing this field type too.
   */
  @NonNull
  public final Switch deviceInfoInEarDetection;

  @NonNull
  public final TextView deviceInfoInEarDetectionTitle;

  @NonNull
  public final RelativeLayout deviceInfoInEarDetectionView;

  @NonNull
  public final RelativeLayout deviceInfoMatchingRecord;

  @NonNull
  public final TextView deviceInfoMatchingRecordTitle;

  @NonNull
  public final TextView deviceInfoReconnect;

  /**
   * Looked up separately from the reconnect TextView above, so either view can be the one reported
   * missing.
   */
  @NonNull
  public final ProgressBar deviceInfoReconnectProgress;

  @NonNull
  public final Button deviceInfoRemoveBinding;

  @NonNull
  public final RelativeLayout deviceInfoRestoreMatchingCompensation;

  @NonNull
  public final TextView deviceInfoRestoreMatchingCompensationTitle;

  @NonNull
  public final Switch deviceInfoSquealSuppression;

  @NonNull
  public final TextView deviceInfoSquealSuppressionTitle;

  @NonNull
  public final RelativeLayout deviceInfoSquealSuppressionView;

  /**
   * Private, so bind is the only path that creates a binding, and every reference is checked
   * non-null before it reaches here. The argument order must match the call in bind exactly: many
   * neighbouring parameters share a type, so a swap would still compile.
   */
  private ActivityDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout deviceInfoAboutDevice, @NonNull TextView deviceInfoAboutDeviceTitle,
      @NonNull TextView deviceInfoConnectStatus, @NonNull ImageView deviceInfoDeviceImg,
      @NonNull TextView deviceInfoElectricQuantityLeft,
      @NonNull TextView deviceInfoElectricQuantityRight,
      @NonNull RelativeLayout deviceInfoFactoryReset,
      @NonNull TextView deviceInfoFactoryResetTitle,
      @NonNull RelativeLayout deviceInfoFirmwareUpgrade,
      @NonNull ImageView deviceInfoFirmwareUpgradeMore,
      @NonNull ImageView deviceInfoFirmwareUpgradePoint,
      @NonNull TextView deviceInfoFirmwareUpgradeTitle, @NonNull Switch deviceInfoInEarDetection,
      @NonNull TextView deviceInfoInEarDetectionTitle,
      @NonNull RelativeLayout deviceInfoInEarDetectionView,
      @NonNull RelativeLayout deviceInfoMatchingRecord,
      @NonNull TextView deviceInfoMatchingRecordTitle, @NonNull TextView deviceInfoReconnect,
      @NonNull ProgressBar deviceInfoReconnectProgress, @NonNull Button deviceInfoRemoveBinding,
      @NonNull RelativeLayout deviceInfoRestoreMatchingCompensation,
      @NonNull TextView deviceInfoRestoreMatchingCompensationTitle,
      @NonNull Switch deviceInfoSquealSuppression, @NonNull TextView deviceInfoSquealSuppressionTitle,
      @NonNull RelativeLayout deviceInfoSquealSuppressionView) {
    this.rootView = rootView;
    this.deviceInfoAboutDevice = deviceInfoAboutDevice;
    this.deviceInfoAboutDeviceTitle = deviceInfoAboutDeviceTitle;
    this.deviceInfoConnectStatus = deviceInfoConnectStatus;
    this.deviceInfoDeviceImg = deviceInfoDeviceImg;
    this.deviceInfoElectricQuantityLeft = deviceInfoElectricQuantityLeft;
    this.deviceInfoElectricQuantityRight = deviceInfoElectricQuantityRight;
    this.deviceInfoFactoryReset = deviceInfoFactoryReset;
    this.deviceInfoFactoryResetTitle = deviceInfoFactoryResetTitle;
    this.deviceInfoFirmwareUpgrade = deviceInfoFirmwareUpgrade;
    this.deviceInfoFirmwareUpgradeMore = deviceInfoFirmwareUpgradeMore;
    this.deviceInfoFirmwareUpgradePoint = deviceInfoFirmwareUpgradePoint;
    this.deviceInfoFirmwareUpgradeTitle = deviceInfoFirmwareUpgradeTitle;
    this.deviceInfoInEarDetection = deviceInfoInEarDetection;
    this.deviceInfoInEarDetectionTitle = deviceInfoInEarDetectionTitle;
    this.deviceInfoInEarDetectionView = deviceInfoInEarDetectionView;
    this.deviceInfoMatchingRecord = deviceInfoMatchingRecord;
    this.deviceInfoMatchingRecordTitle = deviceInfoMatchingRecordTitle;
    this.deviceInfoReconnect = deviceInfoReconnect;
    this.deviceInfoReconnectProgress = deviceInfoReconnectProgress;
    this.deviceInfoRemoveBinding = deviceInfoRemoveBinding;
    this.deviceInfoRestoreMatchingCompensation = deviceInfoRestoreMatchingCompensation;
    this.deviceInfoRestoreMatchingCompensationTitle = deviceInfoRestoreMatchingCompensationTitle;
    this.deviceInfoSquealSuppression = deviceInfoSquealSuppression;
    this.deviceInfoSquealSuppressionTitle = deviceInfoSquealSuppressionTitle;
    this.deviceInfoSquealSuppressionView = deviceInfoSquealSuppressionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root object bind received, already narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent and false, the root gets no parent-derived layout
    // params and is added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to LayoutInflater only so the root's layout params can be derived from
    // it; the attach flag here is always false, and attaching happens below through addView
    // instead.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    // When attachToParent is true a non-null parent is required, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned binding wraps the same root whether or not it
    // was attached.
    return bind(root);
  }

  /**
   * Needs no inflation, so it also works on a tree inflated elsewhere, provided every expected id
   * is present under rootView.
   */
  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    // The only normal exit is the return at the end of this block; any break lands on the throw
    // that follows it.
    missingId: {
      // id is assigned before each lookup, so after a break it holds the id that failed. It is
      // also assigned before the first break, which keeps it definitely assigned where it is read
      // after the block.
      id = R.id.device_info_about_device;
      // findChildViewById returns null when nothing under rootView carries the id. Its generic
      // return type makes this assignment a cast, so a view of the wrong class throws
      // ClassCastException here instead of taking the missing-id path.
      RelativeLayout deviceInfoAboutDevice = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoAboutDevice == null) {
        break missingId;
      }

      // Checks run in this fixed order and stop at the first failure, so only the earliest absent
      // id is reported. For example, if both device_info_about_device_title and
      // device_info_reconnect are missing, the message names only the title.
      id = R.id.device_info_about_device_title;
      TextView deviceInfoAboutDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoAboutDeviceTitle == null) {
        break missingId;
      }

      id = R.id.device_info_connect_status;
      TextView deviceInfoConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoConnectStatus == null) {
        break missingId;
      }

      id = R.id.device_info_device_img;
      ImageView deviceInfoDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoDeviceImg == null) {
        break missingId;
      }

      id = R.id.device_info_electric_quantity_left;
      TextView deviceInfoElectricQuantityLeft = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoElectricQuantityLeft == null) {
        break missingId;
      }

      id = R.id.device_info_electric_quantity_right;
      TextView deviceInfoElectricQuantityRight = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoElectricQuantityRight == null) {
        break missingId;
      }

      id = R.id.device_info_factory_reset;
      RelativeLayout deviceInfoFactoryReset = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoFactoryReset == null) {
        break missingId;
      }

      id = R.id.device_info_factory_reset_title;
      TextView deviceInfoFactoryResetTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoFactoryResetTitle == null) {
        break missingId;
      }

      id = R.id.device_info_firmware_upgrade;
      RelativeLayout deviceInfoFirmwareUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoFirmwareUpgrade == null) {
        break missingId;
      }

      id = R.id.device_info_firmware_upgrade_more;
      ImageView deviceInfoFirmwareUpgradeMore = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoFirmwareUpgradeMore == null) {
        break missingId;
      }

      id = R.id.device_info_firmware_upgrade_point;
      ImageView deviceInfoFirmwareUpgradePoint = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoFirmwareUpgradePoint == null) {
        break missingId;
      }

      id = R.id.device_info_firmware_upgrade_title;
      TextView deviceInfoFirmwareUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoFirmwareUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.device_info_in_ear_detection;
      // A view with this id that is not a Switch fails at this assignment, before the null check
      // is reached.
      Switch deviceInfoInEarDetection = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoInEarDetection == null) {
        break missingId;
      }

      id = R.id.device_info_in_ear_detection_title;
      TextView deviceInfoInEarDetectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoInEarDetectionTitle == null) {
        break missingId;
      }

      id = R.id.device_info_in_ear_detection_view;
      RelativeLayout deviceInfoInEarDetectionView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoInEarDetectionView == null) {
        break missingId;
      }

      id = R.id.device_info_matching_record;
      RelativeLayout deviceInfoMatchingRecord = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoMatchingRecord == null) {
        break missingId;
      }

      id = R.id.device_info_matching_record_title;
      TextView deviceInfoMatchingRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoMatchingRecordTitle == null) {
        break missingId;
      }

      id = R.id.device_info_reconnect;
      TextView deviceInfoReconnect = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoReconnect == null) {
        break missingId;
      }

      id = R.id.device_info_reconnect_progress;
      // A ProgressBar is required even though nothing here reads it; its absence aborts the whole
      // bind like any other view.
      ProgressBar deviceInfoReconnectProgress = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoReconnectProgress == null) {
        break missingId;
      }

      id = R.id.device_info_remove_binding;
      Button deviceInfoRemoveBinding = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoRemoveBinding == null) {
        break missingId;
      }

      id = R.id.device_info_restore_matching_compensation;
      RelativeLayout deviceInfoRestoreMatchingCompensation = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoRestoreMatchingCompensation == null) {
        break missingId;
      }

      id = R.id.device_info_restore_matching_compensation_title;
      TextView deviceInfoRestoreMatchingCompensationTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoRestoreMatchingCompensationTitle == null) {
        break missingId;
      }

      id = R.id.device_info_squeal_suppression;
      Switch deviceInfoSquealSuppression = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoSquealSuppression == null) {
        break missingId;
      }

      id = R.id.device_info_squeal_suppression_title;
      TextView deviceInfoSquealSuppressionTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoSquealSuppressionTitle == null) {
        break missingId;
      }

      // Last of the twenty-five lookups; reaching the return below means every field argument is
      // non-null.
      id = R.id.device_info_squeal_suppression_view;
      RelativeLayout deviceInfoSquealSuppressionView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoSquealSuppressionView == null) {
        break missingId;
      }

      // The root is cast only after all child lookups succeed, so a root of the wrong type throws
      // ClassCastException here rather than reporting a missing id.
      return new ActivityDeviceInfoBinding((ConstraintLayout) rootView, deviceInfoAboutDevice,
          deviceInfoAboutDeviceTitle, deviceInfoConnectStatus, deviceInfoDeviceImg,
          deviceInfoElectricQuantityLeft, deviceInfoElectricQuantityRight, deviceInfoFactoryReset,
          deviceInfoFactoryResetTitle, deviceInfoFirmwareUpgrade, deviceInfoFirmwareUpgradeMore,
          deviceInfoFirmwareUpgradePoint, deviceInfoFirmwareUpgradeTitle, deviceInfoInEarDetection,
          deviceInfoInEarDetectionTitle, deviceInfoInEarDetectionView, deviceInfoMatchingRecord,
          deviceInfoMatchingRecordTitle, deviceInfoReconnect, deviceInfoReconnectProgress,
          deviceInfoRemoveBinding, deviceInfoRestoreMatchingCompensation,
          deviceInfoRestoreMatchingCompensationTitle, deviceInfoSquealSuppression,
          deviceInfoSquealSuppressionTitle, deviceInfoSquealSuppressionView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example a name ending in id/device_info_reconnect.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
