/*
 * A single recognized word from an OCR line, read from the WordText key.
 */
package by.welrelio.android.idiscount.core.api.entity.response.ocr;

import com.google.gson.annotations.SerializedName;

public class Word {

    @SerializedName("WordText")
    private String wordText;

    public String getWordText() {
        return wordText;
    }
}
