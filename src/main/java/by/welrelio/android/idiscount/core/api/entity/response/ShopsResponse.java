/*
 * Holds a list of shops under key shops using the db.entity Shop type, rather than the api.entity
 * Shop used in CompanyResponse.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import by.welrelio.android.idiscount.core.db.entity.Shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopsResponse extends BaseResponse {

    @SerializedName("shops")
    private List<Shop> shopList;

    public List<Shop> getShopList() {
        return shopList;
    }
}
