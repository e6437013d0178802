/*
 * Wraps the activity_settings layout, exposing its ConstraintLayout root plus two RelativeLayouts,
 * two TextViews and a SeekBar as typed final fields. inflate creates the view tree and passes it
 * to bind, which looks up the five ids in declaration order. bind creates the binding only when
 * all five are present, so every instance holds non-null references. If any id is absent, bind
 * throws, and the message names the first id in that order that was not found.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.hearingaid.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The RelativeLayout with id settings_font_size; it and settings_font_size_view are separate
   * fields found by separate lookups.
   */
  @NonNull
  public final RelativeLayout settingsFontSize;

  @NonNull
  public final TextView settingsFontSizePreviewDesc;

  @NonNull
  public final TextView settingsFontSizePreviewTitle;

  @NonNull
  public final RelativeLayout settingsFontSizeView;

  /**
   * Typed as SeekBar, so a view of another class under settings_font_size_view_seek makes the
   * lookup in bind throw ClassCastException rather than report it as missing.
   */
  @NonNull
  public final SeekBar settingsFontSizeViewSeek;

  /**
   * Private and called only by bind after each view passed its null check; there is no other way
   * to build an instance.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout settingsFontSize,
      @NonNull TextView settingsFontSizePreviewDesc, @NonNull TextView settingsFontSizePreviewTitle,
      @NonNull RelativeLayout settingsFontSizeView, @NonNull SeekBar settingsFontSizeViewSeek) {
    this.rootView = rootView;
    this.settingsFontSize = settingsFontSize;
    this.settingsFontSizePreviewDesc = settingsFontSizePreviewDesc;
    this.settingsFontSizePreviewTitle = settingsFontSizePreviewTitle;
    this.settingsFontSizeView = settingsFontSizeView;
    this.settingsFontSizeViewSeek = settingsFontSizeViewSeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; with attachToParent true a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.settings_font_size;
      RelativeLayout settingsFontSize = ViewBindings.findChildViewById(rootView, id);
      if (settingsFontSize == null) {
        break missingId;
      }

      // A layout that lacks both preview TextViews reports settings_font_size_preview_desc,
      // because it is checked before the title.
      id = R.id.settings_font_size_preview_desc;
      TextView settingsFontSizePreviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (settingsFontSizePreviewDesc == null) {
        break missingId;
      }

      id = R.id.settings_font_size_preview_title;
      TextView settingsFontSizePreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsFontSizePreviewTitle == null) {
        break missingId;
      }

      id = R.id.settings_font_size_view;
      RelativeLayout settingsFontSizeView = ViewBindings.findChildViewById(rootView, id);
      if (settingsFontSizeView == null) {
        break missingId;
      }

      id = R.id.settings_font_size_view_seek;
      SeekBar settingsFontSizeViewSeek = ViewBindings.findChildViewById(rootView, id);
      if (settingsFontSizeViewSeek == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast still throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, settingsFontSize,
          settingsFontSizePreviewDesc, settingsFontSizePreviewTitle, settingsFontSizeView,
          settingsFontSizeViewSeek);
    }
    // For example, with settings_font_size_view_seek absent, id still holds that id, and the
    // message ends with ":id/settings_font_size_view_seek".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
