// Stand-in for com.afollestad.materialdialogs.MaterialDialog (material-dialogs 0.9.x): a plain Dialog with a
// title, content, a custom view or a list of items, and up to three buttons, built from the 0.9 Builder.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.TreeSet;

/**
 * This stub builds plain framework views in code: a LinearLayout with TextView, RadioButton,
 * CheckBox and Button children. It uses none of the library's layouts, and its buttons are
 * framework Buttons rather than the library's MDButton.
 */
public class MaterialDialog extends Dialog {
    protected final Builder builder;
    private final List<View> itemViews = new ArrayList<>();
    private View customView;
    private TextView titleView;
    private TextView contentView;
    private final EnumMap<DialogAction, Button> actionButtons = new EnumMap<>(DialogAction.class);
    private int selectedIndex;
    private final TreeSet<Integer> selectedIndices = new TreeSet<>();

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        this.selectedIndex = builder.selectedIndex;
        if (builder.selectedIndices != null) selectedIndices.addAll(Arrays.asList(builder.selectedIndices));
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.cancelListener != null) setOnCancelListener(builder.cancelListener);
        if (builder.dismissListener != null) setOnDismissListener(builder.dismissListener);
        if (builder.showListener != null) setOnShowListener(builder.showListener);
        setContentView(buildContent());
    }

    private View buildContent() {
        Context context = builder.context;
        // Here the theme only chooses between two fixed background and text colours, whereas the
        // library styles its dialog from theme attributes.
        boolean dark = builder.theme == Theme.DARK;
        int textColor = dark ? Color.WHITE : Color.BLACK;
        int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setBackgroundColor(dark ? Color.rgb(66, 66, 66) : Color.WHITE);
        titleView = new TextView(context);
        titleView.setText(builder.title);
        titleView.setTextSize(20);
        titleView.setTextColor(builder.titleColor != 0 ? builder.titleColor : textColor);
        titleView.setVisibility(builder.title != null ? View.VISIBLE : View.GONE);
        root.addView(titleView);
        LinearLayout contentRow = new LinearLayout(context);
        contentRow.setOrientation(LinearLayout.HORIZONTAL);
        if (builder.progressIndeterminate != null) {
            ProgressBar progress = new ProgressBar(context);
            progress.setIndeterminate(builder.progressIndeterminate);
            progress.setMax(Math.max(0, builder.progressMax));
            contentRow.addView(progress);
        }
        contentView = new TextView(context);
        contentView.setText(builder.content);
        contentView.setTextColor(builder.contentColor != 0 ? builder.contentColor : textColor);
        contentView.setVisibility(builder.content != null ? View.VISIBLE : View.GONE);
        contentRow.addView(contentView);
        root.addView(contentRow);
        if (builder.customView != null) {
            customView = builder.customView;
            if (builder.wrapInScrollView) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(customView);
                root.addView(scroll);
            } else {
                root.addView(customView);
            }
        } else if (builder.customViewRes != 0) {
            ViewGroup holder = builder.wrapInScrollView ? new ScrollView(context) : root;
            customView = LayoutInflater.from(context).inflate(builder.customViewRes, holder, false);
            holder.addView(customView);
            if (holder != root) root.addView(holder);
        } else if (builder.items != null) {
            // Items are added straight into the root layout, one view each with no scrolling or
            // recycling, whereas material-dialogs 0.9.x shows them in a RecyclerView.
            addItems(root, textColor);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        addButton(buttons, DialogAction.NEUTRAL, builder.neutralText, builder.neutralColor);
        addButton(buttons, DialogAction.NEGATIVE, builder.negativeText, builder.negativeColor);
        addButton(buttons, DialogAction.POSITIVE, builder.positiveText, builder.positiveColor);
        if (buttons.getChildCount() > 0) root.addView(buttons);
        return root;
    }

    private void addItems(LinearLayout root, int textColor) {
        for (int i = 0; i < builder.items.size(); i++) {
            final int index = i;
            final CharSequence text = builder.items.get(i);
            final TextView view;
            if (builder.listCallbackSingleChoice != null) {
                RadioButton radio = new RadioButton(builder.context);
                radio.setChecked(index == selectedIndex);
                if (builder.choiceWidgetColor != null) radio.setButtonTintList(builder.choiceWidgetColor);
                view = radio;
            } else if (builder.listCallbackMultiChoice != null) {
                CheckBox check = new CheckBox(builder.context);
                check.setChecked(selectedIndices.contains(index));
                if (builder.choiceWidgetColor != null) check.setButtonTintList(builder.choiceWidgetColor);
                view = check;
            } else {
                view = new TextView(builder.context);
            }
            view.setText(text);
            view.setTextColor(textColor);
            view.setOnClickListener(v -> onItemClick(v, index, text));
            itemViews.add(view);
            root.addView(view);
        }
    }

    private void onItemClick(View view, int index, CharSequence text) {
        if (builder.listCallbackSingleChoice != null) {
            int previous = selectedIndex;
            selectedIndex = index;
            boolean allow = !builder.alwaysCallSingleChoiceCallback
                    || builder.listCallbackSingleChoice.onSelection(this, view, index, text);
            if (!allow) selectedIndex = previous;
            refreshChecks();
        } else if (builder.listCallbackMultiChoice != null) {
            if (!selectedIndices.remove(index)) selectedIndices.add(index);
            if (builder.alwaysCallMultiChoiceCallback
                    && !builder.listCallbackMultiChoice.onSelection(this, getSelectedIndices(), selectedTexts())) {
                if (!selectedIndices.remove(index)) selectedIndices.add(index);
            }
            refreshChecks();
        } else if (builder.listCallback != null) {
            builder.listCallback.onSelection(this, view, index, text);
            if (builder.autoDismiss) dismiss();
        }
    }

    private void refreshChecks() {
        for (int i = 0; i < itemViews.size(); i++) {
            View v = itemViews.get(i);
            if (v instanceof RadioButton) ((RadioButton) v).setChecked(i == selectedIndex);
            else if (v instanceof CheckBox) ((CheckBox) v).setChecked(selectedIndices.contains(i));
        }
    }

    private CharSequence[] selectedTexts() {
        List<CharSequence> texts = new ArrayList<>();
        for (Integer i : selectedIndices) texts.add(builder.items.get(i));
        return texts.toArray(new CharSequence[0]);
    }

    private void addButton(LinearLayout row, DialogAction action, CharSequence text, int color) {
        // Created for every action, as the library always has all three; only those with text are shown.
        Button button = new Button(builder.context);
        actionButtons.put(action, button);
        if (text == null) return;
        button.setText(text);
        if (color != 0) button.setTextColor(color);
        button.setOnClickListener(v -> onActionClick(action));
        row.addView(button);
    }

    private void onActionClick(DialogAction action) {
        if (action == DialogAction.POSITIVE) {
            if (builder.listCallbackSingleChoice != null && !builder.alwaysCallSingleChoiceCallback && selectedIndex >= 0) {
                View v = selectedIndex < itemViews.size() ? itemViews.get(selectedIndex) : null;
                builder.listCallbackSingleChoice.onSelection(this, v, selectedIndex, builder.items.get(selectedIndex));
            } else if (builder.listCallbackMultiChoice != null && !builder.alwaysCallMultiChoiceCallback) {
                builder.listCallbackMultiChoice.onSelection(this, getSelectedIndices(), selectedTexts());
            }
        }
        SingleButtonCallback callback = action == DialogAction.POSITIVE ? builder.onPositiveCallback
                : action == DialogAction.NEGATIVE ? builder.onNegativeCallback : builder.onNeutralCallback;
        if (callback != null) callback.onClick(this, action);
        if (builder.onAnyCallback != null) builder.onAnyCallback.onClick(this, action);
        if (builder.autoDismiss) dismiss();
    }

    @Override
    public void setTitle(CharSequence newTitle) {
        titleView.setText(newTitle);
        titleView.setVisibility(newTitle != null ? View.VISIBLE : View.GONE);
    }

    public final void setContent(CharSequence newContent) {
        contentView.setText(newContent);
        contentView.setVisibility(newContent != null ? View.VISIBLE : View.GONE);
    }

    public final void setContent(int contentRes) {
        setContent(builder.context.getText(contentRes));
    }

    public final Builder getBuilder() {
        return builder;
    }

    public final View getCustomView() {
        return customView;
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final TextView getContentView() {
        return contentView;
    }

    /**
     * Returns a framework Button here, while the library's getActionButton returns its own
     * MDButton.
     */
    public final Button getActionButton(DialogAction which) {
        return actionButtons.get(which);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public Integer[] getSelectedIndices() {
        return selectedIndices.toArray(new Integer[0]);
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public interface ListCallbackMultiChoice {
        boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text);
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected int titleColor;
        protected CharSequence content;
        protected int contentColor;
        protected List<CharSequence> items;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected CharSequence neutralText;
        protected int positiveColor;
        protected int negativeColor;
        protected int neutralColor;
        protected SingleButtonCallback onPositiveCallback;
        protected SingleButtonCallback onNegativeCallback;
        protected SingleButtonCallback onNeutralCallback;
        protected SingleButtonCallback onAnyCallback;
        protected ListCallback listCallback;
        protected ListCallbackSingleChoice listCallbackSingleChoice;
        protected ListCallbackMultiChoice listCallbackMultiChoice;
        protected boolean alwaysCallSingleChoiceCallback;
        protected boolean alwaysCallMultiChoiceCallback;
        protected int selectedIndex = -1;
        protected Integer[] selectedIndices;
        protected Theme theme = Theme.LIGHT;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        protected boolean autoDismiss = true;
        protected View customView;
        protected int customViewRes;
        protected boolean wrapInScrollView;
        protected DialogInterface.OnCancelListener cancelListener;
        protected DialogInterface.OnDismissListener dismissListener;
        protected DialogInterface.OnShowListener showListener;
        protected Boolean progressIndeterminate;
        protected int progressMax;
        protected ColorStateList choiceWidgetColor;

        public Builder(Context context) {
            this.context = context;
        }

        public final Context getContext() {
            return context;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder content(CharSequence content) {
            if (customView != null || customViewRes != 0) throw new IllegalStateException("You cannot set content() when you're using a custom view.");
            this.content = content;
            return this;
        }

        public Builder contentColor(int color) {
            this.contentColor = color;
            return this;
        }

        public Builder items(Collection collection) {
            List<CharSequence> list = new ArrayList<>();
            for (Object o : collection) list.add(String.valueOf(o));
            this.items = list;
            return this;
        }

        public Builder items(CharSequence... items) {
            this.items = new ArrayList<>(Arrays.asList(items));
            return this;
        }

        public Builder items(int itemsRes) {
            return items(context.getResources().getTextArray(itemsRes));
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.listCallbackSingleChoice = callback;
            return this;
        }

        public Builder itemsCallbackMultiChoice(Integer[] selectedIndices, ListCallbackMultiChoice callback) {
            this.selectedIndices = selectedIndices;
            this.listCallbackMultiChoice = callback;
            return this;
        }

        public Builder alwaysCallSingleChoiceCallback() {
            this.alwaysCallSingleChoiceCallback = true;
            return this;
        }

        public Builder alwaysCallMultiChoiceCallback() {
            this.alwaysCallMultiChoiceCallback = true;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            return positiveText(positiveRes == 0 ? null : context.getText(positiveRes));
        }

        public Builder positiveText(CharSequence message) {
            this.positiveText = message;
            return this;
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            return positiveColor(context.getColor(colorRes));
        }

        public Builder negativeText(int negativeRes) {
            return negativeText(negativeRes == 0 ? null : context.getText(negativeRes));
        }

        public Builder negativeText(CharSequence message) {
            this.negativeText = message;
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder negativeColorRes(int colorRes) {
            return negativeColor(context.getColor(colorRes));
        }

        public Builder neutralText(int neutralRes) {
            return neutralText(neutralRes == 0 ? null : context.getText(neutralRes));
        }

        public Builder neutralText(CharSequence message) {
            this.neutralText = message;
            return this;
        }

        public Builder neutralColor(int color) {
            this.neutralColor = color;
            return this;
        }

        public Builder neutralColorRes(int colorRes) {
            return neutralColor(context.getColor(colorRes));
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegativeCallback = callback;
            return this;
        }

        public Builder onNeutral(SingleButtonCallback callback) {
            this.onNeutralCallback = callback;
            return this;
        }

        public Builder onAny(SingleButtonCallback callback) {
            this.onAnyCallback = callback;
            return this;
        }

        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder autoDismiss(boolean dismiss) {
            this.autoDismiss = dismiss;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            if (content != null) throw new IllegalStateException("You cannot use customView() when you have content set.");
            this.customViewRes = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            if (content != null) throw new IllegalStateException("You cannot use customView() when you have content set.");
            this.customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        /** A progress bar beside the content; indeterminate for a spinner. */
        public Builder progress(boolean indeterminate, int max) {
            if (customView != null || customViewRes != 0) throw new IllegalStateException("You cannot set progress() when you're using a custom view.");
            this.progressIndeterminate = indeterminate;
            this.progressMax = max;
            return this;
        }

        public Builder choiceWidgetColor(ColorStateList colorStateList) {
            this.choiceWidgetColor = colorStateList;
            return this;
        }

        public Builder cancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder showListener(DialogInterface.OnShowListener listener) {
            this.showListener = listener;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
