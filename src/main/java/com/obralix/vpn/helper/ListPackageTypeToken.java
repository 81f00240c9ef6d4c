package com.obralix.vpn.helper;

import com.google.gson.reflect.TypeToken;

/**
 * This represents the {@code TypeToken<String[]>}
 */
public final class ListPackageTypeToken extends TypeToken<String[]> {
}
