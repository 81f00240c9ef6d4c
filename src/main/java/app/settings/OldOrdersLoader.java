/*
 * Zero-argument Kotlin lambda used as the lazy initializer for AppPrefs' old-orders set; invoking
 * it reads the stored set from preferences.
 */
package app.settings;

import kotlin.jvm.internal.Lambda;

import java.util.Set;

import kotlin.jvm.functions.Function0;

final class OldOrdersLoader extends Lambda<Set<String>> implements Function0<Set<String>> {
  public static final OldOrdersLoader instance = new OldOrdersLoader();

  OldOrdersLoader() {
    super(0);
  }

  @Override
  public final Set<String> invoke() {
    return AppPrefs.instance.readOldOrders();
  }
}
