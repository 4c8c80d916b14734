// Stand-in for so.plotline.insights.callbacks.InitCallback (Plotline SDK, vendor repository; not served): work
// deferred until the SDK is initialized, run by InitTask once the config has been applied.
package so.plotline.insights.callbacks;

public interface InitCallback {
    void onDone();
}
