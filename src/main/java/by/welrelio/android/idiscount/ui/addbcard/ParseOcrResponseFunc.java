package by.welrelio.android.idiscount.ui.addbcard;

import android.content.Context;

import by.welrelio.android.idiscount.core.api.entity.response.ocr.OcrResponse;

final class ParseOcrResponseFunc implements f.c.d_2 {

    private final AddCardPresenterImpl presenter;
    private final Context context;

    private ParseOcrResponseFunc(AddCardPresenterImpl presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    public static f.c.d_2 create(AddCardPresenterImpl presenter, Context context) {
        return new ParseOcrResponseFunc(presenter, context);
    }

    @Override
    public Object a(Object ocrResponse) {
        return AddCardPresenterImpl.parseOcrResponse(presenter, context, (OcrResponse) ocrResponse);
    }
}
