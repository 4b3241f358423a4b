package by.welrelio.android.idiscount.core.db.entity.bcard;

import com.d.a.c.b.a.a_2;

public class BusinessCardStorIOSQLiteDeleteResolver extends a_2<BusinessCard> {

    @Override
    public com.d.a.c.c.a_2 mapToDeleteQuery(BusinessCard object) {
        return com.d.a.c.c.a_2.e()
                .a("table_bcard")
                .a("bcard_id = ?")
                .a(new Integer[]{object.id})
                .a();
    }
}
