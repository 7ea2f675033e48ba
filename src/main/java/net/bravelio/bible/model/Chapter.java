/*
 * Holds one chapter's titles, names and flags with plain getters and setters and no logic; every
 * field is serialized, including selected.
 */
package net.bravelio.bible.model;

import java.io.Serializable;

/**
 * One chapter of a book. It travels between screens as a Serializable extra and, for bookmarks
 * and pages, as Gson JSON.
 */
public class Chapter implements Serializable {
    /**
     * Numbered within its book, not globally: in the bookmark test the chapter at index 2 of the
     * second book has id 2.
     */
    private int id;
    /**
     * The book's position in Utilities.bookList, which MainActivity also uses as the book id.
     */
    private int bookId;
    private String title;
    private String displayTitle;
    private String chapterName;
    private String oldTitle;
    private String bookName;
    /**
     * Kept apart from oldDownloaded, so a chapter can be marked downloaded in either form, in both
     * or in neither.
     */
    private boolean downloaded;
    private boolean oldDownloaded;
    /**
     * A plain field like the others, so its value travels with the chapter in both the intent
     * extra and the JSON.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getOldTitle() {
        return oldTitle;
    }

    public void setOldTitle(String oldTitle) {
        this.oldTitle = oldTitle;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isOldDownloaded() {
        return oldDownloaded;
    }

    public void setOldDownloaded(boolean oldDownloaded) {
        this.oldDownloaded = oldDownloaded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
