package by.welrelio.android.idiscount.core.db.entity;

import com.d.a.c.b.a.a_2;

public class ShopStorIOSQLiteDeleteResolver extends a_2<Shop> {
    @Override
    public com.d.a.c.c.a_2 mapToDeleteQuery(Shop shop) {
        return com.d.a.c.c.a_2.e()
                .a("table_shop")
                .a("shop_id = ?")
                .a(new Integer[]{shop.id})
                .a();
    }
}
