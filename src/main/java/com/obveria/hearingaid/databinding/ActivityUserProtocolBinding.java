/*
 * Gives typed access to the single WebView in the activity_user_protocol layout. bind resolves it
 * after inflate, or on an existing tree, and throws with the view's resource name when it is
 * absent.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class ActivityUserProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView privacyPolicyWeb;

  private ActivityUserProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView privacyPolicyWeb) {
    this.rootView = rootView;
    this.privacyPolicyWeb = privacyPolicyWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout parameters; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_user_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProtocolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, the block either returns a binding or breaks with id set to
    // privacy_policy_web, which the lines after it name in the exception.
    missingId: {
      id = R.id.privacy_policy_web;
      WebView privacyPolicyWeb = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyWeb == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityUserProtocolBinding((ConstraintLayout) rootView, privacyPolicyWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
