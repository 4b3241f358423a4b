package by.welrelio.android.idiscount.core.db.entity;

import android.support.annotation.NonNull;

import com.d.a.c.b.a.a_2;

public class ClubCardStorIOSQLiteDeleteResolver extends a_2<ClubCard> {

    @NonNull
    @Override
    public com.d.a.c.c.a_2 mapToDeleteQuery(@NonNull ClubCard object) {
        return com.d.a.c.c.a_2.e()
                .a("table_club_card")
                .a("club_id = ?")
                .a(object.id)
                .a();
    }
}
