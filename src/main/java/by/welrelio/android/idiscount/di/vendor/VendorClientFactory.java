/*
 * Hands out the Scheduler from VendorModule.provideVendorClient, which VendorModule implements as
 * Schedulers.io(), rejecting a null result with NullPointerException.
 */
package by.welrelio.android.idiscount.di.vendor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Scheduler;

public final class VendorClientFactory implements Factory<Scheduler> {
    private final VendorModule module;

    public VendorClientFactory(VendorModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Scheduler get() {
        // Both this and VendorConfigFactory yield a Scheduler, so they can be told apart only by
        // which module method they call.
        return Preconditions.checkNotNull(
                module.provideVendorClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Scheduler> create(VendorModule module) {
        return new VendorClientFactory(module);
    }
}
