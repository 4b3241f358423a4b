/*
 * Builds the delete query for a Shop. It targets the single table_shop row whose shop_id equals
 * the shop's id, bound as an Integer argument to the placeholder.
 */
package by.welrelio.android.idiscount.core.db.entity;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class ShopStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<Shop> {
    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(Shop shop) {
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("table_shop")
                .where("shop_id = ?")
                .whereArgs(new Integer[]{shop.id})
                .build();
    }
}
