/*
 * Gives the card details screen its card data by reading a card from CardDataSource and converting
 * it with DiscountCardMapper into a DiscountCard. getCard emits that card directly. loadCard
 * instead wraps it in the nested Result hierarchy: a LoadedResult on success, or whatever the
 * inherited toResult makes of the error with an EmptyResult fallback. Favorite and push-receive
 * settings are passed straight through to the data source.
 */
package by.welrelio.android.idiscount.ui.card.details;

import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.vk.VkDataSource;
import by.welrelio.android.idiscount.ui.card.model.DiscountCard;
import by.welrelio.android.idiscount.ui.card.model.mapper.DiscountCardMapper;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;

import rx.Single;

public class CardModel extends ErrorResultMapper {

    private final CardDataSource cardDataSource;
    private final VkDataSource preferencesSource;
    private final DiscountCardMapper mapper;

    public CardModel(CardDataSource cardDataSource, VkDataSource preferencesSource,
                     DiscountCardMapper mapper) {
        this.cardDataSource = cardDataSource;
        this.preferencesSource = preferencesSource;
        this.mapper = mapper;
    }

    public Single<DiscountCard> getCard(long cardId) {
        return cardDataSource.getDiscount(cardId).map(mapper::toDiscountCard);
    }

    public Single<Boolean> fetchPushReceive(long cardId, boolean push) {
        return cardDataSource.savePushReceive(cardId, push);
    }

    /**
     * Fetch errors are not left as failures of the returned Single; handleError swaps them for a
     * Single built by toResult, so callers branch on the Result subtype.
     */
    public Single<Result> loadCard(long cardId) {
        return cardDataSource.fetchDiscount(cardId)
                .map(mapper::toDiscountCard)
                .map(LoadedResult::new)
                .map(CardModel::asResult)
                .onErrorResumeNext(this::handleError);
    }

    /**
     * Widens LoadedResult to Result so the chain is typed Single<Result>, which lets the error
     * branch emit other Result subclasses such as EmptyResult.
     */
    private static Result asResult(LoadedResult r) { return r; }

    private Single handleError(Throwable e) {
        return toResult(e, new EmptyResult());
    }

    /**
     * The data-source call is made directly, and nothing is returned to the caller.
     */
    public void saveFavorite(long cardId, boolean favorite) {
        cardDataSource.saveCardFavorite(cardId, favorite);
    }

    /** Base class for all model results */
    abstract static class Result {
    }

    /** Success result with loaded discounts card info */
    static class LoadedResult extends Result {

        private final DiscountCard card;

        public LoadedResult(DiscountCard card) {
            this.card = card;
        }

        public DiscountCard getCard() {
            return card;
        }
    }

    /** Non-fatal error result */
    static class EmptyResult extends Result {
    }

}
