/*
 * Process-wide map from identifier strings to components, so a component can outlive a recreated
 * Activity or Fragment and be found again by the identifier saved in its state.
 */
package by.welrelio.android.idiscount.core.mvp.component.holder;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Cache intended to store presenters before destroy or rotation.</p>
 *
 */
public class PresenterCache {

    /**
     * Double-checked locking in getInstance: volatile makes the fully built instance visible to
     * other threads once it is assigned.
     */
    static volatile PresenterCache instance = null;

    private Map<String, Object> cache;

    private PresenterCache() {
        this.cache = new HashMap<>();
    }

    public static PresenterCache getInstance() {
        if (instance == null) {
            synchronized (PresenterCache.class) {
                if (instance == null) {
                    instance = new PresenterCache();
                }
            }
        }
        return instance;
    }

    public <C> void put(String uuid, C component) {
        cache.put(uuid, component);
    }

    @SuppressWarnings("unchecked")
    public <C> C get(String uuid) {
        return (C) cache.get(uuid);
    }

    public void remove(String uuid) {
        cache.remove(uuid);
    }

}
