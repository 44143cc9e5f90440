/*
 * Wraps the knowledge-detail screen's layout in an object holding its root ConstraintLayout and 31
 * child views as final fields, so callers reach each view directly. inflate creates
 * R.layout.activity_knowledge_detail without attaching it, adds it to a parent only on request,
 * and passes the root to bind. bind looks up every child by id in the same alphabetical order as
 * the fields. The first absent id stops the search and is reported in a NullPointerException.
 * Otherwise all views are handed to the constructor in one call.
 */
package com.torbedor.bpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.huawei.hms.ads.banner.BannerView;
import com.torbedor.bpmanager.R;

public final class ActivityKnowledgeDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionButton;

  @NonNull
  public final TextView addPillTextView;

  @NonNull
  public final FrameLayout bannerAdContainer;

  @NonNull
  public final View bottomBackgroundView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final View cardBottomSpaceView;

  @NonNull
  public final View cardBottomView;

  @NonNull
  public final View cardTopView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView exportFileTextView;

  /**
   * Typed as BannerView, so the layout's element with this id must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final BannerView hwBannerView;

  /**
   * Only the view is held here. No adapter or layout manager is set in this class, so the caller
   * must supply them before any items can appear.
   */
  @NonNull
  public final RecyclerView knowledgeDetailRecycler;

  @NonNull
  public final AppCompatImageView knowledgeImageView;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final TextView plusLeftTextView;

  @NonNull
  public final TextView plusRightTextView;

  @NonNull
  public final TextView plusTextView;

  @NonNull
  public final ConstraintLayout removeAdLayout;

  @NonNull
  public final TextView removeAdTextView;

  @NonNull
  public final TextView removeAdTitleTextView;

  @NonNull
  public final TextView settingBPTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View topBackgroundView;

  @NonNull
  public final AppCompatImageView topBgView;

  @NonNull
  public final TextView unlockKnowledgeTextView;

  @NonNull
  public final TextView unlockTextView;

  @NonNull
  public final ImageView vip1ImageView;

  @NonNull
  public final ImageView vip2ImageView;

  @NonNull
  public final ImageView vip3ImageView;

  @NonNull
  public final ImageView vip4ImageView;

  /**
   * Takes the root plus 31 children in field order. Many parameters share a type, such as the
   * TextViews, so swapping two arguments still compiles but binds the wrong views. Nothing here
   * checks them.
   */
  public ActivityKnowledgeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionButton, @NonNull TextView addPillTextView,
      @NonNull FrameLayout bannerAdContainer, @NonNull View bottomBackgroundView,
      @NonNull FrameLayout bottomContainer, @NonNull View cardBottomSpaceView,
      @NonNull View cardBottomView, @NonNull View cardTopView, @NonNull CardView cardView,
      @NonNull TextView exportFileTextView, @NonNull BannerView hwBannerView,
      @NonNull RecyclerView knowledgeDetailRecycler, @NonNull AppCompatImageView knowledgeImageView,
      @NonNull TextView moreTextView, @NonNull TextView plusLeftTextView,
      @NonNull TextView plusRightTextView, @NonNull TextView plusTextView,
      @NonNull ConstraintLayout removeAdLayout, @NonNull TextView removeAdTextView,
      @NonNull TextView removeAdTitleTextView, @NonNull TextView settingBPTextView,
      @NonNull AppCompatTextView titleTextView, @NonNull MaterialToolbar toolbar,
      @NonNull View topBackgroundView, @NonNull AppCompatImageView topBgView,
      @NonNull TextView unlockKnowledgeTextView, @NonNull TextView unlockTextView,
      @NonNull ImageView vip1ImageView, @NonNull ImageView vip2ImageView,
      @NonNull ImageView vip3ImageView, @NonNull ImageView vip4ImageView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.addPillTextView = addPillTextView;
    this.bannerAdContainer = bannerAdContainer;
    this.bottomBackgroundView = bottomBackgroundView;
    this.bottomContainer = bottomContainer;
    this.cardBottomSpaceView = cardBottomSpaceView;
    this.cardBottomView = cardBottomView;
    this.cardTopView = cardTopView;
    this.cardView = cardView;
    this.exportFileTextView = exportFileTextView;
    this.hwBannerView = hwBannerView;
    this.knowledgeDetailRecycler = knowledgeDetailRecycler;
    this.knowledgeImageView = knowledgeImageView;
    this.moreTextView = moreTextView;
    this.plusLeftTextView = plusLeftTextView;
    this.plusRightTextView = plusRightTextView;
    this.plusTextView = plusTextView;
    this.removeAdLayout = removeAdLayout;
    this.removeAdTextView = removeAdTextView;
    this.removeAdTitleTextView = removeAdTitleTextView;
    this.settingBPTextView = settingBPTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.topBackgroundView = topBackgroundView;
    this.topBgView = topBgView;
    this.unlockKnowledgeTextView = unlockKnowledgeTextView;
    this.unlockTextView = unlockTextView;
    this.vip1ImageView = vip1ImageView;
    this.vip2ImageView = vip2ImageView;
    this.vip3ImageView = vip3ImageView;
    this.vip4ImageView = vip4ImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_knowledge_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup must succeed before the final cast of rootView to ConstraintLayout. A root of
   * another class therefore fails with ClassCastException only after all 31 children are found.
   */
  @NonNull
  public static ActivityKnowledgeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names exactly the view that was
      // absent. If several views are missing, only the first in this order is reported.
      id = R.id.actionButton;
      // The found view is cast to AppCompatImageView through the generic return. A view of an
      // unrelated class with this id throws ClassCastException rather than the missing-view error.
      AppCompatImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.addPillTextView;
      TextView addPillTextView = ViewBindings.findChildViewById(rootView, id);
      if (addPillTextView == null) {
        break missingId;
      }

      id = R.id.bannerAdContainer;
      FrameLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      // Declared as plain View, so any view class with this id is accepted. Only absence can make
      // this step fail.
      id = R.id.bottomBackgroundView;
      View bottomBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackgroundView == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cardBottomSpaceView;
      View cardBottomSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomSpaceView == null) {
        break missingId;
      }

      id = R.id.cardBottomView;
      View cardBottomView = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomView == null) {
        break missingId;
      }

      id = R.id.cardTopView;
      View cardTopView = ViewBindings.findChildViewById(rootView, id);
      if (cardTopView == null) {
        break missingId;
      }

      // Requires a CardView or subclass under this id; another class throws ClassCastException at
      // this assignment.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.exportFileTextView;
      TextView exportFileTextView = ViewBindings.findChildViewById(rootView, id);
      if (exportFileTextView == null) {
        break missingId;
      }

      // Like the field, this local is BannerView, so the layout must declare that class for the
      // cast to pass.
      id = R.id.hwBannerView;
      BannerView hwBannerView = ViewBindings.findChildViewById(rootView, id);
      if (hwBannerView == null) {
        break missingId;
      }

      // A missing RecyclerView stops the search here, and the lookups from knowledgeImageView
      // onward never run.
      id = R.id.knowledgeDetailRecycler;
      RecyclerView knowledgeDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeDetailRecycler == null) {
        break missingId;
      }

      id = R.id.knowledgeImageView;
      AppCompatImageView knowledgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeImageView == null) {
        break missingId;
      }

      id = R.id.moreTextView;
      TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.plusLeftTextView;
      TextView plusLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (plusLeftTextView == null) {
        break missingId;
      }

      id = R.id.plusRightTextView;
      TextView plusRightTextView = ViewBindings.findChildViewById(rootView, id);
      if (plusRightTextView == null) {
        break missingId;
      }

      id = R.id.plusTextView;
      TextView plusTextView = ViewBindings.findChildViewById(rootView, id);
      if (plusTextView == null) {
        break missingId;
      }

      id = R.id.removeAdLayout;
      ConstraintLayout removeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeAdLayout == null) {
        break missingId;
      }

      id = R.id.removeAdTextView;
      TextView removeAdTextView = ViewBindings.findChildViewById(rootView, id);
      if (removeAdTextView == null) {
        break missingId;
      }

      id = R.id.removeAdTitleTextView;
      TextView removeAdTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (removeAdTitleTextView == null) {
        break missingId;
      }

      id = R.id.settingBPTextView;
      TextView settingBPTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingBPTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // R.id.toolbar is also used by other layouts in this package. The search is confined to
      // rootView, so only this layout's toolbar can match.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topBackgroundView;
      View topBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundView == null) {
        break missingId;
      }

      id = R.id.topBgView;
      AppCompatImageView topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      id = R.id.unlockKnowledgeTextView;
      TextView unlockKnowledgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (unlockKnowledgeTextView == null) {
        break missingId;
      }

      id = R.id.unlockTextView;
      TextView unlockTextView = ViewBindings.findChildViewById(rootView, id);
      if (unlockTextView == null) {
        break missingId;
      }

      // The four vip image views have separate ids checked one at a time. All four must exist, and
      // the first absent one is the one named.
      id = R.id.vip1ImageView;
      ImageView vip1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (vip1ImageView == null) {
        break missingId;
      }

      id = R.id.vip2ImageView;
      ImageView vip2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (vip2ImageView == null) {
        break missingId;
      }

      id = R.id.vip3ImageView;
      ImageView vip3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (vip3ImageView == null) {
        break missingId;
      }

      // Last lookup. Passing it means all 31 children were found, and only the root cast below can
      // still fail.
      id = R.id.vip4ImageView;
      ImageView vip4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (vip4ImageView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, because
      // same-typed views would otherwise land in the wrong fields without any error.
      return new ActivityKnowledgeDetailBinding((ConstraintLayout) rootView, actionButton,
          addPillTextView, bannerAdContainer, bottomBackgroundView, bottomContainer,
          cardBottomSpaceView, cardBottomView, cardTopView, cardView, exportFileTextView,
          hwBannerView, knowledgeDetailRecycler, knowledgeImageView, moreTextView, plusLeftTextView,
          plusRightTextView, plusTextView, removeAdLayout, removeAdTextView, removeAdTitleTextView,
          settingBPTextView, titleTextView, toolbar, topBackgroundView, topBgView,
          unlockKnowledgeTextView, unlockTextView, vip1ImageView, vip2ImageView, vip3ImageView,
          vip4ImageView);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name of the
    // absent id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
