/*
 * Binds the activity_content layout: a FrameLayout root with five ImageButtons, a ViewPager, two
 * seek bars, a ProgressBar and four container layouts. inflate builds the tree, and bind looks up
 * all thirteen children by id in alphabetical id order. It returns a binding only if every child
 * is found; otherwise it throws with the first missing id.
 */
package net.bravelio.audiobible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import net.bravelio.audiobible.R;

public final class ActivityContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The five ImageButton fields share a type and sit next to each other in the constructor, so the
   * compiler cannot check their argument order in bind.
   */
  @NonNull
  public final ImageButton ibFavorites;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final ImageButton ibPlay;

  @NonNull
  public final ImageButton ibPrev;

  @NonNull
  public final ImageButton ibRepeat;

  /**
   * The id layout_content binds as a FrameLayout here but as a LinearLayout in the about-us
   * binding. Each binding class declares that id with the type its own layout uses.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutPlayer;

  @NonNull
  public final RelativeLayout layoutSlider;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as AppCompatSeekBar, while sbFontSize is a plain SeekBar. bind assigns the found view
   * to this type, so a layout view of another class fails with ClassCastException at that
   * assignment.
   */
  @NonNull
  public final AppCompatSeekBar sbAudio;

  @NonNull
  public final SeekBar sbFontSize;

  @NonNull
  public final LinearLayout screenMain;

  /**
   * Private so that instances come only from bind, after all thirteen views are known to be
   * non-null.
   */
  private ActivityContentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton ibFavorites, @NonNull ImageButton ibNext,
      @NonNull ImageButton ibPlay, @NonNull ImageButton ibPrev, @NonNull ImageButton ibRepeat,
      @NonNull FrameLayout layoutContent, @NonNull LinearLayout layoutPlayer,
      @NonNull RelativeLayout layoutSlider, @NonNull ViewPager pager,
      @NonNull ProgressBar progressBar, @NonNull AppCompatSeekBar sbAudio,
      @NonNull SeekBar sbFontSize, @NonNull LinearLayout screenMain) {
    this.rootView = rootView;
    this.ibFavorites = ibFavorites;
    this.ibNext = ibNext;
    this.ibPlay = ibPlay;
    this.ibPrev = ibPrev;
    this.ibRepeat = ibRepeat;
    this.layoutContent = layoutContent;
    this.layoutPlayer = layoutPlayer;
    this.layoutSlider = layoutSlider;
    this.pager = pager;
    this.progressBar = progressBar;
    this.sbAudio = sbAudio;
    this.sbFontSize = sbFontSize;
    this.screenMain = screenMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching is done by hand
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Alphabetical order means the ib_* ids are checked first and screen_main last. With ib_play
    // and pager both absent, the exception names ib_play.
    missingId: {
      id = R.id.ib_favorites;
      ImageButton ibFavorites = ViewBindings.findChildViewById(rootView, id);
      if (ibFavorites == null) {
        break missingId;
      }

      id = R.id.ib_next;
      ImageButton ibNext = ViewBindings.findChildViewById(rootView, id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.ib_play;
      ImageButton ibPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibPlay == null) {
        break missingId;
      }

      id = R.id.ib_prev;
      ImageButton ibPrev = ViewBindings.findChildViewById(rootView, id);
      if (ibPrev == null) {
        break missingId;
      }

      id = R.id.ib_repeat;
      ImageButton ibRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ibRepeat == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_player;
      LinearLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.layout_slider;
      RelativeLayout layoutSlider = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlider == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sb_audio;
      AppCompatSeekBar sbAudio = ViewBindings.findChildViewById(rootView, id);
      if (sbAudio == null) {
        break missingId;
      }

      id = R.id.sb_font_size;
      SeekBar sbFontSize = ViewBindings.findChildViewById(rootView, id);
      if (sbFontSize == null) {
        break missingId;
      }

      id = R.id.screen_main;
      LinearLayout screenMain = ViewBindings.findChildViewById(rootView, id);
      if (screenMain == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a tree whose root is another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityContentBinding((FrameLayout) rootView, ibFavorites, ibNext, ibPlay, ibPrev,
          ibRepeat, layoutContent, layoutPlayer, layoutSlider, pager, progressBar, sbAudio,
          sbFontSize, screenMain);
    }
    // Reached only by a break. id holds the id of the failed lookup, resolved here to its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
