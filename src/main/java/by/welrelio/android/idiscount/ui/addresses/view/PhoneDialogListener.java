/*
 * Forwards a tap on a phone picker dialog entry to AddressesActivity.onPhoneSelected, together
 * with the adapter behind the list, so the activity can look up the tapped number by its index.
 */
package by.welrelio.android.idiscount.ui.addresses.view;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

final class PhoneDialogListener implements DialogInterface.OnClickListener {

    private final AddressesActivity activity;
    private final ArrayAdapter adapter;

    private PhoneDialogListener(AddressesActivity activity, ArrayAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public static DialogInterface.OnClickListener create(AddressesActivity activity,
                                                         ArrayAdapter adapter) {
        return new PhoneDialogListener(activity, adapter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the position of the tapped row in that adapter.
        activity.onPhoneSelected(adapter, dialog, which);
    }
}
