/*
 * Adapts a date picker's date-set callback to the profile activity, passing the picker and the
 * chosen year, month and day to updateBirthDateField unchanged.
 */
package by.welrelio.android.idiscount.ui.profile.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class ProfileDateSetListener implements DatePickerDialog.OnDateSetListener {
  private final ProfileActivity activity;

  private ProfileDateSetListener(ProfileActivity activity) {
    this.activity = activity;
  }

  public static DatePickerDialog.OnDateSetListener create(ProfileActivity activity) {
    return new ProfileDateSetListener(activity);
  }

  @Override
  public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
    activity.updateBirthDateField(picker, year, month, dayOfMonth);
  }
}
