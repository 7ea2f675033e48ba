/*
 * Checks the app's entry point and home screen under Robolectric. The launcher opens phone
 * sign-in, and skipping login reaches MainActivity. The home grid shows each book with its
 * progress, a tap opens its chapters, and a cell's download button opens a chapter dialog that
 * leads to the download screen. File state is written with Host.file before the home screen is
 * created, because the grid reads it at that point.
 */
package net.bravelio.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import net.bravelio.audiobible.R;
import net.bravelio.bible.model.BookJson;
import net.bravelio.bible.util.PhoneNumberVerify;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void tearDown() {
        Host.finish();
    }

    @Test
    public void launcherIsPhoneSignInAndSkipLoginOpensHome() throws Exception {
        Context app = Host.app();
        // The manifest's launcher entry for this package is the sign-in screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(PhoneNumberVerify.class.getName(), launch.getComponent().getClassName());

        Activity signIn = Host.start(PhoneNumberVerify.class, launch);
        Host.click(signIn.findViewById(R.id.skipLogin));
        // Skipping login starts the home screen directly.
        assertTrue(Host.next(signIn) instanceof MainActivity);
    }

    @Test
    public void homeShowsBooksWithProgressAndOpensChaptersAndDownloadDialog() throws Exception {
        // One Genesis chapter file out of three gives 33% on its cell.
        Host.file("vOneGenesis_001.mp3", 10);
        MainActivity home = Host.home();
        GridView grid = home.findViewById(R.id.gv_books);
        // The assets list two books, Genesis and Exodus.
        assertEquals(2, grid.getCount());
        View genesis = grid.getChildAt(0);
        assertEquals("Jẹnẹsisi", ((TextView) genesis.findViewById(R.id.text_title)).getText().toString());
        assertEquals("33%", ((TextView) genesis.findViewById(R.id.text_progress)).getText().toString());
        assertEquals(View.VISIBLE, genesis.findViewById(R.id.progress_ring).getVisibility());
        // Only a book with downloads shows the progress ring; Exodus has none.
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.progress_ring).getVisibility());

        grid.performItemClick(genesis, 0, 0);
        Intent chapters = shadowOf(home).getNextStartedActivity();
        assertEquals(ChapterActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals("Genesis", ((BookJson) chapters.getSerializableExtra(ChapterActivity.KEY_BOOK)).getLangServer());

        // Exodus's download button opens a dialog rather than a screen. It lists the book's three
        // chapters under its display title.
        Host.click(grid.getChildAt(1).findViewById(R.id.button_download));
        Dialog dialog = Host.dialog();
        assertTrue(dialog.isShowing());
        assertEquals("Ẹkisodu", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, ((ListView) dialog.findViewById(R.id.lv_chapters)).getCount());
        Host.click(dialog.findViewById(R.id.btn_download));
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        // The dialog's button opens the download screen with the Exodus book as a serializable
        // extra.
        assertEquals("Exodus", ((BookJson) download.getSerializableExtra(DownloadActivity.KEY_BOOK)).getLangServer());
    }
}
