/*
 * Builds the delete query for a User. It matches the single table_user row whose user_id equals
 * the user's id, bound as a Long to the placeholder.
 */
package by.welrelio.android.idiscount.core.db.entity;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class UserStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<User> {
    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(User user) {
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("table_user")
                .where("user_id = ?")
                .whereArgs(new Long[]{user.id})
                .build();
    }
}
