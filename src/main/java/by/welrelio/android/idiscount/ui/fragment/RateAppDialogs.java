/*
 * Builds the rate-the-app dialog and opens the store page for this app's own package.
 * createRateDialog wires the Rate button through RateOpenMarketListener to onRateClicked, which
 * logs an event and calls openMarket. It wires the Later button through RateLaterListener to
 * onLaterClicked, which logs an event and dismisses the dialog. openMarket tries the market URI
 * first and falls back to a web store URL when no activity can handle it.
 */
package by.welrelio.android.idiscount.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.r.R;

public class RateAppDialogs {

    // Открываем маркет на странице приложения Дисконт
    public static void openMarket(Context context) {
        String packageName = context.getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // NEW_TASK lets this start from a non-activity context, and NO_HISTORY keeps the store
            // screen out of the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            try {
                anfe.printStackTrace();

                // This is the web fallback for when no market app is installed; a failure here is
                // only printed.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("InflateParams")
    public AlertDialog.Builder createRateDialog(Context context, AppComponent callback) {
        // The builder stays null when context is null, so callers must check the result before
        // using it; setCancelable(false) means only the buttons close the dialog.
        AlertDialog.Builder builder = null;
        if (context != null) {
            // Создаём вспылвающий диалог
            builder = new AlertDialog.Builder(context);

            builder.setTitle(context.getString(R.string.rate_our_app_in_google_play))
                    .setPositiveButton(context.getString(R.string.btn_rate), RateOpenMarketListener.create(callback, context))
                    .setNegativeButton(context.getString(R.string.btn_later), RateLaterListener.create(callback))
                    .setCancelable(false)
                    .setView(LayoutInflater.from(context).inflate(R.layout.layout_like_us, null));
        }

        return builder;
    }

    static void onRateClicked(AppComponent callback, Context context, DialogInterface dialog, int which) {
        callback.logEvent("Нажатие кнопки Оценить во всплывающем ПопАпе с просьбой оценить");
        openMarket(context);
    }

    static void onLaterClicked(AppComponent callback, DialogInterface dialog, int which) {
        callback.logEvent("Нажатие кнопки Позже во всплывающем ПопАпе с просьбой оценить");
        dialog.dismiss();
    }
}
