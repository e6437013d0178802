/*
 * Binds the item_fragment_me_recycler layout to typed fields: a CardView root holding a title
 * TextView, a RelativeLayout, a second TextView and a RecyclerView. Both inflate overloads inflate
 * the layout and pass the result to bind. bind checks the four children in a fixed order and
 * builds the binding only when all exist. A missing child ends in a NullPointerException that
 * names its resource, so a layout edit that drops or renames one of these ids fails at bind time.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class ItemFragmentMeRecyclerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView meItemTitle;

  @NonNull
  public final RelativeLayout meRecyclerHeadAddDevice;

  @NonNull
  public final TextView meRecyclerHeadAddDevice2;

  @NonNull
  public final RecyclerView meRecyclerHeadDevicesRecyclerView;

  /**
   * Private, so instances come only from bind after every child has been found non-null.
   */
  private ItemFragmentMeRecyclerBinding(@NonNull CardView rootView,
      @NonNull TextView meItemTitle, @NonNull RelativeLayout meRecyclerHeadAddDevice,
      @NonNull TextView meRecyclerHeadAddDevice2,
      @NonNull RecyclerView meRecyclerHeadDevicesRecyclerView) {
    this.rootView = rootView;
    this.meItemTitle = meItemTitle;
    this.meRecyclerHeadAddDevice = meRecyclerHeadAddDevice;
    this.meRecyclerHeadAddDevice2 = meRecyclerHeadAddDevice2;
    this.meRecyclerHeadDevicesRecyclerView = meRecyclerHeadDevicesRecyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout params. When
    // attachToParent is true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_me_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMeRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, leaving id on that view. If the
    // RecyclerView alone is absent, the message names me_recycler_head_devices_recyclerView.
    missingId: {
      id = R.id.me_item_title;
      TextView meItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (meItemTitle == null) {
        break missingId;
      }

      id = R.id.me_recycler_head_add_device;
      RelativeLayout meRecyclerHeadAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (meRecyclerHeadAddDevice == null) {
        break missingId;
      }

      id = R.id.me_recycler_head_add_device2;
      TextView meRecyclerHeadAddDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (meRecyclerHeadAddDevice2 == null) {
        break missingId;
      }

      id = R.id.me_recycler_head_devices_recyclerView;
      RecyclerView meRecyclerHeadDevicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (meRecyclerHeadDevicesRecyclerView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's top view is a CardView.
      return new ItemFragmentMeRecyclerBinding((CardView) rootView, meItemTitle,
          meRecyclerHeadAddDevice, meRecyclerHeadAddDevice2, meRecyclerHeadDevicesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
