/*
 * Downloads chapter files one after another with the system DownloadManager for clients bound
 * through DownloadInterface. downloadChapters appends JSON chapter items to queueChapters and
 * starts the head when nothing is active. downloadChapter posts a DownloadChapterEvent, enqueues
 * the request into a ".tmp" file in a public folder and records the download id in
 * downloadingChapters. On the completion broadcast the receiver checks the status, moves the file
 * into internal storage, posts a DownloadCompleteEvent on success, drops the head of the queue and
 * starts the next item. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package net.bravelio.bible.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.DeadObjectException;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.bravelio.bible.DownloadInterface;
import net.bravelio.bible.event.DownloadChapterEvent;
import net.bravelio.bible.event.DownloadCompleteEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadService extends Service {
    private EventBus bus = EventBus.getDefault();
    /**
     * Active downloads: the key is chapter id and book id joined by "_", e.g. "3_12" for chapter 3
     * of book 12, and the value is the DownloadManager id. A new download starts only while the
     * map is empty or right after a completion removes an entry.
     */
    private Map<String, Long> downloadingChapters = new HashMap<>();
    /**
     * Waiting chapter items as JSON strings, in arrival order. The receiver takes the file name
     * from index 0, so the head must stay the item whose download is active.
     */
    private List<String> queueChapters = new ArrayList<>();
    /**
     * Runs on the main thread for each completion broadcast; ids not found in downloadingChapters
     * are ignored, and any exception is printed and swallowed.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    long downloadId = intent.getLongExtra(
                            DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    if (downloadingChapters.containsValue(downloadId)) {
                        for (Map.Entry<String, Long> entry : downloadingChapters.entrySet()) {
                            // The Long is unboxed, so values are compared, not objects.
                            if (entry.getValue() == downloadId) {
                                // Splits "3_12" back into chapter 3 and book 12.
                                String[] keys = entry.getKey().split("_");
                                int chapter_id = Integer.parseInt(keys[0]);
                                int book_id = Integer.parseInt(keys[1]);
                                // A failed download is not complete: it posts no event and has no
                                // file to move, but the queue still goes on.
                                Cursor cursor = ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).query(new DownloadManager.Query().setFilterById(downloadId));
                                // An empty cursor counts as a failure.
                                boolean successful = cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
                                cursor.close();
                                // The map is changed inside the for-each; the return below ends
                                // the loop before the iterator moves again, which would otherwise
                                // throw ConcurrentModificationException.
                                downloadingChapters.remove(entry.getKey());
                                JSONObject firstItem = new JSONObject(queueChapters.get(0));
                                String fileName = firstItem.getString("filename");
                                // Same folder that downloadChapter writes to.
                                String directoryPath = Environment.getExternalStorageDirectory() + "/bravelio";
                                File folder = new File(directoryPath);
                                File filesDir = getApplicationContext().getFilesDir();
                                // If either folder is missing the move is skipped, yet the event
                                // and the dequeue below still happen.
                                if (successful && filesDir.exists() && folder.exists()) {
                                    // Moves the finished file out of the public folder into
                                    // internal storage, dropping the ".tmp" suffix. A rename
                                    // can't cross storage volumes, so then the file is copied.
                                    File fromFile = new File(folder.getPath(), fileName + ".tmp");
                                    File toFile = new File(filesDir.getPath(), fileName);
                                    // A successful rename skips the copy; a missing source skips
                                    // both.
                                    if (fromFile.exists() && !fromFile.renameTo(toFile)) {
                                        try (InputStream in = new FileInputStream(fromFile);
                                             OutputStream out = new FileOutputStream(toFile)) {
                                            byte[] buffer = new byte[8192];
                                            int count;
                                            while ((count = in.read(buffer)) != -1) {
                                                out.write(buffer, 0, count);
                                            }
                                            // The source is deleted only after the whole copy is
                                            // written; a failed copy leaves it in place and is
                                            // only printed.
                                            fromFile.delete();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    Log.v("TAG", "RENAMED");
                                }
                                // Listeners hear of the file once it is in internal storage.
                                if (successful)
                                    bus.post(new DownloadCompleteEvent(chapter_id, book_id));
                                // The head leaves the queue whether or not the download succeeded.
                                queueChapters.remove(0);

                                if (queueChapters.size() > 0) {
                                    downloadChapter(queueChapters.get(0));
                                }
                                return;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // While no instance of the service exists, nothing here receives completions.
        registerReceiver(receiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    private final DownloadInterface.Stub mBinder = new DownloadInterface.Stub() {
        @Override
        public void downloadChapters(String chapters) throws DeadObjectException {
            try {
                JSONArray jsonArray = new JSONArray(chapters);
                for (int i = 0; i < jsonArray.length(); i++) {
                    queueChapters.add(jsonArray.get(i).toString());
                }
                // While a chapter is being fetched, its completion starts the next one.
                if (downloadingChapters.isEmpty())
                    downloadChapter(queueChapters.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean isDownloadingChapter(int book_id, int chapter_id) throws DeadObjectException {
            // The key is built chapter first although the parameters come book first, matching the
            // keys downloadChapter stores.
            return downloadingChapters.containsKey(chapter_id + "_" + book_id);
        }

        @Override
        public void cancelAllDownloads() throws DeadObjectException {
            try {
                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                // The active ids are cancelled and the waiting items dropped.
                for (Long l : downloadingChapters.values()) {
                    downloadManager.remove(l);
                }
                downloadingChapters.clear();
                queueChapters.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public List<String> getDownloadingChapters() throws DeadObjectException {
            List<String> chapterIds = new ArrayList<>();
            chapterIds.addAll(downloadingChapters.keySet());
            return chapterIds;
        }
    };

    /**
     * Expects the keys "filename", "url", "title", "chapter_id" and "book_id". A missing key or a
     * failed enqueue is printed, the item is dropped and the next head is tried, so a run of bad
     * items is skipped one recursive call at a time.
     */
    private void downloadChapter(String chapterJson) {
        try {
            JSONObject jsonObject = new JSONObject(chapterJson);
            String filename = jsonObject.getString("filename");
            String url = jsonObject.getString("url");
            String chapter_title = jsonObject.getString("title");
            int chapter_id = jsonObject.getInt("chapter_id");
            int book_id = jsonObject.getInt("book_id");
            // Posted before the request is made, so listeners hear of the start even when
            // enqueueing then fails.
            bus.post(new DownloadChapterEvent(chapter_id, book_id));
            String directoryPath = Environment.getExternalStorageDirectory() + "/bravelio";

            File folder = new File(directoryPath);
            if (!folder.exists()) {
                // mkdir makes only this one level, directly under the external storage root.
                folder.mkdir();
            }
            // The receiver looks for this ".tmp" name and drops the suffix when it moves the file.
            String finalFilename = filename + ".tmp";
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            Uri Download_Uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
            // Wi-Fi or mobile data, but not while roaming.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(false);
            request.setTitle("Yoruba Bible");
            request.setDescription("Downloading " + chapter_title);
            // Android 10 and later take only standard folders by name, so the file is named whole.
            request.setDestinationUri(Uri.fromFile(new File(folder, finalFilename)));
            long refid = downloadManager.enqueue(request);
            // Recorded only after a successful enqueue, under the key format that
            // isDownloadingChapter and the receiver use.
            downloadingChapters.put(chapter_id + "_" + book_id, refid);
        } catch (Exception e) {
            e.printStackTrace();
            // An item that can't be fetched leaves the queue, so that the ones after it still are.
            queueChapters.remove(chapterJson);
            if (queueChapters.size() > 0) {
                downloadChapter(queueChapters.get(0));
            }
        }
    }
}
