/*
 * Binds the activity_weight_record layout, exposing its toolbar, date-range row, export and filter
 * controls, the history RecyclerView and an included empty-state layout. inflate produces the root
 * without attaching it, optionally adds it to a parent, and always passes it to bind. bind
 * resolves 8 required children in order, casts the root to ConstraintLayout and throws on the
 * first missing id.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbedor.bpmanager.R;

/**
 * Final references only. Nothing here fills the RecyclerView or toggles the empty state; the
 * object just gives callers direct handles to those views.
 */
public final class ActivityWeightRecordBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the rootView given to bind, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RelativeLayout dateRangeLayout;

    @NonNull
    public final AppCompatTextView dateRangeTextView;

    /**
     * A nested binding rather than a view: bind wraps the view found under R.id.emptyLayout with
     * LayoutEmptyBinding.bind, so that layout's children are reached through this object.
     */
    @NonNull
    public final LayoutEmptyBinding emptyLayout;

    @NonNull
    public final AppCompatTextView exportTextView;

    @NonNull
    public final AppCompatImageView filterImageView;

    @NonNull
    public final RecyclerView historyRecordRecyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RelativeLayout topActionLayout;

    public ActivityWeightRecordBinding(@NonNull ConstraintLayout rootLayout,
                                        @NonNull RelativeLayout dateRangeLayout,
                                        @NonNull AppCompatTextView dateRangeTextView,
                                        @NonNull LayoutEmptyBinding emptyLayout,
                                        @NonNull AppCompatTextView exportTextView,
                                        @NonNull AppCompatImageView filterImageView,
                                        @NonNull RecyclerView historyRecordRecyclerView,
                                        @NonNull MaterialToolbar toolbar,
                                        @NonNull RelativeLayout topActionLayout) {
        this.rootLayout = rootLayout;
        this.dateRangeLayout = dateRangeLayout;
        this.dateRangeTextView = dateRangeTextView;
        this.emptyLayout = emptyLayout;
        this.exportTextView = exportTextView;
        this.filterImageView = filterImageView;
        this.historyRecordRecyclerView = historyRecordRecyclerView;
        this.toolbar = toolbar;
        this.topActionLayout = topActionLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityWeightRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation. Adding the view is a separate
     * step taken when attachToParent is true, so bind always receives the inflated root itself.
     */
    @NonNull
    public static ActivityWeightRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_weight_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks 8 ids in a fixed order from dateRangeLayout to topActionLayout. The first one that
     * finds no view ends the search, and its id is the one reported.
     */
    @NonNull
    public static ActivityWeightRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.dateRangeLayout;
            RelativeLayout dateRangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeLayout == null) break missingId;

            id = R.id.dateRangeTextView;
            AppCompatTextView dateRangeTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeTextView == null) break missingId;

            id = R.id.emptyLayout;
            // Looked up as a plain View, because only the wrapper built in the next step is
            // stored.
            View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayoutView == null) break missingId;
            LayoutEmptyBinding emptyLayout = LayoutEmptyBinding.bind(emptyLayoutView);

            id = R.id.exportTextView;
            AppCompatTextView exportTextView = ViewBindings.findChildViewById(rootView, id);
            if (exportTextView == null) break missingId;

            id = R.id.filterImageView;
            AppCompatImageView filterImageView = ViewBindings.findChildViewById(rootView, id);
            if (filterImageView == null) break missingId;

            id = R.id.historyRecordRecyclerView;
            RecyclerView historyRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (historyRecordRecyclerView == null) break missingId;

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            id = R.id.topActionLayout;
            RelativeLayout topActionLayout = ViewBindings.findChildViewById(rootView, id);
            if (topActionLayout == null) break missingId;

            // Runs only after every lookup succeeded. A root that is not a ConstraintLayout raises
            // ClassCastException here instead of the missing-view exception.
            return new ActivityWeightRecordBinding((ConstraintLayout) rootView, dateRangeLayout,
                    dateRangeTextView, emptyLayout, exportTextView, filterImageView,
                    historyRecordRecyclerView, toolbar, topActionLayout);
        }
        // id still holds the last id tried, which is the failed one, because every break leaves
        // the block right after assigning it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
