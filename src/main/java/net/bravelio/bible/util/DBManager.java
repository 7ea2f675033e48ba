/*
 * Gives access to the COUNTRIES table that DatabaseHelper defines, which holds a subject and a
 * description per row. open() must be called first, since every other method uses the database
 * handle it sets, and close() releases the helper. Rows are added, listed, updated and deleted by
 * their _id.
 */
package net.bravelio.bible.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import net.bravelio.bible.model.PostTaskModel;

public class DBManager {
    private Context context;
    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;

    public DBManager(Context c) {
        context = c;
    }

    public DBManager open() throws SQLException {
        dbHelper = new DatabaseHelper(context);
        database = dbHelper.getWritableDatabase();

        return this;
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * A null subject breaks the NOT NULL column; SQLiteDatabase.insert then returns -1, which this
     * method drops.
     */
    public void insert(String subject, String description) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.SUBJECT, subject);
        contentValue.put(DatabaseHelper.DESC, description);
        database.insert(DatabaseHelper.TABLE_NAME, null, contentValue);
    }

    /**
     * The cursor starts on its first row; the caller must close it.
     */
    public Cursor fetch() {
        String[] columns = new String[]{DatabaseHelper._ID, DatabaseHelper.SUBJECT, DatabaseHelper.DESC};
        Cursor cursor = database.query(DatabaseHelper.TABLE_NAME, columns, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Only the subject reaches each PostTaskModel; an empty table gives an empty list.
     */
    public ArrayList<PostTaskModel> GetData() {

        ArrayList<PostTaskModel> Content = new ArrayList<PostTaskModel>();
        String[] columns = new String[]{DatabaseHelper._ID, DatabaseHelper.SUBJECT, DatabaseHelper.DESC};
        Cursor cursor = database.query(DatabaseHelper.TABLE_NAME, columns, null, null, null, null, null);
        while (cursor.moveToNext()) {

            PostTaskModel wp = new PostTaskModel();
            wp.setSub(cursor.getString(cursor.getColumnIndex(DatabaseHelper.SUBJECT)));
            Content.add(wp);
        }
        cursor.close();
        return Content;

    }


    /**
     * The id is a long, so concatenating it yields digits only. The result is the number of rows
     * changed, 0 when no row has that id.
     */
    public int update(long _id, String subject, String desc) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.SUBJECT, subject);
        contentValues.put(DatabaseHelper.DESC, desc);
        int i = database.update(DatabaseHelper.TABLE_NAME, contentValues, DatabaseHelper._ID + " = " + _id, null);
        return i;
    }

    public void delete(long _id) {
        database.delete(DatabaseHelper.TABLE_NAME, DatabaseHelper._ID + "=" + _id, null);
    }
}
