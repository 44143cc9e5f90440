/*
 * Gives typed references to the views of the activity_user_info layout, among them the logout,
 * policy, service, phone number and user name rows and the user logo. inflate builds the tree and
 * passes its root to bind; bind can also be called on a tree that already exists. bind searches
 * for the ten children by id in a fixed order, then casts the root and constructs the binding, or
 * throws naming the first child it could not find. All fields are final and set once in the
 * constructor.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbedor.bpmanager.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
    /**
     * Taken by casting rootView in bind, so it is the same object the caller passed in or the
     * inflater returned.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final FrameLayout logoutLayout;

    @NonNull
    public final RelativeLayout phoneNumberLayout;

    @NonNull
    public final TextView phoneNumberTextView;

    @NonNull
    public final RelativeLayout policyLayout;

    @NonNull
    public final RelativeLayout serviceLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RoundedImageView userLogo;

    @NonNull
    public final RelativeLayout userLogoLayout;

    @NonNull
    public final RelativeLayout userNameLayout;

    @NonNull
    public final TextView userNameTextView;

    /**
     * Only stores the eleven arguments, the root and ten children, without checking them; bind is
     * what ensures each one was found.
     */
    public ActivityUserInfoBinding(@NonNull RelativeLayout root,
            @NonNull FrameLayout logoutLayout, @NonNull RelativeLayout phoneNumberLayout,
            @NonNull TextView phoneNumberTextView, @NonNull RelativeLayout policyLayout,
            @NonNull RelativeLayout serviceLayout, @NonNull MaterialToolbar toolbar,
            @NonNull RoundedImageView userLogo, @NonNull RelativeLayout userLogoLayout,
            @NonNull RelativeLayout userNameLayout, @NonNull TextView userNameTextView) {
        this.root = root;
        this.logoutLayout = logoutLayout;
        this.phoneNumberLayout = phoneNumberLayout;
        this.phoneNumberTextView = phoneNumberTextView;
        this.policyLayout = policyLayout;
        this.serviceLayout = serviceLayout;
        this.toolbar = toolbar;
        this.userLogo = userLogo;
        this.userLogoLayout = userLogoLayout;
        this.userNameLayout = userNameLayout;
        this.userNameTextView = userNameTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no container layout params and stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams only; attachToRoot is false so the call returns the
        // inflated root, which bind needs, rather than parent.
        View root = inflater.inflate(R.layout.activity_user_info, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View rootView) {
        // On the first missing child view, id holds its resource id for the error message.
        int id;
        // A break anywhere in this block skips the return and reaches the throw below; the return
        // runs only if all ten lookups succeed.
        missingId: {
            // Lookups run in alphabetical order of id name. If logoutLayout and phoneNumberLayout
            // exist but phoneNumberTextView is missing, the third break fires and the message
            // names phoneNumberTextView; the rest are not searched.
            id = R.id.logoutLayout;
            FrameLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
            if (logoutLayout == null) {
                break missingId;
            }

            id = R.id.phoneNumberLayout;
            RelativeLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLayout == null) {
                break missingId;
            }

            id = R.id.phoneNumberTextView;
            TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberTextView == null) {
                break missingId;
            }

            id = R.id.policyLayout;
            RelativeLayout policyLayout = ViewBindings.findChildViewById(rootView, id);
            if (policyLayout == null) {
                break missingId;
            }

            id = R.id.serviceLayout;
            RelativeLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (serviceLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.userLogo;
            // RoundedImageView is from the makeramen library; a different image class at this id
            // fails the typed lookup with ClassCastException.
            RoundedImageView userLogo = ViewBindings.findChildViewById(rootView, id);
            if (userLogo == null) {
                break missingId;
            }

            id = R.id.userLogoLayout;
            RelativeLayout userLogoLayout = ViewBindings.findChildViewById(rootView, id);
            if (userLogoLayout == null) {
                break missingId;
            }

            id = R.id.userNameLayout;
            RelativeLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (userNameLayout == null) {
                break missingId;
            }

            id = R.id.userNameTextView;
            TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (userNameTextView == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a top view that is not a
            // RelativeLayout fails here with ClassCastException.
            return new ActivityUserInfoBinding((RelativeLayout) rootView, logoutLayout,
                    phoneNumberLayout, phoneNumberTextView, policyLayout, serviceLayout, toolbar,
                    userLogo, userLogoLayout, userNameLayout, userNameTextView);
        }
        // getResourceName turns the integer id into a readable name of the form
        // package:id/userLogo, so the exception message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
