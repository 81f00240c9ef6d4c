package app.moreapp;

import android.os.Build;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.speedtest.model.MoreApps;

import reactive.j_2;

import uh.c0_2;

import va.e_2;

import vh.h_2;

import wg.z_2;

import yh.f_2;
import yh.u_2;

/**
 * Retrofit API interface for More Apps feature
 */
public interface MoreAppApi {

    @f_2("moreapp.php")
    j_2<MoreApps> getMoreApps(@u_2 Map<String, String> query);

    /**
     * Factory for creating Retrofit instance for More Apps
     */
    class RetrofitFactory {

        /**
         * Each call builds a new client and adapter, so keep the result rather than calling this
         * per request.
         */
        public static c0_2 createRetrofit() {
            kh.a_2 interceptor = new kh.a_2();
            interceptor.c(kh.a_2.a_3.BODY);
            z_2.a_2 okHttpClientBuilder = new z_2.a_2()
                    .a(interceptor)
                    .c(3L, TimeUnit.SECONDS)
                    .K(3L, TimeUnit.SECONDS);
            // The TLS step runs only up to SDK level N and has to stay before the client is built
            // from the builder.
            if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                TlsSupport.Installer.enableTls(okHttpClientBuilder);
            }
            z_2 client = okHttpClientBuilder
                    .b();

            e_2 json = new va.f_2()
                    .e("yyyy-MM-dd'T'HH:mm:SSS'Z'")
                    .b();

            return new c0_2.b_2()
                    .c("https://linkapp.example/")
                    .b(wh.a_2.g(json))
                    .a(h_2.d())
                    .g(client)
                    .e();
        }
    }
}
