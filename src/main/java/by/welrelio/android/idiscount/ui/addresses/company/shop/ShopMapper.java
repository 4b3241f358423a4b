/*
 * Turns Shop entities into CompanyModel.Shop2 view models one at a time, copying id, name,
 * address, e-mail and phones, and passes each shop's opening hours to TimeworkMapper to build the
 * grouped day and hours rows.
 */
package by.welrelio.android.idiscount.ui.addresses.company.shop;

import by.welrelio.android.idiscount.core.db.entity.Shop;
import by.welrelio.android.idiscount.ui.addresses.model.CompanyModel;
import by.welrelio.android.idiscount.ui.addresses.company.shop.timework.TimeworkMapper;

import java.util.ArrayList;
import java.util.List;

public class ShopMapper {

    private final TimeworkMapper timeworkMapper;

    public ShopMapper(TimeworkMapper timeworkMapper) {
        this.timeworkMapper = timeworkMapper;
    }

    public CompanyModel.Shop2 mapShop(Shop shop) {
        // The entity id is converted with intValue(), so a shop whose getId() returns null fails
        // here with a NullPointerException.
        return CompanyModel.Shop2.builder()
                .setId(shop.getId().intValue())
                .setName(shop.getName())
                .setAddress(shop.getAddress())
                .setEmail(shop.getEmail())
                .setPhones(shop.getPhones())
                .setTimeWorks(timeworkMapper.mapTimeworks(shop.getTimeworks()))
                .build();
    }

    public List<CompanyModel.Shop2> mapShops(List<Shop> shops) {
        // Sized to the input up front; the output keeps the input order, and an empty list gives
        // an empty result.
        List<CompanyModel.Shop2> companyModels = new ArrayList<>(shops.size());

        for (Shop shop : shops) {
            companyModels.add(mapShop(shop));
        }
        return companyModels;
    }
}
