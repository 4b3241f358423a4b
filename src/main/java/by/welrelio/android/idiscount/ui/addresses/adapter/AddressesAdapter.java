/*
 * Shows a list of shops, where each row has a name, an address, a work-hours block and icons for
 * email, phone and map location, and keeps at most one row selected. A row click updates
 * selectedPosition and sends partial-change payloads: 2 to the row that was selected and 1 to the
 * newly chosen row. applyPayloads then shows work hours only on the row whose position equals
 * selectedPosition. The phone icon opens a dialog of numbers in international format, and picking
 * one starts a dial intent when AppUtils returns one.
 */
package by.welrelio.android.idiscount.ui.addresses.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.welrelio.android.idiscount.core.db.entity.Shop;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.recycler.filter.FilterableAdapter;
import by.welrelio.android.idiscount.util.AppUtils;
import by.welrelio.android.idiscount.util.PhoneNumbers;

import java.util.List;

@TargetApi(Build.VERSION_CODES.KITKAT)
@Deprecated
public class AddressesAdapter extends FilterableAdapter {

    /**
     * -1 means no row is selected; otherwise it is the position last clicked, which applyPayloads
     * compares against.
     */
    private int selectedPosition = -1;
    /**
     * Stored on attach so onItemClick can hand the list to com.e.i.a.
     */
    private RecyclerView recyclerView;
    private com.e.a_2 touchHelper;
    /**
     * The animator installed on attach; onItemClick switches its swipe flag off.
     */
    private AddressesItemAnimator selectionManager;
    /**
     * While true, onItemClick ignores clicks.
     */
    private boolean locked;

    // The list's animator is the selection manager that a click switches off.
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        selectionManager = new AddressesItemAnimator();
        recyclerView.setItemAnimator(selectionManager);
    }

    /**
     * Payload binds go through bindShopViewHolderWithPayloads, which can toggle work hours without
     * a full rebind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindShopViewHolderWithPayloads((ShopViewHolder) holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindShopViewHolder((ShopViewHolder) holder, position);
    }

    /**
     * viewType is not used, so every item gets the same ShopViewHolder built from item_shop.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createShopViewHolder(parent, viewType);
    }

    public ShopViewHolder createShopViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
        return new ShopViewHolder(LayoutInflater.from(parent.getContext())
                                                .inflate(R.layout.item_shop, parent, false));
    }

    public void bindShopViewHolder(ShopViewHolder holder, int position) {
        // The item from getItem is cast to Shop, so every item in the adapter must be a Shop.
        final Shop shop = (Shop) getItem(position);
        holder.bind(shop, position);
    }

    public void bindShopViewHolderWithPayloads(ShopViewHolder holder, int position, List<Object> payloads) {
        // The superclass bind runs first, then the payloads decide between a visibility toggle and
        // a full rebind.
        super.onBindViewHolder(holder, position, payloads);
        applyPayloads(holder, position, payloads);
    }

    private void applyPayloads(ShopViewHolder holder, int position, List<Object> payloads) {
        // Payloads 1 and 2 only toggle the work hours; anything else rebinds the item
        if (payloads.contains(1) || payloads.contains(2)) {
            // Example: row 1 is selected and row 3 is clicked. Row 1 gets payload 2, row 3 gets
            // payload 1, and selectedPosition becomes 3. When the rebinds run, row 1 hides its
            // hours and row 3 shows them.
            if (position == selectedPosition) {
                holder.showWorkHours();
            } else {
                holder.hideWorkHours();
            }
        } else {
            // An empty payload list also ends up here and gives a full bind.
            bindShopViewHolder(holder, position);
        }
    }

    protected AddressesAdapter() {
        super(null, null, null);
    }

    /**
     * Inner class, not static, so it reads the adapter's selectedPosition, locked and
     * selectionManager and calls notifyItemChanged directly.
     */
    public class ShopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_shop_name)
        TextView tvShopName;

        @BindView(R.id.tv_shop_address)
        TextView tvShopAddress;

        @BindView(R.id.tv_address_time_work)
        TextView tvTimeWork;

        @BindView(R.id.time_of_work)
        View  timeOfWork;
        @BindView(R.id.tv_timeworks_address_name)
        TextView tvTimeworsAddressName;
        @BindView(R.id.tv_timeworks_location)
        TextView tvTimeWorksLocation;
        @BindView(R.id.ll_timeworks_container)
        LinearLayout llTimeworksContainer;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.iv_timeworks_mail)
        ImageView ivEmail;
        @BindView(R.id.iv_timeworks_location)
        ImageView ivLocation;
        @BindView(R.id.iv_timeworks_phone)
        ImageView ivPhone;
        @BindView(R.id.ll_shop_main_content)
        LinearLayout llShopMainContent;

        public ShopViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so they are ready before bind is first
            // called.
            ButterKnife.bind(this, itemView);
        }

        public void bind(Shop shop, int position) {
            tvShopName.setText(shop.getName());
            tvShopAddress.setText(shop.getAddress());
            bindTimeworks(shop);
            // A new listener is created on every bind and stores position as given here;
            // onItemClick compares that stored value with selectedPosition.
            itemView.setOnClickListener(ShopClickListener.create(this, position));
        }

        void onItemClick(int position, View view) {
            if (!locked) {
                com.e.i.a(recyclerView, touchHelper);
                // From now on the animator's a method takes its non-superclass branch, because
                // nothing shown here sets the flag back.
                selectionManager.setSwipeEnabled(false);
                if (selectedPosition != -1) {
                    // The old row gets payload 2 before selectedPosition changes. The rebind runs
                    // later and sees the new value, so that row hides its hours.
                    notifyItemChanged(selectedPosition, 2);
                }

                if (selectedPosition != position) {
                    selectedPosition = position;
                    notifyItemChanged(position, 1);
                } else {
                    // Clicking the row that is already selected clears the selection; payload 2
                    // sent above then hides its hours.
                    selectedPosition = -1;
                }
            }
        }

        private void hideWorkHours() {
            timeOfWork.setVisibility(View.GONE);
            // The activated state is set along with the visibility, so the two always agree.
            itemView.setActivated(false);
        }

        private void showWorkHours() {
            timeOfWork.setVisibility(View.VISIBLE);
            itemView.setActivated(true);
        }

        private void bindTimeworks(Shop shop) {
            View timeworksContainer = llTimeworksContainer;
            // The work-hours block repeats the shop name and address next to its icons.
            tvTimeworsAddressName.setText(shop.getName());
            tvTimeWorksLocation.setText(shop.getAddress());
            // The block and its divider show only when getTimeworks is non-null.
            if (shop.getTimeworks() == null) {
                timeworksContainer.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            } else {
                timeworksContainer.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            }
            if (shop.getEmail() != null) {
                ivEmail.setVisibility(View.VISIBLE);
                ivEmail.setOnClickListener(EmailClickListener.create(this, shop));
            } else {
                ivEmail.setVisibility(View.GONE);
            }

            // The phone icon needs a non-null and non-empty list; with an empty list, for example,
            // the icon is hidden.
            if (shop.getPhones() != null && shop.getPhones().size() > 0) {
                ivPhone.setVisibility(View.VISIBLE);
                ivPhone.setOnClickListener(PhoneClickListener.create(this, shop));
            } else {
                ivPhone.setVisibility(View.GONE);
            }

            // Set on every bind; nothing here changes this icon's visibility.
            ivLocation.setOnClickListener(LocationClickListener.create(this, shop));
        }

        final void onEmailClick(Shop shop, View v) {
            // The item's context is cast to Activity, so a context that is not an Activity throws
            // ClassCastException. The intent is built once for the null check and again for
            // startActivity.
            if (AppUtils.createEmailIntent((Activity) itemView.getContext(), shop.getEmail()) != null) {
                itemView.getContext()
                        .startActivity(AppUtils.createEmailIntent((Activity) itemView.getContext(),
                                                                  shop.getEmail()));
            }
        }

        final void onPhoneClick(Shop shop, View v) {
            // Passes the shop's phone list as it is; showPhoneDialog does nothing when the list is
            // null.
            showPhoneDialog(itemView.getContext(), shop.getPhones());
        }

        void onAddressClick(Shop shop, View v) {
            // Needs an Activity context, for the same cast as the email click.
            AppUtils.openLocation((Activity) itemView.getContext(), shop.getAddress());
        }

        private void showPhoneDialog(Context context, List<String> phoneList) {
            if (phoneList != null) {
                final android.support.v7.app.b_2.a_2 builder = new android.support.v7.app.b_2.a_2(context,
                                                                R.style.BlueAlertDialogStyle);
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                                                                              R.layout.item_phone_call) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = LayoutInflater.from(parent.getContext())
                                               .inflate(R.layout.item_phone_call, parent, false);
                        ((TextView) v.findViewById(android.R.id.text1)).setText(getItem(position));
                        if (position == getCount() - 1) {
                            v.findViewById(R.id.divider).setVisibility(View.GONE);
                        } else {
                            v.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                        }

                        return v;
                    }
                };
                // Each entry of the passed list is replaced in place by its international format
                // before being shown.
                for (int i = 0; i < phoneList.size(); i++) {
                    phoneList.set(i, PhoneNumbers.formatInternational(phoneList.get(i)));
                }
                // The adapter is cleared before addAll, so it holds exactly the numbers of this
                // list.
                adapter.clear();
                adapter.addAll(phoneList);

                builder.a(adapter, PhoneDialogClickListener.create(context, adapter));
                builder.c();
            }
        }

        /**
         * Static so the dialog listener can call it without a holder; which is the index of the
         * chosen row in adapter. Any exception, including a failed cast of context to Activity or
         * of the item to String, is printed and does not propagate.
         */
        static void onPhoneSelected(Context context, ArrayAdapter adapter, DialogInterface dialog, int which) {
            try {
                if (AppUtils.createDialIntent((Activity) context, (String) adapter.getItem(which)) != null) {
                    context.startActivity(AppUtils.createDialIntent((Activity) context,
                                                                    (String) adapter.getItem(which)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
