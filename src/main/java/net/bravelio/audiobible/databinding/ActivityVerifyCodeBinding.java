/*
 * Binds the layout activity_verify_code, a RelativeLayout root holding a button, an EditText, an
 * image, a LinearLayout, two text views and an appcompat Toolbar, to an object that exposes each
 * one as a final field. inflate builds the layout and hands its root to bind. bind finds all seven
 * views by id in a fixed order and throws, naming the first one missing, so no binding exists with
 * a null field.
 */
package net.bravelio.audiobible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravelio.audiobible.R;

public final class ActivityVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnverify;

  @NonNull
  public final EditText etbcontect;

  @NonNull
  public final ImageView lpuLogo;

  @NonNull
  public final LinearLayout pnel;

  @NonNull
  public final TextView textView3;

  /**
   * Typed as androidx.appcompat.widget.Toolbar, so the layout must use that class under this id
   * and not android.widget.Toolbar; otherwise the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtLogin;

  private ActivityVerifyCodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnverify,
      @NonNull EditText etbcontect, @NonNull ImageView lpuLogo, @NonNull LinearLayout pnel,
      @NonNull TextView textView3, @NonNull Toolbar toolbar, @NonNull TextView txtLogin) {
    this.rootView = rootView;
    this.btnverify = btnverify;
    this.etbcontect = etbcontect;
    this.lpuLogo = lpuLogo;
    this.pnel = pnel;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.txtLogin = txtLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the layout root, not parent, is returned for bind; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnverify;
      Button btnverify = ViewBindings.findChildViewById(rootView, id);
      if (btnverify == null) {
        break missingId;
      }

      id = R.id.etbcontect;
      EditText etbcontect = ViewBindings.findChildViewById(rootView, id);
      if (etbcontect == null) {
        break missingId;
      }

      id = R.id.lpu_logo;
      ImageView lpuLogo = ViewBindings.findChildViewById(rootView, id);
      if (lpuLogo == null) {
        break missingId;
      }

      id = R.id.pnel;
      LinearLayout pnel = ViewBindings.findChildViewById(rootView, id);
      if (pnel == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up after the text field, logo, panel and textView3, so if several
      // views are absent the error names the earliest in this order.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtLogin;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      // The root is cast last, after all seven lookups; a layout whose root is not a
      // RelativeLayout fails here with a ClassCastException.
      return new ActivityVerifyCodeBinding((RelativeLayout) rootView, btnverify, etbcontect,
          lpuLogo, pnel, textView3, toolbar, txtLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
