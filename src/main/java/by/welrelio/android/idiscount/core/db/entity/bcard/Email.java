/*
 * Pairs an email address with an info string; both are set only in the constructor and only read
 * afterwards.
 */
package by.welrelio.android.idiscount.core.db.entity.bcard;

public class Email {
    private String email;
    private String info;

    public Email(String email, String info) {
        this.email = email;
        this.info = info;
    }

    public String getEmail() {
        return email;
    }

    public String getInfo() {
        return info;
    }
}
