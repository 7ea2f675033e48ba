/*
 * Shows the chapters of the book passed in the launching intent as a clickable grid, with a ring
 * and a percentage for how much of the book is downloaded. onCreate reads the book, builds the
 * grid through fillChapters, sets progress and the visibility of the download and settings
 * buttons, then may show a hint dialog that a timer closes. onResume fetches the chapters again,
 * repeats the progress and button logic, and copies the book's downloaded counts into matching
 * entries of the shared Utilities.bookList. Launches and finish slide from the right; the back key
 * slides from the left.
 */
package net.bravelio.bible;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import at.grabner.circleprogress.CircleProgressView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import net.bravelio.audiobible.R;
import net.bravelio.bible.adapter.ChapterAdapter;
import net.bravelio.bible.model.BookJson;
import net.bravelio.bible.model.Chapter;
import net.bravelio.bible.util.Utilities;

@SuppressWarnings("deprecation")
public class ChapterActivity extends AppCompatActivity {

    /**
     * Intent extra key for the Serializable BookJson; the same key passes the book on to
     * DownloadActivity and SettingsActivity.
     */
    public final static String KEY_BOOK = "key_book";

    /**
     * Set once in onCreate from the intent; every count shown on this screen is read from it.
     */
    private BookJson mBook;
    /**
     * The dialog and its timer are fields so onDestroy can tear them down; both stay null when the
     * hint is suppressed.
     */
    private Dialog hintDialog;
    private CountDownTimer hintTimer;
    private GridView mChapterGridView;
    /**
     * onResume rebuilds the grid only when this is non-null, that is, after fillChapters has run.
     */
    private ArrayList<Chapter> chapterList;
    private ChapterAdapter chapterAdapter;
    private CircleProgressView progressView;
    private TextView textProgress, textTitle;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Needs mBook to be set, because the list comes from mBook.fetchChapterList and ChapterAdapter
     * renders it.
     */
    void fillChapters(){
        mChapterGridView = (GridView) findViewById(R.id.gridview_chapters);
        chapterList = new ArrayList<>();
        chapterList = mBook.fetchChapterList(this);
        chapterAdapter = new ChapterAdapter(this, chapterList);
        mChapterGridView.setAdapter(chapterAdapter);
        mChapterGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The item is read from whatever adapter the grid holds now, so after onResume
                // swaps in a new adapter, taps resolve against the refreshed list.
                ChapterAdapter adapter = (ChapterAdapter) mChapterGridView.getAdapter();
                Chapter selectedChapter = adapter.getItem(position);
                Intent intent = new Intent(ChapterActivity.this, ContentActivity.class);
                // Although the key reads "key_book", it carries the tapped Chapter, and
                // "key_book_folder" carries the book's Yoruba name.
                intent.putExtra("key_book", selectedChapter);
                intent.putExtra("key_book_folder", mBook.getLangYoruba());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);

        // getSerializableExtra yields the book stored under KEY_BOOK; a failed cast only requests
        // finish.
        try{
            Serializable serializable = getIntent().getSerializableExtra(KEY_BOOK);
            mBook = (BookJson)serializable;
        }catch(Exception e){
            finish();
        }
        Log.v("TAG", mBook.getLangYoruba() + ":"+mBook.getNumChapters());
        textTitle = (TextView)findViewById(R.id.text_title);
        textProgress = (TextView)findViewById(R.id.text_progress);
        progressView = (CircleProgressView)findViewById(R.id.progress_ring);
        textTitle.setText(mBook.getLangYoruba());
        setTitle(mBook.getLangYoruba());
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        findViewById(R.id.button_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChapterActivity.this, DownloadActivity.class);
                intent.putExtra(KEY_BOOK, mBook);
                startActivity(intent);
            }
        });

        findViewById(R.id.button_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChapterActivity.this, SettingsActivity.class);
                intent.putExtra(KEY_BOOK, mBook);
                startActivity(intent);
            }
        });

        // Runs after mBook is assigned, since fillChapters reads its chapter list.
        fillChapters();
        progressView.setMaxValue(mBook.getNumChapters());
        progressView.setValue(mBook.getTotalNumDownloadedChapters());
        System.out.println("number of chapers///"+mBook.getNumChapters());
        int percentage = 0;
        // Integer division truncates: 3 of 7 chapters gives 300 / 7 = 42%. A book with zero
        // chapters throws ArithmeticException, which is caught, leaving 0%.
        try{
            percentage = mBook.getTotalNumDownloadedChapters() * 100 / mBook.getNumChapters();
        }catch(Exception e){

        }
        textProgress.setText(String.format(Locale.getDefault(), "%d%%", percentage));

        // Settings appear only once at least one chapter counts as downloaded in the total.
        if(mBook.getTotalNumDownloadedChapters() == 0){
            findViewById(R.id.button_settings).setVisibility(View.GONE);
        }else {
            findViewById(R.id.button_settings).setVisibility(View.VISIBLE);
        }
        // The download button hides when getNumDownloadedChapters reaches the chapter count; this
        // check uses that count, not the total behind the progress ring.
        if(mBook.getNumDownloadedChapters() == mBook.getNumChapters()){
            findViewById(R.id.button_download).setVisibility(View.GONE);
        }else{
            findViewById(R.id.button_download).setVisibility(View.VISIBLE);
        }

        // Called last, so the hint sits over a screen that is already filled.
        showHintDialog();
    }

    /**
     * Returns at once if the preference key exists at all, whatever its value; unticking the
     * checkbox removes the key, so the hint returns next time. Otherwise it builds a titleless
     * dialog on a transparent background, wires the OK button and checkbox, shows it, and starts a
     * 15-second timer.
     */
    private void showHintDialog(){
        final SharedPreferences prefs = getSharedPreferences("BraveLio", MODE_PRIVATE);
        if(prefs.contains("DO_NOT_SHOW_HINT_1")) return;
        hintDialog = new Dialog(this);
        hintDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hintDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hintDialog.setContentView(R.layout.hint_1_dialog);
        Button button = (Button)hintDialog.findViewById(R.id.button_ok);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        });

        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View pView, MotionEvent pEv) {
                // The button dims to half opacity while pressed and returns to full on release, as
                // press feedback.
                if (pEv.getAction() == MotionEvent.ACTION_UP) {
                    pView.setAlpha(1f);
                } else if (pEv.getAction() == MotionEvent.ACTION_DOWN) {
                    pView.setAlpha(0.5f);
                }
                // Returning false leaves the event unconsumed, so the click listener still fires
                // and dismisses the dialog.
                return false;
            }
        });
        final CheckBox checkBoxRemind = (CheckBox)hintDialog.findViewById(R.id.checkbox_remind);
        checkBoxRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is saved the moment the box is tapped, so it holds even if the timer
                // closes the dialog.
                SharedPreferences.Editor editor = prefs.edit();
                if(checkBoxRemind.isChecked()) {
                    editor.putBoolean("DO_NOT_SHOW_HINT_1", true);
                }else{
                    editor.remove("DO_NOT_SHOW_HINT_1");
                }
                editor.apply();
            }
        });
        hintDialog.show();

        // close the hint automatically after 15 seconds
        hintTimer = new CountDownTimer(15000, 1000) {
            // A tick each second does nothing; only the final callback matters.
            @Override
            public void onTick(long milliseconds) {

            }

            @Override
            public void onFinish() {
                // The check skips dismissal when OK has already closed the dialog.
                if(hintDialog.isShowing()) hintDialog.dismiss();
            }
        }.start();
    }

    /**
     * A hint still showing goes with the screen, and its timer with it.
     */
    @Override
    protected void onDestroy() {
        // Cancelling first keeps onFinish from running after the activity is gone.
        if (hintTimer != null) hintTimer.cancel();
        if (hintDialog != null) hintDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Lets the grid and counts reflect changes made while another screen, such as download or
        // settings, was in front.
        super.onResume();
        if(chapterList != null) {
            // Rebuilds with a fresh fetchChapterList result and a new adapter instead of changing
            // the old list in place.
            chapterList = mBook.fetchChapterList(this);
            chapterAdapter = new ChapterAdapter(this, chapterList);
            mChapterGridView.setAdapter(chapterAdapter);
            chapterAdapter.notifyDataSetChanged();
        }
        progressView.setValue(mBook.getTotalNumDownloadedChapters());
        int percentage = 0;
        try{
            percentage = mBook.getTotalNumDownloadedChapters() * 100 / mBook.getNumChapters();
        }catch(Exception e){

        }
        textProgress.setText(String.format(Locale.getDefault(), "%d%%", percentage));

        // Every entry with this book's id gets both downloaded counts, so screens that read
        // Utilities.bookList see the figures shown here.
        for(int i=0; i<Utilities.bookList.size(); i++){
            if(Utilities.bookList.get(i).getId() == mBook.getId()){
                Utilities.bookList.get(i).setNumOldDownloadedChapters(mBook.getNumOldDownloadedChapters());
                Utilities.bookList.get(i).setNumDownloadedChapters(mBook.getNumDownloadedChapters());
            }
        }

        if(mBook.getTotalNumDownloadedChapters() == 0){
            findViewById(R.id.button_settings).setVisibility(View.GONE);
        }else {
            findViewById(R.id.button_settings).setVisibility(View.VISIBLE);
        }
        if(mBook.getNumDownloadedChapters() == mBook.getNumChapters()){
            findViewById(R.id.button_download).setVisibility(View.GONE);
        }else{
            findViewById(R.id.button_download).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_chapter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation finishes the activity and still falls through to the superclass call.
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

    /**
     * Every launch from this screen, including the grid taps and both buttons, gets the right-side
     * slide.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Covers finish from any path, including Up navigation and a failed book extra.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * The back key uses the left-side slide, unlike finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
}
