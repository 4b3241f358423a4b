/*
 * Request type with no fields; Gson serializes an instance as an empty JSON object.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

public class BankCardsRequest {
}
