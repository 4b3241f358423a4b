/*
 * Holds a list of clubs. Each static nested Club carries an id, a name, a cover image URL, an
 * owner id and its list of Discount cards.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import by.welrelio.android.idiscount.core.api.entity.Discount;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubCardsResponse extends BaseResponse {

    @SerializedName("clubs")
    private List<Club> clubs;

    public List<Club> getClubs() {
        return clubs;
    }

    public static class Club {

        @SerializedName("id")
        private long id;

        @SerializedName("name")
        private String name;

        @SerializedName("cover")
        private String imageUrl;

        /**
         * Unlike the other fields, cards is package-private, so code in the same package can read
         * or replace it without the getter.
         */
        @SerializedName("cards")
        List<Discount> cards;

        /**
         * Owner id is a primitive long, so an unset owner reads as 0.
         */
        @SerializedName("owner_id")
        private long ownerId;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public List<Discount> getCards() {
            return cards;
        }

        public long getOwnerId() {
            return ownerId;
        }
    }
}
