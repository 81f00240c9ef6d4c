/*
 * Holds regex source strings for phone numbers and email addresses, taken from Android's Patterns.
 */
package com.obralix.vpn.ui.custom.autolink_textview;

import android.util.Patterns;

class AutoLinkPatterns {
    final static String phonePattern = Patterns.PHONE.pattern();

    final static String emailPattern = Patterns.EMAIL_ADDRESS.pattern();
}
