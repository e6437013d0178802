/*
 * Wraps the activity_protocol_manager layout and gives typed access to its ConstraintLayout root
 * and to two RelativeLayouts found by id. Callers get an instance from inflate, which inflates and
 * then delegates, or from bind on an existing view tree. bind looks up both ids in turn and builds
 * the object only when both are present. Because the constructor is private and called only from
 * bind, both public fields are non-null for every instance.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class ActivityProtocolManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout protocolManagerPrivacyPolicy;

  @NonNull
  public final RelativeLayout protocolManagerUserProtocol;

  private ActivityProtocolManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout protocolManagerPrivacyPolicy,
      @NonNull RelativeLayout protocolManagerUserProtocol) {
    this.rootView = rootView;
    this.protocolManagerPrivacyPolicy = protocolManagerPrivacyPolicy;
    this.protocolManagerUserProtocol = protocolManagerUserProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params because attachToRoot is always false; attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_protocol_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.protocol_manager_privacy_policy;
      RelativeLayout protocolManagerPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (protocolManagerPrivacyPolicy == null) {
        break missingId;
      }

      // This lookup runs after protocol_manager_privacy_policy, so when both views are absent the
      // error names the privacy-policy id.
      id = R.id.protocol_manager_user_protocol;
      RelativeLayout protocolManagerUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (protocolManagerUserProtocol == null) {
        break missingId;
      }

      return new ActivityProtocolManagerBinding((ConstraintLayout) rootView,
          protocolManagerPrivacyPolicy, protocolManagerUserProtocol);
    }
    // getResourceName gives the qualified "package:id/name" form, so a missing user-protocol view
    // produces a message ending in ":id/protocol_manager_user_protocol".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
