/*
 * Builds the shared fixture for the business-card tests. The constructor starts the stub server,
 * creates the app's data graph, registers and logs in the given email, and blocks until the user
 * profile is fetched, so every later call runs for a logged-in account. createCard goes through
 * the data source that cards() obtains, so cards reach the server and the local DB the way the app
 * stores them. cardPhoto needs no server: it draws text lines on a white image and writes it out
 * as a JPEG.
 */
package by.welrelio.android.idiscount.ui.businesscards;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.core.api.entity.request.BusinessCardCreateRequest;
import by.welrelio.android.idiscount.core.db.entity.bcard.Address;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.core.db.entity.bcard.Email;
import by.welrelio.android.idiscount.core.db.entity.bcard.Phone;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;
import stubserver.StubServer;

/** Shared set-up of the business-card tests: the stub server, a logged-in account, cards made through the app. */
public final class BcardsKit {
    public final StubServer server;
    public final DataGraph app;

    public BcardsKit(String email) throws Exception {
        server = AppServer.start();
        app = new DataGraph();
        app.registerAndLogIn(email, "secret1");
        // Blocking here means the profile already exists before any test opens a screen that reads
        // it.
        app.profile().fetchUser().toBlocking().value();
    }

    public BusinessCardDataSource cards() {
        return app.sources.provideSettingsDataSource(app.context, app.api, app.db, app.prefs);
    }

    /** Creates a card on the server and in the DB through the app's data source. */
    public BusinessCard createCard(String name, String organization, String... phones) {
        BusinessCard card = new BusinessCard();
        card.setFullname(name);
        card.setOrganization(organization);
        card.setPositionStuff("Manager");
        card.setNote("");
        java.util.List<Phone> list = new java.util.ArrayList<>();
        for (String p : phones) {
            list.add(new Phone(p, "work"));
        }
        card.setPhones(list);
        card.setEmails(Arrays.asList(new Email(name.toLowerCase().replace(' ', '.') + "@example.com", "")));
        card.setAddresses(Arrays.asList(new Address("Minsk, Lenina 5", "office")));
        // Blocks until the data source emits, and returns that first emitted card, which carries
        // the id later tests pass around.
        return cards().create(new BusinessCardCreateRequest(card), 0).toBlocking().first();
    }

    /** A photo of a printed business card (white, black text lines), as a JPEG file. */
    public static File cardPhoto(File file, String... lines) throws Exception {
        BufferedImage img = new BufferedImage(960, 600, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 960, 600);
        g.setColor(Color.BLACK);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font("DejaVu Sans", Font.PLAIN, 44));
        for (int i = 0; i < lines.length; i++) {
            // Baselines start at 90 px and are 90 px apart, so index 5 lands at 540 on the 600 px
            // image and index 6 would land at 630, off the picture.
            g.drawString(lines[i], 50, 90 + 90 * i);
        }
        // The parent directories are created so that ImageIO can open the file; getParentFile is
        // null for a bare name, so the file needs a directory in its path.
        file.getParentFile().mkdirs();
        ImageIO.write(img, "jpg", file);
        return file;
    }
}
