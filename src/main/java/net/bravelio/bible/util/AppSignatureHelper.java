/*
 * Returns one hash string per signing certificate of the running package, or an empty list when
 * there are none. Any exception is logged and ends the loop, and the strings already added are
 * kept. The package name and the manager come from the wrapped context.
 */
package net.bravelio.bible.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's hash strings for the SMS Retriever: for each signing certificate, the first 11
 * Base64 characters of the SHA-256 of "package certificate", cut to its first 9 bytes.
 */
public class AppSignatureHelper extends ContextWrapper {
    private static final String TAG = AppSignatureHelper.class.getSimpleName();
    private static final int NUM_HASHED_BYTES = 9;
    /**
     * Nine bytes encode to exactly twelve Base64 characters (9 / 3 × 4), so keeping eleven drops
     * the last one.
     */
    private static final int NUM_BASE64_CHAR = 11;

    public AppSignatureHelper(Context context) {
        super(context);
    }

    @SuppressWarnings("deprecation")
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> appCodes = new ArrayList<>();
        try {
            String packageName = getPackageName();
            Signature[] signatures = getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null) {
                return appCodes;
            }
            for (Signature signature : signatures) {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                // The hashed text is the package name, one space, then the certificate as
                // toCharsString renders it.
                digest.update((packageName + " " + signature.toCharsString()).getBytes(StandardCharsets.UTF_8));
                byte[] hash = Arrays.copyOfRange(digest.digest(), 0, NUM_HASHED_BYTES);
                // NO_WRAP keeps a line break out of the string; nine bytes leave no padding to
                // remove anyway.
                String base64Hash = Base64.encodeToString(hash, Base64.NO_PADDING | Base64.NO_WRAP);
                appCodes.add(base64Hash.substring(0, NUM_BASE64_CHAR));
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to get the app's hash", e);
        }
        return appCodes;
    }
}
