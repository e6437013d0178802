/*
 * A typed holder for the views of the activity_about_us layout: a ConstraintLayout root plus seven
 * descendants, two LinearLayouts, two ImageViews, a TextView, a RelativeLayout and a ProgressBar.
 * The inflate overloads create the view tree and pass it to bind, which resolves each id once into
 * a final field. A missing id ends in a NullPointerException that names it, so the ids and view
 * types must match the layout.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

/**
 * Implementing ViewBinding lets generic code reach the root view through getRoot.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutUsBusinessCooperation;

  @NonNull
  public final LinearLayout aboutUsCustomerHotline;

  @NonNull
  public final ImageView aboutUsLogo;

  @NonNull
  public final TextView aboutUsVersionName;

  @NonNull
  public final RelativeLayout aboutUsVersionUpdate;

  @NonNull
  public final ImageView aboutUsVersionUpdateMore;

  @NonNull
  public final ProgressBar aboutUsVersionUpdateProgress;

  /**
   * Only bind calls this constructor, after confirming that none of the seven views is null.
   */
  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aboutUsBusinessCooperation,
      @NonNull LinearLayout aboutUsCustomerHotline, @NonNull ImageView aboutUsLogo,
      @NonNull TextView aboutUsVersionName, @NonNull RelativeLayout aboutUsVersionUpdate,
      @NonNull ImageView aboutUsVersionUpdateMore,
      @NonNull ProgressBar aboutUsVersionUpdateProgress) {
    this.rootView = rootView;
    this.aboutUsBusinessCooperation = aboutUsBusinessCooperation;
    this.aboutUsCustomerHotline = aboutUsCustomerHotline;
    this.aboutUsLogo = aboutUsLogo;
    this.aboutUsVersionName = aboutUsVersionName;
    this.aboutUsVersionUpdate = aboutUsVersionUpdate;
    this.aboutUsVersionUpdateMore = aboutUsVersionUpdateMore;
    this.aboutUsVersionUpdateProgress = aboutUsVersionUpdateProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Here there is no parent for layout params and no attaching; the root is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when a parent is given, so the parent only sets layout
    // params. Attaching happens through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // After a break out of the block, this still holds the id of the lookup that failed.
    int id;
    // Each lookup runs in declaration order, and the first null one breaks out. The error
    // therefore reports only the earliest missing view, even if several are absent.
    missingId: {
      id = R.id.about_us_business_cooperation;
      LinearLayout aboutUsBusinessCooperation = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsBusinessCooperation == null) {
        break missingId;
      }

      id = R.id.about_us_customer_hotline;
      LinearLayout aboutUsCustomerHotline = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsCustomerHotline == null) {
        break missingId;
      }

      id = R.id.about_us_logo;
      ImageView aboutUsLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLogo == null) {
        break missingId;
      }

      id = R.id.about_us_version_name;
      TextView aboutUsVersionName = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsVersionName == null) {
        break missingId;
      }

      // The row container and its arrow and progress children are resolved as three separate
      // fields, each searched from the root.
      id = R.id.about_us_version_update;
      RelativeLayout aboutUsVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsVersionUpdate == null) {
        break missingId;
      }

      id = R.id.about_us_version_update_more;
      ImageView aboutUsVersionUpdateMore = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsVersionUpdateMore == null) {
        break missingId;
      }

      id = R.id.about_us_version_update_progress;
      ProgressBar aboutUsVersionUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsVersionUpdateProgress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other root class throws
      // a ClassCastException here.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, aboutUsBusinessCooperation,
          aboutUsCustomerHotline, aboutUsLogo, aboutUsVersionName, aboutUsVersionUpdate,
          aboutUsVersionUpdateMore, aboutUsVersionUpdateProgress);
    }
    // The resource name gives a readable id in the message, for example one ending with
    // id/about_us_logo when that image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
