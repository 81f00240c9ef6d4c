/*
 * Names six consent states, and ordinal() follows this declaration order.
 */
package consent;

public enum ConsentStatus {
    NONE,
    REQUESTING,
    TIMEOUT,
    UPDATED,
    SHOWING,
    GATHERED
}
