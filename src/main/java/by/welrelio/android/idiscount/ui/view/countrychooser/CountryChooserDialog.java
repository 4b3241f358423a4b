/*
 * Builds a country picker dialog: a searchable list of the countries from PhoneNumbers, plus a
 * message that appears when nothing matches. Typing filters the adapter, and the adapter reports
 * its match count back to toggle the message. Picking a country hands it to the registered
 * listener and then dismisses the dialog. Once shown, the dialog focuses the search field and
 * widens its window to full width.
 */
package by.welrelio.android.idiscount.ui.view.countrychooser;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import by.welrelio.android.idiscount.core.db.entity.Country;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.adapter.CountryAdapter;
import by.welrelio.android.idiscount.util.PhoneNumbers;

public class CountryChooserDialog extends DialogFragment {

    /**
     * Read only at selection time, so it may be set before or after showing. If it stays null, a
     * selection just closes the dialog.
     */
    private CountryAdapter.OnCountrySelectedListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.select_countries_layout, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        RecyclerView countriesView = (RecyclerView) view.findViewById(R.id.rv_countries);
        TextView nothingFoundView = (TextView) view.findViewById(R.id.tv_countries_nothing_founded);

        // The adapter receives the full country list, a count callback that drives the empty
        // message, and the predicate it uses to test each country against the search text.
        CountryAdapter adapter = new CountryAdapter(PhoneNumbers.getCountries(),
                count -> setNothingFoundVisibility(nothingFoundView, count),
                CountryChooserDialog::matchesCountry);

        adapter.setOnCountrySelectedListener(country -> onCountrySelected(dialog, country));
        countriesView.setAdapter(adapter);
        EditText searchField = (EditText) view.findViewById(R.id.et_search_country);
        // Keeps the keyboard open while the dialog is up, so a search can be typed at once.
        dialog.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        searchField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change, so each keystroke or paste re-runs the match.
                adapter.filterBy(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // Runs before the dialog is shown, because window features must be requested before
        // content is set. The transparent background lets the inflated layout supply its own.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // On show, focus moves to the search field, and the window is set to full width and
        // content height.
        dialog.setOnShowListener(dialog1 -> {
            CountryChooserDialog.focusSearchField(searchField, dialog1);
            CountryChooserDialog.applyDialogLayout(dialog, dialog1);
        });
        return dialog;
    }

    private static void setNothingFoundVisibility(TextView view, int count) {
        // A count of zero shows the message. Any positive count hides it as GONE, so it takes no
        // space.
        view.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    private static boolean matchesCountry(Country country, CharSequence item) {
        // Case-insensitive substring match: a search of "bel" matches "Belarus" because both are
        // upper-cased ("BEL" in "BELARUS"). An empty search matches every name.
        return country.getName().toUpperCase().contains(item.toString().toUpperCase());
    }

    private void onCountrySelected(AlertDialog dialog, Country country) {
        if (listener != null) {
            listener.onCountrySelected(country);
        }
        // Dismisses even when no listener is set.
        dialog.dismiss();
    }

    private static void focusSearchField(EditText searchField, DialogInterface dialog) {
        searchField.requestFocus();
    }

    private static void applyDialogLayout(AlertDialog dialog, DialogInterface dialog1) {
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setListener(CountryAdapter.OnCountrySelectedListener listener) {
        this.listener = listener;
    }
}
