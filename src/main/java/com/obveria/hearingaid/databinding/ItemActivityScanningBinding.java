/*
 * Binds the item_activity_scanning layout, a LinearLayout root with two text views labelled for a
 * device MAC and name. Both inflate overloads pass the new view to bind, which finds the two
 * children by id and builds the holder once. A missing child makes bind throw a
 * NullPointerException carrying that child's resource name.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class ItemActivityScanningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemScanningDeviceMac;

  @NonNull
  public final TextView itemScanningDeviceName;

  private ItemActivityScanningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemScanningDeviceMac, @NonNull TextView itemScanningDeviceName) {
    this.rootView = rootView;
    this.itemScanningDeviceMac = itemScanningDeviceMac;
    this.itemScanningDeviceName = itemScanningDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attaching is done separately,
    // so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_activity_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityScanningBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the exception below can name the exact missing view; the MAC
    // field is searched first, then the name.
    int id;
    missingId: {
      id = R.id.item_scanning_device_mac;
      TextView itemScanningDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (itemScanningDeviceMac == null) {
        break missingId;
      }

      id = R.id.item_scanning_device_name;
      TextView itemScanningDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (itemScanningDeviceName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type throws ClassCastException after
      // both lookups succeed.
      return new ItemActivityScanningBinding((LinearLayout) rootView, itemScanningDeviceMac,
          itemScanningDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
