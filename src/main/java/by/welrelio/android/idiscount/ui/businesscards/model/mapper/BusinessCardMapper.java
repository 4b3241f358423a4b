/*
 * Converts database BusinessCard entities into BusinessCardModel objects for the card list.
 * toModel copies the card's fields and puts "" in place of an empty position, phone or image URL.
 * It keeps only the first phone and turns all addresses and all emails into newline-terminated
 * text. toModels applies toModel to each card in list order.
 */
package by.welrelio.android.idiscount.ui.businesscards.model.mapper;

import by.welrelio.android.idiscount.core.db.entity.bcard.Address;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.core.db.entity.bcard.Email;
import by.welrelio.android.idiscount.core.db.entity.bcard.Phone;
import by.welrelio.android.idiscount.ui.businesscards.model.BusinessCardModel;
import by.welrelio.android.idiscount.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BusinessCardMapper {

  public BusinessCardModel toModel(BusinessCard bizCard) {
    List<Phone> phones = bizCard.getPhones();
    // The id is narrowed with intValue(), so a null entity id throws NullPointerException. Name
    // and company are passed through unchecked, so a null in either makes build() throw
    // IllegalStateException. The phone check handles both a null and an empty phone list.
    return BusinessCardModel.newBuilder()
        .setId(bizCard.getId().intValue())
        .setName(bizCard.getFullname())
        .setPosition(!StringUtils.isEmpty(bizCard.getPositionStuff()) ? bizCard.getPositionStuff() : "")
        .setPhone(phones != null && !phones.isEmpty() ? phones.get(0).getPhone() : "")
        .setImageUrl(!StringUtils.isEmpty(bizCard.getFirstImageUrl()) ? bizCard.getFirstImageUrl() : "")
        .setCompany(bizCard.getOrganization())
        .setAddress(joinAddresses(bizCard))
        .setEmail(joinEmails(bizCard))
        .build();
  }

  /**
   * Appends "\n" after every address, including the last one: addresses "A" and "B" give "A\nB\n".
   * An empty list gives "", and a null list throws NullPointerException.
   */
  private String joinAddresses(BusinessCard bizCard) {
    StringBuilder s = new StringBuilder();
    List<Address> addresses = bizCard.getAddresses();
    for (Address position : addresses) {
      s.append(position.getAddress());
      s.append("\n");
    }
    return s.toString();
  }

  /**
   * Uses the same rule as joinAddresses: each email is followed by "\n", and an empty list yields
   * "".
   */
  private String joinEmails(BusinessCard bizCard) {
    StringBuilder s = new StringBuilder();
    List<Email> addresses = bizCard.getEmails();
    for (Email position : addresses) {
      s.append(position.getEmail());
      s.append("\n");
    }
    return s.toString();
  }

  public List<BusinessCardModel> toModels(List<BusinessCard> bizCards) {
    // Sized to the input up front because exactly one model is added per entity.
    List<BusinessCardModel> cardModels = new ArrayList<>(bizCards.size());
    for (BusinessCard bizCard : bizCards) {
      cardModels.add(toModel(bizCard));
    }
    return cardModels;
  }

}
