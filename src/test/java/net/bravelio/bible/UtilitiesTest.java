/*
 * Robolectric tests for Utilities. They cover reading asset text as HTML, filtering chapter names,
 * file types by number, download marks and the first-launch time. The slide animations set on a
 * view are checked too.
 */
package net.bravelio.bible;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;

import net.bravelio.bible.util.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shared helpers. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void assetTextIsWrappedWithShortLinesAsHeadingsOnlyWhenAsked() {
        Context app = Host.app();
        // With the last argument true, the first line is wrapped in big and strong tags as a
        // heading, and each line ends with a br tag inside the html and body tags.
        String yoruba = Utilities.readAssetWithPath(app.getAssets(), "Genesis/Genesis_001.txt", "UTF-16", true);
        assertTrue(yoruba.startsWith("<html><body><big ><strong>Jẹnẹsisi 1</strong></big><br/>"));
        assertTrue(yoruba.contains("<br/>Ọlọ́run dá ọ̀run àti ayé, ó sì ya ìmọ́lẹ̀ sọ́tọ̀ kúrò nínú òkùnkùn.<br/>"));
        assertTrue(yoruba.endsWith("</body></html>"));
        // With false, the first line gets no heading tags, and the English file is read as
        // US-ASCII.
        String english = Utilities.readAssetWithPath(app.getAssets(), "Genesis/Genesis_001_en.txt", "US-ASCII", false);
        assertTrue(english.startsWith("<html><body>Genesis 1<br/>The beginning of all things<br/>"));
        // The test expects an empty string, not an exception, for this asset path.
        assertEquals("", Utilities.readAssetWithPath(app.getAssets(), "Genesis/Genesis_009.txt", "UTF-16", true));
        assertNotNull(Utilities.getAriyaFont(app));
    }

    @Test
    public void chapterNamesFileTypesAndDownloadMarks() {
        assertArrayEquals(new String[] {"a_001.txt", "a_002.txt"},
                Utilities.filterEnChapterNameArray(new String[] {"a_001.txt", "a_001_en.txt", "a_002.txt", "a_002_en.txt"}));
        assertEquals(".mp3", Utilities.getFileType(38));
        // getFileType gives ".mp3" for both 38 and 39, while getFileTypeOld gives ".ogg" for 38.
        assertEquals(".mp3", Utilities.getFileType(39));
        assertEquals(".ogg", Utilities.getFileTypeOld(38));
        assertEquals(".mp3", Utilities.getFileTypeOld(39));

        Context app = Host.app();
        // Download marks are kept per file name, so marking one file leaves the next one unmarked.
        assertFalse(Utilities.isDownloadComplete(app, "vOneGenesis_001.mp3"));
        Utilities.markDownloadComplete(app, "vOneGenesis_001.mp3");
        assertTrue(Utilities.isDownloadComplete(app, "vOneGenesis_001.mp3"));
        assertFalse(Utilities.isDownloadComplete(app, "vOneGenesis_002.mp3"));
    }

    @Test
    public void firstLaunchIsRecordedOnceAndSlidesAnimateTheView() throws Exception {
        Context app = Host.app();
        Utilities.launchedFirst(app);
        long first = PreferenceManager.getDefaultSharedPreferences(app).getLong("key_launched_first", 0);
        assertTrue(first > 0);
        // The 5 ms sleep makes a second stored time differ from the first, so the equal values
        // below show the second call wrote nothing.
        Thread.sleep(5);
        Utilities.launchedFirst(app);
        assertEquals(first, PreferenceManager.getDefaultSharedPreferences(app).getLong("key_launched_first", 0));

        View view = new View(app);
        Utilities.slide_down(app, view);
        Animation down = view.getAnimation();
        assertNotNull(down);
        Utilities.slide_up(app, view);
        assertNotNull(view.getAnimation());
        // Each slide call sets a new Animation object on the view.
        assertNotSame(down, view.getAnimation());
        // A null view is accepted without throwing.
        Utilities.slide_up(app, null);
    }
}
