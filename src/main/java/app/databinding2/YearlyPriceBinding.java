/*
 * Binds a yearly price block whose LinearLayout root is also exposed as container, plus three
 * TextViews for price, sale and subscription text. Only bind is offered, with no inflate, so
 * callers must pass a tree that was already inflated.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obralix.vpn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YearlyPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root once and passes it as both
   * constructor arguments.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView yearPrice;

  @NonNull
  public final TextView yearSale;

  @NonNull
  public final TextView yearlySubscription;

  private YearlyPriceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView yearPrice, @NonNull TextView yearSale,
      @NonNull TextView yearlySubscription) {
    this.rootView = rootView;
    this.container = container;
    this.yearPrice = yearPrice;
    this.yearSale = yearSale;
    this.yearlySubscription = yearlySubscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearlyPriceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of the wrong type throws ClassCastException and
      // never reaches the missing-id message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_year_price;
      // The ids carry a tv_ prefix that the field names drop, for example R.id.tv_year_price feeds
      // yearPrice.
      TextView yearPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearPrice == null) {
        break missingId;
      }

      id = R.id.tv_year_sale;
      TextView yearSale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearSale == null) {
        break missingId;
      }

      id = R.id.tv_yearly_subscription;
      TextView yearlySubscription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearlySubscription == null) {
        break missingId;
      }

      // The root is cast a second time here, giving the same reference that container already
      // holds.
      return new YearlyPriceBinding((LinearLayout) rootView, container, yearPrice, yearSale,
          yearlySubscription);
    }
    // Only the three TextView ids can reach this line; a missing container cannot happen, since it
    // is the root itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
