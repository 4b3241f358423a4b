/*
 * One line of OCR output, holding its words in the order received plus the MinTop value as a
 * double.
 */
package by.welrelio.android.idiscount.core.api.entity.response.ocr;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Line {

    @SerializedName("Words")
    private List<Word> wordList;

    @SerializedName("MinTop")
    private double minTop;

    public List<Word> getWordList() {
        return wordList;
    }

    public double getMinTop() {
        return minTop;
    }
}
