/*
 * Wraps Firebase Dynamic Links in RxJava Singles: one path turns an incoming link into a short
 * string, the other asks the app's own API to build a link. fetchLinkUrl hands resolveLink's
 * subscriber to the Firebase task listeners, and onLinkResolved or the failure listener completes
 * it. createDynamicLink checks the network first and then uses the API client and transformer
 * inherited from BaseDataSource.
 */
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

import rx.Single;
import rx.SingleSubscriber;

public class DynamicLinkDataSource extends BaseDataSource {

    private final com.google.firebase.dynamiclinks.FirebaseDynamicLinks dynamicLinks;
    private final LinkProvider linkProvider;

    public DynamicLinkDataSource(IdiscountApi api, DataStore dataStore,
                                 Context context, com.google.firebase.dynamiclinks.FirebaseDynamicLinks dynamicLinks,
                                 LinkProvider linkProvider) {
        super(context, api, dataStore);
        this.dynamicLinks = dynamicLinks;
        this.linkProvider = linkProvider;
    }

    /**
     * The Single emits the resolved link passed through PathUtils.lastPathSegment. Any error, from
     * the Firebase task or from the mapping, is swapped for errorMessage's empty string, so
     * subscribers always get a value and never an error.
     */
    public Single<String> fetchLinkUrl(String message) {
        return Single.create(subscriber -> resolveLink(message, subscriber))
                .map(url -> PathUtils.lastPathSegment((String) url))
                .onErrorReturn(DynamicLinkDataSource::errorMessage);
    }

    // Any failure while resolving the link yields an empty result
    private static String errorMessage(Throwable throwable) {
        return "";
    }

    /**
     * Each listener completes the subscriber. A success goes to onLinkResolved, and a failure goes
     * to onError, which fetchLinkUrl then turns into the empty string.
     */
    void resolveLink(String message, SingleSubscriber subscriber) {
        dynamicLinks.getDynamicLink(Uri.parse(message))
                .addOnSuccessListener(pendingDynamicLinkData -> onLinkResolved(subscriber, pendingDynamicLinkData))
                .addOnFailureListener(subscriber::onError);
    }

    /**
     * A null result emits an empty string rather than an error, so that value still goes through
     * the lastPathSegment mapping.
     */
    static void onLinkResolved(SingleSubscriber subscriber, com.google.firebase.dynamiclinks.PendingDynamicLinkData pendingDynamicLinkData) {
        subscriber.onSuccess(pendingDynamicLinkData != null
                ? pendingDynamicLinkData.getLink().toString() : "");
    }

    public Single<DynamicLinkResponse> createDynamicLink(String link) {
        // This fails fast with an AppException and makes no API call while offline.
        if (!isNetworkAvailable()) {
            return Single.error(new AppException());
        }

        // The request body wraps the given link, and the shared BaseDataSource transformer is
        // applied to the response Single.
        return apiClient.getDynamicLink(new DynamicLinkRequest(link))
                .compose(getTransformer());
    }

    public interface LinkProvider {
    }

}
