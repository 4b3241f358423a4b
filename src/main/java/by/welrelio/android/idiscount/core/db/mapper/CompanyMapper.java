/*
 * Maps one API company, together with its shops, into the local Company entity, turning its logo
 * and background paths into full URLs.
 */
package by.welrelio.android.idiscount.core.db.mapper;

import by.welrelio.android.idiscount.core.api.ApiServiceFactory;
import by.welrelio.android.idiscount.core.api.entity.response.CompanyResponse;
import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.util.StringUtils;

@Deprecated
public class CompanyMapper {

    /**
     * Shops are mapped with this company's id so each local shop refers back to it. Logo and
     * background go through buildUrl only when non-empty, otherwise null. A missing category gives
     * a null category title.
     */
    public static Company toCompany(CompanyResponse.Company company){
        return new Company(company.getId(),
                company.getLegalName(),
                company.getBrand(),
                company.getAddresses(),
                company.getPhones(),
                company.getEmails(),
                company.getUrl(),
                ShopMapper.toShops(company.getShops(), company.getId()),
                null,
                !StringUtils.isEmpty(company.getLogo()) ? ApiServiceFactory.buildUrl(company.getLogo()) : null,
                company.getCategory() == null ? null : company.getCategory().getTitle(),
                !StringUtils.isEmpty(company.getBackground()) ? ApiServiceFactory.buildUrl(company.getBackground()) : null);
    }
}
