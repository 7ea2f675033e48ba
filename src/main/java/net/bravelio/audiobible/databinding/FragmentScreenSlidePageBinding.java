/*
 * Binds fragment_screen_slide_page, whose ScrollView root also serves as the content field and
 * which holds one required TextView, tv_content. Both inflate overloads lead to bind, which casts
 * the root, looks up the text view and only then builds the binding.
 */
package net.bravelio.audiobible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravelio.audiobible.R;

public final class FragmentScreenSlidePageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView tvContent;

  private FragmentScreenSlidePageBinding(@NonNull ScrollView rootView, @NonNull ScrollView content,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.content = content;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenSlidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenSlidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the ScrollView root that bind expects.
    // The parent is attached to manually and must exist when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_screen_slide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenSlidePageBinding bind(@NonNull View rootView) {
    // This cast sits outside the labeled block, so a root that is not a ScrollView fails with
    // ClassCastException before any id lookup. content and rootView are the same view.
    ScrollView content = (ScrollView) rootView;

    int id;
    // Only one child is required. If tv_content is absent, id still holds it when the block is
    // left.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new FragmentScreenSlidePageBinding((ScrollView) rootView, content, tvContent);
    }
    // Gives the exception a readable resource name instead of the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
