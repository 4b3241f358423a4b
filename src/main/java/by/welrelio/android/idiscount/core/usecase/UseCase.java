package by.welrelio.android.idiscount.core.usecase;

import by.welrelio.android.idiscount.core.usecase.command.SaveCardCommand;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;

public class UseCase {

    private final BusinessCardDataSource dataSource;

    public UseCase(final BusinessCardDataSource dataSource) {
        this.dataSource = dataSource;
    }

    // The card comes from the server, so it is stored as synchronized.
    public void execute(final SaveCardCommand command) {
        command.execute(true);
        dataSource.saveCard(command.getCard());
    }
}
