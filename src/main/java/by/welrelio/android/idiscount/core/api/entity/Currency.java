/*
 * Gson model of a currency with id, name and suffix. The id is a primitive long, so a missing key
 * yields 0, while missing strings yield null.
 */
package by.welrelio.android.idiscount.core.api.entity;

import com.google.gson.annotations.SerializedName;

public class Currency {

    @SerializedName(value = "id")
    private long id;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "suffix")
    private String suffix;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSuffix() {
        return suffix;
    }
}
