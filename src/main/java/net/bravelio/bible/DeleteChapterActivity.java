/*
 * Lets the user select downloaded chapter audio files of one book and delete them from internal
 * storage. fillChapters lists chapter names from the asset folder named after the book's English
 * name, and marks each chapter downloaded when a file named "vOne" + name +
 * Utilities.getFileType(bookId) exists in getFilesDir(). Taps toggle a chapter's selection and
 * "select all" selects every chapter. deleteChapters removes the files of chapters that are both
 * downloaded and selected, lowers the book's downloaded count by that number, and redraws the
 * progress ring and percentage.
 */
package net.bravelio.bible;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import at.grabner.circleprogress.CircleProgressView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import net.bravelio.audiobible.R;
import net.bravelio.bible.adapter.DeleteChapterAdapter;
import net.bravelio.bible.model.BookJson;
import net.bravelio.bible.model.Chapter;
import net.bravelio.bible.util.Utilities;

@SuppressWarnings("deprecation")
public class DeleteChapterActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 1234;
    private BookJson mBook;
    private DeleteChapterAdapter deleteChapterAdapter;
    private ArrayList<Chapter> chapterList;
    private GridView chapterGridView;
    /**
     * Same string as ChapterActivity.KEY_BOOK, so an intent built for either screen carries the
     * book the same way.
     */
    public final static String KEY_BOOK = "key_book";

    CircleProgressView progressView;
    TextView textProgress, textTitle;

    /**
     * Builds the list from the asset listing, not from stored state, so a chapter's downloaded
     * flag depends only on whether its file exists now.
     */
    void fillChapters(){
        chapterGridView = (GridView) findViewById(R.id.gridview_chapters);
        chapterList = new ArrayList<>();
        String[] chapterNames;
        String folderName = mBook.getLangEnglish();

        try {
            // Names pass through Utilities.filterEnChapterNameArray and are then cut at the first
            // dot: "12.mp3" becomes "12". A name without a dot loses its last character instead,
            // so "abc" becomes "ab".
            chapterNames = Utilities.filterEnChapterNameArray(getResources().getAssets().list(folderName));
            for(int i=0; i<chapterNames.length; i++){
                int indexOfDot = chapterNames[i].indexOf('.');
                int length = chapterNames[i].length();
                chapterNames[i] = chapterNames[i].substring(0, indexOfDot==-1? length-1 : indexOfDot);
            }
        } catch (IOException e) {
            // An unreadable folder shows a toast and ends the screen, returning before the grid is
            // built.
            Toast toast = Toast.makeText(this, "No folder for this book", Toast.LENGTH_SHORT);
            try {
                // Colouring the toast may throw, for example when getView returns null; any
                // failure is ignored and the toast still shows.
                toast.getView().setBackgroundColor(
                        getResources().getColor(R.color.itembackground));
            }catch(Exception e1){

            }
            toast.show();
            finish();
            return;
        }
        for(int i=0; i< chapterNames.length; i++){
            Chapter chapter = new Chapter();
            // The id is the position in the filtered listing; title and chapterName both hold the
            // trimmed name.
            chapter.setId(i);
            chapter.setBookId(mBook.getId());
            chapter.setTitle(chapterNames[i]);
            chapter.setSelected(false);
            chapter.setBookName(mBook.getLangYoruba());
            chapter.setChapterName(chapterNames[i]);
            String fileName = "vOne" + chapter.getTitle() + Utilities.getFileType(chapter.getBookId());
            // The same file name format that deleteChapters rebuilds from getChapterName.
            chapter.setDownloaded(new File(getFilesDir(), fileName).exists());
            chapterList.add(chapter);
        }
        deleteChapterAdapter = new DeleteChapterAdapter(this, chapterList);
        chapterGridView.setAdapter(deleteChapterAdapter);
        chapterGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Toggles the flag on the shared list object, so notifying the adapter is enough
                // to redraw the selection.
                Chapter chapter = chapterList.get(position);
                chapter.setSelected(!chapter.isSelected());
                deleteChapterAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_chapter);

        // As in ChapterActivity, a failed cast only requests finish.
        try{
            Serializable serializable = getIntent().getSerializableExtra(KEY_BOOK);
            mBook = (BookJson)serializable;
        }catch(Exception e){
            finish();
        }

        textTitle = (TextView)findViewById(R.id.text_title);
        textProgress = (TextView)findViewById(R.id.text_progress);
        progressView = (CircleProgressView)findViewById(R.id.progress_ring);
        textTitle.setText(mBook.getLangYoruba());
        setTitle("Delete Audio");
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        progressView.setMaxValue(mBook.getNumChapters());
        progressView.setValue(mBook.getTotalNumDownloadedChapters());
        // Truncating integer percentage: 3 of 7 gives 42%.
        int percentage = mBook.getTotalNumDownloadedChapters() * 100 / mBook.getNumChapters();
        textProgress.setText(String.format(Locale.getDefault(), "%d%%", percentage));

        findViewById(R.id.button_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteChapters();
            }
        });

        // Marks every chapter, downloaded or not; deleteChapters later skips the ones that are not
        // downloaded.
        findViewById(R.id.text_select_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for(int i=0; i<chapterList.size(); i++){
                    chapterList.get(i).setSelected(true);
                }
                deleteChapterAdapter.notifyDataSetChanged();
            }
        });

        // Called after the listeners are attached; select-all and delete work on the chapterList
        // this creates.
        fillChapters();
    }

    /**
     * Only chapters that are both downloaded and selected are touched. The result of File.delete
     * is not checked: each such chapter is marked not downloaded, deselected and counted whether
     * or not the file is removed.
     */
    private void deleteChapters(){
        int numDeletedChapter = 0;
        for(int i=0; i<chapterList.size(); i++){
            if(chapterList.get(i).isDownloaded() && chapterList.get(i).isSelected()) {
                // Uses getChapterName, while fillChapters used getTitle for the existence check;
                // both were set to the same trimmed name.
                String fileName = "vOne" + chapterList.get(i).getChapterName() +
                        Utilities.getFileType(chapterList.get(i).getBookId());
                File pathFile = getApplicationContext().getFilesDir();
                File file = new File(pathFile.getPath(), fileName);
                file.delete();
                chapterList.get(i).setDownloaded(false);
                chapterList.get(i).setSelected(false);
                numDeletedChapter++;
            }
        }
        deleteChapterAdapter.notifyDataSetChanged();

        // update progress bar
        mBook.setNumDownloadedChapters(mBook.getNumDownloadedChapters() - numDeletedChapter);
        // The ring and percentage are read back through getTotalNumDownloadedChapters after the
        // lowered count is stored, using the same truncating percentage as onCreate.
        progressView.setValue(mBook.getTotalNumDownloadedChapters());
        int percentage = mBook.getTotalNumDownloadedChapters() * 100 / mBook.getNumChapters();
        textProgress.setText(String.format(Locale.getDefault(), "%d%%", percentage));
    }

    /**
     * Reuses the chapter screen's menu, with rate and about entries.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_chapter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }else if (id == R.id.action_rate){
            Utilities.rateAnApp(this);
            return true;
        }else if(id == R.id.action_about){
            startActivity(new Intent(this, AboutUsActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
}
