/*
 * Holds typed references to the totals layout's card and its three text views, found once when
 * bind runs. inflate creates the tree from data_used_totals and delegates to bind. bind looks the
 * four IDs up in order and throws on the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

/**
 * Totals card of the data-used screen: the two per-network totals and their sum.
 */
public final class DataUsedTotalsBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the given view to LinearLayout, so the layout root must
     * be of that type.
     */
    private final LinearLayout rootView;

    public final CardView totalCard;

    public final TextView firstTotalText;

    public final TextView secondTotalText;

    public final TextView combinedTotalText;

    private DataUsedTotalsBinding(LinearLayout rootView, CardView totalCard,
            TextView firstTotalText, TextView secondTotalText, TextView combinedTotalText) {
        this.rootView = rootView;
        this.totalCard = totalCard;
        this.firstTotalText = firstTotalText;
        this.secondTotalText = secondTotalText;
        this.combinedTotalText = combinedTotalText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DataUsedTotalsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DataUsedTotalsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and the view is added by hand, so the binding's root is the
        // inflated view. Passing attachToParent true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.data_used_totals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DataUsedTotalsBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so when a lookup fails and the block is left, id
        // still holds the ID that was not found.
        missingId: {
            id = R.id.total_card;
            CardView totalCard = ViewBindings.findChildViewById(rootView, id);
            if (totalCard == null) {
                break missingId;
            }

            id = R.id.first_total_text;
            TextView firstTotalText = ViewBindings.findChildViewById(rootView, id);
            if (firstTotalText == null) {
                break missingId;
            }

            id = R.id.second_total_text;
            TextView secondTotalText = ViewBindings.findChildViewById(rootView, id);
            if (secondTotalText == null) {
                break missingId;
            }

            id = R.id.combined_total_text;
            TextView combinedTotalText = ViewBindings.findChildViewById(rootView, id);
            if (combinedTotalText == null) {
                break missingId;
            }

            return new DataUsedTotalsBinding((LinearLayout) rootView, totalCard, firstTotalText,
                    secondTotalText, combinedTotalText);
        }
        // Builds the message from the resource name of that ID, so a missing second_total_text,
        // for example, is reported by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
