package by.welrelio.android.idiscount.core.db.entity;

import com.d.a.c.b.a.a_2;

public class DiscountStorIOSQLiteDeleteResolver extends a_2<Discount> {
    @Override
    public com.d.a.c.c.a_2 mapToDeleteQuery(Discount object) {
        return com.d.a.c.c.a_2.e()
                .a("table_discount")
                .a("discount_id = ?")
                .a(new Long[]{object.id})
                .a();
    }
}
