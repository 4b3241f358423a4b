// Stand-in for Google Play services' GcmNetworkManager (not served here): schedule(task) runs the task at once
// on a worker thread: it creates the task's GcmTaskService, attaches it to the application context, calls
// onCreate, onRunTask(new TaskParams(tag, extras)) and onDestroy. No retry on RESULT_RESCHEDULE.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.lang.reflect.Method;

public class GcmNetworkManager {

    private final Context context;

    private GcmNetworkManager(Context context) {
        this.context = context;
    }

    public static GcmNetworkManager getInstance(Context context) {
        return new GcmNetworkManager(context.getApplicationContext());
    }

    public void schedule(Task task) {
        new Thread(() -> run(task)).start();
    }

    private void run(Task task) {
        try {
            GcmTaskService service = (GcmTaskService) Class.forName(task.getServiceName())
                    .getDeclaredConstructor().newInstance();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(service, context);
            service.onCreate();
            service.onRunTask(new TaskParams(task.getTag(), task.getExtras() != null ? task.getExtras() : new Bundle()));
            service.onDestroy();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
