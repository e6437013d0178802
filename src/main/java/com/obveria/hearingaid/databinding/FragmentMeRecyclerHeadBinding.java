/*
 * Holds typed references into the fragment_me_recycler_head layout: an avatar image, birthday and
 * name text views, and the root ConstraintLayout. Both inflate overloads end in bind, which looks
 * up each child by id and then builds the holder through the private constructor, so the fields
 * never change after creation. If a required child is absent, binding stops with a
 * NullPointerException that carries that child's resource name.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class FragmentMeRecyclerHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView meUserAvatar;

  @NonNull
  public final TextView meUserBirthday;

  /**
   * Points to the same object as rootView, because bind casts the root itself instead of looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout meUserInfo;

  @NonNull
  public final TextView meUserName;

  private FragmentMeRecyclerHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView meUserAvatar, @NonNull TextView meUserBirthday,
      @NonNull ConstraintLayout meUserInfo, @NonNull TextView meUserName) {
    this.rootView = rootView;
    this.meUserAvatar = meUserAvatar;
    this.meUserBirthday = meUserBirthday;
    this.meUserInfo = meUserInfo;
    this.meUserName = meUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeRecyclerHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeRecyclerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but never attached here, so the inflater can build layout params suited
    // to that parent; attaching happens by hand below, which means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_me_recycler_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeRecyclerHeadBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the child that was
    // missing; lookups run avatar, birthday, then name, and the first absent one is reported.
    int id;
    missingId: {
      id = R.id.me_user_avatar;
      ImageView meUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (meUserAvatar == null) {
        break missingId;
      }

      id = R.id.me_user_birthday;
      TextView meUserBirthday = ViewBindings.findChildViewById(rootView, id);
      if (meUserBirthday == null) {
        break missingId;
      }

      ConstraintLayout meUserInfo = (ConstraintLayout) rootView;

      id = R.id.me_user_name;
      TextView meUserName = ViewBindings.findChildViewById(rootView, id);
      if (meUserName == null) {
        break missingId;
      }

      return new FragmentMeRecyclerHeadBinding((ConstraintLayout) rootView, meUserAvatar,
          meUserBirthday, meUserInfo, meUserName);
    }
    // Reached only through a break, turning the failed id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
