/*
 * Wraps the rv_bookmark_item layout and holds typed references to a description text, a delete
 * image and a chapter text. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up the three children by ID, in order, and wraps them with the RelativeLayout root.
 * If a required child is absent, the result is an exception rather than a partly filled holder.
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

public final class RvBookmarkItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView txtChapter;

  private RvBookmarkItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull ImageView imgDelete, @NonNull TextView txtChapter) {
    this.rootView = rootView;
    this.desc = desc;
    this.imgDelete = imgDelete;
    this.txtChapter = txtChapter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvBookmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvBookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so the returned binding's root is the
    // row, not the parent. A true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.rv_bookmark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvBookmarkItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed. For example, if desc and imgDelete are
    // found but txtChapter is not, the message names txtChapter.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.txtChapter;
      TextView txtChapter = ViewBindings.findChildViewById(rootView, id);
      if (txtChapter == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new RvBookmarkItemBinding((RelativeLayout) rootView, desc, imgDelete, txtChapter);
    }
    // Turns the failing ID into its resource name so the NullPointerException says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
