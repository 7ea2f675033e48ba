/*
 * Wraps the select_book_item layout. Its LinearLayout root also serves as layoutItem, and two text
 * children, for size and title, are looked up by ID. The inflate overloads inflate the layout and
 * hand the root to bind. bind builds the holder, or throws naming the first child it cannot find.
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

public final class SelectBookItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textTitle;

  private SelectBookItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutItem,
      @NonNull TextView textSize, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.textSize = textSize;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens manually below, so the binding's root is this row. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.select_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBookItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutItem is not looked up as a child; it is the root view cast to LinearLayout, so
      // layoutItem and getRoot() return the same object.
      LinearLayout layoutItem = (LinearLayout) rootView;

      // The text_size lookup runs before text_title, so if both are missing, the message names
      // text_size.
      id = R.id.text_size;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutItem.
      return new SelectBookItemBinding((LinearLayout) rootView, layoutItem, textSize, textTitle);
    }
    // The missing ID is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
