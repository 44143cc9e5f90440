/*
 * Binds the alert_ad_unlock layout: a FrameLayout root holding a content container, title and
 * description text, a title image, a close image and two text views named as buttons. inflate
 * creates the root unattached, optionally adds it to a parent, then calls bind. bind finds 7
 * children by id in order and either builds the binding or throws for the first missing id.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R;

/**
 * Immutable set of view references. Two fields carry names that differ from their layout ids, so
 * code that searches by id must use the ids shown in bind.
 */
public final class AlertAdUnlockBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AppCompatTextView adUnlockButton;

    @NonNull
    public final AppCompatImageView closeImageView;

    @NonNull
    public final RelativeLayout contentView;

    /**
     * Filled from the view with id R.id.desc, not from an id named after this field.
     */
    @NonNull
    public final AppCompatTextView descriptionTextView;

    @NonNull
    public final AppCompatTextView removeAdButton;

    /**
     * Filled from the view with id R.id.title; the error message for a missing one names title,
     * not titleTextView.
     */
    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final AppCompatImageView titleImageView;

    public AlertAdUnlockBinding(@NonNull FrameLayout rootLayout,
                                 @NonNull AppCompatTextView adUnlockButton,
                                 @NonNull AppCompatImageView closeImageView,
                                 @NonNull RelativeLayout contentView,
                                 @NonNull AppCompatTextView descriptionTextView,
                                 @NonNull AppCompatTextView removeAdButton,
                                 @NonNull AppCompatTextView titleTextView,
                                 @NonNull AppCompatImageView titleImageView) {
        this.rootLayout = rootLayout;
        this.adUnlockButton = adUnlockButton;
        this.closeImageView = closeImageView;
        this.contentView = contentView;
        this.descriptionTextView = descriptionTextView;
        this.removeAdButton = removeAdButton;
        this.titleTextView = titleTextView;
        this.titleImageView = titleImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AlertAdUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that bind receives the layout's own root, then adds that root
     * to the parent only when attachToParent is true.
     */
    @NonNull
    public static AlertAdUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alert_ad_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first of the 7 lookups that returns null. The order, from adUnlockButton to
     * titleImageView, decides which id is reported when more than one is absent.
     */
    @NonNull
    public static AlertAdUnlockBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.adUnlockButton;
            AppCompatTextView adUnlockButton = ViewBindings.findChildViewById(rootView, id);
            if (adUnlockButton == null) break missingId;

            id = R.id.closeImageView;
            AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) break missingId;

            id = R.id.contentView;
            RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) break missingId;

            // This lookup uses the desc id. A missing view here yields a message naming desc, even
            // though the field is descriptionTextView.
            id = R.id.desc;
            AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) break missingId;

            id = R.id.removeAdButton;
            AppCompatTextView removeAdButton = ViewBindings.findChildViewById(rootView, id);
            if (removeAdButton == null) break missingId;

            // Same pattern as above: the lookup uses the title id and stores the result in
            // titleTextView.
            id = R.id.title;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) break missingId;

            id = R.id.titleImageView;
            AppCompatImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
            if (titleImageView == null) break missingId;

            // Reached only when all 7 views were found. The cast throws ClassCastException if the
            // root is not a FrameLayout.
            return new AlertAdUnlockBinding((FrameLayout) rootView, adUnlockButton, closeImageView,
                    contentView, descriptionTextView, removeAdButton, titleTextView,
                    titleImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
