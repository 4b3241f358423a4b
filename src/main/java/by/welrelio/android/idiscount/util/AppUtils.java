/*
 * Static Android helpers for dp-to-pixel conversion with the system display density, hiding the
 * keyboard, finding the country from the SIM or network, building and starting email, browser,
 * dialer and map intents, probing network state, and clipboard and view geometry work. Each
 * launcher method gets its intent from the matching create method and starts it only after a null
 * check. The browser, map and geo builders return null when no installed app can handle the
 * intent, so the launchers then do nothing instead of failing.
 */
package by.welrelio.android.idiscount.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import by.welrelio.android.idiscount.r.R;

import java.io.File;
import java.util.Locale;

public class AppUtils {

	/**
	 * Folder named iDiscount at the external storage root; it is package-visible and resolved
	 * once, when the class loads.
	 */
	static final File appDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "iDiscount");
	
	public static int dpToPx(int dp) {
		// Uses the system Resources, so no Context is needed to get the density.
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		// Example: 10 dp at density 2.0 gives 20 px.
		int px = Math.round(dp * (displayMetrics.density));       
		return px;
	}
	
	/**
	 * Overload for fractional dp, e.g. 1.5 dp at density 3.0 gives 4.5, which Math.round turns
	 * into 5 px.
	 */
	public static int dpToPx(float dp) {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		int px = Math.round(dp * (displayMetrics.density));
		return px;
	}
	
	public static void hideKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		// The root view's window token identifies the activity's window, and flag 0 passes no
		// extra hide options.
		imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
	}
	
	/**
	 * Returns a lower-case two-letter country code, preferring the SIM country and then the
	 * network country. Returns null when neither gives exactly two letters or the lookup throws.
	 */
	public static String getCountryCode(Context context) {
		try {
			TelephonyManager teleMgr = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
			String iso = teleMgr.getSimCountryIso();
			if (iso != null && iso.length() == 2)
				return iso.toLowerCase(Locale.US);
			// The network country is skipped on CDMA phones, where it may be unreliable.
			if (teleMgr.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
				iso = teleMgr.getNetworkCountryIso();
				if (iso != null && iso.length() == 2)
					return iso.toLowerCase(Locale.US);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Exceptions are reported to Crashlytics, and the method then falls through to return
			// null.
			com.crashlytics.android.Crashlytics.logException(e);
		}
		return null;
	}
	
	/**
	 * Without an activity the new DisplayMetrics keeps its default fields, so the width returned
	 * is 0.
	 */
	public static int getScreenWidth(Activity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        if (activity != null) {
			activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		}
        int width = displaymetrics.widthPixels;
        return width;    
	}
	
	/**
	 * Wraps an ACTION_SEND plain-text intent addressed to the single email in a chooser titled
	 * from resources, so the result is never null.
	 */
	public static Intent createEmailIntent(Activity activity, String email) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] {email});
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		String title = activity.getString(R.string.send_email);
		Intent chooser = Intent.createChooser(intent, title);
		return chooser;
	}
	
	/**
	 * Returns null when no installed app can open the parsed URL.
	 */
	public static Intent createBrowserIntent(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(Uri.parse(url));
		// resolveActivity returns null when no activity matches; callers treat that as nothing to
		// launch.
		if (intent.resolveActivity(context.getPackageManager()) == null) {
			return null;
		}
		return intent;
	}
	
	/**
	 * Builds an ACTION_DIAL intent for a tel: URI, e.g. 12345 becomes tel:12345, wrapped in a
	 * chooser, so the result is never null.
	 */
	public static Intent createDialIntent(Activity activity, String phoneNumber) {
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(Uri.parse(String.format("tel:%s", phoneNumber)));
        String title = activity.getString(R.string.call_to_company);
		Intent chooser = Intent.createChooser(intent, title);
		return chooser;
	}
	
	/**
	 * Puts the encoded query into the maps web URL as the daddr parameter; returns null if nothing
	 * can handle the URL.
	 */
	public static Intent createMapIntent(Activity activity, String query) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + Uri.encode(query)));
		if (intent.resolveActivity(activity.getPackageManager()) == null) {
			return null;
		}
		return intent;
	}
	
	/**
	 * geo:0,0?q= asks a map app to search for the query text rather than show fixed coordinates.
	 */
	public static Intent createGeoIntent(Context context, String query) {
		Uri locationUri = Uri.parse("geo:0,0?q=" + Uri.encode(query));
		Intent intent = new Intent(Intent.ACTION_VIEW, locationUri);
		if (intent.resolveActivity(context.getPackageManager()) == null) {
			return null;
		}
		return intent;
	}
	
	/**
	 * Returns the named subfolder of the public Pictures directory, creating it when absent, or
	 * null when external storage is not mounted. A failed mkdirs is only logged, and the File is
	 * still returned.
	 */
	public static File getPicturesFolder(Context context, String dirName) {
	    File file = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
	        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
	        file = new File(pictures, dirName);
	        if (!file.exists()) {
	        	if (!file.mkdirs()) {
	        		com.crashlytics.android.Crashlytics.log("Can't make directory");
	        	}
	        }
	    }
		return file;
	}
	
	public static void dialPhone(Activity activity, String phoneNumber) {
		Intent callToCompanyIntent = AppUtils.createDialIntent(activity, phoneNumber);
		// The chooser is never null, so the phone number check is what stops launching when no
		// number is given.
		if (callToCompanyIntent != null && phoneNumber != null) {
			activity.startActivity(callToCompanyIntent);
		}
	}
	
	public static void openUrl(Activity activity, String url) {
		Intent browserIntent = AppUtils.createBrowserIntent(activity, url);
		if (browserIntent != null && url != null) {
			activity.startActivity(browserIntent);
		}
	}

	/**
	 * Starts the email chooser only for a non-null address.
	 */
	public static void sendEmail(Activity activity, String email) {
		Intent emailIntent = AppUtils.createEmailIntent(activity, email);
		if (emailIntent != null && email != null) {
			activity.startActivity(emailIntent);
		}
	}
	
	/**
	 * Starts a geo search for the address when some map app can handle it; otherwise does nothing.
	 */
	public static void openLocation(Activity activity, String address) {
		Intent geoIntent = AppUtils.createGeoIntent(activity, address);
		if (geoIntent != null) {
			activity.startActivity(geoIntent);
		}
	}
	
	/**
	 * Opens the maps URL for the given text when an app resolves it; otherwise does nothing.
	 */
	public static void openMapLink(Activity activity, String mapLink) {
		Intent mapIntent = AppUtils.createMapIntent(activity, mapLink);
		if (mapIntent != null) {
			activity.startActivity(mapIntent);
		}
	}
	
	/**
	 * Checks the active network first, then the mobile and Wi-Fi networks, and returns true at the
	 * first one that is connected or connecting.
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean available = false;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo info = connectivityManager.getActiveNetworkInfo();
			// The active network also counts when it is merely available, not only when it is
			// connected.
			if (info != null && (info.isConnectedOrConnecting() || info.isAvailable())) {
				return true;
			}

			info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (info != null && info.isConnectedOrConnecting()) {
				return true;
			}

			info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			return info != null && info.isConnectedOrConnecting();
		} catch (Exception e) {
			e.printStackTrace();
			// The network is treated as available when its state can't be read
			available = true;
		}
		return available;
	}
	
	/**
	 * Returns the view's drawing bounds in the group's coordinates; the view must be a descendant
	 * of the group, or the offset call throws.
	 */
	public static Rect getViewRectInGroup(ViewGroup group, View view) {
		Rect viewRect = new Rect();
		view.getDrawingRect(viewRect);
		group.offsetDescendantRectToMyCoords(view, viewRect);
		return viewRect;
	}
	
	public static void copyToClipboard(Context context, String string) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip label is empty; only the text itself is placed on the clipboard.
		ClipData clip = ClipData.newPlainText("", string);
		clipboard.setPrimaryClip(clip);
	}

	/**
	 * True when there is no intent, no data URI, or the action is ACTION_IMAGE_CAPTURE; false only
	 * for an intent that has a data URI and some other action or none.
	 */
	public static boolean isImageCaptureIntent(Intent data) {
		return (data == null || data.getData() == null || (data.getAction() != null && data.getAction().equals(MediaStore.ACTION_IMAGE_CAPTURE)));
	}
}
