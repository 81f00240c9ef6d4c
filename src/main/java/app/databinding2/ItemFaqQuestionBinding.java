/*
 * Binds an FAQ question row: a RelativeLayout root holding an arrow ImageView, a FrameLayout and a
 * question TextView. bind checks the three children in that order and stops at the first one
 * missing, throwing NullPointerException with its resource name. inflate builds the view from
 * item_faq_question and then calls bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

public final class ItemFaqQuestionBinding implements ViewBinding {
    private final RelativeLayout root;

    public final ImageView arrowImage;

    public final FrameLayout parentFlag;

    public final TextView question;

    private ItemFaqQuestionBinding(RelativeLayout rootLayout, ImageView arrowImageView, FrameLayout parentFlagLayout, TextView questionText) {
        this.root = rootLayout;
        this.arrowImage = arrowImageView;
        this.parentFlag = parentFlagLayout;
        this.question = questionText;
    }

    public static ItemFaqQuestionBinding bind(View view) {
        // Each successful lookup moves i to the next id before searching for it. So if the arrow
        // is found but ivParentFlag is not, the message names ivParentFlag.
        int i = R.id.arrow_image;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.arrow_image);
        if (imageView != null) {
            i = R.id.ivParentFlag;
            FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.ivParentFlag);
            if (frameLayout != null) {
                i = R.id.tv_question;
                TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_question);
                if (textView != null)
                    return new ItemFaqQuestionBinding((RelativeLayout)view, imageView, frameLayout, textView);
            }
        }
        String str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static ItemFaqQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_faq_question, parent, false);
        // attachToParent is honoured with a manual addView, so parent must be non-null in that
        // case.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
