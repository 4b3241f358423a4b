/*
 * Holds the DiscountApp passed at construction. provideApp returns it, and provideContext returns
 * the application context of the app it is given, which need not be the stored one.
 */
package by.welrelio.android.idiscount.di;

import android.content.Context;

import by.welrelio.android.idiscount.DiscountApp;

public class AppModule {
    private final DiscountApp app;

    public AppModule(DiscountApp app) {
        this.app = app;
    }

    public DiscountApp provideApp() {
        return app;
    }

    public Context provideContext(DiscountApp app) {
        return app.getApplicationContext();
    }
}
