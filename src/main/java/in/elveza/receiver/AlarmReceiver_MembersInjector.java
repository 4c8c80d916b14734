/*
 * Dagger members injector for AlarmReceiver. injectMembers takes one AlarmManager from the
 * provider per call and assigns it to the public am field through injectAm; this must happen
 * before AlarmReceiver schedules any alarm.
 */
package in.elveza.receiver;

import android.app.AlarmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
    private final Provider<AlarmManager> amProvider;

    public AlarmReceiver_MembersInjector(Provider<AlarmManager> amProvider) {
        this.amProvider = amProvider;
    }

    public static MembersInjector<AlarmReceiver> create(
            Provider<AlarmManager> amProvider) {
        return new AlarmReceiver_MembersInjector(amProvider);
    }

    @Override
    public void injectMembers(AlarmReceiver instance) {
        injectAm(instance, amProvider.get());
    }

    public static void injectAm(AlarmReceiver instance, AlarmManager am) {
        instance.am = am;
    }
}
