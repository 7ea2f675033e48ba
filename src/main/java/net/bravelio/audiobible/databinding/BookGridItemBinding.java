/*
 * Binds book_grid_item, a FrameLayout root holding a download ImageButton, a CircleProgressView
 * from the circleprogress library and two text views, to an object with a final field for each.
 * inflate creates the layout and hands its root to bind. bind can also wrap an existing tree, and
 * it throws if any of the four views is missing.
 */
package net.bravelio.audiobible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.grabner.circleprogress.CircleProgressView;

import net.bravelio.audiobible.R;

public final class BookGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonDownload;

  /**
   * Declared as the library's CircleProgressView, so the view under progress_ring must be that
   * class. A different view type fails in bind with a ClassCastException, not a missing-id error.
   */
  @NonNull
  public final CircleProgressView progressRing;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView textTitle;

  private BookGridItemBinding(@NonNull FrameLayout rootView, @NonNull ImageButton buttonDownload,
      @NonNull CircleProgressView progressRing, @NonNull TextView textProgress,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonDownload = buttonDownload;
    this.progressRing = progressRing;
    this.textProgress = textProgress;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params matching the parent's type
    // while still returning the root itself, which bind requires.
    View root = inflater.inflate(R.layout.book_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, bind runs after addView, so a missing view throws with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static BookGridItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_download;
      ImageButton buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.progress_ring;
      CircleProgressView progressRing = ViewBindings.findChildViewById(rootView, id);
      if (progressRing == null) {
        break missingId;
      }

      id = R.id.text_progress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the FrameLayout cast is the last
      // check.
      return new BookGridItemBinding((FrameLayout) rootView, buttonDownload, progressRing,
          textProgress, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
