/*
 * Reads a BookJson from the starting intent and passes it on to DeleteChapterActivity when the
 * delete-audio row is tapped.
 */
package net.bravelio.bible;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import net.bravelio.audiobible.R;
import net.bravelio.bible.model.BookJson;

/**
 * A book's audio settings; its delete row opens DeleteChapterActivity for the book.
 */
public class SettingsActivity extends AppCompatActivity {
    public static final String KEY_BOOK = "key_book";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Null when the intent has no such extra, and that null is then forwarded as is; final so
        // the click listener can capture it.
        final BookJson book = (BookJson) getIntent().getSerializableExtra(KEY_BOOK);
        findViewById(R.id.layout_delete_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivity.this, DeleteChapterActivity.class);
                intent.putExtra(DeleteChapterActivity.KEY_BOOK, book);
                startActivity(intent);
            }
        });
    }
}
