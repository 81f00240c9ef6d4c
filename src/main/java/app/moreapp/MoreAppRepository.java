package app.moreapp;

import java.util.HashMap;
import java.util.Map;

import app.speedtest.model.MoreApps;

import io.reactivex.Single;

/**
 * Data layer for fetching more apps information
 */
public class MoreAppRepository {

    private MoreAppApi api;

    public MoreAppRepository(MoreAppApi api) {
        this.api = api;
    }

    /**
     * Fetch more apps list from server
     *
     * @return the pending MoreApps response
     */
    public Single<MoreApps> fetchMoreApps() {
        // A new map is built on each call, so parameters added for one request never carry over
        // into the next.
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "YOUR_APP_ID");

        return api.getMoreApps(params);
    }
}
