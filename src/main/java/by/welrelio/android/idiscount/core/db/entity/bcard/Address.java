/*
 * Immutable business card address paired with a free-text info note, both fixed at construction.
 */
package by.welrelio.android.idiscount.core.db.entity.bcard;

public class Address {
    private String address;
    private String info;

    public Address(String address, String info) {
        this.address = address;
        this.info = info;
    }

    public String getAddress() {
        return address;
    }

    public String getInfo() {
        return info;
    }
}
