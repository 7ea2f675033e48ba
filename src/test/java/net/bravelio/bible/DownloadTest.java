/*
 * Checks the download flow under Robolectric, with an AudioHost that serves a temporary folder for
 * the length of each try block. The chain runs from the download screen's selection to the status
 * screen, then BookDownloadService starting a FileDownloadService per chapter and moving on when
 * each completion broadcast arrives. The file tests also cover deleting chapters from settings and
 * switching books through the book picker. No service runs by itself: Host.runNextService and
 * runServices run them, calling an IntentService's onHandleIntent on the test thread. The order of
 * those calls therefore decides what is fetched and when.
 */
package net.bravelio.bible;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Random;

import audiohost.AudioHost;

import net.bravelio.audiobible.R;
import net.bravelio.bible.download.BookDownloadService;
import net.bravelio.bible.download.FileDownloadService;
import net.bravelio.bible.model.Chapter;
import net.bravelio.bible.util.Utilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** Downloading chapters from the audio host and deleting them again. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * The folder the audio host serves: one subfolder per book's server name, holding files named
     * as on the host.
     */
    @Rule
    public TemporaryFolder served = new TemporaryFolder();

    @After
    public void tearDown() {
        Host.finish();
    }

    /** Puts an audio file of this size on the audio host. */
    private byte[] serve(String folder, String name, int size) throws Exception {
        // The random source is seeded with the size, so each size always gives the same bytes. The
        // bytes are returned so the test can compare them with the saved file.
        byte[] audio = new byte[size];
        new Random(size).nextBytes(audio);
        Path dir = served.getRoot().toPath().resolve(folder);
        Files.createDirectories(dir);
        Files.write(dir.resolve(name), audio);
        return audio;
    }

    /**
     * Opens the book at this grid position, taps its download button and returns the download
     * screen that the tap asked for.
     */
    private static DownloadActivity downloadScreen(int book) throws Exception {
        Activity chapters = Host.tapItem(Host.home(), R.id.gv_books, book);
        Host.click(chapters.findViewById(R.id.button_download));
        return (DownloadActivity) Host.next(chapters);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void downloadsTheChosenChaptersAndShowsTheirProgressToCompletion() throws Exception {
        // Genesis chapters one and two are served. Chapter three is already on the device and
        // marked complete, so it is not in the selection.
        byte[] first = serve("Genesis", "Genesis_001.mp3", 5000);
        byte[] second = serve("Genesis", "Genesis_002.mp3", 3000);
        Host.file("vOneGenesis_003.mp3", 10);
        Utilities.markDownloadComplete(Host.app(), "vOneGenesis_003.mp3");
        // With the shadow's 4096-byte blocks, 2621440 blocks make 10 GiB and 1310720 make 5 GiB.
        // The labels below show them as 10.0 GB and 5.0 GB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2621440, 1310720, 1310720);

        try (AudioHost ignored = AudioHost.start(served.getRoot().toPath())) {
            DownloadActivity download = downloadScreen(0);
            assertEquals("Available Space: 5.0 GB", text(download, R.id.text_available_space));
            assertEquals("Total Space: 10.0 GB", text(download, R.id.text_total_space));
            GridView grid = download.findViewById(R.id.gridview_chapters);
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            grid.performItemClick(grid.getChildAt(1), 1, 1);
            Host.click(download.findViewById(R.id.button_start));
            Activity status = Host.next(download);
            // Before anything is fetched, only chapter three is present: one of three gives 33%.
            assertEquals("33%", text(status, R.id.text_progress));

            // While Genesis is being fetched, another book waits for it.
            Host.runNextService();
            // Only the book service's first start has run, so Genesis is still in progress while
            // Exodus is chosen.
            DownloadActivity other = downloadScreen(1);
            GridView otherGrid = other.findViewById(R.id.gridview_chapters);
            otherGrid.performItemClick(otherGrid.getChildAt(0), 0, 0);
            Host.click(other.findViewById(R.id.button_start));
            Host.next(other);
            // The refusal names the busy book by its display title.
            assertEquals("Already downloading Jẹnẹsisi", ShadowToast.getTextOfLatestToast());

            // Runs services until none is asked for: the book service, then a file service per
            // chapter, each completion broadcast starting the next.
            Host.runServices();
            // The served bytes are saved unchanged, under the "vOne" prefix.
            assertArrayEquals(first, Files.readAllBytes(new File(Host.app().getFilesDir(), "vOneGenesis_001.mp3").toPath()));
            assertArrayEquals(second, Files.readAllBytes(new File(Host.app().getFilesDir(), "vOneGenesis_002.mp3").toPath()));
            assertEquals("100%", text(status, R.id.text_progress));
            assertEquals("DOWNLOAD COMPLETED", ((Button) status.findViewById(R.id.button_stop)).getText().toString());
            // A completed book leaves Integer.MAX_VALUE as the current book, which is also the
            // value Host.finish resets to.
            assertEquals(Integer.MAX_VALUE, Utilities.getCurrentlyDownloadingBook(Host.app()));
        }
    }

    @Test
    public void aChapterThatTheHostLacksStaysNotDownloaded() throws Exception {
        // The served folder is empty, so the host has no Exodus_001.
        try (AudioHost ignored = AudioHost.start(served.getRoot().toPath())) {
            DownloadActivity download = downloadScreen(1);
            GridView grid = download.findViewById(R.id.gridview_chapters);
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            Host.click(download.findViewById(R.id.button_start));
            Activity status = Host.next(download);
            Host.runServices();
            assertFalse(new File(Host.app().getFilesDir(), "vOneExodus_001.mp3").exists());
            GridView statusGrid = status.findViewById(R.id.gridview_chapters);
            // The item stays not downloaded and its cell keeps the not-downloaded color.
            assertFalse(((Chapter) statusGrid.getItemAtPosition(0)).isDownloaded());
            assertEquals(Color.rgb(189, 132, 154),
                    ((ColorDrawable) statusGrid.getChildAt(0).findViewById(R.id.layout_item).getBackground()).getColor());
            assertEquals("0%", text(status, R.id.text_progress));
            // The progress stays 0% and the stop button keeps its label; it changes only on
            // completion.
            assertEquals("STOP DOWNLOADING", ((Button) status.findViewById(R.id.button_stop)).getText().toString());
            // The failed fetch ends the book download, so another book may start.
            assertEquals(Integer.MAX_VALUE, Utilities.getCurrentlyDownloadingBook(Host.app()));
        }
    }

    @Test
    public void anotherBookChosenThroughSelectBookReplacesTheGridAndTheSelection() throws Exception {
        DownloadActivity download = downloadScreen(0);
        // The picker is opened by hand from the intent the tap recorded. Its result is then
        // delivered back to the download screen with receiveResult.
        Host.click(download.findViewById(R.id.text_other));
        Intent select = shadowOf(download).getNextStartedActivity();
        SelectBookActivity books = Host.start(SelectBookActivity.class, select);
        ListView list = books.findViewById(R.id.listview_books);
        // Each list row shows the book's size in megabytes.
        assertEquals("1.2 MB", ((TextView) list.getChildAt(1).findViewById(R.id.text_size)).getText().toString());
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(books.isFinishing());
        // Picking a row finishes the picker; its result code and intent go to the download
        // screen's result handler.
        shadowOf(download).receiveResult(select, shadowOf(books).getResultCode(), shadowOf(books).getResultIntent());
        Host.idle();

        assertEquals("Ẹkisodu", text(download, R.id.text_title));
        GridView grid = download.findViewById(R.id.gridview_chapters);
        // The grid is rebuilt from the new book, book id 1.
        assertEquals(1, ((Chapter) grid.getItemAtPosition(0)).getBookId());
        Host.click(download.findViewById(R.id.text_select_all));
        Host.click(download.findViewById(R.id.button_start));
        // "Select all" followed by start fills the shared selection with all three Exodus
        // chapters, and none from Genesis.
        assertEquals(3, Utilities.selectedToDownloadChapterList.size());
        for (Chapter chapter : Utilities.selectedToDownloadChapterList) {
            assertEquals(1, chapter.getBookId());
        }
    }

    @Test
    public void deletesTheSelectedDownloadsFromTheSettingsScreen() throws Exception {
        // Chapters one and two in the current naming, and chapter three only in the old naming.
        File first = Host.file("vOneGenesis_001.mp3", 10);
        File second = Host.file("vOneGenesis_002.mp3", 10);
        Host.file("Jenesisi 03.ogg", 10);
        Activity chapters = Host.tapItem(Host.home(), R.id.gv_books, 0);
        Host.click(chapters.findViewById(R.id.button_settings));
        Activity settings = Host.next(chapters);
        Host.click(settings.findViewById(R.id.layout_delete_audio));
        Activity delete = Host.next(settings);
        // Every chapter has a file, in one naming or the other, so the delete screen starts at
        // 100%.
        assertEquals("100%", text(delete, R.id.text_progress));

        GridView grid = delete.findViewById(R.id.gridview_chapters);
        // Selects chapters one and three; chapter two stays unselected.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Host.click(delete.findViewById(R.id.button_delete));
        // The selected current-naming file is removed and the unselected one is kept.
        assertFalse(first.exists());
        assertTrue(second.exists());
        // The grid's own item is updated in place, with no new screen.
        assertFalse(((Chapter) grid.getItemAtPosition(0)).isDownloaded());
        assertEquals("66%", text(delete, R.id.text_progress));
    }

    /**
     * A start intent for the book service with Genesis and the chapter ids 0 and 1 as JSON.
     */
    private static Intent bookDownload(Context app) {
        Intent intent = new Intent(app, BookDownloadService.class);
        intent.putExtra(BookDownloadService.KEY_BOOK, Utilities.bookList.get(0));
        intent.putExtra(BookDownloadService.KEY_JSON_CHAPTERS, "[0,1]");
        return intent;
    }

    /**
     * Takes the next recorded service start and reads its URL. Each call consumes one start, so
     * repeated calls walk through the starts in order.
     */
    private static String nextFileUrl() {
        Intent next = shadowOf(Host.app()).getNextStartedService();
        return next.getStringExtra(FileDownloadService.DOWNLOAD_URL);
    }

    @Test
    public void bookServiceMatchesFinishedFilesToItsChaptersAndStopsOnAnUnknownOne() {
        Host.home();
        Application app = Host.app();
        // A second start keeps one receiver, so each finished file starts one next chapter.
        Robolectric.buildService(BookDownloadService.class, bookDownload(app)).create().startCommand(0, 1).startCommand(0, 2);
        // Each start asked for chapter one, so there are two identical first requests.
        assertEquals("https://audio-host.example/audio/yoruba/Genesis/Genesis_001.mp3", nextFileUrl());
        assertEquals("https://audio-host.example/audio/yoruba/Genesis/Genesis_001.mp3", nextFileUrl());

        // The completion broadcast uses the package name plus "DownloadComplete". The name
        // "genesis_001.MP3" still matches chapter one, so the match ignores case.
        app.sendBroadcast(new Intent(app.getPackageName() + "DownloadComplete").putExtra("fileName", "genesis_001.MP3"));
        Host.idle();
        // After chapter one comes chapter two's URL, built from the book's server name and the
        // chapter file name.
        assertEquals("https://audio-host.example/audio/yoruba/Genesis/Genesis_002.mp3", nextFileUrl());

        // A finished file that belongs to no chapter of this book stops the chain.
        app.sendBroadcast(new Intent(app.getPackageName() + "DownloadComplete").putExtra("fileName", "Psalms_001.mp3"));
        Host.idle();
        assertEquals(BookDownloadService.ACTION_STOP, shadowOf(app).getNextStartedService().getAction());
        assertEquals(FileDownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // This path leaves -1 as the current book, unlike Integer.MAX_VALUE after a normal end.
        assertEquals(-1, Utilities.getCurrentlyDownloadingBook(app));
    }

    @Test
    public void fileServiceReplacesAnUnfinishedFileRemovesTheOldCopyAndSkipsAFinishedOne() throws Exception {
        // The host has 4000 bytes for chapter one.
        byte[] audio = serve("Genesis", "Genesis_001.mp3", 4000);
        Host.home();
        Application app = Host.app();
        // A 100-byte leftover under the saved name, not marked complete, stands for an interrupted
        // download. There is also an old-naming copy.
        File leftover = Host.file("vOneGenesis_001.mp3", 100);
        File old = Host.file("Jenesisi 01.ogg", 10);
        // The old name is passed with ".mp3", yet the ".ogg" copy on disk is the one that gets
        // removed.
        Intent intent = new Intent(app, FileDownloadService.class)
                .putExtra(FileDownloadService.DOWNLOAD_URL, "https://audio-host.example/audio/yoruba/Genesis/Genesis_001.mp3")
                .putExtra(FileDownloadService.DOWNLOAD_FILE_NAME, "Genesis_001.mp3")
                .putExtra(FileDownloadService.DOWNLOAD_Old_FILE_NAME, "Jenesisi 01.mp3");
        try (AudioHost ignored = AudioHost.start(served.getRoot().toPath())) {
            app.startService(intent);
            Host.runServices();
        }
        // The leftover is overwritten with the full served content, not appended to.
        assertArrayEquals(audio, Files.readAllBytes(leftover.toPath()));
        assertFalse(old.exists());
        // The file is now marked complete, which is what the next run relies on.
        assertTrue(Utilities.isDownloadComplete(app, "vOneGenesis_001.mp3"));

        // With no host at all, a finished file is reported complete without being fetched again,
        // also by the service that fetched it.
        shadowOf(app).clearBroadcastIntents();
        app.startService(intent);
        Host.runServices();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast is the completion notice that the book service listens for. It
        // carries the host file name without the "vOne" prefix.
        assertEquals("Genesis_001.mp3", sent.get(sent.size() - 1).getStringExtra("fileName"));
        // The file is untouched, because the run reached no host.
        assertArrayEquals(audio, Files.readAllBytes(leftover.toPath()));

        // A first intent without a URL is not handled.
        Host.finish();
        // Host.finish dropped the service kept from the runs above, so this intent goes to a newly
        // created one. The test passes as long as running it throws nothing.
        app.startService(new Intent(app, FileDownloadService.class));
        Host.runServices();
    }
}
