/*
 * Gson wrapper for a reply whose response object carries a count and an items array. The items are
 * parsed into Good instances.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import by.welrelio.android.idiscount.core.db.entity.vk.Good;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarketItems {

    @SerializedName("response")
    private ResponseItems responseItems;

    public ResponseItems getResponseItems() {
        return responseItems;
    }

    public static class ResponseItems {

        /**
         * Read as given from the JSON and never compared with the size of goods; a missing key
         * gives 0.
         */
        @SerializedName("count")
        private int count;

        @SerializedName("items")
        private List<Good> goods;

        public int getCount() {
            return count;
        }

        public List<Good> getGoods() {
            return goods;
        }
    }
}
