/*
 * Records the running device's manufacturer and model from Build when constructed, with os fixed
 * to "android".
 */
package in.elveza.pojo;

import android.os.Build;

public class DeviceInfo {
    public String manufacturer;
    public String model;
    public String os;

    public DeviceInfo() {
        this.manufacturer = Build.MANUFACTURER;
        this.model = Build.MODEL;
        this.os = "android";
    }
}
