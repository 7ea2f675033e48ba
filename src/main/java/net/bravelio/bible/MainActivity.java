/*
 * Loads the book list from the bundled JSON asset into the shared Utilities.bookList, then shows
 * it in a grid whose adapter gets both that list and a main-looper Handler. Tapping a book starts
 * ChapterActivity with it. A HANDLER_WHAT message carries a book index and a title and opens the
 * chapter-download dialog, whose button hands the book to DownloadActivity. Book ids equal list
 * positions, and both the Handler's index and SelectBookActivity's result rely on that.
 */
package net.bravelio.bible;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.ArrayList;

import net.bravelio.audiobible.R;
import net.bravelio.bible.adapter.BookGridAdapter;
import net.bravelio.bible.download.DownloadBookAdapter;
import net.bravelio.bible.model.BookJson;
import net.bravelio.bible.model.MainJson;
import net.bravelio.bible.util.Utilities;

/**
 * Home screen: the books of the data asset in a grid with their download progress. A book opens
 * its chapters; its download button opens the book download dialog.
 */
public class MainActivity extends AppCompatActivity {
    public static final String BOOKS_ASSET = "books.json";

    private GridView mBookGridView;
    private BookGridAdapter bookGridAdapter;

    /**
     * Bound to the main looper, so the dialog is built on the UI thread whichever thread sends the
     * message; messages with any other what value are ignored.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == BookGridAdapter.HANDLER_WHAT) {
                // arg1 is used as a position in Utilities.bookList, which matches the book id
                // because loadBooks numbers books by index; obj must be a String or the cast
                // throws.
                showBookDownloadDialog(Utilities.bookList.get(msg.arg1), (String) msg.obj);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before the adapter is created, since the adapter is handed the list that
        // loadBooks assigns.
        loadBooks();
        Utilities.launchedFirst(this);

        mBookGridView = findViewById(R.id.gv_books);
        bookGridAdapter = new BookGridAdapter(this, Utilities.bookList, mHandler);
        mBookGridView.setAdapter(bookGridAdapter);
        mBookGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, ChapterActivity.class);
                intent.putExtra(ChapterActivity.KEY_BOOK, Utilities.bookList.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Reads the books from the data asset. Each book's id is its index in Utilities.bookList, and
     * its chapter list is fetched so that its counts exist.
     */
    private void loadBooks() {
        try (InputStreamReader reader = new InputStreamReader(getAssets().open(BOOKS_ASSET), "UTF-8")) {
            MainJson mainJson = new Gson().fromJson(reader, MainJson.class);
            // A null result from getMain makes this constructor throw, and the catch below handles
            // that like any other failure.
            Utilities.bookList = new ArrayList<>(mainJson.getMain());
        } catch (Exception e) {
            e.printStackTrace();
            // A missing asset or malformed JSON leaves an empty list, so the grid shows no books
            // instead of the screen crashing.
            Utilities.bookList = new ArrayList<>();
        }
        for (int i = 0; i < Utilities.bookList.size(); i++) {
            // For example, the third entry in the asset gets id 2, the same number its grid
            // position has.
            Utilities.bookList.get(i).setId(i);
            Utilities.bookList.get(i).fetchChapterList(this);
        }
    }

    private void showBookDownloadDialog(final BookJson book, String title) {
        final Dialog dialog = new Dialog(this);
        // Android requires window features to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_book_download_dialog);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        ((ListView) dialog.findViewById(R.id.lv_chapters)).setAdapter(new DownloadBookAdapter(this, book.getChapterList()));
        dialog.findViewById(R.id.btn_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, DownloadActivity.class);
                intent.putExtra(DownloadActivity.KEY_BOOK, book);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Chapters downloaded or deleted on other screens change the counts.
        for (BookJson book : Utilities.bookList) {
            book.fetchChapterList(this);
        }
        bookGridAdapter.notifyDataSetChanged();
    }
}
