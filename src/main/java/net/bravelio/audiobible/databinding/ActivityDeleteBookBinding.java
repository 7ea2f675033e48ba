/*
 * Binds the activity_delete_book layout, a LinearLayout root with a single ListView. Both inflate
 * forms end in bind, which finds the ListView by id and builds the binding, or throws naming the
 * id if it is absent.
 */
package net.bravelio.audiobible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravelio.audiobible.R;

public final class ActivityDeleteBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewBooks;

  private ActivityDeleteBookBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewBooks) {
    this.rootView = rootView;
    this.listviewBooks = listviewBooks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root has no parent until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_book, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteBookBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id.
    int id;
    missingId: {
      id = R.id.listview_books;
      ListView listviewBooks = ViewBindings.findChildViewById(rootView, id);
      if (listviewBooks == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. With one child there is no question of order: the
      // only id that can be reported missing is listview_books.
      return new ActivityDeleteBookBinding((LinearLayout) rootView, listviewBooks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
