/*
 * Feeds hand-built OCR answers through OcrResponseParser and checks how each recognised line is
 * sorted into the name, position, organization, phone, email and address fields of a
 * ScannedCardData. The response helper turns plain strings into the JSON tree the parser reads and
 * deserialises it with Gson. The parse helper runs the parser with the Robolectric application as
 * its context. The application's assets hold the word lists, as the last test shows by reading
 * positions.txt.
 */
package by.welrelio.android.idiscount.core.db.mapper;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import by.welrelio.android.idiscount.core.api.entity.response.ocr.OcrResponse;
import by.welrelio.android.idiscount.ui.addbcard.ScannedCardData;

/** The rules that turn recognised lines of a business-card photo into form fields. */
@RunWith(RobolectricTestRunner.class)
public class OcrResponseParserTest {

    /** An OCR.space-shaped answer with one line per string, 60 px apart, words split on spaces. */
    static OcrResponse response(String... lines) {
        // Each argument becomes one line entry, in argument order. Its words come from splitting
        // on a single space, so "тел. +375 29" gives three words.
        JsonArray jsonLines = new JsonArray();
        for (int i = 0; i < lines.length; i++) {
            JsonArray words = new JsonArray();
            for (String w : lines[i].split(" ")) {
                JsonObject word = new JsonObject();
                word.addProperty("WordText", w);
                words.add(word);
            }
            JsonObject line = new JsonObject();
            line.add("Words", words);
            // Offsets grow with the index, so the parser sees the lines in the order they were
            // passed: the third string sits at 20 + 60 * 2 = 140.
            line.addProperty("MinTop", 20 + 60 * i);
            jsonLines.add(line);
        }
        JsonObject overlay = new JsonObject();
        overlay.add("Lines", jsonLines);
        JsonObject result = new JsonObject();
        result.add("TextOverlay", overlay);
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject o = new JsonObject();
        o.add("ParsedResults", results);
        // Marks the answer as successful; the errored-answer test builds the opposite case with an
        // empty result list.
        o.addProperty("IsErroredOnProcessing", false);
        // Deserialising the tree fills OcrResponse through Gson's field mapping instead of through
        // constructors.
        return new Gson().fromJson(o, OcrResponse.class);
    }

    static ScannedCardData parse(String... lines) {
        // The parser takes a Context, and the application passed here gives it the app's assets.
        return new OcrResponseParser(response(lines)).parse(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aWholeCardIsSplitIntoItsFields() {
        ScannedCardData d = parse("Иван Петров", "Директор по продажам", "ООО Ромашка",
                "тел. +375 29 123-45-67", "ivan@romashka.by", "г. Минск, ул. Ленина 5");
        assertEquals("Иван Петров", d.getName());
        assertEquals("Директор по продажам", d.getPosition());
        assertEquals("ООО Ромашка", d.getOrganization());
        // The number is normalised to digits with a leading plus: "+375 29 123-45-67" becomes
        // "+375291234567", and the "тел." marker is dropped.
        assertEquals(Collections.singletonList("+375291234567"), d.getPhones());
        assertEquals(Collections.singletonList("ivan@romashka.by"), d.getEmails());
        assertEquals(Collections.singletonList("г. Минск, ул. Ленина 5"), d.getAddresses());
    }

    @Test
    public void phonesNeedAMarkerAndSevenDigitsAndStopAtAnExtension() {
        // Two numbers on one line, separated by a comma, are both found in order. Each keeps its
        // leading 8 and gains a plus: "8029 765-43-21" becomes "+80297654321".
        assertEquals(Arrays.asList("+80297654321", "+80172223344"), parse("моб. 8029 765-43-21, 8017 222-33-44").getPhones());
        // Digits after "доб." are not added, so the extension 123 does not lengthen the number.
        assertEquals(Collections.singletonList("+375172000001"), parse("Тел. +375 17 200-00-01 доб. 123").getPhones());
        // A fax marker counts as well, and the missing plus is added in front of 375.
        assertEquals(Collections.singletonList("+375172000002"), parse("факс 375 17 200-00-02").getPhones());
        // This line has no word marker, yet its nine digits in dashed groups still yield
        // "+291234567".
        assertEquals(Collections.singletonList("+291234567"), parse("29 123-45-67").getPhones());
        // "12-34" has only four digits, fewer than seven, so even with a marker no phone is
        // produced.
        assertEquals(Collections.emptyList(), parse("тел. 12-34").getPhones());
        // A six-digit group followed by a city gives no phone.
        assertEquals(Collections.emptyList(), parse("220030 г. Минск").getPhones());
    }

    @Test
    public void everyWordWithAnAtSignIsAnEmail() {
        // Only the word containing @ is kept, not the "E-mail:" label. Emails from separate lines
        // are collected in line order.
        assertEquals(Arrays.asList("a@b.by", "info@firm.by"), parse("E-mail: a@b.by", "info@firm.by").getEmails());
    }

    @Test
    public void addressLinesAreJoinedWithTheCityFirst() {
        // Three address lines become one entry. The city line is moved first, the others keep
        // their order, and all are joined with ", ".
        assertEquals(Collections.singletonList("г. Минск, ул. Ленина 5, пр-т Победителей 1"),
                parse("ул. Ленина 5", "г. Минск", "пр-т Победителей 1").getAddresses());
        // Without markers such as "г." or "ул.", the same words are not taken as an address.
        assertEquals(Collections.emptyList(), parse("Минск Ленина 5").getAddresses());
    }

    @Test
    public void aKnownFirstNameGivesTheFullNameInTitleCase() {
        // Upper-case input comes back in title case.
        assertEquals("Иван Петров", parse("ИВАН ПЕТРОВ").getName());
        // A name spread over three lines is joined with spaces in line order.
        assertEquals("Петров Иван Сергеевич", parse("ПЕТРОВ", "ИВАН", "СЕРГЕЕВИЧ").getName());
        // With no known first name the field is an empty string, not null.
        assertEquals("", parse("Рога и копыта").getName());
    }

    @Test
    public void organizationStartsAtItsLegalFormAndPositionIsAKnownTitleLine() {
        // Words before the legal form "ООО" are dropped from the organization.
        assertEquals("ООО Ромашка", parse("Торговый дом ООО Ромашка").getOrganization());
        assertEquals("Главный инженер", parse("ГЛАВНЫЙ ИНЖЕНЕР").getPosition());
        // A name line with no known title leaves the position empty.
        assertEquals("", parse("Иван Петров").getPosition());
    }

    @Test
    public void anErroredAnswerGivesAnEmptyCard() {
        // The answer is errored and has no parsed results; the parser must still return a card
        // whose text fields are empty strings and whose lists are empty.
        OcrResponse errored = new Gson().fromJson("{\"IsErroredOnProcessing\":true,\"ParsedResults\":[]}", OcrResponse.class);
        ScannedCardData d = new OcrResponseParser(errored).parse(RuntimeEnvironment.getApplication());
        assertEquals("", d.getName());
        assertEquals("", d.getOrganization());
        assertEquals(Collections.emptyList(), d.getPhones());
    }

    @Test
    public void theWordListsAreReadFromTheAppsAssets() throws Exception {
        // The first line is read as UTF-8 because the word lists are in Cyrillic.
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open("positions.txt")) {
            assertEquals("Директор", new java.io.BufferedReader(new java.io.InputStreamReader(in, "UTF-8")).readLine());
        }
    }
}
