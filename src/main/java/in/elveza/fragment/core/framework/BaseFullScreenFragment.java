package in.elveza.fragment.core.framework;

import in.elveza.framework.FragmentBase;

/**
 * Base of fragments shown full screen; it takes the context and bus injection of FragmentBase,
 * as BaseFullScreenFragment_MembersInjector expects.
 */
public abstract class BaseFullScreenFragment extends FragmentBase {
}
