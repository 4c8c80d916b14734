/*
 * Wraps a blocking A/B experiment lookup by category, type and component in a Single that runs on
 * the io scheduler and delivers on the Android main thread. Nothing runs until subscription.
 */
package in.elveza.async;

import in.elveza.abexperiment.AbExperimentClient;
import in.elveza.abexperiment.domain.model.AbExperiment;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GetAbExperimentRxUseCase {
    public Single<AbExperiment> get(String category, String type, String component) {
        return Single.<AbExperiment>create(emitter -> {
                    AbExperiment abExperiment = AbExperimentClient.getInstance().getExperimentSync(category, type, component);
                    // A null result is sent as an error, so only a found experiment reaches
                    // onSuccess.
                    if (abExperiment != null) {
                        emitter.onSuccess(abExperiment);
                    } else {
                        emitter.onError(new RuntimeException("ab-experiment is null"));
                    }
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
