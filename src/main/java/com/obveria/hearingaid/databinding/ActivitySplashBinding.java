/*
 * Wraps the activity_splash layout, whose root is a FrameLayout rather than a ConstraintLayout,
 * and exposes three TextViews as typed final fields. inflate creates the view tree and delegates
 * to bind. bind looks up splash_app_name, splash_app_name2 and splash_desc in that order. It
 * builds the binding only when all three are found and otherwise throws with the first missing
 * id's name.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView splashAppName;

  @NonNull
  public final TextView splashAppName2;

  @NonNull
  public final TextView splashDesc;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull TextView splashAppName,
      @NonNull TextView splashAppName2, @NonNull TextView splashDesc) {
    this.rootView = rootView;
    this.splashAppName = splashAppName;
    this.splashAppName2 = splashAppName2;
    this.splashDesc = splashDesc;
  }

  /**
   * Overrides the ViewBinding method with a FrameLayout return type so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a given parent only sets layout params; the explicit addView
    // attaches, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.splash_app_name;
      TextView splashAppName = ViewBindings.findChildViewById(rootView, id);
      if (splashAppName == null) {
        break missingId;
      }

      // Checked after splash_app_name, so when both are absent the message names splash_app_name.
      id = R.id.splash_app_name2;
      TextView splashAppName2 = ViewBindings.findChildViewById(rootView, id);
      if (splashAppName2 == null) {
        break missingId;
      }

      id = R.id.splash_desc;
      TextView splashDesc = ViewBindings.findChildViewById(rootView, id);
      if (splashDesc == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a ConstraintLayout or any other root class throws
      // ClassCastException here.
      return new ActivitySplashBinding((FrameLayout) rootView, splashAppName, splashAppName2,
          splashDesc);
    }
    // getResourceName yields "package:id/name", so a missing splash_desc produces a message ending
    // in ":id/splash_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
