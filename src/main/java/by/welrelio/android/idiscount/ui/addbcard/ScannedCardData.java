/*
 * Mutable holder for contact fields read from a card: name, organization and position as strings,
 * plus lists of emails, phones and addresses. Every field starts null and changes only through its
 * setter. Getters return the stored reference, so a list set here and later changed by the caller
 * changes here too.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import java.util.List;

public class ScannedCardData {

    private String name;
    private List<String> emails;
    private List<String> phones;
    private List<String> addresses;
    private String organization;
    private String position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getEmails() {
        return emails;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    public List<String> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<String> addresses) {
        this.addresses = addresses;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    public String toString() {
        // Fields print in a fixed order, with strings in single quotes and lists in List form;
        // with only phones set to a list holding 123, the output begins
        // BusinessCardOcr{name='null', emails=null, phones=[123].
        return "BusinessCardOcr{" +
                "name='" + name + '\'' +
                ", emails=" + emails +
                ", phones=" + phones +
                ", adresses=" + addresses +
                ", organization='" + organization + '\'' +
                ", position='" + position + '\'' +
                '}';
    }
}
