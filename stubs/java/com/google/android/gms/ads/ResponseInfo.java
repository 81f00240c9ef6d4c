// Stand-in for com.google.android.gms.ads.ResponseInfo (play-services-ads-lite): describes the stand-in fill.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String responseId;

    ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public String toString() {
        // Prints only the ID, unlike the SDK, whose string is indented JSON with adapter details.
        return "{ Response ID: " + responseId + " }";
    }
}
