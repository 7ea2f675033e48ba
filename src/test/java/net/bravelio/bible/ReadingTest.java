/*
 * Robolectric tests for reading a chapter in ContentActivity. The test opens Genesis from Host,
 * pages forward and back, switches language, changes text size and colours, and checks when the
 * player bar hides and shows. It then opens another chapter to confirm the colour choice carried
 * over. The page helper is shared with TextActionsTest, which reads the visible page the same way.
 */
package net.bravelio.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import net.bravelio.audiobible.R;
import net.bravelio.bible.util.Utilities;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Reading a chapter. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    @After
    public void tearDown() {
        Host.finish();
    }

    /** The text of the page that the pager shows. */
    static TextView page(ContentActivity content) {
        ViewPager pager = content.findViewById(R.id.pager);
        // instantiateItem on the pager's current position returns the fragment already made for
        // that page, so its view holds the text the user sees.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return fragment.getView().findViewById(R.id.tv_content);
    }

    @Test
    public void readsPagesSwitchesLanguageSizeAndColoursAndTouchShowsPlayer() throws Exception {
        ContentActivity content = Host.chapter(0, 0);
        ViewPager pager = content.findViewById(R.id.pager);
        // The adapter holds three pages for this book, so paging can move forward from chapter 1
        // and back again.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Jẹnẹsisi 01", content.getTitle().toString());
        assertTrue(page(content).getText().toString().startsWith("Jẹnẹsisi 1\nÌbẹ̀rẹ̀ ohun gbogbo"));
        assertEquals(Utilities.getAriyaFont(content), page(content).getTypeface());

        // The click handlers ignore their View argument here, so null stands in for the button.
        content.onNextClick(null);
        Host.idle();
        // Paging moves the pager to index 1, and the title follows it to chapter 02.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Jẹnẹsisi 02", content.getTitle().toString());
        assertTrue(page(content).getText().toString().contains("Ọgbà Édẹ́nì"));
        content.onPrevClick(null);
        Host.idle();
        assertEquals(0, pager.getCurrentItem());

        // The language item swaps the Yoruba text for the English file of the same chapter.
        shadowOf(content).clickMenuItem(R.id.action_language);
        Host.idle();
        assertTrue(page(content).getText().toString().startsWith("Genesis 1\nThe beginning of all things"));

        shadowOf(content).clickMenuItem(R.id.action_size);
        assertEquals(View.VISIBLE, content.findViewById(R.id.layout_slider).getVisibility());
        ((SeekBar) content.findViewById(R.id.sb_font_size)).setProgress(7);
        // The test expects seek bar progress 7 to give a 30 px text size once the change has
        // reached the page.
        Host.idle();
        assertEquals(30f, page(content).getTextSize(), 0.01f);

        shadowOf(content).clickMenuItem(R.id.action_daynight);
        Dialog colours = Host.dialog();
        Host.click(colours.findViewById(R.id.black));
        // Picking black in the colour dialog sets both the page background and its text colour at
        // once.
        assertEquals(Color.BLACK, ((ColorDrawable) page(content).getBackground()).getColor());
        assertEquals(Color.WHITE, page(content).getCurrentTextColor());

        // Five seconds after the audio starts the player bar hides; a touch brings it back for
        // five more.
        View player = content.findViewById(R.id.layout_player);
        content.onPlayClick(null);
        // The hide timer is posted on the main looper, so idling it for a set time moves the clock
        // that the timer waits on.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, player.getVisibility());
        long now = SystemClock.uptimeMillis();
        // A down event at (5, 5), with the down and event times both now and no meta state, is
        // enough for the page to count a touch.
        page(content).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Host.idle();
        assertEquals(View.VISIBLE, player.getVisibility());
        // Four seconds after the touch the bar is still shown, which proves the touch restarted a
        // full five-second timer.
        main.idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, player.getVisibility());
        main.idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, player.getVisibility());

        // The colours are kept for the next chapter opened.
        ContentActivity again = Host.chapter(1, 2);
        // A new activity for book 1, chapter 3 still paints black, so the colour choice is stored
        // outside the first activity.
        assertEquals(Color.BLACK, ((ColorDrawable) page(again).getBackground()).getColor());
        assertTrue(page(again).getText().toString().contains("Igbó tí ń jó"));
    }
}
