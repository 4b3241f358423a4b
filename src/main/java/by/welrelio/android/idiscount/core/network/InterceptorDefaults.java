/*
 * Default source for both interceptor lists; each method returns an immutable empty list, so
 * clients carry only what HttpClientModule adds itself.
 */
package by.welrelio.android.idiscount.core.network;

import okhttp3.Interceptor;

import java.util.Collections;
import java.util.List;

public class InterceptorDefaults {

    public List<Interceptor> networkInterceptors() {
        return Collections.emptyList();
    }

    public List<Interceptor> applicationInterceptors() {
        return Collections.emptyList();
    }
}
