/*
 * Checks AboutUsActivity's carousel under Robolectric with native graphics, which gives the real
 * text measurement that the line count and height checks need. It checks three people, a
 * description that follows whoever is centred as the list scrolls one item at a time, a first
 * description measured to its full text, and smaller scaling off centre. Host starts the activity,
 * and tearDown finishes it after each test.
 */
package net.bravelio.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.bravelio.audiobible.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The about-us carousel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutUsTest {

    @After
    public void tearDown() {
        Host.finish();
    }

    @Test
    public void descriptionFollowsThePersonInTheCentre() {
        AboutUsActivity about = Host.start(AboutUsActivity.class, null);
        RecyclerView carousel = about.findViewById(R.id.recycler_view);
        TextView description = about.findViewById(R.id.text_description);
        assertEquals(3, carousel.getAdapter().getItemCount());
        assertTrue(description.getText().toString().startsWith("Kola"));
        // The first description is laid out whole, not cut to the empty text's height.
        assertTrue(description.getLineCount() > 1);
        assertEquals(description.getLayout().getHeight() + description.getTotalPaddingTop() + description.getTotalPaddingBottom(),
                description.getHeight());
        // Name and role share one TextView, split by a newline.
        assertEquals("Alex Morgan\nApp Developer",
                ((TextView) carousel.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_name)).getText().toString());

        // Scrolling by one child's width moves exactly one person into the centre.
        int itemWidth = carousel.getChildAt(0).getWidth();
        carousel.scrollBy(itemWidth, 0);
        // Idling runs the queued scroll callbacks that update the description.
        Host.idle();
        assertTrue(description.getText().toString().startsWith("Bisi"));
        carousel.scrollBy(itemWidth, 0);
        Host.idle();
        assertTrue(description.getText().toString().startsWith("Yemi"));
        // The people off centre are drawn smaller.
        assertEquals(1f, carousel.findViewHolderForAdapterPosition(2).itemView.getScaleX(), 0.001f);
        assertTrue(carousel.findViewHolderForAdapterPosition(1).itemView.getScaleX() < 1f);
    }
}
