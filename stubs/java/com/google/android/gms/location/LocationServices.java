// Stand-in for com.google.android.gms.location.LocationServices (play-services-location): the settings check
// always succeeds, and its callback runs on the main looper.
package com.google.android.gms.location;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API");
    public static final SettingsApi SettingsApi = (client, request) -> {
        final LocationSettingsResult result = new LocationSettingsResult(new Status(LocationSettingsStatusCodes.SUCCESS));
        return new PendingResult<LocationSettingsResult>() {
            @Override
            public LocationSettingsResult await() {
                // Returns at once on any thread, while the library's await blocks until a result
                // arrives and throws if called on the main thread.
                return result;
            }

            @Override
            public void setResultCallback(ResultCallback<? super LocationSettingsResult> callback) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
            }
        };
    };

    private LocationServices() {
    }
}
