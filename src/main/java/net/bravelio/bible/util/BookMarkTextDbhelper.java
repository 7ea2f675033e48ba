/*
 * Defines the Bookmark table in the bookmarkstore.DB file. SQLiteOpenHelper runs onCreate when the
 * file is first made and onUpgrade when DB_VERSION exceeds the stored version.
 */
package net.bravelio.bible.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BookMarkTextDbhelper extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "Bookmark";
    public static final String _ID = "_id";
    public static final String CHAPTNAME = "chaptname";
    public static final String BOOKFOLDERNAME = "bookfoldername";
    public static final String SELECTEDTEXT = "selected";
    public static final String MIN = "min";
    public static final String MAX = "max";
    public static final String CHAPTER = "chapter";
    static final String DB_NAME = "bookmarkstore.DB";
    static final int DB_VERSION = 1;
    /**
     * Chapter name, chapter key and selected text are required; the folder and the min and max
     * pair may be null. AUTOINCREMENT keeps deleted ids from being reused.
     */
    private static final String CREATE_TABLE = "create table " + TABLE_NAME
            + "(" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + CHAPTNAME + " TEXT NOT NULL," +
            CHAPTER + " TEXT NOT NULL, " +
            SELECTEDTEXT + " TEXT NOT NULL, " + BOOKFOLDERNAME + " TEXT, " + MIN + " INTEGER , " + MAX + " INTEGER" + ");";


    public BookMarkTextDbhelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    protected void hhh()
    {

    }
    /**
     * Drops and recreates the table, so an upgrade loses every stored bookmark.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
