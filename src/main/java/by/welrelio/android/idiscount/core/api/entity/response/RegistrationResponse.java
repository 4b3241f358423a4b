/*
 * Adds nothing to BaseResponse, so only the inherited fields and methods are available.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

public class RegistrationResponse extends BaseResponse {
}
