/*
 * Builds the ordered pages of an onboarding pager: a company page, an optional tally question
 * page, three multiple-choice questions (line of business, company size and role) and a thank-you
 * page. The constructor creates every page and fixes the order once, and getCount and getItem only
 * read that list. The adapter registers itself as the answer listener on each question page and as
 * the done listener on the thank-you page. It passes both events straight on to the listeners
 * given to its constructor, so the pages never see those listeners directly.
 */
package in.elveza.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import in.elveza.R;
import in.elveza.fragment.BoardingThankYouFragment;
import in.elveza.fragment.OnBoardFragment;
import in.elveza.fragment.OnBoardQuestionsFragment;
import in.elveza.fragment.OnBoardTallyQuestionFragment;
import in.elveza.framework.ElveZaApplication;
import in.elveza.interfaces.OnBoardAnswerSelectListener;
import in.elveza.interfaces.OnFinsihOnBoarding;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SubscriptionCompanies;
import in.elveza.pojo.User;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FinishOnBoardQuestionsAdapter extends FragmentPagerAdapter implements OnFinsihOnBoarding, OnBoardAnswerSelectListener {
    private final OnFinsihOnBoarding onFinsihOnBoarding;
    private final OnBoardAnswerSelectListener onBoardAnswerSelectListener;
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Taken from the application singleton rather than from the caller; it supplies the question
     * strings and is used to read the stored subscriptions, companies and current user that decide
     * whether the tally page is added.
     */
    private final Context context = ElveZaApplication.getInstance().getApplicationContext();

    public FinishOnBoardQuestionsAdapter(final FragmentManager fragmentManager, final String companyName, final OnFinsihOnBoarding onFinsihOnBoarding, final OnBoardAnswerSelectListener onBoardAnswerSelectListener) {
        super(fragmentManager);
        this.onFinsihOnBoarding = onFinsihOnBoarding;
        this.onBoardAnswerSelectListener = onBoardAnswerSelectListener;

        // Each page gets this adapter as its listener, so an answer on any page reaches
        // onAnswerSelected and then the outer listener.
        OnBoardFragment onBoardFragment = OnBoardFragment.getInstance(companyName);
        onBoardFragment.setOnAnswerSelectListener(this);
        OnBoardTallyQuestionFragment onBoardTallyQuestionFragment = OnBoardTallyQuestionFragment.getInstance();
        onBoardTallyQuestionFragment.setOnAnswerSelectListener(this);

        // Answer options are fixed strings; the last argument is a key string handed to the page
        // along with its icon, question text and options.
        ArrayList<String> listArray = new ArrayList<>(Arrays.asList("Manufacturer", "Distributor", "Retailer", "Trader", "Chartered Accountant", "Professional", "Services", "Other"));
        OnBoardQuestionsFragment onBoardQuestionsFragment2 = OnBoardQuestionsFragment.getInstance(R.drawable.ic_line_of_business, context.getResources().getString(R.string.question_two), listArray, "line_of_business_question");
        onBoardQuestionsFragment2.setOnAnswerSelectListener(this);

        ArrayList<String> questionThreeList = new ArrayList<>(Arrays.asList("0 to 1", "2 to 5", "6 to 10", "10+"));
        OnBoardQuestionsFragment onBoardQuestionsFragment3 = OnBoardQuestionsFragment.getInstance(R.drawable.ic_company_size, context.getResources().getString(R.string.question_three), questionThreeList, "company_size_question");
        onBoardQuestionsFragment3.setOnAnswerSelectListener(this);

        ArrayList<String> questionFourList = new ArrayList<>(Arrays.asList("Director", "Owner", "Manager", "Sales", "Accountant", "Other"));
        OnBoardQuestionsFragment onBoardQuestionsFragment4 = OnBoardQuestionsFragment.getInstance(R.drawable.ic_profile, context.getResources().getString(R.string.question_four), questionFourList, "role_question");
        onBoardQuestionsFragment4.setOnAnswerSelectListener(this);

        BoardingThankYouFragment boardingThankYouFragment = BoardingThankYouFragment.getInstance();
        boardingThankYouFragment.setDoneListener(this);
        // The list is emptied first so it holds only the pages added below, in this order.
        fragments.clear();
        fragments.add(onBoardFragment);
        List<SubscriptionCompanies> subscriptionCompaniesList = SubscriptionCompanies.getUserSubscriptionCompaniesList(context);
        User user = User.getCurrentUser(context);
        // The tally page goes in at index 1 only when all four hold: no subscription companies,
        // hasNoCompanyAssigned is true, a current user exists, and that user's isTallyUser is
        // still null. For example, a user with one demo company, no subscriptions and isTallyUser
        // unset sees 6 pages; if isTallyUser is set, the user sees 5.
        if (!Utils.isNotEmpty(subscriptionCompaniesList) && hasNoCompanyAssigned() && user != null && user.isTallyUser == null) {
            fragments.add(onBoardTallyQuestionFragment);
        }
        fragments.add(onBoardQuestionsFragment2);
        fragments.add(onBoardQuestionsFragment3);
        fragments.add(onBoardQuestionsFragment4);
        fragments.add(boardingThankYouFragment);
    }

    /**
     * A single demo company counts the same as none: an empty list gives true, and exactly one
     * company flagged demo gives true. Two companies give false even if both are demo companies.
     */
    private boolean hasNoCompanyAssigned() {
        List<CompanyObject> companyList = CompanyObject.getUserCompanyList(context);
        return !Utils.isNotEmpty(companyList) || (companyList.size() == 1 && companyList.get(0).realmGet$isDemo());
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end returns null instead of throwing.
        if (position < fragments.size()) {
            return fragments.get(position);
        }

        return null;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages have no titles.
        return null;
    }

    @Override
    public void onFinishBoarding() {
        onFinsihOnBoarding.onFinishBoarding();
    }

    @Override
    public void onAnswerSelected() {
        onBoardAnswerSelectListener.onAnswerSelected();
    }
}
