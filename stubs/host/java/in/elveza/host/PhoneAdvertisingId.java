// Stand-in for the phone's Google Play services advertising-id service (a device part that can't be had here):
// Robolectric has no Play services, so AdvertisingIdClient could not bind to it. This shadow answers for the
// device with one random advertising id per phone, ad tracking not limited. robolectric.properties names it.
package in.elveza.host;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AdvertisingIdClient.class)
public class PhoneAdvertisingId {
    private static final String DEVICE_AD_ID = UUID.randomUUID().toString();

    @Implementation
    public static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
        return new AdvertisingIdClient.Info(DEVICE_AD_ID, false);
    }
}
