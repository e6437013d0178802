/*
 * Gives typed access to the item_activity_matching_record layout, whose root is a SwipeMenuLayout
 * containing date, delete and ear text views and a RelativeLayout. Callers inflate through one of
 * the two inflate overloads or pass an already inflated view to bind; either way bind finds the
 * four children by id and creates the holder, whose fields are final afterwards. Binding stops at
 * the first missing child with a NullPointerException naming it, and a root that is not a
 * SwipeMenuLayout fails at the cast.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.obveria.hearingaid.R;

public final class ItemActivityMatchingRecordBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView matchingRecordItemDate;

  @NonNull
  public final TextView matchingRecordItemDelete;

  @NonNull
  public final TextView matchingRecordItemEar;

  /**
   * Found by id beneath the root, so unlike some sibling holders it is a separate view and not an
   * alias of rootView.
   */
  @NonNull
  public final RelativeLayout matchingRecordItemView;

  private ItemActivityMatchingRecordBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView matchingRecordItemDate, @NonNull TextView matchingRecordItemDelete,
      @NonNull TextView matchingRecordItemEar,
      @NonNull RelativeLayout matchingRecordItemView) {
    this.rootView = rootView;
    this.matchingRecordItemDate = matchingRecordItemDate;
    this.matchingRecordItemDelete = matchingRecordItemDelete;
    this.matchingRecordItemEar = matchingRecordItemEar;
    this.matchingRecordItemView = matchingRecordItemView;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityMatchingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityMatchingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent shape the layout params while leaving
    // attachment to the check below; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_activity_matching_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityMatchingRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run date, delete, ear, then view; id is updated before each one so a break leaves it
    // pointing at the view that was not found.
    missingId: {
      id = R.id.matching_record_item_date;
      TextView matchingRecordItemDate = ViewBindings.findChildViewById(rootView, id);
      if (matchingRecordItemDate == null) {
        break missingId;
      }

      id = R.id.matching_record_item_delete;
      TextView matchingRecordItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (matchingRecordItemDelete == null) {
        break missingId;
      }

      id = R.id.matching_record_item_ear;
      TextView matchingRecordItemEar = ViewBindings.findChildViewById(rootView, id);
      if (matchingRecordItemEar == null) {
        break missingId;
      }

      id = R.id.matching_record_item_view;
      RelativeLayout matchingRecordItemView = ViewBindings.findChildViewById(rootView, id);
      if (matchingRecordItemView == null) {
        break missingId;
      }

      // The root is cast to SwipeMenuLayout only after all four children resolve, so a missing
      // child is reported before any type mismatch of the root.
      return new ItemActivityMatchingRecordBinding((SwipeMenuLayout) rootView,
          matchingRecordItemDate, matchingRecordItemDelete, matchingRecordItemEar,
          matchingRecordItemView);
    }
    // Only reachable by breaking out of the block above, where id still names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
