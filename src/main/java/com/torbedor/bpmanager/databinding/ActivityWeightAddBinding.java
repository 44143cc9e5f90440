/*
 * Wraps the activity_weight_add layout and hands out typed references to 24 of its descendant
 * views, three of them included sub-layouts wrapped in their own binding objects. Both inflate
 * overloads inflate the XML and then call bind. bind looks up each required child by id in a fixed
 * order and passes the results to the constructor, or throws as soon as one lookup fails. The
 * resulting object only holds references. It keeps no state beyond them, so the views stay owned
 * by the hierarchy that rootLayout heads.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbedor.bpmanager.R;

/**
 * Immutable holder for the bound views: every field is final and set once in the constructor. The
 * usual way to get one is inflate or bind, because only bind checks that each view actually
 * exists.
 */
public final class ActivityWeightAddBinding implements ViewBinding {

    /**
     * The same object as the rootView passed to bind, cast to RelativeLayout. getRoot returns it,
     * so callers that attach or display this screen use this reference.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatTextView ageTextView;

    /**
     * Not a plain view: bind finds the included view by id and passes it to
     * LayoutCongratsBinding.bind. Children of that include are therefore reached through this
     * nested object, not through fields of this class.
     */
    @NonNull
    public final LayoutCongratsBinding congratsLayout;

    @NonNull
    public final AppCompatTextView contentStageTextView;

    /**
     * Nested binding made the same way as congratsLayout, by handing the view found under
     * R.id.datePickerLayout to LayoutDatePickerBinding.bind.
     */
    @NonNull
    public final LayoutDatePickerBinding datePickerLayout;

    @NonNull
    public final AppCompatTextView dateTextView;

    @NonNull
    public final AppCompatTextView genderTextView;

    @NonNull
    public final LinearLayout heightEditLayout;

    @NonNull
    public final LinearLayout heightUnitLayout;

    @NonNull
    public final AppCompatTextView heightValueTextView;

    @NonNull
    public final AppCompatImageView helpImageView;

    @NonNull
    public final LinearLayout newNoteLayout;

    @NonNull
    public final AppCompatTextView noteTextView;

    @NonNull
    public final LinearLayout saveLayout;

    /**
     * Nested binding for the view found under R.id.stageColorLayout, wrapped by
     * LayoutWeightStageBinding.bind; it is distinct from stageLayout, which is a plain
     * LinearLayout.
     */
    @NonNull
    public final LayoutWeightStageBinding stageColorLayout;

    @NonNull
    public final LinearLayout stageLayout;

    @NonNull
    public final AppCompatTextView stageRangeTextView;

    @NonNull
    public final AppCompatImageView stageRoundImageView;

    @NonNull
    public final LinearLayout stageTitleLayout;

    @NonNull
    public final AppCompatTextView stageTitleTextView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final LinearLayout userInfoLayout;

    @NonNull
    public final LinearLayout weightEditLayout;

    @NonNull
    public final LinearLayout weightUnitLayout;

    @NonNull
    public final AppCompatTextView weightValueTextView;

    public ActivityWeightAddBinding(@NonNull RelativeLayout rootLayout,
                                     @NonNull AppCompatTextView ageTextView,
                                     @NonNull LayoutCongratsBinding congratsLayout,
                                     @NonNull AppCompatTextView contentStageTextView,
                                     @NonNull LayoutDatePickerBinding datePickerLayout,
                                     @NonNull AppCompatTextView dateTextView,
                                     @NonNull AppCompatTextView genderTextView,
                                     @NonNull LinearLayout heightEditLayout,
                                     @NonNull LinearLayout heightUnitLayout,
                                     @NonNull AppCompatTextView heightValueTextView,
                                     @NonNull AppCompatImageView helpImageView,
                                     @NonNull LinearLayout newNoteLayout,
                                     @NonNull AppCompatTextView noteTextView,
                                     @NonNull LinearLayout saveLayout,
                                     @NonNull LayoutWeightStageBinding stageColorLayout,
                                     @NonNull LinearLayout stageLayout,
                                     @NonNull AppCompatTextView stageRangeTextView,
                                     @NonNull AppCompatImageView stageRoundImageView,
                                     @NonNull LinearLayout stageTitleLayout,
                                     @NonNull AppCompatTextView stageTitleTextView,
                                     @NonNull MaterialToolbar toolbar,
                                     @NonNull LinearLayout userInfoLayout,
                                     @NonNull LinearLayout weightEditLayout,
                                     @NonNull LinearLayout weightUnitLayout,
                                     @NonNull AppCompatTextView weightValueTextView) {
        this.rootLayout = rootLayout;
        this.ageTextView = ageTextView;
        this.congratsLayout = congratsLayout;
        this.contentStageTextView = contentStageTextView;
        this.datePickerLayout = datePickerLayout;
        this.dateTextView = dateTextView;
        this.genderTextView = genderTextView;
        this.heightEditLayout = heightEditLayout;
        this.heightUnitLayout = heightUnitLayout;
        this.heightValueTextView = heightValueTextView;
        this.helpImageView = helpImageView;
        this.newNoteLayout = newNoteLayout;
        this.noteTextView = noteTextView;
        this.saveLayout = saveLayout;
        this.stageColorLayout = stageColorLayout;
        this.stageLayout = stageLayout;
        this.stageRangeTextView = stageRangeTextView;
        this.stageRoundImageView = stageRoundImageView;
        this.stageTitleLayout = stageTitleLayout;
        this.stageTitleTextView = stageTitleTextView;
        this.toolbar = toolbar;
        this.userInfoLayout = userInfoLayout;
        this.weightEditLayout = weightEditLayout;
        this.weightUnitLayout = weightUnitLayout;
        this.weightValueTextView = weightValueTextView;
    }

    /**
     * Fulfils the ViewBinding contract by returning the top view of the bound hierarchy, which for
     * this layout is a RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Convenience overload that inflates with no parent and no attachment. With a null parent,
     * LayoutInflater has nothing to build layout parameters from, so the root's layout_ attributes
     * in the XML are not applied until the view is added somewhere.
     */
    @NonNull
    public static ActivityWeightAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, is used only to build layout parameters for the new root.
     * attachToParent decides whether the root is also added to it. Either way bind runs on the
     * layout's own root, so the returned binding's getRoot is that root and not the parent.
     */
    @NonNull
    public static ActivityWeightAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: with true, LayoutInflater would return the parent
        // instead of the inflated root, and bind would then cast and search the wrong view.
        View root = inflater.inflate(R.layout.activity_weight_add, parent, false);
        if (attachToParent) {
            // The root is attached only after inflation, so the parent gains one child view.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each of the 24 required ids in turn and builds the binding only if all are found.
     * Because the lookups stop at the first null, a layout missing both ageTextView and toolbar is
     * reported for ageTextView, the earlier of the two. Lookups search below rootView, so the
     * root's own id is never matched here.
     */
    @NonNull
    public static ActivityWeightAddBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup just failed.
        int id;
        // The labeled block acts as a single exit for every failed lookup: each break jumps
        // straight to the error code after it, skipping the constructor call.
        missingId:
        {
            id = R.id.ageTextView;
            AppCompatTextView ageTextView = ViewBindings.findChildViewById(rootView, id);
            // Example: if the layout has no R.id.ageTextView, the loop breaks with id still equal
            // to that value, and the thrown message names the ageTextView entry.
            if (ageTextView == null) break missingId;

            id = R.id.congratsLayout;
            // Found as a generic View rather than a specific type, because the field holds a
            // wrapper binding and not the view itself.
            View congratsLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (congratsLayoutView == null) break missingId;
            // Runs only after the null check above, so LayoutCongratsBinding.bind always receives
            // an existing view.
            LayoutCongratsBinding congratsLayout = LayoutCongratsBinding.bind(congratsLayoutView);

            id = R.id.contentStageTextView;
            AppCompatTextView contentStageTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentStageTextView == null) break missingId;

            id = R.id.datePickerLayout;
            View datePickerLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (datePickerLayoutView == null) break missingId;
            LayoutDatePickerBinding datePickerLayout = LayoutDatePickerBinding.bind(datePickerLayoutView);

            id = R.id.dateTextView;
            AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) break missingId;

            id = R.id.genderTextView;
            AppCompatTextView genderTextView = ViewBindings.findChildViewById(rootView, id);
            if (genderTextView == null) break missingId;

            id = R.id.heightEditLayout;
            LinearLayout heightEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (heightEditLayout == null) break missingId;

            id = R.id.heightUnitLayout;
            LinearLayout heightUnitLayout = ViewBindings.findChildViewById(rootView, id);
            if (heightUnitLayout == null) break missingId;

            id = R.id.heightValueTextView;
            AppCompatTextView heightValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (heightValueTextView == null) break missingId;

            id = R.id.helpImageView;
            AppCompatImageView helpImageView = ViewBindings.findChildViewById(rootView, id);
            if (helpImageView == null) break missingId;

            id = R.id.newNoteLayout;
            LinearLayout newNoteLayout = ViewBindings.findChildViewById(rootView, id);
            if (newNoteLayout == null) break missingId;

            id = R.id.noteTextView;
            AppCompatTextView noteTextView = ViewBindings.findChildViewById(rootView, id);
            if (noteTextView == null) break missingId;

            id = R.id.saveLayout;
            LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
            if (saveLayout == null) break missingId;

            id = R.id.stageColorLayout;
            View stageColorLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (stageColorLayoutView == null) break missingId;
            LayoutWeightStageBinding stageColorLayout = LayoutWeightStageBinding.bind(stageColorLayoutView);

            id = R.id.stageLayout;
            LinearLayout stageLayout = ViewBindings.findChildViewById(rootView, id);
            if (stageLayout == null) break missingId;

            id = R.id.stageRangeTextView;
            AppCompatTextView stageRangeTextView = ViewBindings.findChildViewById(rootView, id);
            if (stageRangeTextView == null) break missingId;

            id = R.id.stageRoundImageView;
            AppCompatImageView stageRoundImageView = ViewBindings.findChildViewById(rootView, id);
            if (stageRoundImageView == null) break missingId;

            id = R.id.stageTitleLayout;
            LinearLayout stageTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (stageTitleLayout == null) break missingId;

            id = R.id.stageTitleTextView;
            AppCompatTextView stageTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (stageTitleTextView == null) break missingId;

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            id = R.id.userInfoLayout;
            LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (userInfoLayout == null) break missingId;

            id = R.id.weightEditLayout;
            LinearLayout weightEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (weightEditLayout == null) break missingId;

            id = R.id.weightUnitLayout;
            LinearLayout weightUnitLayout = ViewBindings.findChildViewById(rootView, id);
            if (weightUnitLayout == null) break missingId;

            id = R.id.weightValueTextView;
            AppCompatTextView weightValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (weightValueTextView == null) break missingId;

            // Reached only when all 24 lookups succeeded. The cast throws ClassCastException if
            // rootView is not a RelativeLayout, and that exception is not converted into the
            // missing-view message.
            return new ActivityWeightAddBinding((RelativeLayout) rootView, ageTextView, congratsLayout,
                    contentStageTextView, datePickerLayout, dateTextView, genderTextView,
                    heightEditLayout, heightUnitLayout, heightValueTextView, helpImageView,
                    newNoteLayout, noteTextView, saveLayout, stageColorLayout, stageLayout,
                    stageRangeTextView, stageRoundImageView, stageTitleLayout, stageTitleTextView,
                    toolbar, userInfoLayout, weightEditLayout, weightUnitLayout,
                    weightValueTextView);
        }
        // getResourceName turns the numeric id into a readable name of the form
        // package:type/entry, for example ending in id/genderTextView, so the message identifies
        // the view by name rather than number.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the missing view as a NullPointerException carrying that name, with no fallback
        // or partial binding returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
