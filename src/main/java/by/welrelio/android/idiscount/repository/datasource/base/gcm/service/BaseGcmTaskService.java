/*
 * Base for GCM network task services. The API client, local store and logger fields are filled
 * from outside, and BaseGcmTaskServiceInjector sets all three. Subclasses set themselves up in
 * initialize(), which runs right after super.onCreate(), and do their work in execute(). onRunTask
 * wraps execute so that any Throwable is logged and turned into a result code instead of escaping.
 */
package by.welrelio.android.idiscount.repository.datasource.base.gcm.service;

import android.os.Bundle;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.db.DataStore;

import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;

public abstract class BaseGcmTaskService extends GcmTaskService {

    protected IdiscountApi apiClient;

    protected DataStore database;

    protected AppComponent logger;

    @Override
    public void onCreate() {
        super.onCreate();
        initialize();
    }

    /**
     * Called from {@link #onCreate()}.
     */
    public abstract void initialize();

    /**
     * Runs the task with the extras of its parameters.
     */
    public abstract void execute(Bundle extras);

    @Override
    public int onRunTask(TaskParams taskParams) {
        // result codes: 0 on success, 1 after a failure
        int result = 0;

        try {
            execute(taskParams.getExtras());
        } catch (Throwable t) {
            // logger must be set before a task runs, or this catch block would itself throw.
            logger.log(t);

            result = 1;
        }

        return result;
    }

}
