/*
 * Lists the user's bank cards, keeps one of them selected and returns the chosen card id to its
 * caller. Cards are fetched through the injected CardDataSource, converted by BankCardsExtractor
 * and CardMapFunction, then given to the adapter. The adapter's item clicks come back to
 * onCardSelected. selectedCardId is the shared state that the options menu sends back as the
 * result.
 */
package by.welrelio.android.idiscount.ui.checkout.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.mvp.component.BaseActivity;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.core.mvp.view.MvpView;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.ui.checkout.di.CheckoutComponent;
import by.welrelio.android.idiscount.ui.checkout.di.CheckoutModule;
import by.welrelio.android.idiscount.ui.checkout.model.Checkout;
import by.welrelio.android.idiscount.ui.checkout.model.mapper.card.CardMapper;
import by.welrelio.android.idiscount.ui.checkout.view.adapter.BankCardsAdapter;
import by.welrelio.android.idiscount.ui.recycler.BaseItemAdapter;

import rx.SingleSubscriber;
import rx.Subscription;

import java.util.List;

public class ChooseBankCardActivity extends BaseActivity implements MvpView, BaseItemAdapter.ItemClickListener<Checkout.BankCard> {

    @BindView(R.id.rv_bank_cards)
    RecyclerView rvBankCards;

    /**
     * Injected by ChooseBankCardActivityMembersInjector.
     */
    CardDataSource cardDataSource;

    private CardMapper cardMapper = new CardMapper();
    private BankCardsAdapter cardsAdapter;
    /**
     * Stays -1 until the first card list arrives and its first card is selected; choosing the menu
     * action before that returns -1.
     */
    private long selectedCardId = -1;
    private Subscription cardsSubscription;

    @Override
    protected PresenterProvider createPresenterProvider() {
        return buildComponent();
    }

    protected CheckoutComponent buildComponent() {
        return DiscountApp.get(this)
                .getAppComponent()
                .plus(new CheckoutModule());
    }

    @Override
    protected void injectDependencies() {
        DiscountApp.get(this)
                .getAppComponent()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bank_card);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        rvBankCards.setLayoutManager(new LinearLayoutManager(this));
        cardsAdapter = new BankCardsAdapter(getLayoutInflater(), this);
        rvBankCards.setAdapter(cardsAdapter);

        // The response passes through BankCardsExtractor, which takes its card list, and then
        // CardMapFunction, which maps it to view items with the first one selected. The resulting
        // list reaches the callback below.
        cardsSubscription = cardDataSource.getBankCards()
                .map(BankCardsExtractor.getInstance())
                .map(CardMapFunction.create(cardMapper))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<List<Checkout.BankCard>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Without cards there is nothing to choose, so the screen closes without a result.
                        showToast(R.string.error_message_error_happen);
                        finish();
                    }

                    @Override
                    public void onSuccess(List<Checkout.BankCard> items) {
                        cardsAdapter.setItems(items);
                        // CardMapper has already marked the first card selected, so this call only
                        // records its id and skips the refresh.
                        if (!items.isEmpty()) {
                            onItemClick(items.get(0));
                        }
                    }
                });
    }

    /**
     * Items are compared by reference, so card must be one of the objects the adapter holds. With
     * A selected, tapping B clears A and C, sets B and refreshes. Tapping the card that is already
     * selected changes only selectedCardId.
     */
    @Override
    public void onItemClick(Checkout.BankCard card) {
        selectedCardId = card.getId();

        // Leave the chosen card as the only selected one
        if (!card.selected) {
            for (Checkout.BankCard item : cardsAdapter.getItems()) {
                if (item != card) {
                    item.selected = false;
                } else {
                    // card.selected is false here, so this sets it to true.
                    item.selected = !card.selected;
                }
            }
            cardsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        if (cardsSubscription != null) {
            cardsSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_edit_profile) {
            Intent intent = new Intent();
            // The key text must match KEY_BANK_CARD_ID in CheckoutActivity, which reads this id in
            // onActivityResult.
            intent.putExtra("KEY_BANK_CARD_ID", selectedCardId);
            setResult(RESULT_OK, intent);
            finish();
        }
        return true;
    }
}
