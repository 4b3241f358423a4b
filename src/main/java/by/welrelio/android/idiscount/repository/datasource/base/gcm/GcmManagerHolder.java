package by.welrelio.android.idiscount.repository.datasource.base.gcm;

import com.google.android.gms.gcm.b_2;

public class GcmManagerHolder {

    protected final b_2 manager;

    public GcmManagerHolder(b_2 manager) {
        this.manager = manager;
    }

}
