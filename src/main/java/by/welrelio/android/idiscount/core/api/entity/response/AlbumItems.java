/*
 * Gson wrapper for a reply whose top-level response object holds a count and an items array. The
 * items are parsed into Album instances.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import by.welrelio.android.idiscount.core.db.entity.vk.Album;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlbumItems {

    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        @SerializedName("count")
        private int count;

        /**
         * The JSON key items maps to this list, which is null when the reply has no items array.
         */
        @SerializedName("items")
        private List<Album> albums;

        public List<Album> getAlbums() {
            return albums;
        }
    }
}
