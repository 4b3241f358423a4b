/*
 * Supplies two RxJava schedulers: provideVendorClient gives the I/O pool, provideVendorConfig the
 * Android main thread.
 */
package by.welrelio.android.idiscount.di.vendor;

import rx.Scheduler;

public class VendorModule {

    public Scheduler provideVendorClient() {
        return rx.schedulers.Schedulers.io();
    }

    public Scheduler provideVendorConfig() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }

}
