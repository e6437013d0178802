/*
 * Binds the item_test_btn layout, whose root is a single Button exposed both as the root and as
 * itemBtn. inflate builds the view and bind only checks and casts it, so no child lookup happens.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obveria.hearingaid.R;

public final class ItemTestBtnBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button itemBtn;

  private ItemTestBtnBinding(@NonNull Button rootView, @NonNull Button itemBtn) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params. Adding the view is done separately and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_test_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestBtnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root. A view that is not a Button raises ClassCastException.
    Button itemBtn = (Button) rootView;

    return new ItemTestBtnBinding((Button) rootView, itemBtn);
  }
}
