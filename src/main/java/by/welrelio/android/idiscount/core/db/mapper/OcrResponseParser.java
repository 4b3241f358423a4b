/*
 * Turns the OCR result for a photographed business card into ScannedCardData. It matches each
 * recognised text line against regular expressions and against word lists stored as app assets.
 * parse first gathers the lines of every parsed result into one list, then runs independent
 * finders for emails, addresses, name, phones, organisation and position over that same list. The
 * Context serves only to open names.txt, organization.txt and positions.txt, which are reread on
 * every call. An asset that cannot be read empties only its own field.
 */
package by.welrelio.android.idiscount.core.db.mapper;

import android.content.Context;

import by.welrelio.android.idiscount.core.api.entity.response.ocr.Line;
import by.welrelio.android.idiscount.core.api.entity.response.ocr.OcrResponse;
import by.welrelio.android.idiscount.core.api.entity.response.ocr.ParsedResult;
import by.welrelio.android.idiscount.core.api.entity.response.ocr.Word;
import by.welrelio.android.idiscount.ui.addbcard.ScannedCardData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class OcrResponseParser {

    private static final Pattern digitPattern = Pattern.compile(".*\\d.*");
    /**
     * Used with lookingAt, so only the start of a line is tested. It takes groups of two to three,
     * two to three and one to four digits, each optionally separated by a hyphen, dot or
     * whitespace, ending at a word boundary. For example, "29 123-4567" matches.
     */
    private static final Pattern phonePattern = Pattern.compile("\\b\\d{2,3}[-.\\s]?\\d{2,3}[-.\\s]?\\d{1,4}\\b");
    /**
     * Also used with lookingAt: a line counts as an address only when it begins with one of these
     * Cyrillic abbreviations followed by a dot or whitespace.
     */
    private static final Pattern addressPrefixPattern = Pattern.compile("(ул[.\\s]|д[.\\s]|пр-т[.\\s]|г[.\\s])");
    private static final Pattern cityPrefixPattern = Pattern.compile("(г[.\\s])");

    private OcrResponse ocrResponse;

    public OcrResponseParser(OcrResponse ocrResponse) {
        this.ocrResponse = ocrResponse;
    }

    public ScannedCardData parse(Context ctx) {
        ScannedCardData scannedCardData = new ScannedCardData();
        List<Line> lines = new ArrayList<>();
        // On an OCR error or an empty result list, every field becomes an empty string or an empty
        // list, so callers get no nulls.
        if (ocrResponse.isErroredOnProcessing() || ocrResponse.getParsedResultList().isEmpty()) {
            scannedCardData.setEmails(Collections.<String>emptyList());
            scannedCardData.setAddresses(Collections.<String>emptyList());
            scannedCardData.setName("");
            scannedCardData.setPhones(Collections.<String>emptyList());
            scannedCardData.setOrganization("");
            scannedCardData.setPosition("");
        } else {
            for (ParsedResult result : ocrResponse.getParsedResultList()) {
                // A result without a text overlay adds no lines. Lines keep OCR order, which
                // findNames relies on when it takes neighbouring lines.
                if (result.getTextOverlay() != null) {
                    lines.addAll(result.getTextOverlay().getLines());
                }
            }

            scannedCardData.setEmails(findEmails(lines));
            scannedCardData.setAddresses(findAddresses(lines));
            scannedCardData.setName(findNames(ctx, lines));
            scannedCardData.setPhones(findPhones(lines));
            scannedCardData.setOrganization(findOrganization(ctx, lines));
            scannedCardData.setPosition(findPosition(ctx, lines));
        }

        return scannedCardData;
    }

    private List<String> findEmails(List<Line> lines){
        List<String> emails = new ArrayList<>();

        for(Line line : lines){
            for(Word word : line.getWordList()){
                // Any word containing "@" is taken whole as an email with no further format check.
                if(word.getWordText().contains("@")){
                    emails.add(word.getWordText());
                }
            }
        }

        return emails;
    }

    /**
     * A line is a candidate if it contains one of the quoted markers or a "+", or if it starts the
     * way phonePattern expects. It is then kept only if, after stripping everything but digits,
     * commas and semicolons and splitting on commas, some piece is longer than six characters. For
     * example, "тел. 29 123-45-67" reduces to "291234567", nine digits, so it passes.
     */
    private Boolean isPhone(String string){
        if(string.toLowerCase().contains("тел") || string.toLowerCase().contains("моб") || string.toLowerCase().contains("+") || string.toLowerCase().contains("факс") || phonePattern.matcher(string).lookingAt()){
            String[] split = string.replaceAll("[^\\d,;]", "").split(",");
            for(String str : split){
                if(str.trim().length() > 6){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Cuts the text at the first "д" in either case, keeps only digits, commas and semicolons, and
     * splits on commas and semicolons. Each piece longer than six digits becomes "+" plus those
     * digits. For example, "+375 29 1234567 доб. 12" is cut to "+375 29 1234567 " and gives
     * "+375291234567".
     */
    private List<String> parsePhones(String string){
        List<String> phones = new ArrayList<>();
        if(string.toLowerCase().contains("доб")){
            int temp =  string.toLowerCase().indexOf("д");
            string = temp == -1 ? string : string.substring(0, temp);
            String[] pp = string.replaceAll("[^\\d,;]", "").split("[,;]");
            for(String str : pp){
                if(str.length() > 6){
                    phones.add("+" + str);
                }
            }
            return phones;
        } else {
            int temp =  string.toLowerCase().indexOf("д");
            string = temp == -1 ? string : string.substring(0, temp);
            String[] pp = string.replaceAll("[^\\d,;]", "").split("[,;]");
            for(String str : pp){
                if(str.length() > 6){
                    phones.add("+" + str);
                }
            }
            return phones;
        }
    }

    private List<String> findPhones(List<Line> lines){
        List<String> phones = new ArrayList<>();

        for(Line line : lines){
            String phone = lineText(line);
            if(isPhone(phone)){
                List<String> phoneList = parsePhones(phone);
                phones.addAll(phoneList);
            }
        }

        return phones;
    }


    private String findNames(Context ctx, List<Line> lines){
        String s = "";
        List<String> names = new ArrayList<>();
        List<Line> linesWithNames = new ArrayList<>();
        // Reads names.txt one entry per line. An IOException while opening or reading makes the
        // whole name "".
        try (BufferedReader file = new BufferedReader(new InputStreamReader(ctx.getAssets().open("names.txt")))) {
            String line = file.readLine();
            while (line != null) {
                names.add(line);
                line = file.readLine();
            }
            for(Line line1 : lines){
                // Matching is case-insensitive against the whole word text. On the first hit the
                // labelled break moves on to the next line.
                wordLoop: for(Word word : line1.getWordList()){
                    for(String name : names){
                        if(word.getWordText().equalsIgnoreCase(name)) {
                            linesWithNames.add(line1);
                            // a known name on a short line: take the neighbouring lines as the rest of the full name
                            if(line1.getWordList().size() == 2) {
                                // For a two-word line, the previous line is put in front only if
                                // its top edge lies within 50 of this line's top.
                                if (lines.indexOf(line1) != 0) {
                                    if (Math.abs(lines.get(lines.indexOf(line1) - 1).getMinTop() - line1.getMinTop()) <= 50)
                                        linesWithNames.add(0, lines.get(lines.indexOf(line1) - 1));
                                }
                                break wordLoop;
                            } else if(line1.getWordList().size() == 1){
                                if(lines.indexOf(line1) != lines.size() - 1){
                                    linesWithNames.add(lines.get(lines.indexOf(line1) + 1));
                                }
                                if(lines.indexOf(line1) != 0){
                                    linesWithNames.add(0, lines.get(lines.indexOf(line1) - 1));
                                }
                                break wordLoop;
                            }
                            break wordLoop;
                        }
                    }
                }
            }
            // Each word gets an upper-case first letter and a lower-case rest, joined with single
            // spaces, so "ABC DEF" becomes "Abc Def".
            for(Line line1 : linesWithNames){
                for(Word word : line1.getWordList()){
                    s += Character.toUpperCase(word.getWordText().charAt(0)) + word.getWordText().toLowerCase().substring(1) + " ";
                }
            }
            return s.trim();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Lines that start with an address prefix are collected. Lines that start with the city prefix
     * are inserted at the front; the others keep OCR order. All of them are joined with ", " into
     * one string. For example, "ул. A 1" followed by "г. B" gives "г. B, ул. A 1".
     */
    private List<String> findAddresses(List<Line> lines) {
        List<String> addresses = new ArrayList<>();
        for(Line line : lines){
            String address = lineText(line);
            if(addressPrefixPattern.matcher(address).lookingAt()){
                if(cityPrefixPattern.matcher(address).lookingAt()){
                    addresses.add(0, address);
                } else {
                    addresses.add(address);
                }
            }
        }
        String s = "";
        for(String ss : addresses){
            s+= ss;
            s+= addresses.indexOf(ss) != addresses.size() - 1 ? ", ": "";
        }
        // Returns a one-element list, or an empty list when no line matched.
        return s.equals("") ? Collections.<String>emptyList() : Collections.singletonList(s);
    }

    /**
     * Scans lines in OCR order and, within each line, the list entries in file order. The first
     * entry found anywhere in a line, ignoring case, returns that line from the start of the match
     * onward. For example, entry "abc" in "Team ABC Group" gives "ABC Group". Returns "" on no
     * match or a read error.
     */
    private String findOrganization(Context ctx, List<Line> lines){
        List<String> org = new ArrayList<>();
        try (BufferedReader file = new BufferedReader(new InputStreamReader(ctx.getAssets().open("organization.txt")))) {
            String line = file.readLine();
            while(line != null){
                org.add(line);
                line = file.readLine();
            }
            for(Line line1 : lines){
                String lineText = lineText(line1);
                for(String s : org){
                    if(lineText.toUpperCase().contains(s.toUpperCase())){
                        int index = lineText.toUpperCase().indexOf(s.toUpperCase());
                        return lineText.substring(index);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Like findOrganization, but returns the whole matching line with its first character
     * upper-cased and the rest lower-cased. For example, "SALES MANAGER" becomes "Sales manager".
     */
    private String findPosition(Context ctx, List<Line> lines){
        List<String> position = new ArrayList<>();
        try (BufferedReader file = new BufferedReader(new InputStreamReader(ctx.getAssets().open("positions.txt")))) {
            String line = file.readLine();
            while(line != null){
                position.add(line);
                line = file.readLine();
            }
            for(Line line1 : lines){
                String lineText = lineText(line1);
                for(String s : position){
                    if(lineText.toUpperCase().contains(s.toUpperCase())){
                        return Character.toUpperCase(lineText.charAt(0)) + lineText.toLowerCase().substring(1);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Joins word texts with single spaces and trims, so a line with no words gives "".
     */
    private String lineText(Line line){
        String res = "";
        for(Word word : line.getWordList()){
            res += word.getWordText();
            res += " ";
        }
        return res.trim();
    }

}
