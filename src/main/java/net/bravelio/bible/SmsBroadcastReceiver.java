/*
 * Turns SMS Retriever broadcasts into SmsListener calls: a success status passes on the message
 * text, a timeout calls onSmsTimeOut, and any other status is dropped.
 */
package net.bravelio.bible;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Hands the SMS that the SMS Retriever found, or its timeout, to the listener.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {
    /**
     * Must be set with setListener before any broadcast arrives, because onReceive calls it
     * without a null check.
     */
    private SmsListener listener;

    public void setListener(SmsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // The status is read first; the message extra is read only when the status is SUCCESS.
        Status status = extras.getParcelable(SmsRetriever.EXTRA_STATUS);
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            listener.onSmsReceived(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
        } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
            listener.onSmsTimeOut();
        }
    }

    public interface SmsListener {
        void onSmsReceived(String message);

        void onSmsTimeOut();
    }
}
