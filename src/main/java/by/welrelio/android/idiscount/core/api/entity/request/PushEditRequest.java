/*
 * Request body that turns push messages for one card on or off. Unlike most request types here it
 * has setters, so one instance can be adjusted and sent again.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Model for changing edit push
 */

public class PushEditRequest {

    @SerializedName(value = "id")
    private Long cardId;
    /**
     * This is sent under "push". Gson reads the field directly, so the name of the isReceivePush
     * getter does not affect the JSON.
     */
    @SerializedName(value = "push")
    private boolean isReceivePush;

    public PushEditRequest(Long cardId, boolean isReceivePush) {
        this.cardId = cardId;
        this.isReceivePush = isReceivePush;
    }

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public boolean isReceivePush() {
        return isReceivePush;
    }

    public void setReceivePush(boolean receivePush) {
        isReceivePush = receivePush;
    }
}
