/*
 * Binds R.layout.item_chip, rooted at a LinearLayout, to final view fields through inflate and
 * then bind. bind requires three children found by id and reuses the root itself as rootSecondary,
 * so rootView and rootSecondary are the same object. The first missing child ends bind with a
 * NullPointerException naming that id.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R;

/**
 * 备注Chip项布局
 */
public final class ItemChipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView editImageView;

    /**
     * Not a separate child: bind fills this field with the cast root, the same view as rootView.
     */
    @NonNull
    public final LinearLayout rootSecondary;

    @NonNull
    public final AppCompatTextView noteTextView;

    @NonNull
    public final Space space;

    public ItemChipBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView editImageView,
            @NonNull LinearLayout rootSecondary,
            @NonNull AppCompatTextView noteTextView,
            @NonNull Space space) {
        this.rootView = rootView;
        this.editImageView = editImageView;
        this.rootSecondary = rootSecondary;
        this.noteTextView = noteTextView;
        this.space = space;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.editImageView;
            AppCompatImageView editImageView = ViewBindings.findChildViewById(rootView, id);
            if (editImageView == null) {
                break missingId;
            }

            // The root cast sits between lookups and does not change id. A root that is not a
            // LinearLayout fails here with ClassCastException, but only after editImageView has
            // been found.
            LinearLayout rootSecondary = (LinearLayout) rootView;

            id = R.id.noteTextView;
            AppCompatTextView noteTextView = ViewBindings.findChildViewById(rootView, id);
            if (noteTextView == null) {
                break missingId;
            }

            id = R.id.space;
            // Space is the framework's empty spacer view, but it is still a required lookup.
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // rootSecondary is passed for both root parameters, so both fields refer to the one
            // LinearLayout.
            return new ItemChipBinding(rootSecondary, editImageView, rootSecondary, noteTextView, space);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
