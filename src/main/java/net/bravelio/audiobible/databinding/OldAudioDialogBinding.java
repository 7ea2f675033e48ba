/*
 * Binds old_audio_dialog, which has download and ignore buttons plus a remind checkbox in a
 * LinearLayout root. Both inflate overloads reach bind, which looks these views up in that order,
 * so the private constructor only ever receives non-null views.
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

public final class OldAudioDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnIgnore;

  @NonNull
  public final CheckBox checkboxRemind;

  private OldAudioDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownload,
      @NonNull Button btnIgnore, @NonNull CheckBox checkboxRemind) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnIgnore = btnIgnore;
    this.checkboxRemind = checkboxRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAudioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAudioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root view, and attachment, if asked for, happens
    // afterward on a parent that must be non-null.
    View root = inflater.inflate(R.layout.old_audio_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAudioDialogBinding bind(@NonNull View rootView) {
    int id;
    // If btnIgnore is missing, btnDownload has already been found, checkbox_remind is never
    // searched, and the message names btnIgnore.
    missingId: {
      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnIgnore;
      Button btnIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.checkbox_remind;
      CheckBox checkboxRemind = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRemind == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws before any binding exists.
      return new OldAudioDialogBinding((LinearLayout) rootView, btnDownload, btnIgnore,
          checkboxRemind);
    }
    // Turns the int id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
