/*
 * Gives typed access to the eleven child views of the activity_user_info layout, so callers need
 * no repeated findViewById calls. inflate builds the view tree and hands its root to bind, or
 * callers can call bind directly on a tree they already hold. bind looks up each child by id in a
 * fixed order. It either builds the holder or throws, naming the first id it could not find, so
 * every field of a built binding refers to a view inside the tree getRoot() returns.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot() as the ConstraintLayout
   * that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout userInfoAgeClick;

  @NonNull
  public final ImageView userInfoAvatar;

  @NonNull
  public final RelativeLayout userInfoAvatarClick;

  @NonNull
  public final ImageView userInfoAvatarMore;

  @NonNull
  public final TextView userInfoBirth;

  @NonNull
  public final EditText userInfoName;

  @NonNull
  public final RelativeLayout userInfoNameClick;

  @NonNull
  public final TextView userInfoNameTitle;

  @NonNull
  public final Button userInfoSave;

  @NonNull
  public final TextView userInfoSex;

  @NonNull
  public final RelativeLayout userInfoSexClick;

  /**
   * Private, so instances come only from bind, after every argument has been found; the fields are
   * final and never reassigned.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout userInfoAgeClick, @NonNull ImageView userInfoAvatar,
      @NonNull RelativeLayout userInfoAvatarClick, @NonNull ImageView userInfoAvatarMore,
      @NonNull TextView userInfoBirth, @NonNull EditText userInfoName,
      @NonNull RelativeLayout userInfoNameClick, @NonNull TextView userInfoNameTitle,
      @NonNull Button userInfoSave, @NonNull TextView userInfoSex,
      @NonNull RelativeLayout userInfoSexClick) {
    this.rootView = rootView;
    this.userInfoAgeClick = userInfoAgeClick;
    this.userInfoAvatar = userInfoAvatar;
    this.userInfoAvatarClick = userInfoAvatarClick;
    this.userInfoAvatarMore = userInfoAvatarMore;
    this.userInfoBirth = userInfoBirth;
    this.userInfoName = userInfoName;
    this.userInfoNameClick = userInfoNameClick;
    this.userInfoNameTitle = userInfoNameTitle;
    this.userInfoSave = userInfoSave;
    this.userInfoSex = userInfoSex;
    this.userInfoSexClick = userInfoSexClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so there is no container to supply layout
   * parameters for the root.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root itself when attachToParent is true, which needs a non-null parent. Either way the root
   * goes through bind, so a layout lacking an id fails here too.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a lookup returns null the break leaves id
    // holding exactly the id that was missing, and later ids go unchecked. For example, if
    // user_info_name is absent, the five lookups before it have passed and the message names
    // user_info_name.
    missingId: {
      id = R.id.user_info_age_click;
      // The lookup's result type is inferred from this local, so a view with this id that is not a
      // RelativeLayout throws ClassCastException here instead of taking the missing-id path.
      RelativeLayout userInfoAgeClick = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAgeClick == null) {
        break missingId;
      }

      id = R.id.user_info_avatar;
      ImageView userInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAvatar == null) {
        break missingId;
      }

      id = R.id.user_info_avatar_click;
      RelativeLayout userInfoAvatarClick = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAvatarClick == null) {
        break missingId;
      }

      id = R.id.user_info_avatar_more;
      ImageView userInfoAvatarMore = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAvatarMore == null) {
        break missingId;
      }

      id = R.id.user_info_birth;
      TextView userInfoBirth = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBirth == null) {
        break missingId;
      }

      id = R.id.user_info_name;
      EditText userInfoName = ViewBindings.findChildViewById(rootView, id);
      if (userInfoName == null) {
        break missingId;
      }

      id = R.id.user_info_name_click;
      RelativeLayout userInfoNameClick = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNameClick == null) {
        break missingId;
      }

      id = R.id.user_info_name_title;
      TextView userInfoNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNameTitle == null) {
        break missingId;
      }

      id = R.id.user_info_save;
      Button userInfoSave = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSave == null) {
        break missingId;
      }

      id = R.id.user_info_sex;
      TextView userInfoSex = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSex == null) {
        break missingId;
      }

      id = R.id.user_info_sex_click;
      RelativeLayout userInfoSexClick = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSexClick == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, userInfoAgeClick,
          userInfoAvatar, userInfoAvatarClick, userInfoAvatarMore, userInfoBirth, userInfoName,
          userInfoNameClick, userInfoNameTitle, userInfoSave, userInfoSex, userInfoSexClick);
    }
    // Expands the numeric id into its full resource name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
