package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.db.entity.ClubCard;

import f.c.b_2;

final class ClubCardDbSaver implements b_2 {

    private final CardDataSource dataSource;

    private ClubCardDbSaver(CardDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static b_2 of(CardDataSource dataSource) {
        return new ClubCardDbSaver(dataSource);
    }

    @Override
    public void a(Object card) {
        dataSource.saveClubCardToDb((ClubCard) card);
    }
}
