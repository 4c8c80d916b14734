package in.elveza.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import in.elveza.fragment.WelcomeScreenFragment;

/**
 * The four pages of the welcome guide. WelcomeScreenHolderFragment treats index 3 as the last page.
 */
public class WelcomeScreenHolderAdapter extends FragmentPagerAdapter {

    private static final int PAGE_COUNT = 4;

    public WelcomeScreenHolderAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(final int position) {
        return WelcomeScreenFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
