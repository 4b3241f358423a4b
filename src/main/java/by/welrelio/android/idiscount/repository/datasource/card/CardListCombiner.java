/*
 * Combines two lists with CardDataSource.mergeUserDiscountPages as an RxJava Func2. The first
 * argument is passed as the cached list and the second as the remote list. Holding no state, it is
 * shared as one instance.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import rx.functions.Func2;

import java.util.List;

final class CardListCombiner implements Func2 {

    private static final CardListCombiner INSTANCE = new CardListCombiner();

    private CardListCombiner() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object cached, Object remote) {
        return CardDataSource.mergeUserDiscountPages((List) cached, (List) remote);
    }
}
