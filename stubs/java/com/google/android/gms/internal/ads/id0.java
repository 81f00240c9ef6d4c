// Stand-in for com.google.android.gms.internal.ads.id0 (play-services-ads-lite internal, obfuscated): a type only.
package com.google.android.gms.internal.ads;

public interface id0 {
}
