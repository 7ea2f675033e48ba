package net.bravelio.bible;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.bravelio.audiobible.R;
import net.bravelio.bible.util.Utilities;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The tests' host: does the part that Robolectric leaves to the caller, as the OS and the device
 * would, and ends what a test started.
 */
final class Host {
    /**
     * Static, so they outlive a test; each test class calls finish() after each test to clear
     * them.
     */
    private static final List<ActivityController<?>> ACTIVITIES = new ArrayList<>();
    private static final Map<String, Service> SERVICES = new LinkedHashMap<>();
    /**
     * Not reset by finish(), so start ids keep rising across tests.
     */
    private static int startId;

    private Host() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Every media source reads as 5000 ms long and prepares at once, so the player never lacks
        // media info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // AsyncTasks run on the calling thread as they are executed, so their work is done when
        // start returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() takes the activity through create, start, resume and onto the screen.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        ACTIVITIES.add(controller);
        // Runs posted main-looper work so that the screen is complete when returned.
        idle();
        return controller.get();
    }

    /** Starts the activity that the given one asked for last. */
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static MainActivity home() {
        return start(MainActivity.class, null);
    }

    /** From the home screen, opens the book at this position, then its chapter at that one. */
    static ContentActivity chapter(int book, int chapter) throws Exception {
        Activity chapters = tapItem(home(), R.id.gv_books, book);
        return (ContentActivity) tapItem(chapters, R.id.gridview_chapters, chapter);
    }

    static Activity tapItem(Activity activity, int listId, int position) throws Exception {
        AdapterView<?> list = activity.findViewById(listId);
        // The cell at the position must be laid out. The position doubles as the item id.
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
        return next(activity);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** Writes a file of this size into the app's files, as a finished download leaves it. */
    static File file(String name, int size) throws Exception {
        File file = new File(app().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Runs each service that the app started, as the OS would, until none is asked for. */
    static void runServices() throws Exception {
        while (runNextService()) {
        }
    }

    /** Runs the service that the app started next, if any; says whether there was one. */
    static boolean runNextService() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (intent != null) {
            String name = intent.getComponent().getClassName();
            Service service = SERVICES.get(name);
            if (service == null) {
                // One instance per service class, reused for later intents as the OS reuses a
                // running service.
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get();
                SERVICES.put(name, service);
            }
            if (service instanceof IntentService) {
                // The worker thread's part.
                Method handle = service.getClass().getDeclaredMethod("onHandleIntent", Intent.class);
                handle.setAccessible(true);
                handle.invoke(service, intent);
            } else {
                // Each start gets a new id, since stopSelf(startId) compares it with the latest.
                service.onStartCommand(intent, 0, ++startId);
            }
            idle();
        }
        // A service that stopped itself, on its start or on a broadcast since, is destroyed.
        for (Iterator<Service> services = SERVICES.values().iterator(); services.hasNext(); ) {
            Service service = services.next();
            if (shadowOf(service).isStoppedBySelf()) {
                service.onDestroy();
                services.remove();
            }
        }
        return intent != null;
    }

    /** Ends what the test started, so that nothing it left registered hears the next test. */
    static void finish() {
        // Newest first, the reverse of the order started.
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            try {
                ACTIVITIES.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // Already finished by the app.
            }
        }
        ACTIVITIES.clear();
        // onDestroy lets each service give up what it registered.
        for (Service service : SERVICES.values()) {
            service.onDestroy();
        }
        SERVICES.clear();
        // Puts the app's static state back as a fresh start has it.
        Utilities.currentBook = Integer.MAX_VALUE;
        Utilities.selectedToDownloadChapterList = null;
    }
}
