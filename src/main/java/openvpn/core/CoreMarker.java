/*
 * Empty final class with no members and no behavior.
 */
package openvpn.core;

public final class CoreMarker {
}
