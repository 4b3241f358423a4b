/*
 * Sets a view's layout height in pixels and requests a layout so it takes effect.
 */
package by.welrelio.android.idiscount.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

	public static void setViewHeight(View view, int height) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = height;
		view.requestLayout();
	}
}
