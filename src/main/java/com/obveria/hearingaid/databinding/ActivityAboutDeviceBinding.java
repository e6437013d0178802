/*
 * A typed holder for the views of the activity_about_device layout: a ConstraintLayout root plus
 * thirteen descendants, seven TextViews, two LinearLayout panels, a ProgressBar, two RadioButtons
 * and a RadioGroup. The inflate overloads build the view tree and hand it to bind, which looks up
 * each view once by id and stores it in a final field, so callers read the fields instead of
 * searching the tree. bind throws a NullPointerException naming the first id it cannot find, so
 * the layout file and this class must keep the same ids and view types.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

/**
 * Implementing ViewBinding lets generic code get the root view through getRoot without knowing the
 * concrete type.
 */
public final class ActivityAboutDeviceBinding implements ViewBinding {
  /**
   * This field is private and exposed only by getRoot. Its type is ConstraintLayout because bind
   * casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutDeviceAidBluetoothFirmwareVersion;

  @NonNull
  public final TextView aboutDeviceAidDspMatchingVersion;

  @NonNull
  public final TextView aboutDeviceAidHardwareVersion;

  @NonNull
  public final TextView aboutDeviceAidMac;

  @NonNull
  public final LinearLayout aboutDeviceAidView;

  @NonNull
  public final TextView aboutDeviceBoxBluetoothFirmwareVersion;

  @NonNull
  public final TextView aboutDeviceBoxHardwareVersion;

  @NonNull
  public final TextView aboutDeviceBoxSnCode;

  @NonNull
  public final LinearLayout aboutDeviceBoxView;

  @NonNull
  public final ProgressBar aboutDeviceProgress;

  @NonNull
  public final RadioButton aboutDeviceRadioAid;

  @NonNull
  public final RadioButton aboutDeviceRadioBox;

  @NonNull
  public final RadioGroup aboutDeviceRadios;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null before calling it.
   */
  private ActivityAboutDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutDeviceAidBluetoothFirmwareVersion,
      @NonNull TextView aboutDeviceAidDspMatchingVersion,
      @NonNull TextView aboutDeviceAidHardwareVersion, @NonNull TextView aboutDeviceAidMac,
      @NonNull LinearLayout aboutDeviceAidView,
      @NonNull TextView aboutDeviceBoxBluetoothFirmwareVersion,
      @NonNull TextView aboutDeviceBoxHardwareVersion, @NonNull TextView aboutDeviceBoxSnCode,
      @NonNull LinearLayout aboutDeviceBoxView, @NonNull ProgressBar aboutDeviceProgress,
      @NonNull RadioButton aboutDeviceRadioAid, @NonNull RadioButton aboutDeviceRadioBox,
      @NonNull RadioGroup aboutDeviceRadios) {
    this.rootView = rootView;
    this.aboutDeviceAidBluetoothFirmwareVersion = aboutDeviceAidBluetoothFirmwareVersion;
    this.aboutDeviceAidDspMatchingVersion = aboutDeviceAidDspMatchingVersion;
    this.aboutDeviceAidHardwareVersion = aboutDeviceAidHardwareVersion;
    this.aboutDeviceAidMac = aboutDeviceAidMac;
    this.aboutDeviceAidView = aboutDeviceAidView;
    this.aboutDeviceBoxBluetoothFirmwareVersion = aboutDeviceBoxBluetoothFirmwareVersion;
    this.aboutDeviceBoxHardwareVersion = aboutDeviceBoxHardwareVersion;
    this.aboutDeviceBoxSnCode = aboutDeviceBoxSnCode;
    this.aboutDeviceBoxView = aboutDeviceBoxView;
    this.aboutDeviceProgress = aboutDeviceProgress;
    this.aboutDeviceRadioAid = aboutDeviceRadioAid;
    this.aboutDeviceRadioBox = aboutDeviceRadioBox;
    this.aboutDeviceRadios = aboutDeviceRadios;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; the parent, if any, supplies only layout params. The
    // addView call below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutDeviceBinding bind(@NonNull View rootView) {
    // This holds the id currently being looked up. After a break it still names the view that was
    // missing, which the error message uses.
    int id;
    // This is a labeled block. Any null lookup breaks out of it, skipping the return, so control
    // falls through to the exception with id set to the failed lookup.
    missingId: {
      id = R.id.about_device_aid_bluetooth_firmware_version;
      // findChildViewById searches the descendants of rootView, so views nested inside the two
      // LinearLayout panels are still found.
      TextView aboutDeviceAidBluetoothFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeviceAidBluetoothFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.about_device_aid_dsp_matching_version;
      TextView aboutDeviceAidDspMatchingVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeviceAidDspMatchingVersion == null) {
        break missingId;
      }

      id = R.id.about_device_aid_hardware_version;
      TextView aboutDeviceAidHardwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeviceAidHardwareVersion == null) {
        break missingId;
      }

      id = R.id.about_device_aid_mac;
      TextView aboutDeviceAidMac = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeviceAidMac == null) {
        break missingId;
      }

      // The panels are looked up like any other child; the text fields inside them were already
      // resolved above, because the search covers every level of nesting.
      id = R.id.about_device_aid_view;
      LinearLayout aboutDeviceAidView = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeviceAidView == null) {
        break missingId;
      }

      id = R.id.about_device_box_bluetooth_firmware_version;
      TextView aboutDeviceBoxBluetoothFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeviceBoxBluetoothFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.about_device_box_hardware_version;
      TextView aboutDeviceBoxHardwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeviceBoxHardwareVersion == null) {
        break missingId;
      }

      id = R.id.about_device_box_sn_code;
      TextView aboutDeviceBoxSnCode = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeviceBoxSnCode == null) {
        break missingId;
      }

      id = R.id.about_device_box_view;
      LinearLayout aboutDeviceBoxView = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeviceBoxView == null) {
        break missingId;
      }

      id = R.id.about_device_progress;
      ProgressBar aboutDeviceProgress = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeviceProgress == null) {
        break missingId;
      }

      // The two buttons and their RadioGroup are bound separately, so code can use the buttons
      // directly or read the checked state through the group.
      id = R.id.about_device_radio_aid;
      RadioButton aboutDeviceRadioAid = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeviceRadioAid == null) {
        break missingId;
      }

      id = R.id.about_device_radio_box;
      RadioButton aboutDeviceRadioBox = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeviceRadioBox == null) {
        break missingId;
      }

      id = R.id.about_device_radios;
      RadioGroup aboutDeviceRadios = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeviceRadios == null) {
        break missingId;
      }

      // The cast succeeds only if the root element of the layout is a ConstraintLayout. Passing a
      // view of another class throws a ClassCastException after all the lookups pass.
      return new ActivityAboutDeviceBinding((ConstraintLayout) rootView,
          aboutDeviceAidBluetoothFirmwareVersion, aboutDeviceAidDspMatchingVersion,
          aboutDeviceAidHardwareVersion, aboutDeviceAidMac, aboutDeviceAidView,
          aboutDeviceBoxBluetoothFirmwareVersion, aboutDeviceBoxHardwareVersion,
          aboutDeviceBoxSnCode, aboutDeviceBoxView, aboutDeviceProgress, aboutDeviceRadioAid,
          aboutDeviceRadioBox, aboutDeviceRadios);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if the
    // radio group is absent, the message ends with id/about_device_radios.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
