/*
 * Stand-in for the OCR.space "parse/image" endpoint (OcrApi): takes the form field base64Image
 * ("data:image/...;base64,..." or bare Base64), runs Debian's tesseract on it
 * (`tesseract <file> stdout -l eng+rus tsv`) and answers in OCR.space's shape: ParsedResults[]
 * with ParsedText and TextOverlay.Lines[] {LineText, Words[] {WordText, Left, Top, Height, Width},
 * MaxHeight, MinTop}, OCRExitCode, IsErroredOnProcessing, ErrorMessage.
 * -Dstubserver.tesseract=<path> overrides the program, -Dstubserver.ocr.lang the languages.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

final class Ocr {

    private static JsonObject error(String message, long started) {
        JsonObject o = new JsonObject();
        o.addProperty("OCRExitCode", 99);
        o.addProperty("IsErroredOnProcessing", true);
        JsonArray m = new JsonArray();
        m.add(message);
        o.add("ErrorMessage", m);
        o.addProperty("ProcessingTimeInMilliseconds", String.valueOf(System.currentTimeMillis() - started));
        return o;
    }

    JsonObject handle(StubServer.Req r) {
        long started = System.currentTimeMillis();
        // Only base64Image is read, from the form or the query; OCR.space also accepts an image
        // url or an uploaded file, which this stub treats as no image at all.
        String image = r.form.getOrDefault("base64Image", r.query.get("base64Image"));
        if (image == null || image.isBlank()) {
            return error("No image specified (base64Image).", started);
        }
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(image.startsWith("data:") ? image.substring(image.indexOf(',') + 1) : image);
        } catch (IllegalArgumentException e) {
            return error("Not a valid base64 image.", started);
        }
        boolean overlay = Boolean.parseBoolean(r.form.getOrDefault("isOverlayRequired", "false"));
        Path file = null;
        try {
            file = Files.createTempFile("stubserver-ocr", ".img");
            Files.write(file, data);
            // The language comes only from a system property, so the request's language field is
            // ignored, unlike OCR.space, which recognizes in the language the request names.
            ProcessBuilder pb = new ProcessBuilder(System.getProperty("stubserver.tesseract", "tesseract"), file.toString(), "stdout",
                    "-l", System.getProperty("stubserver.ocr.lang", "eng+rus"), "tsv").redirectError(ProcessBuilder.Redirect.DISCARD);
            pb.environment().put("OMP_THREAD_LIMIT", "1");
            Process p = pb.start();
            byte[] out = p.getInputStream().readAllBytes();
            if (!p.waitFor(25, TimeUnit.SECONDS) || p.exitValue() != 0) {
                p.destroyForcibly();
                return error("Unable to recognize the file type or the image is damaged.", started);
            }
            return result(new String(out, StandardCharsets.UTF_8), overlay, started);
        } catch (IOException e) {
            return error("OCR engine failed: " + e.getMessage(), started);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return error("Interrupted", started);
        } finally {
            if (file != null) {
                file.toFile().delete();
            }
        }
    }

    /** Groups tesseract's TSV words (level 5) by block/paragraph/line into OCR.space lines. */
    private static JsonObject result(String tsv, boolean overlay, long started) {
        Map<String, List<String[]>> lines = new LinkedHashMap<>();
        for (String row : tsv.split("\r?\n")) {
            String[] c = row.split("\t", -1);
            if (c.length < 12 || !"5".equals(c[0]) || c[11].isBlank()) {
                continue;
            }
            lines.computeIfAbsent(c[1] + "/" + c[2] + "/" + c[3] + "/" + c[4], k -> new ArrayList<>()).add(c);
        }
        List<JsonObject> lineObjects = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        for (List<String[]> words : lines.values()) {
            JsonArray ws = new JsonArray();
            StringBuilder lineText = new StringBuilder();
            int minTop = Integer.MAX_VALUE;
            int maxHeight = 0;
            for (String[] c : words) {
                JsonObject w = new JsonObject();
                w.addProperty("WordText", c[11].trim());
                w.addProperty("Left", Integer.parseInt(c[6]));
                w.addProperty("Top", Integer.parseInt(c[7]));
                w.addProperty("Height", Integer.parseInt(c[9]));
                w.addProperty("Width", Integer.parseInt(c[8]));
                ws.add(w);
                lineText.append(lineText.length() == 0 ? "" : " ").append(c[11].trim());
                minTop = Math.min(minTop, Integer.parseInt(c[7]));
                maxHeight = Math.max(maxHeight, Integer.parseInt(c[9]));
            }
            JsonObject line = new JsonObject();
            line.addProperty("LineText", lineText.toString());
            line.add("Words", ws);
            line.addProperty("MaxHeight", maxHeight);
            line.addProperty("MinTop", minTop);
            lineObjects.add(line);
        }
        lineObjects.sort((a, b) -> Integer.compare(a.get("MinTop").getAsInt(), b.get("MinTop").getAsInt()));
        JsonArray ls = new JsonArray();
        for (JsonObject line : lineObjects) {
            ls.add(line);
            text.append(line.get("LineText").getAsString()).append("\r\n");
        }
        JsonObject textOverlay = new JsonObject();
        textOverlay.add("Lines", overlay ? ls : new JsonArray());
        textOverlay.addProperty("HasOverlay", overlay);
        textOverlay.addProperty("Message", overlay ? "Total lines: " + ls.size() : "Text overlay is not provided as it is not requested");
        JsonObject parsed = new JsonObject();
        parsed.add("TextOverlay", textOverlay);
        // The orientation is always "0" here, even when detectOrientation is requested, which
        // OCR.space answers with the detected rotation.
        parsed.addProperty("TextOrientation", "0");
        parsed.addProperty("FileParseExitCode", 1);
        parsed.addProperty("ParsedText", text.toString());
        parsed.addProperty("ErrorMessage", "");
        parsed.addProperty("ErrorDetails", "");
        JsonArray results = new JsonArray();
        results.add(parsed);
        JsonObject o = new JsonObject();
        o.add("ParsedResults", results);
        o.addProperty("OCRExitCode", 1);
        o.addProperty("IsErroredOnProcessing", false);
        o.addProperty("ProcessingTimeInMilliseconds", String.valueOf(System.currentTimeMillis() - started));
        // No searchable PDF is ever produced, even when isCreateSearchablePdf is sent, whereas
        // OCR.space returns a link to one.
        o.addProperty("SearchablePDFURL", "Not generated");
        return o;
    }
}
