/*
 * Groups Server entries and answers the country, quality and VIP questions from the first entry
 * alone. getList hands out the live list, and entries can only be added through it. An empty list
 * yields an empty country name, quality -1 and not VIP.
 */
package com.obralix.vpn.data.models;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class GroupServer {
    private final ArrayList<Server> list = new ArrayList<>();

    public final String getCountryName() {
        Server server = this.getServer();
        if (server != null) {
            String countryName = server.getCountryName();
            // A first server whose country name is null gets the same empty-string fallback as an
            // empty list.
            if (countryName != null) {
                return countryName;
            }
        }

        return "";
    }

    public final ArrayList<Server> getList() {
        return this.list;
    }

    public final int getQuality() {
        Server server = this.getServer();
        return server != null ? server.getQuality() : -1;
    }

    public final Server getServer() {
        // firstOrNull returns null on an empty list instead of throwing, which is why every caller
        // above checks for null.
        return CollectionsKt.firstOrNull(this.list);
    }

    public final boolean isServerVip() {
        Server server = this.getServer();
        return server != null ? server.isServerVip() : false;
    }
}
