/*
 * Lets the user pick chapters of one book for download and hands that choice to
 * DownloadStatusActivity. onCreate reads the book from the intent, wires the buttons, shows
 * storage figures and builds the chapter grid through fillChapters. Tapping a cell toggles that
 * chapter's selected flag. startDownload copies the selected chapters into the shared static
 * Utilities.selectedToDownloadChapterList, which the status screen reads, then opens that screen
 * with the same book. A book picked in SelectBookActivity comes back through onActivityResult and
 * replaces mBook, and onResume reloads the chapter list and progress each time the screen returns.
 */
package net.bravelio.bible;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import at.grabner.circleprogress.CircleProgressView;

import java.util.ArrayList;
import java.util.Locale;

import net.bravelio.audiobible.R;
import net.bravelio.bible.adapter.DownloadAdapter;
import net.bravelio.bible.model.BookJson;
import net.bravelio.bible.model.Chapter;
import net.bravelio.bible.util.Utilities;

public class DownloadActivity extends AppCompatActivity {
    /**
     * Intent extra under which callers pass the Serializable BookJson that onCreate reads.
     */
    public static final String KEY_BOOK = "key_book";
    /**
     * Request code for SelectBookActivity; onActivityResult acts only on results carrying it.
     */
    public static final int REQUEST_CODE = 1234;

    private GridView chapterGridView;
    /**
     * Chapters of mBook as loaded by fetchChapterList. The list is replaced, not edited, when the
     * book changes or the screen resumes, and the adapter's mDataset is pointed at the new list
     * each time.
     */
    private ArrayList<Chapter> chapterList;
    private BookJson mBook;

    TextView textTitle, textProgress;
    CircleProgressView progressView;

    private DownloadAdapter downloadChapterAdapter;

    /**
     * Needs mBook to be set. Loads the chapter list, builds the adapter over it and installs the
     * tap handler, so onCreate calls it only after the book is read.
     */
    void fillChapters() {

        chapterGridView = findViewById(R.id.gridview_chapters);
        chapterList = new ArrayList<>();
        // The empty list made above is replaced at once by the fetched one.
        chapterList = mBook.fetchChapterList(this);

        downloadChapterAdapter = new DownloadAdapter(this, chapterList);
        chapterGridView.setAdapter(downloadChapterAdapter);
        chapterGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Chapter selectedChapter = (Chapter) chapterGridView.getItemAtPosition(position);
                // Each tap flips the flag, so a second tap on the same cell deselects it;
                // notifyDataSetChanged redraws the grid to show the new state.
                selectedChapter.setSelected(!selectedChapter.isSelected());
                downloadChapterAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        try {
            // The book must arrive as a Serializable extra under KEY_BOOK; a failed read or cast
            // calls finish.
            mBook = (BookJson) getIntent().getSerializableExtra(KEY_BOOK);
        } catch (Exception ex) {
            finish();
        }

        textTitle = findViewById(R.id.text_title);
        textProgress = findViewById(R.id.text_progress);
        progressView = findViewById(R.id.progress_ring);

        textTitle.setText(mBook.getLangYoruba());
        setTitle(mBook.getLangYoruba());

        // The action bar can be null, for example under a theme without one, so the up button is
        // only enabled when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        findViewById(R.id.button_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload();
            }
        });

        findViewById(R.id.text_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        Intent intent = new Intent(DownloadActivity.this, SelectBookActivity.class);
                        // The chosen book comes back through onActivityResult under REQUEST_CODE.
                        startActivityForResult(intent, REQUEST_CODE);
            }
        });

        findViewById(R.id.text_select_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // Marks every chapter, both the chapterList entry and the item the grid
                        // reports at the same position, then redraws once after the loop rather
                        // than once per cell.
                        for (int i = 0; i < chapterList.size(); ++i) {
                            chapterList.get(i).setSelected(true);
                            Chapter selectedChapter = (Chapter) chapterGridView.getItemAtPosition(i);
                            selectedChapter.setSelected(true);

                        }
                        downloadChapterAdapter.notifyDataSetChanged();
            }
        });


        TextView txtAvailabeSpace = findViewById(R.id.text_available_space);
        // Both sizes come from the volume holding external storage and are shown to one decimal in
        // the device locale.
        txtAvailabeSpace.setText(String.format(Locale.getDefault(), "Available Space: %.1f GB", freeMemoryInGB()));

        TextView txtTotalSpace = findViewById(R.id.text_total_space);
        txtTotalSpace.setText(String.format(Locale.getDefault(), "Total Space: %.1f GB", totalMemoryInGB()));

        fillChapters();
        progressView.setMaxValue(mBook.getNumChapters());
        progressView.setValue(mBook.getTotalNumDownloadedChapters());
        // Integer division truncates, e.g. 7 downloaded of 50 gives 700 / 50 = 14, and 1 of 3
        // gives 100 / 3 = 33.
        int percentage = mBook.getTotalNumDownloadedChapters() * 100 / mBook.getNumChapters();
        textProgress.setText(String.format(Locale.getDefault(), "%d%%", percentage));
    }

    public double totalMemoryInGB() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        // Both factors are widened to long before multiplying so large volumes don't overflow int:
        // 1,000,000 blocks of 4096 bytes is 4,096,000,000, past the int limit of 2,147,483,647.
        // Dividing by 1024 three times turns bytes into GB, so 2,147,483,648 bytes gives 2.0.
        double bytesTotal = (long) stat.getBlockCount() * (long) stat.getBlockSize();
        return bytesTotal / (1024.f * 1024.f * 1024.f);
    }

    public double freeMemoryInGB() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        // Counts only blocks available to the app, with the same long widening and GB conversion
        // as totalMemoryInGB.
        double bytesAvailable = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();
        return bytesAvailable / (1024.f * 1024.f * 1024.f);
    }

    private void startDownload() {
        // The shared list is created on first use and cleared otherwise, so choices from an
        // earlier start don't carry into this one.
        if (Utilities.selectedToDownloadChapterList == null) {
            Utilities.selectedToDownloadChapterList = new ArrayList<>();
        } else {
            Utilities.selectedToDownloadChapterList.clear();
        }

        // Walks the adapter rather than chapterList, so it takes whatever dataset the adapter
        // currently holds, in grid order.
        for (int i = 0; i < downloadChapterAdapter.getCount(); ++i) {
            if (downloadChapterAdapter.getItem(i).isSelected()) {
                        Utilities.selectedToDownloadChapterList.add(downloadChapterAdapter.getItem(i));
            }
        }

        // With nothing selected the button does nothing. Otherwise the status screen gets the book
        // through the intent, while the chapters travel through the shared list.
        if (Utilities.selectedToDownloadChapterList.size() > 0) {
            Intent intent = new Intent(this, DownloadStatusActivity.class);
            intent.putExtra(DownloadStatusActivity.KEY_BOOK, mBook);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // chapterList is null only before fillChapters() has run. The reloaded list is handed to
        // the adapter, so the grid shows the files now on disk.
        if (chapterList != null) {
            chapterList = mBook.fetchChapterList(this);
            downloadChapterAdapter.mDataset = chapterList;
            downloadChapterAdapter.notifyDataSetChanged();
        }

        // Progress is refreshed on every resume, so chapters finished on the status screen show
        // here on return.
        progressView.setValue(mBook.getTotalNumDownloadedChapters());
        int percentage = mBook.getTotalNumDownloadedChapters() * 100 / mBook.getNumChapters();
        textProgress.setText(String.format(Locale.getDefault(), "%d%%", percentage));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Position in Utilities.bookList that SelectBookActivity sends back under
                // "SELECTED_BOOK".
                int index = data.getIntExtra("SELECTED_BOOK", -1);
                mBook = Utilities.bookList.get(index);
                updateSelectedBook();
            }
        }
    }

    /**
     * Redraws the screen for the new mBook: the title, a freshly fetched chapter list given to the
     * adapter, the ring maximum and value and the percentage. It then scrolls the grid back to the
     * first chapter.
     */
    private void updateSelectedBook() {
        textTitle.setText(mBook.getLangYoruba());
        setTitle(mBook.getLangYoruba());
        chapterList = mBook.fetchChapterList(this);
        downloadChapterAdapter.mDataset = chapterList;

        progressView.setMaxValue(mBook.getNumChapters());
        progressView.setValue(mBook.getTotalNumDownloadedChapters());
        int percentage = mBook.getTotalNumDownloadedChapters() * 100 / mBook.getNumChapters();
        textProgress.setText(String.format(Locale.getDefault(), "%d%%", percentage));

        downloadChapterAdapter.notifyDataSetChanged();
        chapterGridView.smoothScrollToPosition(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chapter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes the screen but, unlike the other items, still falls through to
        // super and returns its result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_rate) {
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
        // Each activity started from here, DownloadStatusActivity and AboutUsActivity included,
        // slides in from the right. overridePendingTransition has to follow the start call to
        // apply to that transition.
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void finish() {
        // Closing uses the same right-hand slide pair as opening.
        super.finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back uses the left-hand slide pair instead.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

    }
}
