/*
 * Downloads one file per intent into the app's files directory under a "vOne" prefix, showing
 * progress in notification 12 and in progress broadcasts. IntentService queues the intents and
 * handles them one at a time on a worker thread. At 100%, progressChange records the file as
 * complete through Utilities, deletes an earlier copy, and sends the package "DownloadComplete"
 * broadcast that BookDownloadService waits for. A stop intent waits in the same queue, so it takes
 * effect only after the download in progress ends. A download that fails deletes its partial file
 * and stops the book download.
 */
package net.bravelio.bible.download;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import net.bravelio.audiobible.R;
import net.bravelio.bible.MainActivity;
import net.bravelio.bible.util.Utilities;

/**
 * A Service that downloads a file into the app's files directory and reports its progress
 */
public class FileDownloadService extends IntentService {
    public static final String LOG_TAG = "FileDownloadService";
    public static final String DOWNLOAD_URL = "download_url";
    public static final String DOWNLOAD_FILE_NAME = "download_file_name";
    public static final String DOWNLOAD_TITLE = "download_title";
    public static final String DOWNLOAD_Old_FILE_NAME = "download_old_file_name";
    public static final int UPDATE_PROGRESS = 8344;
    private static final String ACTION_STOP_FILE = "FileDownloadService.StopAction";
    private String downloadTitle;
    private String downloadFileName;
    private String downloadURL;
    private String downloadOldFileName;


    public FileDownloadService() {
        super("Yoruba Download Service");
    }

    /**
     * The file is saved as "vOne" plus fileName, and fileName alone is echoed in the completion
     * broadcast. oldFileName names an earlier copy to delete once this one completes.
     */
    public static void startService(Context context, String downloadTitle, String url, String fileName, String oldFileName) {
        Intent intent = new Intent(context, FileDownloadService.class);
        intent.putExtra(DOWNLOAD_TITLE, downloadTitle)
                .putExtra(DOWNLOAD_URL, url)
                .putExtra(DOWNLOAD_Old_FILE_NAME, oldFileName)
                .putExtra(DOWNLOAD_FILE_NAME, fileName);
        context.startService(intent);
    }

    public static void stopService(Context context) {
        Intent intent = new Intent(context, FileDownloadService.class);
        intent.setAction(ACTION_STOP_FILE);
        context.startService(intent);
    }

    /**
     * With no URL or file name it stops the service and returns false, so that the intent is not
     * handled.
     */
    private boolean initParams(Intent intent) {
        String url = intent.getStringExtra(DOWNLOAD_URL);
        String title = intent.getStringExtra(DOWNLOAD_TITLE);
        String fileName = intent.getStringExtra(DOWNLOAD_FILE_NAME);
        // The old file name is stored even when it is absent. progressChange calls replace on it
        // at completion, so a completed download needs it to be non-null.
        downloadOldFileName = intent.getStringExtra(DOWNLOAD_Old_FILE_NAME);
        if(url == null || url.isEmpty()){
            stopSelf();
            return false;
        }
        if(fileName == null || fileName.isEmpty()){
            stopForeground(true);
            stopSelf();
            return false;
        }

        // A missing title only changes the notification text, so a default is used instead of
        // rejecting the intent.
        if(title == null || title.isEmpty()){
            title = "Downloading Yoruba Bible";
        }

        downloadURL = url;
        downloadFileName = fileName;
        downloadTitle = title;
        return true;
    }


    private NotificationCompat.Builder mBuilder;
    private NotificationManager nm;


    @Override
    protected void onHandleIntent(Intent intent) {
        Log.e(LOG_TAG, "onHandleIntent");
        if(intent.getAction() != null
                && intent.getAction().equals(ACTION_STOP_FILE)){
            stopForeground(true);
            stopSelf();
            return;
        }
        if (!initParams(intent))
            return;
        // Each intent reports its own progress from 0, so an earlier file's 100 does not hide
        // this file's completion.
        lastupdate = 0;
        // A new builder is made for each intent; progressChange uses mBuilder and nm, so it can
        // run only after this point.
        nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setAutoCancel(true);

        Intent notificationIntent = new Intent(this, MainActivity.class);




        String messageBody = "Downloading " + downloadTitle;
        String subText = "Download in progress";
        // Tapping the notification opens MainActivity; FLAG_IMMUTABLE keeps the pending intent
        // unchangeable, as newer platforms require.
        mBuilder.setContentTitle(messageBody)
                .setContentText(subText)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentInfo("0%")
                .setContentIntent(PendingIntent.getActivity(getBaseContext(), 12, notificationIntent, PendingIntent.FLAG_IMMUTABLE));
        mBuilder.setOngoing(true);

        InputStream input = null;
        OutputStream output = null;
        File publicPath = getApplicationContext().getFilesDir();
        String urlString = downloadURL;
        File fileToSave = null;
        try {
            Log.e(LOG_TAG, "Downloading file from URL "+ downloadURL);
            URL url = new URL(urlString);
            URLConnection connection = url.openConnection();
            connection.connect();
            // getContentLength returns -1 when the server does not send a length.
            int fileLength = connection.getContentLength();
            fileToSave = new File(publicPath.getPath(), "vOne" + downloadFileName);
            // A complete existing file is not downloaded again. progressChange(100) still sends
            // the completion broadcast, so the book download moves on. A file not recorded as
            // complete is deleted and downloaded again.
            if (fileToSave.exists()) {
                if(Utilities.isDownloadComplete(this, "vOne" + downloadFileName)){
                    progressChange(100);
                    Log.e(LOG_TAG, "File Already Exists");
                    return;
                }else {
                    Log.e(LOG_TAG, "Incomplete Download");
                    fileToSave.delete();
                    fileToSave = new File(publicPath.getPath(), "vOne" + downloadFileName);
                }
            }

            // download the file
            input = new BufferedInputStream(connection.getInputStream());
            output = new FileOutputStream(fileToSave);

            // With a 2,000,000-byte file, after 1,000,000 bytes the progress is 1,000,000 * 100 /
            // 2,000,000 = 50.
            byte data[] = new byte[1024];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;

                // writing data to file
                output.write(data, 0, count);
                // The chunk is written before its progress is reported, so 100 comes after the
                // last byte. If the server sends no content length, fileLength is -1 and the
                // progress is known only at the end. The long arithmetic keeps total * 100 from
                // overflowing on large files.
                if (fileLength > 0)
                    progressChange((int)((total * 100) / fileLength));
            }
            if (fileLength <= 0)
                progressChange(100);
        } catch (Exception e) {
            // A failed download removes its partial file and its notification, and stops the book
            // download, which would otherwise wait for a completion that never comes.
            Log.e(LOG_TAG, "Exception while downloading file "+ urlString.toString() +"  exception "+ e.toString());
            if (fileToSave != null)
                fileToSave.delete();
            nm.cancel(12);
            BookDownloadService.stopService(this);
        }finally {
            try {
                // The output is flushed and closed before the input, so written bytes reach the
                // file even if closing the input fails.
                if (output != null) {
                    output.flush();
                    output.close();
                }
                if (input != null)
                    input.close();
                Log.e(LOG_TAG, " error in closing streams ");
            }catch (Exception e){
                Log.e(LOG_TAG, "Exception while closing "+ downloadFileName);
            }
        }
    }

    @Override
    public void onDestroy() {
        Log.e(LOG_TAG, "onDestroy");
        super.onDestroy();
    }

    /**
     * The last percentage reported. Many 1024-byte chunks give the same percent, and each value is
     * sent only once; onHandleIntent resets this to 0 for each file.
     */
    private int lastupdate = 0;
    void progressChange(int progress) {
        if (lastupdate != progress) {
            lastupdate = progress;

            // Below 100 the bar and its label are updated, and a broadcast named LOG_TAG plus
            // "/DownloadAction" carries the text, such as "37%".
            if (progress < 100) {
                mBuilder.setProgress(100, progress, false).setContentInfo(progress + "%");

                nm.notify(12, mBuilder.build());
                sendBroadcast(new Intent(LOG_TAG + "/DownloadAction").putExtra("progress", progress + "%"));
                return;
            }
            // At 100 the notification is no longer ongoing, so the user can dismiss it.
            mBuilder.setContentText("Download complete").setProgress(0, 0, false).setOngoing(false).setContentInfo("");
            Utilities.markDownloadComplete(this, "vOne" + downloadFileName);
            String oggFilePath = getFilesDir() + "/"
                    + downloadOldFileName.replace("mp3", "ogg");
            String modified_oggFilePath = getFilesDir() + "/"
                    + downloadOldFileName;
            if (new File(oggFilePath).exists()) {
                Log.e("delete old ogg file", downloadOldFileName);
                new File(oggFilePath).delete();
            } else if (new File(modified_oggFilePath).exists()) {
                Log.e("delete old file", downloadOldFileName);
                new File(modified_oggFilePath).delete();
            }
            nm.notify(12, mBuilder.build());
            // The broadcast carries the file name without its "vOne" prefix, so
            // BookDownloadService can match it against chapter names.
            sendBroadcast(new Intent(getPackageName()+"DownloadComplete").putExtra("progress",progress+"%").putExtra("fileName", downloadFileName));

        }

    }
}
