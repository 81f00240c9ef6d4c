// Stand-in for com.luseen.autolinklibrary.AutoLinkTextView (AutoLinkTextView, JitPack): a TextView that turns the
// parts of its text matching the chosen modes (for MODE_CUSTOM, the added custom texts) into clickable links.
package com.luseen.autolinklibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoLinkTextView extends TextView {
    private EnumSet<AutoLinkMode> modes;
    private EnumSet<AutoLinkMode> boldModes;
    private List<String> customTexts;
    private AutoLinkOnClickListener listener;
    private int customModeColor = Color.RED;
    private int linkColor = Color.BLUE;
    private boolean underline;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void ensureState() {
        if (modes == null) {
            modes = EnumSet.noneOf(AutoLinkMode.class);
            boldModes = EnumSet.noneOf(AutoLinkMode.class);
            customTexts = new ArrayList<>();
        }
    }

    public void addAutoLinkModes(AutoLinkMode[] autoLinkModes) {
        ensureState();
        modes.addAll(Arrays.asList(autoLinkModes));
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setBoldAutoLinkModes(AutoLinkMode... autoLinkModes) {
        ensureState();
        boldModes.clear();
        boldModes.addAll(Arrays.asList(autoLinkModes));
    }

    /** Links are drawn underlined from here on. */
    public void applyLinkStyle() {
        this.underline = true;
    }

    public void setCustomModeColor(int customModeColor) {
        this.customModeColor = customModeColor;
    }

    /** A literal text that MODE_CUSTOM links wherever it occurs. */
    public void addCustomText(String text) {
        ensureState();
        customTexts.add(text);
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || modes == null || modes.isEmpty()) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        String plain = text.toString();
        for (AutoLinkMode mode : modes) {
            // The library's MODE_CUSTOM matches a regular expression set with setCustomRegex; this
            // stub matches each added text literally, with no regex.
            if (mode == AutoLinkMode.MODE_CUSTOM) {
                for (String custom : customTexts) {
                    if (custom.isEmpty()) continue;
                    for (int start = plain.indexOf(custom); start >= 0; start = plain.indexOf(custom, start + custom.length())) {
                        link(spannable, mode, start, start + custom.length());
                    }
                }
            } else {
                Matcher matcher = patternOf(mode).matcher(plain);
                while (matcher.find()) link(spannable, mode, matcher.start(), matcher.end());
            }
        }
        super.setText(spannable, BufferType.SPANNABLE);
    }

    private static Pattern patternOf(AutoLinkMode mode) {
        switch (mode) {
            case MODE_HASHTAG:
                return Pattern.compile("(?:^|\\s)#\\w+");
            case MODE_MENTION:
                return Pattern.compile("(?:^|\\s)@\\w+");
            case MODE_URL:
                return Patterns.WEB_URL;
            case MODE_PHONE:
                return Patterns.PHONE;
            default:
                return Patterns.EMAIL_ADDRESS;
        }
    }

    private void link(SpannableString spannable, final AutoLinkMode mode, int start, int end) {
        final String matched = spannable.subSequence(start, end).toString().trim();
        final int color = mode == AutoLinkMode.MODE_CUSTOM ? customModeColor : linkColor;
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) listener.onAutoLinkTextClick(mode, matched);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(underline);
            }
        }, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (boldModes.contains(mode)) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
