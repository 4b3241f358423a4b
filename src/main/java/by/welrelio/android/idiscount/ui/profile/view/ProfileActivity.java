/*
 * Profile editing screen that works with a ProfilePresenter, reached by casting getComponent() to
 * ProfilePresenterMembersInjector. onCreate binds the views and asks the presenter to load the
 * profile. showProfile then fills the form and hands each field's text-change stream to a
 * presenter validation method. Avatar changes run as a chain: startImageCapture opens a
 * camera-or-gallery chooser under request code 3, onActivityResult passes the chosen path to
 * showAvatarUrl, cropImage writes a square crop to photoUri, and the crop result sets
 * photoChanged. The edit menu action sends every field to updateProfile.
 */
package by.welrelio.android.idiscount.ui.profile.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.yalantis.ucrop.UCrop;
import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.mvp.component.BaseActivity;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.profile.di.ProfileModule;
import by.welrelio.android.idiscount.ui.profile.di.ProfilePresenterMembersInjector;
import by.welrelio.android.idiscount.ui.profile.model.ProfileModel;
import by.welrelio.android.idiscount.ui.profile.presenter.ProfilePresenter;
import by.welrelio.android.idiscount.ui.view.countrychooser.EditTextWithCountryChooser;
import by.welrelio.android.idiscount.ui.view.transform.CropCircleTransformation;
import by.welrelio.android.idiscount.util.AppUtils;
import by.welrelio.android.idiscount.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;

public class ProfileActivity extends BaseActivity implements FragmentChangePassword.PasswordChangeListener,
    ProfileView {

  /**
   * Set in startImageCapture and restored after recreation. Used as the camera output, the crop
   * destination and the path sent by updateProfile, which sends "" while it is null.
   */
  private Uri photoUri;
  /**
   * Set only by the crop-result branch of onActivityResult and never reset here, so once a crop
   * succeeds, every later save passes true.
   */
  private boolean photoChanged;

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.btn_change_password)
  Button btnChangePassword;
  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.et_last_name)
  EditText etLastName;
  @BindView(R.id.et_email)
  EditText etEmail;
  @BindView(R.id.et_birth_date)
  EditText etBirthDate;
  @BindView(R.id.et_phone)
  EditTextWithCountryChooser etPhone;
  @BindView(R.id.iv_profile_photo)
  ImageView ivProfilePhoto;
  @BindView(R.id.rb_female)
  RadioButton rbFemale;
  @BindView(R.id.rb_male)
  RadioButton rbMale;
  @BindView(R.id.rg)
  RadioGroup rgSex;

  /**
   * Created in onCreate but given their handlers only in showProfile, so typing is validated only
   * after a profile has been shown.
   */
  private Observable<String> nameValidator;
  private Observable<String> secondNameValidator;
  private Observable<String> phoneValidator;
  private Observable<String> emailValidator;

  @Override
  protected PresenterProvider createPresenterProvider() {
    return createPresenter();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      photoUri = savedInstanceState.getParcelable("photo_uri");
    }
    setContentView(R.layout.activity_main_ref);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle(getText(R.string.title_edit_profile));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    etPhone.setFragmentManager(getSupportFragmentManager());
    ((ProfilePresenterMembersInjector) getComponent()).getPresenter().loadProfile();

    nameValidator = RxTextView.textChanges(etName)
        .map(CharSequence::toString);

    secondNameValidator = RxTextView.textChanges(etLastName)
        .map(CharSequence::toString);

    // Each change goes through getFullPhone, which ignores the typed text and reads
    // etPhone.getFullPhone(). The stream therefore carries etPhone's full phone value, not the raw
    // field text.
    phoneValidator = RxTextView.textChanges(etPhone.getPhoneField())
        .map(this::getFullPhone);

    emailValidator = RxTextView.textChanges(etEmail)
        .map(CharSequence::toString);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("photo_uri", photoUri);
  }

  @OnClick(R.id.iv_profile_photo)
  public void onAvatarHolderClick() {
    ((ProfilePresenterMembersInjector) getComponent()).getPresenter().onAvatarClicked();
  }

  @OnClick(R.id.btn_change_password)
  public void onChangePasswordClick() {
    ((ProfilePresenterMembersInjector) getComponent()).getPresenter().onChangePasswordClick();
  }

  @OnFocusChange(R.id.et_birth_date)
  @SuppressLint("DefaultLocale")
  public void onBirthDateClick(boolean focus) {
    // Only gaining focus opens the picker. Clearing focus afterwards lets the next tap gain focus
    // and open it again.
    if (focus) {
      Calendar calendar = Calendar.getInstance();
      // The picker starts at the stored date when the field parses as yyyy-MM-dd, and at today
      // otherwise. A parse failure is only logged, which leaves the calendar at today.
      if (!StringUtils.isEmpty(getInputText(etBirthDate))) {
        try {
          SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
          Date date = format.parse(getInputText(etBirthDate));
          calendar.setTime(date);
        } catch (ParseException e) {
          e.printStackTrace();
        }
      }
      new DatePickerDialog(this, this::updateBirthDateField,
          calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
          calendar.get(Calendar.DATE)).show();
      etBirthDate.clearFocus();
    }
  }

  /**
   * DatePicker months are zero-based, so one is added. Year 1990, month 0, day 5 becomes
   * "1990-01-05", the same yyyy-MM-dd form onBirthDateClick parses.
   */
  void updateBirthDateField(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    String month = String.format("%02d", monthOfYear + 1);
    String day = String.format("%02d", dayOfMonth);
    etBirthDate.setText(String.format("%d-%s-%s", year, month, day));
  }

  @Override
  public void onChangePassword(String newPassword, String currentPassword) {
    ((ProfilePresenterMembersInjector) getComponent()).getPresenter().changePassword(newPassword, currentPassword);
  }

  @Override
  public void showProfile(ProfileModel profileModel) {
    etName.setText(profileModel.getName());
    etLastName.setText(profileModel.getSecondName());
    etBirthDate.setText(profileModel.getBirthDate());
    etEmail.setText(profileModel.getEmail());
    etPhone.setPhone(profileModel.getPhoneNumber());
    // The radio selection changes only when a gender is known, so a -1 gender leaves the group as
    // it was.
    if (profileModel.hasGender()) {
      rgSex.check(profileModel.isMale() ? R.id.rb_male : R.id.rb_female);
    }
    // Without an avatar URL, the image view keeps whatever it already shows.
    if (profileModel.hasAvatarUrl()) {
      Glide.with(this)
          .load(profileModel.getAvatarUrl())
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .transform(new Transformation[] {new CropCircleTransformation(this)})
          .into(ivProfilePhoto);
    }

    // Hands the four text streams to the update methods, which forward each value to the matching
    // presenter validation.
    nameValidator.subscribe(this::updateFirstName);
    secondNameValidator.subscribe(this::updateSecondName);
    emailValidator.subscribe(this::updateEmail);
    phoneValidator.subscribe(this::updatePhone);
  }

  final void updateFirstName(String charSequence) {
    ((ProfilePresenterMembersInjector) getComponent()).getPresenter().validateFirstName(charSequence);
  }

  final void updateSecondName(String charSequence) {
    ((ProfilePresenterMembersInjector) getComponent()).getPresenter().validateLastName(charSequence);
  }

  void updateEmail(String charSequence) {
    ((ProfilePresenterMembersInjector) getComponent()).getPresenter().validateEmail(charSequence);
  }

  /**
   * Ignores its argument and validates etPhone.getFullPhone() instead, matching what
   * phoneValidator maps to.
   */
  void updatePhone(String charSequence) {
    ((ProfilePresenterMembersInjector) getComponent()).getPresenter().validatePhone(etPhone.getFullPhone());
  }

  String getFullPhone(CharSequence charSequence) {
    return etPhone.getFullPhone();
  }

  /**
   * True only when write storage, read storage and camera are all granted, the same three that
   * requestStoragePermissions asks for.
   */
  @Override
  public boolean hasStoragePermissions() {
    return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED;
  }

  @Override
  public void takePhoto(File imageFile) {
    photoUri = Uri.fromFile(imageFile);
    final List<Intent> allIntents = new ArrayList<>();

    final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // Определяем тип приложений, которые могут выполнить данный intent, и добавляем их в список намерений
    for (final ResolveInfo res : getPackageManager().queryIntentActivities(captureIntent, 0)) {
      final Intent intent = new Intent(captureIntent);
      intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
      intent.setPackage(res.activityInfo.packageName);
      // Указываем uri, куда сохранить фотографию
      intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
      allIntents.add(intent);
    }

    final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    galleryIntent.setType("image/*");

    // The gallery pick is the chooser's main intent, and the camera intents are added as extra
    // initial entries. Request code 3 is the one onActivityResult handles for this result.
    final Intent chooserIntent = Intent.createChooser(galleryIntent, "Select source");
    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));

    startActivityForResult(chooserIntent, 3);
  }

  @Override
  public void cropImage(String sourcePath) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    BitmapFactory.decodeFile(sourcePath, options);
    UCrop.Options cropOptions = new UCrop.Options();
    cropOptions.setActiveWidgetColor(getColorCompat(R.color.colorPrimary));
    cropOptions.setToolbarTitle(getString(R.string.edit_profile_photo));
    cropOptions.setToolbarColor(getColorCompat(R.color.colorPrimary));
    cropOptions.setFreeStyleCropEnabled(false);
    cropOptions.setStatusBarColor(getColorCompat(R.color.colorPrimaryDark));
    cropOptions.setAllowedGestures(0, 1, 0);
    cropOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG);
    cropOptions.setCompressionQuality(80);

    // The crop is fixed to a 1:1 ratio, saved as JPEG and written to photoUri, overwriting the
    // camera output location. photoUri must already have been set by startImageCapture.
    UCrop.of(Uri.fromFile(new File(sourcePath)), photoUri)
        .withAspectRatio(1.0F, 1.0F)
        .withOptions(cropOptions)
        .start(this);
  }

  @Override
  public void showChangePasswordDialog() {
    // This tag string is also used in dismissChangePasswordDialog, so both must stay identical.
    new FragmentChangePassword().show(getSupportFragmentManager(), "TAG_FRAGMENT_CHANGE_PASSWORD");
  }

  @Override
  public void requestStoragePermissions() {
    ActivityCompat.requestPermissions(this,
        new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA},
        2);
  }

  @Override
  public void showEditTitle() {
    showNotice(R.string.edit);
  }

  @Override
  public void showLoading() {
    showProgress();
  }

  @Override
  public void dismissChangePasswordDialog() {
    ((BottomSheetDialogFragment) getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_CHANGE_PASSWORD")).dismiss();
  }

  @Override
  public void finishWithResult() {
    // Result code 3 is what the launching screen receives before this activity closes.
    setResult(3);
    finish();
  }

  @Override
  public void showNoInternet() {
    showMessage(R.string.error_message_check_internet_connection);
  }

  @Override
  public void showRetryError() {
    showMessage(R.string.error_message_error_happen);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Any denied permission, or an empty grantResults array from an interrupted request, returns
    // here without notifying the presenter. This handles every request code, not only the 2 used
    // by requestStoragePermissions.
    if (grantResults.length == 0) {
      return;
    }
    for (int permissionState : grantResults) {
      if (permissionState == PackageManager.PERMISSION_DENIED) {
        return;
      }
    }
    ((ProfilePresenterMembersInjector) getComponent()).getPresenter().showAvatar();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    ((ProfilePresenterMembersInjector) getComponent()).getPresenter().attachView(this);
    switch (requestCode) {
      case 3:
        // Only RESULT_OK is handled; any other result code leaves the avatar unchanged.
        switch (resultCode) {
          case Activity.RESULT_OK:
            // A camera capture was written to photoUri, so its path is passed directly. A gallery
            // pick is turned into a file path through the media DATA column.
            if (AppUtils.isImageCaptureIntent(data)) {
              ((ProfilePresenterMembersInjector) getComponent()).getPresenter().showAvatarUrl(photoUri.getPath());
            } else {
              String[] projection = new String[] {MediaStore.Images.ImageColumns.DATA};
              Cursor cursor = getContentResolver().query(data.getData(), projection, null, null, null);

              // A null cursor or an empty result skips the presenter call, so the avatar stays as
              // it was.
              if (cursor != null) {
                try {
                  if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    ((ProfilePresenterMembersInjector) getComponent()).getPresenter()
                        .showAvatarUrl(cursor.getString(columnIndex));
                  }
                } finally {
                  cursor.close();
                }
              }
            }
        }
        break;
      // Shows the cropped image without the circle transformation used in showProfile, and marks
      // photoChanged for the next save.
      case UCrop.REQUEST_CROP:
        if (resultCode == Activity.RESULT_OK) {
          Glide.with(this)
              .load(UCrop.getOutput(data))
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .into(ivProfilePhoto);
          photoChanged = true;
        }
        break;
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_edit_profile, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Always returns true, so both cases and any other item id count as handled.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        break;
      // Gender is sent as a boolean that is true only for the male button, so an unchecked group
      // is sent as false.
      case R.id.action_edit_profile:
        ((ProfilePresenterMembersInjector) getComponent()).getPresenter().updateProfile(getInputText(etName),
            getInputText(etLastName), getInputText(etEmail),
            rgSex.getCheckedRadioButtonId() == rbMale.getId(), etPhone.getFullPhone(),
            getInputText(etBirthDate), photoChanged, photoUri != null ? photoUri.getPath() : "");
        break;
    }
    return true;
  }

  @Override
  public void showNameError() {
    etName.setError(getText(R.string.registration_error_message_name_empty));
  }

  @Override
  public void showSecondNameError() {
    etLastName.setError(getText(R.string.registration_error_message_second_name_empty));
  }

  @Override
  public void showEmailEmptyError() {
    etEmail.setError(getText(R.string.authorization_screen_error_message_email_empty));
  }

  @Override
  public void showEmailIncorrectError() {
    etEmail.setError(getText(R.string.authorization_screen_error_message_email_incorrect));
  }

  /**
   * The error is set on the inner field from getPhoneField, the same field phoneValidator watches.
   */
  @Override
  public void showPhoneError() {
    etPhone.getPhoneField()
        .setError(getText(R.string.registration_error_message_phone_incorrect));
  }

  @Override
  public void showPasswordChanged() {
    showMessage(R.string.notify_message_edit_profile_password_changed);
  }

  @Override
  public void showCurrentPasswordIncorrect() {
    showMessage(R.string.notify_message_edit_profile_current_password_incorrect);
  }

  @Override
  public void showEmailExistsError() {
    showMessage(R.string.registration_error_message_email_exists_or_invalid);
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, ProfileActivity.class);
  }

  /**
   * Builds the profile component from the application component with a new ProfileModule;
   * createPresenterProvider returns this result.
   */
  protected ProfilePresenterMembersInjector createPresenter() {
    return DiscountApp.get(this)
        .getAppComponent()
        .plus(new ProfileModule());
  }
}
