/*
 * Binds the activity_weight_chart_settings layout, giving typed access to its toolbar, two
 * MaterialSwitch controls, and the rows and text views of the settings list. inflate inflates the
 * XML without attaching it, optionally adds the root to a parent, and then calls bind. bind casts
 * the root to LinearLayout, looks up 10 required children by id in order, and throws on the first
 * one that is absent.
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

/**
 * Final holder of view references set once in the constructor. It has no behaviour beyond getRoot
 * and the static factory methods.
 */
public final class ActivityWeightChartSettingsBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind passes the root view itself here.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Points at the very same object as rootLayout, since bind derives both from one rootView.
     * Changes made through either field affect the same view.
     */
    @NonNull
    public final LinearLayout rootLinearLayout;

    @NonNull
    public final LinearLayout settings1Layout;

    /**
     * The switch found under R.id.showChatValueSwitch; the name is kept exactly as the id spells
     * it.
     */
    @NonNull
    public final MaterialSwitch showChatValueSwitch;

    @NonNull
    public final RelativeLayout showTargetWeightLayout;

    @NonNull
    public final MaterialSwitch showTargetWeightSwitch;

    @NonNull
    public final RelativeLayout targetWeightLayout;

    @NonNull
    public final AppCompatTextView targetWeightTextView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RelativeLayout valueFontSizeLayout;

    @NonNull
    public final AppCompatTextView valueFontSizeTextView;

    @NonNull
    public final AppCompatTextView weightUnitTextView;

    /**
     * The first two parameters receive the same LinearLayout when called from bind. The
     * constructor does no checking of its own.
     */
    public ActivityWeightChartSettingsBinding(@NonNull LinearLayout root,
                                               @NonNull LinearLayout rootLinearLayout,
                                               @NonNull LinearLayout settings1Layout,
                                               @NonNull MaterialSwitch showChatValueSwitch,
                                               @NonNull RelativeLayout showTargetWeightLayout,
                                               @NonNull MaterialSwitch showTargetWeightSwitch,
                                               @NonNull RelativeLayout targetWeightLayout,
                                               @NonNull AppCompatTextView targetWeightTextView,
                                               @NonNull MaterialToolbar toolbar,
                                               @NonNull RelativeLayout valueFontSizeLayout,
                                               @NonNull AppCompatTextView valueFontSizeTextView,
                                               @NonNull AppCompatTextView weightUnitTextView) {
        this.rootLayout = root;
        this.rootLinearLayout = rootLinearLayout;
        this.settings1Layout = settings1Layout;
        this.showChatValueSwitch = showChatValueSwitch;
        this.showTargetWeightLayout = showTargetWeightLayout;
        this.showTargetWeightSwitch = showTargetWeightSwitch;
        this.targetWeightLayout = targetWeightLayout;
        this.targetWeightTextView = targetWeightTextView;
        this.toolbar = toolbar;
        this.valueFontSizeLayout = valueFontSizeLayout;
        this.valueFontSizeTextView = valueFontSizeTextView;
        this.weightUnitTextView = weightUnitTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityWeightChartSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that inflate returns the layout's root rather than the
     * parent, then adds it to the parent only if asked. bind always sees the layout's own root.
     */
    @NonNull
    public static ActivityWeightChartSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_weight_chart_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the binding from an existing view tree whose root must be a LinearLayout. The lookup
     * order fixes which id is reported when several are absent: settings1Layout is checked first
     * and weightUnitTextView last.
     */
    @NonNull
    public static ActivityWeightChartSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root needs no lookup or null check because it is the argument itself. The cast
            // runs before any child is searched, so a non-LinearLayout root fails with
            // ClassCastException before any missing-id message could arise.
            LinearLayout rootLinearLayout = (LinearLayout) rootView;

            id = R.id.settings1Layout;
            LinearLayout settings1Layout = ViewBindings.findChildViewById(rootView, id);
            // A break here leaves id equal to R.id.settings1Layout, which the code after the block
            // turns into the error message.
            if (settings1Layout == null) break missingId;

            id = R.id.showChatValueSwitch;
            MaterialSwitch showChatValueSwitch = ViewBindings.findChildViewById(rootView, id);
            if (showChatValueSwitch == null) break missingId;

            id = R.id.showTargetWeightLayout;
            RelativeLayout showTargetWeightLayout = ViewBindings.findChildViewById(rootView, id);
            if (showTargetWeightLayout == null) break missingId;

            id = R.id.showTargetWeightSwitch;
            MaterialSwitch showTargetWeightSwitch = ViewBindings.findChildViewById(rootView, id);
            if (showTargetWeightSwitch == null) break missingId;

            id = R.id.targetWeightLayout;
            RelativeLayout targetWeightLayout = ViewBindings.findChildViewById(rootView, id);
            if (targetWeightLayout == null) break missingId;

            id = R.id.targetWeightTextView;
            AppCompatTextView targetWeightTextView = ViewBindings.findChildViewById(rootView, id);
            if (targetWeightTextView == null) break missingId;

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            id = R.id.valueFontSizeLayout;
            RelativeLayout valueFontSizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (valueFontSizeLayout == null) break missingId;

            id = R.id.valueFontSizeTextView;
            AppCompatTextView valueFontSizeTextView = ViewBindings.findChildViewById(rootView, id);
            if (valueFontSizeTextView == null) break missingId;

            id = R.id.weightUnitTextView;
            AppCompatTextView weightUnitTextView = ViewBindings.findChildViewById(rootView, id);
            if (weightUnitTextView == null) break missingId;

            // Only reached when all 10 lookups returned a view. rootView is cast again for the
            // first argument, which is the same object as rootLinearLayout.
            return new ActivityWeightChartSettingsBinding((LinearLayout) rootView, rootLinearLayout,
                    settings1Layout, showChatValueSwitch, showTargetWeightLayout,
                    showTargetWeightSwitch, targetWeightLayout, targetWeightTextView, toolbar,
                    valueFontSizeLayout, valueFontSizeTextView, weightUnitTextView);
        }
        // Resolves the failing id to its package:type/entry resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
