/*
 * Ad event callbacks with empty bodies, so subclasses override only what they need.
 */
package ads2;

public abstract class AdListener {
  public void onShown() {
  }

  public void onDismissed() {
  }

  public void onFailed(int i) {
  }

  public void onClicked() {
  }

  public void onImpression() {
  }
}
