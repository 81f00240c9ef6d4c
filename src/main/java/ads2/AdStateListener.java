/*
 * Callback contract reporting that an ad loaded, closed or failed.
 */
package ads2;

public interface AdStateListener {
  void onLoaded();

  void onClosed();

  void onFailed();
}
