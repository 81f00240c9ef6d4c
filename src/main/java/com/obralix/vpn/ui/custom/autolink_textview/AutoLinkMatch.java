/*
 * Plain value object for one link found in text: start and end offsets, the matched text and its
 * AutoLinkMode kind, set once in the constructor and only read after that.
 */
package com.obralix.vpn.ui.custom.autolink_textview;

import com.luseen.autolinklibrary.AutoLinkMode;

class AutoLinkMatch {
    private int start;
    private int end;

    private AutoLinkMode linkType;
    private String text;

    AutoLinkMatch(int start, int end, String text, AutoLinkMode linkType) {
        this.start = start;
        this.end = end;
        this.text = text;
        this.linkType = linkType;
    }

    AutoLinkMode getLinkType() {
        return linkType;
    }

    int getEnd() {
        return end;
    }

    String getText() {
        return text;
    }

    int getStart() {
        return start;
    }
}
