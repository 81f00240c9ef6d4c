// Stand-in for a gms ads internal AIDL callback type (play-services-ads-lite internal): a type only.
package ads.client;

public interface ClientListener {
}
