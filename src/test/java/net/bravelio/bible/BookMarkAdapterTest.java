/*
 * Stores two bookmarks with BookMarkDBManger, shows them through BookMarkAdapter in the bookmark
 * layout set on the home activity, and checks the rows' chapter titles and texts. Deleting the
 * first row removes it from both the store and the adapter. Tapping the remaining row starts
 * ContentActivity with the bookmark's chapter, book folder and start position.
 */
package net.bravelio.bible;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import net.bravelio.audiobible.R;
import net.bravelio.audiobible.databinding.ActivityBookMarkBinding;
import net.bravelio.bible.adapter.BookMarkAdapter;
import net.bravelio.bible.model.Chapter;
import net.bravelio.bible.util.BookMarkDBManger;
import net.bravelio.bible.util.Utilities;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bookmark list. */
@RunWith(RobolectricTestRunner.class)
public class BookMarkAdapterTest {

    @After
    public void tearDown() {
        Host.finish();
    }

    @Test
    public void listsBookmarksDeletesOneAndOpensTheChapterOfAnother() {
        // Starting the home activity fills Utilities.bookList, whose chapter lists supply the
        // stored chapters.
        MainActivity home = Host.home();
        Gson gson = new Gson();
        BookMarkDBManger store = new BookMarkDBManger(home).open();
        // The first book's chapter at index 1 is stored as Gson JSON and later shown as Genesis 2.
        store.insert("Genesis_002", "Genesis", "companion", 20, 29, gson.toJson(Utilities.bookList.get(0).getChapterList().get(1)));
        store.insert("Exodus_003", "Exodus", "burning bush", 12, 24, gson.toJson(Utilities.bookList.get(1).getChapterList().get(2)));

        ActivityBookMarkBinding binding = ActivityBookMarkBinding.inflate(home.getLayoutInflater());
        home.setContentView(binding.getRoot());
        RecyclerView list = binding.lvbookmarked;
        // Without a layout manager the RecyclerView lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(home));
        list.setAdapter(new BookMarkAdapter(store.GetData(), home));
        // Idling runs the layout pass, so the rows exist as children.
        Host.idle();
        assertEquals(2, list.getChildCount());
        assertEquals("Genesis 2", ((TextView) list.getChildAt(0).findViewById(R.id.txtChapter)).getText().toString());
        assertEquals("companion", ((TextView) list.getChildAt(0).findViewById(R.id.desc)).getText().toString());

        Host.click(list.getChildAt(0).findViewById(R.id.imgDelete));
        assertEquals(1, store.getSize());
        assertEquals("burning bush", store.GetData().get(0).getSelectedtext());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Exodus 3", ((TextView) list.getChildAt(0).findViewById(R.id.txtChapter)).getText().toString());

        Host.click(list.getChildAt(0));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), open.getComponent().getClassName());
        // The chapter survives the JSON round trip with bookId 1 and id 2, the second book's
        // chapter at index 2.
        Chapter chapter = (Chapter) open.getSerializableExtra(ContentActivity.KEY_CHAPTER);
        assertEquals(1, chapter.getBookId());
        assertEquals(2, chapter.getId());
        assertEquals("Exodus", open.getStringExtra(ContentActivity.KEY_BOOK_FOLDER));
        // The start position 12 stored for the second bookmark comes through, where the default 0
        // would mean the extra was missing.
        assertEquals(12, open.getIntExtra(ContentActivity.KEY_MIN, 0));
        store.close();
    }
}
