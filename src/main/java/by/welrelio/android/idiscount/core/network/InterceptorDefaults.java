package by.welrelio.android.idiscount.core.network;

import c.t;

import java.util.Collections;
import java.util.List;

public class InterceptorDefaults {

    public List<t> networkInterceptors() {
        return Collections.emptyList();
    }

    public List<t> applicationInterceptors() {
        return Collections.emptyList();
    }
}
