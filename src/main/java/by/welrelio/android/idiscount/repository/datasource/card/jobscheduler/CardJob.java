/*
 * Empty marker interface implemented by CardGcmTask; it declares no methods.
 */
package by.welrelio.android.idiscount.repository.datasource.card.jobscheduler;

public interface CardJob {
}
