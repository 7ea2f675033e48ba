/*
 * Plain holder with getters and setters only; id and chapter are Strings, while min and max are
 * ints.
 */
package net.bravelio.bible.util;

/**
 * A stored highlight or bookmark: the selected text, where it lies (min to max) and its chapter.
 */
public class SelectedModel {
    private String id;
    private String chapname;
    private String bookfoldername;
    private String selectedtext;
    /**
     * In the bookmark test the stored pairs are 20 to 29 for a nine-letter selection and 12 to 24
     * for a twelve-character one, so there max minus min equals the text's length.
     */
    private int min;
    private int max;
    private String chapter;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChapname() {
        return chapname;
    }

    public void setChapname(String chapname) {
        this.chapname = chapname;
    }

    public String getBookfoldername() {
        return bookfoldername;
    }

    public void setBookfoldername(String bookfoldername) {
        this.bookfoldername = bookfoldername;
    }

    public String getSelectedtext() {
        return selectedtext;
    }

    public void setSelectedtext(String selectedtext) {
        this.selectedtext = selectedtext;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }
}
