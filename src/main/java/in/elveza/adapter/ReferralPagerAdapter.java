/*
 * Supplies a two-page pager, with a share fragment on page 0 and a referrals fragment on page 1.
 * Both are built once for the given user in the constructor, and every getItem call returns those
 * same instances. The titles list fixes the page count at two and gives page titles by the same
 * index, so the titles and the switch cases must stay in step.
 */
package in.elveza.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.elveza.activity.AppShareFragment;
import in.elveza.activity.ReferralsFragment;
import in.elveza.framework.Injector;
import in.elveza.pojo.User;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ReferralPagerAdapter extends FragmentStatePagerAdapter {

    private AppShareFragment appShareFragment;
    private ReferralsFragment referralsFragment;
    private static String SHARE = "Share";
    private static String REFERRALS = "Referrals";
    private List<String> titleList = Arrays.asList(SHARE, REFERRALS);

    @Inject
    public Context context;

    public ReferralPagerAdapter(FragmentManager fm, User user) {
        super(fm);
        // Injection runs first so that context is filled in before the fragments are made.
        Injector.getComponent().inject(this);

        appShareFragment = AppShareFragment.getInstance(user);
        referralsFragment = ReferralsFragment.getInstance(user);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return appShareFragment;
            case 1:
                return referralsFragment;
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public int getCount() {
        return titleList.size();
    }
}
