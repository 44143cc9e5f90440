/*
 * Holds a typed reference to each view of the fragment_mine layout, so callers reach views through
 * fields instead of searching by id. A caller gets an instance from inflate, which builds the
 * layout from R.layout.fragment_mine and hands its root to bind, or from bind alone when the view
 * tree already exists. bind looks up each required child id under the root and stops at the first
 * one it cannot find, throwing with that id's resource name. When every lookup succeeds, bind
 * passes all the views to the constructor. The instance keeps no state beyond these final
 * references, all fixed at construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.torbedor.bpmanager.R;

/**
 * Each field except rootView is a descendant found under the root by id, and the field set matches
 * the ids bind looks up, one for one, in the same order.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts whatever root it receives to NestedScrollView, so a root of
   * another type fails at that cast with ClassCastException rather than with the missing-view
   * message.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Many image views here share a name prefix with a RelativeLayout, as this one does with
   * addFamilyLayout. bind checks each of them on its own, so either one being absent is enough to
   * fail binding.
   */
  @NonNull
  public final AppCompatImageView addFamilyImageView;

  @NonNull
  public final RelativeLayout addFamilyLayout;

  @NonNull
  public final AppCompatImageView backupImageView;

  @NonNull
  public final RelativeLayout backupLayout;

  /**
   * A LinearLayout with its own id, next to backupLayout and restoreLayout. bind requires all
   * three, and because lookups search the whole subtree, their nesting depth in the layout does
   * not matter.
   */
  @NonNull
  public final LinearLayout backupRestoreLayout;

  /**
   * Unlike most image views here, this one has no RelativeLayout with a matching name, but it is
   * still a required lookup.
   */
  @NonNull
  public final AppCompatImageView enableToggleImageView;

  @NonNull
  public final AppCompatImageView exportFileImageView;

  @NonNull
  public final RelativeLayout exportFileLayout;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final AppCompatImageView homeFunctionSettingImageView;

  @NonNull
  public final RelativeLayout homeFunctionSettingLayout;

  /**
   * Text views are exposed as AppCompatTextView, so the view at this id must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView iapActionTextView;

  @NonNull
  public final ConstraintLayout iapCardLayout;

  @NonNull
  public final AppCompatImageView iapCardPlusIcon;

  @NonNull
  public final AppCompatTextView iapCardTitleTextView;

  @NonNull
  public final ConstraintLayout iapDescLayout;

  @NonNull
  public final AppCompatImageView importFileImageView;

  @NonNull
  public final RelativeLayout importFileLayout;

  @NonNull
  public final LinearLayout memberServiceLayout;

  @NonNull
  public final AppCompatTextView noAdTextView;

  @NonNull
  public final AppCompatTextView noAdTextView2;

  @NonNull
  public final AppCompatImageView pillNotificationImageView;

  @NonNull
  public final RelativeLayout pillNotificationLayout;

  @NonNull
  public final AppCompatTextView plusExpireDayTextView;

  @NonNull
  public final LinearLayout policyLayout;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final AppCompatTextView recordNumberTextView;

  @NonNull
  public final LinearLayout remindMeasureLayout;

  @NonNull
  public final AppCompatImageView restoreImageView;

  @NonNull
  public final RelativeLayout restoreLayout;

  @NonNull
  public final AppCompatImageView settingBPRangeImageView;

  @NonNull
  public final RelativeLayout settingBPRangeLayout;

  @NonNull
  public final AppCompatImageView settingBSRangeImageView;

  @NonNull
  public final RelativeLayout settingBSRangeLayout;

  @NonNull
  public final LinearLayout settings1Layout;

  @NonNull
  public final LinearLayout settings2Layout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final AppCompatImageView textSizeSettingImageView;

  @NonNull
  public final RelativeLayout textSizeSettingLayout;

  /**
   * Typed as MaterialSwitch, so the view with this id must be that class or a subclass. A view of
   * another class makes bind throw ClassCastException at the assignment instead of reporting a
   * missing id.
   */
  @NonNull
  public final MaterialSwitch toggleSwitch;

  @NonNull
  public final AppCompatTextView userDrinkDescTextView;

  @NonNull
  public final AppCompatImageView userImageView;

  /**
   * One of three ConstraintLayout fields, along with iapCardLayout and iapDescLayout. Changing the
   * class of any of these views in the layout means changing the type here, in the constructor and
   * in bind.
   */
  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final LinearLayout userManualLayout;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @NonNull
  public final LinearLayout userVIPLayout;

  @NonNull
  public final AppCompatTextView versionTextView;

  @NonNull
  public final AppCompatImageView vibrationImageView;

  @NonNull
  public final RelativeLayout vibrationLayout;

  /**
   * The second MaterialSwitch. It is the last id bind checks, so it is named in the error only
   * when every other view was found.
   */
  @NonNull
  public final MaterialSwitch vibrationSwitch;

  /**
   * Stores each argument as given, with no null or type checks, so any caller other than bind must
   * pass non-null views itself; the annotations only guide tooling. Many parameters share a type,
   * so swapping two of them still compiles. When a view is added, its field, its parameter, its
   * assignment, its lookup in bind and its position in bind's constructor call must all line up.
   */
  public FragmentMineBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView addFamilyImageView, @NonNull RelativeLayout addFamilyLayout,
      @NonNull AppCompatImageView backupImageView, @NonNull RelativeLayout backupLayout,
      @NonNull LinearLayout backupRestoreLayout, @NonNull AppCompatImageView enableToggleImageView,
      @NonNull AppCompatImageView exportFileImageView, @NonNull RelativeLayout exportFileLayout,
      @NonNull LinearLayout feedbackLayout, @NonNull AppCompatImageView homeFunctionSettingImageView,
      @NonNull RelativeLayout homeFunctionSettingLayout, @NonNull AppCompatTextView iapActionTextView,
      @NonNull ConstraintLayout iapCardLayout, @NonNull AppCompatImageView iapCardPlusIcon,
      @NonNull AppCompatTextView iapCardTitleTextView, @NonNull ConstraintLayout iapDescLayout,
      @NonNull AppCompatImageView importFileImageView, @NonNull RelativeLayout importFileLayout,
      @NonNull LinearLayout memberServiceLayout, @NonNull AppCompatTextView noAdTextView,
      @NonNull AppCompatTextView noAdTextView2,
      @NonNull AppCompatImageView pillNotificationImageView,
      @NonNull RelativeLayout pillNotificationLayout,
      @NonNull AppCompatTextView plusExpireDayTextView, @NonNull LinearLayout policyLayout,
      @NonNull LinearLayout rateLayout, @NonNull AppCompatTextView recordNumberTextView,
      @NonNull LinearLayout remindMeasureLayout, @NonNull AppCompatImageView restoreImageView,
      @NonNull RelativeLayout restoreLayout, @NonNull AppCompatImageView settingBPRangeImageView,
      @NonNull RelativeLayout settingBPRangeLayout,
      @NonNull AppCompatImageView settingBSRangeImageView,
      @NonNull RelativeLayout settingBSRangeLayout, @NonNull LinearLayout settings1Layout,
      @NonNull LinearLayout settings2Layout, @NonNull LinearLayout shareLayout,
      @NonNull AppCompatImageView textSizeSettingImageView,
      @NonNull RelativeLayout textSizeSettingLayout, @NonNull MaterialSwitch toggleSwitch,
      @NonNull AppCompatTextView userDrinkDescTextView, @NonNull AppCompatImageView userImageView,
      @NonNull ConstraintLayout userInfoLayout, @NonNull LinearLayout userManualLayout,
      @NonNull AppCompatTextView userNameTextView, @NonNull LinearLayout userVIPLayout,
      @NonNull AppCompatTextView versionTextView,
      @NonNull AppCompatImageView vibrationImageView, @NonNull RelativeLayout vibrationLayout,
      @NonNull MaterialSwitch vibrationSwitch) {
    // Assignments follow the parameter order one for one. Every field is final, so this is the
    // only place they are set.
    this.rootView = rootView;
    this.addFamilyImageView = addFamilyImageView;
    this.addFamilyLayout = addFamilyLayout;
    this.backupImageView = backupImageView;
    this.backupLayout = backupLayout;
    this.backupRestoreLayout = backupRestoreLayout;
    this.enableToggleImageView = enableToggleImageView;
    this.exportFileImageView = exportFileImageView;
    this.exportFileLayout = exportFileLayout;
    this.feedbackLayout = feedbackLayout;
    this.homeFunctionSettingImageView = homeFunctionSettingImageView;
    this.homeFunctionSettingLayout = homeFunctionSettingLayout;
    this.iapActionTextView = iapActionTextView;
    this.iapCardLayout = iapCardLayout;
    this.iapCardPlusIcon = iapCardPlusIcon;
    this.iapCardTitleTextView = iapCardTitleTextView;
    this.iapDescLayout = iapDescLayout;
    this.importFileImageView = importFileImageView;
    this.importFileLayout = importFileLayout;
    this.memberServiceLayout = memberServiceLayout;
    this.noAdTextView = noAdTextView;
    this.noAdTextView2 = noAdTextView2;
    this.pillNotificationImageView = pillNotificationImageView;
    this.pillNotificationLayout = pillNotificationLayout;
    this.plusExpireDayTextView = plusExpireDayTextView;
    this.policyLayout = policyLayout;
    this.rateLayout = rateLayout;
    this.recordNumberTextView = recordNumberTextView;
    this.remindMeasureLayout = remindMeasureLayout;
    this.restoreImageView = restoreImageView;
    this.restoreLayout = restoreLayout;
    this.settingBPRangeImageView = settingBPRangeImageView;
    this.settingBPRangeLayout = settingBPRangeLayout;
    this.settingBSRangeImageView = settingBSRangeImageView;
    this.settingBSRangeLayout = settingBSRangeLayout;
    this.settings1Layout = settings1Layout;
    this.settings2Layout = settings2Layout;
    this.shareLayout = shareLayout;
    this.textSizeSettingImageView = textSizeSettingImageView;
    this.textSizeSettingLayout = textSizeSettingLayout;
    this.toggleSwitch = toggleSwitch;
    this.userDrinkDescTextView = userDrinkDescTextView;
    this.userImageView = userImageView;
    this.userInfoLayout = userInfoLayout;
    this.userManualLayout = userManualLayout;
    this.userNameTextView = userNameTextView;
    this.userVIPLayout = userVIPLayout;
    this.versionTextView = versionTextView;
    this.vibrationImageView = vibrationImageView;
    this.vibrationLayout = vibrationLayout;
    this.vibrationSwitch = vibrationSwitch;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scroll-view
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. With a
   * null parent, LayoutInflater has no container to resolve the root's layout attributes against.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, and bind
    // needs that root. parent is still passed so the root's layout attributes are resolved against
    // it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching here, after inflation, keeps root as the layout's own view while still honouring
    // the caller's choice.
    if (attachToParent) {
      // Reached only after inflation has succeeded, so an inflation failure leaves parent
      // untouched.
      parent.addView(root);
    }
    // If a required child is absent, bind throws before anything is returned. By then root has
    // already been added to parent if attachToParent was true.
    return bind(root);
  }

  /**
   * Takes an existing view tree whose top view is the layout's root, with every required id
   * somewhere beneath it. Lookups run in field-name order, and a labeled block lets any failed
   * check jump straight to the error path with id still holding the failing resource id. Example:
   * if backupLayout and vibrationSwitch were both absent, the break at backupLayout fires first,
   * so only backupLayout is named in the exception.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // The block can only be left by break, because its last statement returns. Reaching the code
    // after it therefore means one lookup returned null.
    missingId: {
      id = R.id.addFamilyImageView;
      // findChildViewById searches beneath rootView and returns null when no view there has the
      // id. The result is assigned to the declared type, so a view of the wrong class throws
      // ClassCastException here instead of taking the break.
      AppCompatImageView addFamilyImageView = ViewBindings.findChildViewById(rootView, id);
      if (addFamilyImageView == null) {
        break missingId;
      }

      id = R.id.addFamilyLayout;
      RelativeLayout addFamilyLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFamilyLayout == null) {
        break missingId;
      }

      id = R.id.backupImageView;
      AppCompatImageView backupImageView = ViewBindings.findChildViewById(rootView, id);
      if (backupImageView == null) {
        break missingId;
      }

      id = R.id.backupLayout;
      RelativeLayout backupLayout = ViewBindings.findChildViewById(rootView, id);
      if (backupLayout == null) {
        break missingId;
      }

      id = R.id.backupRestoreLayout;
      LinearLayout backupRestoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (backupRestoreLayout == null) {
        break missingId;
      }

      id = R.id.enableToggleImageView;
      AppCompatImageView enableToggleImageView = ViewBindings.findChildViewById(rootView, id);
      if (enableToggleImageView == null) {
        break missingId;
      }

      id = R.id.exportFileImageView;
      AppCompatImageView exportFileImageView = ViewBindings.findChildViewById(rootView, id);
      if (exportFileImageView == null) {
        break missingId;
      }

      id = R.id.exportFileLayout;
      RelativeLayout exportFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (exportFileLayout == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.homeFunctionSettingImageView;
      AppCompatImageView homeFunctionSettingImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeFunctionSettingImageView == null) {
        break missingId;
      }

      id = R.id.homeFunctionSettingLayout;
      RelativeLayout homeFunctionSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFunctionSettingLayout == null) {
        break missingId;
      }

      id = R.id.iapActionTextView;
      AppCompatTextView iapActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (iapActionTextView == null) {
        break missingId;
      }

      id = R.id.iapCardLayout;
      ConstraintLayout iapCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (iapCardLayout == null) {
        break missingId;
      }

      id = R.id.iapCardPlusIcon;
      AppCompatImageView iapCardPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (iapCardPlusIcon == null) {
        break missingId;
      }

      id = R.id.iapCardTitleTextView;
      AppCompatTextView iapCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (iapCardTitleTextView == null) {
        break missingId;
      }

      id = R.id.iapDescLayout;
      ConstraintLayout iapDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (iapDescLayout == null) {
        break missingId;
      }

      id = R.id.importFileImageView;
      AppCompatImageView importFileImageView = ViewBindings.findChildViewById(rootView, id);
      if (importFileImageView == null) {
        break missingId;
      }

      id = R.id.importFileLayout;
      RelativeLayout importFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (importFileLayout == null) {
        break missingId;
      }

      id = R.id.memberServiceLayout;
      LinearLayout memberServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberServiceLayout == null) {
        break missingId;
      }

      // noAdTextView and noAdTextView2 are separate ids checked in turn. If both are absent, the
      // message names noAdTextView because its check runs first.
      id = R.id.noAdTextView;
      AppCompatTextView noAdTextView = ViewBindings.findChildViewById(rootView, id);
      if (noAdTextView == null) {
        break missingId;
      }

      id = R.id.noAdTextView2;
      AppCompatTextView noAdTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (noAdTextView2 == null) {
        break missingId;
      }

      id = R.id.pillNotificationImageView;
      AppCompatImageView pillNotificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (pillNotificationImageView == null) {
        break missingId;
      }

      id = R.id.pillNotificationLayout;
      RelativeLayout pillNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillNotificationLayout == null) {
        break missingId;
      }

      id = R.id.plusExpireDayTextView;
      AppCompatTextView plusExpireDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (plusExpireDayTextView == null) {
        break missingId;
      }

      id = R.id.policyLayout;
      LinearLayout policyLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyLayout == null) {
        break missingId;
      }

      id = R.id.rateLayout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.recordNumberTextView;
      AppCompatTextView recordNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (recordNumberTextView == null) {
        break missingId;
      }

      id = R.id.remindMeasureLayout;
      LinearLayout remindMeasureLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindMeasureLayout == null) {
        break missingId;
      }

      id = R.id.restoreImageView;
      AppCompatImageView restoreImageView = ViewBindings.findChildViewById(rootView, id);
      if (restoreImageView == null) {
        break missingId;
      }

      id = R.id.restoreLayout;
      RelativeLayout restoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (restoreLayout == null) {
        break missingId;
      }

      id = R.id.settingBPRangeImageView;
      AppCompatImageView settingBPRangeImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingBPRangeImageView == null) {
        break missingId;
      }

      id = R.id.settingBPRangeLayout;
      RelativeLayout settingBPRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingBPRangeLayout == null) {
        break missingId;
      }

      id = R.id.settingBSRangeImageView;
      AppCompatImageView settingBSRangeImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingBSRangeImageView == null) {
        break missingId;
      }

      id = R.id.settingBSRangeLayout;
      RelativeLayout settingBSRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingBSRangeLayout == null) {
        break missingId;
      }

      // settings1Layout and settings2Layout are distinct required containers. Each is checked on
      // its own, so removing one from the layout fails binding even when the other is present.
      id = R.id.settings1Layout;
      LinearLayout settings1Layout = ViewBindings.findChildViewById(rootView, id);
      if (settings1Layout == null) {
        break missingId;
      }

      id = R.id.settings2Layout;
      LinearLayout settings2Layout = ViewBindings.findChildViewById(rootView, id);
      if (settings2Layout == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.textSizeSettingImageView;
      AppCompatImageView textSizeSettingImageView = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSettingImageView == null) {
        break missingId;
      }

      id = R.id.textSizeSettingLayout;
      RelativeLayout textSizeSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSettingLayout == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      MaterialSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.userDrinkDescTextView;
      AppCompatTextView userDrinkDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (userDrinkDescTextView == null) {
        break missingId;
      }

      id = R.id.userImageView;
      AppCompatImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.userManualLayout;
      LinearLayout userManualLayout = ViewBindings.findChildViewById(rootView, id);
      if (userManualLayout == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.userVIPLayout;
      LinearLayout userVIPLayout = ViewBindings.findChildViewById(rootView, id);
      if (userVIPLayout == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      AppCompatTextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      id = R.id.vibrationImageView;
      AppCompatImageView vibrationImageView = ViewBindings.findChildViewById(rootView, id);
      if (vibrationImageView == null) {
        break missingId;
      }

      id = R.id.vibrationLayout;
      RelativeLayout vibrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (vibrationLayout == null) {
        break missingId;
      }

      // The final lookup. Getting past it means every required child exists, so only the root cast
      // below can still fail.
      id = R.id.vibrationSwitch;
      MaterialSwitch vibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrationSwitch == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after all child lookups have passed. A layout with
      // a wrong root type and a missing child therefore reports the missing child, not the cast.
      // The arguments must follow the constructor's parameter order exactly.
      return new FragmentMineBinding((NestedScrollView) rootView, addFamilyImageView,
          addFamilyLayout, backupImageView, backupLayout, backupRestoreLayout, enableToggleImageView,
          exportFileImageView, exportFileLayout, feedbackLayout, homeFunctionSettingImageView,
          homeFunctionSettingLayout, iapActionTextView, iapCardLayout, iapCardPlusIcon,
          iapCardTitleTextView, iapDescLayout, importFileImageView, importFileLayout,
          memberServiceLayout, noAdTextView, noAdTextView2, pillNotificationImageView,
          pillNotificationLayout, plusExpireDayTextView, policyLayout, rateLayout,
          recordNumberTextView, remindMeasureLayout, restoreImageView, restoreLayout,
          settingBPRangeImageView, settingBPRangeLayout, settingBSRangeImageView,
          settingBSRangeLayout, settings1Layout, settings2Layout, shareLayout,
          textSizeSettingImageView, textSizeSettingLayout, toggleSwitch, userDrinkDescTextView,
          userImageView, userInfoLayout, userManualLayout, userNameTextView, userVIPLayout,
          versionTextView, vibrationImageView, vibrationLayout, vibrationSwitch);
    }
    // id still holds the resource id whose lookup broke out of the block. getResourceName turns it
    // into the package:type/entry form, so the message ends in something like id/backupLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
