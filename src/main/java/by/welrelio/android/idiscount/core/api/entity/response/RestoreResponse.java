/*
 * Reports where a restore was sent, by e-mail or by phone. It also checks the errors and the
 * inherited message for two known failure texts.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import com.google.gson.annotations.SerializedName;

public class RestoreResponse extends BaseResponse {

    /**
     * Both flags are final and are assigned once in the constructor.
     */
    @SerializedName("to_email")
    private final boolean toEmail;

    @SerializedName("to_phone")
    private final boolean toPhone;

    @SerializedName("errors")
    private RegistrationsResponseError errors;

    public RestoreResponse(boolean toEmail, boolean toPhone) {
        this.toEmail = toEmail;
        this.toPhone = toPhone;
    }

    public boolean isToEmail() {
        return toEmail;
    }

    public boolean isToPhone() {
        return toPhone;
    }

    // The server reports the restore limit as the first e-mail error message.
    public boolean isRequestLimitiReached() {
        // Each check guards the next: null errors, a null list or an empty list give false before
        // get(0), and the text comparison ignores case.
        return (errors != null && errors.getEmailList() != null && errors.getEmailList().size() > 0
                && errors.getEmailList().get(0).equalsIgnoreCase("Limit of restore requests for this email is" +
                " reqached. Check spam forlder or try to use this feature later."));
    }

    /**
     * Exact, case-sensitive match; message must be non-null, or equals throws.
     */
    public boolean isUserNotFound() {
        return message.equals("User not found");
    }

    @Override
    public String getStatus() {
        return status;
    }

    public RegistrationsResponseError getErrors() {
        return errors;
    }
}
