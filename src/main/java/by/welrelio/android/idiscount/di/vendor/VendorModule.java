package by.welrelio.android.idiscount.di.vendor;

import f.h_2;

public class VendorModule {

    public h_2 provideVendorClient() {
        return f.h.a_2.c();
    }

    public h_2 provideVendorConfig() {
        return f.a.b.a_2.a();
    }

}
