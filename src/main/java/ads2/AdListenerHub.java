/*
 * Keeps AdListener instances in a HashMap keyed by the decimal string of each listener's hashCode,
 * and fans ad events out to them. addListener and removeListener compute the same key, so one
 * listener object occupies at most one slot. Each notify method walks the live values view, skips
 * null entries and calls the matching callback. Every exception is swallowed, so a throwing
 * listener never reaches the caller. All members reach the map through getListeners, so a subclass
 * override of that getter changes the map every method uses.
 */
package ads2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AdListenerHub {
  /**
   * Keyed by String.valueOf(hashCode()), so two distinct listeners with equal hash codes share one
   * slot and the later add replaces the earlier one.
   */
  private HashMap<String, AdListener> listeners = new HashMap<String, AdListener>();

  /**
   * Collects the keys first and removes them afterwards, because removing from the map while
   * iterating its entrySet would throw ConcurrentModificationException.
   */
  private final void removeNullListeners() {
    try {
      List<String> keyList = new ArrayList<String>();
      for (Map.Entry<String, AdListener> entry : getListeners().entrySet()) {
        String key = entry.getKey();
        AdListener value = entry.getValue();
        if (value == null) {
          keyList.add(key);
        }
      }
      for (String key : keyList) {
        getListeners().remove(key);
      }

    } catch (Exception ignored) {
    }
  }

  /**
   * A null listener is ignored, and adding the same object again only overwrites its own entry.
   */
  public final void addListener(AdListener adListener) {
    if (adListener != null) {
        try {
            String key = String.valueOf(adListener.hashCode());
            getListeners().put(key,adListener);
        } catch (Exception ignored) { }
    }
    // Runs after every add, including an add of null, so null values put by other code are purged
    // here.
    removeNullListeners();
  }

  public void notifyShown() {
    try {
      // This is a live view, so a callback that adds or removes a listener makes the loop throw;
      // the catch then ends it and later listeners are not called.
      Collection<AdListener> adListeners = getListeners().values();
      Intrinsics.checkNotNullExpressionValue(adListeners, "mAdListeners.values");
        for (AdListener listener : adListeners) {
            if (listener != null) {
                listener.onShown();
            }
        }
    } catch (Exception ignored) {}
  }

  public void notifyDismissed() {
    try {
      Collection<AdListener> adListeners = getListeners().values();
      Intrinsics.checkNotNullExpressionValue(adListeners, "mAdListeners.values");
        for (AdListener listener : adListeners) {
            if (listener != null) {
                listener.onDismissed();
            }
        }
    } catch (Exception ignored) {}
  }

  public void notifyFailed(int i) {
    try {
      Collection<AdListener> adListeners = getListeners().values();
      Intrinsics.checkNotNullExpressionValue(adListeners, "mAdListeners.values");
        for (AdListener listener : adListeners) {
            if (listener != null) {
                listener.onFailed(i);
            }
        }
    } catch (Exception ignored) {}
  }

  public void notifyClicked() {
    try {
      Collection<AdListener> adListeners = getListeners().values();
      Intrinsics.checkNotNullExpressionValue(adListeners, "mAdListeners.values");
        for (AdListener listener : adListeners) {
            if (listener != null) {
                listener.onClicked();
            }
        }
    } catch (Exception ignored) {}
  }

  public void notifyImpression() {
    try {
      Collection<AdListener> adListeners = getListeners().values();
      Intrinsics.checkNotNullExpressionValue(adListeners, "mAdListeners.values");
        for (AdListener listener : adListeners) {
            if (listener != null) {
                listener.onImpression();
            }
        }
    } catch (Exception ignored) {}
  }

  /**
   * Removal goes by hash key, so passing a different object with the same hashCode removes the
   * stored listener.
   */
  public final void removeListener(AdListener adListener) {
      try {
          if (adListener != null) {
              String key = String.valueOf(adListener.hashCode());
              if(getListeners().containsKey(key)) {
                  getListeners().remove(key);
              }
          }
      } catch (Exception ignored) {}

  }

  /**
   * Bit 0 of i2 marks an omitted code, which then becomes -101; for example (hub, 0, 1, null)
   * calls notifyFailed(-101). A non-null obj throws instead.
   */
  public static void notifyFailed$default(AdListenerHub adListenerHub, int i, int i2, Object obj) {
    if (obj != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: notifyAdLoadFailed");
    }
    adListenerHub.notifyFailed((i2 & 1) != 0 ? -101 : i);
  }

  public HashMap<String, AdListener> getListeners() {
    return listeners;
  }
}
