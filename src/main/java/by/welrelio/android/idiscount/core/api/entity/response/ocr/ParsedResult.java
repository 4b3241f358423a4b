/*
 * One parsed OCR result whose TextOverlay holds the recognized lines. Either level may be null if
 * the JSON omits it, so callers walking down to words must check each step.
 */
package by.welrelio.android.idiscount.core.api.entity.response.ocr;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParsedResult {

    @SerializedName("TextOverlay")
    private TextOverlay textOverlay;

    public TextOverlay getTextOverlay() {
        return textOverlay;
    }

    public static class TextOverlay {

        @SerializedName("Lines")
        private List<Line> lines;

        public List<Line> getLines() {
            return lines;
        }
    }
}
