/*
 * Drives a screen that creates a business card or edits an existing one, depending on whether the
 * launching intent carries a card id. The presenter loads the card and hands it to showCard, which
 * rebuilds the phone, e-mail and address rows and the two-slot cover adapter that every later
 * image and save step reads. A cover image goes through a permission check, an add or edit dialog,
 * the camera or the gallery, and then the crop step, and onActivityResult writes the cropped
 * result into a cover slot and sets that slot's flag. Saving validates the form, builds a card
 * from the views, attaches base64 images for flagged slots and passes the card to the presenter;
 * openCard returns the id to the caller and finishes the screen.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.db.entity.bcard.Address;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.core.db.entity.bcard.Email;
import by.welrelio.android.idiscount.core.db.entity.bcard.Phone;
import by.welrelio.android.idiscount.core.mvp.component.BaseActivity;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.addbcard.cover.CoverPagerAdapter;
import by.welrelio.android.idiscount.ui.camera.CameraActivity;
import by.welrelio.android.idiscount.ui.view.InkPageIndicator;
import by.welrelio.android.idiscount.util.AppUtils;
import by.welrelio.android.idiscount.util.BarcodeUtils;
import by.welrelio.android.idiscount.util.Listeners;
import by.welrelio.android.idiscount.util.PhoneNumbers;
import by.welrelio.android.idiscount.util.ViewUtils;

import rx.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActivityAddBusinessCard extends BaseActivity implements AddCardContract.AddCardView {

    /**
     * Intent extra holding the card id. When it is absent, reads fall back to -1, which isEditMode
     * treats as create mode; openCard reuses the same key to return the id to the caller.
     */
    private static final String EXTRA_BUSINESS_CARD_ID = "KEY_BUSINESS_CARD_ID";
    /**
     * Key under which takePhoto hands the destination file Uri to CameraActivity.
     */
    private static final String EXTRA_OUTPUT_PATH = "EXTRA_OUTPUT_PATH";

    /**
     * Bundle keys written in onSaveInstanceState, one for each piece of image-flow state kept by
     * this screen.
     */
    private static final String KEY_OUTPUT_FILE_PATH = "KEY_OUTPUT_FILE_PATH";
    private static final String KEY_ATTACH_IMAGE_POS = "KEY_ATTACH_IMAGE_POS";
    private static final String KEY_IS_ADDED_IMAGE = "KEY_IS_ADDED_IMAGE";
    private static final String KEY_IS_ADDED_SECONDIMAGE = "KEY_IS_ADDED_SECONDIMAGE";
    private static final String KEY_IMAGES_PATHS = "KEY_IMAGES_PATHS";

    /**
     * Tags looked up with findViewWithTag inside every inflated row. They must match the tags set
     * in the item_add_address, item_add_phone and item_add_email layouts, or the lookups return
     * null and the casts that follow fail.
     */
    private static final String TAG_ET_ADDRESS = "et_add_address";
    private static final String TAG_ET_ADDRESS_INFO = "et_add_address_info";
    private static final String TAG_IV_ADDRESS_REMOVE = "iv_add_address_remove";
    private static final String TAG_ET_PHONE = "et_add_phone";
    private static final String TAG_ET_PHONE_INFO = "et_add_phone_info";
    private static final String TAG_IV_PHONE_REMOVE = "iv_add_phone_remove";
    private static final String TAG_ET_EMAIL = "et_add_email";
    private static final String TAG_ET_EMAIL_INFO = "et_add_email_info";
    private static final String TAG_IV_EMAIL_REMOVE = "iv_add_email_remove";

    /**
     * Folder name used twice by createImageFile: once for the directory created under external
     * storage and once as the argument to AppUtils.getPicturesFolder.
     */
    private static final String IMG_FOLDER = "iDiscount";

    /**
     * Permission request codes. Each one encodes both the action to resume and the cover slot, so
     * onRequestPermissionsResult can restart the right step once the permission is granted.
     */
    private static final int REQUEST_PERMISSION_ADD_FIRST_PHOTO = 1;
    private static final int REQUEST_PERMISSION_ADD_SECOND_PHOTO = 2;
    private static final int REQUEST_PERMISSION_CAMERA_FIRST = 4;
    private static final int REQUEST_PERMISSION_CAMERA_SECOND = 5;
    private static final int REQUEST_PERMISSION_GALLERY_FIRST = 6;
    private static final int REQUEST_PERMISSION_GALLERY_SECOND = 7;

    /**
     * Request and result codes matched in onActivityResult for the result of the ucrop request
     * built in the image-result branch.
     */
    private static final int REQUEST_CROP = 69;
    private static final int RESULT_CROP_ERROR = 96;
    /**
     * Request codes for the camera or gallery; they also fix the target cover slot, because the
     * image-result branch maps FIRST to attachImagePos 0 and SECOND to 1.
     */
    private static final int REQUEST_FIRST_IMAGE = 100;
    private static final int REQUEST_SECOND_IMAGE = 101;

    /**
     * Custom result codes set by openCard so the caller can tell an edited card from a newly
     * created one.
     */
    private static final int RESULT_CARD_EDITED = 104;
    private static final int RESULT_CARD_CREATED = 105;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_fullname)
    EditText etFullname;

    @BindView(R.id.et_position_stuff)
    EditText etPositionStuff;

    @BindView(R.id.et_organization)
    EditText etOrganization;

    @BindView(R.id.et_note)
    EditText etNote;

    @BindView(R.id.ll_phones)
    LinearLayout llPhones;

    @BindView(R.id.ll_emails)
    LinearLayout llEmails;

    @BindView(R.id.ll_addresses)
    LinearLayout llAddresses;

    @BindView(R.id.cv_contacts)
    CardView cvContacts;

    /**
     * The etAdd*Field views stay as the last child of their list and act as placeholders. Touching
     * one inflates a real row in front of it, and the collect and validate loops skip this last
     * child.
     */
    @BindView(R.id.et_add_address)
    EditText etAddAddressField;

    @BindView(R.id.et_add_phone)
    EditText etAddPhoneField;

    @BindView(R.id.et_add_email)
    EditText etAddEmailField;

    @BindView(R.id.iv_add_address)
    ImageView ivAddAddress;

    @BindView(R.id.iv_add_phone)
    ImageView ivAddPhone;

    @BindView(R.id.iv_add_email)
    ImageView ivAddEmail;

    @BindView(R.id.vp_business_card_covers)
    ViewPager vpBusinessCardCovers;

    @BindView(R.id.ink_page_indicator)
    InkPageIndicator inkPageIndicator;

    @BindView(R.id.dummy_view)
    View dummyView;

    @BindView(R.id.sv_add_businesscard)
    ScrollView svAddBusinessCard;

    /**
     * Created in showCard and holding exactly two covers; each slot holds a Uri, a base64 String
     * or null. buildCard, onSaveInstanceState, onCoverClick and the crop branch all dereference
     * it, so they need showCard to have run first.
     */
    private CoverPagerAdapter coverAdapter;
    /**
     * Destination file path chosen just before the camera or gallery is launched. It becomes the
     * crop output file and is cleared once a crop result other than a plain cancel is handled.
     */
    private String outputFilePath;
    /**
     * Target cover slot, 0 or 1, set when the crop is started and read when its result arrives. It
     * is null until the first image has been picked.
     */
    private Integer attachImagePos;
    /**
     * Cover Uris copied from the adapter after each crop. The save path reads index 0 and index 1
     * only when the list is long enough.
     */
    private List<String> imagePaths = new ArrayList<>(2);
    /**
     * Slot flags that are set once the user attaches, replaces or deletes an image. At save time
     * they decide whether applyImages overwrites that slot's image data.
     */
    private boolean isAddedImage = false;
    private boolean isAddedSecondImage = false;


    /**
     * No id extra is added, so isEditMode returns false for the screen this starts.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityAddBusinessCard.class);
    }

    /**
     * The int id stored here is what isEditMode, the title choice and buildCard's setId all read
     * back.
     */
    public static Intent createEditIntent(Context context, int businessCardId) {
        Intent intent = new Intent(context, ActivityAddBusinessCard.class);
        intent.putExtra(EXTRA_BUSINESS_CARD_ID, businessCardId);
        return intent;
    }

    /**
     * The returned provider is later cast back to AddCardPresenterProvider wherever the presenter
     * is needed, so the two types must stay in line.
     */
    @Override
    protected PresenterProvider provideComponent() {
        return createPresenterComponent();
    }

    /**
     * Builds a new component from the application component together with an AddCardModule each
     * time it is called.
     */
    protected AddCardPresenterProvider createPresenterComponent() {
        return DiscountApp.get(this).getAppComponent().plus(new AddCardModule());
    }


    /**
     * Loads the card for the id, or for -1 in create mode, then installs watchers so that typing
     * in a required field clears the error icon that validateInput put there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            outputFilePath = savedInstanceState.getString(KEY_OUTPUT_FILE_PATH);
            int savedPos = savedInstanceState.getInt(KEY_ATTACH_IMAGE_POS, -1);
            attachImagePos = savedPos == -1 ? null : savedPos;
        }
        setContentView(R.layout.activity_add_bussines_card);
        setSupportActionBar(toolbar);
        ((AddCardPresenterProvider) getComponent()).getPresenter()
                .loadCard(getIntent().getIntExtra(EXTRA_BUSINESS_CARD_ID, -1));

        // Every text change, including setText calls from showCard, strips all compound drawables
        // from this field.
        etFullname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hideErrorIcon(etFullname);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPositionStuff.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hideErrorIcon(etPositionStuff);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etOrganization.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hideErrorIcon(etOrganization);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Chooses the edit or new title resource by mode each time the screen starts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getSupportActionBar().setTitle(isEditMode() ? R.string.edit_business_card : R.string.new_business_card);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable indicator = ContextCompat.getDrawable(this, R.drawable.cancel_24dp);
        getSupportActionBar().setHomeAsUpIndicator(indicator);
    }

    /**
     * Compares against the same -1 default that the id reads in onCreate and buildCard use.
     */
    private boolean isEditMode() {
        return getIntent().getIntExtra(EXTRA_BUSINESS_CARD_ID, -1) != -1;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Inflates an address row without attaching it, so it can be placed explicitly. The row's
     * field takes focus and its remove button is wired to drop this row.
     */
    private void addAddressField() {
        ViewGroup item = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.item_add_address, llAddresses, false);
        item.findViewWithTag(TAG_ET_ADDRESS).requestFocus();
        item.findViewWithTag(TAG_IV_ADDRESS_REMOVE).setOnClickListener(
                view -> onAddressRemoveClick(item, view));
        com.transitionseverywhere.TransitionManager.beginDelayedTransition((ViewGroup) llAddresses.getParent());
        // Inserts the row at childCount - 1 so the placeholder stays last, which the collect and
        // validate loops depend on. Example: with 2 rows plus the placeholder, childCount is 3 and
        // the new row goes to index 2, pushing the placeholder to 3.
        llAddresses.addView(item, llAddresses.getChildCount() - 1);
    }

    void onAddressRemoveClick(ViewGroup item, View view) {
        removeFieldGroup(item, llAddresses);
    }

    /**
     * Hides the row and sets its height to 0 inside the transition started on the scroll view; the
     * row is detached from its parent only in the transition-finished callback. Until that
     * callback runs, the row is still a child, so collectPhones, collectEmails, collectAddresses
     * and validateEmails still read it.
     */
    private void removeFieldGroup(View item, ViewGroup parent) {
        com.transitionseverywhere.AutoTransition transition = new com.transitionseverywhere.AutoTransition();
        transition.addListener(new Listeners.EmptyListener() {
            @Override
            public void onTransitionEnd(com.transitionseverywhere.Transition finished) {
                super.onTransitionEnd(finished);
                parent.removeView(item);
            }
        });
        com.transitionseverywhere.TransitionManager.beginDelayedTransition(svAddBusinessCard, transition);
        item.setVisibility(View.INVISIBLE);
        ViewUtils.setViewHeight(item, 0);
    }

    /**
     * Same steps as addAddressField, for phone rows; the new row is inserted just before the phone
     * placeholder.
     */
    private void addPhoneField() {
        ViewGroup item = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.item_add_phone, llPhones, false);
        item.findViewWithTag(TAG_ET_PHONE).requestFocus();
        item.findViewWithTag(TAG_IV_PHONE_REMOVE).setOnClickListener(
                view -> onPhoneRemoveClick(item, view));
        com.transitionseverywhere.TransitionManager.beginDelayedTransition((ViewGroup) llPhones.getParent());
        llPhones.addView(item, llPhones.getChildCount() - 1);
    }

    void onPhoneRemoveClick(ViewGroup item, View view) {
        removeFieldGroup(item, llPhones);
    }

    /**
     * Same steps as addAddressField, for e-mail rows; the new row is inserted just before the
     * e-mail placeholder.
     */
    private void addEmailField() {
        ViewGroup item = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.item_add_email, llEmails, false);
        item.findViewWithTag(TAG_ET_EMAIL).requestFocus();
        item.findViewWithTag(TAG_IV_EMAIL_REMOVE).setOnClickListener(
                view -> onEmailRemoveClick(item, view));
        com.transitionseverywhere.TransitionManager.beginDelayedTransition((ViewGroup) llEmails.getParent());
        llEmails.addView(item, llEmails.getChildCount() - 1);
    }

    void onEmailRemoveClick(ViewGroup item, View view) {
        removeFieldGroup(item, llEmails);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * On save, nothing happens unless validation passes. For each slot, the image is read as
     * base64 when its flag is set and a path exists, an empty value is used when the flag is set
     * but no path exists, and a null value otherwise. Both values go to applyImages and the
     * resulting card to saveCard. Example: only the first cover was cropped and imagePaths has two
     * entries, so slot 0 is read from imagePaths[0], slot 1 gets null, and the second image keeps
     * what buildCard set.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                if (validateInput()) {
                    final BusinessCard card = buildCard();
                    Single.zip(isAddedImage && imagePaths.size() >= 1
                                    ? BarcodeUtils.readFileAsBase64(Uri.parse(imagePaths.get(0)))
                                    : isAddedImage ? Single.just("") : Single.just((String) null),
                            isAddedSecondImage && imagePaths.size() >= 2 && coverAdapter.getCovers().get(1) != null
                                    ? BarcodeUtils.readFileAsBase64(Uri.parse(imagePaths.get(1)))
                                    : isAddedSecondImage ? Single.just("") : Single.just((String) null),
                            (image1, image2) -> applyImages(card, image1, image2))
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(this::saveCard, e -> showGenericError());
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Overwrites base64 only for slots the user touched, so untouched slots keep the Uri or base64
     * that buildCard copied from the adapter.
     */
    BusinessCard applyImages(BusinessCard bcard, String image1, String image2) {
        if (isAddedImage){
            bcard.setFirstImageBase64(image1);
        }
        if(isAddedSecondImage) {
            bcard.setSecondImageBase64(image2);
        }
        return bcard;
    }

    /**
     * Edit mode updates the existing card; otherwise a new one is created. buildCard has already
     * set the id for the update case.
     */
    private void saveCard(BusinessCard businessCard) {
        if (isEditMode()) {
            ((AddCardPresenterProvider) getComponent()).getPresenter().updateCard(businessCard);
        } else {
            ((AddCardPresenterProvider) getComponent()).getPresenter().createCard(businessCard);
        }
    }

    /**
     * Runs the e-mail check first and focuses the topmost invalid e-mail. It then requires at
     * least one of name, organization and position; when all three are empty, every one of them
     * gets the error icon and the method fails. Example: name "" and organization "X" passes this
     * rule, while all three empty returns false even when every e-mail is valid.
     */
    private boolean validateInput() {
        View viewToFocus = validateEmails();
        if (viewToFocus != null) {
            viewToFocus.requestFocus();
        }
        if (TextUtils.isEmpty(getFieldText((TextView) etFullname))
                && TextUtils.isEmpty(getFieldText((TextView) etOrganization))
                && TextUtils.isEmpty(getFieldText((TextView) etPositionStuff))) {
            showErrorIcon(etFullname);
            showErrorIcon(etOrganization);
            showErrorIcon(etPositionStuff);
            viewToFocus = etFullname;
        }
        return viewToFocus == null;
    }

    /**
     * Puts the error drawable in the right-hand compound slot and clears the other three slots.
     */
    private void showErrorIcon(EditText editText) {
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat
                .getDrawable(this, R.drawable.indicator_input_error), null);

    }

    /**
     * Clears all four compound drawables, so any other drawable previously set on the field is
     * removed as well.
     */
    private void hideErrorIcon(EditText editText) {
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                null);
    }

    /**
     * Walks the e-mail rows from bottom to top. Empty entries are allowed and have their error
     * cleared, while non-empty invalid ones show an error. Because the walk goes upward, the view
     * returned is the topmost invalid one. Example: 3 rows plus the placeholder give childCount 4,
     * so i runs 2, 1, 0.
     */
    private View validateEmails() {
        EditText viewToFocus = null;
        // the last child of the list is the field for adding a new e-mail
        for (int i = llEmails.getChildCount() - 2; i >= 0; i--) {
            EditText etEmail = (EditText) llEmails.getChildAt(i)
                    .findViewWithTag(TAG_ET_EMAIL);
            if (!TextUtils.isEmpty(etEmail.getText())
                    && !PhoneNumbers.isValidEmail(etEmail.getText())) {
                showFieldError(etEmail, R.string.authorization_screen_error_message_email_incorrect);
                viewToFocus = etEmail;
            } else {
                clearFieldError(etEmail);
            }
        }
        return viewToFocus;
    }

    /**
     * The grant arrays are ignored and the current permission state is checked again. The ADD
     * codes reopen the add dialog for the slot, CAMERA codes launch the camera and GALLERY codes
     * launch the picker; if the permission is still missing, nothing happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case REQUEST_PERMISSION_ADD_FIRST_PHOTO:
            case REQUEST_PERMISSION_ADD_SECOND_PHOTO:
                if (hasCameraPermissions()) {
                    if (requestCode == REQUEST_PERMISSION_ADD_FIRST_PHOTO) {
                        showAddPhotoDialog(0);
                    } else {
                        showAddPhotoDialog(1);
                    }
                }
                break;
            case REQUEST_PERMISSION_CAMERA_FIRST:
            case REQUEST_PERMISSION_CAMERA_SECOND:
                if (hasCameraPermissions()) {
                    takePhoto(requestCode == REQUEST_PERMISSION_CAMERA_FIRST ?
                            REQUEST_FIRST_IMAGE : REQUEST_SECOND_IMAGE);
                }
                break;
            case REQUEST_PERMISSION_GALLERY_FIRST:
            case REQUEST_PERMISSION_GALLERY_SECOND:
                if (hasStoragePermissions()) {
                    pickImage(requestCode == REQUEST_PERMISSION_GALLERY_FIRST ?
                            REQUEST_FIRST_IMAGE : REQUEST_SECOND_IMAGE);
                }
                break;
        }
    }

    /**
     * Requires write storage and camera permission, plus read storage on API 16 and above. The
     * camera path also writes its output to external storage.
     */
    private boolean hasCameraPermissions() {
        boolean hasWritePermissions = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;

        boolean hasCameraPermissions = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        boolean hasPermissions = hasWritePermissions && hasCameraPermissions;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Only Android versions >= Jelly Bean have this permission.

            hasPermissions = hasPermissions && ContextCompat
                    .checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
        }

        return hasPermissions;
    }

    /**
     * Requires write storage, plus read storage on API 16 and above; the gallery path does not
     * need the camera.
     */
    private boolean hasStoragePermissions() {

        boolean hasWritePermissions = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;

        boolean hasPermissions = hasWritePermissions;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Only Android versions >= Jelly Bean have this permission.

            hasPermissions = hasPermissions && ContextCompat
                    .checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
        }

        return hasPermissions;
    }

    /**
     * Two request families arrive here: the crop result, which fills a cover slot, and the camera
     * or gallery result, which starts the crop.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        String path = null;
        switch (requestCode) {
            case REQUEST_CROP:
                // An error result shows a message and logs the crop error, then skips the result
                // handling below. Any other non-OK result leaves without touching state,
                // including outputFilePath.
                if (resultCode == RESULT_CROP_ERROR) {
                    showErrorMessage(R.string.error_message_error_happen);
                    com.crashlytics.android.Crashlytics.logException(com.yalantis.ucrop.UCrop.getError(result));
                } else if (resultCode != RESULT_OK) {
                    break;
                }
                if (result != null && resultCode == RESULT_OK) {
                    // For slot 0, the previous flag is saved before it is set, so the code can
                    // tell a first image from a replacement.
                    if (attachImagePos == 0) {
                        boolean wasAdded = isAddedImage;
                        isAddedImage = true;
                        coverAdapter.getCovers().set(0, com.yalantis.ucrop.UCrop.getOutput(result));
                        // Recognition runs only when a network is available. In create mode the
                        // first image starts recognition straight away; a replacement in create
                        // mode, or any image in edit mode, asks the user first. Example: in create
                        // mode with no earlier first image, wasAdded is false and the confirmation
                        // is skipped.
                        if (AppUtils.isNetworkAvailable(this)) {
                            if ((!isEditMode() && wasAdded) ||  isEditMode() ) {
                                android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
                                alertDialogBuilder.setMessage(R.string.use_bcard_recognition);
                                alertDialogBuilder.setPositiveButton(
                                        android.R.string.ok,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                ((AddCardPresenterProvider) getComponent()).getPresenter()
                                                        .scanImage(ActivityAddBusinessCard.this,
                                                                com.yalantis.ucrop.UCrop.getOutput(result));
                                                // The scanning progress is shown 500 ms after
                                                // recognition starts, not at once.
                                                new Handler().postDelayed(ActivityAddBusinessCard.this::showScanning, 500L);

                                                dialog.cancel();
                                            }
                                        });

                                alertDialogBuilder.setNegativeButton(android.R.string.cancel,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();

                                            }
                                        });
                                alertDialogBuilder.create().show();
                            } else {
                                ((AddCardPresenterProvider) getComponent()).getPresenter()
                                        .scanImage(this, com.yalantis.ucrop.UCrop.getOutput(result));
                                new Handler().postDelayed(this::showScanning, 500L);
                            }
                        }
                    } else if (attachImagePos == 1) {
                        // The second slot never starts recognition; it only stores the cropped
                        // result.
                        isAddedSecondImage = true;
                        coverAdapter.getCovers().set(1, com.yalantis.ucrop.UCrop.getOutput(result));
                    }
                    // Refreshes the stored Uris from the adapter, which is the list the save path
                    // later indexes as 0 and 1.
                    this.imagePaths = coverAdapter.getCoverUris();
                    coverAdapter.notifyDataSetChanged();
                    vpBusinessCardCovers.getAdapter().notifyDataSetChanged();

                }
                // Cleared only after an OK or error crop result; a cancelled crop breaks out
                // earlier and keeps the previous path.
                outputFilePath = null;
                break;

            case REQUEST_FIRST_IMAGE:
            case REQUEST_SECOND_IMAGE:
                // A result with no data Uri shows an error, so a camera result must also return
                // its Uri in the data field.
                if (resultCode == RESULT_OK) {
                    Uri data = result.getData();
                    if (data == null) {
                        showErrorMessage(R.string.error_message_error_happen);
                        break;
                    }

                    // For content Uris, the MediaStore DATA column is queried for a file path,
                    // which is only logged. An empty or null cursor stops the flow before any crop
                    // is started. For other schemes the path stays null.
                    if (result.getData() != null
                            && "content".equalsIgnoreCase(result.getData()
                            .getScheme())) {
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(
                                result.getData(), filePathColumn, null, null, null);
                        try {
                            if (cursor == null || !cursor.moveToFirst()) {
                                timber.log.Timber.e("Error cursor onActivityResult");
                                break;
                            }
                            int columnIndex = cursor
                                    .getColumnIndexOrThrow(filePathColumn[0]);
                            path = cursor.getString(columnIndex);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                    timber.log.Timber.d(path);
                    // Only the bounds of outputFilePath are decoded; no pixel data is loaded.
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    bmOptions.inJustDecodeBounds = true;
                    bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                    BitmapFactory.decodeFile(outputFilePath, bmOptions);
                    com.yalantis.ucrop.UCrop.Options options = new com.yalantis.ucrop.UCrop.Options();
                    options.setActiveWidgetColor(getColorCompat(R.color.colorPrimary));
                    options.setToolbarTitle(getString(R.string.edit_profile_photo));
                    options.setToolbarColor(getColorCompat(R.color.colorPrimary));
                    options.setStatusBarColor(getColorCompat(R.color.colorPrimaryDark));
                    options.setAllowedGestures(0, 1, 0);
                    options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                    options.setCompressionQuality(80);
                    options.setFreeStyleCropEnabled(false);


                    com.yalantis.ucrop.UCrop.of(data, Uri.fromFile(new File(outputFilePath)))
                            .withAspectRatio(1.6F, 1.0F).withOptions(options)
                            .start(this);

                    // The slot is stored only after the crop request is issued. The crop result
                    // arrives later in onActivityResult, which then reads this value.
                    if (requestCode == REQUEST_FIRST_IMAGE) {
                        attachImagePos = 0;
                    } else {
                        attachImagePos = 1;
                    }
                }
                break;

        }
    }

    /**
     * ACTION_PICK on the external images collection, narrowed to image types.
     */
    private Intent createPickImageIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    /**
     * Creates the folder under external storage, then builds the file path inside
     * AppUtils.getPicturesFolder for the same folder name; only the File object is built and no
     * file is created. The name is "img_" plus the current milliseconds plus ".jpg", so two calls
     * in the same millisecond give the same name.
     */
    private File createImageFile() {
        (new File(Environment.getExternalStorageDirectory()
                + File.separator + IMG_FOLDER + File.separator))
                .mkdirs();

        String fileName = "img_" + System.currentTimeMillis() + ".jpg";

        return new File(AppUtils.getPicturesFolder(this,
                IMG_FOLDER), fileName);
    }

    /**
     * The destination is chosen before launching, because the crop step reads outputFilePath when
     * the picked image returns.
     */
    private void pickImage(int code) {
        outputFilePath = Uri.fromFile(createImageFile()).getPath();
        startActivityForResult(Intent.createChooser(createPickImageIntent(),
                getString(R.string.select_source)), code);
    }

    /**
     * The same File gives both the stored path and the Uri passed to CameraActivity, so the crop
     * destination matches the capture target.
     */
    private void takePhoto(int code) {
        File image = createImageFile();
        outputFilePath = Uri.fromFile(image).getPath();
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(EXTRA_OUTPUT_PATH, Uri.fromFile(image));
        startActivityForResult(intent, code);
    }

    /**
     * The slot is captured in both option handlers. Each option dismisses the dialog itself, and
     * the cancel button has no handler of its own.
     */
    private void showAddPhotoDialog(final int pos) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_photo, null);

        TextView tvTakePhoto = (TextView) view.findViewById(R.id.tv_add_photo_take_photo);
        TextView tvChooseImage = (TextView) view.findViewById(R.id.tv_add_photo_choose_image);

        final android.support.v7.app.AlertDialog dialog =
                new android.support.v7.app.AlertDialog.Builder(this, R.style.BlueAlertDialogStyle)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setTitle(getString(R.string.add_photo))
                        .setView(view).create();

        tvChooseImage.setOnClickListener(v -> onPickImageOptionClick(pos, dialog, v));

        tvTakePhoto.setOnClickListener(v -> onTakePhotoOptionClick(pos, dialog, v));
        dialog.show();
    }

    /**
     * With the permission missing on API 23 and above, the request is made and
     * onRequestPermissionsResult resumes the picker. Below API 23, the dialog simply closes.
     */
    void onPickImageOptionClick(int pos, android.support.v7.app.AlertDialog dialog, View v) {
        if (hasStoragePermissions()) {
            pickImage(pos == 0 ? REQUEST_FIRST_IMAGE : REQUEST_SECOND_IMAGE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            requestPermissions(permissions, pos == 0 ? REQUEST_PERMISSION_GALLERY_FIRST : REQUEST_PERMISSION_GALLERY_SECOND);
        }
        dialog.dismiss();
    }

    /**
     * Asks for camera and both storage permissions, matching the checks in hasCameraPermissions.
     */
    void onTakePhotoOptionClick(int pos, android.support.v7.app.AlertDialog dialog, View v) {
        if (hasCameraPermissions()) {
            takePhoto(pos == 0 ? REQUEST_FIRST_IMAGE : REQUEST_SECOND_IMAGE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions =
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    };
            requestPermissions(permissions, pos == 0 ? REQUEST_PERMISSION_CAMERA_FIRST : REQUEST_PERMISSION_CAMERA_SECOND);
        }
        dialog.dismiss();
    }

    /**
     * Delete is offered only for slot 1; the first cover can be replaced but not removed.
     */
    private void showEditPhotoDialog(int pos) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit_photo, null);

        TextView tvTakePhoto = (TextView) view.findViewById(R.id.tv_edit_photo_take_photo);
        TextView tvChooseImage = (TextView) view.findViewById(R.id.tv_edit_photo_choose_image);
        TextView tvDeletePhoto = (TextView) view.findViewById(R.id.tv_edit_photo_delete_photo);


        final android.support.v7.app.AlertDialog dialog =
                new android.support.v7.app.AlertDialog.Builder(this, R.style.BlueAlertDialogStyle)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setTitle(getString(R.string.edit_photo))
                        .setView(view).create();
        if (pos == 1) {
            tvDeletePhoto.setVisibility(View.VISIBLE);
            tvDeletePhoto.setOnClickListener(v -> onDeletePhotoClick(dialog, v));
        } else {
            tvDeletePhoto.setVisibility(View.GONE);
        }


        tvChooseImage.setOnClickListener(v -> onEditPickImageOptionClick(pos, dialog, v));

        tvTakePhoto.setOnClickListener(v -> onEditTakePhotoClick(pos, dialog, v));

        dialog.show();
    }

    /**
     * Sets the second flag so that the save path applies image2, and empties slot 1 so that
     * buildCard clears the second image's URL and base64 fields.
     */
    void onDeletePhotoClick(android.support.v7.app.AlertDialog dialog, View v) {
        isAddedSecondImage = true;
        coverAdapter.getCovers().set(1, null);
        coverAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }

    /**
     * Same rules as onPickImageOptionClick, reached from the edit dialog.
     */
    void onEditPickImageOptionClick(int pos, android.support.v7.app.AlertDialog dialog, View v) {
        if (hasStoragePermissions()) {
            pickImage(pos == 0 ? REQUEST_FIRST_IMAGE : REQUEST_SECOND_IMAGE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            requestPermissions(permissions, pos == 0 ? REQUEST_PERMISSION_GALLERY_FIRST : REQUEST_PERMISSION_GALLERY_SECOND);
        }
        dialog.dismiss();
    }

    /**
     * Same rules as onTakePhotoOptionClick, reached from the edit dialog.
     */
    void onEditTakePhotoClick(int pos, android.support.v7.app.AlertDialog dialog, View v) {
        if (hasCameraPermissions()) {
            takePhoto(pos == 0 ? REQUEST_FIRST_IMAGE : REQUEST_SECOND_IMAGE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions =
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    };
            requestPermissions(permissions, pos == 0 ? REQUEST_PERMISSION_CAMERA_FIRST : REQUEST_PERMISSION_CAMERA_SECOND);
        }
        dialog.dismiss();
    }


    /**
     * Writes the image-flow state, with a null slot stored as -1, and hands a card built from the
     * current views to the presenter. It needs coverAdapter to exist, and the cast needs
     * getCoverUris to return an ArrayList.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_OUTPUT_FILE_PATH, outputFilePath);
        outState.putInt(KEY_ATTACH_IMAGE_POS, attachImagePos == null ? -1
                : attachImagePos.intValue());
        outState.putBoolean(KEY_IS_ADDED_IMAGE, this.isAddedImage);
        outState.putBoolean(KEY_IS_ADDED_SECONDIMAGE, this.isAddedSecondImage);
        outState.putStringArrayList(KEY_IMAGES_PATHS, (ArrayList<String>) this.coverAdapter.getCoverUris());


        ((AddCardPresenterProvider) getComponent()).getPresenter()
                .setCard(buildCard());
    }

    /**
     * Builds the card from the form. The first phone becomes the main phone, each cover slot's
     * type picks the field it fills, and the id is set only in edit mode.
     */
    private BusinessCard buildCard() {
        BusinessCard businessCard = new BusinessCard(null, null, null, null,
                getFieldText((TextView) etFullname),
                getFieldText((TextView) etOrganization),
                getFieldText((TextView) etPositionStuff),
                getFieldText((TextView) etNote),
                collectPhones(), collectEmails(), collectAddresses());
        if (businessCard.getPhones().size() > 0) {
            businessCard.setMainPhone(businessCard.getPhones().get(0));
        }

        // A Uri cover fills the image URL, a String cover fills base64, and a null cover clears
        // both, which is how a deleted second image reaches the saved card.
        if (coverAdapter.getCovers().get(0) instanceof Uri) {
            businessCard.setFirstImageUrl(coverAdapter.getCovers().get(0).toString());
        } else if (coverAdapter.getCovers().get(0) instanceof String) {
            businessCard.setFirstImageBase64((coverAdapter.getCovers().get(0).toString()));
        } else {
            businessCard.setFirstImageBase64(null);
            businessCard.setFirstImageUrl(null);
        }

        if (coverAdapter.getCovers().get(1) instanceof Uri) {
            businessCard.setSecondImageUrl(coverAdapter.getCovers().get(1).toString());
        } else if (coverAdapter.getCovers().get(1) instanceof String) {
            businessCard.setSecondImageBase64((coverAdapter.getCovers().get(1).toString()));
        } else {
            businessCard.setSecondImageUrl(null);
            businessCard.setSecondImageBase64(null);
        }

        if (isEditMode()) {
            businessCard.setId(getIntent().getIntExtra(EXTRA_BUSINESS_CARD_ID, -1));
        }

        return businessCard;
    }

    /**
     * Skips the placeholder by stopping at childCount - 1. A row with an empty number is dropped
     * even when its info field has text. Example: rows "123"/"work" and ""/"home" give a single
     * Phone.
     */
    private List<Phone> collectPhones() {
        List<Phone> result = new ArrayList<>();
        for (int i = 0; i < llPhones.getChildCount() - 1; i++) {
            ViewGroup phonesGroup = (ViewGroup) llPhones.getChildAt(i);
            EditText phone = (EditText) phonesGroup.findViewWithTag(TAG_ET_PHONE);
            if (!TextUtils.isEmpty(getFieldText((TextView) phone))) {
                EditText etPhoneInfo = (EditText) phonesGroup
                        .findViewWithTag(TAG_ET_PHONE_INFO);
                result.add(new Phone(getFieldText((TextView) phone), getFieldText((TextView) etPhoneInfo)));
            }
        }
        return result;
    }

    /**
     * Same rules as collectPhones: placeholder skipped, and rows with an empty address dropped.
     */
    private List<Email> collectEmails() {
        List<Email> result = new ArrayList<>();
        for (int i = 0; i < llEmails.getChildCount() - 1; i++) {
            ViewGroup emailGroup = (ViewGroup) llEmails.getChildAt(i);
            EditText email = (EditText) emailGroup.findViewWithTag(TAG_ET_EMAIL);
            if (!TextUtils.isEmpty(getFieldText((TextView) email))) {
                EditText etEmailInfo = (EditText) emailGroup
                        .findViewWithTag(TAG_ET_EMAIL_INFO);
                result.add(new Email(getFieldText((TextView) email), getFieldText((TextView) etEmailInfo)));
            }
        }
        return result;
    }

    /**
     * Same rules as collectPhones, applied to address rows.
     */
    private List<Address> collectAddresses() {
        List<Address> result = new ArrayList<>();
        for (int i = 0; i < llAddresses.getChildCount() - 1; i++) {
            ViewGroup addressesGroup = (ViewGroup) llAddresses.getChildAt(i);
            EditText address = (EditText) addressesGroup.findViewWithTag(TAG_ET_ADDRESS);
            if (!TextUtils.isEmpty(getFieldText((TextView) address))) {
                EditText etAddressInfo = (EditText) addressesGroup
                        .findViewWithTag(TAG_ET_ADDRESS_INFO);
                result.add(new Address(getFieldText((TextView) address), getFieldText((TextView) etAddressInfo)));
            }
        }
        return result;
    }


    /**
     * Rebuilds the screen from a card. Old rows are removed, the two covers are rebuilt with URL
     * taking priority over base64 and null for neither, the adapter is created and wired to the
     * pager and indicator, and rows and texts are filled in.
     */
    @Override
    public void showCard(final BusinessCard card) {
        List<Object> covers = new ArrayList<>();
        clearDynamicFields();

        if (!TextUtils.isEmpty(card.getFirstImageUrl())){
            covers.add(Uri.parse(card.getFirstImageUrl()));
        } else if (!TextUtils.isEmpty(card.getFirstImageBase64()))  {
            covers.add((card.getFirstImageBase64()));
        } else {
            covers.add(null);
        }


        if (!TextUtils.isEmpty(card.getSecondImageUrl())){
            covers.add(Uri.parse(card.getSecondImageUrl()));
        } else if (!TextUtils.isEmpty(card.getSecondImageBase64()))  {
            covers.add((card.getSecondImageBase64()));
        } else {
            covers.add(null);
        }


        this.coverAdapter = new CoverPagerAdapter(covers);

        vpBusinessCardCovers.setAdapter(coverAdapter);
        inkPageIndicator.setViewPager(vpBusinessCardCovers);

        coverAdapter.setOnCoverClickListener(this::onCoverClick);

        // Carries the Uris kept from earlier crops into the new adapter, so the save path's index
        // reads still line up.
        if (this.imagePaths != null) {
            this.coverAdapter.setCoverUris(this.imagePaths);
        }

        vpBusinessCardCovers.setAdapter(coverAdapter);
        inkPageIndicator.setViewPager(vpBusinessCardCovers);


        showPhones(card.getPhones());
        showAddresses(card.getAddresses());
        showEmails(card.getEmails());

        etAddPhoneField.setCursorVisible(false);
        etAddAddressField.setCursorVisible(false);
        etAddEmailField.setCursorVisible(false);

        // These setText calls fire the watchers added in onCreate, which clear any error icons.
        etFullname.setText(card.getFullname());
        etNote.setText(card.getNote());
        etOrganization.setText(card.getOrganization());
        etPositionStuff.setText(card.getPositionStuff());


        ivAddAddress.setOnClickListener(this::onAddAddressButtonClick);
        ivAddPhone.setOnClickListener(this::onAddPhoneButtonClick);
        ivAddEmail.setOnClickListener(this::onAddEmailButtonClick);

        // Runs once after the next layout, removing itself on the first call. It installs touch
        // listeners on the placeholders, hides the keyboard and scrolls to the top.
        svAddBusinessCard.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                svAddBusinessCard.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);

                etAddAddressField.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        boolean result = false;
                        // ACTION_DOWN adds a real row and consumes the event, so the placeholder
                        // never takes focus itself.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            addAddressField();
                            result = true;
                        }
                        return result;
                    }
                });

                etAddEmailField.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        boolean result = false;
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            addEmailField();
                            result = true;
                        }
                        return result;
                    }
                });


                etAddPhoneField.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        boolean result = false;
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            addPhoneField();
                            result = true;
                        }
                        return result;
                    }
                });

                AppUtils.hideKeyboard(ActivityAddBusinessCard.this);
                svAddBusinessCard.scrollTo(
                        svAddBusinessCard.getScrollX(), 0);
            }
        });
    }

    /**
     * The pager's current page picks the slot. A filled slot opens the edit dialog, and an empty
     * slot opens the add dialog once permissions allow. Otherwise, on API 23 and above,
     * permissions are requested with the ADD codes, which reopen the add dialog once they are
     * granted.
     */
    void onCoverClick(View v) {
        int pos = vpBusinessCardCovers.getCurrentItem();

        if (coverAdapter.getCovers().get(pos) != null) {
            showEditPhotoDialog(pos);
        } else if (hasCameraPermissions()) {
            showAddPhotoDialog(pos);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions =
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    };
            requestPermissions(permissions, pos == 0 ? REQUEST_PERMISSION_ADD_FIRST_PHOTO : REQUEST_PERMISSION_ADD_SECOND_PHOTO);
        }


    }

    void onAddAddressButtonClick(View v) {
        addAddressField();
    }

    void onAddPhoneButtonClick(View v) {
        addPhoneField();
    }

    void onAddEmailButtonClick(View v) {
        addEmailField();
    }

    /**
     * Returns the id as a long extra under the card id key, with the result code set by mode, and
     * then closes the screen.
     */
    @Override
    public void openCard(long id) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_BUSINESS_CARD_ID, id);
        if (isEditMode()) {
            setResult(RESULT_CARD_EDITED, intent);
        } else {
            setResult(RESULT_CARD_CREATED, intent);
        }

        finish();
    }

    /**
     * Shows a progress dialog with the adding text.
     */
    @Override
    public void showCreatingProgress() {
        showProgress(R.string.adding_business_card_progress);
    }

    @Override
    public void showUpdatingProgress() {
        showProgress(R.string.editing_business_card_progress);
    }

    /**
     * Posted with a 500 ms delay after recognition starts in the crop branch.
     */
    @Override
    public void showScanning() {
        showProgress(R.string.business_card_recognition_is_going);
    }


    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    public void showNetworkError() {
        showErrorMessage(R.string.error_message_check_internet_connection);
    }

    @Override
    public void showGenericError() {
        showErrorMessage(R.string.error_message_error_happen);
    }


    /**
     * Fills phone rows from saved data, inserting each one before the placeholder so it stays
     * last; no focus request or transition is used.
     */
    private void showPhones(List<Phone> phones) {
        for (int i = 0; i < phones.size(); i++) {
            Phone phone = phones.get(i);
            ViewGroup item = (ViewGroup) LayoutInflater.from(this)
                    .inflate(R.layout.item_add_phone, llPhones, false);
            ((EditText) item.findViewWithTag(TAG_ET_PHONE)).setText(phone.getPhone());
            ((EditText) item.findViewWithTag(TAG_ET_PHONE_INFO)).setText(phone.getInfo());
            item.findViewWithTag(TAG_IV_PHONE_REMOVE).setOnClickListener(
                    view -> onSavedPhoneRemoveClick(item, view));
            llPhones.addView(item, llPhones.getChildCount() - 1);
        }
    }

    void onSavedPhoneRemoveClick(ViewGroup item, View view) {
        removeFieldGroup(item, llPhones);
    }

    /**
     * Same insertion rule as showPhones, for saved e-mails.
     */
    private void showEmails(List<Email> emails) {
        for (int i = 0; i < emails.size(); i++) {
            Email email = emails.get(i);
            ViewGroup item = (ViewGroup) LayoutInflater.from(this)
                    .inflate(R.layout.item_add_email, llEmails, false);
            ((EditText) item.findViewWithTag(TAG_ET_EMAIL)).setText(email.getEmail());
            ((EditText) item.findViewWithTag(TAG_ET_EMAIL_INFO)).setText(email.getInfo());
            item.findViewWithTag(TAG_IV_EMAIL_REMOVE).setOnClickListener(
                    view -> onSavedEmailRemoveClick(item, view));
            llEmails.addView(item, llEmails.getChildCount() - 1);
        }
    }

    void onSavedEmailRemoveClick(ViewGroup item, View view) {
        removeFieldGroup(item, llEmails);
    }

    /**
     * Same insertion rule as showPhones; here the remove button is wired after the row is added,
     * which has the same effect.
     */
    private void showAddresses(List<Address> addresses) {
        for (int i = 0; i < addresses.size(); i++) {
            Address address = addresses.get(i);
            ViewGroup item = (ViewGroup) LayoutInflater.from(this)
                    .inflate(R.layout.item_add_address, llAddresses, false);
            ((EditText) item.findViewWithTag(TAG_ET_ADDRESS)).setText(address.getAddress());
            ((EditText) item.findViewWithTag(TAG_ET_ADDRESS_INFO)).setText(address.getInfo());
            llAddresses.addView(item, llAddresses.getChildCount() - 1);
            item.findViewWithTag(TAG_IV_ADDRESS_REMOVE).setOnClickListener(
                    view -> onSavedAddressRemoveClick(item, view));
        }
    }

    void onSavedAddressRemoveClick(ViewGroup item, View view) {
        removeFieldGroup(item, llAddresses);
    }

    // keeps only the last child of each list, the field for adding a new entry
    private void clearDynamicFields() {
        // Relies on the placeholder being present. With zero children, removeViewAt(0) is called
        // on an empty layout, and once the loop ends each list holds only its placeholder.
        while (llAddresses.getChildCount() != 1) {
            llAddresses.removeViewAt(0);
        }
        while (llEmails.getChildCount() != 1) {
            llEmails.removeViewAt(0);
        }
        while (llPhones.getChildCount() != 1) {
            llPhones.removeViewAt(0);
        }
    }


}
