/*
 * Binds an FAQ answer row with a RelativeLayout root, a FrameLayout and an answer TextView.
 * inflate creates the row from item_faq_answer and hands it to bind. bind looks up both children
 * in order and throws NullPointerException naming the first missing id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

public final class ItemFaqAnswerBinding implements ViewBinding {
    private final RelativeLayout root;

    public final FrameLayout parentFlag;

    public final TextView answer;

    private ItemFaqAnswerBinding(RelativeLayout rootLayout, FrameLayout parentFlagLayout, TextView answerText) {
        this.root = rootLayout;
        this.parentFlag = parentFlagLayout;
        this.answer = answerText;
    }

    public static ItemFaqAnswerBinding bind(View view) {
        // i always names the lookup in progress: first ivParentFlag, then tv_answer once the frame
        // is found. This way the error reports exactly which child was absent.
        int i = R.id.ivParentFlag;
        FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.ivParentFlag);
        if (frameLayout != null) {
            i = R.id.tv_answer;
            TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_answer);
            if (textView != null)
                return new ItemFaqAnswerBinding((RelativeLayout)view, frameLayout, textView);
        }
        String str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static ItemFaqAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_faq_answer, parent, false);
        // attachToParent is applied after inflation through addView, which needs a non-null
        // parent.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
