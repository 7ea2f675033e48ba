package net.bravelio.bible;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import audiohost.AudioHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app with Robolectric as its host. It starts the manifest's launcher
 * activity, gives MediaPlayer media info for any source (the device's part), prints the texts on
 * the screen and saves a picture of it as target/screen.png (and target/dialog.png while a dialog
 * shows). -Dsteps=skipLogin,gv_books:0 taps views by their id names in turn ("name:N" taps item N
 * of a list or grid) and follows each screen that a tap opens; the services that a tap starts run
 * as the OS would run them. -Daudio=DIR serves that folder as the audio host meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        String audio = System.getProperty("audio");
        // A null resource is allowed in try-with-resources; close is then skipped.
        try (AudioHost ignored = audio == null ? null : AudioHost.start(Paths.get(audio))) {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = Host.start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
            // The default "" splits into one empty step, which is why empty steps are skipped.
            for (String step : System.getProperty("steps", "").split(",")) {
                if (!step.isEmpty()) {
                    // The trim allows spaces after the commas.
                    activity = tap(activity, step.trim());
                }
            }
            show(activity);
        }
    }

    private static Activity tap(Activity activity, String step) throws Exception {
        System.out.println("> tap " + step);
        String[] parts = step.split(":");
        // An unknown id name gives 0, so no view is found and the tap throws.
        int id = activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Views of a showing dialog are searched first, since the dialog covers the activity.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        view = view != null ? view : activity.findViewById(id);
        if (parts.length > 1) {
            AdapterView<?> list = (AdapterView<?>) view;
            int position = Integer.parseInt(parts[1]);
            // Child indexes count from the first visible item, so item N must be on screen or
            // getChildAt gives null.
            list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        Host.idle();
        // peek leaves the intent in place for Host.next to start.
        Activity next = shadowOf(activity).peekNextStartedActivity() == null ? activity : Host.next(activity);
        Host.runServices();
        return next;
    }

    private static void show(Activity activity) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        View screen = activity.getWindow().getDecorView();
        print(screen);
        save(screen, "target/screen.png");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog left over from an earlier activity is neither printed nor saved.
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
            save(dialog.getWindow().getDecorView(), "target/dialog.png");
        }
    }

    private static void print(View view) {
        // Views that are not visible are skipped together with all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View view, String path) throws Exception {
        // The view must be laid out first. A zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
