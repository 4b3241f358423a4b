package by.welrelio.android.idiscount.core.db.entity;

import com.d.a.c.b.a.a_2;

public class UserDiscountStorIOSQLiteDeleteResolver extends a_2<UserDiscount> {

    @Override
    public com.d.a.c.c.a_2 mapToDeleteQuery(UserDiscount object) {
        return com.d.a.c.c.a_2.e()
                .a("table_user_discount")
                .a("user_discount_id = ?")
                .a(new Long[]{object.getId()})
                .a();
    }
}
