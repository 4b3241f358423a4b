/*
 * Checks that getDiscounts pulls the account's discount programs from the StubServer into the
 * local table_discount table, and that a second sync replaces the rows rather than appending to
 * them. rows() counts that table directly through the app's SQLite helper, so it sees what was
 * written, independent of what the data source returns.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.core.db.entity.Discount;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CardDataSourceTest {

    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Counts rows with DatabaseUtils.queryNumEntries on a readable database, so the table name
     * here must match the one the helper's schema creates.
     */
    private static long rows(DataGraph app) {
        return DatabaseUtils.queryNumEntries(app.helper.getReadableDatabase(), "table_discount");
    }

    @Test
    public void syncingCardsFillsTheDbAndASecondSyncDoesNotDuplicateThem() throws Exception {
        server = AppServer.start();
        DataGraph app = new DataGraph();
        app.registerAndLogIn("anna@example.com", "secret1");
        CardDataSource cards = app.cards();

        List<Discount> fetched = cards.getDiscounts().toBlocking().value();
        assertEquals(3, fetched.size());   // the stub server gives each new account the seed's 3 programs
        assertEquals(3, rows(app));
        // Each fetched discount is read back by id from the local db, and its code and company
        // brand must match, so the write also kept the nested company.
        for (Discount d : fetched) {
            Discount read = app.db.getDiscount(d.getId());
            assertEquals(d.getCode(), read.getCode());
            assertEquals(d.getCompany().getBrand(), read.getCompany().getBrand());
        }
        // the card list shows the cards outside clubs (2 of the 3 belong to the seed's club)
        assertEquals(1, cards.getCachedDiscounts().toBlocking().value().size());

        // A second sync returns the same 3 programs and leaves 3 rows, not 6, and the cached list
        // still holds the 1 card outside the club.
        assertEquals(3, cards.getDiscounts().toBlocking().value().size());
        assertEquals(3, rows(app));
        assertEquals(1, cards.getCachedDiscounts().toBlocking().value().size());
    }
}
