/*
 * Gives typed references to the views of the activity_pulse_chart_settings layout, so callers
 * reach its switches, text views and toolbar without looking each one up. A caller gets an
 * instance from inflate, which builds the tree and hands its root to bind, or from bind directly
 * on a tree that already exists. bind looks up each child by id in a fixed order and either
 * returns a binding with every field set or throws on the first id it cannot find. All fields are
 * final, so one instance stays tied to one view tree.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.torbedor.bpmanager.R;

public final class ActivityPulseChartSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Is the same LinearLayout object as root, because bind fills it by casting rootView itself
     * rather than by searching for a child.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final LinearLayout settings1Layout;

    @NonNull
    public final MaterialSwitch showChatValueSwitch;

    @NonNull
    public final RelativeLayout showTargetPulseLayout;

    @NonNull
    public final MaterialSwitch showTargetPulseSwitch;

    @NonNull
    public final RelativeLayout targetPulseLayout;

    @NonNull
    public final AppCompatTextView targetPulseTextView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RelativeLayout valueFontSizeLayout;

    @NonNull
    public final AppCompatTextView valueFontSizeTextView;

    /**
     * Only assigns the arguments to the final fields and checks nothing; bind is the path that
     * ensures each argument was found.
     */
    public ActivityPulseChartSettingsBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout rootContainer, @NonNull LinearLayout settings1Layout,
            @NonNull MaterialSwitch showChatValueSwitch,
            @NonNull RelativeLayout showTargetPulseLayout,
            @NonNull MaterialSwitch showTargetPulseSwitch,
            @NonNull RelativeLayout targetPulseLayout,
            @NonNull AppCompatTextView targetPulseTextView, @NonNull MaterialToolbar toolbar,
            @NonNull RelativeLayout valueFontSizeLayout,
            @NonNull AppCompatTextView valueFontSizeTextView) {
        this.root = root;
        this.rootContainer = rootContainer;
        this.settings1Layout = settings1Layout;
        this.showChatValueSwitch = showChatValueSwitch;
        this.showTargetPulseLayout = showTargetPulseLayout;
        this.showTargetPulseSwitch = showTargetPulseSwitch;
        this.targetPulseLayout = targetPulseLayout;
        this.targetPulseTextView = targetPulseTextView;
        this.toolbar = toolbar;
        this.valueFontSizeLayout = valueFontSizeLayout;
        this.valueFontSizeTextView = valueFontSizeTextView;
    }

    /**
     * The return type is narrowed from View to LinearLayout, so callers get the root's real type
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPulseChartSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPulseChartSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams
        // from parent while still returning the inflated root rather than parent, which is the
        // view bind needs.
        View root = inflater.inflate(R.layout.activity_pulse_chart_settings, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPulseChartSettingsBinding bind(@NonNull View rootView) {
        // On the first missing child view, id holds its resource id for the error message.
        int id;
        // Each break leaves this block, skipping the return and falling through to the throw
        // below; the return is reached only when every lookup succeeds.
        missingId: {
            // The root gets no lookup; this cast throws ClassCastException if the layout's top
            // element is not a LinearLayout.
            LinearLayout rootContainer = (LinearLayout) rootView;

            // Lookups run in alphabetical order of id name. If settings1Layout exists but
            // showChatValueSwitch does not, the break fires at the second step, the message names
            // showChatValueSwitch, and no later view is searched.
            id = R.id.settings1Layout;
            // findChildViewById is generic in the view type, so a view with this id that is not a
            // LinearLayout fails here with ClassCastException instead of returning null.
            LinearLayout settings1Layout = ViewBindings.findChildViewById(rootView, id);
            if (settings1Layout == null) {
                break missingId;
            }

            id = R.id.showChatValueSwitch;
            MaterialSwitch showChatValueSwitch = ViewBindings.findChildViewById(rootView, id);
            if (showChatValueSwitch == null) {
                break missingId;
            }

            id = R.id.showTargetPulseLayout;
            RelativeLayout showTargetPulseLayout = ViewBindings.findChildViewById(rootView, id);
            if (showTargetPulseLayout == null) {
                break missingId;
            }

            id = R.id.showTargetPulseSwitch;
            MaterialSwitch showTargetPulseSwitch = ViewBindings.findChildViewById(rootView, id);
            if (showTargetPulseSwitch == null) {
                break missingId;
            }

            id = R.id.targetPulseLayout;
            RelativeLayout targetPulseLayout = ViewBindings.findChildViewById(rootView, id);
            if (targetPulseLayout == null) {
                break missingId;
            }

            id = R.id.targetPulseTextView;
            AppCompatTextView targetPulseTextView = ViewBindings.findChildViewById(rootView, id);
            if (targetPulseTextView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.valueFontSizeLayout;
            RelativeLayout valueFontSizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (valueFontSizeLayout == null) {
                break missingId;
            }

            id = R.id.valueFontSizeTextView;
            AppCompatTextView valueFontSizeTextView = ViewBindings.findChildViewById(rootView, id);
            if (valueFontSizeTextView == null) {
                break missingId;
            }

            // This second cast of rootView cannot fail, because the same cast already succeeded at
            // the top of the block.
            return new ActivityPulseChartSettingsBinding((LinearLayout) rootView, rootContainer,
                    settings1Layout, showChatValueSwitch, showTargetPulseLayout,
                    showTargetPulseSwitch, targetPulseLayout, targetPulseTextView, toolbar,
                    valueFontSizeLayout, valueFontSizeTextView);
        }
        // getResourceName turns the integer id into its full name, of the form package:id/toolbar,
        // so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
