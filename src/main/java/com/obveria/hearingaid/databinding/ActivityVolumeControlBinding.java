/*
 * Gives typed access to twenty-one child views of the activity_volume_control layout. The fields
 * named for the left ear mirror those named for the right ear, alongside shared device, status and
 * sync widgets. inflate builds the view tree and passes its root to bind, and bind can also be
 * called on a tree that already exists. bind resolves each id in declaration order, stops at the
 * first one not found and throws with that id's resource name, so a binding is only built with all
 * twenty-one views present.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;
import com.obveria.hearingaid.views.VerticalSeekBar;

public final class ActivityVolumeControlBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot() typed as the ConstraintLayout that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView volumeControlConnectStatus;

  @NonNull
  public final ImageView volumeControlDeviceImg;

  @NonNull
  public final TextView volumeControlDeviceName;

  @NonNull
  public final TextView volumeControlEarLeftAugment;

  @NonNull
  public final TextView volumeControlEarLeftDecrease;

  @NonNull
  public final TextView volumeControlEarLeftLevel;

  /**
   * Typed as the app's VerticalSeekBar, so the view under this id must be that class or a subclass
   * for bind to succeed; the right-ear seek bar has the same requirement.
   */
  @NonNull
  public final VerticalSeekBar volumeControlEarLeftSeekBar;

  @NonNull
  public final LinearLayout volumeControlEarLeftView;

  @NonNull
  public final LinearLayout volumeControlEarLeftView2;

  @NonNull
  public final TextView volumeControlEarRightAugment;

  @NonNull
  public final TextView volumeControlEarRightDecrease;

  @NonNull
  public final TextView volumeControlEarRightLevel;

  @NonNull
  public final VerticalSeekBar volumeControlEarRightSeekBar;

  @NonNull
  public final LinearLayout volumeControlEarRightView;

  @NonNull
  public final LinearLayout volumeControlEarRightView2;

  @NonNull
  public final TextView volumeControlElectricQuantityLeft;

  @NonNull
  public final TextView volumeControlElectricQuantityRight;

  /**
   * Each field suffixed 2 is a separate view with its own id, bound independently of its
   * unsuffixed partner, so code that drives both must update both.
   */
  @NonNull
  public final CheckBox volumeControlSyncSettings;

  @NonNull
  public final CheckBox volumeControlSyncSettings2;

  @NonNull
  public final LinearLayout volumeControlSyncSettingsView;

  @NonNull
  public final LinearLayout volumeControlSyncSettingsView2;

  /**
   * Private; only bind calls it, once every lookup has returned non-null. Adding a view means
   * extending the fields, this parameter list, bind's lookups and its constructor call together,
   * keeping the same order in each.
   */
  private ActivityVolumeControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView volumeControlConnectStatus, @NonNull ImageView volumeControlDeviceImg,
      @NonNull TextView volumeControlDeviceName, @NonNull TextView volumeControlEarLeftAugment,
      @NonNull TextView volumeControlEarLeftDecrease, @NonNull TextView volumeControlEarLeftLevel,
      @NonNull VerticalSeekBar volumeControlEarLeftSeekBar,
      @NonNull LinearLayout volumeControlEarLeftView,
      @NonNull LinearLayout volumeControlEarLeftView2,
      @NonNull TextView volumeControlEarRightAugment,
      @NonNull TextView volumeControlEarRightDecrease, @NonNull TextView volumeControlEarRightLevel,
      @NonNull VerticalSeekBar volumeControlEarRightSeekBar,
      @NonNull LinearLayout volumeControlEarRightView,
      @NonNull LinearLayout volumeControlEarRightView2,
      @NonNull TextView volumeControlElectricQuantityLeft,
      @NonNull TextView volumeControlElectricQuantityRight,
      @NonNull CheckBox volumeControlSyncSettings, @NonNull CheckBox volumeControlSyncSettings2,
      @NonNull LinearLayout volumeControlSyncSettingsView,
      @NonNull LinearLayout volumeControlSyncSettingsView2) {
    this.rootView = rootView;
    this.volumeControlConnectStatus = volumeControlConnectStatus;
    this.volumeControlDeviceImg = volumeControlDeviceImg;
    this.volumeControlDeviceName = volumeControlDeviceName;
    this.volumeControlEarLeftAugment = volumeControlEarLeftAugment;
    this.volumeControlEarLeftDecrease = volumeControlEarLeftDecrease;
    this.volumeControlEarLeftLevel = volumeControlEarLeftLevel;
    this.volumeControlEarLeftSeekBar = volumeControlEarLeftSeekBar;
    this.volumeControlEarLeftView = volumeControlEarLeftView;
    this.volumeControlEarLeftView2 = volumeControlEarLeftView2;
    this.volumeControlEarRightAugment = volumeControlEarRightAugment;
    this.volumeControlEarRightDecrease = volumeControlEarRightDecrease;
    this.volumeControlEarRightLevel = volumeControlEarRightLevel;
    this.volumeControlEarRightSeekBar = volumeControlEarRightSeekBar;
    this.volumeControlEarRightView = volumeControlEarRightView;
    this.volumeControlEarRightView2 = volumeControlEarRightView2;
    this.volumeControlElectricQuantityLeft = volumeControlElectricQuantityLeft;
    this.volumeControlElectricQuantityRight = volumeControlElectricQuantityRight;
    this.volumeControlSyncSettings = volumeControlSyncSettings;
    this.volumeControlSyncSettings2 = volumeControlSyncSettings2;
    this.volumeControlSyncSettingsView = volumeControlSyncSettingsView;
    this.volumeControlSyncSettingsView2 = volumeControlSyncSettingsView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root takes no layout parameters from a container.
   */
  @NonNull
  public static ActivityVolumeControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies layout parameters, then adds the root
   * when attachToParent is true, which needs a non-null parent; the root then goes through bind,
   * so a missing id fails here as well.
   */
  @NonNull
  public static ActivityVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_volume_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVolumeControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so a null result breaks out with the failing id still
    // in it. For example, if volume_control_ear_right_level is missing, eleven lookups have
    // succeeded, id holds that id, and the nine ids after it are never searched.
    missingId: {
      id = R.id.volume_control_connect_status;
      // The lookup's type comes from this local, so a view with this id of another class throws
      // ClassCastException here rather than taking the missing-id path.
      TextView volumeControlConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlConnectStatus == null) {
        break missingId;
      }

      id = R.id.volume_control_device_img;
      ImageView volumeControlDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlDeviceImg == null) {
        break missingId;
      }

      id = R.id.volume_control_device_name;
      TextView volumeControlDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlDeviceName == null) {
        break missingId;
      }

      id = R.id.volume_control_ear_left_augment;
      TextView volumeControlEarLeftAugment = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlEarLeftAugment == null) {
        break missingId;
      }

      id = R.id.volume_control_ear_left_decrease;
      TextView volumeControlEarLeftDecrease = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlEarLeftDecrease == null) {
        break missingId;
      }

      id = R.id.volume_control_ear_left_level;
      TextView volumeControlEarLeftLevel = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlEarLeftLevel == null) {
        break missingId;
      }

      id = R.id.volume_control_ear_left_seekBar;
      // The lookup result is cast to VerticalSeekBar, so a plain SeekBar under this id fails with
      // ClassCastException, not with the missing-view message.
      VerticalSeekBar volumeControlEarLeftSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlEarLeftSeekBar == null) {
        break missingId;
      }

      id = R.id.volume_control_ear_left_view;
      LinearLayout volumeControlEarLeftView = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlEarLeftView == null) {
        break missingId;
      }

      id = R.id.volume_control_ear_left_view2;
      LinearLayout volumeControlEarLeftView2 = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlEarLeftView2 == null) {
        break missingId;
      }

      id = R.id.volume_control_ear_right_augment;
      TextView volumeControlEarRightAugment = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlEarRightAugment == null) {
        break missingId;
      }

      id = R.id.volume_control_ear_right_decrease;
      TextView volumeControlEarRightDecrease = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlEarRightDecrease == null) {
        break missingId;
      }

      id = R.id.volume_control_ear_right_level;
      TextView volumeControlEarRightLevel = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlEarRightLevel == null) {
        break missingId;
      }

      id = R.id.volume_control_ear_right_seekBar;
      VerticalSeekBar volumeControlEarRightSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlEarRightSeekBar == null) {
        break missingId;
      }

      id = R.id.volume_control_ear_right_view;
      LinearLayout volumeControlEarRightView = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlEarRightView == null) {
        break missingId;
      }

      id = R.id.volume_control_ear_right_view2;
      LinearLayout volumeControlEarRightView2 = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlEarRightView2 == null) {
        break missingId;
      }

      id = R.id.volume_control_electric_quantity_left;
      TextView volumeControlElectricQuantityLeft = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlElectricQuantityLeft == null) {
        break missingId;
      }

      id = R.id.volume_control_electric_quantity_right;
      TextView volumeControlElectricQuantityRight = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlElectricQuantityRight == null) {
        break missingId;
      }

      id = R.id.volume_control_sync_settings;
      CheckBox volumeControlSyncSettings = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlSyncSettings == null) {
        break missingId;
      }

      id = R.id.volume_control_sync_settings2;
      CheckBox volumeControlSyncSettings2 = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlSyncSettings2 == null) {
        break missingId;
      }

      id = R.id.volume_control_sync_settings_view;
      LinearLayout volumeControlSyncSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlSyncSettingsView == null) {
        break missingId;
      }

      id = R.id.volume_control_sync_settings_view2;
      LinearLayout volumeControlSyncSettingsView2 = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlSyncSettingsView2 == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. Arguments must follow the constructor's
      // parameter order, and because many neighbours share a type such as TextView or
      // LinearLayout, a swap would still compile.
      return new ActivityVolumeControlBinding((ConstraintLayout) rootView,
          volumeControlConnectStatus, volumeControlDeviceImg, volumeControlDeviceName,
          volumeControlEarLeftAugment, volumeControlEarLeftDecrease, volumeControlEarLeftLevel,
          volumeControlEarLeftSeekBar, volumeControlEarLeftView, volumeControlEarLeftView2,
          volumeControlEarRightAugment, volumeControlEarRightDecrease, volumeControlEarRightLevel,
          volumeControlEarRightSeekBar, volumeControlEarRightView, volumeControlEarRightView2,
          volumeControlElectricQuantityLeft, volumeControlElectricQuantityRight,
          volumeControlSyncSettings, volumeControlSyncSettings2, volumeControlSyncSettingsView,
          volumeControlSyncSettingsView2);
    }
    // getResourceName turns the stored numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this code surfaces as a NullPointerException carrying this
    // message, even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
