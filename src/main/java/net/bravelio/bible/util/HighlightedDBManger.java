/*
 * Stores highlighted passages in the Highlighted table opened through HighlightedTextDbhelper,
 * naming the table and its columns as literals. open() must come before insert, fetch, GetData and
 * delete, which use the handle it sets. getSize opens on its own when needed, and close() releases
 * the helper. Chapter names are normalised the same way on insert and on lookup, so they match.
 */
package net.bravelio.bible.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class HighlightedDBManger {
    private Context context;
    private HighlightedTextDbhelper dbHelper;
    private SQLiteDatabase database;

    public HighlightedDBManger(Context c) {
        context = c;
    }

    public HighlightedDBManger open() throws SQLException {
        dbHelper = new HighlightedTextDbhelper(context);
        database = dbHelper.getWritableDatabase();
        // Returns the same database that getWritableDatabase has just opened, so writes still
        // work.
        database = dbHelper.getReadableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    public void insert(String chapname, String bookfoldername, String selectedtext) {
        ContentValues contentValue = new ContentValues();
        chapname = chapname.replace(" ", "").replace(".txt", "");
        contentValue.put("chaptname", chapname);
        contentValue.put("bookfoldername",
                bookfoldername);
        contentValue.put("selected", selectedtext);
        database.insert("Highlighted", null, contentValue);
        System.out.println("datai ////" + chapname + "//" + bookfoldername);
    }

    public Cursor fetch() {
        String[] columns = new String[]{"_id", "chaptname", "bookfoldername", "selected"};
        Cursor cursor = database.query("Highlighted", columns, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public ArrayList<SelectedModel> GetData(String chapname) {
        // Normalised as insert does, so "Book 1.txt" and "Book1" find the same rows; a null name
        // throws here.
        chapname = chapname.replace(" ", "").replace(".txt", "");
        ArrayList<SelectedModel> Content = new ArrayList<>();
        // Uses a bound argument. Only name, folder and text are filled, and no match gives an
        // empty list.
        Cursor c =database.rawQuery("SELECT * FROM Highlighted WHERE chaptname = ?", new String[]{chapname});
        while (c.moveToNext()) {

            SelectedModel wp = new SelectedModel();
            wp.setChapname(c.getString(c.getColumnIndex("chaptname")));
            wp.setBookfoldername(c.getString(c.getColumnIndex("bookfoldername")));
            wp.setSelectedtext(c.getString(c.getColumnIndex("selected")));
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
        String countQuery = "SELECT  * FROM Highlighted";
        Cursor cursor = database.rawQuery(countQuery, null);
        int cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }

    public void delete(long _id) {
        // The long id is concatenated as digits; an unknown id deletes nothing.
        database.delete("Highlighted", "_id=" + _id, null);
    }
}
