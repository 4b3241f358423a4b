/*
 * Wraps one Club, reusing the nested ClubCardsResponse.Club type under key club, so a single club
 * and a club list share one shape.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import com.google.gson.annotations.SerializedName;

public class ClubCardResponse extends BaseResponse {

    @SerializedName("club")
    private ClubCardsResponse.Club club;

    public ClubCardResponse(ClubCardsResponse.Club club) {
        this.club = club;
    }

    public ClubCardsResponse.Club getClub() {
        return club;
    }
}
