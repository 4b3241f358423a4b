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

    public void setEmail(String email) {
        this.email = email;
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
        Email email1 = (Email) o;

        return !(email != null ? !email.equals(email1.email) : email1.email != null)
                && !(info != null ? !info.equals(email1.info) : email1.info != null);
    }

    @Override
    public int hashCode() {
        int result = email != null ? email.hashCode() : 0;
        result = 31 * result + (info != null ? info.hashCode() : 0);
        return result;
    }
}
