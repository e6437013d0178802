/*
 * Wraps the activity_scanning layout in an object that holds its ConstraintLayout root and twenty
 * typed view references, one per id looked up in bind. inflate creates the view tree and passes it
 * to bind; bind resolves each id in a fixed order and calls the private constructor only after all
 * of them are found. The fields are final and set once, so code that holds a binding works on the
 * same views for as long as it keeps it. Inflating again yields a new tree and a new binding that
 * shares no views with the old one.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;
import com.obveria.hearingaid.views.RippleView;

public final class ActivityScanningBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot with the ConstraintLayout type, so callers can use
   * the root without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bindingGuideImg;

  @NonNull
  public final ImageView bindingGuideImg2;

  @NonNull
  public final HorizontalScrollView bindingGuideImgs;

  @NonNull
  public final Button bindingGuideStartBinding;

  @NonNull
  public final RelativeLayout bindingGuideView;

  @NonNull
  public final ImageView bindingIngAid;

  @NonNull
  public final Button bindingIngComplete;

  @NonNull
  public final ImageView bindingIngCompleteImg;

  @NonNull
  public final TextView bindingIngDesc;

  /**
   * The three RadioButtons and the RadioGroup are separate fields, each looked up from the root on
   * its own rather than through the group.
   */
  @NonNull
  public final RadioButton bindingIngDot1;

  @NonNull
  public final RadioButton bindingIngDot2;

  @NonNull
  public final RadioButton bindingIngDot3;

  @NonNull
  public final RadioGroup bindingIngDots;

  @NonNull
  public final LinearLayout bindingIngImgs;

  @NonNull
  public final ImageView bindingIngPhone;

  @NonNull
  public final RelativeLayout bindingIngView;

  @NonNull
  public final TextView bindingScanningDesc;

  /**
   * Typed with the app's RippleView, so the lookup in bind must find a view of that class under
   * binding_scanning_ripple.
   */
  @NonNull
  public final RippleView bindingScanningRipple;

  @NonNull
  public final LinearLayout bindingScanningView;

  @NonNull
  public final RecyclerView scanningRecycler;

  /**
   * Called only from bind, after each argument has passed its null check, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private ActivityScanningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bindingGuideImg, @NonNull ImageView bindingGuideImg2,
      @NonNull HorizontalScrollView bindingGuideImgs, @NonNull Button bindingGuideStartBinding,
      @NonNull RelativeLayout bindingGuideView, @NonNull ImageView bindingIngAid,
      @NonNull Button bindingIngComplete, @NonNull ImageView bindingIngCompleteImg,
      @NonNull TextView bindingIngDesc, @NonNull RadioButton bindingIngDot1,
      @NonNull RadioButton bindingIngDot2, @NonNull RadioButton bindingIngDot3,
      @NonNull RadioGroup bindingIngDots, @NonNull LinearLayout bindingIngImgs,
      @NonNull ImageView bindingIngPhone, @NonNull RelativeLayout bindingIngView,
      @NonNull TextView bindingScanningDesc, @NonNull RippleView bindingScanningRipple,
      @NonNull LinearLayout bindingScanningView, @NonNull RecyclerView scanningRecycler) {
    this.rootView = rootView;
    this.bindingGuideImg = bindingGuideImg;
    this.bindingGuideImg2 = bindingGuideImg2;
    this.bindingGuideImgs = bindingGuideImgs;
    this.bindingGuideStartBinding = bindingGuideStartBinding;
    this.bindingGuideView = bindingGuideView;
    this.bindingIngAid = bindingIngAid;
    this.bindingIngComplete = bindingIngComplete;
    this.bindingIngCompleteImg = bindingIngCompleteImg;
    this.bindingIngDesc = bindingIngDesc;
    this.bindingIngDot1 = bindingIngDot1;
    this.bindingIngDot2 = bindingIngDot2;
    this.bindingIngDot3 = bindingIngDot3;
    this.bindingIngDots = bindingIngDots;
    this.bindingIngImgs = bindingIngImgs;
    this.bindingIngPhone = bindingIngPhone;
    this.bindingIngView = bindingIngView;
    this.bindingScanningDesc = bindingScanningDesc;
    this.bindingScanningRipple = bindingScanningRipple;
    this.bindingScanningView = bindingScanningView;
    this.scanningRecycler = scanningRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only shapes layout params; the attach
    // step below is what adds the view.
    View root = inflater.inflate(R.layout.activity_scanning, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanningBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id the error reports: the first missing one in
      // this sequence wins, and later ones are never checked.
      id = R.id.binding_guide_img;
      ImageView bindingGuideImg = ViewBindings.findChildViewById(rootView, id);
      if (bindingGuideImg == null) {
        break missingId;
      }

      id = R.id.binding_guide_img2;
      ImageView bindingGuideImg2 = ViewBindings.findChildViewById(rootView, id);
      if (bindingGuideImg2 == null) {
        break missingId;
      }

      id = R.id.binding_guide_imgs;
      HorizontalScrollView bindingGuideImgs = ViewBindings.findChildViewById(rootView, id);
      if (bindingGuideImgs == null) {
        break missingId;
      }

      id = R.id.binding_guide_start_binding;
      Button bindingGuideStartBinding = ViewBindings.findChildViewById(rootView, id);
      if (bindingGuideStartBinding == null) {
        break missingId;
      }

      id = R.id.binding_guide_view;
      RelativeLayout bindingGuideView = ViewBindings.findChildViewById(rootView, id);
      if (bindingGuideView == null) {
        break missingId;
      }

      id = R.id.binding_ing_aid;
      ImageView bindingIngAid = ViewBindings.findChildViewById(rootView, id);
      if (bindingIngAid == null) {
        break missingId;
      }

      id = R.id.binding_ing_complete;
      Button bindingIngComplete = ViewBindings.findChildViewById(rootView, id);
      if (bindingIngComplete == null) {
        break missingId;
      }

      id = R.id.binding_ing_complete_img;
      ImageView bindingIngCompleteImg = ViewBindings.findChildViewById(rootView, id);
      if (bindingIngCompleteImg == null) {
        break missingId;
      }

      id = R.id.binding_ing_desc;
      TextView bindingIngDesc = ViewBindings.findChildViewById(rootView, id);
      if (bindingIngDesc == null) {
        break missingId;
      }

      // findChildViewById is generic, so if a view with this id exists but is not a RadioButton,
      // the assignment throws ClassCastException instead of breaking to the error below.
      id = R.id.binding_ing_dot1;
      RadioButton bindingIngDot1 = ViewBindings.findChildViewById(rootView, id);
      if (bindingIngDot1 == null) {
        break missingId;
      }

      id = R.id.binding_ing_dot2;
      RadioButton bindingIngDot2 = ViewBindings.findChildViewById(rootView, id);
      if (bindingIngDot2 == null) {
        break missingId;
      }

      id = R.id.binding_ing_dot3;
      RadioButton bindingIngDot3 = ViewBindings.findChildViewById(rootView, id);
      if (bindingIngDot3 == null) {
        break missingId;
      }

      // Suppose binding_ing_dot2 and scanning_recycler are both absent: the check for dot2 breaks
      // first, id still holds binding_ing_dot2, and that is the name in the exception.
      id = R.id.binding_ing_dots;
      RadioGroup bindingIngDots = ViewBindings.findChildViewById(rootView, id);
      if (bindingIngDots == null) {
        break missingId;
      }

      id = R.id.binding_ing_imgs;
      LinearLayout bindingIngImgs = ViewBindings.findChildViewById(rootView, id);
      if (bindingIngImgs == null) {
        break missingId;
      }

      id = R.id.binding_ing_phone;
      ImageView bindingIngPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindingIngPhone == null) {
        break missingId;
      }

      id = R.id.binding_ing_view;
      RelativeLayout bindingIngView = ViewBindings.findChildViewById(rootView, id);
      if (bindingIngView == null) {
        break missingId;
      }

      id = R.id.binding_scanning_desc;
      TextView bindingScanningDesc = ViewBindings.findChildViewById(rootView, id);
      if (bindingScanningDesc == null) {
        break missingId;
      }

      // The result is inferred as RippleView from the assignment, so a view of another class under
      // this id fails with ClassCastException rather than counting as missing.
      id = R.id.binding_scanning_ripple;
      RippleView bindingScanningRipple = ViewBindings.findChildViewById(rootView, id);
      if (bindingScanningRipple == null) {
        break missingId;
      }

      id = R.id.binding_scanning_view;
      LinearLayout bindingScanningView = ViewBindings.findChildViewById(rootView, id);
      if (bindingScanningView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty ids were found.
      id = R.id.scanning_recycler;
      RecyclerView scanningRecycler = ViewBindings.findChildViewById(rootView, id);
      if (scanningRecycler == null) {
        break missingId;
      }

      // The root itself is not looked up by id, only cast, so a root that is not a
      // ConstraintLayout throws ClassCastException here after every child was found.
      return new ActivityScanningBinding((ConstraintLayout) rootView, bindingGuideImg,
          bindingGuideImg2, bindingGuideImgs, bindingGuideStartBinding, bindingGuideView,
          bindingIngAid, bindingIngComplete, bindingIngCompleteImg, bindingIngDesc, bindingIngDot1,
          bindingIngDot2, bindingIngDot3, bindingIngDots, bindingIngImgs, bindingIngPhone,
          bindingIngView, bindingScanningDesc, bindingScanningRipple, bindingScanningView,
          scanningRecycler);
    }
    // id holds the first id whose lookup returned null; getResourceName turns it into
    // "package:id/name" text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
