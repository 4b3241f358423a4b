/*
 * Forwards the choice of a dialog item to the static ShopViewHolder.onPhoneSelected, passing on
 * the stored context and adapter together with the dialog and the chosen index. showPhoneDialog
 * creates it with the adapter that holds the formatted numbers, so which indexes into those same
 * numbers.
 */
package by.welrelio.android.idiscount.ui.addresses.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

final class PhoneDialogClickListener implements DialogInterface.OnClickListener {

    private final Context context;
    private final ArrayAdapter adapter;

    private PhoneDialogClickListener(Context context, ArrayAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    public static DialogInterface.OnClickListener create(Context context, ArrayAdapter adapter) {
        return new PhoneDialogClickListener(context, adapter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AddressesAdapter.ShopViewHolder.onPhoneSelected(context, adapter, dialog, which);
    }
}
