/*
 * Wraps the rv_cats_item layout, exposing its background image and description text as typed
 * fields on top of its RelativeLayout root. inflate creates the view and hands it to bind, which
 * finds both children by ID and fails fast if either is absent. CatsRVAdapter inflates the same
 * layout but looks up these IDs itself instead of using this class.
 */
package net.bravelio.audiobible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravelio.audiobible.R;

public final class RvCatsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView desc;

  private RvCatsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
      @NonNull TextView desc) {
    this.rootView = rootView;
    this.bg = bg;
    this.desc = desc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, so the binding's root stays the item view. A null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.rv_cats_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCatsItemBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out with id naming that view. For example, a layout
    // without desc reports desc, not bg.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout.
      return new RvCatsItemBinding((RelativeLayout) rootView, bg, desc);
    }
    // The resource name of the missing ID goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
