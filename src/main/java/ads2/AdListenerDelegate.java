/*
 * Declares static access methods taking an AdListenerDelegate plus a WeakReference to an
 * AdStateListener or a boolean, and inherits AdListenerHub's hash-keyed listener map.
 */
package ads2;

import java.lang.ref.WeakReference;

public final class AdListenerDelegate extends AdListenerHub {
  public static final WeakReference access$getReference$p(AdListenerDelegate adListenerDelegate) {
    throw null;
  }

  public static final void access$setReference$p(AdListenerDelegate adListenerDelegate, WeakReference<AdStateListener> weakReference) {
    throw null;
  }

  public static final void access$setFlag$p(AdListenerDelegate adListenerDelegate, boolean z) {
    throw null;
  }
}
