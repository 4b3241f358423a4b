package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.ClubCardsResponse;
import by.welrelio.android.idiscount.repository.mapper.EntityMapper;

import f.c.d_2;

final class ClubConverter implements d_2 {

    private final EntityMapper mapper;

    private ClubConverter(EntityMapper mapper) {
        this.mapper = mapper;
    }

    public static d_2 of(EntityMapper mapper) {
        return new ClubConverter(mapper);
    }

    @Override
    public Object a(Object club) {
        return mapper.mapClubCard((ClubCardsResponse.Club) club);
    }
}
