/*
 * Converts a Company entity into the CompanyModel used by the addresses screen: the brand becomes
 * the display name, the URL is copied as is, and the shop list is handed to the injected
 * ShopMapper.
 */
package by.welrelio.android.idiscount.ui.addresses.company;

import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.ui.addresses.model.CompanyModel;
import by.welrelio.android.idiscount.ui.addresses.company.shop.ShopMapper;

public class CompanyMapper {

    private final ShopMapper shopMapper;

    public CompanyMapper(ShopMapper shopMapper) {
        this.shopMapper = shopMapper;
    }

    public CompanyModel mapCompany(Company company) {
        return CompanyModel.builder()
                .setName(company.getBrand())
                .setUrl(company.getUrl())
                .setShops(shopMapper.mapShops(company.getShops()))
                .build();
    }
}
