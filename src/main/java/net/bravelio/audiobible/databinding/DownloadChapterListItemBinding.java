/*
 * Binds the download_chapter_list_item layout, giving typed access to a checkmark image, an image
 * named imgOld and a title text inside a RelativeLayout root. Both inflate overloads funnel into
 * bind, which checks each child lookup and builds the object only when all of them are present.
 * The root also serves as layoutItem, so no separate view is looked up for it.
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

public final class DownloadChapterListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCheckmark;

  @NonNull
  public final ImageView imgOld;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView textTitle;

  private DownloadChapterListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageCheckmark, @NonNull ImageView imgOld,
      @NonNull RelativeLayout layoutItem, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageCheckmark = imageCheckmark;
    this.imgOld = imgOld;
    this.layoutItem = layoutItem;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadChapterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadChapterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching so it returns the new root. The parent, when given,
    // only provides layout params until the manual addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.download_chapter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadChapterListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order image_checkmark, imgOld, text_title. The first one that returns
    // null breaks out with id still set to it, and the rest are skipped.
    missingId: {
      id = R.id.image_checkmark;
      ImageView imageCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckmark == null) {
        break missingId;
      }

      id = R.id.imgOld;
      ImageView imgOld = ViewBindings.findChildViewById(rootView, id);
      if (imgOld == null) {
        break missingId;
      }

      // layoutItem is the root view cast to RelativeLayout, not a child, so it and the rootView
      // field refer to the same view.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The first and fourth arguments both come from casting the same rootView.
      return new DownloadChapterListItemBinding((RelativeLayout) rootView, imageCheckmark, imgOld,
          layoutItem, textTitle);
    }
    // Maps the unresolved id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
