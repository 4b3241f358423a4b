package by.welrelio.android.idiscount.repository.datasource.businesscard;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.api.ResponseUtils;
import by.welrelio.android.idiscount.core.api.entity.request.BusinessCardCreateRequest;
import by.welrelio.android.idiscount.core.api.entity.request.BusinessCardRequest;
import by.welrelio.android.idiscount.core.api.entity.request.BusinessCardsRequest;
import by.welrelio.android.idiscount.core.api.entity.response.BusinessCardResponse;
import by.welrelio.android.idiscount.core.api.entity.response.BusinessCardsResponse;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.core.db.mapper.BusinessCardMapper;

import e.m;

import f.e_2;
import f.i_2;

import java.util.ArrayList;
import java.util.List;

public class BusinessCardDataSource {

    private DataStore database;
    private IdiscountApi api;
    private AppPreferences syncState;

    public BusinessCardDataSource(final DataStore database,
                                  final IdiscountApi api,
                                  final AppPreferences syncState) {
        this.database = database;
        this.api = api;
        this.syncState = syncState;
    }

    /**
     * Create business card.
     *
     * @param request request
     * @param id      id
     * @return the created card
     */
    public e_2<BusinessCard> create(final BusinessCardCreateRequest request, final int id) {
        return api.createBusinessCard(request).c(this::handleCreateResponse);
    }

    private e_2 handleCreateResponse(final m response) {
        e_2<BusinessCard> result;
        if (ResponseUtils.isSuccessful(response)
                && ((BusinessCardResponse) response.d()).getBusinessCard() != null) {
            final BusinessCard businessCard = BusinessCardMapper.toBusinessCard(
                    ((BusinessCardResponse) response.d()).getBusinessCard());
            if (businessCard.getMainPhone() == null && businessCard.getPhones().size() > 0) {
                businessCard.setMainPhone(businessCard.getPhones().get(0));
            }

            database.saveBusinessCard(businessCard);
            result = e_2.b(businessCard);
        } else {
            result = e_2.b(new Throwable());
        }
        return result;
    }

    /**
     * Update business card.
     *
     * @param request request
     * @param id      id
     * @return the updated card
     */
    public e_2<BusinessCard> update(final BusinessCardCreateRequest request, final int id) {
        return api.editBusinessCard(request).c(this::handleUpdateResponse);
    }

    private e_2 handleUpdateResponse(final m response) {
        e_2<BusinessCard> result;

        if (ResponseUtils.isSuccessful(response)
                && ((BusinessCardResponse) response.d()).getBusinessCard() != null) {
            final BusinessCard card = BusinessCardMapper.toBusinessCard(
                    ((BusinessCardResponse) response.d()).getBusinessCard());
            final BusinessCard oldCard = database.getBusinessCard(card.getId().intValue());

            syncMainPhone(oldCard, card);
            database.saveBusinessCard(card);
            result = e_2.b(card);
        } else {
            result = e_2.b(new Throwable());
        }
        return result;
    }

    private void syncMainPhone(BusinessCard oldCard, BusinessCard newCard) {
        if (oldCard.getMainPhone() != null
                && newCard.getPhones().size() > 0
                && !newCard.getPhones().contains(oldCard.getMainPhone())) {
            newCard.setMainPhone(newCard.getPhones().get(0));
        } else if (oldCard.getMainPhone() == null && newCard.getPhones().size() > 0) {
            newCard.setMainPhone(newCard.getPhones().get(0));
        } else if (newCard.getPhones().size() == 0 && oldCard.getMainPhone() != null) {
            newCard.setMainPhone(null);
        } else {
            newCard.setMainPhone(oldCard.getMainPhone());
        }
    }

    /**
     * Delete card.
     *
     * @param id id
     * @return whether the card was deleted
     */
    public e_2<Boolean> deleteCard(final int id) {
        return api.deleteBusinessCard(new BusinessCardRequest(id)).c(response -> toBooleanResult(response));
    }

    private static e_2 toBooleanResult(final m response) {
        return ResponseUtils.isSuccessful(response) ? e_2.b(true) : e_2.b(false);
    }

    public i_2<List<BusinessCard>> fetchCards(int id) {
        return loadCardsPage(0, 0, id)
                .g()
                .c(BusinessCardDataSource::flattenCards)
                .c(this::mergeCards)
                .b();
    }

    // Emits this page's cards and, while fewer than the total have arrived, the following pages.
    final e_2 handlePageResponse(int counter, int page, int reqId, m response) {
        e_2<List<BusinessCard>> result;
        if (ResponseUtils.isSuccessful(response)) {
            final int current = counter + (((BusinessCardsResponse) response.d()).getEntities() != null
                    ? ((BusinessCardsResponse) response.d()).getEntities().size() : 0);
            if (current >= ((BusinessCardsResponse) response.d()).getTotal()) {
                result = e_2.b(BusinessCardMapper.toBusinessCards(
                        ((BusinessCardsResponse) response.d()).getEntities()));
            } else {
                result = e_2.b(BusinessCardMapper.toBusinessCards(
                        ((BusinessCardsResponse) response.d()).getEntities()))
                        .c(loadCardsPage(page + 50, current, reqId));
            }
        } else {
            result = e_2.b(new Throwable());
        }
        return result;
    }

    private static e_2 flattenCards(final List<List<BusinessCard>> source) {
        List<BusinessCard> result = new ArrayList<>();
        for (List<BusinessCard> cards : source) {
            result.addAll(cards);
        }
        return e_2.b(result);
    }

    private e_2 mergeCards(List<BusinessCard> businessCards) {
        for (BusinessCard oldCard : database.getBusinessCards()) {
            for (BusinessCard newCard : businessCards) {
                if (newCard.getId().equals(oldCard.getId())) {
                    syncMainPhone(oldCard, newCard);
                }
            }
        }

        for (BusinessCard businessCard : businessCards) {
            if (businessCard.getMainPhone() == null && businessCard.getPhones().size() > 0) {
                businessCard.setMainPhone(businessCard.getPhones().get(0));
            }
        }

        if (!syncState.isContactsSync()) {
            syncState.setContactsSync(true);
        }
        database.saveBusinessCards(businessCards);
        return e_2.b(database.getBusinessCards());
    }

    private e_2<List<BusinessCard>> loadCardsPage(final int page, final int counter, final int id) {
        return api.getBusinessCards(new BusinessCardsRequest(page))
                .a(response -> handlePageResponse(counter, page, id, response));
    }

    public void saveCard(final BusinessCard card) {
        database.saveBusinessCard(card);
    }

    public BusinessCard findCard(final long id) {
        return database.getBusinessCard(id);
    }

    public void removeCard(final int id) {
        database.deleteBusinessCard(id);
    }

    public void clear() {
        database.deleteBusinessCards();
    }

    final List getCachedCards() {
        return database.getBusinessCards();
    }

    public i_2<List<BusinessCard>> observeCards(int id) {
        return i_2.a(this::getCachedCards);
    }

    /**
     * Fetch a business card by id.
     *
     * @param id id
     * @return a business card
     */
    public i_2<BusinessCard> fetchCard(final long id) {
        return api.showBusinessCard(new BusinessCardRequest((int) id))
                .b(BusinessCardResponse::getBusinessCard)
                .b(BusinessCardMapper::toBusinessCard)
                .c((card) -> {
                    if (card.getMainPhone() == null && card.getPhones().size() > 0) {
                        card.setMainPhone(card.getPhones().get(0));
                    }
                })
                .c((card) -> database.saveBusinessCard(card));
    }
}
