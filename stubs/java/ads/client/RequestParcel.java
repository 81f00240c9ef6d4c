// Stand-in for the gms ads internal ad-request parcel (play-services-ads-lite internal): a type only.
package ads.client;

public final class RequestParcel {
}
