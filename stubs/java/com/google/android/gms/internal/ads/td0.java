// Stand-in for com.google.android.gms.internal.ads.td0 (play-services-ads-lite internal, obfuscated): a type only.
package com.google.android.gms.internal.ads;

public interface td0 {
}
