package net.bravelio.bible.model;

/**
 * One row of the COUNTRIES table as DBManager.GetData reads it: only its subject.
 */
public class PostTaskModel {
    /**
     * Null until setSub is called.
     */
    private String sub;

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }
}
