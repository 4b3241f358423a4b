package by.welrelio.android.idiscount.core.db.entity;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.d.a.c.b.d.a_2;
import com.d.a.c.c.e_2;

public class ClubCardStorIOSQLitePutResolver extends a_2<ClubCard> {

    @NonNull
    @Override
    public com.d.a.c.c.b_2 mapToInsertQuery(@NonNull ClubCard object) {
        return com.d.a.c.c.b_2.d()
                .a("table_club_card")
                .a();
    }

    @NonNull
    @Override
    public com.d.a.c.c.e_2 mapToUpdateQuery(@NonNull ClubCard object) {
        return e_2.e()
                .a("table_club_card")
                .a("club_id = ?")
                .a(object.id)
                .a();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull ClubCard object) {

        ContentValues contentValues = new ContentValues(5);
        contentValues.put("club_id", object.id);
        contentValues.put("club_name", object.name);
        contentValues.put("club_logo_url", object.logoUrl);
        contentValues.put("club_owner_id", object.ownerId);
        contentValues.put("club_card_is_new", object.isNew);
        return contentValues;
    }
}
