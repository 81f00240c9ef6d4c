/*
 * Declares the backend endpoints as Retrofit POST calls, each sending a request object as the
 * body. Each is a suspending function: the trailing Continuation receives the typed response
 * wrapper, and the declared Object return is the suspend result. ApiClient.getApi creates the
 * implementation with the base URL it resolves, so every path here is relative to that URL. The
 * nested helper supplies a default request body for server.
 */
package app.network;

import com.obralix.vpn.data.models.Server;
import com.obralix.vpn.data.models.VPNConfig;
import com.obralix.vpn.data.models.api.BaseParam;
import com.obralix.vpn.data.models.api.InstanceBaseParam;
import com.obralix.vpn.data.models.api.SubBodyParam;
import com.obralix.vpn.data.models.api.VPNBodyParam;
import com.obralix.vpn.data.models.api.VPNResponse;
import com.obralix.vpn.data.models.api.VPNResponseList;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VpnApi {

    @POST("api/connectSuccess")
    Object connectSuccess(@Body VPNBodyParam vPNBodyParam, Continuation<? super VPNResponse<String>> continuation);

    /**
     * Fetches the server list, wrapped in VPNResponseList rather than the single-value VPNResponse
     * the other calls use.
     */
    @POST("api/getListVpn")
    Object server(
            @Body BaseParam baseParam, Continuation<? super VPNResponseList<Server>> continuation);

    @POST("api/buildConfig")
    Object buildConfig(@Body VPNBodyParam vPNBodyParam, Continuation<? super VPNResponse<VPNConfig>> continuation);

    @POST("api/updateSubscription")
    Object updateSubscription(@Body SubBodyParam subBodyParam, Continuation<? super VPNResponse<String>> continuation);

    @POST("api/endSubscription")
    Object endSubscription(@Body SubBodyParam subBodyParam, Continuation<? super VPNResponse<String>> continuation);

    final class VpnApiDefaultImpls {

        // Calls server() with InstanceBaseParam.INSTANCE when bit 0 of the mask marks the parameter as defaulted
        public static Object getServerList(VpnApi api, BaseParam param, Continuation continuation, int i, Object obj) {
            // A non-null trailing argument marks a super call with defaults, which this helper
            // rejects with UnsupportedOperationException.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: server");
            }
            // Example: a mask of 1 swaps in InstanceBaseParam.INSTANCE whatever param was passed;
            // a mask of 0 forwards the caller's param unchanged.
            if ((i & 1) != 0) {
                param = InstanceBaseParam.INSTANCE;
            }
            return api.server(param, continuation);
        }
    }
}
