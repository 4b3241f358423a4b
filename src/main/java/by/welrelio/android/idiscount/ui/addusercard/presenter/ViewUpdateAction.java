package by.welrelio.android.idiscount.ui.addusercard.presenter;

import f.c.a_2;

final class ViewUpdateAction implements a_2 {
	private final AddUserCardPresenter presenter;

	private ViewUpdateAction(AddUserCardPresenter presenter) {
		this.presenter = presenter;
	}

	public static a_2 create(AddUserCardPresenter presenter) {
		return new ViewUpdateAction(presenter);
	}

	@Override
	public void a() {
		presenter.showProgress();
	}
}
