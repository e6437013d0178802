/*
 * Binds the popup_window_float layout to typed fields: a CardView root holding two Buttons,
 * clearLog and copyLog, and a RecyclerView. Inflating goes through bind, which looks up the three
 * children in that order. It returns a binding only if all three are present and otherwise throws
 * with the missing resource name.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class PopupWindowFloatBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button clearLog;

  @NonNull
  public final Button copyLog;

  @NonNull
  public final RecyclerView recycler;

  private PopupWindowFloatBinding(@NonNull CardView rootView, @NonNull Button clearLog,
      @NonNull Button copyLog, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.clearLog = clearLog;
    this.copyLog = copyLog;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches the view. Attaching is the
    // explicit addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_window_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowFloatBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path with id still pointing at that view. For example, a
    // layout lacking only copyLog yields a message naming the resource of R.id.copyLog.
    missingId: {
      id = R.id.clearLog;
      Button clearLog = ViewBindings.findChildViewById(rootView, id);
      if (clearLog == null) {
        break missingId;
      }

      id = R.id.copyLog;
      Button copyLog = ViewBindings.findChildViewById(rootView, id);
      if (copyLog == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CardView.
      return new PopupWindowFloatBinding((CardView) rootView, clearLog, copyLog, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
