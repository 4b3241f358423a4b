/*
 * Receives the outcome of a confirmation: a fragment, whether the answer was positive, and whether
 * to broadcast the result.
 */
package by.welrelio.android.idiscount.ui.dialog;

import android.support.v4.app.Fragment;

public interface ConfirmCallback {

    void onResult(Fragment fragmentManager, boolean positive, boolean broadcastResult);

}
