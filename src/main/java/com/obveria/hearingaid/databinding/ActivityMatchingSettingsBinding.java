/*
 * Holds typed references to the views of the activity_matching_settings layout, so callers reach
 * each one through a field rather than a lookup. A caller gets an instance from one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or by calling bind directly on a
 * view tree that already holds the layout. bind looks up all 41 child views by ID in a fixed order
 * and stops at the first one it cannot find, throwing a NullPointerException that names that view.
 * When every lookup succeeds, bind hands the views to the private constructor. Every view field is
 * final and set once, so the references never change for the life of the instance, although the
 * views themselves stay mutable.
 */
package com.obveria.hearingaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import com.github.mikephil.charting.charts.CombinedChart;
import com.obveria.hearingaid.R;

/**
 * Meets the ViewBinding contract by returning the ConstraintLayout root from getRoot. Each public
 * field below is one named child of that root, and all are non-null once an instance exists,
 * because bind refuses to build one while any view is absent.
 */
public final class ActivityMatchingSettingsBinding implements ViewBinding {
    /**
     * Top view of the layout, kept private and exposed only through getRoot; bind casts the
     * incoming view to ConstraintLayout, so the layout's root must be of that class or a subclass.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each view field is assigned exactly once, in the constructor, from the matching R.id lookup
     * in bind, for example this one from R.id.matching_puretone_test_audible; replacing the view
     * in the hierarchy later does not update the field.
     */
    @NonNull
    public final TextView matchingPuretoneTestAudible;

    @NonNull
    public final Button matchingPuretoneTestAudition;

    @NonNull
    public final LinearLayout matchingPuretoneTestChangeView;

    /**
     * CombinedChart comes from the MPAndroidChart library; this chart and the two gain charts
     * below are separate instances bound from three different IDs, so configuring one leaves the
     * other two untouched.
     */
    @NonNull
    public final CombinedChart matchingPuretoneTestChart;

    @NonNull
    public final TextView matchingPuretoneTestChartDescLabelGainLeft;

    @NonNull
    public final TextView matchingPuretoneTestChartDescLabelGainRight;

    @NonNull
    public final TextView matchingPuretoneTestChartDescLabelLeft;

    @NonNull
    public final TextView matchingPuretoneTestChartDescLabelRight;

    @NonNull
    public final LinearLayout matchingPuretoneTestChartGainInfoView;

    /**
     * Bound from R.id.matching_puretone_test_chart_gain_left; its Right counterpart further down
     * is a separate CombinedChart, and each side has its own info-view, X-label, Y-label and
     * description-label fields.
     */
    @NonNull
    public final CombinedChart matchingPuretoneTestChartGainLeft;

    @NonNull
    public final LinearLayout matchingPuretoneTestChartGainLeftInfoView;

    @NonNull
    public final CombinedChart matchingPuretoneTestChartGainRight;

    @NonNull
    public final LinearLayout matchingPuretoneTestChartGainRightInfoView;

    @NonNull
    public final LinearLayout matchingPuretoneTestChartInfoView;

    @NonNull
    public final LinearLayout matchingPuretoneTestChartLevel;

    @NonNull
    public final TextView matchingPuretoneTestChartTitle;

    @NonNull
    public final TextView matchingPuretoneTestChartXLabelChannel;

    @NonNull
    public final TextView matchingPuretoneTestChartXLabelChannelGainLeft;

    @NonNull
    public final TextView matchingPuretoneTestChartXLabelChannelGainRight;

    @NonNull
    public final TextView matchingPuretoneTestChartYLabelLoudness;

    @NonNull
    public final TextView matchingPuretoneTestChartYLabelLoudnessGainLeft;

    @NonNull
    public final TextView matchingPuretoneTestChartYLabelLoudnessGainRight;

    /**
     * Declared as a RadioGroup, while the three RadioButton fields below are bound independently
     * by their own IDs; this class does not check whether those buttons sit inside this group.
     */
    @NonNull
    public final RadioGroup matchingPuretoneTestGroup;

    @NonNull
    public final TextView matchingPuretoneTestInaudibility;

    /**
     * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView matchingPuretoneTestInputAudiogramRecycler;

    @NonNull
    public final TextView matchingPuretoneTestInputAudiogramText;

    @NonNull
    public final TextView matchingPuretoneTestInputAudiogramTitle;

    @NonNull
    public final LinearLayout matchingPuretoneTestInputAudiogramView;

    @NonNull
    public final RadioButton matchingPuretoneTestLeftEar;

    /**
     * Typed as a plain View, so a caller gets no subclass methods without a cast, and bind accepts
     * a view of any class under R.id.matching_puretone_test_left_ear_space_line.
     */
    @NonNull
    public final View matchingPuretoneTestLeftEarSpaceLine;

    /**
     * One of three Button fields (audition, next, writing device); the layout element under each
     * of their IDs must be a Button or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final Button matchingPuretoneTestNext;

    @NonNull
    public final RadioButton matchingPuretoneTestOver;

    /**
     * Typed as TextView even though it sits among Button fields; a Button placed under
     * R.id.matching_puretone_test_previous would still be accepted, because Button extends
     * TextView, but a view that is not a TextView would throw ClassCastException in bind.
     */
    @NonNull
    public final TextView matchingPuretoneTestPrevious;

    /**
     * One of two independent ProgressBar fields, the other being matchingPuretoneTestSyncProgress
     * further down, each bound from its own ID.
     */
    @NonNull
    public final ProgressBar matchingPuretoneTestProgress;

    /**
     * The only RelativeLayout field; the layout's element under this ID must be a RelativeLayout
     * or a subclass, otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout matchingPuretoneTestProgressInfo;

    @NonNull
    public final TextView matchingPuretoneTestProgressPercent;

    @NonNull
    public final TextView matchingPuretoneTestReset;

    @NonNull
    public final RadioButton matchingPuretoneTestRightEar;

    @NonNull
    public final LinearLayout matchingPuretoneTestSelect;

    @NonNull
    public final ProgressBar matchingPuretoneTestSyncProgress;

    /**
     * Last of the 41 view fields. Constructor parameters, constructor assignments, lookups in bind
     * and the argument list of the constructor call all follow this declaration order, so adding a
     * view means inserting it at matching positions in each of those places.
     */
    @NonNull
    public final Button matchingPuretoneTestWritingDevice;

    /**
     * Private, and only bind calls it, after confirming that every argument is non-null. It stores
     * references and performs no lookups. Arguments are matched to parameters by position and type
     * alone, so two TextView arguments swapped in bind's call would compile and be stored under
     * each other's names.
     */
    private ActivityMatchingSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView matchingPuretoneTestAudible,
            @NonNull Button matchingPuretoneTestAudition,
            @NonNull LinearLayout matchingPuretoneTestChangeView,
            @NonNull CombinedChart matchingPuretoneTestChart,
            @NonNull TextView matchingPuretoneTestChartDescLabelGainLeft,
            @NonNull TextView matchingPuretoneTestChartDescLabelGainRight,
            @NonNull TextView matchingPuretoneTestChartDescLabelLeft,
            @NonNull TextView matchingPuretoneTestChartDescLabelRight,
            @NonNull LinearLayout matchingPuretoneTestChartGainInfoView,
            @NonNull CombinedChart matchingPuretoneTestChartGainLeft,
            @NonNull LinearLayout matchingPuretoneTestChartGainLeftInfoView,
            @NonNull CombinedChart matchingPuretoneTestChartGainRight,
            @NonNull LinearLayout matchingPuretoneTestChartGainRightInfoView,
            @NonNull LinearLayout matchingPuretoneTestChartInfoView,
            @NonNull LinearLayout matchingPuretoneTestChartLevel,
            @NonNull TextView matchingPuretoneTestChartTitle,
            @NonNull TextView matchingPuretoneTestChartXLabelChannel,
            @NonNull TextView matchingPuretoneTestChartXLabelChannelGainLeft,
            @NonNull TextView matchingPuretoneTestChartXLabelChannelGainRight,
            @NonNull TextView matchingPuretoneTestChartYLabelLoudness,
            @NonNull TextView matchingPuretoneTestChartYLabelLoudnessGainLeft,
            @NonNull TextView matchingPuretoneTestChartYLabelLoudnessGainRight,
            @NonNull RadioGroup matchingPuretoneTestGroup,
            @NonNull TextView matchingPuretoneTestInaudibility,
            @NonNull RecyclerView matchingPuretoneTestInputAudiogramRecycler,
            @NonNull TextView matchingPuretoneTestInputAudiogramText,
            @NonNull TextView matchingPuretoneTestInputAudiogramTitle,
            @NonNull LinearLayout matchingPuretoneTestInputAudiogramView,
            @NonNull RadioButton matchingPuretoneTestLeftEar,
            @NonNull View matchingPuretoneTestLeftEarSpaceLine,
            @NonNull Button matchingPuretoneTestNext, @NonNull RadioButton matchingPuretoneTestOver,
            @NonNull TextView matchingPuretoneTestPrevious,
            @NonNull ProgressBar matchingPuretoneTestProgress,
            @NonNull RelativeLayout matchingPuretoneTestProgressInfo,
            @NonNull TextView matchingPuretoneTestProgressPercent,
            @NonNull TextView matchingPuretoneTestReset,
            @NonNull RadioButton matchingPuretoneTestRightEar,
            @NonNull LinearLayout matchingPuretoneTestSelect,
            @NonNull ProgressBar matchingPuretoneTestSyncProgress,
            @NonNull Button matchingPuretoneTestWritingDevice) {
        // Stores the very object bind received, cast to ConstraintLayout, so getRoot returns
        // exactly the view that was passed to bind or produced by inflate.
        this.rootView = rootView;
        this.matchingPuretoneTestAudible = matchingPuretoneTestAudible;
        this.matchingPuretoneTestAudition = matchingPuretoneTestAudition;
        this.matchingPuretoneTestChangeView = matchingPuretoneTestChangeView;
        this.matchingPuretoneTestChart = matchingPuretoneTestChart;
        this.matchingPuretoneTestChartDescLabelGainLeft = matchingPuretoneTestChartDescLabelGainLeft;
        this.matchingPuretoneTestChartDescLabelGainRight = matchingPuretoneTestChartDescLabelGainRight;
        this.matchingPuretoneTestChartDescLabelLeft = matchingPuretoneTestChartDescLabelLeft;
        this.matchingPuretoneTestChartDescLabelRight = matchingPuretoneTestChartDescLabelRight;
        this.matchingPuretoneTestChartGainInfoView = matchingPuretoneTestChartGainInfoView;
        this.matchingPuretoneTestChartGainLeft = matchingPuretoneTestChartGainLeft;
        this.matchingPuretoneTestChartGainLeftInfoView = matchingPuretoneTestChartGainLeftInfoView;
        this.matchingPuretoneTestChartGainRight = matchingPuretoneTestChartGainRight;
        this.matchingPuretoneTestChartGainRightInfoView = matchingPuretoneTestChartGainRightInfoView;
        this.matchingPuretoneTestChartInfoView = matchingPuretoneTestChartInfoView;
        this.matchingPuretoneTestChartLevel = matchingPuretoneTestChartLevel;
        this.matchingPuretoneTestChartTitle = matchingPuretoneTestChartTitle;
        this.matchingPuretoneTestChartXLabelChannel = matchingPuretoneTestChartXLabelChannel;
        this.matchingPuretoneTestChartXLabelChannelGainLeft = matchingPuretoneTestChartXLabelChannelGainLeft;
        this.matchingPuretoneTestChartXLabelChannelGainRight = matchingPuretoneTestChartXLabelChannelGainRight;
        this.matchingPuretoneTestChartYLabelLoudness = matchingPuretoneTestChartYLabelLoudness;
        this.matchingPuretoneTestChartYLabelLoudnessGainLeft = matchingPuretoneTestChartYLabelLoudnessGainLeft;
        this.matchingPuretoneTestChartYLabelLoudnessGainRight = matchingPuretoneTestChartYLabelLoudnessGainRight;
        this.matchingPuretoneTestGroup = matchingPuretoneTestGroup;
        this.matchingPuretoneTestInaudibility = matchingPuretoneTestInaudibility;
        this.matchingPuretoneTestInputAudiogramRecycler = matchingPuretoneTestInputAudiogramRecycler;
        this.matchingPuretoneTestInputAudiogramText = matchingPuretoneTestInputAudiogramText;
        this.matchingPuretoneTestInputAudiogramTitle = matchingPuretoneTestInputAudiogramTitle;
        this.matchingPuretoneTestInputAudiogramView = matchingPuretoneTestInputAudiogramView;
        this.matchingPuretoneTestLeftEar = matchingPuretoneTestLeftEar;
        this.matchingPuretoneTestLeftEarSpaceLine = matchingPuretoneTestLeftEarSpaceLine;
        this.matchingPuretoneTestNext = matchingPuretoneTestNext;
        this.matchingPuretoneTestOver = matchingPuretoneTestOver;
        this.matchingPuretoneTestPrevious = matchingPuretoneTestPrevious;
        this.matchingPuretoneTestProgress = matchingPuretoneTestProgress;
        this.matchingPuretoneTestProgressInfo = matchingPuretoneTestProgressInfo;
        this.matchingPuretoneTestProgressPercent = matchingPuretoneTestProgressPercent;
        this.matchingPuretoneTestReset = matchingPuretoneTestReset;
        this.matchingPuretoneTestRightEar = matchingPuretoneTestRightEar;
        this.matchingPuretoneTestSelect = matchingPuretoneTestSelect;
        this.matchingPuretoneTestSyncProgress = matchingPuretoneTestSyncProgress;
        this.matchingPuretoneTestWritingDevice = matchingPuretoneTestWritingDevice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root without any lookup; for an instance made by inflate this is the
        // freshly inflated layout, which has a parent only if attachToParent was true.
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false). With no parent, the inflater has nothing to
     * generate layout parameters from, so the root's layout_* XML attributes are not turned into
     * LayoutParams, and the caller must attach the returned root itself, for example with
     * setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityMatchingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegating keeps both overloads on the same inflate-then-bind path, so any change to
        // that path applies to both.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.activity_matching_settings against parent, but always with attachToRoot
     * set to false, so a non-null parent only supplies layout parameters and attaching happens
     * afterwards with addView. The precondition is that parent is non-null whenever attachToParent
     * is true, because parent.addView would otherwise throw a NullPointerException.
     */
    @NonNull
    public static ActivityMatchingSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which bind
        // needs, because it casts that root to ConstraintLayout and searches beneath it.
        View root = inflater.inflate(R.layout.activity_matching_settings, parent, false);
        // Attaching comes before bind, so a layout that lacks a required view is already added to
        // parent by the time bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after inflation and any attachment, and its exceptions propagate straight to
        // the caller of inflate.
        return bind(root);
    }

    /**
     * Builds the binding from an existing view tree, such as a root the caller inflated or set as
     * content elsewhere. rootView must be a ConstraintLayout and must contain all 41 IDs, each on
     * a view of the declared class; on success no view is altered, only referenced.
     */
    @NonNull
    public static ActivityMatchingSettingsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        // The labeled block gives every failed lookup a single error path: the return inside the
        // block is reached only when all lookups succeed, so leaving the block always means a view
        // was missing.
        missingId: {
            // Lookups run in alphabetical order of ID name, and that order decides which ID is
            // reported. If both matching_puretone_test_chart_title and matching_puretone_test_next
            // are absent, id still equals R.id.matching_puretone_test_chart_title when the block
            // exits, and only that name appears in the exception.
            id = R.id.matching_puretone_test_audible;
            // findChildViewById returns null when no view under rootView has this ID. The result
            // is assigned straight to the declared type, so a view that has the ID but an
            // unrelated class throws ClassCastException here instead of taking the missing-view
            // path.
            TextView matchingPuretoneTestAudible = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestAudible == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_audition;
            Button matchingPuretoneTestAudition = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestAudition == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_change_view;
            LinearLayout matchingPuretoneTestChangeView = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestChangeView == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_chart;
            // Checked like every other view: one missing chart ends bind before later IDs, such as
            // the two gain charts, are even searched.
            CombinedChart matchingPuretoneTestChart = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestChart == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_chart_desc_label_gain_left;
            TextView matchingPuretoneTestChartDescLabelGainLeft = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestChartDescLabelGainLeft == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_chart_desc_label_gain_right;
            TextView matchingPuretoneTestChartDescLabelGainRight = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestChartDescLabelGainRight == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_chart_desc_label_left;
            TextView matchingPuretoneTestChartDescLabelLeft = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestChartDescLabelLeft == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_chart_desc_label_right;
            TextView matchingPuretoneTestChartDescLabelRight = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestChartDescLabelRight == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_chart_gain_info_view;
            LinearLayout matchingPuretoneTestChartGainInfoView = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestChartGainInfoView == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_chart_gain_left;
            CombinedChart matchingPuretoneTestChartGainLeft = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestChartGainLeft == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_chart_gain_left_info_view;
            LinearLayout matchingPuretoneTestChartGainLeftInfoView = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestChartGainLeftInfoView == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_chart_gain_right;
            CombinedChart matchingPuretoneTestChartGainRight = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestChartGainRight == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_chart_gain_right_info_view;
            LinearLayout matchingPuretoneTestChartGainRightInfoView = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestChartGainRightInfoView == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_chart_info_view;
            LinearLayout matchingPuretoneTestChartInfoView = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestChartInfoView == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_chart_level;
            LinearLayout matchingPuretoneTestChartLevel = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestChartLevel == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_chart_title;
            TextView matchingPuretoneTestChartTitle = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestChartTitle == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_chart_x_label_channel;
            TextView matchingPuretoneTestChartXLabelChannel = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestChartXLabelChannel == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_chart_x_label_channel_gain_left;
            TextView matchingPuretoneTestChartXLabelChannelGainLeft = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestChartXLabelChannelGainLeft == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_chart_x_label_channel_gain_right;
            TextView matchingPuretoneTestChartXLabelChannelGainRight = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestChartXLabelChannelGainRight == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_chart_y_label_loudness;
            TextView matchingPuretoneTestChartYLabelLoudness = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestChartYLabelLoudness == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_chart_y_label_loudness_gain_left;
            TextView matchingPuretoneTestChartYLabelLoudnessGainLeft = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestChartYLabelLoudnessGainLeft == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_chart_y_label_loudness_gain_right;
            TextView matchingPuretoneTestChartYLabelLoudnessGainRight = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestChartYLabelLoudnessGainRight == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_group;
            RadioGroup matchingPuretoneTestGroup = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestGroup == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_inaudibility;
            TextView matchingPuretoneTestInaudibility = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestInaudibility == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_input_audiogram_recycler;
            RecyclerView matchingPuretoneTestInputAudiogramRecycler = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestInputAudiogramRecycler == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_input_audiogram_text;
            TextView matchingPuretoneTestInputAudiogramText = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestInputAudiogramText == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_input_audiogram_title;
            TextView matchingPuretoneTestInputAudiogramTitle = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestInputAudiogramTitle == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_input_audiogram_view;
            LinearLayout matchingPuretoneTestInputAudiogramView = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestInputAudiogramView == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_left_ear;
            RadioButton matchingPuretoneTestLeftEar = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestLeftEar == null) {
                break missingId;
            }

            // A View-typed lookup cannot fail on class, only on absence, since every view is
            // assignable to View.
            id = R.id.matching_puretone_test_left_ear_space_line;
            View matchingPuretoneTestLeftEarSpaceLine = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestLeftEarSpaceLine == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_next;
            Button matchingPuretoneTestNext = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestNext == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_over;
            RadioButton matchingPuretoneTestOver = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestOver == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_previous;
            TextView matchingPuretoneTestPrevious = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestPrevious == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_progress;
            ProgressBar matchingPuretoneTestProgress = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestProgress == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_progress_info;
            RelativeLayout matchingPuretoneTestProgressInfo = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestProgressInfo == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_progress_percent;
            TextView matchingPuretoneTestProgressPercent = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestProgressPercent == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_reset;
            TextView matchingPuretoneTestReset = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestReset == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_right_ear;
            RadioButton matchingPuretoneTestRightEar = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestRightEar == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_select;
            LinearLayout matchingPuretoneTestSelect = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestSelect == null) {
                break missingId;
            }

            id = R.id.matching_puretone_test_sync_progress;
            ProgressBar matchingPuretoneTestSyncProgress = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestSyncProgress == null) {
                break missingId;
            }

            // Last lookup; getting past it means all 41 locals are non-null, which is what lets
            // the constructor's @NonNull parameters hold.
            id = R.id.matching_puretone_test_writing_device;
            Button matchingPuretoneTestWritingDevice = ViewBindings.findChildViewById(rootView, id);
            if (matchingPuretoneTestWritingDevice == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only here, after every child lookup, so a
            // rootView of another class that holds all the IDs passes every lookup and then fails
            // with ClassCastException rather than the missing-view exception.
            return new ActivityMatchingSettingsBinding((ConstraintLayout) rootView,
                    matchingPuretoneTestAudible, matchingPuretoneTestAudition,
                    matchingPuretoneTestChangeView, matchingPuretoneTestChart,
                    matchingPuretoneTestChartDescLabelGainLeft,
                    matchingPuretoneTestChartDescLabelGainRight, matchingPuretoneTestChartDescLabelLeft,
                    matchingPuretoneTestChartDescLabelRight, matchingPuretoneTestChartGainInfoView,
                    matchingPuretoneTestChartGainLeft, matchingPuretoneTestChartGainLeftInfoView,
                    matchingPuretoneTestChartGainRight, matchingPuretoneTestChartGainRightInfoView,
                    matchingPuretoneTestChartInfoView, matchingPuretoneTestChartLevel,
                    matchingPuretoneTestChartTitle, matchingPuretoneTestChartXLabelChannel,
                    matchingPuretoneTestChartXLabelChannelGainLeft,
                    matchingPuretoneTestChartXLabelChannelGainRight,
                    matchingPuretoneTestChartYLabelLoudness,
                    matchingPuretoneTestChartYLabelLoudnessGainLeft,
                    matchingPuretoneTestChartYLabelLoudnessGainRight, matchingPuretoneTestGroup,
                    matchingPuretoneTestInaudibility, matchingPuretoneTestInputAudiogramRecycler,
                    matchingPuretoneTestInputAudiogramText, matchingPuretoneTestInputAudiogramTitle,
                    matchingPuretoneTestInputAudiogramView, matchingPuretoneTestLeftEar,
                    matchingPuretoneTestLeftEarSpaceLine, matchingPuretoneTestNext,
                    matchingPuretoneTestOver, matchingPuretoneTestPrevious,
                    matchingPuretoneTestProgress, matchingPuretoneTestProgressInfo,
                    matchingPuretoneTestProgressPercent, matchingPuretoneTestReset,
                    matchingPuretoneTestRightEar, matchingPuretoneTestSelect,
                    matchingPuretoneTestSyncProgress, matchingPuretoneTestWritingDevice);
        }
        // Reached only by a break; id still holds the R.id value from the failed step, and
        // getResourceName turns it into the full package:type/entry resource name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance;
        // the message is the fixed prefix followed by that resource name, for example one ending
        // in id/matching_puretone_test_reset when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
