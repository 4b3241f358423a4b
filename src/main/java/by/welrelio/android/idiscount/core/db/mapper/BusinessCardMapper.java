/*
 * Converts API business-card objects into the local BusinessCard entity, and builds a local card
 * from text read off a scanned card image. toBusinessCards maps a whole list by calling
 * toBusinessCard on each element. fromScannedCard combines the fields of ScannedCardData with the
 * URL of the stored image.
 */
package by.welrelio.android.idiscount.core.db.mapper;

import by.welrelio.android.idiscount.core.api.ApiServiceFactory;
import by.welrelio.android.idiscount.core.db.entity.bcard.Address;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.core.db.entity.bcard.Email;
import by.welrelio.android.idiscount.core.db.entity.bcard.Phone;
import by.welrelio.android.idiscount.ui.addbcard.ScannedCardData;
import by.welrelio.android.idiscount.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BusinessCardMapper {

    /**
     * card must be non-null. A non-empty relative image path becomes a full URL through
     * ApiServiceFactory.buildUrl; a null or empty path is never passed to it and yields null.
     */
    public static BusinessCard toBusinessCard(by.welrelio.android.idiscount.core.api.entity.BusinessCard card){
        BusinessCard res = new BusinessCard();

        res.setId(card.getId());

        String firstUrl = !StringUtils.isEmpty(card.getFirstImageUrl()) ? ApiServiceFactory.buildUrl(card.getFirstImageUrl()) : null;
        String secondUrl = !StringUtils.isEmpty(card.getSecondImageUrl()) ? ApiServiceFactory.buildUrl(card.getSecondImageUrl()) : null;
        res.setFirstImageUrl(firstUrl);
        res.setSecondImageUrl(secondUrl);

        res.setOrganization(card.getOrganization());
        res.setPositionStuff(card.getPosition());
        res.setFullname(card.getFullname());
        res.setNote(card.getNote());

        // Cards built from an API response are flagged as already synchronized.
        res.setSynchronized(true);
        res.setDeepLink(card.getDeepLink());
        res.setPreviewUrl(card.getPreviewUrl());

        // A null or empty list adds nothing. Each entry is appended to the list the entity's
        // getter returns, so that getter must hand back a mutable list. Only the value and its
        // note are copied.
        if(card.getPhones() != null && card.getPhones().size() > 0){
            for(by.welrelio.android.idiscount.core.api.entity.BusinessCard.Phone entityCardPhone : card.getPhones()){
                Phone phone = new Phone(entityCardPhone.getPhone(), entityCardPhone.getNote());
                res.getPhones().add(phone);
            }
        }


        if(card.getAddresses() != null && card.getAddresses().size() > 0){
            for(by.welrelio.android.idiscount.core.api.entity.BusinessCard.Address entityCardAddress : card.getAddresses()){
                Address address = new Address(entityCardAddress.getAddress(), entityCardAddress.getNote());
                res.getAddresses().add(address);
            }
        }

        if(card.getEmails() != null && card.getEmails().size() > 0){
            for(by.welrelio.android.idiscount.core.api.entity.BusinessCard.Email entityCardEmail : card.getEmails()){
                Email email = new Email(entityCardEmail.getEmail(), entityCardEmail.getNote());
                res.getEmails().add(email);
            }
        }

        return res;
    }

    /**
     * cards must be non-null. Order is kept, so result.get(i) is the mapping of cards.get(i).
     */
    public static List<BusinessCard> toBusinessCards(List<by.welrelio.android.idiscount.core.api.entity.BusinessCard> cards){

        List<BusinessCard> result = new ArrayList<>();

        for(by.welrelio.android.idiscount.core.api.entity.BusinessCard card: cards){
            result.add(toBusinessCard(card));
        }

        return result;
    }

    /**
     * No id or synchronized flag is set here, and every note is an empty string. The three scanned
     * lists must be non-null; OcrResponseParser.parse ensures this by setting empty lists when
     * recognition fails.
     */
    public static BusinessCard fromScannedCard(ScannedCardData scannedCard, String imgUrl){
        BusinessCard addressCard = new BusinessCard();
        addressCard.setFullname(scannedCard.getName());
        addressCard.setPositionStuff(scannedCard.getPosition());
        addressCard.setOrganization(scannedCard.getOrganization());
        addressCard.setFirstImageUrl(imgUrl);
        List<Email> emails = new ArrayList<>();
        for(String email : scannedCard.getEmails()){
            emails.add(new Email(email, ""));
        }
        addressCard.setEmails(emails);
        List<Phone> phones = new ArrayList<>();
        for(String phone : scannedCard.getPhones()){
            phones.add(new Phone(phone, ""));
        }
        addressCard.setPhones(phones);
        List<Address> addresses = new ArrayList<>();
        for(String address : scannedCard.getAddresses()){
            addresses.add(new Address(address, ""));
        }
        addressCard.setAddresses(addresses);
        return addressCard;
    }

}
