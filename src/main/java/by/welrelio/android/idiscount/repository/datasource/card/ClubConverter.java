/*
 * Maps a single ClubCardsResponse.Club through EntityMapper.mapClubCard as an RxJava Func1. Its
 * input is one element of the kind ClubCardsResponse.getClubs yields, not the whole response
 * object.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.ClubCardsResponse;
import by.welrelio.android.idiscount.repository.mapper.EntityMapper;

import rx.functions.Func1;

final class ClubConverter implements Func1 {

    private final EntityMapper mapper;

    private ClubConverter(EntityMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 of(EntityMapper mapper) {
        return new ClubConverter(mapper);
    }

    @Override
    public Object call(Object club) {
        return mapper.mapClubCard((ClubCardsResponse.Club) club);
    }
}
