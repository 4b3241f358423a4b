package by.welrelio.android.idiscount.repository.datasource.auth;

import android.content.Context;

import by.welrelio.android.idiscount.r.R;

import com.google.android.gms.iid.InstanceID;

import f.i_2;

import java.io.IOException;

public class GcmTokenSource {

    private final Context context;

    public GcmTokenSource(Context context) {
        this.context = context;
    }

    final String fetchToken() throws IOException {
        return InstanceID.getInstance(context).getToken(context.getString(R.string.gcm_sender_id), "GCM", null);
    }

    public i_2<String> observeToken() {
        return i_2.a(TokenFetcher.create(this));
    }

}
