/*
 * Reads and writes bookmarks in the Bookmark table defined by BookMarkTextDbhelper. open() creates
 * the helper and sets the database handle that insert, fetch, both GetData forms and delete use,
 * so it must come first. close() releases the helper, and getSize opens on its own when needed.
 * Each row holds a normalised chapter name, the book folder, the selected text, a min and max pair
 * and a chapter key.
 */
package net.bravelio.bible.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class BookMarkDBManger {
    private Context context;
    private BookMarkTextDbhelper dbHelper;
    private SQLiteDatabase database;

    public BookMarkDBManger(Context c) {
        context = c;
    }

    public BookMarkDBManger open() throws SQLException {
        dbHelper = new BookMarkTextDbhelper(context);
        database = dbHelper.getWritableDatabase();
        // Once getWritableDatabase has opened the file, this returns that same writable database,
        // so inserts and deletes still work.
        database = dbHelper.getReadableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * chapname must not be null, since replace is called on it. A null chapter or selectedtext
     * breaks a NOT NULL column, and SQLiteDatabase.insert then returns -1 instead of throwing.
     */
    public void insert(String chapname, String bookfoldername, String selectedtext, Integer min, Integer max, String chapter) {
        ContentValues contentValue = new ContentValues();
        // Spaces and ".txt" are stripped, e.g. "Book 1.txt" becomes "Book1".
        chapname = chapname.replace(" ", "").replace(".txt", "");
        contentValue.put(BookMarkTextDbhelper.CHAPTNAME, chapname);
        contentValue.put(BookMarkTextDbhelper.BOOKFOLDERNAME,
                bookfoldername);
        contentValue.put(BookMarkTextDbhelper.SELECTEDTEXT, selectedtext);
        contentValue.put(BookMarkTextDbhelper.MIN, min);
        contentValue.put(BookMarkTextDbhelper.MAX, max);
        contentValue.put(BookMarkTextDbhelper.CHAPTER, chapter);
        database.insert(BookMarkTextDbhelper.TABLE_NAME, null, contentValue);
        System.out.println("datai ////" + chapname + "//" + bookfoldername);
    }

    /**
     * The cursor starts on its first row and has only the id, chapter name, folder and text
     * columns; the caller must close it.
     */
    public Cursor fetch() {
        String[] columns = new String[]{BookMarkTextDbhelper._ID, BookMarkTextDbhelper.CHAPTNAME, BookMarkTextDbhelper.BOOKFOLDERNAME, BookMarkTextDbhelper.SELECTEDTEXT};
        Cursor cursor = database.query(BookMarkTextDbhelper.TABLE_NAME, columns, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Matches the chapter column exactly, through a bound argument. Only name, folder, text, min
     * and max are filled, so id and chapter stay unset; no match gives an empty list.
     */
    public ArrayList<SelectedModel> GetData(String chapter) {

        ArrayList<SelectedModel> Content = new ArrayList<>();
        Cursor c =database.rawQuery("SELECT * FROM " + BookMarkTextDbhelper.TABLE_NAME+" WHERE chapter = ?", new String[]{chapter});
        while (c.moveToNext()) {

            SelectedModel wp = new SelectedModel();
            wp.setChapname(c.getString(c.getColumnIndex(BookMarkTextDbhelper.CHAPTNAME)));
            wp.setBookfoldername(c.getString(c.getColumnIndex(BookMarkTextDbhelper.BOOKFOLDERNAME)));
            wp.setSelectedtext(c.getString(c.getColumnIndex(BookMarkTextDbhelper.SELECTEDTEXT)));
            wp.setMin(c.getInt(c.getColumnIndex(BookMarkTextDbhelper.MIN)));
            wp.setMax(c.getInt(c.getColumnIndex(BookMarkTextDbhelper.MAX)));
            Content.add(wp);
        }
        c.close();
        return Content;

    }
    /**
     * Every row, with id and chapter filled as well; the id is read as a string, the form delete
     * takes.
     */
    public ArrayList<SelectedModel> GetData() {

        ArrayList<SelectedModel> Content = new ArrayList<>();
        Cursor c =database.rawQuery("SELECT * FROM " + BookMarkTextDbhelper.TABLE_NAME, new String[]{});
        while (c.moveToNext()) {

            SelectedModel wp = new SelectedModel();
            wp.setChapname(c.getString(c.getColumnIndex(BookMarkTextDbhelper.CHAPTNAME)));
            wp.setId(c.getString(c.getColumnIndex(BookMarkTextDbhelper._ID)));
            wp.setBookfoldername(c.getString(c.getColumnIndex(BookMarkTextDbhelper.BOOKFOLDERNAME)));
            wp.setSelectedtext(c.getString(c.getColumnIndex(BookMarkTextDbhelper.SELECTEDTEXT)));
            wp.setMin(c.getInt(c.getColumnIndex(BookMarkTextDbhelper.MIN)));
            wp.setMax(c.getInt(c.getColumnIndex(BookMarkTextDbhelper.MAX)));
            wp.setChapter(c.getString(c.getColumnIndex(BookMarkTextDbhelper.CHAPTER)));

            Content.add(wp);
        }
        c.close();
        return Content;

    }

    /**
     * Opens the database itself when no open() came before, so it works without one.
     */
    public int getSize() {
        if (database == null || !database.isOpen()) open();
        String countQuery = "SELECT  * FROM " + BookMarkTextDbhelper.TABLE_NAME;
        Cursor cursor = database.rawQuery(countQuery, null);
        // Counts by running a full SELECT and taking the cursor's row count.
        int cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }

    /**
     * Deletes the row whose _id equals the given string; an id with no row deletes nothing.
     */
    public void delete(String _id) {
        database.delete(BookMarkTextDbhelper.TABLE_NAME, BookMarkTextDbhelper._ID + "=?", new String[]{String.valueOf(_id)});
    }
}
