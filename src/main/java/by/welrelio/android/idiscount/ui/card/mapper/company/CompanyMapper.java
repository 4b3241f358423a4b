/*
 * Converts a stored Company entity into the card model's Company2 value. It copies identity, brand
 * and contact fields, and turns the first shop, when one exists, into the main-shop contact
 * through the injected ShopMapper.
 */
package by.welrelio.android.idiscount.ui.card.mapper.company;

import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.ui.card.model.DiscountCard;
import by.welrelio.android.idiscount.ui.card.mapper.company.shop.ShopMapper;

public class CompanyMapper {

    public final ShopMapper shopMapper;

    public CompanyMapper(ShopMapper shopMapper) {

        this.shopMapper = shopMapper;
    }

    public DiscountCard.Company2 map(Company company) {
        return DiscountCard.Company2.builder()
                .setCompanyId(company.getCompanyId())
                .setBrand(company.getBrand())
                .setUrl(company.getUrl())
                .setEmail(company.getMainEmail())
                .setPhone(company.getMainPhone())
                .setMainShop(company.getShops() == null || company.getShops().isEmpty() ? null : shopMapper.map(company.getShops().get(0)))
                .setLogoUrl(company.getLogoUrl() != null ? company.getLogoUrl() : null)
                .setBackgroundUrl(company.getBackground() != null ? company.getBackground() : null)
                .build();

    }
}
