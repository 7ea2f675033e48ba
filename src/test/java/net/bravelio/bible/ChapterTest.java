/*
 * Checks, under Robolectric, the chapter screen that opens from a home-grid book: cell colors and
 * old-file markers that follow which audio files exist in the app's files, the progress
 * percentage, the first-time hint dialog, the menu and the buttons' intents. It also checks the
 * chapter list that BookJson builds from the assets. Each test writes its files with Host.file
 * before opening any screen, because the screens read the file state when they are created. The
 * teardown runs Host.finish, which ends the activities and services a test started and resets the
 * Utilities statics, so one test's screens and selections cannot reach the next.
 */
package net.bravelio.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

import net.bravelio.audiobible.R;
import net.bravelio.bible.model.BookJson;
import net.bravelio.bible.model.Chapter;
import net.bravelio.bible.util.Utilities;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chapter grid, and the book's chapter list that it rests on. */
@RunWith(RobolectricTestRunner.class)
public class ChapterTest {
    /**
     * Cell background for a chapter whose audio is on the device, in either naming scheme: the
     * first test expects it both for a "vOne…mp3" file and for an old-style ".ogg" file.
     */
    private static final int DOWNLOADED = Color.rgb(137, 33, 60);
    /**
     * Cell background for a chapter with no audio file at all.
     */
    private static final int NOT_DOWNLOADED = Color.rgb(189, 132, 154);

    @After
    public void tearDown() {
        Host.finish();
    }

    /**
     * Reads the solid color behind one grid cell. The cast assumes that layout_item's background
     * is a ColorDrawable. getChildAt counts only laid-out children, so the position matches the
     * adapter position only while the grid is unscrolled.
     */
    private static int background(GridView grid, int position) {
        return ((ColorDrawable) grid.getChildAt(position).findViewById(R.id.layout_item).getBackground()).getColor();
    }

    @Test
    public void chapterGridShowsDownloadStateProgressHintMenuAndButtons() throws Exception {
        // Chapter one in the current naming ("vOne" + title + ".mp3") and chapter two in the old
        // naming ("Jenesisi 02.ogg"). Chapter three gets no file.
        Host.file("vOneGenesis_001.mp3", 10);
        Host.file("Jenesisi 02.ogg", 10);
        Activity chapters = Host.tapItem(Host.home(), R.id.gv_books, 0);
        GridView grid = chapters.findViewById(R.id.gridview_chapters);
        // Genesis has three chapters in the assets.
        assertEquals(3, grid.getCount());
        assertEquals(DOWNLOADED, background(grid, 0));
        // imgOld marks only the chapter whose file uses the old naming.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.imgOld).getVisibility());
        assertEquals(DOWNLOADED, background(grid, 1));
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.imgOld).getVisibility());
        assertEquals(NOT_DOWNLOADED, background(grid, 2));
        // The cell label is the zero-based position plus one, so position 2 reads "3".
        assertEquals("3", ((TextView) grid.getChildAt(2).findViewById(R.id.text_title)).getText().toString());
        // Two of three chapters are present: 2 * 100 / 3 = 66.67, shown as 66%, so the percentage
        // is truncated rather than rounded.
        assertEquals("66%", ((TextView) chapters.findViewById(R.id.text_progress)).getText().toString());

        // The first-time hint, which its checkbox turns off for next time.
        Dialog hint = Host.dialog();
        assertTrue(hint.isShowing());
        Host.click(hint.findViewById(R.id.checkbox_remind));
        assertTrue(((CheckBox) hint.findViewById(R.id.checkbox_remind)).isChecked());
        Host.click(hint.findViewById(R.id.button_ok));
        assertFalse(hint.isShowing());
        // Reopening the book must not show the hint again. Host.dialog returns the most recent
        // dialog, so "not showing" covers both cases: no new hint was made, or a new one was made
        // but stayed hidden.
        Host.tapItem(Host.home(), R.id.gv_books, 0);
        assertFalse(Host.dialog().isShowing());

        shadowOf(chapters).clickMenuItem(R.id.action_rate);
        // The rate item opens the store page keyed by the app's package id.
        assertEquals("market://details?id=net.bravelio.audiobible", shadowOf(chapters).getNextStartedActivity().getDataString());
        shadowOf(chapters).clickMenuItem(R.id.action_about);
        assertEquals(AboutUsActivity.class.getName(), shadowOf(chapters).getNextStartedActivity().getComponent().getClassName());

        Host.click(chapters.findViewById(R.id.button_download));
        assertEquals(DownloadActivity.class.getName(), shadowOf(chapters).getNextStartedActivity().getComponent().getClassName());
        Host.click(chapters.findViewById(R.id.button_settings));
        Intent settings = shadowOf(chapters).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen receives the whole book as a serializable extra. "Genesis" is the
        // book's server-side name, the same name that appears in the download URLs.
        assertEquals("Genesis", ((BookJson) settings.getSerializableExtra(ChapterActivity.KEY_BOOK)).getLangServer());

        // Tapping the third cell opens the content screen with chapter id 2, so chapter ids are
        // the zero-based grid positions.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent content = shadowOf(chapters).getNextStartedActivity();
        assertEquals(2, ((Chapter) content.getSerializableExtra(ContentActivity.KEY_CHAPTER)).getId());
    }

    /**
     * Exodus (grid position 1) starts with no files. The hint is kept so the test can check, at
     * the end, that it closes along with its screen.
     */
    @Test
    public void chapterWithoutDownloadsHidesSettingsAndAllDownloadedHidesDownload() throws Exception {
        Activity none = Host.tapItem(Host.home(), R.id.gv_books, 1);
        Dialog hint = Host.dialog();
        assertEquals(View.GONE, none.findViewById(R.id.button_settings).getVisibility());
        assertEquals(View.VISIBLE, none.findViewById(R.id.button_download).getVisibility());
        assertEquals("0%", ((TextView) none.findViewById(R.id.text_progress)).getText().toString());

        // Writes all three Exodus chapter files in the current naming, "vOneExodus_001.mp3"
        // through "_003".
        for (int i = 1; i <= 3; i++) {
            Host.file("vOneExodus_00" + i + ".mp3", 10);
        }
        Activity all = Host.tapItem(Host.home(), R.id.gv_books, 1);
        // The tap builds a new chapter screen that reads the new files. The screen opened earlier
        // is left unchanged.
        assertNotSame(none, all);
        assertEquals(View.GONE, all.findViewById(R.id.button_download).getVisibility());
        assertEquals("100%", ((TextView) all.findViewById(R.id.text_progress)).getText().toString());
        // A hint still showing goes with its screen.
        Host.finish();
        assertFalse(hint.isShowing());
    }

    @Test
    public void bookListsItsChaptersFromTheAssetsWithTheirFileNames() throws Exception {
        // Chapter two is present in the current naming, and chapter three only in the old naming.
        Host.file("vOneGenesis_002.mp3", 10);
        Host.file("Jenesisi 03.ogg", 10);
        Host.home();
        BookJson genesis = Utilities.bookList.get(0);
        ArrayList<Chapter> list = genesis.fetchChapterList(Host.app());
        assertEquals(3, list.size());
        Chapter second = list.get(1);
        // The second chapter has id 1 and book id 0, both zero-based.
        assertEquals(1, second.getId());
        assertEquals(0, second.getBookId());
        assertEquals("Genesis_002", second.getTitle());
        assertEquals("Genesis_002", second.getChapterName());
        // The display title keeps the diacritics. The old title is the plain form used in old file
        // names, without the extension.
        assertEquals("Jẹnẹsisi 02", second.getDisplayTitle());
        assertEquals("Jenesisi 02", second.getOldTitle());
        assertTrue(second.isDownloaded());
        assertTrue(list.get(2).isOldDownloaded());
        assertFalse(list.get(0).isDownloaded() || list.get(0).isOldDownloaded());
        assertEquals(3, genesis.getNumChapters());
        // getNumDownloadedChapters counts only current-naming files (1).
        // getTotalNumDownloadedChapters also counts old-naming ones (2).
        assertEquals(1, genesis.getNumDownloadedChapters());
        assertEquals(2, genesis.getTotalNumDownloadedChapters());
    }
}
