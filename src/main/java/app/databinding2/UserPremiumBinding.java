/*
 * Binds the premium user screen from fragment_user_premium: a RelativeLayout root with a cancel
 * subscription button, two included layouts and six text views. bind looks up each child in a
 * fixed order, wrapping the two included views in their own bindings. It throws
 * NullPointerException naming the first id it cannot find. inflate creates the view and then calls
 * bind, so a returned binding means every lookup succeeded.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

public final class UserPremiumBinding implements ViewBinding {
    private final RelativeLayout root;

    public final Button cancelSubsButton;

    /**
     * A nested binding built from the child with id frameLayout, not a view itself.
     */
    public final SubscriptionIconBinding frameContent;

    /**
     * A nested binding built from the child with id include.
     */
    public final ToolbarBinding2 includedLayout;

    public final TextView premiumFeatures;

    public final TextView textFour;

    public final TextView textOne;

    public final TextView textThree;

    public final TextView textTwo;

    public final TextView tvYouAre;

    private UserPremiumBinding(RelativeLayout rootLayout, Button cancelButton, SubscriptionIconBinding subscriptionIconBinding, ToolbarBinding2 toolbarBinding, TextView premiumFeaturesText, TextView textFourView, TextView textOneView, TextView textThreeView, TextView textTwoView, TextView youAreText) {
        this.root = rootLayout;
        this.cancelSubsButton = cancelButton;
        this.frameContent = subscriptionIconBinding;
        this.includedLayout = toolbarBinding;
        this.premiumFeatures = premiumFeaturesText;
        this.textFour = textFourView;
        this.textOne = textOneView;
        this.textThree = textThreeView;
        this.textTwo = textTwoView;
        this.tvYouAre = youAreText;
    }

    public static UserPremiumBinding bind(View view) {
        // i is set to each id just before its lookup, so the exception names the first missing
        // child. For example, if the button and frameLayout are found but include is not, the
        // message carries the resource name of include.
        int i = R.id.btn_cancel_subs;
        Button button = (Button)ViewBindings.findChildViewById(view, R.id.btn_cancel_subs);
        if (button != null) {
            i = R.id.frameLayout;
            View frameView = ViewBindings.findChildViewById(view, R.id.frameLayout);
            if (frameView != null) {
                // The nested bind runs as soon as frameLayout is found, before the remaining
                // children are checked.
                SubscriptionIconBinding subscriptionIconBinding = SubscriptionIconBinding.bind(frameView);
                i = R.id.include;
                View includeView = ViewBindings.findChildViewById(view, R.id.include);
                if (includeView != null) {
                    ToolbarBinding2 toolbarBinding2 = ToolbarBinding2.bind(includeView);
                    i = R.id.premium_features;
                    TextView textView1 = (TextView)ViewBindings.findChildViewById(view, R.id.premium_features);
                    if (textView1 != null) {
                        i = R.id.text_four;
                        TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.text_four);
                        if (textView2 != null) {
                            i = R.id.text_one;
                            TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id.text_one);
                            if (textView3 != null) {
                                i = R.id.text_three;
                                TextView textView4 = (TextView)ViewBindings.findChildViewById(view, R.id.text_three);
                                if (textView4 != null) {
                                    i = R.id.text_two;
                                    TextView textView5 = (TextView)ViewBindings.findChildViewById(view, R.id.text_two);
                                    if (textView5 != null) {
                                        i = R.id.tv_you_are;
                                        TextView textView6 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_you_are);
                                        if (textView6 != null)
                                            return new UserPremiumBinding((RelativeLayout)view, button, subscriptionIconBinding, toolbarBinding2, textView1, textView2, textView3, textView4, textView5, textView6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static UserPremiumBinding inflate(LayoutInflater inflater) {
        // This convenience form inflates with no parent and no attach, so the caller attaches the
        // root itself.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static UserPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout params. addView
        // then requires a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_user_premium, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
