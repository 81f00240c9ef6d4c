// Stand-in for com.google.firebase.sessions.ApplicationInfo (firebase-sessions): a value class.
package com.google.firebase.sessions;

import java.util.Objects;

public final class ApplicationInfo {
    private final String appId;
    private final String deviceModel;
    private final String sessionSdkVersion;
    private final String osVersion;

    public ApplicationInfo(String appId, String deviceModel, String sessionSdkVersion, String osVersion) {
        this.appId = appId;
        this.deviceModel = deviceModel;
        this.sessionSdkVersion = sessionSdkVersion;
        this.osVersion = osVersion;
    }

    public String getAppId() {
        return appId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getSessionSdkVersion() {
        return sessionSdkVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ApplicationInfo)) return false;
        ApplicationInfo o = (ApplicationInfo) other;
        return Objects.equals(appId, o.appId) && Objects.equals(deviceModel, o.deviceModel)
                && Objects.equals(sessionSdkVersion, o.sessionSdkVersion) && Objects.equals(osVersion, o.osVersion);
    }

    @Override
    public int hashCode() {
        return Objects.hash(appId, deviceModel, sessionSdkVersion, osVersion);
    }

    @Override
    public String toString() {
        return "ApplicationInfo(appId=" + appId + ", deviceModel=" + deviceModel + ", sessionSdkVersion=" + sessionSdkVersion
                + ", osVersion=" + osVersion + ')';
    }
}
