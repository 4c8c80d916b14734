// Stand-in for so.plotline.insights.Models.DefaultAttributes (Plotline SDK, vendor repository; not served): the
// attributes IdentifyTask adds to every identify call. Its only caller, InitTask through
// Plotline.setDefaultAttributes(appId, appVersion, appName), passes the app's version, the Android SDK level and the
// device id in those three places, so that is what they are kept as; os and the Android version are read from the
// device.
package so.plotline.insights.Models;

import android.os.Build;

public class DefaultAttributes {
    public String userId;
    public String appVersion;
    public String sdkVersion;
    public String deviceId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** First value of Plotline.setDefaultAttributes: the app's version. */
    public void setAppId(String appVersion) {
        this.appVersion = appVersion;
    }

    /** Second value of Plotline.setDefaultAttributes: the Android SDK level. */
    public void setAppVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /** Third value of Plotline.setDefaultAttributes: the device id. */
    public void setAppName(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getOs() {
        return "android";
    }

    public String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }
}
