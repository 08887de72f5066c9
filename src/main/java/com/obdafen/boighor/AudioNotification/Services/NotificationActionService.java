/*
 * Receives broadcasts from the notification buttons and sends each one on as a "BOIGHOR" intent
 * whose "actionname" extra holds the original action string, so anything listening for that action
 * gets every command.
 */
package com.obdafen.boighor.AudioNotification.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationActionService extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.sendBroadcast(new Intent("BOIGHOR")
                .putExtra("actionname", intent.getAction())//forward the action name as a broadcast
        );

    }


}
