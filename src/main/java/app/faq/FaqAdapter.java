/*
 * Expandable list adapter that shows each FAQSelection as a group row with the question and an
 * arrow, plus one child row with the HTML-rendered answer. Group holders are recorded in holders
 * as they are created, so setAllExpanded can animate every arrow at once. On each expand or
 * collapse, the adapter reports through expandListener whether all groups are now expanded, then
 * animates that group's arrow over the duration the library passes in. A full group bind sets the
 * arrow straight to its resting angle so recycled rows match their state.
 */
package app.faq;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.databinding2.ItemFaqAnswerBinding;
import app.databinding2.ItemFaqQuestionBinding;

import com.obralix.vpn.data.models.FAQSelection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import pokercc.android.expandablerecyclerview.ExpandableAdapter;

public final class FaqAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {
    /**
     * Indexed by group position; its size is the group count, and the adapter reads this list
     * directly rather than a copy.
     */
    private ArrayList<FAQSelection> faqs;
    /**
     * Filled by onCreateGroupViewHolder and never pruned, so every created arrow holder stays reachable.
     */
    private final ArrayList<ArrowRotatable> holders;

    /**
     * Optional callback; when null, expand changes are not reported. It receives the result of
     * areAllGroupsExpanded after each change.
     */
    private Function1<? super Boolean, Unit> expandListener;

    // bit 2 of the mask selects the default (empty) holder list
    public FaqAdapter(ArrayList<FAQSelection> faqs, ArrayList<ArrowRotatable> list, int defaultsMask, DefaultConstructorMarker marker) {
        this(faqs, (defaultsMask & 2) != 0 ? new ArrayList<ArrowRotatable>() : list);
    }

    public FaqAdapter(ArrayList<FAQSelection> faqs, ArrayList<ArrowRotatable> list) {
        this.faqs = faqs;
        this.holders = list;
    }

    @Override // pokercc.android.expandablerecyclerview.ExpandableAdapter
    public int getGroupCount() {
        return this.faqs.size();
    }

    @Override
    protected void onBindChildViewHolder(ExpandableAdapter.ViewHolder holder, int groupPosition, int childPosition, List<? extends Object> payloads) {
        // Each group has a single child, so only groupPosition selects the answer and
        // childPosition is ignored.
        FAQSelection faq = this.faqs.get(groupPosition);
        FaqQuestionViewHolder faqQuestionViewHolder = (FaqQuestionViewHolder) holder;
        // The overload that takes flags exists only from API 24; older versions fall back to the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            faqQuestionViewHolder.getBinding().answer.setText(Html.fromHtml(faq.getAnswer(), 63));
        } else {
            faqQuestionViewHolder.getBinding().answer.setText(Html.fromHtml(faq.getAnswer()));
        }
    }

    @Override
    protected void onBindGroupViewHolder(ExpandableAdapter.ViewHolder holder, int groupPosition, boolean expanded, List<? extends Object> payloads) {
        // Partial rebinds that carry payloads leave the question text and arrow angle untouched,
        // so a running arrow animation is not reset.
        if (payloads.isEmpty()) {
            FaqAnswerViewHolder faqAnswerViewHolder = (FaqAnswerViewHolder) holder;
            FAQSelection faq = this.faqs.get(groupPosition);
            faqAnswerViewHolder.getBinding().question.setText(faq.getQuestion());
            // Sets the arrow without animation, -180 when isExpand holds and 0 otherwise.
            if (isExpand(groupPosition)) {
                faqAnswerViewHolder.getBinding().arrowImage.setRotation(-180.0f);
            } else {
                faqAnswerViewHolder.getBinding().arrowImage.setRotation(0.0f);
            }
        }
    }

    @Override
    protected ExpandableAdapter.ViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int i) {
        ExpandableAdapter.ViewHolder faqQuestionViewHolder;
        // FaqQuestionViewHolder wraps ItemFaqAnswerBinding. The cast in onBindChildViewHolder relies on this pairing.
        ItemFaqAnswerBinding binding = ItemFaqAnswerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        faqQuestionViewHolder = new FaqQuestionViewHolder(binding);
        return faqQuestionViewHolder;
    }

    @Override
    protected ExpandableAdapter.ViewHolder onCreateGroupViewHolder(ViewGroup viewGroup, int i) {
        ExpandableAdapter.ViewHolder faqAnswerViewHolder;
        ItemFaqQuestionBinding binding = ItemFaqQuestionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        faqAnswerViewHolder = new FaqAnswerViewHolder(binding);
        // The holder is added on every creation, so the list grows with the number of group
        // holders the RecyclerView has ever created, not with the number of FAQs.
        this.holders.add((ArrowRotatable) faqAnswerViewHolder);
        return faqAnswerViewHolder;
    }

    @Override // pokercc.android.expandablerecyclerview.ExpandableAdapter
    public int getChildCount(int i) {
        // Exactly one child per group: the answer row.
        return 1;
    }

    @Override // pokercc.android.expandablerecyclerview.ExpandableAdapter
    protected void onGroupViewHolderExpandChange(ExpandableAdapter.ViewHolder holder, int i, long duration, boolean expanded) {
        FaqAnswerViewHolder faqAnswerViewHolder = (FaqAnswerViewHolder) holder;
        ImageView imageView = faqAnswerViewHolder.getBinding().arrowImage;
        // Both branches notify the listener before starting the animation, so the listener sees
        // the expansion state at the moment of the change, not after the arrow settles.
        if (expanded) {
            Function1<? super Boolean, Unit> listener = this.expandListener;
            if (listener != null) {
                listener.invoke(areAllGroupsExpanded());
            }
            ObjectAnimator.ofFloat(imageView, View.ROTATION, -180.0f).setDuration(duration).start();
            return;
        }
        Function1<? super Boolean, Unit> listener = this.expandListener;
        if (listener != null) {
            listener.invoke(areAllGroupsExpanded());
        }
        ObjectAnimator.ofFloat(imageView, View.ROTATION, 0.0f).setDuration(duration).start();
    }

    /**
     * Stops at the first group where isExpand is false. An empty list returns true.
     */
    public final boolean areAllGroupsExpanded() {
        int size = this.faqs.size();
        for (int i = 0; i < size; i++) {
            if (!isExpand(i)) {
                return false;
            }
        }
        return true;
    }

    public final void setAllExpanded(boolean expand) {
        // Arrow animations start on holder views, so off the main thread this throws
        // IllegalArgumentException before any holder is touched.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("Must run on ui thread".toString());
        }
        // Only arrow rotation changes here, over a fixed 300 ms for each recorded holder; the
        // adapter's own expansion state is not altered by this method.
        Iterator<ArrowRotatable> it = this.holders.iterator();
        while (it.hasNext()) {
            it.next().rotateArrow(expand);
        }
    }

    public final void setExpandListener(Function1<? super Boolean, Unit> function1) {
        this.expandListener = function1;
    }
}
