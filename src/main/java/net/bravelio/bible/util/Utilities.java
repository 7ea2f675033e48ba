/*
 * Holds app-wide static helpers and shared state: the loaded book lists, the chapters chosen for
 * download and the book being downloaded. All of that state lives only in memory for the life of
 * the process. Download completion and the first-launch time are instead saved in the default
 * SharedPreferences, under keys the caller supplies or a fixed key. The other members are
 * stateless helpers: rating the app, turning a text asset into simple HTML, loading a font,
 * filtering chapter names, playing slide animations and picking audio file extensions by number.
 */
package net.bravelio.bible.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import net.bravelio.audiobible.R;
import net.bravelio.bible.model.BookJson;
import net.bravelio.bible.model.Chapter;

public class Utilities {


    public static final String FILE_TYPE1 = ".mp3";
    public static final String FILE_TYPE2 = ".mp3";
    public static final String FILE_TYPE_OLD = ".ogg";
    public static ArrayList<BookJson> bookList;
    public static ArrayList<BookJson> bookListen;
    public static ArrayList<Chapter> selectedToDownloadChapterList;
    public static BookJson selectedBook;
    /**
     * Integer.MAX_VALUE marks that no book has yet been saved as the one downloading.
     */
    public static int currentBook = Integer.MAX_VALUE;

    public static void rateAnApp(Context context) {

        String newPackageName = context.getPackageName();
        // The store app's market URI is tried first; if no activity can handle it, the catch opens
        // the web page for the same package.
        Uri uri = Uri.parse("market://details?id=" + newPackageName);
        Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + newPackageName)));
        }
    }

    /**
     * Wraps each line of the asset in an HTML body and ends every line with a line break. With
     * bold set, lines of 30 characters or fewer are shown big and bold. For example, "Chapter 1"
     * (9 characters) becomes a heading, while a 40-character verse stays plain. Any open, decoding
     * or read error returns an empty string rather than partial HTML.
     */
    public static String readAssetWithPath(AssetManager assetManager, String assetPath, String charset, boolean bold) {
        String content = "";
        InputStream is = null;
        BufferedReader reader = null;
        InputStreamReader isr = null;

        StringBuffer buf = null;
        try {

            is = assetManager.open(assetPath);
            isr = new InputStreamReader(is, charset);
            reader = new BufferedReader(isr);
            buf = new StringBuffer("<html><body>");
            String str = null;

            while ((str = reader.readLine()) != null) {
                if (str.length() > 30 || !bold)
                    buf.append(str + "<br/>");
                else
                    buf.append("<big ><strong>" + str + "</strong></big><br/>");
            }
            buf.append("</body></html>");
            content = buf.toString();
        } catch (Exception e) {


        } finally {
            // Closing the asset stream also releases the readers built on it.
            try {
                if (is != null) is.close();
            } catch (Exception e) {
            }
        }
        return content;
    }

    public static Typeface getAriyaFont(Context context){
        Typeface typeface = null;
        try {
            // Returns null when the font asset cannot be loaded, so callers must handle a missing
            // typeface.
            typeface = Typeface.createFromAsset(context.getAssets(),
                    "font/Yoruba1.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return typeface;
    }

    /**
     * Keeps only the names that do not contain "_en", in their original order. For example, ["a1",
     * "a1_en"] gives ["a1"]. The array must not be null, because its length is read directly.
     */
    public static String[] filterEnChapterNameArray(String assetChapterNameArray[]) {

        ArrayList<String> chapterNameList = new ArrayList<>();
        for (int i=0; i < assetChapterNameArray.length; i++) {

            if (!assetChapterNameArray[i].contains("_en")) {
                chapterNameList.add(assetChapterNameArray[i]);
            }
        }
        String[] enChapterListArray = new String[chapterNameList.size()];
        for (int i = 0; i < enChapterListArray.length; i++) {
            enChapterListArray[i] = chapterNameList.get(i);
        }
        return enChapterListArray;
    }

    /**
     * The context is not used here. The value is kept only in the static field, so it goes back to
     * Integer.MAX_VALUE when the process restarts.
     */
    public static void saveCurrentlyDownloadingBook(Context context, int item) {
        currentBook = item;
    }

    public static int getCurrentlyDownloadingBook(Context context) {
        return currentBook;
    }

    public static boolean isDownloadComplete(Context context,
                                             String settingName){

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A key that was never marked complete reads as false.
        return sharedPrefs.getBoolean(settingName, false);

    }

    public static void markDownloadComplete(Context context,
                                            String settingName){

        // apply writes asynchronously, so later reads in this process see true at once even though
        // the write may reach disk afterwards.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(settingName, true)
                .apply();
    }

    private static final String KEY_LAUNCHED_FIRST = "key_launched_first";

    public static void launchedFirst(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Only the first call stores a timestamp; later calls find the key and leave the original
        // launch time untouched.
        if (!sharedPreferences.contains(KEY_LAUNCHED_FIRST)) {
            editor.putLong(KEY_LAUNCHED_FIRST, System.currentTimeMillis()).apply();
        }
    }

    public static void slide_down(Context ctx, View v) {
        Animation a = AnimationUtils.loadAnimation(ctx, R.anim.slide_down);
        if (a != null) {
            a.reset();
            if (v != null) {
                // Clearing first cancels any animation still running on the view, so the new slide
                // starts from its beginning; a null view is simply ignored.
                v.clearAnimation();
                v.startAnimation(a);
            }
        }
    }

    public static void slide_up(Context ctx, View v) {
        Animation a = AnimationUtils.loadAnimation(ctx, R.anim.slide_up);
        if (a != null) {
            a.reset();
            if (v != null) {
                v.clearAnimation();
                v.startAnimation(a);
            }
        }
    }

    /**
     * Both constants hold ".mp3", so every number gets that extension whichever branch is taken.
     */
    public static String getFileType(int num) {
        String path = null;
        if (num < 39)
            path = Utilities.FILE_TYPE1;
        else
            path = Utilities.FILE_TYPE2;
        return path;
    }

    public static String getFileTypeOld(int num) {
        String path = null;
        // Numbers below 39 get ".ogg" and all others get ".mp3": 38 gives ".ogg", and 39 gives
        // ".mp3".
        if (num < 39)
            path = Utilities.FILE_TYPE_OLD;
        else
            path = Utilities.FILE_TYPE2;
        return path;
    }
}
