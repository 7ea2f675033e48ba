/*
 * Describes one book: Gson fills the six exposed fields from JSON, and fetchChapterList fills the
 * rest at runtime. That method lists the asset folder named by langServer, builds a Chapter for
 * each file name, and checks the app's internal files directory for two saved forms of each
 * chapter, a new-style one and an old-style one. It then stores both download counts and the
 * chapter count on this object, so the counter getters reflect the latest successful call.
 */
package net.bravelio.bible.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import net.bravelio.bible.util.Utilities;

/**
 * Serializable lets a book travel whole through Java serialization; chapterList goes with it, so
 * its Chapter objects must be serializable as well.
 */
public class BookJson implements Serializable {
    @SerializedName("langServer")
    @Expose
    private String langServer;
    @SerializedName("langEnglish")
    @Expose
    private String langEnglish;
    @SerializedName("langYoruba")
    @Expose
    private String langYoruba;
    @SerializedName("langOldServer")
    @Expose
    private String langOldServer;
    /**
     * Chapter count as given in the JSON; numChapters below is counted from the assets instead.
     */
    @SerializedName("numOfChapters")
    @Expose
    private Integer numOfChapters;
    @SerializedName("fileSize")
    @Expose
    private Double fileSize;
    /**
     * Set by fetchChapterList to the number of chapters whose new-style file exists;
     * numOldDownloadedChapters counts the old-style files the same way.
     */
    private int numDownloadedChapters;
    private int numChapters;
    private int id;
    private int totalNumDownloadedChapters;
    private int numOldDownloadedChapters;
    private ArrayList<Chapter> chapterList;

    public BookJson() {
    }

    public String getLangServer() {
        return langServer;
    }

    public void setLangServer(String langServer) {
        this.langServer = langServer;
    }

    public String getLangEnglish() {
        return langEnglish;
    }

    public void setLangEnglish(String langEnglish) {
        this.langEnglish = langEnglish;
    }

    public String getLangYoruba() {
        return langYoruba;
    }

    public void setLangYoruba(String langYoruba) {
        this.langYoruba = langYoruba;
    }

    public String getLangOldServer() {
        return langOldServer;
    }

    public void setLangOldServer(String langOldServer) {
        this.langOldServer = langOldServer;
    }

    public Integer getNumOfChapters() {
        return numOfChapters;
    }

    public void setNumOfChapters(Integer numOfChapters) {
        this.numOfChapters = numOfChapters;
    }

    public Double getFileSize() {
        return fileSize;
    }

    public void setFileSize(Double fileSize) {
        this.fileSize = fileSize;
    }

    public int getNumDownloadedChapters() {
        return numDownloadedChapters;
    }

    public void setNumDownloadedChapters(int numDownloadedChapters) {
        this.numDownloadedChapters = numDownloadedChapters;
    }

    public int getNumChapters() {
        return numChapters;
    }

    public void setNumChapters(int numChapters) {
        this.numChapters = numChapters;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sum of the two counters, e.g. 3 new-style and 2 old-style files give 5; a chapter saved in
     * both forms counts twice.
     */
    public int getTotalNumDownloadedChapters() {
        return (numDownloadedChapters + numOldDownloadedChapters);
    }

    public int getNumOldDownloadedChapters() {
        return numOldDownloadedChapters;
    }

    public void setNumOldDownloadedChapters(int numOldDownloadedChapters) {
        this.numOldDownloadedChapters = numOldDownloadedChapters;
    }

    public ArrayList<Chapter> getChapterList() {
        return chapterList;
    }

    public void setChapterList(ArrayList<Chapter> chapterList) {
        this.chapterList = chapterList;
    }

    /**
     * Rebuilds chapterList from scratch on each call. Any exception, for example a failed asset
     * listing, is printed and the list built so far is returned, leaving the counters as they were
     * before the call.
     */
    public ArrayList<Chapter> fetchChapterList(Context context) {

        try {
            String folderName = getLangServer();
            chapterList = new ArrayList<>();
            Log.e("folderName", folderName);

            String[] titles = context.getResources().getAssets().list(folderName);
            // Only the names passed on by Utilities.filterEnChapterNameArray become chapters, and
            // their order sets the chapter ids 0, 1, 2 and so on.
            titles = Utilities.filterEnChapterNameArray(titles);
            int numDownlodedChapters = 0;
            int numOldDownlodedChapters = 0;

            for (int i = 0; i < titles.length; i++) {
                int indexOfPeriod = titles[i].indexOf('.');
                int strLength = titles[i].length();
                // Cuts at the first period, e.g. "Book_05.txt" gives "Book_05"; a name without a
                // period is kept whole.
                String title = titles[i].substring(0, (indexOfPeriod != -1) ? indexOfPeriod : strLength);
                // langServer is swapped for langYoruba, then "_0" and then any other underscore
                // become spaces: with langServer "Book", "Book_05" becomes the langYoruba name
                // plus " 5", and "Book_12" the name plus " 12".
                String displayTitle = title.replace(getLangServer(), getLangYoruba()).replace("_0", " ").replace("_", " ");
                Chapter chapter = new Chapter();
                chapter.setId(i);
                chapter.setBookId(getId());
                chapter.setDisplayTitle(displayTitle);
                chapter.setTitle(title);
                chapter.setChapterName(title);
                // Above 99 entries every underscore becomes a space and zeros stay ("Book_005" to
                // "Book 005"); otherwise only "_0" is replaced ("Book_05" to "Book 5"). langServer
                // is then swapped for langOldServer.
                if (titles.length > 99) {
                    chapter.setOldTitle(title.replace("_", " ").replace(getLangServer(), getLangOldServer()));
                } else {
                    chapter.setOldTitle(title.replace("_0", " ").replace(getLangServer(), getLangOldServer()));
                }
                // The new-style file is looked up under "vOne", the title and the suffix
                // Utilities.getFileType returns for this book id, so a download counts only when
                // saved under exactly this name.
                String filename = "vOne" + chapter.getTitle() + Utilities.getFileType(chapter.getBookId());
                File file = new File(context.getFilesDir(), filename);
                if (file.exists()) {
                    numDownlodedChapters++;
                }
                chapter.setDownloaded(file.exists());
                String oldFileName = chapter.getOldTitle() + Utilities.getFileTypeOld(chapter.getBookId());
                File oldFile = new File(context.getFilesDir(), oldFileName);
                if (oldFile.exists()) {
                    numOldDownlodedChapters++;
                }
                chapter.setOldDownloaded(oldFile.exists());
                chapterList.add(chapter);

            }
            setNumDownloadedChapters(numDownlodedChapters);
            setNumOldDownloadedChapters(numOldDownlodedChapters);
            // numChapters is the filtered asset count, which can differ from numOfChapters in the
            // JSON.
            setNumChapters(titles.length);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return chapterList;
    }
}
