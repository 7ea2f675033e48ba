/*
 * Wraps the person_item layout and holds typed references to its avatar image and name text, so
 * callers need not look them up by ID. Both inflate overloads inflate the layout and pass the root
 * to bind. bind resolves each child by ID and builds an immutable holder. bind can also be called
 * directly on a view that was inflated elsewhere.
 */
package net.bravelio.audiobible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravelio.audiobible.R;

public final class PersonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView textName;

  private PersonItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAvatar,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so that root is the item view
    // itself rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.person_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump out with id still holding the ID that was not
    // found, which the error message below reports.
    missingId: {
      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new PersonItemBinding((LinearLayout) rootView, imageAvatar, textName);
    }
    // getResourceName turns the numeric ID into a "package:id/name" string, so the exception names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
