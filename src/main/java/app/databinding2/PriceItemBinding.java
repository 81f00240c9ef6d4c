/*
 * Binds an existing row whose LinearLayout root holds two text views. bind finds only those two,
 * and stores the root twice, as rootView and as main. There is no inflate method, so the row must
 * already have been created elsewhere.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

public final class PriceItemBinding implements ViewBinding {
	@NonNull
  private final LinearLayout rootView;

	/**
	 * Same object as the root, made public so callers need not go through getRoot.
	 */
	@NonNull
  public final LinearLayout main;

	@NonNull
  public final TextView tvMonthPrice;

	@NonNull
  public final TextView tvMonthlySubscription;

  private PriceItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TextView tvMonthPrice, @NonNull TextView tvMonthlySubscription) {
    this.rootView = rootView;
    this.main = main;
    this.tvMonthPrice = tvMonthPrice;
    this.tvMonthlySubscription = tvMonthlySubscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when both text views exist.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_month_price;
      TextView tvMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPrice == null) {
        break missingId;
      }

      id = R.id.tv_monthly_subscription;
      TextView tvMonthlySubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlySubscription == null) {
        break missingId;
      }

      return new PriceItemBinding((LinearLayout) rootView, main, tvMonthPrice,
          tvMonthlySubscription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
