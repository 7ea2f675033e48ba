/*
 * Robolectric tests for the custom text-selection actions on a chapter page. act selects words in
 * the page and clicks a menu item through the page's action mode callback, and spans reads back
 * where background spans of one colour start. Highlights and bookmarks are checked on screen, in
 * the stores, and again after the chapter is reopened. The last test uses HighlightedDBManger on
 * its own to show how it stores chapter names.
 */
package net.bravelio.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.ActionMode;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.bravelio.audiobible.R;
import net.bravelio.bible.util.BookMarkDBManger;
import net.bravelio.bible.util.HighlightedDBManger;
import net.bravelio.bible.util.SelectedModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Highlight, bookmark and share a piece of the text. */
@RunWith(RobolectricTestRunner.class)
public class TextActionsTest {
    /**
     * An opaque red in ARGB, which the page uses as the highlight background.
     */
    private static final int HIGHLIGHT = 0xFFF00000;
    /**
     * A partly transparent yellow in ARGB, which the page uses as the bookmark background.
     */
    private static final int BOOKMARK = 0x99F0F000;

    @After
    public void tearDown() {
        Host.finish();
    }

    /** Selects the words in the page and picks a text action for them. */
    private static void act(TextView page, String words, int action) {
        // The page is given focus before the selection is set on its text.
        page.requestFocus();
        int start = page.getText().toString().indexOf(words);
        // The words must occur in the page; indexOf returning -1 would make a bad selection.
        Selection.setSelection((Spannable) page.getText(), start, start + words.length());
        ActionMode.Callback callback = page.getCustomSelectionActionModeCallback();
        // The action mode itself is not used by the callback here, so null is passed, and the
        // callback returns true when it handles the item.
        assertTrue(callback.onActionItemClicked(null, new RoboMenuItem(action)));
        Host.idle();
    }

    /** Where the spans of this colour start in the page's text. */
    private static List<Integer> spans(TextView page, int colour) {
        Spanned text = (Spanned) page.getText();
        List<Integer> starts = new ArrayList<>();
        // Spans of every background colour are returned, so each one is filtered by its colour.
        for (BackgroundColorSpan span : text.getSpans(0, text.length(), BackgroundColorSpan.class)) {
            if (span.getBackgroundColor() == colour) {
                starts.add(text.getSpanStart(span));
            }
        }
        return starts;
    }

    @Test
    public void highlightsAndBookmarksAreStoredAndShownAgainAndTextIsShared() throws Exception {
        ContentActivity content = Host.chapter(0, 0);
        TextView page = ReadingTest.page(content);
        String text = page.getText().toString();

        act(page, "ohun gbogbo", R.id.hilight);
        assertEquals(List.of(text.indexOf("ohun gbogbo")), spans(page, HIGHLIGHT));

        act(page, "ewéko àti ẹranko", R.id.bookmark);
        assertEquals(List.of(text.indexOf("ewéko àti ẹranko")), spans(page, BOOKMARK));
        BookMarkDBManger bookmarks = new BookMarkDBManger(content).open();
        List<SelectedModel> stored = bookmarks.GetData();
        bookmarks.close();
        assertEquals(1, stored.size());
        assertEquals("ewéko àti ẹranko", stored.get(0).getSelectedtext());
        // The stored chapter name is the asset file name without its extension, not the shown
        // title.
        assertEquals("Genesis_001", stored.get(0).getChapname());

        // Sharing starts a chooser whose wrapped intent carries the selected text as EXTRA_TEXT.
        act(page, "ọ̀run àti ayé", R.id.menu_item_share);
        Intent chooser = shadowOf(content).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("ọ̀run àti ayé", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // A new activity for the same chapter rebuilds both spans from the stores, at the same
        // offsets in the text.
        TextView reopened = ReadingTest.page(Host.chapter(0, 0));
        assertEquals(List.of(text.indexOf("ohun gbogbo")), spans(reopened, HIGHLIGHT));
        assertEquals(List.of(text.indexOf("ewéko àti ẹranko")), spans(reopened, BOOKMARK));
    }

    @Test
    public void marksStayWithTheChapterOfTheirPage() throws Exception {
        // A highlight on Genesis 2 opened from the grid, a bookmark on it reached by swiping.
        TextView second = ReadingTest.page(Host.chapter(0, 1));
        String text = second.getText().toString();
        act(second, "Ọgbà Édẹ́nì", R.id.hilight);
        ContentActivity content = Host.chapter(0, 0);
        content.onNextClick(null);
        Host.idle();
        // After swiping to chapter 2, the bookmark has to be stored under chapter 2 and not under
        // chapter 1, where the activity was opened.
        act(ReadingTest.page(content), "alábàákẹ́gbẹ́", R.id.bookmark);

        TextView reopened = ReadingTest.page(Host.chapter(0, 1));
        assertEquals(List.of(text.indexOf("Ọgbà Édẹ́nì")), spans(reopened, HIGHLIGHT));
        assertEquals(List.of(text.indexOf("alábàákẹ́gbẹ́")), spans(reopened, BOOKMARK));
        // Chapter 1 shows no bookmark, so the swiped bookmark did not go to the chapter the
        // activity was opened on.
        assertEquals(List.of(), spans(ReadingTest.page(Host.chapter(0, 0)), BOOKMARK));
    }

    @Test
    public void highlightStoreMatchesChapterNamesAsNormalised() {
        HighlightedDBManger store = new HighlightedDBManger(Host.app()).open();
        // "Gen 1.txt" is stored as "Gen1", so either spelling finds it later.
        store.insert("Gen 1.txt", "Genesis", "light");
        store.insert("Gen2", "Genesis", "water");
        assertEquals(1, store.GetData("Gen1").size());
        assertEquals("light", store.GetData("Gen 1.txt").get(0).getSelectedtext());
        // getSize counts all stored highlights, from every chapter.
        assertEquals(2, store.getSize());
        Cursor rows = store.fetch();
        assertEquals(2, rows.getCount());
        // The cursor is read without moveToFirst, so the test relies on fetch returning it already
        // on its first row.
        assertEquals("Gen1", rows.getString(1));
        rows.close();
        store.close();
    }
}
