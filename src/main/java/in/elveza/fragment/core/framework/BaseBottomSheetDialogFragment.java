package in.elveza.fragment.core.framework;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Map;

/**
 * Base of the app's bottom sheets. The screen name and analytics attributes given here are what
 * the logEvent and logScreenViewEvent extensions send with every event of the sheet.
 */
public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Subclasses can override this to provide the current screen name.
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
