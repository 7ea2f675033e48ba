/*
 * Opens the SQLite database that stores highlighted passages, one row for each selection. Each row
 * holds the chapter name, the selected text and an optional book folder name. SQLiteOpenHelper
 * calls onCreate when the database file is first made and onUpgrade when DB_VERSION rises.
 */
package net.bravelio.bible.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HighlightedTextDbhelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "Highlighted";
    public static final String CHAPTNAME = "chaptname";
    public static final String SELECTEDTEXT = "selected";
    public static final String BOOKFOLDERNAME = "bookfoldername";
    public static final String _ID = "_id";
    static final String DB_NAME = "select.DB";
    static final int DB_VERSION = 1;

    /**
     * Chapter name and selected text are NOT NULL, so an insert without either one fails; the book
     * folder column may be left null.
     */
    private static final String CREATE_TABLE = "create table " + TABLE_NAME
            + "(" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + CHAPTNAME + " TEXT NOT NULL" + ", "
            + SELECTEDTEXT + " TEXT NOT NULL" + ", "
            + BOOKFOLDERNAME + " TEXT" + ");";

    public HighlightedTextDbhelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so all saved highlights are lost before an empty
        // table is rebuilt.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
