/*
 * Holds one immutable profile record and the builder that creates it. BuilderImpl collects values
 * in nullable fields, and build() refuses to run if any was never set. The private constructor
 * then rejects null strings, so every instance has all eight fields non-null. equals and hashCode
 * cover all eight fields and rely on that, since they call methods on the strings without null
 * checks.
 */
package by.welrelio.android.idiscount.ui.profile.model;

final class ProfileModelImpl extends ProfileModel {
    private final long id;
    private final String name;
    private final String secondName;
    private final String birthDate;
    private final int gender;
    private final String email;
    private final String phoneNumber;
    private final String avatarUrl;

    /**
     * Fields are checked in declaration order, and the first null one names itself in the
     * NullPointerException message. id and gender are primitives and need no check.
     */
    private ProfileModelImpl(long id, String name, String secondName, String birthDate, int gender, String email, String phoneNumber, String avatarUrl) {
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        } else {
            this.name = name;
            if (secondName == null) {
                throw new NullPointerException("Null secondName");
            } else {
                this.secondName = secondName;
                if (birthDate == null) {
                    throw new NullPointerException("Null birthDate");
                } else {
                    this.birthDate = birthDate;
                    this.gender = gender;
                    if (email == null) {
                        throw new NullPointerException("Null email");
                    } else {
                        this.email = email;
                        if (phoneNumber == null) {
                            throw new NullPointerException("Null phoneNumber");
                        } else {
                            this.phoneNumber = phoneNumber;
                            if (avatarUrl == null) {
                                throw new NullPointerException("Null avatarUrl");
                            } else {
                                this.avatarUrl = avatarUrl;
                            }
                        }
                    }
                }
            }
        }
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getSecondName() {
        return this.secondName;
    }

    public String getBirthDate() {
        return this.birthDate;
    }

    public int getGender() {
        return this.gender;
    }

    public String getEmail() {
        return this.email;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public String toString() {
        return "ProfileModel{id=" + this.id + ", name=" + this.name + ", secondName=" + this.secondName + ", birthDate=" + this.birthDate + ", gender=" + this.gender + ", email=" + this.email + ", phoneNumber=" + this.phoneNumber + ", avatarUrl=" + this.avatarUrl + "}";
    }

    /**
     * Returns true for any ProfileModel, not just this class, when all eight getters match:
     * strings by content, id and gender by value. A null or non-ProfileModel argument gives false,
     * and the same reference returns true at once.
     */
    public boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (o instanceof ProfileModel) {
                ProfileModel that = (ProfileModel) o;
                if (this.id != that.getId() || !this.name.equals(that.getName()) || !this.secondName.equals(that.getSecondName()) || !this.birthDate.equals(that.getBirthDate()) || this.gender != that.getGender() || !this.email.equals(that.getEmail()) || !this.phoneNumber.equals(that.getPhoneNumber()) || !this.avatarUrl.equals(that.getAvatarUrl())) {
                    result = false;
                }
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * Mixes the fields in the same order as equals with the multiplier 1000003, so models that are
     * equal hash equally.
     */
    public int hashCode() {
        // The long id is folded into an int by XORing its high half into its low half. For id 5
        // the high half is 0, which gives 5, and 1000003 ^ 5 is 1000006.
        int h = (int) (1000003 ^ (this.id >>> 32 ^ this.id));
        h = h * 1000003 ^ this.name.hashCode();
        h = h * 1000003 ^ this.secondName.hashCode();
        h = h * 1000003 ^ this.birthDate.hashCode();
        h = h * 1000003 ^ this.gender;
        h = h * 1000003 ^ this.email.hashCode();
        h = h * 1000003 ^ this.phoneNumber.hashCode();
        h = h * 1000003 ^ this.avatarUrl.hashCode();
        return h;
    }

    /**
     * Each setter overwrites the earlier value and returns the same builder, so calls chain.
     * build() does not reset anything, so the same builder can build again.
     */
    static final class BuilderImpl extends ProfileModel.Builder {
        /**
         * Boxed so that an unset id or gender stays null and can be told apart from an explicit 0.
         */
        private Long id;
        private String name;
        private String secondName;
        private String birthDate;
        private Integer gender;
        private String email;
        private String phoneNumber;
        private String avatarUrl;

        BuilderImpl() {
        }

        public ProfileModel.Builder setId(long id) {
            this.id = id;
            return this;
        }

        public ProfileModel.Builder setName(String name) {
            this.name = name;
            return this;
        }

        public ProfileModel.Builder setSecondName(String secondName) {
            this.secondName = secondName;
            return this;
        }

        public ProfileModel.Builder setBirthDate(String birthDate) {
            this.birthDate = birthDate;
            return this;
        }

        public ProfileModel.Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public ProfileModel.Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public ProfileModel.Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public ProfileModel.Builder setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        /**
         * Collects every unset property into one message instead of failing at the first. If only
         * name and email were never set, missing ends as " name email" and the exception reads
         * "Missing required properties: name email".
         */
        public ProfileModel build() {
            String missing = "";
            missing = this.id == null ? missing + " id" : missing;
            missing = this.name == null ? missing + " name" : missing;
            missing = this.secondName == null ? missing + " secondName" : missing;
            missing = this.birthDate == null ? missing + " birthDate" : missing;
            missing = this.gender == null ? missing + " gender" : missing;
            missing = this.email == null ? missing + " email" : missing;
            missing = this.phoneNumber == null ? missing + " phoneNumber" : missing;
            missing = this.avatarUrl == null ? missing + " avatarUrl" : missing;
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // Reached only when every field is non-null, so unboxing id and gender cannot
                // throw.
                return new ProfileModelImpl(this.id.longValue(), this.name, this.secondName, this.birthDate, this.gender.intValue(), this.email, this.phoneNumber, this.avatarUrl);
            }
        }
    }
}
