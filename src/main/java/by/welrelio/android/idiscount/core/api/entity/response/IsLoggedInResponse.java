/*
 * Lets a caller detect an invalid session by comparing the inherited message with TOKEN_INVALID.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

public class IsLoggedInResponse extends BaseResponse {

    public static final String TOKEN_INVALID = "You are not logged in";


    public IsLoggedInResponse(String status, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * Exact, case-sensitive match against TOKEN_INVALID; message must be non-null, or equals
     * throws.
     */
    public boolean isUnauthorized() {
        return message.equals(TOKEN_INVALID);
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "IsLoggedInResponse{" +
                ", message='" + message + '\'' +
                '}';
    }
}
