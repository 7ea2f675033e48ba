/*
 * Tests DBManager's COUNTRIES table through insert, fetch, update and delete. The rows are shown
 * through CatsRVAdapter in a RecyclerView set on the home activity. GetData gives rows in
 * insertion order, and subject is the first field passed to insert.
 */
package net.bravelio.bible;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.bravelio.audiobible.R;
import net.bravelio.bible.model.PostTaskModel;
import net.bravelio.bible.util.DBManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The COUNTRIES store and its list adapter. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @After
    public void tearDown() {
        Host.finish();
    }

    private static List<String> subjects(DBManager store) {
        List<String> subjects = new ArrayList<>();
        // Each row's subject is the first value given to insert.
        for (PostTaskModel row : store.GetData()) {
            subjects.add(row.getSub());
        }
        return subjects;
    }

    @Test
    public void insertsListsUpdatesAndDeletesRowsAndTheAdapterShowsThem() {
        MainActivity home = Host.home();
        DBManager store = new DBManager(home).open();
        store.insert("Nigeria", "Lagos");
        // A null second field is accepted on insert.
        store.insert("Ghana", null);
        assertEquals(List.of("Nigeria", "Ghana"), subjects(store));

        Cursor rows = store.fetch();
        // Column 0 of the fetch cursor is the row id; the last row is Ghana, since rows come back
        // in insertion order.
        long ghana = rows.moveToLast() ? rows.getLong(0) : -1;
        // Column 2 holds the second field passed to insert, so the first row gives "Lagos".
        assertEquals("Lagos", rows.moveToFirst() ? rows.getString(2) : null);
        rows.close();
        // update returns the number of rows changed: 1 for the Ghana id and 0 for an id that has
        // no row.
        assertEquals(1, store.update(ghana, "Benin", "Porto-Novo"));
        assertEquals(0, store.update(ghana + 10, "Togo", "Lome"));
        assertEquals(List.of("Nigeria", "Benin"), subjects(store));

        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        list.setAdapter(new CatsRVAdapter(store.GetData(), home));
        home.setContentView(list);
        Host.idle();
        // Child 1 is the second row, so its desc view shows the updated subject "Benin".
        assertEquals("Benin", ((TextView) list.getChildAt(1).findViewById(R.id.desc)).getText().toString());

        store.delete(ghana);
        assertEquals(List.of("Nigeria"), subjects(store));
        store.close();
    }
}
