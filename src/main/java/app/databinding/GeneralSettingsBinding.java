/*
 * View binding for the general settings screen: a LinearLayout root with sixteen TextViews and a
 * Toolbar, all required. inflate creates the view tree, and bind looks up each child by id in a
 * fixed order, building the binding only when every view is found. The first missing view stops
 * the lookup and is reported by its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class GeneralSettingsBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView appVersionText;

  public final TextView clearMixDataText;

  public final TextView featureConfigsText;

  public final TextView blockedText;

  public final TextView calendarSettingText;

  public final TextView crisisText;

  public final TextView deleteAccountText;

  public final TextView editProfileText;

  public final TextView faqText;

  public final TextView feedbackText;

  public final TextView logoutText;

  public final TextView privacyPolicyText;

  public final TextView termsOfServiceText;

  public final TextView aboutIrlHeader;

  public final TextView profileAccountHeader;

  public final TextView profileSettingsHeader;

  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private GeneralSettingsBinding(LinearLayout rootView,
      TextView appVersionText, TextView clearMixDataText,
      TextView featureConfigsText, TextView blockedText,
      TextView calendarSettingText, TextView crisisText,
      TextView deleteAccountText, TextView editProfileText,
      TextView faqText, TextView feedbackText, TextView logoutText,
      TextView privacyPolicyText, TextView termsOfServiceText,
      TextView aboutIrlHeader, TextView profileAccountHeader,
      TextView profileSettingsHeader, Toolbar toolbar) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.clearMixDataText = clearMixDataText;
    this.featureConfigsText = featureConfigsText;
    this.blockedText = blockedText;
    this.calendarSettingText = calendarSettingText;
    this.crisisText = crisisText;
    this.deleteAccountText = deleteAccountText;
    this.editProfileText = editProfileText;
    this.faqText = faqText;
    this.feedbackText = feedbackText;
    this.logoutText = logoutText;
    this.privacyPolicyText = privacyPolicyText;
    this.termsOfServiceText = termsOfServiceText;
    this.aboutIrlHeader = aboutIrlHeader;
    this.profileAccountHeader = profileAccountHeader;
    this.profileSettingsHeader = profileSettingsHeader;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GeneralSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to create layout params; passing false keeps the return value
    // the layout root, not the parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_general_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GeneralSettingsBinding bind(View rootView) {
    // Set before each lookup, so when one fails, the code after the block knows which id was
    // missing.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // exception, while the success path returns from inside the block.
    missingId: {
      id = R.id.appVersionTxt;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
      TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        // Example: if the layout lacks this TextView, id still holds R.id.appVersionTxt here and
        // the message names that resource.
        break missingId;
      }

      id = R.id.clearWelnoVelData;
      TextView clearMixDataText = ViewBindings.findChildViewById(rootView, id);
      if (clearMixDataText == null) {
        break missingId;
      }

      id = R.id.featureConfigs;
      TextView featureConfigsText = ViewBindings.findChildViewById(rootView, id);
      if (featureConfigsText == null) {
        break missingId;
      }

      id = R.id.mBlockedTxt;
      TextView blockedText = ViewBindings.findChildViewById(rootView, id);
      if (blockedText == null) {
        break missingId;
      }

      id = R.id.mCalendarSettingTxt;
      TextView calendarSettingText = ViewBindings.findChildViewById(rootView, id);
      if (calendarSettingText == null) {
        break missingId;
      }

      id = R.id.mCrisisTxt;
      TextView crisisText = ViewBindings.findChildViewById(rootView, id);
      if (crisisText == null) {
        break missingId;
      }

      id = R.id.mDeleteAccountTxt;
      TextView deleteAccountText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountText == null) {
        break missingId;
      }

      id = R.id.mEditProfileTxt;
      TextView editProfileText = ViewBindings.findChildViewById(rootView, id);
      if (editProfileText == null) {
        break missingId;
      }

      id = R.id.mFAQTxt;
      TextView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.mFeedbackTxt;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.mLogoutTxt;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.mPrivacyPolicyTxt;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.mTermsOfServiceTxt;
      TextView termsOfServiceText = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceText == null) {
        break missingId;
      }

      id = R.id.textViewAboutIRLHeader;
      TextView aboutIrlHeader = ViewBindings.findChildViewById(rootView, id);
      if (aboutIrlHeader == null) {
        break missingId;
      }

      id = R.id.textViewProfileAccountHeader;
      TextView profileAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountHeader == null) {
        break missingId;
      }

      id = R.id.textViewProfileSettingsHeader;
      TextView profileSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up last, so a layout missing both a TextView and the toolbar reports
      // the TextView.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; any other type throws ClassCastException here.
      return new GeneralSettingsBinding((LinearLayout) rootView, appVersionText, clearMixDataText,
          featureConfigsText, blockedText, calendarSettingText, crisisText, deleteAccountText,
          editProfileText, faqText, feedbackText, logoutText, privacyPolicyText, termsOfServiceText,
          aboutIrlHeader, profileAccountHeader, profileSettingsHeader, toolbar);
    }
    // getResourceName turns the int id into its package:type/name form for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
