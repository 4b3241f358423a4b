/*
 * Top of the OCR reply. It holds a list of parsed results, which lead through
 * ParsedResult.TextOverlay to Line and then Word. It also holds the IsErroredOnProcessing flag,
 * which is false when the key is absent.
 */
package by.welrelio.android.idiscount.core.api.entity.response.ocr;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OcrResponse {

    @SerializedName("ParsedResults")
    private List<ParsedResult> parsedResultList;

    @SerializedName("IsErroredOnProcessing")
    private boolean erroredOnProcessing;

    public List<ParsedResult> getParsedResultList() {
        return parsedResultList;
    }

    public boolean isErroredOnProcessing() {
        return erroredOnProcessing;
    }
}
