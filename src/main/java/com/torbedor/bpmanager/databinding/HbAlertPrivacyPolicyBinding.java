/*
 * Binds the layout R.layout.hb_alert_privacy_policy to final, typed view fields rooted at a
 * FrameLayout. Both inflate overloads end in bind, which checks eighteen child ids in field order.
 * bind constructs the object only when all of them are present; otherwise it throws a
 * NullPointerException naming the first missing id. The one-argument inflate covers the detached
 * case, creating the tree with no parent. Fields are set once in the constructor, and getRoot
 * returns the root FrameLayout.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedor.bpmanager.R;

/**
 * 隐私协议确认弹窗
 */
public final class HbAlertPrivacyPolicyBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the view it receives to FrameLayout to fill this
     * field.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Button bound from the id agreeButton. It is the first lookup in bind, so a layout missing it
     * reports agreeButton regardless of any other gaps.
     */
    @NonNull
    public final AppCompatButton agreeButton;

    @NonNull
    public final AppCompatTextView andTextView;

    @NonNull
    public final AppCompatImageView badgeIcon;

    /**
     * Typed as plain View, so bind accepts any widget class under the id buttonTopLine.
     */
    @NonNull
    public final View buttonTopLine;

    @NonNull
    public final AppCompatTextView checkFullVersionTextView;

    /**
     * AppCompat check box bound from the id checkbox. Its checked state lives in the view, not in
     * this binding.
     */
    @NonNull
    public final AppCompatCheckBox checkbox;

    @NonNull
    public final AppCompatButton disagreeButton;

    @NonNull
    public final AppCompatTextView explanation;

    /**
     * Guidelines are ConstraintLayout helpers that draw nothing. bind still requires both
     * guidelineLeft and guidelineRight to exist.
     */
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final AppCompatImageView lockIcon;

    /**
     * The three permittedContent fields are separate required lookups with consecutive ids in
     * bind, not a list.
     */
    @NonNull
    public final AppCompatTextView permittedContent1;

    @NonNull
    public final AppCompatTextView permittedContent2;

    @NonNull
    public final AppCompatTextView permittedContent3;

    @NonNull
    public final AppCompatTextView permittedTitle;

    @NonNull
    public final AppCompatTextView privacyPolicyTextView;

    @NonNull
    public final AppCompatTextView termsOfServiceTextView;

    /**
     * Text view bound from the id title, the last lookup in bind.
     */
    @NonNull
    public final AppCompatTextView title;

    /**
     * Assigns each argument to its final field without checks. bind passes in only views it has
     * already found to be non-null.
     */
    public HbAlertPrivacyPolicyBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton agreeButton, @NonNull AppCompatTextView andTextView,
            @NonNull AppCompatImageView badgeIcon, @NonNull View buttonTopLine,
            @NonNull AppCompatTextView checkFullVersionTextView, @NonNull AppCompatCheckBox checkbox,
            @NonNull AppCompatButton disagreeButton, @NonNull AppCompatTextView explanation,
            @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
            @NonNull AppCompatImageView lockIcon, @NonNull AppCompatTextView permittedContent1,
            @NonNull AppCompatTextView permittedContent2,
            @NonNull AppCompatTextView permittedContent3,
            @NonNull AppCompatTextView permittedTitle,
            @NonNull AppCompatTextView privacyPolicyTextView,
            @NonNull AppCompatTextView termsOfServiceTextView,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.agreeButton = agreeButton;
        this.andTextView = andTextView;
        this.badgeIcon = badgeIcon;
        this.buttonTopLine = buttonTopLine;
        this.checkFullVersionTextView = checkFullVersionTextView;
        this.checkbox = checkbox;
        this.disagreeButton = disagreeButton;
        this.explanation = explanation;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.lockIcon = lockIcon;
        this.permittedContent1 = permittedContent1;
        this.permittedContent2 = permittedContent2;
        this.permittedContent3 = permittedContent3;
        this.permittedTitle = permittedTitle;
        this.privacyPolicyTextView = privacyPolicyTextView;
        this.termsOfServiceTextView = termsOfServiceTextView;
        this.title = title;
    }

    /**
     * Returns the FrameLayout root unchanged; the same object is also reachable through the public
     * rootView field.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached tree. With no parent, the inflater has nothing to build LayoutParams
     * from, so the root's own layout_ attributes are dropped until whoever adds the view supplies
     * params.
     */
    @NonNull
    public static HbAlertPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HbAlertPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so the returned view is this layout's root.
        // Attachment, if requested, is done by addView below, which throws a NullPointerException
        // when parent is null.
        View root = inflater.inflate(R.layout.hb_alert_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HbAlertPrivacyPolicyBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the code after the labelled block can name the
        // view that was missing.
        int id;
        missingId: {
            id = R.id.agreeButton;
            AppCompatButton agreeButton = ViewBindings.findChildViewById(rootView, id);
            if (agreeButton == null) {
                break missingId;
            }

            id = R.id.andTextView;
            AppCompatTextView andTextView = ViewBindings.findChildViewById(rootView, id);
            if (andTextView == null) {
                break missingId;
            }

            id = R.id.badgeIcon;
            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.buttonTopLine;
            View buttonTopLine = ViewBindings.findChildViewById(rootView, id);
            if (buttonTopLine == null) {
                break missingId;
            }

            id = R.id.checkFullVersionTextView;
            AppCompatTextView checkFullVersionTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkFullVersionTextView == null) {
                break missingId;
            }

            id = R.id.checkbox;
            AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.disagreeButton;
            AppCompatButton disagreeButton = ViewBindings.findChildViewById(rootView, id);
            if (disagreeButton == null) {
                break missingId;
            }

            id = R.id.explanation;
            AppCompatTextView explanation = ViewBindings.findChildViewById(rootView, id);
            if (explanation == null) {
                break missingId;
            }

            id = R.id.guidelineLeft;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guidelineRight;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.lockIcon;
            AppCompatImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockIcon == null) {
                break missingId;
            }

            id = R.id.permittedContent1;
            AppCompatTextView permittedContent1 = ViewBindings.findChildViewById(rootView, id);
            if (permittedContent1 == null) {
                break missingId;
            }

            id = R.id.permittedContent2;
            AppCompatTextView permittedContent2 = ViewBindings.findChildViewById(rootView, id);
            if (permittedContent2 == null) {
                break missingId;
            }

            id = R.id.permittedContent3;
            AppCompatTextView permittedContent3 = ViewBindings.findChildViewById(rootView, id);
            if (permittedContent3 == null) {
                break missingId;
            }

            id = R.id.permittedTitle;
            AppCompatTextView permittedTitle = ViewBindings.findChildViewById(rootView, id);
            if (permittedTitle == null) {
                break missingId;
            }

            id = R.id.privacyPolicyTextView;
            AppCompatTextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyTextView == null) {
                break missingId;
            }

            id = R.id.termsOfServiceTextView;
            AppCompatTextView termsOfServiceTextView = ViewBindings.findChildViewById(rootView, id);
            if (termsOfServiceTextView == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Runs only after every lookup above has returned a view. The root cast throws
            // ClassCastException if the layout root is not a FrameLayout.
            return new HbAlertPrivacyPolicyBinding((FrameLayout) rootView, agreeButton, andTextView,
                    badgeIcon, buttonTopLine, checkFullVersionTextView, checkbox, disagreeButton,
                    explanation, guidelineLeft, guidelineRight, lockIcon, permittedContent1,
                    permittedContent2, permittedContent3, permittedTitle, privacyPolicyTextView,
                    termsOfServiceTextView, title);
        }
        // Converts the failing id into its resource name, for example one ending in id/title when
        // only the title view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException before any object is built, so callers
        // never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
