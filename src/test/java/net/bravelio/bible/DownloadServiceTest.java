/*
 * Checks DownloadService, which receives chapters as a JSON array through the AIDL
 * DownloadInterface. It hands them to the system DownloadManager one at a time, holding the rest
 * in its own queue. When the completion broadcast arrives, it moves the finished ".tmp" file from
 * the external "bravelio" folder into the app's files. A second test drives the generated Stub and
 * Proxy through a binder that offers no local interface, so every call is marshalled into Parcels
 * and back.
 */
package net.bravelio.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.bravelio.bible.service.DownloadService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

/** The bound download service and the binder that carries its calls. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    /**
     * Builds one chapter item in the shape the service reads: filename, url, title, chapter_id and
     * book_id. chapter_id is zero-based and the file number is chapter_id + 1, so chapter(1, 0)
     * gives "vOneExodus_001.mp3". The "00" prefix keeps three digits only for chapter ids up to 8.
     */
    private static JSONObject chapter(int bookId, int chapterId) throws Exception {
        return new JSONObject().put("filename", "vOneExodus_00" + (chapterId + 1) + ".mp3")
                .put("url", "https://audio-host.example/audio/yoruba/Exodus/Exodus_00" + (chapterId + 1) + ".mp3")
                .put("title", "Exodus " + (chapterId + 1)).put("chapter_id", chapterId).put("book_id", bookId);
    }

    @Test
    public void queuesChaptersMovesEachFinishedFileAndCancels() throws Exception {
        Context app = Host.app();
        // The service is created but never started; the test reaches it only through onBind.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // The service's binder is local, so asInterface returns the stub itself and every call
        // runs directly on the test thread.
        DownloadInterface downloads = DownloadInterface.Stub.asInterface(service.onBind(new Intent()));
        downloads.downloadChapters(new JSONArray().put(chapter(1, 0)).toString());
        // While one is fetched, the next call only queues.
        downloads.downloadChapters(new JSONArray().put(chapter(1, 1)).toString());

        // The arguments are (bookId, chapterId): (1, 0) is the chapter being fetched, and the
        // swapped pair (0, 1) matches nothing.
        assertTrue(downloads.isDownloadingChapter(1, 0));
        assertFalse(downloads.isDownloadingChapter(0, 1));
        // Entries read "chapterId_bookId", so chapter(1, 0) gives "0_1". Only the chapter being
        // fetched is listed, not the queued one.
        assertEquals(List.of("0_1"), downloads.getDownloadingChapters());
        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // DownloadManager holds one request; the second chapter waits inside the service.
        List<Long> queued = queued(manager);
        assertEquals(1, queued.size());

        // DownloadManager finishes the first file in the public folder.
        File finished = new File(Environment.getExternalStorageDirectory(), "bravelio/vOneExodus_001.mp3.tmp");
        // Writes three bytes where DownloadManager would leave the file: the public folder, under
        // the file name plus ".tmp".
        Files.write(finished.toPath(), new byte[] {1, 2, 3});
        end(manager, queued.get(0), DownloadManager.STATUS_SUCCESSFUL);
        assertFalse(finished.exists());
        // The moved file keeps its three bytes and loses the ".tmp" suffix.
        assertEquals(3, new File(app.getFilesDir(), "vOneExodus_001.mp3").length());
        assertEquals(List.of("1_1"), downloads.getDownloadingChapters());
        // The success has started the queued chapter, so two request ids now exist.
        assertEquals(2, queued(manager).size());

        downloads.cancelAllDownloads();
        assertTrue(downloads.getDownloadingChapters().isEmpty());
        // The cancel removes the pending second request from DownloadManager. Only the first,
        // already finished request stays, so the ids match the list captured before the second
        // request was made.
        assertEquals(queued, queued(manager));
        // The cancelled chapters are not fetched with the next one, nor does an item that lacks
        // its fields hold it up.
        downloads.downloadChapters(new JSONArray().put(new JSONObject().put("title", "Exodus 2")).put(chapter(1, 2)).toString());
        // The item with only a title is skipped, and chapter(1, 2) becomes the current download,
        // "2_1".
        assertEquals(List.of("2_1"), downloads.getDownloadingChapters());

        // A failed download is not moved in as finished.
        Files.write(new File(Environment.getExternalStorageDirectory(), "bravelio/vOneExodus_003.mp3.tmp").toPath(), new byte[] {1});
        // The newest request has the highest id, so the last id is the third chapter's request.
        List<Long> ids = queued(manager);
        end(manager, ids.get(ids.size() - 1), DownloadManager.STATUS_FAILED);
        assertFalse(new File(app.getFilesDir(), "vOneExodus_003.mp3").exists());
        // The failure ends the current download and leaves nothing queued.
        assertTrue(downloads.getDownloadingChapters().isEmpty());
    }

    /** DownloadManager ends the download with this id as the status says, and tells of it. */
    private static void end(ShadowDownloadManager manager, long id, int status) {
        // Sets the status that the service reads back for this request. The broadcast then reaches
        // its receiver, which runs only when the main looper is idled.
        shadowOf(manager.getRequest(id)).setStatus(status);
        Host.app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Host.idle();
    }

    /** The ids of the requests that DownloadManager holds. */
    private static List<Long> queued(ShadowDownloadManager manager) {
        // Shadow request ids are small counters, and this test makes at most three requests, so
        // scanning ids 0 to 9 finds all of them.
        List<Long> ids = new ArrayList<>();
        for (long id = 0; id < 10; id++) {
            if (manager.getRequest(id) != null) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** A binder in another process: no local interface, so calls go through Proxy and Stub. */
    private static IBinder remote(final Binder stub) {
        // This Binder never calls attachInterface, so asInterface finds no local interface and
        // wraps it in a Proxy. onTransact passes the Proxy's Parcels to the stub's transact, which
        // unpacks them and calls the matching method.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return stub.transact(code, data, reply, flags);
            }
        };
    }

    @Test
    public void binderCarriesEachCallAndItsResult() throws Exception {
        final List<String> calls = new ArrayList<>();
        // A stub that records each call with its arguments.
        DownloadInterface.Stub stub = new DownloadInterface.Stub() {
            @Override
            public void cancelAllDownloads() {
                calls.add("cancel");
            }

            @Override
            public boolean isDownloadingChapter(int bookId, int id) {
                calls.add("is " + bookId + " " + id);
                // Returns true only for book 4, so the two calls below show whether the arguments
                // arrive in their order.
                return bookId == 4;
            }

            @Override
            public void downloadChapters(String chapters) {
                calls.add("download " + chapters);
            }

            @Override
            public List<String> getDownloadingChapters() {
                return List.of("2_4", "3_4");
            }
        };
        // For the stub itself, asInterface returns the same object, with no Proxy.
        assertTrue(DownloadInterface.Stub.asInterface(stub) == stub);
        DownloadInterface proxy = DownloadInterface.Stub.asInterface(remote(stub));
        assertFalse(proxy == stub);

        proxy.downloadChapters("[1,2]");
        assertTrue(proxy.isDownloadingChapter(4, 9));
        assertFalse(proxy.isDownloadingChapter(9, 4));
        proxy.cancelAllDownloads();
        assertEquals(List.of("2_4", "3_4"), proxy.getDownloadingChapters());
        // Each void call reached the stub once, in call order, with its argument intact.
        // getDownloadingChapters adds no entry, but its list came back through the reply Parcel.
        assertEquals(List.of("download [1,2]", "is 4 9", "is 9 4", "cancel"), calls);
    }
}
