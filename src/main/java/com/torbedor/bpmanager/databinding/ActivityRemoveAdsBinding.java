/*
 * Gives typed, final references to the children of the modrest_activity_remove_ads layout plus its
 * ConstraintLayout root. inflate builds the tree from that layout, optionally attaches it to a
 * parent, and passes the root to bind; bind can also be called on a tree built some other way.
 * bind searches for the children one at a time in a fixed order and either constructs the binding
 * with every reference filled or throws, naming the first view it could not find. The root is
 * never looked up; it is taken by cast after all children are found.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbedor.bpmanager.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the views of R.layout.modrest_activity_remove_ads. Every one of its 32 child fields is guaranteed
 * non-null once bind succeeds.
 */
public final class ActivityRemoveAdsBinding implements ViewBinding {
    /**
     * The tree's top view, filled by casting rootView, so it is the very object passed to bind or
     * returned by the inflater.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout activityLayout;

    @NonNull
    public final AppCompatImageView bottomCardBgImageView;

    /**
     * Typed as plain TextView, so bind accepts any TextView subclass at this id; the
     * AppCompatTextView fields demand that narrower class and throw ClassCastException for a plain
     * TextView.
     */
    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final AppCompatImageView lightSweepImageView;

    @NonNull
    public final AppCompatTextView memberPrivacyTextView;

    @NonNull
    public final LinearLayout normalMemberDescLayout;

    @NonNull
    public final AppCompatTextView permanentFootnote;

    @NonNull
    public final AppCompatTextView permanentMemberDesc;

    /**
     * A ConstraintLayout like the root, but bind finds it by its own id, so sharing the root's
     * type does not make the two references interchangeable.
     */
    @NonNull
    public final ConstraintLayout permanentMemberDescLayout;

    @NonNull
    public final AppCompatTextView permanentMemberTitle;

    @NonNull
    public final AppCompatImageView plusLogo;

    @NonNull
    public final LinearLayout purchaseButtonLayout;

    @NonNull
    public final CardView purchaseCardView;

    @NonNull
    public final AppCompatTextView purchaseTextView;

    /**
     * bind attaches no adapter or layout manager to either RecyclerView field, so the caller must
     * supply both before any items show.
     */
    @NonNull
    public final RecyclerView sellingPointRecyclerView;

    @NonNull
    public final ImageView sphygmomanometerImageView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ImageView upgradeImageView;

    @NonNull
    public final TextView userIdentityTextView;

    @NonNull
    public final AppCompatImageView userImageMaskImageView;

    /**
     * RoundedImageView comes from the makeramen library; if the layout puts another image class at
     * this id, the typed lookup in bind throws ClassCastException.
     */
    @NonNull
    public final RoundedImageView userImageView;

    @NonNull
    public final TextView userNameTextView;

    @NonNull
    public final LinearLayout userVIPLayout;

    @NonNull
    public final AppCompatImageView vipCardImageView;

    /**
     * A Space draws nothing, yet it is required like every other child, so removing it from the
     * layout makes bind throw.
     */
    @NonNull
    public final Space vipCardImageViewBottomSpace;

    @NonNull
    public final RecyclerView vipPriceRecyclerView;

    @NonNull
    public final TextView vipRightsTextView;

    @NonNull
    public final AppCompatTextView yearFootnote;

    @NonNull
    public final AppCompatTextView yearMemberDesc;

    @NonNull
    public final ConstraintLayout yearMemberDescLayout;

    @NonNull
    public final AppCompatTextView yearMemberTitle;

    /**
     * Assigns all 33 arguments, the root and 32 children, to their final fields with no checks;
     * only bind ensures none is null and all come from the same tree.
     */
    public ActivityRemoveAdsBinding(@NonNull ConstraintLayout root,
            @NonNull FrameLayout activityLayout, @NonNull AppCompatImageView bottomCardBgImageView,
            @NonNull TextView dateTextView, @NonNull AppCompatImageView lightSweepImageView,
            @NonNull AppCompatTextView memberPrivacyTextView,
            @NonNull LinearLayout normalMemberDescLayout,
            @NonNull AppCompatTextView permanentFootnote,
            @NonNull AppCompatTextView permanentMemberDesc,
            @NonNull ConstraintLayout permanentMemberDescLayout,
            @NonNull AppCompatTextView permanentMemberTitle, @NonNull AppCompatImageView plusLogo,
            @NonNull LinearLayout purchaseButtonLayout, @NonNull CardView purchaseCardView,
            @NonNull AppCompatTextView purchaseTextView,
            @NonNull RecyclerView sellingPointRecyclerView,
            @NonNull ImageView sphygmomanometerImageView, @NonNull TextView titleTextView,
            @NonNull MaterialToolbar toolbar, @NonNull ImageView upgradeImageView,
            @NonNull TextView userIdentityTextView,
            @NonNull AppCompatImageView userImageMaskImageView,
            @NonNull RoundedImageView userImageView, @NonNull TextView userNameTextView,
            @NonNull LinearLayout userVIPLayout, @NonNull AppCompatImageView vipCardImageView,
            @NonNull Space vipCardImageViewBottomSpace,
            @NonNull RecyclerView vipPriceRecyclerView, @NonNull TextView vipRightsTextView,
            @NonNull AppCompatTextView yearFootnote, @NonNull AppCompatTextView yearMemberDesc,
            @NonNull ConstraintLayout yearMemberDescLayout,
            @NonNull AppCompatTextView yearMemberTitle) {
        this.root = root;
        this.activityLayout = activityLayout;
        this.bottomCardBgImageView = bottomCardBgImageView;
        this.dateTextView = dateTextView;
        this.lightSweepImageView = lightSweepImageView;
        this.memberPrivacyTextView = memberPrivacyTextView;
        this.normalMemberDescLayout = normalMemberDescLayout;
        this.permanentFootnote = permanentFootnote;
        this.permanentMemberDesc = permanentMemberDesc;
        this.permanentMemberDescLayout = permanentMemberDescLayout;
        this.permanentMemberTitle = permanentMemberTitle;
        this.plusLogo = plusLogo;
        this.purchaseButtonLayout = purchaseButtonLayout;
        this.purchaseCardView = purchaseCardView;
        this.purchaseTextView = purchaseTextView;
        this.sellingPointRecyclerView = sellingPointRecyclerView;
        this.sphygmomanometerImageView = sphygmomanometerImageView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
        this.upgradeImageView = upgradeImageView;
        this.userIdentityTextView = userIdentityTextView;
        this.userImageMaskImageView = userImageMaskImageView;
        this.userImageView = userImageView;
        this.userNameTextView = userNameTextView;
        this.userVIPLayout = userVIPLayout;
        this.vipCardImageView = vipCardImageView;
        this.vipCardImageViewBottomSpace = vipCardImageViewBottomSpace;
        this.vipPriceRecyclerView = vipPriceRecyclerView;
        this.vipRightsTextView = vipRightsTextView;
        this.yearFootnote = yearFootnote;
        this.yearMemberDesc = yearMemberDesc;
        this.yearMemberDescLayout = yearMemberDescLayout;
        this.yearMemberTitle = yearMemberTitle;
    }

    /**
     * The covariant ConstraintLayout return type spares callers a cast when they need
     * layout-specific methods on the root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent gives the root no container layout params and attaches it
        // nowhere; the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build the root's LayoutParams from it;
        // attachToRoot stays false so the call returns the inflated root, not parent.
        View root = inflater.inflate(R.layout.modrest_activity_remove_ads, parent, false);
        // A true attachToParent requires a non-null parent, because addView is then called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflated tree goes through the same checks in bind, so a layout missing a child
        // fails at inflation time.
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry all 32 ids with matching types; the tree need not
     * come from inflate.
     */
    @NonNull
    public static ActivityRemoveAdsBinding bind(@NonNull View rootView) {
        // On the first missing child view, id holds its resource id for the error message.
        int id;
        // Each break jumps past the return to the throw after this block; leaving the block any
        // other way means every child was found.
        missingId: {
            // Lookups follow alphabetical order of id name. If activityLayout and
            // bottomCardBgImageView exist but dateTextView does not, the third break fires with id
            // equal to R.id.dateTextView, and none of the other 29 are searched.
            id = R.id.activityLayout;
            // The generic lookup casts to the declared type, so a view with this id that is not a
            // FrameLayout throws ClassCastException rather than yielding null.
            FrameLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
            if (activityLayout == null) {
                break missingId;
            }

            id = R.id.bottomCardBgImageView;
            AppCompatImageView bottomCardBgImageView = ViewBindings.findChildViewById(rootView, id);
            if (bottomCardBgImageView == null) {
                break missingId;
            }

            id = R.id.dateTextView;
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.lightSweepImageView;
            AppCompatImageView lightSweepImageView = ViewBindings.findChildViewById(rootView, id);
            if (lightSweepImageView == null) {
                break missingId;
            }

            id = R.id.memberPrivacyTextView;
            AppCompatTextView memberPrivacyTextView = ViewBindings.findChildViewById(rootView, id);
            if (memberPrivacyTextView == null) {
                break missingId;
            }

            id = R.id.normalMemberDescLayout;
            LinearLayout normalMemberDescLayout = ViewBindings.findChildViewById(rootView, id);
            if (normalMemberDescLayout == null) {
                break missingId;
            }

            id = R.id.permanentFootnote;
            AppCompatTextView permanentFootnote = ViewBindings.findChildViewById(rootView, id);
            if (permanentFootnote == null) {
                break missingId;
            }

            id = R.id.permanentMemberDesc;
            AppCompatTextView permanentMemberDesc = ViewBindings.findChildViewById(rootView, id);
            if (permanentMemberDesc == null) {
                break missingId;
            }

            id = R.id.permanentMemberDescLayout;
            ConstraintLayout permanentMemberDescLayout = ViewBindings.findChildViewById(rootView, id);
            if (permanentMemberDescLayout == null) {
                break missingId;
            }

            id = R.id.permanentMemberTitle;
            AppCompatTextView permanentMemberTitle = ViewBindings.findChildViewById(rootView, id);
            if (permanentMemberTitle == null) {
                break missingId;
            }

            id = R.id.plusLogo;
            AppCompatImageView plusLogo = ViewBindings.findChildViewById(rootView, id);
            if (plusLogo == null) {
                break missingId;
            }

            id = R.id.purchaseButtonLayout;
            LinearLayout purchaseButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (purchaseButtonLayout == null) {
                break missingId;
            }

            id = R.id.purchaseCardView;
            // CardView is the androidx widget; a platform or other card class at this id fails the
            // typed lookup.
            CardView purchaseCardView = ViewBindings.findChildViewById(rootView, id);
            if (purchaseCardView == null) {
                break missingId;
            }

            id = R.id.purchaseTextView;
            AppCompatTextView purchaseTextView = ViewBindings.findChildViewById(rootView, id);
            if (purchaseTextView == null) {
                break missingId;
            }

            id = R.id.sellingPointRecyclerView;
            RecyclerView sellingPointRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (sellingPointRecyclerView == null) {
                break missingId;
            }

            id = R.id.sphygmomanometerImageView;
            ImageView sphygmomanometerImageView = ViewBindings.findChildViewById(rootView, id);
            if (sphygmomanometerImageView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The id name toolbar is shared with other layouts, but the search covers only
            // rootView's tree, so only a toolbar inside this layout counts.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.upgradeImageView;
            ImageView upgradeImageView = ViewBindings.findChildViewById(rootView, id);
            if (upgradeImageView == null) {
                break missingId;
            }

            id = R.id.userIdentityTextView;
            TextView userIdentityTextView = ViewBindings.findChildViewById(rootView, id);
            if (userIdentityTextView == null) {
                break missingId;
            }

            id = R.id.userImageMaskImageView;
            AppCompatImageView userImageMaskImageView = ViewBindings.findChildViewById(rootView, id);
            if (userImageMaskImageView == null) {
                break missingId;
            }

            id = R.id.userImageView;
            RoundedImageView userImageView = ViewBindings.findChildViewById(rootView, id);
            if (userImageView == null) {
                break missingId;
            }

            id = R.id.userNameTextView;
            TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (userNameTextView == null) {
                break missingId;
            }

            id = R.id.userVIPLayout;
            LinearLayout userVIPLayout = ViewBindings.findChildViewById(rootView, id);
            if (userVIPLayout == null) {
                break missingId;
            }

            id = R.id.vipCardImageView;
            AppCompatImageView vipCardImageView = ViewBindings.findChildViewById(rootView, id);
            if (vipCardImageView == null) {
                break missingId;
            }

            id = R.id.vipCardImageViewBottomSpace;
            Space vipCardImageViewBottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (vipCardImageViewBottomSpace == null) {
                break missingId;
            }

            id = R.id.vipPriceRecyclerView;
            RecyclerView vipPriceRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (vipPriceRecyclerView == null) {
                break missingId;
            }

            id = R.id.vipRightsTextView;
            TextView vipRightsTextView = ViewBindings.findChildViewById(rootView, id);
            if (vipRightsTextView == null) {
                break missingId;
            }

            id = R.id.yearFootnote;
            AppCompatTextView yearFootnote = ViewBindings.findChildViewById(rootView, id);
            if (yearFootnote == null) {
                break missingId;
            }

            id = R.id.yearMemberDesc;
            AppCompatTextView yearMemberDesc = ViewBindings.findChildViewById(rootView, id);
            if (yearMemberDesc == null) {
                break missingId;
            }

            id = R.id.yearMemberDescLayout;
            ConstraintLayout yearMemberDescLayout = ViewBindings.findChildViewById(rootView, id);
            if (yearMemberDescLayout == null) {
                break missingId;
            }

            id = R.id.yearMemberTitle;
            AppCompatTextView yearMemberTitle = ViewBindings.findChildViewById(rootView, id);
            if (yearMemberTitle == null) {
                break missingId;
            }

            // The root is cast only here, after every child was found, so a tree whose top view is
            // not a ConstraintLayout throws ClassCastException only once all 32 lookups have
            // passed.
            return new ActivityRemoveAdsBinding((ConstraintLayout) rootView, activityLayout,
                    bottomCardBgImageView, dateTextView, lightSweepImageView, memberPrivacyTextView,
                    normalMemberDescLayout, permanentFootnote, permanentMemberDesc,
                    permanentMemberDescLayout, permanentMemberTitle, plusLogo, purchaseButtonLayout,
                    purchaseCardView, purchaseTextView, sellingPointRecyclerView,
                    sphygmomanometerImageView, titleTextView, toolbar, upgradeImageView,
                    userIdentityTextView, userImageMaskImageView, userImageView, userNameTextView,
                    userVIPLayout, vipCardImageView, vipCardImageViewBottomSpace,
                    vipPriceRecyclerView, vipRightsTextView, yearFootnote, yearMemberDesc,
                    yearMemberDescLayout, yearMemberTitle);
        }
        // getResourceName turns the integer id into its full name, of the form
        // package:id/dateTextView, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown unchecked, so bind never returns a binding with a null field and callers need not
        // declare the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
