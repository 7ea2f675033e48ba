/*
 * Empty marker event; the page fragment posts it whenever its text is touched.
 */
package net.bravelio.bible.event;

public class ShowPlayerEvent {
}
