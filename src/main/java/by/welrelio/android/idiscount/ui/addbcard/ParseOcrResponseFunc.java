/*
 * RxJava Func1 that casts its input to OcrResponse and returns the result of the presenter's
 * parseOcrResponse for it, using the Context captured at creation.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import android.content.Context;

import by.welrelio.android.idiscount.core.api.entity.response.ocr.OcrResponse;

final class ParseOcrResponseFunc implements rx.functions.Func1 {

    private final AddCardPresenterImpl presenter;
    /**
     * Kept for the lifetime of this function object, so the Context stays referenced as long as
     * the function does.
     */
    private final Context context;

    private ParseOcrResponseFunc(AddCardPresenterImpl presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    public static rx.functions.Func1 create(AddCardPresenterImpl presenter, Context context) {
        return new ParseOcrResponseFunc(presenter, context);
    }

    @Override
    public Object call(Object ocrResponse) {
        return presenter.parseOcrResponse(context, (OcrResponse) ocrResponse);
    }
}
