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

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Address address1 = (Address) o;

        return !(address != null ? !address.equals(address1.address) : address1.address != null)
                && !(info != null ? !info.equals(address1.info) : address1.info != null);
    }

    @Override
    public int hashCode() {
        int result = address != null ? address.hashCode() : 0;
        result = 31 * result + (info != null ? info.hashCode() : 0);
        return result;
    }
}
