/*
 * Ties the activity_book_mark layout to a binding that holds its RelativeLayout root, a
 * RecyclerView and a TextView. Either inflate path ends in bind, which must find both children
 * before the private constructor runs; otherwise it throws, naming the missing id.
 */
package net.bravelio.audiobible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravelio.audiobible.R;

public final class ActivityBookMarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView lvbookmarked;

  @NonNull
  public final TextView txtNoBookMark;

  private ActivityBookMarkBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView lvbookmarked, @NonNull TextView txtNoBookMark) {
    this.rootView = rootView;
    this.lvbookmarked = lvbookmarked;
    this.txtNoBookMark = txtNoBookMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_mark, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. Because the inflate call above never attaches, the
      // view is added to the parent exactly once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookMarkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.lvbookmarked;
      RecyclerView lvbookmarked = ViewBindings.findChildViewById(rootView, id);
      if (lvbookmarked == null) {
        break missingId;
      }

      id = R.id.txtNoBookMark;
      TextView txtNoBookMark = ViewBindings.findChildViewById(rootView, id);
      if (txtNoBookMark == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so binding a view tree whose root is another type fails
      // with ClassCastException.
      return new ActivityBookMarkBinding((RelativeLayout) rootView, lvbookmarked, txtNoBookMark);
    }
    // With lvbookmarked found and txtNoBookMark absent, id is R.id.txtNoBookMark here, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
