package by.welrelio.android.idiscount.core.db.entity;

import com.d.a.c.b_2;

public class ClubCardSQLiteTypeMapping extends b_2<ClubCard> {

    public ClubCardSQLiteTypeMapping(){
        super(new ClubCardStorIOSQLitePutResolver(),
                new ClubCardStorIOSQLiteGetResolver(),
                new ClubCardStorIOSQLiteDeleteResolver());
    }
}
