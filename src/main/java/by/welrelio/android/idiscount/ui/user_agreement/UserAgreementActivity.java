/*
 * Builds the user agreement screen entirely in code. A title comes from an HTML string resource,
 * then ten sections are appended in order to one LinearLayout. Each section is an inflated header
 * layout holding its heading string, followed by numbered rows whose prefixes ("1. ", "2. ", …)
 * are typed by hand and whose text comes from a matching string resource. Nothing is saved between
 * calls, and pressing Back plays a slide-out animation.
 */
package by.welrelio.android.idiscount.ui.user_agreement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import by.welrelio.android.idiscount.r.R;

public class UserAgreementActivity extends AppCompatActivity {

	/**
	 * Plain launch intent with no extras; onCreate reads nothing from the intent, so the screen
	 * always shows the same fixed content.
	 */
	public static Intent createIntent(Context context) {
		return new Intent(context, UserAgreementActivity.class);
	}



	/**
	 * All content is built here in one pass. Nothing is saved or restored, so when the activity is
	 * recreated after a configuration change, the whole list is inflated again from resources.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_agreement);
		// Hides the status bar through the decor view flag. Nothing in this class sets the flag
		// again if the system clears it while the screen is open.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

		// The id and the TextView cast must match activity_user_agreement. If the id is missing,
		// this returns null and the next line fails.
		TextView userAgreementTittle = (TextView) findViewById(R.id.user_agreement_tittle);
		// The heading resource goes through Html.fromHtml, so tags inside the string are rendered
		// as styling instead of being shown as literal text.
		userAgreementTittle.setText(Html.fromHtml(getResources().getString(R.string.user_agreement_tittle)));
		// Every section built below is appended to this LinearLayout, and the order of the
		// root.addView calls is the order the sections appear on screen.
		LinearLayout root = (LinearLayout) findViewById(R.id.container_agreement);

		// One inflater is reused for every header and row in this method.
		LayoutInflater inflater = LayoutInflater.from(this);

		// Section pattern, repeated for all ten sections: inflate item_user_agreement with root
		// passed only for layout parameters (attachToRoot false), set its tittle_item text, build
		// its numbered rows, then add the finished section to root.
		ViewGroup tittle1 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement,
				root, false);
		((TextView) tittle1.findViewById(R.id.tittle_item))
				.setText(getResources().getString(R.string.user_agreement_tittle_1));
		// This container is passed as the parent when the section's rows are inflated, which gives
		// them LinearLayout layout parameters. With attachToRoot false, inflate does not attach
		// the rows itself.
		LinearLayout container1 = tittle1.findViewById(R.id.layout_item);
		// Row pattern, used for every sub-item: inflate item_user_agreement_sub, set
		// sub_item_number to a hand-typed prefix, and set sub_item to the string whose name
		// encodes section and position. For example, user_agreement_1_child_2 is row "2. " of
		// section 1.
		ViewGroup item1 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container1, false);
		((TextView) item1.findViewById(R.id.sub_item_number)).setText("1. ");
		((TextView) item1.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_1_child_1));
		// addView appends to the end of the section view, after the header layout's own children,
		// so rows appear in creation order. Inserting a row in the middle means renumbering every
		// later prefix literal and resource name by hand.
		tittle1.addView(item1);
		ViewGroup item2 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container1, false);
		((TextView) item2.findViewById(R.id.sub_item_number)).setText("2. ");
		((TextView) item2.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_1_child_2));
		tittle1.addView(item2);
		ViewGroup item3 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container1, false);
		((TextView) item3.findViewById(R.id.sub_item_number)).setText("3. ");
		((TextView) item3.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_1_child_3));
		tittle1.addView(item3);
		ViewGroup item4 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container1, false);
		((TextView) item4.findViewById(R.id.sub_item_number)).setText("4. ");
		((TextView) item4.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_1_child_4));
		tittle1.addView(item4);
		// Section 1 is added to root only after its four rows are in place, so it enters the
		// screen complete.
		root.addView(tittle1);

		// Section 2 repeats the pattern with five rows. Its variables (item11 to item14, then
		// item44) do not follow the row numbers, so rely on the prefix and resource name when
		// editing.
		ViewGroup tittle2 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement,
				root, false);
		((TextView) tittle2.findViewById(R.id.tittle_item))
				.setText(getResources().getString(R.string.user_agreement_tittle_2));
		LinearLayout container2 = tittle2.findViewById(R.id.layout_item);
		ViewGroup item11 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container2, false);
		((TextView) item11.findViewById(R.id.sub_item_number)).setText("1. ");
		((TextView) item11.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_2_child_1));
		tittle2.addView(item11);
		ViewGroup item12 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container2, false);
		((TextView) item12.findViewById(R.id.sub_item_number)).setText("2. ");
		((TextView) item12.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_2_child_2));
		tittle2.addView(item12);
		ViewGroup item13 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container2, false);
		((TextView) item13.findViewById(R.id.sub_item_number)).setText("3. ");
		((TextView) item13.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_2_child_3));
		tittle2.addView(item13);
		ViewGroup item14 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container2, false);
		((TextView) item14.findViewById(R.id.sub_item_number)).setText("4. ");
		((TextView) item14.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_2_child_4));
		tittle2.addView(item14);
		// Fifth row of section 2. Its position comes from the "5. " prefix and
		// user_agreement_2_child_5, not from the variable name.
		ViewGroup item44 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container2, false);
		((TextView) item44.findViewById(R.id.sub_item_number)).setText("5. ");
		((TextView) item44.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_2_child_5));
		tittle2.addView(item44);
		root.addView(tittle2);


		// Section 3 has four rows, user_agreement_3_child_1 through _4.
		ViewGroup tittle3 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement,
				root, false);
		((TextView) tittle3.findViewById(R.id.tittle_item))
				.setText(getResources().getString(R.string.user_agreement_tittle_3));
		LinearLayout container3 = tittle3.findViewById(R.id.layout_item);
		ViewGroup item21 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container3, false);
		((TextView) item21.findViewById(R.id.sub_item_number)).setText("1. ");
		((TextView) item21.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_3_child_1));
		tittle3.addView(item21);
		ViewGroup item22 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container3, false);
		((TextView) item22.findViewById(R.id.sub_item_number)).setText("2. ");
		((TextView) item22.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_3_child_2));
		tittle3.addView(item22);
		ViewGroup item23 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container3, false);
		((TextView) item23.findViewById(R.id.sub_item_number)).setText("3. ");
		((TextView) item23.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_3_child_3));
		tittle3.addView(item23);
		ViewGroup item24 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container3, false);
		((TextView) item24.findViewById(R.id.sub_item_number)).setText("4. ");
		((TextView) item24.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_3_child_4));
		tittle3.addView(item24);
		root.addView(tittle3);


		// Section 4 has seven rows with prefixes "1. " to "7. ", tying with section 5 for the
		// longest list.
		ViewGroup tittle4 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement,
				root, false);
		((TextView) tittle4.findViewById(R.id.tittle_item))
				.setText(getResources().getString(R.string.user_agreement_tittle_4));
		LinearLayout container4 = tittle4.findViewById(R.id.layout_item);
		ViewGroup item31 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container4, false);
		((TextView) item31.findViewById(R.id.sub_item_number)).setText("1. ");
		((TextView) item31.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_4_child_1));
		tittle4.addView(item31);
		ViewGroup item32 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container4, false);
		((TextView) item32.findViewById(R.id.sub_item_number)).setText("2. ");
		((TextView) item32.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_4_child_2));
		tittle4.addView(item32);
		ViewGroup item33 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container4, false);
		((TextView) item33.findViewById(R.id.sub_item_number)).setText("3. ");
		((TextView) item33.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_4_child_3));
		tittle4.addView(item33);
		ViewGroup item34 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container4, false);
		((TextView) item34.findViewById(R.id.sub_item_number)).setText("4. ");
		((TextView) item34.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_4_child_4));
		tittle4.addView(item34);
		ViewGroup item35 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container4, false);
		((TextView) item35.findViewById(R.id.sub_item_number)).setText("5. ");
		((TextView) item35.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_4_child_5));
		tittle4.addView(item35);
		ViewGroup item36 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container4, false);
		((TextView) item36.findViewById(R.id.sub_item_number)).setText("6. ");
		((TextView) item36.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_4_child_6));
		tittle4.addView(item36);
		ViewGroup item37 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container4, false);
		((TextView) item37.findViewById(R.id.sub_item_number)).setText("7. ");
		((TextView) item37.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_4_child_7));
		tittle4.addView(item37);
		root.addView(tittle4);


		// Section 5 has seven rows. Its variables jump from item43 to item45 because item44 is
		// already declared in section 2, and a Java local cannot be declared twice in one method.
		ViewGroup tittle5 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement,
				root, false);
		((TextView) tittle5.findViewById(R.id.tittle_item))
				.setText(getResources().getString(R.string.user_agreement_tittle_5));
		LinearLayout container5 = tittle5.findViewById(R.id.layout_item);
		ViewGroup item41 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container5, false);
		((TextView) item41.findViewById(R.id.sub_item_number)).setText("1. ");
		((TextView) item41.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_5_child_1));
		tittle5.addView(item41);
		ViewGroup item42 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container5, false);
		((TextView) item42.findViewById(R.id.sub_item_number)).setText("2. ");
		((TextView) item42.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_5_child_2));
		tittle5.addView(item42);
		ViewGroup item43 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container5, false);
		((TextView) item43.findViewById(R.id.sub_item_number)).setText("3. ");
		((TextView) item43.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_5_child_3));
		tittle5.addView(item43);
		ViewGroup item45 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container5, false);
		((TextView) item45.findViewById(R.id.sub_item_number)).setText("4. ");
		((TextView) item45.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_5_child_4));
		tittle5.addView(item45);
		ViewGroup item46 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container5, false);
		((TextView) item46.findViewById(R.id.sub_item_number)).setText("5. ");
		((TextView) item46.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_5_child_5));
		tittle5.addView(item46);
		ViewGroup item47 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container5, false);
		((TextView) item47.findViewById(R.id.sub_item_number)).setText("6. ");
		((TextView) item47.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_5_child_6));
		tittle5.addView(item47);
		ViewGroup item48 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container5, false);
		((TextView) item48.findViewById(R.id.sub_item_number)).setText("7. ");
		((TextView) item48.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_5_child_7));
		tittle5.addView(item48);
		root.addView(tittle5);



		// Section 6 has five rows, user_agreement_6_child_1 through _5.
		ViewGroup tittle6 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement,
				root, false);
		((TextView) tittle6.findViewById(R.id.tittle_item))
				.setText(getResources().getString(R.string.user_agreement_tittle_6));
		LinearLayout container6 = tittle6.findViewById(R.id.layout_item);
		ViewGroup item51 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container6, false);
		((TextView) item51.findViewById(R.id.sub_item_number)).setText("1. ");
		((TextView) item51.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_6_child_1));
		tittle6.addView(item51);
		ViewGroup item52 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container6, false);
		((TextView) item52.findViewById(R.id.sub_item_number)).setText("2. ");
		((TextView) item52.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_6_child_2));
		tittle6.addView(item52);
		ViewGroup item53 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container6, false);
		((TextView) item53.findViewById(R.id.sub_item_number)).setText("3. ");
		((TextView) item53.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_6_child_3));
		tittle6.addView(item53);
		ViewGroup item54 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container6, false);
		((TextView) item54.findViewById(R.id.sub_item_number)).setText("4. ");
		((TextView) item54.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_6_child_4));
		tittle6.addView(item54);
		ViewGroup item55 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container6, false);
		((TextView) item55.findViewById(R.id.sub_item_number)).setText("5. ");
		((TextView) item55.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_6_child_5));
		tittle6.addView(item55);
		root.addView(tittle6);


		// Section 7 has six rows. Rows 4 to 6 are held in item58_1 to item58_3, but the prefixes
		// and resource suffixes still run 4, 5, 6.
		ViewGroup tittle7 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement,
				root, false);
		((TextView) tittle7.findViewById(R.id.tittle_item))
				.setText(getResources().getString(R.string.user_agreement_tittle_7));
		LinearLayout container7 = tittle7.findViewById(R.id.layout_item);
		ViewGroup item56 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container7, false);
		((TextView) item56.findViewById(R.id.sub_item_number)).setText("1. ");
		((TextView) item56.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_7_child_1));
		tittle7.addView(item56);
		ViewGroup item57 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container7, false);
		((TextView) item57.findViewById(R.id.sub_item_number)).setText("2. ");
		((TextView) item57.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_7_child_2));
		tittle7.addView(item57);
		ViewGroup item58 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container7, false);
		((TextView) item58.findViewById(R.id.sub_item_number)).setText("3. ");
		((TextView) item58.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_7_child_3));
		tittle7.addView(item58);
		ViewGroup item58_1 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container7, false);
		((TextView) item58_1.findViewById(R.id.sub_item_number)).setText("4. ");
		((TextView) item58_1.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_7_child_4));
		tittle7.addView(item58_1);
		ViewGroup item58_2 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container7, false);
		((TextView) item58_2.findViewById(R.id.sub_item_number)).setText("5. ");
		((TextView) item58_2.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_7_child_5));
		tittle7.addView(item58_2);
		ViewGroup item58_3 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container7, false);
		((TextView) item58_3.findViewById(R.id.sub_item_number)).setText("6. ");
		((TextView) item58_3.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_7_child_6));
		tittle7.addView(item58_3);
		root.addView(tittle7);


		// Sections 8, 9 and 10 each have a single row numbered "1. ". They still use the full
		// header-plus-row pattern, so they look like the longer sections.
		ViewGroup tittle8 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement,
				root, false);
		((TextView) tittle8.findViewById(R.id.tittle_item))
				.setText(getResources().getString(R.string.user_agreement_tittle_8));
		LinearLayout container8 = tittle8.findViewById(R.id.layout_item);
		ViewGroup item59 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container8, false);
		((TextView) item59.findViewById(R.id.sub_item_number)).setText("1. ");
		((TextView) item59.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_8_child_1));
		tittle8.addView(item59);
		root.addView(tittle8);

		// Section 9 has one row, user_agreement_9_child_1.
		ViewGroup tittle9 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement,
				root, false);
		((TextView) tittle9.findViewById(R.id.tittle_item))
				.setText(getResources().getString(R.string.user_agreement_tittle_9));
		LinearLayout container9 = tittle9.findViewById(R.id.layout_item);
		ViewGroup item60 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container9, false);
		((TextView) item60.findViewById(R.id.sub_item_number)).setText("1. ");
		((TextView) item60.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_9_child_1));
		tittle9.addView(item60);
		root.addView(tittle9);


		// Last section. After root.addView below, the screen holds ten sections with
		// 4+5+4+7+7+5+6+1+1+1 = 41 numbered rows in total.
		ViewGroup tittle10 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement,
				root, false);
		((TextView) tittle10.findViewById(R.id.tittle_item))
				.setText(getResources().getString(R.string.user_agreement_tittle_10));
		LinearLayout container10 = tittle10.findViewById(R.id.layout_item);
		ViewGroup item61 = (ViewGroup) inflater.inflate(R.layout.item_user_agreement_sub,
				container10, false);
		((TextView) item61.findViewById(R.id.sub_item_number)).setText("1. ");
		((TextView) item61.findViewById(R.id.sub_item))
				.setText(getResources().getString(R.string.user_agreement_10_child_1));
		tittle10.addView(item61);
		root.addView(tittle10);
	}

	/**
	 * The default back handling runs first and normally finishes this activity. Only after that is
	 * the exit transition replaced.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Must run right after the finish triggered by super.onBackPressed to affect this exit.
		// The screen being returned to enters with slide_in_right while this one leaves with
		// slide_out_right.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}
}
