// Stand-in for com.google.android.gms.internal.ads.cd0 (play-services-ads-lite internal, obfuscated): a type only.
package com.google.android.gms.internal.ads;

public interface cd0 {
}
