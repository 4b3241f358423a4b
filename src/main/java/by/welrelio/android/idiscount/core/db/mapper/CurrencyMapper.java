/*
 * Copies an API currency's id, name and suffix into a new local Currency entity.
 */
package by.welrelio.android.idiscount.core.db.mapper;

import by.welrelio.android.idiscount.core.db.entity.Currency;

@Deprecated
public class CurrencyMapper {

    public static Currency toCurrency(by.welrelio.android.idiscount.core.api.entity.Currency currency){
        return new Currency(currency.getId(), currency.getName(), currency.getSuffix());
    }
}
