/*
 * Holds the dialog_connect_bt_guide layout's root ScrollView and three of its children. bind
 * resolves them after inflate, or on an existing tree, and throws with the resource name of the
 * first child it cannot find.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class DialogConnectBtGuideBinding implements ViewBinding {
  /**
   * Unlike the activity bindings in this package, the root is a ScrollView, and bind casts to that
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button dialogGuideNext;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleView;

  private DialogConnectBtGuideBinding(@NonNull ScrollView rootView, @NonNull Button dialogGuideNext,
      @NonNull TextView title, @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.dialogGuideNext = dialogGuideNext;
    this.title = title;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectBtGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectBtGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout parameters; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_connect_bt_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectBtGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialog_guide_next;
      Button dialogGuideNext = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideNext == null) {
        break missingId;
      }

      // The first view below the root with the id title is used, so if another view in the tree
      // carries this id and is not a TextView, the cast fails here.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView; all three children have
      // been found by this point.
      return new DialogConnectBtGuideBinding((ScrollView) rootView, dialogGuideNext, title,
          titleView);
    }
    // Turns the failing id into its resource name, so the exception identifies the missing child
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
