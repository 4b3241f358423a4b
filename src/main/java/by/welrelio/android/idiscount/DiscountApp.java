/*
 * Application subclass whose onCreate installs LeakCanary leak watching and builds the
 * DiscountAppComponent graph from an AppModule bound to this instance. Code reaches both objects
 * through the static lookups. Those lookups cast the application context, so any Context from this
 * process works.
 */
package by.welrelio.android.idiscount;

import android.app.Application;
import android.content.Context;

import by.welrelio.android.idiscount.di.AppModule;
import by.welrelio.android.idiscount.di.DiscountAppComponent;
import by.welrelio.android.idiscount.di.DiscountComponent;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public class DiscountApp extends Application {
    private DiscountComponent component;

    private RefWatcher refWatcher;

    public static DiscountApp get(Context context) {
        return (DiscountApp) context.getApplicationContext();
    }

    public static DiscountApp from(Context context) {
        return get(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both fields stay null until the platform calls onCreate, so the getters return null if
        // they are called earlier.
        refWatcher = LeakCanary.install(this);
        component = DiscountAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public DiscountComponent getAppComponent() {
        return component;
    }

    public DiscountComponent getComponent() {
        return component;
    }

    public RefWatcher getRefWatcher() {
        return refWatcher;
    }
}
