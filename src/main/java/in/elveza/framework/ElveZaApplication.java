/*
 * Application entry point that handles startup and WorkManager setup. onCreate runs the pre-create
 * analytics hook before super, stores the static instance, starts A/B experiments, injects
 * delegatingWorkerFactory and forces light mode. It then runs the post-create analytics hook and
 * SDK setup. getWorkManagerConfiguration passes the injected factory to WorkManager, so it relies
 * on that injection having run first.
 */
package in.elveza.framework;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;

import in.elveza.abexperiment.AbExperimentClient;
import in.elveza.abexperiment.AbExperimentSettings;
import in.elveza.abexperiment.domain.model.AbExperiment;
import in.elveza.analytics.Analytics;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ElveZaApplication extends Application implements Configuration.Provider {

    private static volatile ElveZaApplication instance;

    @Inject
    public ElveZaDelegatingWorkerFactory delegatingWorkerFactory;

    /**
     * Lets a caller build the application around an existing Context, or around an
     * Instrumentation's target context, and attach it as the base context at once.
     */
    public ElveZaApplication(final Context context) {
        this();
        attachBaseContext(context);
    }

    public ElveZaApplication() {
    }

    public ElveZaApplication(final Instrumentation instrumentation) {
        this();
        attachBaseContext(instrumentation.getTargetContext());
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs as soon as the base context attaches, before onCreate, so classes in secondary dex
        // files can load during startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Analytics.preCreate(this);
        super.onCreate();

        // getInstance returns null until this line has run.
        instance = this;
        initialiseAbExperiment();

        Injector.getComponent().inject(this);
        setStrictMode();

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Analytics.postCreate(this);

        SdkInitializationHelper.INSTANCE.initializeSdksIfNeeded(this);
    }

    private void setStrictMode() {
    }

    public static ElveZaApplication getInstance() {
        return instance;
    }

    private void initialiseAbExperiment() {
        AbExperimentSettings.Builder builder = new AbExperimentSettings.Builder("elveza", String.valueOf(100190602)).setDevModeEnabled(false);
        builder.setReFetchInterval(10L, TimeUnit.SECONDS);
        AbExperimentClient.init(builder.build(), this);
        // observeForever has no lifecycle owner, so this observer stays registered for the life of
        // the process. Null or empty lists are ignored, and a later duplicate experiment name
        // overwrites the earlier variant in the map.
        AbExperimentClient.getInstance().getDownloadedAbExperiment().observeForever(abExperimentList -> {
            if (abExperimentList != null && abExperimentList.size() > 0) {
                Map<String, Object> abExperimentMap = new HashMap<>();
                for (AbExperiment abExperiment : abExperimentList) {
                    abExperimentMap.put(abExperiment.getExperimentName(), abExperiment.getVariantName());
                }
                Analytics.setupUserProperties(abExperimentMap);
            }
        });
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setMinimumLoggingLevel(android.util.Log.INFO)
                .setWorkerFactory(delegatingWorkerFactory)
                .build();
    }
}
