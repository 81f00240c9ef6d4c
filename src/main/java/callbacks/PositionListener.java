/*
 * Callback that reports a selected position together with its view.
 */
package callbacks;

import android.view.View;

public interface PositionListener {
    void onPositionSelected(View view, int position);
}
