/*
 * Wraps the item_activity_change_scene layout, a LinearLayout root holding a check box, an image
 * and a title text. Inflating or binding an existing view both finish in bind, which resolves the
 * three children by id in a fixed order and builds the holder once. A child that cannot be found
 * aborts binding with a NullPointerException naming its id, and a root of another type fails at
 * the LinearLayout cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class ItemActivityChangeSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox itemChangeSceneCheck;

  @NonNull
  public final ImageView itemChangeSceneImg;

  @NonNull
  public final TextView itemChangeSceneTitle;

  private ItemActivityChangeSceneBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox itemChangeSceneCheck, @NonNull ImageView itemChangeSceneImg,
      @NonNull TextView itemChangeSceneTitle) {
    this.rootView = rootView;
    this.itemChangeSceneCheck = itemChangeSceneCheck;
    this.itemChangeSceneImg = itemChangeSceneImg;
    this.itemChangeSceneTitle = itemChangeSceneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityChangeSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built against any container and nothing is
    // attached; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityChangeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call and is done manually, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_activity_change_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityChangeSceneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping construction and falling
    // through to the exception below with the id left in that failed step.
    missingId: {
      id = R.id.item_change_scene_check;
      CheckBox itemChangeSceneCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeSceneCheck == null) {
        break missingId;
      }

      id = R.id.item_change_scene_img;
      ImageView itemChangeSceneImg = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeSceneImg == null) {
        break missingId;
      }

      id = R.id.item_change_scene_title;
      TextView itemChangeSceneTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeSceneTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException even when all three children were found.
      return new ItemActivityChangeSceneBinding((LinearLayout) rootView, itemChangeSceneCheck,
          itemChangeSceneImg, itemChangeSceneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
