/*
 * Downloads the chosen chapters of one book one at a time: each chapter goes to
 * FileDownloadService, and the next starts only after a completion broadcast names the one before.
 * onStartCommand reads the book and a JSON array of chapter indexes, builds mListItems with each
 * chapter marked if its file is already complete, registers the receiver once, and starts the
 * first chapter not yet downloaded. Each matching broadcast marks its chapter, posts a
 * DownloadCompleteEvent and starts the next, and the service stops when none is left. The current
 * book id is saved through Utilities: bookId while working, Integer.MAX_VALUE on stop or destroy.
 */
package net.bravelio.bible.download;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import net.bravelio.bible.event.DownloadChapterEvent;
import net.bravelio.bible.event.DownloadCompleteEvent;
import net.bravelio.bible.model.BookJson;
import net.bravelio.bible.model.Chapter;
import net.bravelio.bible.util.Utilities;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class BookDownloadService extends Service {
    public static final String LOG_TAG = "BookDownloadService";
    public static final String KEY_BOOK = "book";
    public static final String KEY_JSON_CHAPTERS = "json_chapters";
    public static final String ACTION_STOP = "BookDownloadService.StopAction";
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Chapters selected for download, in the order of the JSON array; both the receiver and
     * getNextDownloadedTargetChapter walk it from the front, so chapters download in that order.
     */
    private ArrayList<Chapter> mListItems;
    /**
     * A JSON array of integer indexes into the book's chapter list, such as "[0,3,4]".
     */
    private String jsonChapters;
    private BookJson mbook;
    /**
     * Holds the last three characters of the chapter name in progress, which become the numeric
     * part of the download URL.
     */
    private String mychapter;
    private String mytype = ".mp3";
    private int bookId;
    public BookDownloadService() {
    }

    /**
     * The book travels as a Serializable extra and is read back with getSerializableExtra. The
     * chapters string is the JSON index array that fillListItems parses.
     */
    public static void startService(Context context, BookJson book, String chapters) {
        Intent serviceIntent = new Intent(context, BookDownloadService.class);
        serviceIntent.putExtra(KEY_BOOK, book);
        serviceIntent.putExtra(KEY_JSON_CHAPTERS, chapters);
        context.startService(serviceIntent);
    }

    /**
     * The stop intent is handled later on the main thread, while FileDownloadService is stopped
     * and -1 is saved at once, before this service has stopped.
     */
    public static void stopService(Context context) {
        Intent serviceIntent = new Intent(context, BookDownloadService.class);
        serviceIntent.setAction(ACTION_STOP);
        context.startService(serviceIntent);
        FileDownloadService.stopService(context);
        Utilities.saveCurrentlyDownloadingBook(context, -1);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null
                && intent.getAction() != null
                && intent.getAction().equals(ACTION_STOP)) {
            if (mBroadcastReceiver != null) {
                try {
                    // unregisterReceiver throws if the receiver is not registered, so a failure is
                    // logged and the stop still goes ahead.
                    unregisterReceiver(mBroadcastReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mBroadcastReceiver = null;
            }
            Utilities.saveCurrentlyDownloadingBook(this, Integer.MAX_VALUE);
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        if (intent != null) {
            // An intent missing either extra returns without changing the current book, list or
            // receiver.
            if (intent.hasExtra(KEY_BOOK)) {
                mbook = (BookJson) intent.getSerializableExtra(KEY_BOOK);
                bookId = mbook.getId();

            } else return START_NOT_STICKY;
            if (intent.hasExtra(KEY_JSON_CHAPTERS)) {
                jsonChapters = intent.getStringExtra(KEY_JSON_CHAPTERS);
            } else return START_NOT_STICKY;
        } else return START_NOT_STICKY;

        // The list must be filled before the receiver is registered, because the receiver walks
        // mListItems. A later start keeps the one receiver, which reads the new list.
        addListViewItems();
        if (mBroadcastReceiver == null)
            registerReceiver();
        Utilities.saveCurrentlyDownloadingBook(this, bookId);
        startDownload();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * If every selected chapter is already complete, the target is null and resumeChapterDownload
     * stops the service at once.
     */
    private void startDownload() {
        Chapter targetChapter = getNextDownloadedTargetChapter();
        resumeChapterDownload(targetChapter);
    }

    private void registerReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.e(LOG_TAG, "On download complete");
                // The name is FileDownloadService's file name without its "vOne" prefix, so
                // "Chapter 012.mp3" is cut to "Chapter 012" below.
                String fileUrl = intent.getStringExtra("fileName");
                if (fileUrl == null || fileUrl.isEmpty()) {
                    return;
                }
                boolean itemFound = false;
                // The broadcast name is the chapter name plus the file type; the part after the
                // last dot is cut off to match the chapter name, ignoring case. A name without a
                // dot is kept whole.
                int extensionIndex = fileUrl.lastIndexOf('.');
                int lastIndex = extensionIndex == -1 ? fileUrl.length() : extensionIndex;
                String audioFileName = fileUrl.substring(0, lastIndex);

                for (int i = 0; i < mListItems.size(); i++) {
                    Chapter item = mListItems.get(i);
                    if (item.getChapterName().toUpperCase().equals(audioFileName.toUpperCase())) {
                        itemFound = true;
                        item.setDownloaded(true);
                        EventBus.getDefault().post(new DownloadCompleteEvent(item.getId(), bookId));
                        break;
                    }
                }

                // A completion whose name matches no listed chapter stops the whole book download
                // instead of starting another chapter.
                if (itemFound) {
                    resumeChapterDownload(getNextDownloadedTargetChapter());
                } else {
                    stopService(BookDownloadService.this);
                }
            }
        };

        // The action is the package name followed by "DownloadComplete", the same string
        // FileDownloadService sends when a file reaches 100%.
        IntentFilter intentFilter = new IntentFilter(getPackageName() + "DownloadComplete");
        registerReceiver(mBroadcastReceiver, intentFilter);
    }


    private void resumeChapterDownload(Chapter chapter) {
        // With no chapter left to fetch the service stops; onDestroy clears the current book.
        if (chapter == null) {
            stopSelf();
            return;
        }

        try {
            if(mbook.getLangServer().equalsIgnoreCase("Songs_Of_Solomon")){
                mbook.setLangServer("Songs_Of_Solomon");

            }
            // The encoded language server name is used twice: once as the folder and once as the
            // start of the file name.
            String url = "https://audio-host.example/audio/yoruba/" + URLEncoder.encode(mbook.getLangServer(), "UTF-8") + "/" + URLEncoder.encode(mbook.getLangServer(), "UTF-8");

            Log.i("lol", url);
            int nameLength = chapter.getChapterName().length();
            // A name ending in "012" gives "012", so the final URL is the base, "_012" and the
            // file type. A name shorter than three characters throws
            // StringIndexOutOfBoundsException, which the catch below does not handle.
            mychapter = chapter.getChapterName().substring(nameLength-3, nameLength);
            Log.i("lol", mychapter);
            String finalUrl = url + "_" + URLEncoder.encode(mychapter, "UTF-8") + Utilities.getFileType(bookId);

            Log.i("lol ", finalUrl);

            String chapterNameUrl = "https://audio-host.example/audio/yoruba/" + URLEncoder.encode(mbook.getLangServer(), "UTF-8").replaceAll("\\+","") +"/"+ URLEncoder.encode(chapter.getChapterName(), "UTF-8").replaceAll("\\+","") + Utilities.getFileType(bookId);

            // The title is the uppercase chapter name. The file name comes back in the completion
            // broadcast. The old-title name lets FileDownloadService delete an earlier copy once
            // the new file is complete.
            FileDownloadService.startService(
                    this,
                    chapter.getChapterName().toUpperCase(),
                    finalUrl,
                    chapter.getChapterName() + Utilities.getFileType(bookId),
                    chapter.getOldTitle() + Utilities.getFileType(bookId));
            Log.i("lol",String.valueOf(bookId));
            Log.i("lol",chapterNameUrl);
            // This is posted once the chapter's download has been queued, so listeners can show it
            // as in progress.
            EventBus.getDefault().post(new DownloadChapterEvent(chapter.getId(), bookId));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    private Chapter getNextDownloadedTargetChapter() {
        for (int i = 0; i < mListItems.size(); i++) {
            Chapter item = mListItems.get(i);
            if (!item.isDownloaded()) {

                return item;
            }
        }

        return null;
    }


    private void addListViewItems() {
        // Each start replaces the list. The receiver reads the field, not a captured copy, so it
        // follows the newest selection.
        mListItems = new ArrayList<>();
        fillListItems();
    }


    private void fillListItems() {
        try {
            JSONArray jsonArray = new JSONArray(jsonChapters);
            for (int i = 0; i < jsonArray.length(); i++) {
                int chapterIndex = jsonArray.getInt(i);
                Chapter item = mbook.getChapterList().get(chapterIndex);
                // A chapter counts as downloaded only if Utilities has recorded the file as
                // complete and the "vOne"-prefixed file also exists on disk.
                String fileName = "vOne" + item.getTitle() + Utilities.getFileType(bookId);
                File f = new File(getFilesDir(), fileName);
                item.setDownloaded(Utilities.isDownloadComplete(this, fileName) && f.exists());
                mListItems.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because the service is only started, never bound.
        return null;
    }

    @Override
    public void onDestroy() {
        try {
            if (mBroadcastReceiver != null)
                unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // MAX_VALUE is saved here, so any path that stops the service clears the current book.
        Utilities.saveCurrentlyDownloadingBook(this, Integer.MAX_VALUE);
        super.onDestroy();
    }


}
