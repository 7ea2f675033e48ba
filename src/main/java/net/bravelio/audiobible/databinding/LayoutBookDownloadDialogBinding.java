/*
 * Binds layout_book_download_dialog, which has a download button, a chapter ListView and a title
 * text under a LinearLayout root. Inflation feeds bind, which looks up the three children in turn
 * and constructs the binding only if all of them exist. Otherwise it throws with the resource name
 * of the first missing id.
 */
package net.bravelio.audiobible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravelio.audiobible.R;

public final class LayoutBookDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ListView lvChapters;

  @NonNull
  public final TextView tvTitle;

  private LayoutBookDownloadDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDownload, @NonNull ListView lvChapters, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.lvChapters = lvChapters;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the result, which bind needs. A non-null parent is
    // required when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_book_download_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookDownloadDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btn_download, lv_chapters, tv_title. If lv_chapters is missing, btn_download has
    // already been found, tv_title is never searched, and id holds R.id.lv_chapters.
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.lv_chapters;
      ListView lvChapters = ViewBindings.findChildViewById(rootView, id);
      if (lvChapters == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root given to bind must be a LinearLayout, or this cast throws.
      return new LayoutBookDownloadDialogBinding((LinearLayout) rootView, btnDownload, lvChapters,
          tvTitle);
    }
    // Names the failed id by its resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
