package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.repository.mapper.EntityMapper;

import f.c.d_2;

import java.util.List;

final class ClubListConverter implements d_2 {

    private final EntityMapper mapper;

    private ClubListConverter(EntityMapper mapper) {
        this.mapper = mapper;
    }

    public static d_2 of(EntityMapper mapper) {
        return new ClubListConverter(mapper);
    }

    @Override
    public Object a(Object clubs) {
        return mapper.mapClubCards((List) clubs);
    }
}
