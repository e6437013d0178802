/*
 * Wraps the item_fragment_me_device_info_item layout, a RelativeLayout root containing a logo and
 * a second image, plus name, connection status and reconnect text views. Inflation through either
 * overload ends in bind, which resolves five children by id, reuses the root as a sixth reference
 * and builds the holder once. The first child that cannot be found stops binding with a
 * NullPointerException carrying its resource name, and a root of another type fails at the
 * RelativeLayout cast.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class ItemFragmentMeDeviceInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView meItemDeviceConnectMore;

  @NonNull
  public final TextView meItemDeviceConnectReconnect;

  @NonNull
  public final TextView meItemDeviceConnectStatus;

  @NonNull
  public final ImageView meItemDeviceLogo;

  @NonNull
  public final TextView meItemDeviceName;

  /**
   * Is rootView under a second name: bind casts the root rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout meItemDeviceRootView;

  private ItemFragmentMeDeviceInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView meItemDeviceConnectMore,
      @NonNull TextView meItemDeviceConnectReconnect,
      @NonNull TextView meItemDeviceConnectStatus,
      @NonNull ImageView meItemDeviceLogo,
      @NonNull TextView meItemDeviceName,
      @NonNull RelativeLayout meItemDeviceRootView) {
    this.rootView = rootView;
    this.meItemDeviceConnectMore = meItemDeviceConnectMore;
    this.meItemDeviceConnectReconnect = meItemDeviceConnectReconnect;
    this.meItemDeviceConnectStatus = meItemDeviceConnectStatus;
    this.meItemDeviceLogo = meItemDeviceLogo;
    this.meItemDeviceName = meItemDeviceName;
    this.meItemDeviceRootView = meItemDeviceRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMeDeviceInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params come from no container and the item view stays detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMeDeviceInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call and is done manually, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_fragment_me_device_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMeDeviceInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in a fixed order (more, reconnect, status, logo, name); id is set before
    // each, so a break leaves it naming the view that was missing.
    missingId: {
      id = R.id.me_item_device_connect_more;
      ImageView meItemDeviceConnectMore = ViewBindings.findChildViewById(rootView, id);
      if (meItemDeviceConnectMore == null) {
        break missingId;
      }

      id = R.id.me_item_device_connect_reconnect;
      TextView meItemDeviceConnectReconnect = ViewBindings.findChildViewById(rootView, id);
      if (meItemDeviceConnectReconnect == null) {
        break missingId;
      }

      id = R.id.me_item_device_connect_status;
      TextView meItemDeviceConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (meItemDeviceConnectStatus == null) {
        break missingId;
      }

      id = R.id.me_item_device_logo;
      ImageView meItemDeviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (meItemDeviceLogo == null) {
        break missingId;
      }

      id = R.id.me_item_device_name;
      TextView meItemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (meItemDeviceName == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot fail the missing-id check; a root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout meItemDeviceRootView = (RelativeLayout) rootView;

      return new ItemFragmentMeDeviceInfoItemBinding((RelativeLayout) rootView,
          meItemDeviceConnectMore, meItemDeviceConnectReconnect, meItemDeviceConnectStatus,
          meItemDeviceLogo, meItemDeviceName, meItemDeviceRootView);
    }
    // Reached only when a lookup broke out of the block, with id still holding that failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
