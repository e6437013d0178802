/*
 * Binds the item_fragment_me_function_item layout to typed fields: a LinearLayout root holding a
 * divider View, an ImageView and a TextView. Both inflate overloads end in bind, and bind can also
 * take a view inflated elsewhere. bind returns a binding only when every required child is found,
 * so no caller ever gets a half-filled instance.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class ItemFragmentMeFunctionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View meItemFunctionDivider;

  @NonNull
  public final ImageView meItemFunctionIcon;

  @NonNull
  public final TextView meItemFunctionTitle;

  private ItemFragmentMeFunctionItemBinding(@NonNull LinearLayout rootView,
      @NonNull View meItemFunctionDivider, @NonNull ImageView meItemFunctionIcon,
      @NonNull TextView meItemFunctionTitle) {
    this.rootView = rootView;
    this.meItemFunctionDivider = meItemFunctionDivider;
    this.meItemFunctionIcon = meItemFunctionIcon;
    this.meItemFunctionTitle = meItemFunctionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMeFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMeFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added below when attachToParent is
    // true, and then parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_fragment_me_function_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMeFunctionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id, so
    // the exception names the first child not found. For example, it names
    // R.id.me_item_function_icon when only the icon is absent.
    missingId: {
      id = R.id.me_item_function_divider;
      View meItemFunctionDivider = ViewBindings.findChildViewById(rootView, id);
      if (meItemFunctionDivider == null) {
        break missingId;
      }

      id = R.id.me_item_function_icon;
      ImageView meItemFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (meItemFunctionIcon == null) {
        break missingId;
      }

      id = R.id.me_item_function_title;
      TextView meItemFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (meItemFunctionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ItemFragmentMeFunctionItemBinding((LinearLayout) rootView,
          meItemFunctionDivider, meItemFunctionIcon, meItemFunctionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
