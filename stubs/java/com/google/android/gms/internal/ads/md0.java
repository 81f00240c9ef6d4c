// Stand-in for com.google.android.gms.internal.ads.md0 (play-services-ads-lite internal, obfuscated): the listener
// of an ad load request; a type only.
package com.google.android.gms.internal.ads;

public interface md0 {
}
