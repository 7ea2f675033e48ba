/*
 * Shows and drives the download of chosen chapters for one book. onCreate reads the Book extra,
 * fills the title, progress ring and percentage, binds the shared static chapter list to a grid,
 * then starts or stops the download service. Progress comes in two ways: EventBus events
 * (registered from onStart to onStop) update the current-chapter label and the downloaded count,
 * and a broadcast receiver (registered from onResume to onPause) marks matching grid cells as
 * done. onResume also recounts finished chapters from the files in app storage, replacing the
 * count.
 */
package net.bravelio.bible;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import at.grabner.circleprogress.CircleProgressView;

import java.io.File;
import java.util.Locale;

import net.bravelio.audiobible.R;
import net.bravelio.bible.adapter.DownloadStatusAdapter;
import net.bravelio.bible.download.BookDownloadService;
import net.bravelio.bible.event.DownloadChapterEvent;
import net.bravelio.bible.event.DownloadCompleteEvent;
import net.bravelio.bible.model.Book;
import net.bravelio.bible.model.Chapter;
import net.bravelio.bible.util.Utilities;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

public class DownloadStatusActivity_backup extends AppCompatActivity {

    /**
     * Intent extra key under which the caller passes a serializable Book.
     */
    public static final String KEY_BOOK = "key_book";
    CircleProgressView progressView;

    TextView textTitle;
    TextView textChapter;
    TextView textProgress;

    private Book mBook;
    private BroadcastReceiver mBroadcastReceiver;
    private DownloadStatusAdapter downloadStatusAdapter;

    /**
     * Create the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_status);
        try {
            mBook = (Book) getIntent().getSerializableExtra(KEY_BOOK);
        } catch (Exception e) {
            finish();
        }

        textTitle = findViewById(R.id.text_title);
        textChapter = findViewById(R.id.text_chapter);
        textProgress = findViewById(R.id.text_progress);
        progressView = findViewById(R.id.progress_ring);
        textTitle.setText(mBook.getName());
        setTitle(mBook.getName());

        progressView.setMaxValue((float) mBook.getNumChapters());
        progressView.setValue((float) mBook.getNumDownloadedChapters());
        // Integer division truncates, so 3 of 7 chapters gives 300 / 7 = 42%. The book must report
        // a nonzero chapter count.
        int percent = mBook.getNumDownloadedChapters() * 100 / mBook.getNumChapters();
        textProgress.setText(String.format(Locale.getDefault(), "%d%%", percent));

        findViewById(R.id.button_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopDownloading();
            }
        });
        GridView gridviewChapters = findViewById(R.id.gridview_chapters);
        // The adapter holds the same static list that onResume and the receiver change, so their
        // changes appear after notifyDataSetChanged.
        downloadStatusAdapter = new DownloadStatusAdapter(this, Utilities.selectedToDownloadChapterList);
        gridviewChapters.setAdapter(downloadStatusAdapter);

        startDownloading();
    }

    private void startDownloading() {
        Log.v("TAG", "OnStart Download Click");

        try {
            // Three cases: Integer.MAX_VALUE starts the service for this book, this book's own id
            // stops it, and any other id only shows a toast.
            int currentlyDownloadingBook = Utilities.getCurrentlyDownloadingBook(this);
            if (currentlyDownloadingBook == Integer.MAX_VALUE) {
                Log.v("TAG", "Start downloading");
                // Chapter ids are passed to the service as one JSON string. For example, ids 3 and
                // 4 become "[3,4]".
                JSONArray downloadingChaptersJSON = new JSONArray();
                for (int i = 0; i < Utilities.selectedToDownloadChapterList.size(); i++) {
                    downloadingChaptersJSON.put(Utilities.selectedToDownloadChapterList.get(i).getId());
                }
                BookDownloadService.startService(this, mBook.getFolderName(), mBook.getId(), downloadingChaptersJSON.toString());
            } else if (currentlyDownloadingBook == mBook.getId()) {
                Log.v("TAG", "Stop downloading");
                BookDownloadService.stopService(this);
            } else {
                String[] bookFolderArray = getResources().getStringArray(R.array.book_folder_name_array);
                // The folder name is picked by the absolute id modulo the array length, so any id
                // gives a valid index. For example, id 5 with 3 names gives index 2.
                Toast.makeText(this, "Already downloading " + bookFolderArray[Math.abs(currentlyDownloadingBook) % bookFolderArray.length], Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            // Any failure here is only logged, and the screen stays open.
            Log.e("TAG", "Error while downloading " + ex.toString());
        }

    }

    private void stopDownloading() {
        // Stops the service whatever book it is downloading, then closes the screen.
        BookDownloadService.stopService(this);
        finish();
    }

    @Subscribe
    public void onEvent(DownloadChapterEvent event) {
        int bookId = event.getBookId();
        int chapterId = event.getId();
        // Events for other books are ignored, because several screens may listen on the same bus.
        if(bookId != mBook.getId()) {
            return;
        }

        Log.v("TAG", "Update downloading chapter");
        // Chapter ids are zero-based here, so id 0 shows as "Chapter 1".
        textChapter.setText(String.format(Locale.getDefault(), "Chapter %d", chapterId + 1));
    }

    @Subscribe
    public void onEvent(DownloadCompleteEvent event) {
        if(event.getBookId() != mBook.getId()) {
            return;
        }

        Log.v("TAG", "Update book progress - DownloadStatusActivity");

        // Each completion event adds one to the count. When the count reaches the total, the
        // button label switches to the completed text.
        mBook.setNumDownloadedChapters(mBook.getNumDownloadedChapters() + 1);
        progressView.setValue((float) mBook.getNumDownloadedChapters());

        int percent = mBook.getNumDownloadedChapters() * 100 / mBook.getNumChapters();
        textProgress.setText(String.format(Locale.getDefault(), "%d%%", percent));
        if(mBook.getNumDownloadedChapters() == mBook.getNumChapters()) {
            ((Button)findViewById(R.id.button_stop)).setText("DOWNLOAD COMPLETED");
        } else {
            ((Button)findViewById(R.id.button_stop)).setText("STOP DOWNLOADING");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so events stop updating views once the activity is
        // not visible. EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new receiver is built on each resume, and onPause releases it.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.v("TAG", "On download complete ");
                String fileName = intent.getStringExtra("fileName");
                if (fileName == null || fileName.isEmpty())
                    return;
                // Strip the file extension to get the chapter name
                int indexOfDot = fileName.lastIndexOf('.');
                // Drops the extension so the name can be compared with chapter names. For example,
                // "Genesis 1.mp3" becomes "Genesis 1", and a name with no dot is kept whole.
                String chapterName = fileName.substring(0, indexOfDot == -1 ? fileName.length() : indexOfDot);
                for (int i = 0; i < downloadStatusAdapter.getCount(); i++) {
                    Chapter chapter = downloadStatusAdapter.getItem(i);
                    // The comparison ignores case by upper-casing both sides. Only the first
                    // matching chapter is marked.
                    if (chapter.getChapterName().toUpperCase().equals(chapterName.toUpperCase())) {
                        chapter.setDownloaded(true);
                        downloadStatusAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                textChapter.setText("");
                int indexOfSpace = fileName.lastIndexOf(" ");
                // Logs the part before the last space. For example, "Genesis 1.mp3" logs
                // "GENESIS".
                Log.v("TAG", "Now Downloading " + (indexOfSpace == -1 ? fileName : fileName.substring(0, indexOfSpace)).toUpperCase());
            }
        };
        // The action string is the package name followed directly by "DownloadComplete"; the
        // sender must build it the same way.
        IntentFilter filter = new IntentFilter(getPackageName() + "DownloadComplete");
        registerReceiver(mBroadcastReceiver, filter);

        // With no list there is nothing to recount, and the progress keeps the value set in
        // onCreate.
        if (Utilities.selectedToDownloadChapterList == null)
            return;
        int downloadedChapters = 0;
        for (int i = 0; i < Utilities.selectedToDownloadChapterList.size(); i++) {
            Chapter chapter = Utilities.selectedToDownloadChapterList.get(i);
            // A chapter counts as downloaded when a file named by its title plus the book's file
            // type exists in the app's files directory. The selection flag is cleared either way.
            String fileName = chapter.getTitle() + Utilities.getFileType(chapter.getBookId());
            File path = new File(getFilesDir(), fileName);
            if (path.exists()) {
                downloadedChapters += 1;
                chapter.setDownloaded(true);
            } else {
                chapter.setDownloaded(false);
            }
            chapter.setSelected(false);
        }
        downloadStatusAdapter.notifyDataSetChanged();
        // This replaces any count built up from earlier events with the number of files actually
        // on disk.
        mBook.setNumDownloadedChapters(downloadedChapters);
        progressView.setValue((float) mBook.getNumDownloadedChapters());

        int percent = mBook.getNumDownloadedChapters() * 100 / mBook.getNumChapters();
        textProgress.setText(String.format(Locale.getDefault(), "%d%%", percent));
    }

    @Override
    public void onPause() {
        // The null check and the reset keep unregisterReceiver paired with exactly one
        // registration.
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        super.onPause();
    }

    /**
     * Create the options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_chapter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.action_rate) {
          	// Handled here, so the event does not reach the superclass.
          	Utilities.rateAnApp(this);
            return true;
        }
        if (id == R.id.action_about) {
            startActivity(new Intent(this, AboutUsActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every activity started from here slides in from the right.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void finish() {
        super.finish();
        // Closing by finish, including from the stop button, uses the same right-side slide.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back key uses the left-side animations instead of the ones in finish.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
}
