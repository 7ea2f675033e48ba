/*
 * Binds the support layout, whose root is a ScrollView, to an object with one final field per view
 * it uses: two buttons, six RelativeLayout rows, six images and sixteen text views. inflate builds
 * the layout and passes its root to bind. bind can also be called on an existing tree; it finds
 * the thirty views by id in a fixed order and throws on the first one missing, so a binding is
 * only ever built with all of them present. The class holds no other state, and every view it
 * refers to lies in the hierarchy under getRoot().
 */
package net.bravelio.audiobible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravelio.audiobible.R;

public final class ActivitySupportBinding implements ViewBinding {
  /**
   * The top view of the layout, received by bind and cast there. A layout whose root is another
   * type fails with a ClassCastException, not a missing-id error.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is final and set once by the constructor. Its name is its id with
   * underscores removed and the following character capitalised, for example text_chat_online_1
   * becoming textChatOnline1.
   */
  @NonNull
  public final Button donationNowButton;

  @NonNull
  public final Button donationReadMoreButton;

  @NonNull
  public final RelativeLayout layoutChatOnline;

  @NonNull
  public final RelativeLayout layoutEmail;

  @NonNull
  public final RelativeLayout layoutPhone;

  @NonNull
  public final RelativeLayout layoutSkipLogin;

  @NonNull
  public final RelativeLayout layoutWebsite;

  @NonNull
  public final RelativeLayout layoutWhatsapp;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ImageView speechBubble1;

  @NonNull
  public final ImageView speechBubble2;

  @NonNull
  public final ImageView speechBubble3;

  /**
   * textChatOnline and textChatOnline1 are separate views under separate ids, text_chat_online and
   * text_chat_online_1; the same holds for the two textMostRecommended fields.
   */
  @NonNull
  public final TextView textChatOnline;

  @NonNull
  public final TextView textChatOnline1;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textEmailAddress;

  @NonNull
  public final TextView textEmailDesc;

  @NonNull
  public final TextView textMobile;

  @NonNull
  public final TextView textMobileDesc;

  @NonNull
  public final TextView textMostRecommended;

  @NonNull
  public final TextView textMostRecommended1;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textPhoneDesc;

  @NonNull
  public final TextView textPhoneNumber;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textWebsite;

  @NonNull
  public final TextView textWebsiteUrl;

  @NonNull
  public final TextView textWhatsapp;

  @NonNull
  public final ImageView websiteIcon;

  @NonNull
  public final ImageView whatsappIcon;

  /**
   * Private, so bind is the only way to get an instance. Arguments follow the field order;
   * swapping two of the same type would still compile but would point fields at the wrong views.
   */
  private ActivitySupportBinding(@NonNull ScrollView rootView, @NonNull Button donationNowButton,
      @NonNull Button donationReadMoreButton, @NonNull RelativeLayout layoutChatOnline,
      @NonNull RelativeLayout layoutEmail, @NonNull RelativeLayout layoutPhone,
      @NonNull RelativeLayout layoutSkipLogin, @NonNull RelativeLayout layoutWebsite,
      @NonNull RelativeLayout layoutWhatsapp, @NonNull ImageView phoneIcon,
      @NonNull ImageView speechBubble1, @NonNull ImageView speechBubble2,
      @NonNull ImageView speechBubble3, @NonNull TextView textChatOnline,
      @NonNull TextView textChatOnline1, @NonNull TextView textEmail,
      @NonNull TextView textEmailAddress, @NonNull TextView textEmailDesc,
      @NonNull TextView textMobile, @NonNull TextView textMobileDesc,
      @NonNull TextView textMostRecommended, @NonNull TextView textMostRecommended1,
      @NonNull TextView textPhone, @NonNull TextView textPhoneDesc,
      @NonNull TextView textPhoneNumber, @NonNull TextView textView,
      @NonNull TextView textWebsite, @NonNull TextView textWebsiteUrl,
      @NonNull TextView textWhatsapp, @NonNull ImageView websiteIcon,
      @NonNull ImageView whatsappIcon) {
    this.rootView = rootView;
    this.donationNowButton = donationNowButton;
    this.donationReadMoreButton = donationReadMoreButton;
    this.layoutChatOnline = layoutChatOnline;
    this.layoutEmail = layoutEmail;
    this.layoutPhone = layoutPhone;
    this.layoutSkipLogin = layoutSkipLogin;
    this.layoutWebsite = layoutWebsite;
    this.layoutWhatsapp = layoutWhatsapp;
    this.phoneIcon = phoneIcon;
    this.speechBubble1 = speechBubble1;
    this.speechBubble2 = speechBubble2;
    this.speechBubble3 = speechBubble3;
    this.textChatOnline = textChatOnline;
    this.textChatOnline1 = textChatOnline1;
    this.textEmail = textEmail;
    this.textEmailAddress = textEmailAddress;
    this.textEmailDesc = textEmailDesc;
    this.textMobile = textMobile;
    this.textMobileDesc = textMobileDesc;
    this.textMostRecommended = textMostRecommended;
    this.textMostRecommended1 = textMostRecommended1;
    this.textPhone = textPhone;
    this.textPhoneDesc = textPhoneDesc;
    this.textPhoneNumber = textPhoneNumber;
    this.textView = textView;
    this.textWebsite = textWebsite;
    this.textWebsiteUrl = textWebsiteUrl;
    this.textWhatsapp = textWhatsapp;
    this.websiteIcon = websiteIcon;
    this.whatsappIcon = whatsappIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that was passed to bind, so this is the view to show or attach
    // for this layout.
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. With true, LayoutInflater would
    // return parent instead of the layout root, and bind must receive the root. Passing parent
    // still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because the root is added to it here after
      // inflating.
      parent.addView(root);
    }
    // bind runs after attaching, so if a lookup fails, the root has already been added to parent
    // when the exception leaves.
    return bind(root);
  }

  /**
   * Finds each required view inside rootView with ViewBindings.findChildViewById. The labeled
   * block lets any failed lookup jump past the constructor to the error code below, carrying the
   * id that failed.
   */
  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the first one
      // in this sequence, starting with donationNowButton.
      id = R.id.donationNowButton;
      Button donationNowButton = ViewBindings.findChildViewById(rootView, id);
      if (donationNowButton == null) {
        break missingId;
      }

      id = R.id.donationReadMoreButton;
      Button donationReadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (donationReadMoreButton == null) {
        break missingId;
      }

      // A view of the wrong class under a correct id does not count as missing: the assignment to
      // the declared type fails with a ClassCastException instead of reaching the break.
      id = R.id.layout_chat_online;
      RelativeLayout layoutChatOnline = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatOnline == null) {
        break missingId;
      }

      id = R.id.layout_email;
      RelativeLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      RelativeLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_skip_login;
      RelativeLayout layoutSkipLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkipLogin == null) {
        break missingId;
      }

      id = R.id.layout_website;
      RelativeLayout layoutWebsite = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebsite == null) {
        break missingId;
      }

      id = R.id.layout_whatsapp;
      RelativeLayout layoutWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatsapp == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      // The three speech bubble images are looked up and stored separately, and none is optional;
      // removing any one from the layout makes bind throw.
      id = R.id.speech_bubble_1;
      ImageView speechBubble1 = ViewBindings.findChildViewById(rootView, id);
      if (speechBubble1 == null) {
        break missingId;
      }

      id = R.id.speech_bubble_2;
      ImageView speechBubble2 = ViewBindings.findChildViewById(rootView, id);
      if (speechBubble2 == null) {
        break missingId;
      }

      id = R.id.speech_bubble_3;
      ImageView speechBubble3 = ViewBindings.findChildViewById(rootView, id);
      if (speechBubble3 == null) {
        break missingId;
      }

      id = R.id.text_chat_online;
      TextView textChatOnline = ViewBindings.findChildViewById(rootView, id);
      if (textChatOnline == null) {
        break missingId;
      }

      id = R.id.text_chat_online_1;
      TextView textChatOnline1 = ViewBindings.findChildViewById(rootView, id);
      if (textChatOnline1 == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_email_address;
      TextView textEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (textEmailAddress == null) {
        break missingId;
      }

      id = R.id.text_email_desc;
      TextView textEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (textEmailDesc == null) {
        break missingId;
      }

      id = R.id.text_mobile;
      TextView textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.text_mobile_desc;
      TextView textMobileDesc = ViewBindings.findChildViewById(rootView, id);
      if (textMobileDesc == null) {
        break missingId;
      }

      id = R.id.text_most_recommended;
      TextView textMostRecommended = ViewBindings.findChildViewById(rootView, id);
      if (textMostRecommended == null) {
        break missingId;
      }

      id = R.id.text_most_recommended_1;
      TextView textMostRecommended1 = ViewBindings.findChildViewById(rootView, id);
      if (textMostRecommended1 == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_phone_desc;
      TextView textPhoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneDesc == null) {
        break missingId;
      }

      id = R.id.text_phone_number;
      TextView textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_website;
      TextView textWebsite = ViewBindings.findChildViewById(rootView, id);
      if (textWebsite == null) {
        break missingId;
      }

      id = R.id.text_website_url;
      TextView textWebsiteUrl = ViewBindings.findChildViewById(rootView, id);
      if (textWebsiteUrl == null) {
        break missingId;
      }

      id = R.id.text_whatsapp;
      TextView textWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (textWhatsapp == null) {
        break missingId;
      }

      id = R.id.website_icon;
      ImageView websiteIcon = ViewBindings.findChildViewById(rootView, id);
      if (websiteIcon == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty views were found.
      id = R.id.whatsapp_icon;
      ImageView whatsappIcon = ViewBindings.findChildViewById(rootView, id);
      if (whatsappIcon == null) {
        break missingId;
      }

      // Every argument is non-null here, because each null result broke out earlier. The root is
      // cast only now, after all lookups have passed.
      return new ActivitySupportBinding((ScrollView) rootView, donationNowButton,
          donationReadMoreButton, layoutChatOnline, layoutEmail, layoutPhone, layoutSkipLogin,
          layoutWebsite, layoutWhatsapp, phoneIcon, speechBubble1, speechBubble2, speechBubble3,
          textChatOnline, textChatOnline1, textEmail, textEmailAddress, textEmailDesc, textMobile,
          textMobileDesc, textMostRecommended, textMostRecommended1, textPhone, textPhoneDesc,
          textPhoneNumber, textView, textWebsite, textWebsiteUrl, textWhatsapp, websiteIcon,
          whatsappIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither inflate method catches this, so the exception also reaches whoever called inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
