/*
 * Marker interface for profile job schedulers; it adds no methods.
 */
package by.welrelio.android.idiscount.repository.datasource.profile.jobscheduler;

public interface ProfileJobScheduler {

}
