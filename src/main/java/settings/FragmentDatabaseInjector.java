/*
 * Assigns an AppDatabase to the public database field of a ConnectionCenterFragment from outside
 * the fragment.
 */
package settings;

import androidx.annotation.NonNull;

import com.obralix.vpn.data.local.db.AppDatabase;

public final class FragmentDatabaseInjector {
    public static void setDatabase(@NonNull ConnectionCenterFragment fragment,
                                   @NonNull AppDatabase database) {
        fragment.database = database;
    }
}
