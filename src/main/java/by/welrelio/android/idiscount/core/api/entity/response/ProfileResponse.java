/*
 * Carries a user Profile together with a ProfileErrorResponse under key errors, so one object
 * holds both the profile data and the per-field messages. Profile is a non-static inner class, so
 * it is created through an enclosing ProfileResponse instance, and its fields are package-private.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import com.google.gson.annotations.SerializedName;

public class ProfileResponse extends BaseResponse {

    @SerializedName("profile")
    private Profile profile;

    @SerializedName("errors")
    private ProfileErrorResponse errorResponse;

    public ProfileResponse(Profile profile, ProfileErrorResponse errorResponse) {
        this.profile = profile;
        this.errorResponse = errorResponse;
    }

    public ProfileErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public Profile getProfile() {
        return profile;
    }

    /**
     * Printing leaves out errorResponse; use getErrorResponse for the field messages.
     */
    @Override
    public String toString() {
        return "ProfileResponse{" +
                ", profile=" + profile +
                '}';
    }


    public class Profile {

        @SerializedName("user_id")
        long id;

        @SerializedName("name")
        String name;

        @SerializedName("email")
        String email;

        @SerializedName("image")
        String image;

        @SerializedName("phone")
        String phone;

        /**
         * Birth date is kept as the raw string under birth_date, without parsing.
         */
        @SerializedName("birth_date")
        String birthDate;

        /**
         * Gender is a boxed Integer, so an absent value stays null rather than 0; its codes are
         * not defined here.
         */
        @SerializedName("gender")
        Integer gender;

        /**
         * The lastname field is read from key surname.
         */
        @SerializedName("surname")
        String lastname;

        /**
         * Note the parameter order: lastname comes second, before name, so a call with the
         * arguments swapped compiles and silently exchanges the two strings.
         */
        public Profile(long id, String lastname, String name, String email, String image, String phone, String birthDate, Integer gender) {
            this.id = id;
            this.name = name;
            this.email = email;
            this.image = image;
            this.phone = phone;
            this.birthDate = birthDate;
            this.gender = gender;
            this.lastname = lastname;
        }


        /**
         * Lists name, email, image, phone and id; birth date, gender and last name are not
         * printed.
         */
        @Override
        public String toString() {
            return "Profile{" +
                    "name='" + name + '\'' +
                    ", email='" + email + '\'' +
                    ", image='" + image + '\'' +
                    ", phone='" + phone + '\'' +
                    ", id=" + id +
                    '}';
        }

        public String getName() {
            return name;
        }


        public String getEmail() {
            return email;
        }

        public String getImage() {
            return image;
        }

        public String getPhone() {
            return phone;
        }

        public long getId() {
            return id;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public Integer getGender() {
            return gender;
        }

        public String getLastname() {
            return lastname;
        }
    }
}
