/*
 * Builds a three-page onboarding questionnaire for a view pager. The constructor creates every
 * page up front: line of business, company size, then role. Each page gets its option list, a
 * question key and a button label; the first two use "next" and the last uses "submit". All three
 * pages report to the one listener passed in. Each option pairs a label from string resources with
 * an icon, and the order they are added is the order of the list. Paging reads from the fixed
 * fragment list, and pages have no titles.
 */
package in.elveza.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import in.elveza.R;
import in.elveza.fragment.OnBoardQuestionsViewPagerFragment;
import in.elveza.framework.ElveZaApplication;
import in.elveza.pojo.TallyQuestionOptions;

import java.util.ArrayList;
import java.util.List;

public class OnBoardQuestionsViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Holds the pages in display order. It is filled once in the constructor and never changed
     * afterwards.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public OnBoardQuestionsViewPagerAdapter(final FragmentManager fm, final String referralScreen, final OnBoardQuestionsViewPagerFragment.Listener listener) {
        super(fm);
        // Strings come from the application context through the app singleton, so that singleton
        // must already exist when the adapter is built.
        final Context context = ElveZaApplication.getInstance().getApplicationContext();
        // The question key passed here ("line_of_business_question") goes to the fragment together
        // with the options and the button label.
        final OnBoardQuestionsViewPagerFragment lineOfBusinessFragment = OnBoardQuestionsViewPagerFragment.getInstance(referralScreen, addLineOfBusiness(), "line_of_business_question", context.getResources().getString(R.string.next));
        lineOfBusinessFragment.setListener(listener);
        final OnBoardQuestionsViewPagerFragment companySizeFragment = OnBoardQuestionsViewPagerFragment.getInstance(referralScreen, addCompanySize(), "company_size_question", context.getResources().getString(R.string.next));
        companySizeFragment.setListener(listener);
        // The role page is last, which is why its button reads submit instead of next.
        final OnBoardQuestionsViewPagerFragment roleFragment = OnBoardQuestionsViewPagerFragment.getInstance(referralScreen, addRolesList(), "role_question", context.getResources().getString(R.string.submit));
        roleFragment.setListener(listener);
        fragments.clear();
        fragments.add(lineOfBusinessFragment);
        fragments.add(companySizeFragment);
        fragments.add(roleFragment);

    }

    /**
     * Six role options, with "other" last. Several entries reuse the same icon.
     */
    private ArrayList<TallyQuestionOptions> addRolesList() {
        final Context context = ElveZaApplication.getInstance().getApplicationContext();
        ArrayList<TallyQuestionOptions> roleList = new ArrayList<>();
        roleList.add(new TallyQuestionOptions(context.getResources().getString(R.string.role_director), R.drawable.ic_person_primary_24));
        roleList.add(new TallyQuestionOptions(context.getResources().getString(R.string.role_owner), R.drawable.ic_multi_person_primary_24));
        roleList.add(new TallyQuestionOptions(context.getResources().getString(R.string.role_manager), R.drawable.ic_education_primary_24));
        roleList.add(new TallyQuestionOptions(context.getResources().getString(R.string.role_sales), R.drawable.ic_learning_primary_24));
        roleList.add(new TallyQuestionOptions(context.getResources().getString(R.string.role_accountant), R.drawable.ic_learning_primary_24));
        roleList.add(new TallyQuestionOptions(context.getResources().getString(R.string.other), R.drawable.ic_learning_primary_24));
        return roleList;
    }

    /**
     * Four company-size options, ordered from the smallest size to the largest.
     */
    private ArrayList<TallyQuestionOptions> addCompanySize() {
        final Context context = ElveZaApplication.getInstance().getApplicationContext();
        ArrayList<TallyQuestionOptions> companySizeList = new ArrayList<>();
        companySizeList.add(new TallyQuestionOptions(context.getResources().getString(R.string.size0_1), R.drawable.ic_person_primary_24));
        companySizeList.add(new TallyQuestionOptions(context.getResources().getString(R.string.size2_5), R.drawable.ic_multi_person_primary_24));
        companySizeList.add(new TallyQuestionOptions(context.getResources().getString(R.string.size6_10), R.drawable.ic_education_primary_24));
        companySizeList.add(new TallyQuestionOptions(context.getResources().getString(R.string.size10_plus), R.drawable.ic_learning_primary_24));
        return companySizeList;
    }

    @NonNull
    public ArrayList<TallyQuestionOptions> addLineOfBusiness() {
        final Context context = ElveZaApplication.getInstance().getApplicationContext();
        ArrayList<TallyQuestionOptions> lineOfBusinessList = new ArrayList<>();
        lineOfBusinessList.add(new TallyQuestionOptions(context.getResources().getString(R.string.business_manufacturer), R.drawable.ic_person_primary_24));
        lineOfBusinessList.add(new TallyQuestionOptions(context.getResources().getString(R.string.business_distributor), R.drawable.ic_multi_person_primary_24));
        lineOfBusinessList.add(new TallyQuestionOptions(context.getResources().getString(R.string.business_retailer), R.drawable.ic_education_primary_24));
        lineOfBusinessList.add(new TallyQuestionOptions(context.getResources().getString(R.string.business_trader), R.drawable.ic_learning_primary_24));
        lineOfBusinessList.add(new TallyQuestionOptions(context.getResources().getString(R.string.business_ca), R.drawable.ic_learning_primary_24));
        lineOfBusinessList.add(new TallyQuestionOptions(context.getResources().getString(R.string.business_professional), R.drawable.ic_learning_primary_24));
        lineOfBusinessList.add(new TallyQuestionOptions(context.getResources().getString(R.string.other), R.drawable.ic_learning_primary_24));
        return lineOfBusinessList;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions past the three pages return null instead of throwing.
        return position < fragments.size() ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(final int position) {
        // No page has a title.
        return null;
    }
}
