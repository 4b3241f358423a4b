/*
 * Sits between the add-card presenter and the data layer. It reads a card by id, reports three
 * permission states from PermissionChecker, asks the image source for a file, and saves new or
 * existing cards. Both save paths encode two images in parallel with Single.zip and pack the
 * results into a two-element list. They then store the card, convert the returned UserDiscount to
 * CardType and wrap it as an AddUserCardLoadedOutcome. Errors anywhere in a save chain go to the
 * inherited toResult with an AddUserCardEmptyOutcome, and the package-private helpers are called
 * from the small function classes inside these Rx chains.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import by.welrelio.android.idiscount.check.permission.PermissionChecker;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.image.ImageDataSource;
import by.welrelio.android.idiscount.ui.addusercard.model.CardType;
import by.welrelio.android.idiscount.ui.addusercard.mapper.UserDiscountMapper;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;

import rx.Single;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class AddUserCardInteractor extends ErrorResultMapper {

	private final CardDataSource cardRepository;
	private final ImageDataSource userRepository;
	private final UserDiscountMapper router;
	private final PermissionChecker settings;

	public AddUserCardInteractor(CardDataSource cardRepository,
                               ImageDataSource userRepository,
                               UserDiscountMapper router,
                               PermissionChecker settings) {
		this.cardRepository = cardRepository;
		this.userRepository = userRepository;
		this.router = router;
		this.settings = settings;
	}

	public Single<CardType> loadCard(long cardId) {
		return cardRepository.getUserDiscount(cardId)
				.map(DiscountItemMapper.create(router));
	}

	public boolean hasMediaPermissions() {
		return settings.hasMediaPermissions();
	}

	public File getCardImageFile() {
		return userRepository.createImageFile();
	}

	public boolean hasStoragePermission() {
		return settings.hasStoragePermission();
	}

	public boolean hasCameraPermission() {
		return settings.hasCameraPermission();
	}

	/**
	 * The list built by zip always holds the encoded logo at index 0 and the preview at index 1,
	 * and saveCardFromList reads them back in that order. If either encodeImage fails, zip fails
	 * and SaveErrorFunction takes over.
	 */
	public Single<AddUserCardOutcome> saveCard(String number, String holder, String expiry, String code, String comment, String logoPath, String previewPath) {
		return Single.zip(
				userRepository.encodeImage(logoPath),
				userRepository.encodeImage(previewPath),
				PairToListFunction.getInstance())
				.flatMap(LoadCardFunction.create(this, number, holder, expiry, code, comment))
				.map(DiscountItemMapper.create(router))
				.map(WrapCardFunction.getInstance())
				.map(UnwrapCardFunction.getInstance())
				.onErrorResumeNext(SaveErrorFunction.create(this));
	}

	static List pairAsList(String logo, String preview) {
    return Arrays.asList(logo, preview);
  }

	final Single saveCardFromList(String number, String holder,
                                 String expiry, String code,
                                 String comment,
                                 List pair) {
    return cardRepository.createUserCard(
        number, holder, expiry, code, comment, (String) pair.get(0), (String) pair.get(1));
  }

	static AddUserCardOutcome successAsOutcome(AddUserCardLoadedOutcome r) {
    return r;
  }

	/**
	 * Passes the failure to the inherited toResult together with a fresh empty outcome, which the
	 * presenter's save subscriber checks with instanceof.
	 */
	final Single handleSaveError(Throwable error) {
    return toResult(error, new AddUserCardEmptyOutcome());
  }

	/**
	 * Example: with isUpdated true and isLocked false, zip produces [encoded logo, null], so only
	 * the logo is re-encoded before updateUserCard receives both values.
	 */
	public Single<AddUserCardOutcome> saveCardWithOptions(
			Long cardId, String number, String holder, String expiry, String code, String comment, String logoPath, boolean isUpdated, String previewPath, boolean isLocked) {
		// An image that was not changed is passed on as null
		return Single.zip(
      isUpdated ? userRepository.encodeImage(logoPath) : Single.just((Object) null),
      isLocked ? userRepository.encodeImage(previewPath) : Single.just((Object) null),
      PairListFunction.getInstance())
      .flatMap(ReloadCardFunction.create(this, cardId, number, holder, expiry, code, comment))
      .map(UserDiscountConverter.create(router))
      .map(WrapLoadedFunction.getInstance())
      .map(UnwrapLoadedFunction.getInstance())
      .onErrorResumeNext(ErrorHandlerFunction.create(this));
	}

	static List newPairList(String logo, String preview) {
    return Arrays.asList(logo, preview);
  }

	/**
	 * Null entries, which mark an image left unchanged, pass the String casts as null.
	 */
	Single saveCardFromListWithId(Long cardId, String number, String holder, String expiry, String code, String comment, List pair) {
    return cardRepository
        .updateUserCard(cardId, number, holder, expiry, code, comment,
            (String) pair.get(0), (String) pair.get(1));
  }

	static AddUserCardOutcome resultAsOutcome(AddUserCardLoadedOutcome r) {
    return r;
  }

  Single handleError(Throwable error) {
    return toResult(error, new AddUserCardEmptyOutcome());
  }

	/**
	 * The outcome types let one Single carry either a saved card or the empty marker, and the
	 * presenter tells them apart with instanceof.
	 */
	static abstract class AddUserCardOutcome {
  }

	static class AddUserCardLoadedOutcome extends AddUserCardOutcome {
  	private final CardType card;

    public AddUserCardLoadedOutcome(CardType card) {
      this.card = card;
    }

    public CardType getCard() {
      return card;
    }
  }

	static class AddUserCardEmptyOutcome extends AddUserCardOutcome {
  }
}
