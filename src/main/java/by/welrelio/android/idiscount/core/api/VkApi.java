/*
 * Declares read-only GET calls against the base URL from ApiServiceFactory.createVkApi, passing
 * every argument as a query parameter. The three market methods return a plain Call, so they run
 * only when executed or enqueued and do not use the new-thread scheduler. getUser returns a Single
 * that subscribes on a new thread.
 */
package by.welrelio.android.idiscount.core.api;

import by.welrelio.android.idiscount.core.api.entity.response.AlbumItems;
import by.welrelio.android.idiscount.core.api.entity.response.MarketItems;
import by.welrelio.android.idiscount.core.api.entity.response.VkUserResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Single;

import java.util.List;

public interface VkApi {

    /**
     * Boxed Long and Integer parameters let callers pass null, which makes Retrofit leave that
     * parameter out of the query string.
     */
    @GET("/method/market.getAlbums")
    Call<AlbumItems> getAlbums(@Query("access_token") String accessToken,
                               @Query("owner_id") String ownerId,
                               @Query("offset") Long offset,
                               @Query("extended") Integer extended);

    @GET("/method/market.search")
    Call<MarketItems> searchMarketItems(@Query("access_token") String accessToken,
                                        @Query("owner_id") String ownerId,
                                        @Query("offset") Long offset,
                                        @Query("extended") Integer extended,
                                        @Query("album_id") Long albumId,
                                        @Query("q") String query);

    @GET("/method/market.get")
    Call<MarketItems> getMarketItems(@Query("access_token") String accessToken,
                                     @Query("owner_id") String ownerId,
                                     @Query("album_id") Long albumId,
                                     @Query("count") Long count,
                                     @Query("offset") Long offset,
                                     @Query("extended") Integer extended);

    /**
     * Retrofit adds one fields parameter per list element, so a list of two names yields
     * fields=a&fields=b.
     */
    @GET("/method/users.get")
    Single<VkUserResponse> getUser(@Query("access_token") String accessToken, @Query("fields") List<String> userFields);
}
