/*
 * Maps a raw List through EntityMapper.mapClubCards as an RxJava Func1 and returns the mapper's
 * result. Non-List input throws ClassCastException at the cast.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.repository.mapper.EntityMapper;

import rx.functions.Func1;

import java.util.List;

final class ClubListConverter implements Func1 {

    private final EntityMapper mapper;

    private ClubListConverter(EntityMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 of(EntityMapper mapper) {
        return new ClubListConverter(mapper);
    }

    @Override
    public Object call(Object clubs) {
        return mapper.mapClubCards((List) clubs);
    }
}
