/*
 * Binds the delete_chapter_list_item layout. Inflation leads to bind, which finds a checkmark
 * image and a title text under a RelativeLayout root and reuses the root itself as the item
 * layout. The constructor is called only from bind, so each instance holds three non-null views
 * plus the root.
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

public final class DeleteChapterListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCheckmark;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView textTitle;

  private DeleteChapterListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageCheckmark, @NonNull RelativeLayout layoutItem,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageCheckmark = imageCheckmark;
    this.layoutItem = layoutItem;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteChapterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteChapterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflated root as the return value. The parent
    // only supplies layout params and is added to by hand below, so it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.delete_chapter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteChapterListItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id naming it. The ids are checked in the order
    // shown, so image_checkmark is reported before text_title if both are absent.
    missingId: {
      id = R.id.image_checkmark;
      ImageView imageCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckmark == null) {
        break missingId;
      }

      // The root is the item layout itself, so there is no lookup or null check here, and
      // layoutItem and rootView end up as the same object. A root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DeleteChapterListItemBinding((RelativeLayout) rootView, imageCheckmark,
          layoutItem, textTitle);
    }
    // Resolves the failed id to its resource name, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
