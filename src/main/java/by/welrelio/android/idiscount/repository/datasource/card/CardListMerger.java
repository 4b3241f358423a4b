/*
 * Combines two lists with CardDataSource.mergeDiscountPages as an RxJava Func2, passing the first
 * argument as cached and the second as remote. It holds no state, so one instance is shared.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import rx.functions.Func2;

import java.util.List;

final class CardListMerger implements Func2 {

    private static final CardListMerger INSTANCE = new CardListMerger();

    private CardListMerger() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object cachedCards, Object remoteCards) {
        return CardDataSource.mergeDiscountPages((List) cachedCards, (List) remoteCards);
    }
}
