/*
 * Lists countries as plain text rows showing name and phone code, on top of FilterableAdapter,
 * which receives the list, the count listener and the predicate. Each row is a TextView built in
 * code. Tapping a row reports its Country to the listener set through
 * setOnCountrySelectedListener.
 */
package by.welrelio.android.idiscount.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import by.welrelio.android.idiscount.core.db.entity.Country;
import by.welrelio.android.idiscount.ui.recycler.filter.FilterableAdapter;

import java.util.List;

public class CountryAdapter extends FilterableAdapter<Country, CountryAdapter.CountryViewHolder> {

    private OnCountrySelectedListener listener;

    public CountryAdapter(List<Country> countries, CountListener countListener,
            FilterPredicate<Country> predicate) {
        super(countries, countListener, predicate);
    }

    public void setOnCountrySelectedListener(OnCountrySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Converts 16dp to pixels for the screen density; at density 2.0 this gives 32 px of
        // padding on every side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                parent.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        // RecyclerView.LayoutParams fits the parent the row is attached to, and full width makes
        // the whole row the tap target.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        final Country country = getItem(position);
        // A name N and a code C render as N (C); a null part prints as the text null.
        holder.textView.setText(country.getName() + " (" + country.getPhoneCode() + ")");
        // The lambda captures this position's country, so a recycled holder gets a fresh handler
        // on each bind. The listener field is read at tap time, so a listener set later still
        // takes effect.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCountrySelected(country);
            }
        });
    }

    public interface OnCountrySelectedListener {

        void onCountrySelected(Country country);
    }

    /**
     * The item view is itself the TextView, so no inflation or view lookup is needed.
     */
    static class CountryViewHolder extends RecyclerView.ViewHolder {

        final TextView textView;

        CountryViewHolder(TextView itemView) {
            super(itemView);
            this.textView = itemView;
        }
    }
}
