/*
 * Holds typed references into the item_fragment_home layout: a CardView root containing
 * description and title text views and an image. Each inflate overload sends the new view to bind,
 * which resolves the three children by id and builds the holder once, leaving its fields fixed. A
 * child that is absent causes a NullPointerException naming its resource id.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class ItemFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView homeItemDesc;

  @NonNull
  public final ImageView homeItemImg;

  @NonNull
  public final TextView homeItemTitle;

  private ItemFragmentHomeBinding(@NonNull CardView rootView, @NonNull TextView homeItemDesc,
      @NonNull ImageView homeItemImg, @NonNull TextView homeItemTitle) {
    this.rootView = rootView;
    this.homeItemDesc = homeItemDesc;
    this.homeItemImg = homeItemImg;
    this.homeItemTitle = homeItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the card's layout params are not resolved against any container
    // and it is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachment happens below, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run description, image, then title, and id keeps the last attempted one so a break
    // reports exactly which view was missing.
    missingId: {
      id = R.id.home_item_desc;
      TextView homeItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (homeItemDesc == null) {
        break missingId;
      }

      id = R.id.home_item_img;
      ImageView homeItemImg = ViewBindings.findChildViewById(rootView, id);
      if (homeItemImg == null) {
        break missingId;
      }

      id = R.id.home_item_title;
      TextView homeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeItemTitle == null) {
        break missingId;
      }

      // Construction requires the root to be a CardView; another type throws ClassCastException
      // even if every child was found.
      return new ItemFragmentHomeBinding((CardView) rootView, homeItemDesc, homeItemImg,
          homeItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
