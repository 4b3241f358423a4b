package by.welrelio.android.idiscount.di.vendor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import f.h_2;

public final class VendorConfigFactory implements Factory<h_2> {
    private final VendorModule module;

    public VendorConfigFactory(VendorModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public h_2 get() {
        return Preconditions.checkNotNull(
                module.provideVendorConfig(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<h_2> create(VendorModule module) {
        return new VendorConfigFactory(module);
    }
}
