/*
 * Callback that receives the clicked row's view and its adapter position, as forwarded by
 * WifiAdapter's view holders.
 */
package wifi.list;

import android.view.View;

public interface OnClickItemListener {
    void onItemClick(View view, int position);
}
