/*
 * Wraps the text_size_fragment layout and exposes its three buttons, large, normal and small, as
 * typed fields on a LinearLayout root. The inflate overloads inflate the layout and pass the root
 * to bind. bind finds each button by ID in that order and either returns a complete holder or
 * throws. It throws a NullPointerException that names the first button it could not find.
 */
package net.bravelio.audiobible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravelio.audiobible.R;

public final class TextSizeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button large;

  @NonNull
  public final Button normal;

  @NonNull
  public final Button small;

  private TextSizeFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button large,
      @NonNull Button normal, @NonNull Button small) {
    this.rootView = rootView;
    this.large = large;
    this.normal = normal;
    this.small = small;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSizeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextSizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand, so getRoot() is the fragment's
    // LinearLayout. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.text_size_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextSizeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, a layout with large but no normal reports
    // normal and never checks small.
    missingId: {
      id = R.id.large;
      Button large = ViewBindings.findChildViewById(rootView, id);
      if (large == null) {
        break missingId;
      }

      id = R.id.normal;
      Button normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.small;
      Button small = ViewBindings.findChildViewById(rootView, id);
      if (small == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast.
      return new TextSizeFragmentBinding((LinearLayout) rootView, large, normal, small);
    }
    // Converts the failing ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
