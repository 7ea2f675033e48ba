/*
 * Top-level Gson holder: the JSON key "main" maps to the list of books, which stays null when the
 * key is absent.
 */
package net.bravelio.bible.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainJson {
    public List<BookJson> getMain() {
        return this.main;
    }
    public void setMain(List<BookJson> main) {
        this.main = main;
    }
    @Expose
    @SerializedName("main")
    private List<BookJson> main = null;
}
