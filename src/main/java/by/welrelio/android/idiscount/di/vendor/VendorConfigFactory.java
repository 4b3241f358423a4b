/*
 * Hands out the Scheduler from VendorModule.provideVendorConfig, which VendorModule implements as
 * the Android main-thread scheduler, with null rejected by NullPointerException.
 */
package by.welrelio.android.idiscount.di.vendor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Scheduler;

public final class VendorConfigFactory implements Factory<Scheduler> {
    private final VendorModule module;

    public VendorConfigFactory(VendorModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Scheduler get() {
        // This Scheduler runs work on the Android main thread, while the one from
        // VendorClientFactory runs it on RxJava's I/O pool.
        return Preconditions.checkNotNull(
                module.provideVendorConfig(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Scheduler> create(VendorModule module) {
        return new VendorConfigFactory(module);
    }
}
