/*
 * Wraps a layout whose root is a LinearLayoutCompat, exposing a "get more" row and a data text
 * view found beneath it. bind is the only way to build one, and it throws NullPointerException
 * naming the first required id it cannot find.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;
import com.obralix.vpn.widget.TohDataTextView;

public final class DataRemainingBinding implements ViewBinding {
    /**
     * Holds the same object as dataContainer, because bind passes the root view for both.
     */
    private final LinearLayoutCompat root;

    public final LinearLayoutCompat dataGetMore;

    public final LinearLayoutCompat dataContainer;

    public final TohDataTextView dataRemaining;

    private DataRemainingBinding(LinearLayoutCompat rootLayout, LinearLayoutCompat getMoreLayout, LinearLayoutCompat containerLayout, TohDataTextView remainingText) {
        this.root = rootLayout;
        this.dataGetMore = getMoreLayout;
        this.dataContainer = containerLayout;
        this.dataRemaining = remainingText;
    }

    public static DataRemainingBinding bind(View view) {
        // i holds the id reported if a lookup fails. It starts at llDataGetMore and moves to
        // tvDataRemaining only after the first lookup has succeeded and the second has not.
        int i = R.id.llDataGetMore;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)ViewBindings.findChildViewById(view, R.id.llDataGetMore);
        if (linearLayoutCompat != null) {
            LinearLayoutCompat linearLayoutCompat1 = (LinearLayoutCompat)view;
            TohDataTextView tohDataTextView = (TohDataTextView)ViewBindings.findChildViewById(view, R.id.tvDataRemaining);
            if (tohDataTextView != null)
                return new DataRemainingBinding(linearLayoutCompat1, linearLayoutCompat, linearLayoutCompat1, tohDataTextView);
            i = R.id.tvDataRemaining;
        }
        String str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.root;
    }
}
