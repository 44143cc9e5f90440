/*
 * Binds the layout R.layout.item_bloodsugar_status, whose root is a RelativeLayout, to final typed
 * view fields. inflate creates the tree and passes its root to bind. bind casts the root, looks up
 * four required children by id and then builds the object. The root is stored twice, as rootView
 * and as rootSecondary, and both refer to the same object. A missing child ends bind with a
 * NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.torbedor.bpmanager.R;

/**
 * 血糖记录-状态项布局
 */
public final class ItemBloodsugarStatusBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both parameters. Changes made
     * through either field affect the one view.
     */
    @NonNull
    public final RelativeLayout rootSecondary;

    @NonNull
    public final AppCompatTextView countTextView;

    @NonNull
    public final AppCompatImageView statusImageView;

    @NonNull
    public final MaterialRadioButton statusRadioButton;

    @NonNull
    public final AppCompatTextView statusTextView;

    public ItemBloodsugarStatusBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rootSecondary,
            @NonNull AppCompatTextView countTextView, @NonNull AppCompatImageView statusImageView,
            @NonNull MaterialRadioButton statusRadioButton,
            @NonNull AppCompatTextView statusTextView) {
        this.rootView = rootView;
        this.rootSecondary = rootSecondary;
        this.countTextView = countTextView;
        this.statusImageView = statusImageView;
        this.statusRadioButton = statusRadioButton;
        this.statusTextView = statusTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBloodsugarStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bloodsugar_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBloodsugarStatusBinding bind(@NonNull View rootView) {
        // 根布局同时作为第二个布局字段
        RelativeLayout rootSecondary = (RelativeLayout) rootView;
        // The root cast above runs before any lookup, so a root that is not a RelativeLayout fails
        // with ClassCastException even when all children exist.
        int id;
        missingId: {
            id = R.id.countTextView;
            AppCompatTextView countTextView = ViewBindings.findChildViewById(rootView, id);
            if (countTextView == null) {
                break missingId;
            }

            id = R.id.statusImageView;
            AppCompatImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
            if (statusImageView == null) {
                break missingId;
            }

            id = R.id.statusRadioButton;
            // MaterialRadioButton comes from the Material Components library; the generic lookup
            // casts to it at this assignment.
            MaterialRadioButton statusRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (statusRadioButton == null) {
                break missingId;
            }

            id = R.id.statusTextView;
            AppCompatTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            // rootSecondary appears twice, filling both rootView and rootSecondary with the one
            // cast root.
            return new ItemBloodsugarStatusBinding(rootSecondary, rootSecondary, countTextView,
                    statusImageView, statusRadioButton, statusTextView);
        }
        // Reached only after a break; id then holds whichever of the four lookups failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
