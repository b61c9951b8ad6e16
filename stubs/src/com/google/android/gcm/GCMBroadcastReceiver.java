// Stand-in for the GCM client library (GCMBroadcastReceiver): plain push stand-in. Hands each
// REGISTRATION / RECEIVE broadcast, with its action and extras, to the app's GCM service.
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(intent.getAction());
        if (intent.getExtras() != null) {
            service.putExtras(intent.getExtras());
        }
        service.setClassName(context, getGCMIntentServiceClassName(context));
        context.startService(service);
    }

    /** The full class name of the service that receives the intents. */
    protected String getGCMIntentServiceClassName(Context context) {
        return context.getPackageName() + ".GCMIntentService";
    }
}
