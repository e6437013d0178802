/*
 * Binds the popup_window_wheel_view layout to typed fields: a RelativeLayout root with three
 * WheelView columns, the LinearLayout optionspicker, and three TextViews for cancel, ok and title.
 * Both inflate overloads go through bind, which looks up the seven children in field order and
 * builds the binding only after all are found. The first missing child stops the lookups and
 * raises a NullPointerException naming its resource, so renaming any of these ids in the layout
 * breaks binding at once.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.obveria.hearingaid.R;

public final class PopupWindowWheelViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three wheels are separate fields, and nothing in this class links their contents or
   * selections.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView popupWindowWheelCancel;

  @NonNull
  public final TextView popupWindowWheelOk;

  @NonNull
  public final TextView popupWindowWheelTitle;

  /**
   * Private, reached only from bind with all seven views non-null.
   */
  private PopupWindowWheelViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView popupWindowWheelCancel,
      @NonNull TextView popupWindowWheelOk, @NonNull TextView popupWindowWheelTitle) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.popupWindowWheelCancel = popupWindowWheelCancel;
    this.popupWindowWheelOk = popupWindowWheelOk;
    this.popupWindowWheelTitle = popupWindowWheelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it. addView below does the attaching when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowWheelViewBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id left on the missing view. If options2 and options3 were both
    // absent, only R.id.options2 is reported, because options3 is never looked up.
    missingId: {
      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.popup_window_wheel_cancel;
      TextView popupWindowWheelCancel = ViewBindings.findChildViewById(rootView, id);
      if (popupWindowWheelCancel == null) {
        break missingId;
      }

      id = R.id.popup_window_wheel_ok;
      TextView popupWindowWheelOk = ViewBindings.findChildViewById(rootView, id);
      if (popupWindowWheelOk == null) {
        break missingId;
      }

      id = R.id.popup_window_wheel_title;
      TextView popupWindowWheelTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupWindowWheelTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the top view is a RelativeLayout.
      return new PopupWindowWheelViewBinding((RelativeLayout) rootView, options1, options2, options3,
          optionspicker, popupWindowWheelCancel, popupWindowWheelOk, popupWindowWheelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
