/*
 * Maps API shops into local Shop entities, attaching a company id and, in toShopsWithValues, also
 * a coupon id. Each shop's working hours are stored as the JSON string made by one shared static
 * Gson instance.
 */
package by.welrelio.android.idiscount.core.db.mapper;

import by.welrelio.android.idiscount.core.db.entity.Shop;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ShopMapper {

    private static final Gson gson = new Gson();

    /**
     * Builds Shop with seven arguments and the id boxed as Long; toShopsWithValues uses an
     * eight-argument form with Integer ids, so the two reach different constructors.
     */
    public static Shop toShop(by.welrelio.android.idiscount.core.api.entity.Shop shop, long companyId){
        return new Shop(shop.getId(),
                shop.getName(),
                shop.getEmail(),
                shop.getPhones(),
                Long.valueOf(companyId),
                shop.getAddress(),
                gson.toJson(shop.getTimeworks()));
    }

    /**
     * A null list returns an empty result instead of failing; order is kept.
     */
    public static List<Shop> toShops(List<by.welrelio.android.idiscount.core.api.entity.Shop> shops, long companyId){

        List<Shop> res = new ArrayList<>();

        if(shops != null){
            for(by.welrelio.android.idiscount.core.api.entity.Shop shop: shops){
                res.add(toShop(shop, companyId));
            }
        }

        return res;
    }

    /**
     * Unlike toShops, shops must be non-null here. Every shop in the list gets the same company id
     * and coupon id.
     */
    public static List<Shop> toShopsWithValues(List<by.welrelio.android.idiscount.core.api.entity.Shop> shops, int companyId, int couponId){
        List<Shop> result = new ArrayList<>();

        for(by.welrelio.android.idiscount.core.api.entity.Shop shop : shops){
            result.add(new Shop(shop.getId(),
                    shop.getName(),
                    shop.getEmail(),
                    shop.getPhones(),
                    Integer.valueOf(companyId),
                    Integer.valueOf(couponId),
                    shop.getAddress(),
                    gson.toJson(shop.getTimeworks())));
        }

        return result;
    }
}
