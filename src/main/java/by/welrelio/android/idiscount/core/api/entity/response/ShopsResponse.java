/*
 * Holds a list of shops under key shops using the db.entity Shop type, rather than the api.entity
 * Shop used in CompanyResponse.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import by.welrelio.android.idiscount.core.db.entity.Shop;

import com.google.a.a.c_2;

import java.util.List;

public class ShopsResponse extends BaseResponse {

    @c_2(a = "shops")
    private List<Shop> shopList;

    public List<Shop> getShopList() {
        return shopList;
    }
}
