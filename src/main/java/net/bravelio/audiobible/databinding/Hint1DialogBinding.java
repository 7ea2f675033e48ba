/*
 * Binds hint_1_dialog, which has an OK button and a remind checkbox under a LinearLayout root.
 * Either inflate overload ends in bind, which requires both children and throws naming the first
 * one that is missing. The private constructor is reached only from there.
 */
package net.bravelio.audiobible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravelio.audiobible.R;

public final class Hint1DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final CheckBox checkboxRemind;

  private Hint1DialogBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOk,
      @NonNull CheckBox checkboxRemind) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.checkboxRemind = checkboxRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Hint1DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hint1DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is turned off so the root view comes back. attachToParent
    // then adds it to parent directly, which fails if parent is null.
    View root = inflater.inflate(R.layout.hint_1_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hint1DialogBinding bind(@NonNull View rootView) {
    int id;
    // button_ok is checked before checkbox_remind, so if both are missing, the message names
    // button_ok.
    missingId: {
      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.checkbox_remind;
      CheckBox checkboxRemind = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRemind == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new Hint1DialogBinding((LinearLayout) rootView, buttonOk, checkboxRemind);
    }
    // Resolves whichever id the failed lookup left in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
