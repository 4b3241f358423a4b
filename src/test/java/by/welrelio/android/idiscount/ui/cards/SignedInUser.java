package by.welrelio.android.idiscount.ui.cards;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.Map;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import stubserver.StubServer;

/** A new account registered and logged in through the app, with the seed's cards fetched into the app's DB. */
public final class SignedInUser {
    public final StubServer server;
    public final DataGraph data;

    public SignedInUser() throws Exception {
        server = AppServer.start();
        data = new DataGraph();
        data.registerAndLogIn("anna@test.example", "secret12");
        CardDataSource cards = data.cards();
        cards.syncClubCards().toBlocking().value();
        cards.getDiscounts().toBlocking().value();
        cards.getUserDiscounts().toBlocking().value();
    }

    /** The user's company card of that discount type (1 fixed, 2 accumulative, 5 points), as stored in the DB. */
    public Discount card(int discountType) {
        java.util.List<Discount> all = new java.util.ArrayList<>(data.db.observeDiscounts().toBlocking().value());
        for (by.welrelio.android.idiscount.core.db.entity.ClubCard club : data.db.getClubCards()) all.addAll(club.getDiscounts());
        for (Discount d : all) {
            if (d.getDiscountType() == discountType) return data.db.getDiscount(d.getId());
        }
        throw new AssertionError("no card of type " + discountType);
    }

    /** The server's record of the user's card with that code (push flag, till opens). */
    @SuppressWarnings("unchecked")
    public JsonObject serverCard(String code) throws Exception {
        java.lang.reflect.Field f = server.store().getClass().getDeclaredField("cards");
        f.setAccessible(true);
        for (JsonObject c : ((Map<Long, JsonObject>) f.get(server.store())).values()) {
            if (code.equals(c.get("code").getAsString())) return c;
        }
        throw new AssertionError("no server card " + code);
    }

    /** Taps a view and lets the main looper run what the tap posted (ButterKnife re-enables clicks that way). */
    public static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls a SwipeRefreshLayout down, as a finger would. */
    public static void swipe(View layout) throws Exception {
        java.lang.reflect.Field f = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout) layout).setRefreshing(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    /** The shown row of a list that holds the text (null if none). */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
