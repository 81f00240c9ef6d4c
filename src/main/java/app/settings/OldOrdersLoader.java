package app.settings;

import ag.Lambda;

import java.util.Set;

import zf.Function0;

/**
 * Lazy initializer for the AppPrefs old-order set. It runs once and reads the stored set.
 */
final class OldOrdersLoader extends Lambda<Set<String>> implements Function0<Set<String>> {
  public static final OldOrdersLoader instance = new OldOrdersLoader();

  OldOrdersLoader() {
    super(0);
  }

  @Override
  public final Set<String> c() {
    return AppPrefs.instance.readOldOrders();
  }
}
