/*
 * Local user profile with names, image, contact details, birth date and gender. The fields are
 * package-private and have getters but no setters.
 */
package by.welrelio.android.idiscount.core.db.entity;

public class User {
    long id;
    String name;
    String lastname;
    String image;
    String email;
    String phone;
    /**
     * Stored as a plain string; getBirthDate returns it unparsed.
     */
    String birth;
    /**
     * Boxed so that an unknown gender can be null.
     */
    Integer gender;

    public User() {
    }

    /**
     * The id is taken as an int and widened into the long field, so ids above Integer.MAX_VALUE
     * cannot be passed through this constructor.
     */
    public User(int id, String name, String lastname, String image, String email, String phone, String birth, Integer gender) {
        this.id = id;
        this.name = name;
        this.lastname = lastname;
        this.image = image;
        this.email = email;
        this.phone = phone;
        this.birth = birth;
        this.gender = gender;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLastname() {
        return lastname;
    }

    public String getImage() {
        return image;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getBirthDate() {
        return birth;
    }

    public Integer getGender() {
        return gender;
    }
}
