package in.elveza.framework;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.squareup.otto.Bus;

import java.util.Map;

import javax.inject.Inject;

/**
 * Base of the app's fragments. Each subclass injects itself through Injector, which fills context
 * and bus; FragmentBase_MembersInjector writes these fields directly, so they stay public.
 */
public class FragmentBase extends Fragment {
    @Inject
    public Context context;
    @Inject
    public Bus bus;

    /**
     * Subclasses can override this to provide the current screen name used in analytics and as
     * the referral screen of the screens they open.
     *
     * @return return screenName as String;
     */
    public String getCurrentScreen() {
        return null;
    }

    /**
     * Subclasses can override this to provide analytics attributes of the screen.
     *
     * @return return screenMetaAttr as Map;
     */
    public Map<String, Object> getAnalyticsMeta() {
        return null;
    }
}
