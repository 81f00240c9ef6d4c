// Stand-in for com.luseen.autolinklibrary.AutoLinkOnClickListener (AutoLinkTextView, JitPack).
package com.luseen.autolinklibrary;

public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
