/*
 * Shows each book in Utilities.bookList with its Yoruba title and file size, and on a tap finishes
 * with RESULT_OK and the tapped position as an int extra. That position is also the book's id and
 * its index in Utilities.bookList, since MainActivity numbers the books by index.
 */
package net.bravelio.bible;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import net.bravelio.audiobible.R;
import net.bravelio.bible.model.BookJson;
import net.bravelio.bible.util.Utilities;

/**
 * Lists the books for DownloadActivity; a tap returns the book's index as "SELECTED_BOOK".
 */
public class SelectBookActivity extends AppCompatActivity {
    public static final String KEY_SELECTED_BOOK = "SELECTED_BOOK";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_book);
        ListView listView = findViewById(R.id.listview_books);
        // The layout id 0 is never used because getView inflates select_book_item itself.
        listView.setAdapter(new ArrayAdapter<BookJson>(this, 0, Utilities.bookList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows keep their inflated view; only a new row is inflated.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.select_book_item, parent, false);
                }
                BookJson book = getItem(position);
                ((TextView) convertView.findViewById(R.id.text_title)).setText(book.getLangYoruba());
                ((TextView) convertView.findViewById(R.id.text_size)).setText(
                        String.format(Locale.getDefault(), "%.1f MB", book.getFileSize()));
                return convertView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(Activity.RESULT_OK, new Intent().putExtra(KEY_SELECTED_BOOK, position));
                finish();
            }
        });
    }
}
