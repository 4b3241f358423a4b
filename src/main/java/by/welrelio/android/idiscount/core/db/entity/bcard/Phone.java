/*
 * Holds one phone number with its info text, and compares and hashes a Phone by both values.
 */
package by.welrelio.android.idiscount.core.db.entity.bcard;

public class Phone {
    private String phone;
    private String info;

    public Phone(String phone, String info) {
        this.phone = phone;
        this.info = info;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
        Phone phone1 = (Phone) o;

        // Two phones are equal only when both number and info match, and two nulls count as a
        // match.
        return !(phone != null ? !phone.equals(phone1.phone) : phone1.phone != null)
                && !(info != null ? !info.equals(phone1.info) : phone1.info != null);
    }

    @Override
    public int hashCode() {
        // A null field counts as 0, and the 31 multiplier mixes both fields the same way equals
        // compares them.
        int result = phone != null ? phone.hashCode() : 0;
        result = 31 * result + (info != null ? info.hashCode() : 0);
        return result;
    }
}
