package net.bravelio.bible.event;

/**
 * Posted when a chapter's download has finished. It names the chapter by its id within the book.
 */
public class DownloadCompleteEvent {
    private final int id;
    private final int bookId;

    /**
     * id is the chapter's id within its book; bookId is the book's index in Utilities.bookList.
     */
    public DownloadCompleteEvent(int id, int bookId) {
        this.id = id;
        this.bookId = bookId;
    }

    public int getId() {
        return id;
    }

    public int getBookId() {
        return bookId;
    }
}
