package by.welrelio.android.idiscount.repository.datasource.dynamiclink;

import android.content.Context;
import android.net.Uri;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.api.entity.request.DynamicLinkRequest;
import by.welrelio.android.idiscount.core.api.entity.response.DynamicLinkResponse;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.exception.AppException;
import by.welrelio.android.idiscount.repository.datasource.base.BaseDataSource;
import by.welrelio.android.idiscount.repository.mapper.PathUtils;

import f.i_2;
import f.j_2;

public class DynamicLinkDataSource extends BaseDataSource {

    private final com.google.firebase.a.a_2 dynamicLinks;
    private final LinkProvider linkProvider;

    public DynamicLinkDataSource(IdiscountApi api, DataStore dataStore,
                                 Context context, com.google.firebase.a.a_2 dynamicLinks,
                                 LinkProvider linkProvider) {
        super(context, api, dataStore);
        this.dynamicLinks = dynamicLinks;
        this.linkProvider = linkProvider;
    }

    public i_2<String> fetchLinkUrl(String message) {
        return i_2.a(subscriber -> resolveLink(message, subscriber))
                .b(url -> PathUtils.lastPathSegment((String) url))
                .c(DynamicLinkDataSource::errorMessage);
    }

    // Any failure while resolving the link yields an empty result
    private static String errorMessage(Throwable throwable) {
        return "";
    }

    void resolveLink(String message, j_2 subscriber) {
        dynamicLinks.a(Uri.parse(message))
                .a(pendingDynamicLinkData -> onLinkResolved(subscriber, (com.google.firebase.a.b_2) pendingDynamicLinkData))
                .a(subscriber::a);
    }

    static void onLinkResolved(j_2 subscriber, com.google.firebase.a.b_2 pendingDynamicLinkData) {
        subscriber.a(pendingDynamicLinkData != null
                ? pendingDynamicLinkData.a().toString() : "");
    }

    public i_2<DynamicLinkResponse> createDynamicLink(String link) {
        if (!isNetworkAvailable()) {
            return i_2.a(new AppException());
        }

        return apiClient.getDynamicLink(new DynamicLinkRequest(link))
                .a(getTransformer());
    }

    public interface LinkProvider {
    }

}
