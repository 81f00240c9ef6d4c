/*
 * Static entry points taking an AdStateListener to register or unregister.
 */
package ads2;

public final class AdCallbackRegistry {
  public static void register(AdStateListener adStateListener) {
  }

  public static void unregister(AdStateListener adStateListener) {
  }
}
