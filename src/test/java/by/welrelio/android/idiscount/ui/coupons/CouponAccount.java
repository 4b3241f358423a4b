package by.welrelio.android.idiscount.ui.coupons;

import java.io.InputStream;
import java.net.URL;

import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.repository.datasource.coupon.CouponDataSource;
import by.welrelio.android.idiscount.repository.mapper.CouponMapper;
import stubserver.StubServer;

/** An account made through the app's auth source and logged in; the stub server issues it the seed's coupons. */
public final class CouponAccount {

    public final DataGraph app = new DataGraph();
    public final String email;

    public CouponAccount(String email) {
        this.email = email;
        app.registerAndLogIn(email, "secret1");
    }

    /** The coupon source as DataSourceModule builds it for the app. */
    public CouponDataSource coupons() {
        return app.sources.provideOfferDataSource(app.context, app.api, app.db, new CouponMapper(),
                app.sources.provideOfferPreferences(app.context));
    }

    /** Issues one more coupon of a seed template through the server's admin route. */
    public void issueCoupon(StubServer server, int template) throws Exception {
        try (InputStream in = new URL(server.apiUrl() + "/admin/coupon?login=" + email + "&template=" + template).openStream()) {
            in.readAllBytes();
        }
    }
}
