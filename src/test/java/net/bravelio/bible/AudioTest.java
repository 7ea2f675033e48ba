/*
 * Drives ContentActivity's narration and background-music players under Robolectric, opening a
 * chapter with Host.chapter and reading the private player fields by reflection. The checks look
 * at the shadow players' data sources and resource ids, the button drawables, the pager position
 * and the latest toast. The tests cover streaming, pausing, moving on or repeating at a chapter's
 * end, preferring a new download over an old one, music chosen in several states, and old audio's
 * limits.
 */
package net.bravelio.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import net.bravelio.audiobible.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The chapter's audio. */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {

    @After
    public void tearDown() {
        Host.finish();
    }

    /**
     * Looks the field up by name, so renaming mMediaPlayer or player_for_background breaks these
     * tests with NoSuchFieldException.
     */
    static MediaPlayer player(ContentActivity content, String field) throws Exception {
        Field player = ContentActivity.class.getDeclaredField(field);
        player.setAccessible(true);
        return (MediaPlayer) player.get(content);
    }

    static int playImage(ContentActivity content) {
        return shadowOf(((ImageButton) content.findViewById(R.id.ib_play)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void streamsPlaysPausesAndGoesOnToTheNextChapter() throws Exception {
        ContentActivity content = Host.chapter(0, 0);
        MediaPlayer player = player(content, "mMediaPlayer");
        assertEquals(DataSource.toDataSource("https://media.example/audio/yoruba/Genesis/Genesis_001.mp3"),
                shadowOf(player).getDataSource());
        // A dialog with the remind checkbox is open when a streamed chapter starts.
        assertTrue(Host.dialog().findViewById(R.id.checkbox_remind) != null);
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.pause_button, playImage(content));

        // Called directly with a null view; each call toggles between paused and playing, and the
        // button drawable follows.
        content.onPlayClick(null);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.play_button, playImage(content));
        content.onPlayClick(null);
        assertTrue(player.isPlaying());

        // At the end of a chapter the next one loads and plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The six-second idle lets the shadow player complete, so the pager now shows the second
        // chapter and its audio is loaded.
        assertEquals(1, ((ViewPager) content.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(DataSource.toDataSource("https://media.example/audio/yoruba/Genesis/Genesis_002.mp3"),
                shadowOf(player).getDataSource());
    }

    @Test
    public void repeatReplaysTheSameChapter() throws Exception {
        ContentActivity content = Host.chapter(0, 0);
        // Repeat swaps to its pressed drawable, and at the chapter's end the pager stays on item 0
        // while playback restarts.
        Host.click(content.findViewById(R.id.ib_repeat));
        assertEquals(R.drawable.repeat_button_pressed,
                shadowOf(((ImageButton) content.findViewById(R.id.ib_repeat)).getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, ((ViewPager) content.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(player(content, "mMediaPlayer").isPlaying());
    }

    @Test
    public void playsANewDownloadBeforeAnOldOneAndOffersBackgroundMusicWithIt() throws Exception {
        // Files in the new and in the old form exist for the same chapter, and the player must
        // take the new one.
        File download = Host.file("vOneGenesis_001.mp3", 10);
        Host.file("Jenesisi 01.ogg", 10);
        ContentActivity content = Host.chapter(0, 0);
        assertEquals(DataSource.toDataSource(download.getPath()), shadowOf(player(content, "mMediaPlayer")).getDataSource());
        assertTrue(player(content, "player_for_background").isPlaying());

        shadowOf(content).clickMenuItem(R.id.action_daynight);
        Dialog colours = Host.dialog();
        Host.click(colours.findViewById(R.id.bg_2));
        assertEquals("Music 2 selected", ShadowToast.getTextOfLatestToast());
        assertTrue(player(content, "player_for_background").isPlaying());
        Host.click(colours.findViewById(R.id.volume_up));
        Host.click(colours.findViewById(R.id.volume_up));
        Host.click(colours.findViewById(R.id.volume_up));
        // By the third press the volume is at its maximum, so the latest toast reports it.
        assertEquals("Already Max", ShadowToast.getTextOfLatestToast());
        // Music chosen while the narration is paused starts with it.
        content.onPlayClick(null);
        Host.click(colours.findViewById(R.id.bg_3));
        // Chosen while the narration is paused, the music does not start yet; resuming the
        // narration starts it with option_3.
        assertFalse(player(content, "player_for_background").isPlaying());
        content.onPlayClick(null);
        assertTrue(player(content, "mMediaPlayer").isPlaying());
        assertEquals(R.raw.option_3, shadowOf(player(content, "player_for_background")).getSourceResId());
        assertTrue(player(content, "player_for_background").isPlaying());

        Host.click(colours.findViewById(R.id.noMusicButton));
        assertEquals("No music will be played", ShadowToast.getTextOfLatestToast());
        // No music sets the background player field to null rather than only stopping it.
        assertEquals(null, player(content, "player_for_background"));
        // Music chosen while the next chapter loads starts with it.
        content.onNextClick(null);
        // performClick without idling clicks while the next chapter is still loading; the idle
        // afterwards lets the load finish and the chosen music start.
        colours.findViewById(R.id.bg_4).performClick();
        Host.idle();
        assertEquals(R.raw.option_4, shadowOf(player(content, "player_for_background")).getSourceResId());
        assertTrue(player(content, "player_for_background").isPlaying());
    }

    @Test
    public void playsAnOldDownloadWithItsDialogAndRefusesBackgroundMusic() throws Exception {
        // With only the old-form file present, that file is played, and the old-audio dialog's
        // download button leads to DownloadActivity.
        File old = Host.file("Jenesisi 01.ogg", 10);
        ContentActivity content = Host.chapter(0, 0);
        assertEquals(DataSource.toDataSource(old.getPath()), shadowOf(player(content, "mMediaPlayer")).getDataSource());
        Dialog oldDialog = Host.dialog();
        assertTrue(oldDialog.isShowing());
        Host.click(oldDialog.findViewById(R.id.btnDownload));
        assertEquals(DownloadActivity.class.getName(), shadowOf(content).getNextStartedActivity().getComponent().getClassName());

        shadowOf(content).clickMenuItem(R.id.action_daynight);
        Host.click(Host.dialog().findViewById(R.id.bg_1));
        assertEquals("This Feature is not available with old Audio. Please upgrade to new Audio.", ShadowToast.getTextOfLatestToast());
    }
}
