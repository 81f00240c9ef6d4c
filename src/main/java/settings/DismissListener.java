package settings;

import androidx.annotation.NonNull;

import o3.b_2;
import o3.f_2;

/**
 * Answers every dialog action the same way, by cancelling the dialog.
 */
public final class DismissListener implements f_2.i_2 {
    @Override
    public void a(@NonNull f_2 dialog, @NonNull b_2 which) {
        dialog.cancel();
    }

    DismissListener() {
    }
}
