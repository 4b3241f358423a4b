/*
 * Shows a code image on its own screen and closes when its container is tapped. Callers build the
 * launch intent with createIntent, which stores the code and a path as extras. onCreate sets the
 * layout, injects dependencies and hands drawing off to a layout listener.
 */
package by.welrelio.android.idiscount.ui.qr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.check.condition.Condition;
import by.welrelio.android.idiscount.image.ImageLoader;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.activity.base.BaseActivity;

public class QrActivity extends BaseActivity {
	/**
	 * Extra names under which createIntent stores the code text and the path.
	 */
	public static final String KEY_CODE = "KEY_CODE";
	public static final String KEY_PATH = "KEY_PATH";
	ImageLoader dataSource;
	Condition settings;
	ImageView barcodeView;

	public static Intent createIntent(final Context context, final String barcode, final String path) {
		Intent intent = new Intent(context, QrActivity.class);
		intent.putExtra(KEY_CODE, barcode);
		intent.putExtra(KEY_PATH, path);
		return intent;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_barcode);
		// Injection fills dataSource and settings, so it has to run before anything that uses
		// them, including the layout listener registered below.
		DiscountApp.get(this).getAppComponent().inject(this);
		barcodeView = (ImageView) findViewById(R.id.iv_barcode);

		((LinearLayout) findViewById(R.id.ll_barcode_container)).setOnClickListener(BarcodeContainerClickListener.create(this));

		// The code is drawn once the layout is done, so the image view size is known
		((LinearLayout) findViewById(R.id.ll_barcode_container)).getViewTreeObserver().addOnGlobalLayoutListener(new QrLayoutListener(this));
	}

	void onContainerClick(View v) {
		finish();
	}
}
