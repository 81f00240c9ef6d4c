package sttp.service;

/**
 * Injector of SstpVpnService, implemented by the service component.
 */
public interface ServiceHelper {
    void inject(SstpVpnService service);
}
