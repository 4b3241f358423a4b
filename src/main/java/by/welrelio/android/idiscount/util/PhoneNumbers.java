/*
 * Wraps libphonenumber for parsing, validating and formatting phone numbers, and also checks
 * emails, barcodes and web addresses. getCountries builds the country list with dialing prefixes
 * on its first call, stores it in a static field sorted by localized name, and returns the same
 * list afterwards. getCurrentCountry searches that list with the code from AppUtils or the default
 * locale.
 */
package by.welrelio.android.idiscount.util;

import android.content.Context;

import by.welrelio.android.idiscount.core.db.entity.Country;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class PhoneNumbers {

	private static final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance(); 
	private static Pattern nonAlphanumeric = Pattern.compile("[^a-zA-Z0-9]");
	/**
	 * Cache filled once by getCountries; every caller receives this same list object.
	 */
	private static List<Country> countries = new ArrayList<Country>();
	private static Gson gson = new Gson();
	private static final Pattern emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
	
	public static String formatNumber(double number) {
		// Always uses US grouping and decimal symbols, e.g. 1234.5 becomes 1,234.5.
		return NumberFormat.getNumberInstance(Locale.US).format(number);
	}
	
	public static boolean isValidEmail(CharSequence email) {
		return emailPattern.matcher(email).matches();
	}
	
	/**
	 * With no default region, only numbers in international form with a leading plus can parse;
	 * any parse failure gives false.
	 */
	public static boolean isValidPhone(String phoneNumber) {
		boolean result = true;
		Phonenumber.PhoneNumber number = null;
		try {
			number = phoneUtil.parse(phoneNumber, null);
		} catch (Exception e) {
			result = false;
		}
		if (result) {
			result = phoneUtil.isValidNumber(number);
		}
		return result;
	}
	
	/**
	 * Takes the SIM or network country, else the default locale's country, and returns the
	 * matching list entry or null when none matches. The first sorted entry is returned only when
	 * the locale's country is empty.
	 */
	public static Country getCurrentCountry(Context context) {
		String countryCode = AppUtils.getCountryCode(context);
		if (countryCode == null) {
			countryCode = Locale.getDefault().getCountry();
		}

		if (countryCode != null && countryCode.length() > 0) {
            for (Country country : getCountries()) {
                // Ignores case because AppUtils returns lower-case codes while libphonenumber
                // regions are upper case.
                if (country.getShortname().equalsIgnoreCase(countryCode)) {
                    return country;
                }
            }
		} else {
			return PhoneNumbers.getCountries().get(0);
		}
		return null;
	}
			
	/**
	 * Returns the number in international format, e.g. +14155552671 becomes +1 415-555-2671;
	 * unparseable input is returned unchanged.
	 */
	public static String formatInternational(String number) {
		Phonenumber.PhoneNumber phoneNumber;
		try {
			phoneNumber = phoneUtil.parse(number, null);
			number = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
		} catch (NumberParseException e) {
			e.printStackTrace();
		}
		return number;
	}
	
	public static boolean isBarcodeValid(String barcode) {
		return BarcodeUtils.canEncodeBarcode(barcode);
	}
	
	/**
	 * For a valid number, builds a new Country from its region code, the region's name in the
	 * default language and a "+" dialing prefix such as +1; null otherwise.
	 */
	public static Country parseCountry(String number) {
		if (PhoneNumbers.isValidPhone(number)) {
			try {
				Phonenumber.PhoneNumber parsedNumber = phoneUtil.parse(number, null);
				String countryISO = phoneUtil.getRegionCodeForNumber(parsedNumber);
				Locale locale = new Locale(Locale.getDefault().getLanguage(), countryISO);
				Country country = new Country(
						countryISO,
				        locale.getDisplayCountry(),
				        "+" + phoneUtil.getCountryCodeForRegion(countryISO));
				return country;
			} catch (NumberParseException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * For a valid number, drops everything up to and including its region's prefix, e.g.
	 * +14155552671 becomes 4155552671; invalid numbers come back as given.
	 */
	public static String stripCountryCode(String number) {
		if (PhoneNumbers.isValidPhone(number)) {
			try {
				Phonenumber.PhoneNumber parsedNumber = phoneUtil.parse(number, null);
				String countryISO2Code = phoneUtil.getRegionCodeForNumber(parsedNumber);
				String prefixString = "+" + phoneUtil.getCountryCodeForRegion(countryISO2Code);
				int countryCodeStartIndex = number.indexOf(prefixString);
				number = number.substring(countryCodeStartIndex + prefixString.length(), number.length());
			} catch (Exception e) {
				com.crashlytics.android.Crashlytics.logException(e);
				e.printStackTrace();
			}
		}
		return number;
	}
	
	/**
	 * On the first call, creates one Country for each region libphonenumber supports and sorts
	 * them by name. Later calls return the cached list, so the names keep the language in effect
	 * at that first call.
	 */
	public static List<Country> getCountries() {
		if (PhoneNumbers.countries.size() <= 0) {
			Set<String> phoneRegions = phoneUtil.getSupportedRegions();
			String[] countryCodes = phoneRegions.toArray(new String[phoneRegions.size()]);
			for (int i = 0; i < phoneRegions.size(); i++) {
				Locale locale = new Locale(Locale.getDefault().getLanguage(), countryCodes[i]);
				Country country = new Country(
						countryCodes[i],
					    locale.getDisplayCountry(),
					    "+" + phoneUtil.getCountryCodeForRegion(countryCodes[i]));
				countries.add(country);
			}
			Collections.sort(countries, CountryNameComparator.getInstance());
		}
		return countries;
	}

	/**
	 * Case-insensitive order of Country names, used by CountryNameComparator.
	 */
	static int compareByName(Country o1, Country o2) {
		return o1.getName().compareToIgnoreCase(o2.getName());
	}
	
	public static String toWebUrl(String url) {
		if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://")) {
			url = "www." + url;
		}
		
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = "http://" + url;
		}
		return url;
	}
	
	public static Gson getPhoneUtil() {
		return gson;
	}
}
