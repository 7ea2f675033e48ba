/*
 * Shows the progress of the download the user started in DownloadActivity and lets them stop it.
 * onCreate reads the book from the intent, builds a grid over the shared
 * Utilities.selectedToDownloadChapterList and calls startDownloading. That method starts or stops
 * BookDownloadService depending on which book the service reports as downloading. Updates arrive
 * three ways: EventBus events for the chapter in progress and for finished chapters between
 * onStart and onStop, a broadcast carrying a file name between onResume and onPause, and a check
 * of files on disk at each resume. Each path refreshes the ring and percentage from mBook.
 */
package net.bravelio.bible;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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
import net.bravelio.bible.model.BookJson;
import net.bravelio.bible.model.Chapter;
import net.bravelio.bible.util.Utilities;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

public class DownloadStatusActivity extends AppCompatActivity {
    /**
     * Extra name for the Serializable BookJson; DownloadActivity fills it from this constant.
     */
    public static final String KEY_BOOK = "key_book";

    private GridView gridStatus;
    /**
     * Made anew in each onResume, then unregistered and nulled in onPause.
     */
    private BroadcastReceiver mBroadcastReceiver;
    private DownloadStatusAdapter downloadStatusAdapter;

    private BookJson mBook;

    TextView textTitle, textChapter, textProgress;
    CircleProgressView progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_status);

        try {
            mBook = (BookJson) getIntent().getSerializableExtra(KEY_BOOK);
        } catch (Exception ex) {
            finish();
        }

        textTitle = findViewById(R.id.text_title);
        textChapter = findViewById(R.id.text_chapter);
        textProgress = findViewById(R.id.text_progress);
        progressView = findViewById(R.id.progress_ring);

        textTitle.setText(mBook.getLangYoruba());
        setTitle(mBook.getLangYoruba());

        progressView.setMaxValue(mBook.getNumChapters());
        progressView.setValue(mBook.getTotalNumDownloadedChapters());
        int percentage = mBook.getTotalNumDownloadedChapters() * 100 / mBook.getNumChapters();
        textProgress.setText(String.format(Locale.getDefault(), "%d%%", percentage));

        findViewById(R.id.button_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        stopDownloading();
            }
        });

        gridStatus = findViewById(R.id.gridview_chapters);
        // The adapter works over the static list DownloadActivity filled, so flag changes on those
        // Chapter objects show in the grid after notifyDataSetChanged.
        downloadStatusAdapter = new DownloadStatusAdapter(this, Utilities.selectedToDownloadChapterList);
        gridStatus.setAdapter(downloadStatusAdapter);


        // The download starts as soon as the screen opens, with no further button press.
        startDownloading();
    }

    private void startDownloading() {
        Log.v("TAG", "OnStart Download Click");
        try {
            int currentBookId = Utilities.getCurrentlyDownloadingBook(this);
            // Integer.MAX_VALUE takes the start branch, and the selected chapter ids go out as
            // JSON array text, e.g. ids 0, 1 and 4 become "[0,1,4]". If this book is the one
            // downloading, the service is stopped instead. A download of another book is left
            // running and a toast names that book.
            if (currentBookId == Integer.MAX_VALUE) {
                Log.v("TAG", "Start downloading");
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < Utilities.selectedToDownloadChapterList.size(); i++) {
                    jsonArray.put(Utilities.selectedToDownloadChapterList.get(i).getId());
                }
                BookDownloadService.startService(this, mBook, jsonArray.toString());
            } else if (currentBookId == mBook.getId()) {
                Log.v("TAG", "Stop downloading");
                BookDownloadService.stopService(this);
            } else {
                Toast toast = Toast.makeText(this,
                        "Already downloading " + Utilities.bookList.get(Math.abs(currentBookId) % Utilities.bookList.size()).getLangYoruba(),
                        Toast.LENGTH_SHORT);
                try {
                    // Restyling can fail, for instance when getView returns null, so its errors
                    // are dropped and the toast is shown anyway.
                    toast.getView().setBackgroundColor(getResources().getColor(R.color.itembackground));
                } catch (Exception ignored) {
                }
                toast.show();
            }
        } catch (Exception ex) {
            // A failure while starting is only logged, and the screen stays open.
            Log.e("TAG", "Error while downloading " + ex.toString());
        }
    }

    private void stopDownloading() {
        // Stops the service and closes the screen in one step, whichever book is downloading.
        BookDownloadService.stopService(this);
        finish();
    }

    @Subscribe
    public void onEvent(DownloadChapterEvent event) {
        // Events for other books are ignored. Ids are shown one-based, so id 0 reads "Chapter 1".
        int bookId = event.getBookId();
        int id = event.getId();
        if (bookId != mBook.getId()) {
            return;
        }
        Log.v("TAG", "Update downloading chapter");
        textChapter.setText(String.format(Locale.getDefault(), "Chapter %d", id + 1));
        textChapter.setTextColor(Color.rgb(255, 255, 255));
    }

    @Subscribe
    public void onEvent(DownloadCompleteEvent event) {
        int bookId = event.getBookId();
        if (bookId != mBook.getId()) {
            return;
        }

        // The returned list is not kept; the call comes before the downloaded count is read for
        // the ring and percentage.
        mBook.fetchChapterList(this);
        Log.v("TAG", "Update book progress - DownloadStatusActivity");
        progressView.setValue(mBook.getTotalNumDownloadedChapters());
        int percentage = mBook.getTotalNumDownloadedChapters() * 100 / mBook.getNumChapters();
        textProgress.setText(String.format(Locale.getDefault(), "%d%%", percentage));

        // The button reads DOWNLOAD COMPLETED only when the downloaded count equals the chapter
        // count; at 49 of 50 the integer math shows 98% and keeps STOP DOWNLOADING.
        if (mBook.getTotalNumDownloadedChapters() == mBook.getNumChapters()) {
            ((Button) findViewById(R.id.button_stop)).setText("DOWNLOAD COMPLETED");
        } else {
            ((Button) findViewById(R.id.button_stop)).setText("STOP DOWNLOADING");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so events posted after onStop don't reach this screen,
        // and onResume catches the ring up afterwards.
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

        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.v("TAG", "On download complete ");
                String fileName = intent.getStringExtra("fileName");
                if (fileName != null && !fileName.isEmpty()) {
                    // The extension is cut at the last dot, e.g. "abc.mp3" gives "abc". The first
                    // chapter whose name matches, ignoring case, is marked downloaded and the
                    // search stops.
                    int lastIndexOfDot = fileName.lastIndexOf('.');
                    if (lastIndexOfDot == -1) {
                        // With no dot the name is kept whole.
                        lastIndexOfDot = fileName.length();
                    }

                    String name = fileName.substring(0, lastIndexOfDot);

                    for (int i = 0; i < downloadStatusAdapter.getCount(); ++i) {
                        Chapter chapter = downloadStatusAdapter.getItem(i);
                        String title = chapter.getChapterName().toUpperCase();

                        if (title.equals(name.toUpperCase())) {
                            chapter.setDownloaded(true);
                            downloadStatusAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    textChapter.setText("Percentage");

                    // The text before the last space, or the whole name when there is none, is
                    // used only in the log line.
                    int index = fileName.lastIndexOf(" ");
                    String testaments = "";
                    if (index != -1) {
                        testaments = fileName.substring(0, index);
                    } else {
                        testaments = fileName;
                    }

                    Log.v("TAG", "Now Downloading " + testaments.toUpperCase());
                }
            }
        };

        // The action is the package name with "DownloadComplete" appended directly, with no
        // separator, and a sender must build the same string.
        IntentFilter intentFilter = new IntentFilter(getPackageName() + "DownloadComplete");
        registerReceiver(mBroadcastReceiver, intentFilter);

        // Without a shared list the disk check and progress refresh are skipped, but the receiver
        // above stays registered.
        if (Utilities.selectedToDownloadChapterList == null) return;

        String baseStoragePath = getFilesDir() + "/";
        for (int i = 0; i < Utilities.selectedToDownloadChapterList.size(); ++i) {
            Chapter chapter = Utilities.selectedToDownloadChapterList.get(i);
            // A chapter counts as downloaded exactly when a file named from "vOne", its title and
            // the book's file type exists in the app's internal files directory. Its selected flag
            // is cleared either way.
            String fileName = "vOne" + chapter.getTitle() + Utilities.getFileType(chapter.getBookId());
            File file = new File(baseStoragePath, fileName);

            if (file.exists()) {
                chapter.setDownloaded(true);
            } else {
                chapter.setDownloaded(false);
            }
            chapter.setSelected(false);
        }
        downloadStatusAdapter.notifyDataSetChanged();

        mBook.fetchChapterList(this);
        progressView.setValue(mBook.getTotalNumDownloadedChapters());
        int percentage = mBook.getTotalNumDownloadedChapters() * 100 / mBook.getNumChapters();
        textProgress.setText(String.format(Locale.getDefault(), "%d%%", percentage));
    }

    @Override
    public void onPause() {
        // The null check covers a pause with no receiver registered, and nulling the field means a
        // later pause doesn't unregister it a second time, which would throw
        // IllegalArgumentException.
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chapter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This screen has no up handling, so every other item goes to super.
        if (item.getItemId() == R.id.action_rate) {
            Utilities.rateAnApp(this);
            return true;
        } else if (item.getItemId() == R.id.action_about) {
            startActivity(new Intent(this, AboutUsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Uses the same right-hand slide pair as DownloadActivity for starting screens.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void finish() {
        super.finish();
        // Closing, including through the stop button, uses the right-hand slide pair.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back uses the left-hand slide pair instead.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

    }
}
