/*
 * An Android Service that hands its work to the ServiceMain singleton, initialized in onCreate
 * with the application context, with START_STICKY asking the system to restart it after it is
 * killed.
 */
package com.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class MessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
    	main.onStartCommand(intent);
        return START_STICKY;
    }
    
    private ServiceMain main = null;

    public void onCreate() {
        super.onCreate();
        main = ServiceMain.Instance();
        main.init(getApplicationContext());
    }

    public void onDestroy() {
        super.onDestroy();
        main.onDestroy();
    }    
}
