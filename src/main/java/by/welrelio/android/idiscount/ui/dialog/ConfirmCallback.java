package by.welrelio.android.idiscount.ui.dialog;

import android.support.v4.b.p;

public interface ConfirmCallback {

    void onResult(p fragmentManager, boolean positive, boolean broadcastResult);

}
