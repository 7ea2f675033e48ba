/*
 * Binds the activity_chapter layout, which has two Buttons, a GridView, a CircleProgressView and
 * two TextViews under a LinearLayout root. inflate builds the tree, and bind checks each of the
 * six children in turn. It builds the binding only once every child is found, and getRoot returns
 * the root.
 */
package net.bravelio.audiobible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.grabner.circleprogress.CircleProgressView;

import net.bravelio.audiobible.R;

public final class ActivityChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDownload;

  @NonNull
  public final Button buttonSettings;

  @NonNull
  public final GridView gridviewChapters;

  @NonNull
  public final CircleProgressView progressRing;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameters are positional and several share a type (two Buttons, two TextViews), so a swapped
   * argument in bind would still compile. Keep the argument order matching the fields.
   */
  private ActivityChapterBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDownload, @NonNull Button buttonSettings,
      @NonNull GridView gridviewChapters, @NonNull CircleProgressView progressRing,
      @NonNull TextView textProgress, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonDownload = buttonDownload;
    this.buttonSettings = buttonSettings;
    this.gridviewChapters = gridviewChapters;
    this.progressRing = progressRing;
    this.textProgress = textProgress;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false, so the parent only supplies layout params. Adding the root is left
    // to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Children are tried alphabetically by id name, which decides which one is reported when
    // several are missing. For example, with both progress_ring and text_title absent, the
    // exception names progress_ring.
    missingId: {
      id = R.id.button_download;
      Button buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.button_settings;
      Button buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.gridview_chapters;
      GridView gridviewChapters = ViewBindings.findChildViewById(rootView, id);
      if (gridviewChapters == null) {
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

      // Reached only when all six lookups returned non-null. The cast assumes a LinearLayout root.
      return new ActivityChapterBinding((LinearLayout) rootView, buttonDownload, buttonSettings,
          gridviewChapters, progressRing, textProgress, textTitle);
    }
    // id keeps the value set just before the failing lookup, so this resolves the first missing
    // child's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
