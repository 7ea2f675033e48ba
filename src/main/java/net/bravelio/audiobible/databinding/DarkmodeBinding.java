/*
 * Holds typed references to the views of the darkmode layout, so callers can reach them without
 * doing their own lookups. Either inflate overload leads to bind, which finds fifteen child views
 * by id under a RelativeLayout root and passes them, with the root, to the private constructor.
 * The constructor is reached only through bind, so an instance either has every field set to a
 * non-null view or is never created. bind stops at the first id it cannot find and throws an
 * exception that names that id.
 */
package net.bravelio.audiobible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravelio.audiobible.R;

public final class DarkmodeBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the view it receives to RelativeLayout, so a root of any other
   * type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout SelectBackgroundMusic;

  @NonNull
  public final Button bg1;

  @NonNull
  public final Button bg2;

  @NonNull
  public final Button bg3;

  @NonNull
  public final Button bg4;

  @NonNull
  public final ImageButton black;

  @NonNull
  public final ImageButton blue;

  @NonNull
  public final LinearLayout color;

  @NonNull
  public final TextView ff;

  @NonNull
  public final ImageButton golden;

  @NonNull
  public final Button noMusicButton;

  @NonNull
  public final TextView textSelectBackgroundMusic;

  @NonNull
  public final Button volumeDown;

  @NonNull
  public final Button volumeUp;

  @NonNull
  public final ImageButton white;

  /**
   * Only stores the references and checks none of them for null, so it depends on bind having
   * rejected every missing view first.
   */
  private DarkmodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout SelectBackgroundMusic, @NonNull Button bg1, @NonNull Button bg2,
      @NonNull Button bg3, @NonNull Button bg4, @NonNull ImageButton black,
      @NonNull ImageButton blue, @NonNull LinearLayout color, @NonNull TextView ff,
      @NonNull ImageButton golden, @NonNull Button noMusicButton,
      @NonNull TextView textSelectBackgroundMusic, @NonNull Button volumeDown,
      @NonNull Button volumeUp, @NonNull ImageButton white) {
    this.rootView = rootView;
    this.SelectBackgroundMusic = SelectBackgroundMusic;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bg4 = bg4;
    this.black = black;
    this.blue = blue;
    this.color = color;
    this.ff = ff;
    this.golden = golden;
    this.noMusicButton = noMusicButton;
    this.textSelectBackgroundMusic = textSelectBackgroundMusic;
    this.volumeDown = volumeDown;
    this.volumeUp = volumeUp;
    this.white = white;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DarkmodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DarkmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true. The inflater then returns the
    // new root itself rather than the parent, which bind needs, while a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.darkmode, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null when attachToParent is
    // true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DarkmodeBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still names the view that was not found.
    // For example, if bg_3 is absent, id holds R.id.bg_3, the two lookups before it have
    // succeeded, and the later ones never run.
    int id;
    // Labeled block used as a jump target: any failed lookup breaks out to the error path below,
    // and only a full set of finds reaches the return inside it. The label has the same name as
    // the String after the block, which Java allows because labels and variables are separate
    // namespaces.
    missingId: {
      id = R.id.SelectBackgroundMusic;
      // findChildViewById returns null instead of throwing when the id is absent, and the null
      // check turns that into a break.
      LinearLayout SelectBackgroundMusic = ViewBindings.findChildViewById(rootView, id);
      if (SelectBackgroundMusic == null) {
        break missingId;
      }

      id = R.id.bg_1;
      Button bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg_2;
      Button bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg_3;
      Button bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.bg_4;
      Button bg4 = ViewBindings.findChildViewById(rootView, id);
      if (bg4 == null) {
        break missingId;
      }

      id = R.id.black;
      ImageButton black = ViewBindings.findChildViewById(rootView, id);
      if (black == null) {
        break missingId;
      }

      id = R.id.blue;
      ImageButton blue = ViewBindings.findChildViewById(rootView, id);
      if (blue == null) {
        break missingId;
      }

      id = R.id.color;
      LinearLayout color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.ff;
      TextView ff = ViewBindings.findChildViewById(rootView, id);
      if (ff == null) {
        break missingId;
      }

      id = R.id.golden;
      ImageButton golden = ViewBindings.findChildViewById(rootView, id);
      if (golden == null) {
        break missingId;
      }

      id = R.id.noMusicButton;
      Button noMusicButton = ViewBindings.findChildViewById(rootView, id);
      if (noMusicButton == null) {
        break missingId;
      }

      id = R.id.textSelectBackgroundMusic;
      TextView textSelectBackgroundMusic = ViewBindings.findChildViewById(rootView, id);
      if (textSelectBackgroundMusic == null) {
        break missingId;
      }

      id = R.id.volume_down;
      Button volumeDown = ViewBindings.findChildViewById(rootView, id);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.volume_up;
      Button volumeUp = ViewBindings.findChildViewById(rootView, id);
      if (volumeUp == null) {
        break missingId;
      }

      id = R.id.white;
      ImageButton white = ViewBindings.findChildViewById(rootView, id);
      if (white == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be the layout's RelativeLayout root itself,
      // not one of its children.
      return new DarkmodeBinding((RelativeLayout) rootView, SelectBackgroundMusic, bg1, bg2, bg3,
          bg4, black, blue, color, ff, golden, noMusicButton, textSelectBackgroundMusic, volumeDown,
          volumeUp, white);
    }
    // Turns the failing int id into its resource name, so the message names the missing view
    // instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, instead of later as a null field being used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
