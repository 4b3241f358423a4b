/*
 * Drives the add or edit user card form: text fields, a two-page cover pager and a toolbar with a
 * save action, all wired to a presenter taken from the provider that buildComponent builds. Most
 * view callbacks do one of three things: request permissions, open a camera or gallery chooser, or
 * open a cropper. The numeric request codes tie each launch to a branch in
 * onRequestPermissionsResult or onActivityResult, and that branch calls back into the presenter.
 * coverUri is the state shared across these round trips: it is set before a camera or crop launch,
 * and it is read when the result arrives or when a finished image is placed into cover slot 0 or
 * 1. The screen closes by returning the card id with result code 105 or 106.
 */
package by.welrelio.android.idiscount.ui.addusercard.view;

import android.Manifest;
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
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yalantis.ucrop.UCrop;
import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.mvp.component.BaseActivity;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.activity.ActivityBarcodeScanner;
import by.welrelio.android.idiscount.ui.addusercard.di.AddUserCardModule;
import by.welrelio.android.idiscount.ui.addusercard.di.AddUserCardPresenterInjector;
import by.welrelio.android.idiscount.ui.addusercard.model.CardType;
import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardPresenter;
import by.welrelio.android.idiscount.ui.adapter.CoverPagerAdapter;
import by.welrelio.android.idiscount.ui.view.InkPageIndicator;
import by.welrelio.android.idiscount.ui.view.countrychooser.EditTextWithCountryChooser;
import by.welrelio.android.idiscount.util.AppUtils;
import by.welrelio.android.idiscount.util.PhoneNumbers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddUserCardActivity extends BaseActivity implements AddUserCardView, View.OnClickListener {

    /**
     * Extra key used both for the card id that newIntent passes in and for the id returned in the
     * result intent of setCardId and showCardById.
     */
    private static final String KEY_USER_CARD_ID = "KEY_USER_CARD_ID";

    private static final String KEY_COVER_URI = "KEY_COVER_URI";

    @BindView(R.id.fl_add_template)
    View flAddTemplate;

    @BindView(R.id.et_add_card_address)
    EditText etAddress;

    @BindView(R.id.et_add_card_barcode)
    EditText etBarcode;

    @BindView(R.id.et_add_card_email)
    EditText etEmail;

    @BindView(R.id.et_add_card_name)
    EditText etName;

    @BindView(R.id.et_add_card_phone)
    EditTextWithCountryChooser etPhone;

    @BindView(R.id.iv_scan_barcode)
    ImageView ivScanBarcode;

    @BindView(R.id.vp_add_card_covers)
    ViewPager vpAddCardCovers;

    @BindView(R.id.ink_indicators_add_card)
    InkPageIndicator inkPageIndicator;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * File URI of the image being captured or cropped. Every show* method that opens a camera or
     * gallery sets it first. The camera branches of onActivityResult read its path, the cropper
     * receives it as destination, and hideLoading or showCardNumberError copy it into a cover
     * slot.
     */
    private Uri coverUri;

    /**
     * Backs the cover pager; its URI array has one slot per cover page, and this class indexes
     * slots 0 and 1 directly.
     */
    private CoverPagerAdapter coverAdapter;

    /**
     * onCreate reads this id back with a default of -1, so an intent built without this extra
     * makes loadCard receive -1.
     */
    public static Intent newIntent(Context context, long cardId) {
        Intent intent = new Intent(context, AddUserCardActivity.class);
        intent.putExtra(KEY_USER_CARD_ID, cardId);
        return intent;
    }

    @Override
    protected PresenterProvider createPresenterProvider() {
        return buildComponent();
    }

    /**
     * Every call site casts getPresenterProvider() to AddUserCardPresenterInjector, which holds
     * because createPresenterProvider returns this component.
     */
    protected AddUserCardPresenterInjector buildComponent() {
        return DiscountApp.get(this)
                .getAppComponent()
                .plus(new AddUserCardModule());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            coverUri = savedInstanceState.getParcelable(KEY_COVER_URI);
        }
        setContentView(R.layout.fragment_add_card);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.cancel_24dp);

        // Both cover slots start empty, so isCardTypeSupported is false for both pages and
        // isFormValid fails until at least one image is placed.
        coverAdapter = new CoverPagerAdapter(new Uri[]{null, null});
        coverAdapter.setOnCoverClickListener(this);
        vpAddCardCovers.setAdapter(coverAdapter);
        inkPageIndicator.setViewPager(vpAddCardCovers);
        etPhone.setFragmentManager(getSupportFragmentManager());
        etPhone.setPhone(null);
        ((AddUserCardPresenterInjector) getPresenterProvider()).getPresenter()
                .loadCard(getIntent().getLongExtra(KEY_USER_CARD_ID, -1));
    }

    /**
     * Receives cover clicks from the adapter; the cover index sent to the presenter comes from the
     * pager's current page, not from the clicked view.
     */
    @Override
    public void onClick(View v) {
        ((AddUserCardPresenterInjector) getPresenterProvider()).getPresenter()
                .onOptionSelected(vpAddCardCovers.getCurrentItem());
    }

    /**
     * AddUserCardActivity_ViewBinding calls this through a debounced listener; it reaches
     * refreshButtons, the same presenter call that a full grant for request code 3 makes.
     */
    @OnClick(R.id.iv_scan_barcode)
    public void onBarcodeClick() {
        ((AddUserCardPresenterInjector) getPresenterProvider()).getPresenter().refreshButtons();
    }

    @Override
    public void showEmptyState() {
        getSupportActionBar().setTitle(R.string.edit);
    }

    @Override
    public void showDuplicateCard() {
        getSupportActionBar().setTitle(R.string.new_card);
    }

    @Override
    public void showCardType(CardType cardType) {
        // The adapter is set again after its images change so the pager rebuilds its pages; then
        // every text field is filled from the card type.
        coverAdapter.setImages(cardType.getImageUrls());
        vpAddCardCovers.setAdapter(coverAdapter);
        etAddress.setText(cardType.getAddress());
        etBarcode.setText(cardType.getBarcode());
        etEmail.setText(cardType.getEmail());
        etName.setText(cardType.getName());
        etPhone.setPhone(cardType.getPhone());
    }

    @Override
    public boolean isCardTypeSupported(int position) {
        // True when the slot at position holds an image; with the two-slot array from onCreate, a
        // position outside 0..1 throws ArrayIndexOutOfBoundsException.
        return coverAdapter.getUris()[position] != null;
    }

    @Override
    public void setCardType(int coverIndex) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_edit_photo, null);
        TextView tvTakePhoto = (TextView) dialogView.findViewById(R.id.tv_edit_photo_take_photo);
        TextView tvChooseImage = (TextView) dialogView.findViewById(R.id.tv_edit_photo_choose_image);
        TextView tvDeletePhoto = (TextView) dialogView.findViewById(R.id.tv_edit_photo_delete_photo);
        // The dialog is built before any listener because each listener keeps it, forwards its
        // choice with this coverIndex and then dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.BlueAlertDialogStyle)
                .setNegativeButton(android.R.string.cancel, null)
                .setTitle(getString(R.string.edit_photo))
                .setView(dialogView)
                .create();

        // Only the second cover can be deleted
        if (coverIndex == 1) {
            tvDeletePhoto.setVisibility(View.VISIBLE);
            tvDeletePhoto.setOnClickListener(DeletePhotoClickListener.create(this, coverIndex, dialog));
        } else {
            // For cover 0 the delete action is hidden and gets no listener.
            tvDeletePhoto.setVisibility(View.GONE);
        }

        tvChooseImage.setOnClickListener(PickGalleryClickListener.create(this, coverIndex, dialog));

        tvTakePhoto.setOnClickListener(TakePhotoClickListener.create(this, coverIndex, dialog));
        dialog.show();
    }

    /**
     * Tells the presenter first, then empties the slot and redraws the pager; if the other slot is
     * also empty, isFormValid will then fail.
     */
    final void onDeletePhotoClick(int coverIndex, AlertDialog dialog, View view) {
        ((AddUserCardPresenterInjector) getPresenterProvider()).getPresenter().resolveViewType();

        coverAdapter.getUris()[coverIndex] = null;
        coverAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }

    /**
     * Forwards to onSecondaryOption, the same presenter entry that full grants for codes 1, 2 and
     * 4 to 7 reach with index 0 or 1.
     */
    void onPickGalleryClick(int coverIndex, AlertDialog dialog, View view) {
        ((AddUserCardPresenterInjector) getPresenterProvider())
                .getPresenter()
                .onSecondaryOption(coverIndex);

        dialog.dismiss();
    }

    final void onTakePhotoClick(int coverIndex, AlertDialog dialog, View view) {
        ((AddUserCardPresenterInjector) getPresenterProvider()).getPresenter().onTertiaryOption(coverIndex);
        dialog.dismiss();
    }

    @Override
    public void showPhoto(File imageFile) {
        // Offers the gallery picker plus one explicit capture intent per camera activity found,
        // each told to write to coverUri. With two camera apps the chooser lists the gallery and
        // both cameras; with none it lists only the gallery. Request code 100 sends the result to
        // displayNumber.
        coverUri = Uri.fromFile(imageFile);
        List<Intent> cameraIntents = new ArrayList<>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> listCameras = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCameras) {
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            // Setting both component and package pins each intent to a single camera activity, so
            // the chooser lists each one as its own entry.
            intent.setPackage(res.activityInfo.packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, coverUri);
            cameraIntents.add(intent);
        }

        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");

        Intent chooserIntent = Intent.createChooser(galleryIntent, "Select source");
        // EXTRA_INITIAL_INTENTS adds the camera intents as extra chooser entries next to the
        // gallery target.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
        startActivityForResult(chooserIntent, 100);
    }

    @Override
    public void showInvalidCardError() {
        // Requests storage and camera permissions under code 1; when all are granted,
        // onRequestPermissionsResult calls onSecondaryOption(0).
        final String[] PERMISSIONS_STORAGE = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
        };
        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
    }

    @Override
    public void showBarcodeImage(File imageFile) {
        // Same chooser as showPhoto but with request code 101, so the chosen image goes to
        // displayName.
        coverUri = Uri.fromFile(imageFile);
        List<Intent> cameraIntents = new ArrayList<>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> listCameras = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCameras) {
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, coverUri);
            cameraIntents.add(intent);
        }

        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");

        Intent chooserIntent = Intent.createChooser(galleryIntent, "Select source");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
        startActivityForResult(chooserIntent, 101);
    }

    @Override
    public void showSaveSuccess() {
        // Code 2, so a full grant leads to onSecondaryOption(1).
        final String[] PERMISSIONS_STORAGE = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
        };
        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 2);
    }

    @Override
    public void showFrontImage(File imageFile) {
        // Gallery-only chooser with code 100. With no camera entry, a picked content URI takes the
        // MediaStore branch of onActivityResult, and coverUri is read only when the result skips
        // that branch.
        coverUri = Uri.fromFile(imageFile);
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");

        Intent chooserIntent = Intent.createChooser(galleryIntent, "Select source");
        startActivityForResult(chooserIntent, 100);
    }

    @Override
    public void showBackImage(File imageFile) {
        // Gallery-only chooser like showFrontImage, but code 101 routes the result to displayName.
        coverUri = Uri.fromFile(imageFile);
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");

        Intent chooserIntent = Intent.createChooser(galleryIntent, "Select source");
        startActivityForResult(chooserIntent, 101);
    }

    @Override
    public void showLoginRequired() {
        // Storage-only request with code 6, handled like code 1: a full grant calls
        // onSecondaryOption(0).
        final String[] PERMISSIONS_STORAGE = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 6);
    }

    @Override
    public void showCancelDialog() {
        // Storage-only request with code 7, handled like code 2: a full grant calls
        // onSecondaryOption(1).
        final String[] PERMISSIONS_STORAGE = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 7);
    }

    @Override
    public void openCardScanner() {
        // Code 4, so a full grant calls onSecondaryOption(0).
        final String[] PERMISSIONS_STORAGE = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 4);
    }

    @Override
    public void openGallery() {
        // Code 5, so a full grant calls onSecondaryOption(1).
        final String[] PERMISSIONS_STORAGE = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 5);
    }

    @Override
    public void showLoading() {
        // Camera permission only, code 3, so a full grant calls refreshButtons.
        final String[] PERMISSIONS_STORAGE = {
                Manifest.permission.CAMERA
        };
        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 3);
    }

    @Override
    public void showLogo(File imageFile) {
        // Camera-only chooser that writes to coverUri with code 100, so the capture branch of
        // onActivityResult passes coverUri's path to displayNumber.
        coverUri = Uri.fromFile(imageFile);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, coverUri);
        startActivityForResult(Intent.createChooser(cameraIntent, getString(R.string.select_source)), 100);
    }

    @Override
    public void showPreview(File imageFile) {
        // Same camera-only launch with code 101, so coverUri's path reaches displayName.
        coverUri = Uri.fromFile(imageFile);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, coverUri);
        startActivityForResult(Intent.createChooser(cameraIntent, getString(R.string.select_source)), 101);
    }

    @Override
    public void setCardNumber(String cardNumberPicture) {
        // Opens the cropper on the picked file with coverUri as destination, locked to a 1.6:1
        // frame (1600 by 1000 pixels, for example) and saved as JPEG at quality 80. Request code
        // 103 makes a successful crop call onConfirm.
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

        // With inJustDecodeBounds set, decodeFile only reads the image size into the options and
        // returns no bitmap, so no pixel memory is allocated.
        bitmapOptions.inJustDecodeBounds = true;
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(cardNumberPicture, bitmapOptions);

        UCrop.Options cropOptions = new UCrop.Options();
        cropOptions.setToolbarColor(getColorCompat(R.color.colorPrimary));
        cropOptions.setToolbarTitle(getString(R.string.edit_profile_photo));
        cropOptions.setActiveWidgetColor(getColorCompat(R.color.colorPrimary));
        cropOptions.setFreeStyleCropEnabled(false);
        cropOptions.setStatusBarColor(getColorCompat(R.color.colorPrimaryDark));
        cropOptions.setAllowedGestures(0, 1, 0);

        cropOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        cropOptions.setCompressionQuality(80);

        UCrop.of(Uri.fromFile(new File(cardNumberPicture)), coverUri)
                .withAspectRatio(1.6f, 1f)
                .withOptions(cropOptions)
                .start(this, 103);
    }

    @Override
    public void setCardName(String namePicture) {
        // Same crop setup as setCardNumber, but with request code 104, whose success calls
        // onCancel.
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

        bitmapOptions.inJustDecodeBounds = true;
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(namePicture, bitmapOptions);

        UCrop.Options cropOptions = new UCrop.Options();
        cropOptions.setToolbarColor(getColorCompat(R.color.colorPrimary));
        cropOptions.setToolbarTitle(getString(R.string.edit_profile_photo));
        cropOptions.setActiveWidgetColor(getColorCompat(R.color.colorPrimary));
        cropOptions.setFreeStyleCropEnabled(false);
        cropOptions.setStatusBarColor(getColorCompat(R.color.colorPrimaryDark));
        cropOptions.setAllowedGestures(0, 1, 0);

        cropOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        cropOptions.setCompressionQuality(80);

        UCrop.of(Uri.fromFile(new File(namePicture)), coverUri)
                .withAspectRatio(1.6f, 1f)
                .withOptions(cropOptions)
                .start(this, 104);
    }

    @Override
    public void hideLoading() {
        // Reads coverUri at call time, so it places the file from the most recent show* launch
        // into cover slot 0 and redraws the pager.
        coverAdapter.getUris()[0] = coverUri;
        coverAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCardNumberError() {
        // Same as hideLoading but for cover slot 1.
        coverAdapter.getUris()[1] = coverUri;
        coverAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNameError() {
        // Opens the barcode scanner with code 102; after a successful scan, its "KEY_BARCODE"
        // extra goes to displayCode.
        startActivityForResult(ActivityBarcodeScanner.createIntent(this), 102);
    }

    @Override
    public void setCardCode(String code) {
        etBarcode.setText(code);
    }

    @Override
    public boolean isFormValid() {
        // Runs every check even after a failure, so all field errors show at once and focusView
        // ends as the last failing view. Email, phone and barcode are checked only when filled in,
        // the name is required, and at least one cover slot must hold an image. Example: an empty
        // name plus a bad email shows both errors and returns false. The result relies on
        // showFieldError returning a non-null view for each failure.
        View focusView = null;
        if (!isTextEmpty(etEmail)) {
            if (!PhoneNumbers.isValidEmail(getTextString(etEmail))) {
                focusView = showFieldError(etEmail, R.string.authorization_screen_error_message_email_incorrect);
            }
        }

        if (!isTextEmpty(etPhone.getPhoneField())) {
            // getFullPhone() is what gets validated, while emptiness is judged by getPhoneField()
            // alone.
            if (!PhoneNumbers.isValidPhone(etPhone.getFullPhone())) {
                focusView = showFieldError(etPhone.getPhoneField(), R.string.registration_error_message_phone_incorrect);
            }
        }

        if (!isTextEmpty(etBarcode)) {
            String barcode = getTextString(etBarcode);
            if (!PhoneNumbers.isBarcodeValid(barcode)) {
                focusView = showFieldError(etBarcode, R.string.error_message_input_correct_barcode);
            }
        }

        if (isTextEmpty(etName)) {
            focusView = showFieldError(etName, R.string.error_message_card_name_empty);
        }

        // At least one cover image is required
        if (coverAdapter.getUris()[0] == null && coverAdapter.getUris()[1] == null) {
            // Any non-null view marks a failure here; etName is used, and the toast carries the
            // message.
            focusView = etName;
            showToast(R.string.error_message_add_template_for_card);
        }

        return focusView == null;
    }

    @Override
    public String getCardNumber() {
        // The presenter reads the form through these getters: getCardNumber, getCardName,
        // getCardCode, getCardDate and getCardComment return the name, barcode, address, full
        // phone and email fields, in that order.
        return getTextString(etName);
    }

    @Override
    public String getCardName() {
        return getTextString(etBarcode);
    }

    @Override
    public String getCardCode() {
        return getTextString(etAddress);
    }

    @Override
    public String getCardDate() {
        return etPhone.getFullPhone();
    }

    @Override
    public String getCardComment() {
        return getTextString(etEmail);
    }

    @Override
    public String getCardBarcode() {
        // Path of cover slot 0; getCardAlias below returns slot 1, matching the pager's page
        // order.
        return coverAdapter.getPaths().get(0);
    }

    @Override
    public String getCardAlias() {
        return coverAdapter.getPaths().get(1);
    }

    @Override
    public void clearForm() {
        // Shows progress with the add-card message; showDatePicker shows it with the edit-card
        // message, and showScanner hides it.
        showProgress(R.string.add_card_progress);
    }

    @Override
    public void showDatePicker() {
        showProgress(R.string.edit_card_progress);
    }

    @Override
    public void showScanner() {
        hideProgress();
    }

    @Override
    public void setCardId(long cardId) {
        // Returns the id under KEY_USER_CARD_ID with result code 106 and closes; showCardById does
        // the same with 105, so the caller tells the two apart by result code.
        Intent intent = new Intent();
        intent.putExtra(KEY_USER_CARD_ID, cardId);
        setResult(106, intent);
        finish();
    }

    @Override
    public void showCardById(long cardId) {
        Intent intent = new Intent();
        intent.putExtra(KEY_USER_CARD_ID, cardId);
        setResult(105, intent);
        finish();
    }

    @Override
    public void finishScreen() {
        // finishScreen, showCardCreated and showTemplateError only show a toast; none of them
        // closes the screen.
        showToast(R.string.error_message_error_happen);
    }

    @Override
    public void showCardCreated() {
        showToast(R.string.error_message_check_internet_connection);
    }

    @Override
    public void showTemplateError() {
        showToast(R.string.error_message_add_template_for_card);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AddUserCardPresenter presenter =
                ((AddUserCardPresenterInjector) getPresenterProvider()).getPresenter();
        // Re-attaches this activity before any result is forwarded, so view calls the presenter
        // makes while handling the result have a view to reach. Non-OK results are dropped in
        // every branch.
        presenter.attachView(this);

        switch (requestCode) {
            // Code 100 comes from showPhoto, showFrontImage and showLogo, and the image path goes
            // to displayNumber. A null URI scheme makes the literal's equalsIgnoreCase return
            // false, so that case falls to the coverUri branch.
            case 100: {
                if (resultCode == RESULT_OK) {
                    // Gallery results come back as a content URI, camera results are written to coverUri
                    if (!AppUtils.isImageCaptureIntent(data) && "content".equalsIgnoreCase(data.getData().getScheme())) {
                        // Maps the content URI to a file path through the MediaStore DATA column;
                        // if the query returns null or no rows, nothing is forwarded.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor imageCursor = getContentResolver().query(data.getData(), filePathColumn, null, null, null);
                        if (imageCursor != null) {
                            if (imageCursor.moveToFirst()) {
                                String imagePath = imageCursor.getString(imageCursor.getColumnIndexOrThrow(filePathColumn[0]));
                                ((AddUserCardPresenterInjector) getPresenterProvider()).getPresenter().displayNumber(imagePath);
                            }
                            // Closed whether or not a row was read.
                            imageCursor.close();
                        }
                    } else {
                        ((AddUserCardPresenterInjector) getPresenterProvider()).getPresenter().displayNumber(coverUri.getPath());
                    }
                }
                break;
            }
            // Code 101 comes from showBarcodeImage, showBackImage and showPreview; it mirrors case
            // 100 but sends the path to displayName.
            case 101: {
                if (resultCode == RESULT_OK) {
                    if (!AppUtils.isImageCaptureIntent(data) && "content".equalsIgnoreCase(data.getData().getScheme())) {
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor imageCursor = getContentResolver().query(data.getData(), filePathColumn, null, null, null);
                        if (imageCursor != null) {
                            if (imageCursor.moveToFirst()) {
                                String imagePath = imageCursor.getString(imageCursor.getColumnIndexOrThrow(filePathColumn[0]));
                                ((AddUserCardPresenterInjector) getPresenterProvider()).getPresenter().displayName(imagePath);
                            }
                            imageCursor.close();
                        }
                    } else {
                        ((AddUserCardPresenterInjector) getPresenterProvider()).getPresenter().displayName(coverUri.getPath());
                    }
                }
                break;
            }
            // Result from showNameError's scanner; getStringExtra yields null when no KEY_BARCODE
            // was set, and that null is passed on as is.
            case 102: {
                if (resultCode == RESULT_OK) {
                    ((AddUserCardPresenterInjector) getPresenterProvider()).getPresenter()
                            .displayCode(data.getStringExtra("KEY_BARCODE"));
                }
                break;
            }
            // Crop results: 103 from setCardNumber calls onConfirm, and 104 from setCardName calls
            // onCancel.
            case 103: {
                if (resultCode == RESULT_OK) {
                    ((AddUserCardPresenterInjector) getPresenterProvider()).getPresenter().onConfirm();
                }
                break;
            }
            case 104: {
                if (resultCode == RESULT_OK) {
                    ((AddUserCardPresenterInjector) getPresenterProvider()).getPresenter().onCancel();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Resumes the action tied to the request code: codes 1, 4 and 6 call onSecondaryOption(0),
     * codes 2, 5 and 7 call onSecondaryOption(1), code 3 calls refreshButtons, and any other code
     * does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Any denied permission cancels the pending action, and so does an empty grantResults
        // array, which Android delivers when the request is interrupted.
        if (grantResults.length == 0) {
            return;
        }
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return;
            }
        }
        switch (requestCode) {
            case 1:
            case 4:
            case 6:
                ((AddUserCardPresenterInjector) getPresenterProvider()).getPresenter().onSecondaryOption(0);
                break;
            case 2:
            case 5:
            case 7:
                ((AddUserCardPresenterInjector) getPresenterProvider()).getPresenter().onSecondaryOption(1);
                break;
            case 3:
                ((AddUserCardPresenterInjector) getPresenterProvider()).getPresenter().refreshButtons();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_COVER_URI, coverUri);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user_card, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, shown with the cancel icon set in onCreate, goes through onBackPressed, and save
        // hands off to the presenter. The method returns true for every item, so unknown items are
        // also reported as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_save_user_card:
                ((AddUserCardPresenterInjector) getPresenterProvider()).getPresenter().save();
                break;
        }

        return true;
    }
}
