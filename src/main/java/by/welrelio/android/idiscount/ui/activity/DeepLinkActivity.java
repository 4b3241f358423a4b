/*
 * Entry point for incoming dynamic links. It asks the Firebase library to resolve the launching
 * intent, and it starts SplashActivity whether resolution succeeds or fails. The last path segment
 * of the link picks the mode: segments starting with loginemail or loginphone, compared
 * case-insensitively, open login mode, and anything else opens card mode. In every mode the raw
 * segment is passed along unchanged.
 */
package by.welrelio.android.idiscount.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import by.welrelio.android.idiscount.repository.mapper.PathUtils;
import by.welrelio.android.idiscount.ui.splash.view.SplashActivity;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

/**
 * Принимает динамическую ссылку и открывает SplashActivity в режиме, заданном ссылкой.
 */

public class DeepLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, (PendingDynamicLinkData pendingDynamicLinkData) -> handleDynamicLink(pendingDynamicLinkData))
                .addOnFailureListener(this, (Exception e) -> handleLinkError(e));
    }

    private void handleDynamicLink(PendingDynamicLinkData pendingDynamicLinkData) {
        // Null means the intent carried no dynamic link.
        if (pendingDynamicLinkData != null) {
            String codeRaw = PathUtils.lastPathSegment(pendingDynamicLinkData.getLink().toString());

            // Lowercasing makes the test case-insensitive, so a segment "LoginPhoneXYZ" matches
            // loginphone and opens login mode. The raw, original-case segment is what gets passed
            // on.
            if(codeRaw.toLowerCase().startsWith("loginemail")){
                timber.log.Timber.d("LOGIN_EMAIL");
                startActivity(SplashActivity.createDeepLinkIntent(this, SplashActivity.LaunchMode.LOGIN, codeRaw));
            } else if(codeRaw.toLowerCase().startsWith("loginphone")){
                // Both login branches start the same LOGIN mode with the same code; they differ
                // only in the tag string passed to the call before it.
                timber.log.Timber.d("LOGIN_PHONE");
                startActivity(SplashActivity.createDeepLinkIntent(this, SplashActivity.LaunchMode.LOGIN, codeRaw));
            } else {
                //тут перходят на карточку события при переходах по ссылке
                timber.log.Timber.d("CARD");
                // Any segment not starting with one of the two login prefixes lands here.
                startActivity(SplashActivity.createDeepLinkIntent(this, SplashActivity.LaunchMode.CARD, codeRaw));
            }
        } else {
            // данных ссылки нет, открываем стартовый экран
            startActivity(SplashActivity.createIntent(this));
        }
    }

    private void handleLinkError(Exception e) {
        // A failed lookup falls back to a plain splash start, the same as having no link data.
        startActivity(SplashActivity.createIntent(this));
    }
}
