/*
 * Binds the activity_chat_online layout, whose LinearLayout root holds twenty TextViews: ten
 * heading views and ten detail views, numbered 0 to 9. inflate creates the tree, and bind finds
 * each TextView by id, headings first and then details. It builds the binding only when all twenty
 * exist. The views are separate fields rather than an array, so code that treats them as pairs
 * must reach each one by name. Adding a pair means a new field, constructor parameter, lookup and
 * argument, all kept in the same order.
 */
package net.bravelio.audiobible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravelio.audiobible.R;

public final class ActivityChatOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Heading fields text0Heading through text9Heading pair by number with txt0Detail through
   * txt9Detail below. The two groups use different prefixes, text and txt, and the ids follow the
   * same split.
   */
  @NonNull
  public final TextView text0Heading;

  @NonNull
  public final TextView text1Heading;

  @NonNull
  public final TextView text2Heading;

  @NonNull
  public final TextView text3Heading;

  @NonNull
  public final TextView text4Heading;

  @NonNull
  public final TextView text5Heading;

  @NonNull
  public final TextView text6Heading;

  @NonNull
  public final TextView text7Heading;

  @NonNull
  public final TextView text8Heading;

  @NonNull
  public final TextView text9Heading;

  /**
   * Detail fields share one type with the headings, so only name and position tell them apart.
   */
  @NonNull
  public final TextView txt0Detail;

  @NonNull
  public final TextView txt1Detail;

  @NonNull
  public final TextView txt2Detail;

  @NonNull
  public final TextView txt3Detail;

  @NonNull
  public final TextView txt4Detail;

  @NonNull
  public final TextView txt5Detail;

  @NonNull
  public final TextView txt6Detail;

  @NonNull
  public final TextView txt7Detail;

  @NonNull
  public final TextView txt8Detail;

  @NonNull
  public final TextView txt9Detail;

  /**
   * All twenty parameters are TextView, so the compiler cannot catch a misordered argument. bind
   * must pass them in exactly this order: headings 0 to 9, then details 0 to 9.
   */
  private ActivityChatOnlineBinding(@NonNull LinearLayout rootView, @NonNull TextView text0Heading,
      @NonNull TextView text1Heading, @NonNull TextView text2Heading,
      @NonNull TextView text3Heading, @NonNull TextView text4Heading,
      @NonNull TextView text5Heading, @NonNull TextView text6Heading,
      @NonNull TextView text7Heading, @NonNull TextView text8Heading,
      @NonNull TextView text9Heading, @NonNull TextView txt0Detail, @NonNull TextView txt1Detail,
      @NonNull TextView txt2Detail, @NonNull TextView txt3Detail, @NonNull TextView txt4Detail,
      @NonNull TextView txt5Detail, @NonNull TextView txt6Detail, @NonNull TextView txt7Detail,
      @NonNull TextView txt8Detail, @NonNull TextView txt9Detail) {
    this.rootView = rootView;
    this.text0Heading = text0Heading;
    this.text1Heading = text1Heading;
    this.text2Heading = text2Heading;
    this.text3Heading = text3Heading;
    this.text4Heading = text4Heading;
    this.text5Heading = text5Heading;
    this.text6Heading = text6Heading;
    this.text7Heading = text7Heading;
    this.text8Heading = text8Heading;
    this.text9Heading = text9Heading;
    this.txt0Detail = txt0Detail;
    this.txt1Detail = txt1Detail;
    this.txt2Detail = txt2Detail;
    this.txt3Detail = txt3Detail;
    this.txt4Detail = txt4Detail;
    this.txt5Detail = txt5Detail;
    this.txt6Detail = txt6Detail;
    this.txt7Detail = txt7Detail;
    this.txt8Detail = txt8Detail;
    this.txt9Detail = txt9Detail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityChatOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so inflation has no parent to build the root's layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but attach false gives the root layout params that fit that
    // parent, while leaving the add to the step below. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_chat_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatOnlineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in alphabetical id order, so every text_*_heading id is checked before any
    // txt_*_detail id. If text_4_heading and txt_2_detail are both missing, only text_4_heading is
    // reported.
    missingId: {
      id = R.id.text_0_heading;
      TextView text0Heading = ViewBindings.findChildViewById(rootView, id);
      if (text0Heading == null) {
        break missingId;
      }

      id = R.id.text_1_heading;
      TextView text1Heading = ViewBindings.findChildViewById(rootView, id);
      if (text1Heading == null) {
        break missingId;
      }

      id = R.id.text_2_heading;
      TextView text2Heading = ViewBindings.findChildViewById(rootView, id);
      if (text2Heading == null) {
        break missingId;
      }

      id = R.id.text_3_heading;
      TextView text3Heading = ViewBindings.findChildViewById(rootView, id);
      if (text3Heading == null) {
        break missingId;
      }

      id = R.id.text_4_heading;
      TextView text4Heading = ViewBindings.findChildViewById(rootView, id);
      if (text4Heading == null) {
        break missingId;
      }

      id = R.id.text_5_heading;
      TextView text5Heading = ViewBindings.findChildViewById(rootView, id);
      if (text5Heading == null) {
        break missingId;
      }

      id = R.id.text_6_heading;
      TextView text6Heading = ViewBindings.findChildViewById(rootView, id);
      if (text6Heading == null) {
        break missingId;
      }

      id = R.id.text_7_heading;
      TextView text7Heading = ViewBindings.findChildViewById(rootView, id);
      if (text7Heading == null) {
        break missingId;
      }

      id = R.id.text_8_heading;
      TextView text8Heading = ViewBindings.findChildViewById(rootView, id);
      if (text8Heading == null) {
        break missingId;
      }

      id = R.id.text_9_heading;
      TextView text9Heading = ViewBindings.findChildViewById(rootView, id);
      if (text9Heading == null) {
        break missingId;
      }

      // From here on, a failure means every heading exists but a detail view does not.
      id = R.id.txt_0_detail;
      TextView txt0Detail = ViewBindings.findChildViewById(rootView, id);
      if (txt0Detail == null) {
        break missingId;
      }

      id = R.id.txt_1_detail;
      TextView txt1Detail = ViewBindings.findChildViewById(rootView, id);
      if (txt1Detail == null) {
        break missingId;
      }

      id = R.id.txt_2_detail;
      TextView txt2Detail = ViewBindings.findChildViewById(rootView, id);
      if (txt2Detail == null) {
        break missingId;
      }

      id = R.id.txt_3_detail;
      TextView txt3Detail = ViewBindings.findChildViewById(rootView, id);
      if (txt3Detail == null) {
        break missingId;
      }

      id = R.id.txt_4_detail;
      TextView txt4Detail = ViewBindings.findChildViewById(rootView, id);
      if (txt4Detail == null) {
        break missingId;
      }

      id = R.id.txt_5_detail;
      TextView txt5Detail = ViewBindings.findChildViewById(rootView, id);
      if (txt5Detail == null) {
        break missingId;
      }

      id = R.id.txt_6_detail;
      TextView txt6Detail = ViewBindings.findChildViewById(rootView, id);
      if (txt6Detail == null) {
        break missingId;
      }

      id = R.id.txt_7_detail;
      TextView txt7Detail = ViewBindings.findChildViewById(rootView, id);
      if (txt7Detail == null) {
        break missingId;
      }

      id = R.id.txt_8_detail;
      TextView txt8Detail = ViewBindings.findChildViewById(rootView, id);
      if (txt8Detail == null) {
        break missingId;
      }

      id = R.id.txt_9_detail;
      TextView txt9Detail = ViewBindings.findChildViewById(rootView, id);
      if (txt9Detail == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order one for one. The cast
      // requires the layout root to be a LinearLayout.
      return new ActivityChatOnlineBinding((LinearLayout) rootView, text0Heading, text1Heading,
          text2Heading, text3Heading, text4Heading, text5Heading, text6Heading, text7Heading,
          text8Heading, text9Heading, txt0Detail, txt1Detail, txt2Detail, txt3Detail, txt4Detail,
          txt5Detail, txt6Detail, txt7Detail, txt8Detail, txt9Detail);
    }
    // id still holds the last assigned value, which is the first missing view's id, and
    // getResourceName expands it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying that name. A layout edit that drops or renames
    // any of the twenty ids therefore fails here at bind time, not later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
