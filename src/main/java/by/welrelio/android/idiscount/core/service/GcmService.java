/*
 * Handles incoming GCM push messages for the signed-in user. onCreate prepares a device time
 * format and injects the repository and preferences, which must happen before any message is
 * handled. For each message whose email matches the stored login, it takes a new id and builds a
 * notification from the bundle's text, image and url fields. It then broadcasts a card, club-card
 * or coupon id chosen from club_id, card_id and type, sends a generic card broadcast and posts the
 * notification. Taps on the notification and its buttons go through PendingIntents aimed at
 * NotificationService, keyed by the notification id.
 */
package by.welrelio.android.idiscount.core.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.api.ApiServiceFactory;
import by.welrelio.android.idiscount.core.storage.GcmRepository;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.util.AppUtils;
import by.welrelio.android.idiscount.util.BarcodeUtils;
import by.welrelio.android.idiscount.util.StringUtils;

import java.text.DateFormat;
import java.util.Date;

public class GcmService extends com.google.android.gms.gcm.GcmListenerService {

    /**
     * Both fields are filled by the inject call in onCreate and are null until then; they are
     * package-private so GcmServiceMembersInjector can set them.
     */
    GcmRepository repository;
    AppPreferences settings;

    private DateFormat timeFormat;

    @Override
    public void onCreate() {
        super.onCreate();
        // The time format follows the device's 12/24-hour setting and supplies the timestamp shown
        // in the custom expanded layout.
        timeFormat = android.text.format.DateFormat.getTimeFormat(this);
        DiscountApp.get(this).getAppComponent().inject(this);
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // A message is dropped, with no notification and no broadcast, when its bundle is empty or
        // its email is missing or differs from the stored login (the comparison ignores case).
        if (!data.isEmpty() && matchesCurrentEmail(data.getString("email"))) {
            // The id is taken first because every PendingIntent for this notification uses it as
            // its request code and as the id NotificationService later cancels.
            int notificationId = NotificationIdGenerator.nextId();
            Notification notification = buildNotification(data, notificationId);

            String cardId = data.getString("card_id");
            String clubId = data.getString("club_id");
            // club_id takes precedence: with both keys present only the club broadcast is sent.
            // Long.parseLong throws NumberFormatException on a non-numeric value, which ends the
            // method before the notification is posted.
            if (!StringUtils.isEmpty(clubId)) {
                Intent cardIntent = new Intent("by.idiscount.android.core.broadcast.CardPushReceiver");
                cardIntent.putExtra("KEY_CLUB_CARD_ID", Long.parseLong(clubId));
                sendBroadcast(cardIntent);
            } else if (!StringUtils.isEmpty(cardId)) {
                String pushCommand = data.getString("type");
                if (!StringUtils.isEmpty(pushCommand)) {
                    // type 1 sends card_id as a card id, and type 2 sends the same value as a
                    // coupon id. Any other or missing type sends no id broadcast, but the
                    // notification is still posted.
                    if (pushCommand.equals("1")) {
                        Intent cardIntent = new Intent("by.idiscount.android.core.broadcast.CardPushReceiver");
                        cardIntent.putExtra("KEY_CARD_ID", Long.parseLong(cardId));
                        sendBroadcast(cardIntent);
                    } else if (pushCommand.equals("2")) {
                        Intent couponIntent = new Intent("by.idiscount.android.core.broadcast.CouponPushReceiver");
                        couponIntent.putExtra("KEY_COUPON_ID", Long.parseLong(cardId));
                        sendBroadcast(couponIntent);
                    }
                }
            }

            notifyAndBroadcast(notification, notificationId);
        }
    }

    private void notifyAndBroadcast(Notification notification, int notificationId) {
        // This broadcast without extras goes out for every matching message, so a card or club
        // push reaches the card receiver twice: once with an id and once without.
        sendBroadcast(new Intent("by.idiscount.android.core.broadcast.CardPushReceiver"));
        NotificationManager manager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notificationId, notification);
    }

    private Notification buildNotification(Bundle data, int notificationId) {
        Notification notification;

        // a string with a push message
        String message = null;
        // Each field stays null when its key is absent, and a null value means the matching
        // builder call or view update is skipped further down.
        if (data.containsKey("message")) {
            message = data.getString("message");
        }
        String title = null;
        if (data.containsKey("header")) {
            title = data.getString("header");
        }
        String imageUrl = null;
        if (data.containsKey("logo")) {
            imageUrl = data.getString("logo");
        }
        String backgroundUrl = null;
        if (data.containsKey("background")) {
            backgroundUrl = data.getString("background");
        }
        String allButtonUrl = null;
        if (data.containsKey("url")) {
            allButtonUrl = data.getString("url");
        }
        String buttonText = null;
        if (data.containsKey("button")) {
            buttonText = data.getString("button");
        }

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Bitmap logo = null;
        NotificationCompat.Builder basicNotificationBuilder = new NotificationCompat.Builder(getApplicationContext());
        basicNotificationBuilder.setSmallIcon(R.drawable.notification_15dp);
        basicNotificationBuilder.setSound(soundUri);
        basicNotificationBuilder.setAutoCancel(true);
        basicNotificationBuilder.setColor(android.support.v4.content.ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));

        // Tapping the notification body opens the url through NotificationService when one was
        // sent; otherwise it opens the main page.
        basicNotificationBuilder.setContentIntent((allButtonUrl == null)
                ? mainPagePendingIntent(notificationId)
                : urlPendingIntent(allButtonUrl, notificationId));

        if (title != null) {
            basicNotificationBuilder.setContentTitle(title);
        }
        if (message != null) {
            basicNotificationBuilder.setContentText(message);
        }
        // Any exception while resolving the cached file, decoding it or resizing it falls back to
        // the bundled 24dp drawable. Without a logo key there is no large icon.
        if (imageUrl != null) {
            try {
                Uri logoUri = repository.getFileUri(ApiServiceFactory.buildUrl(imageUrl));
                Bitmap bitmap = BitmapFactory.decodeFile(logoUri.getPath());
                // The bitmap is scaled to a 40dp square, converted to pixels for the current
                // density.
                logo = BarcodeUtils.resizeBitmap(bitmap, AppUtils.dpToPx(40), AppUtils.dpToPx(40));
            } catch (Exception ex) {
                ex.printStackTrace();
                logo = BitmapFactory.decodeResource(GcmService.this.getResources(), R.drawable.notification_24dp);
            }
        }
        if (logo != null) {
            basicNotificationBuilder.setLargeIcon(logo);
        }

        // Expanded layouts are applied only from API 16 (Jelly Bean) onward; older devices get the
        // basic builder output with no action buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // A background key selects the custom RemoteViews layout; otherwise the standard
            // BigTextStyle with action buttons is used.
            if (backgroundUrl != null) {
                final RemoteViews remoteViews = new RemoteViews(this.getPackageName(), R.layout.big_notification);
                setRemoteTexts(remoteViews, title, message, formatTime());

                Uri backgroundUri = null;
                // A failed lookup leaves the uri null, so the background view is hidden instead of
                // the whole notification being lost.
                try {
                    backgroundUri = repository.getFileUri(ApiServiceFactory.buildUrl(backgroundUrl));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                setRemoteBackground(remoteViews, backgroundUri);
                setRemoteLogo(remoteViews, logo);
                setRemoteButtons(remoteViews, buttonText, allButtonUrl, notificationId);

                notification = basicNotificationBuilder.build();
                // bigContentView is set after build() so that it replaces the expanded view the
                // builder produced.
                notification.bigContentView = remoteViews;
            } else {
                applyBasicNotification(basicNotificationBuilder, buttonText, message, title, allButtonUrl, notificationId);

                notification = basicNotificationBuilder.build();
            }
        } else {
            notification = basicNotificationBuilder.build();
        }
        return notification;
    }

    /**
     * The primary action works as follows: url plus button text opens the url, and text alone
     * opens the main page. With no text it shows the show_card string and opens the main page,
     * even if a url exists. A hide action is always added second.
     */
    private void applyBasicNotification(NotificationCompat.Builder basicNotificationBuilder, String buttonText, String message, String title, String allButtonUrl, int notificationId) {
        final NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle(basicNotificationBuilder);
        if (message != null) {
            bigText.bigText(message);
        }
        if (title != null) {
            bigText.setBigContentTitle(title);
        }
        if (allButtonUrl != null && buttonText != null) {
            // toUpperCase uses the default locale, so the casing follows the device language.
            basicNotificationBuilder.addAction(0, buttonText.toUpperCase(),
                    urlPendingIntent(allButtonUrl, notificationId));
        } else if (buttonText != null) {
            basicNotificationBuilder.addAction(0, buttonText.toUpperCase(),
                    mainPagePendingIntent(notificationId));
        } else {
            basicNotificationBuilder.addAction(0, GcmService.this.getString(R.string.show_card),
                    mainPagePendingIntent(notificationId));
        }
        basicNotificationBuilder.addAction(0, GcmService.this.getString(R.string.hide_notification),
        hidePendingIntent(notificationId));
        basicNotificationBuilder.setStyle(bigText);
    }

    private void setRemoteTexts(RemoteViews remoteViews, String title, String message, String time) {
        // The time is always set; when title or message is null, that view keeps the layout's own
        // text.
        remoteViews.setTextViewText(R.id.tv_notification_time, time);
        if (title != null) {
            remoteViews.setTextViewText(R.id.tv_notification_title, title);
        }
        if (message != null) {
            remoteViews.setTextViewText(R.id.tv_notification_text, message);
        }
    }

    private void setRemoteButtons(RemoteViews remoteViews, String buttonText,
                                  String allButtonUrl, int notificationId) {
        // The button row is forced visible whether or not button text arrived.
        remoteViews.setViewVisibility(R.id.rl_notifications_buttons, View.VISIBLE);
        if (allButtonUrl != null) {
            Intent browserIntent = AppUtils.createBrowserIntent(this, allButtonUrl);
            // If AppUtils returns no browser intent for the url, or no text was sent, the first
            // button falls back to show_card and the main page. The browser intent is only checked
            // here, never launched.
            if (browserIntent == null || buttonText == null) {
                remoteViews.setTextViewText(R.id.tv_notification_action_first, GcmService.this
                        .getString(R.string.show_card));
                remoteViews.setOnClickPendingIntent(R.id.tv_notification_action_first,
                        mainPagePendingIntent(notificationId));
            } else {
                remoteViews.setTextViewText(R.id.tv_notification_action_first, buttonText
                        .toUpperCase());
                remoteViews.setOnClickPendingIntent(R.id.tv_notification_action_first,
                        urlPendingIntent(allButtonUrl, notificationId));
            }
        } else {
            // Without a url the first button always opens the main page; only its label depends on
            // the button text.
            if (buttonText == null) {
                remoteViews.setTextViewText(R.id.tv_notification_action_first, GcmService.this
                        .getString(R.string.show_card));
            } else {
                remoteViews.setTextViewText(R.id.tv_notification_action_first, buttonText
                        .toUpperCase());
            }
            remoteViews.setOnClickPendingIntent(R.id.tv_notification_action_first,
                    mainPagePendingIntent(notificationId));
        }
        // The second button always cancels this notification through NotificationService.
        remoteViews.setOnClickPendingIntent(R.id.tv_notification_action_second, hidePendingIntent
                (notificationId));
    }

    private void setRemoteBackground(RemoteViews remoteViews, Uri backgroundUri) {
        // A null uri hides the background image view rather than leaving it empty.
        if (backgroundUri != null) {
            remoteViews.setImageViewUri(R.id.iv_notification_background, backgroundUri);
        } else {
            remoteViews.setViewVisibility(R.id.iv_notification_background, View.GONE);
        }
    }

    private void setRemoteLogo(RemoteViews remoteViews, Bitmap logo) {
        // A null logo leaves whatever image the layout defines.
        if (logo != null) {
            remoteViews.setImageViewBitmap(R.id.iv_logo, logo);
        }
    }

    private PendingIntent urlPendingIntent(String allButtonUrl, int notificationId) {
        Intent openBannerLink = new Intent(this, NotificationService.class);
        openBannerLink.setAction(NotificationService.SHOW_URL_ACTION);
        openBannerLink.putExtra(NotificationService.KEY_URL, allButtonUrl);
        openBannerLink.putExtra(NotificationService.KEY_NOTIFICATION_ID, notificationId);
        // The notification id is the request code, which keeps each notification's intents apart.
        // With flags 0, an existing PendingIntent with the same request code and action is reused
        // with its old extras.
        return PendingIntent.getService(this, notificationId, openBannerLink, 0);
    }

    private PendingIntent mainPagePendingIntent(int notificationId) {
        Intent openMainPageIntent = new Intent(this, NotificationService.class);
        openMainPageIntent.setAction(NotificationService.ACTION_OPEN_MAIN_PAGE);
        openMainPageIntent.putExtra(NotificationService.KEY_NOTIFICATION_ID, notificationId);
        return PendingIntent.getService(this, notificationId, openMainPageIntent, 0);
    }

    private PendingIntent hidePendingIntent(int notificationId) {
        Intent hideIntent = new Intent(this, NotificationService.class);
        hideIntent.setAction(NotificationService.HIDE_ACTION);
        hideIntent.putExtra(NotificationService.KEY_NOTIFICATION_ID, notificationId);
        // FLAG_CANCEL_CURRENT replaces any earlier hide intent with this request code, so its id
        // extra is always the current one.
        return PendingIntent.getService(this, notificationId, hideIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private String formatTime() {
        return timeFormat.format(new Date());
    }

    private boolean matchesCurrentEmail(String email) {
        // A null email never matches, and equalsIgnoreCase returns false when the stored login is
        // null.
        return email != null && email.equalsIgnoreCase(settings.getUserLogin());
    }
}
