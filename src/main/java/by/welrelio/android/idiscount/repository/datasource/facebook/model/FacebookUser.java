/*
 * Holds the Facebook profile data read by FacebookDataSource as immutable values. The email may be
 * null, and the nested location is always present, but its id and name are null when the profile
 * has no location.
 */
package by.welrelio.android.idiscount.repository.datasource.facebook.model;

public class FacebookUser {

    private final String email;
    private final FacebookLocation location;

    public FacebookUser(String email, FacebookLocation location) {
        this.email = email;
        this.location = location;
    }

    public String getEmail() {
        return email;
    }

    public FacebookLocation getLocation() {
        return location;
    }

    public static class FacebookLocation {

        private final Long id;
        private final String name;

        public FacebookLocation(Long id, String name) {
            this.id = id;
            this.name = name;
        }

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }

}
