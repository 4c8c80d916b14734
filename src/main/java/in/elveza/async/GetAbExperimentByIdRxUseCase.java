/*
 * Wraps a blocking lookup of an A/B experiment by id in a Single that runs the lookup on the io
 * scheduler and delivers the result on the Android main thread. Each subscription repeats the
 * lookup.
 */
package in.elveza.async;

import in.elveza.abexperiment.AbExperimentClient;
import in.elveza.abexperiment.domain.model.AbExperiment;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GetAbExperimentByIdRxUseCase {
    public Single<AbExperiment> get(String experimentId) {
        return Single.<AbExperiment>create(emitter -> {
                    AbExperiment abExperiment = AbExperimentClient.getInstance().getAbExperimentByIdSync(experimentId);
                    // A null result becomes an error, so subscribers need an error handler.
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
