/*
 * Shows the welcome pages in a ViewPager with a single button that either moves to the next page
 * or, on the last page, leaves the guide. onCreateView binds the views, takes the Context from the
 * inflater and registers this fragment as both the page-change listener and the click listener.
 * onPageSelected records the visible page in position and changes the button label; onClick reads
 * that same position. The current page is saved in the instance state and restored in
 * onActivityCreated, which runs after onCreateView, so the pager already exists by then.
 */
package in.elveza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.activity.UserEmailActivity;
import in.elveza.adapter.WelcomeScreenHolderAdapter;
import in.elveza.framework.FragmentBase;

public class WelcomeScreenHolderFragment extends FragmentBase implements
        View.OnClickListener, ViewPager.OnPageChangeListener {

    private static final String STATE_PAGE_NUMBER = "page_number";

    @BindView(R.id.view_pager)
    protected ViewPager pager;
    @BindView(R.id.get_started)
    protected Button getStarted;

    /**
     * Index of the page that onPageSelected last reported. Both onPageSelected and onClick treat 3
     * as the final page.
     */
    private int position = 0;
    private LayoutInflater inflater;
    private ViewGroup container;
    private String initiator;

    public static WelcomeScreenHolderFragment newInstance(final String initiator) {
        WelcomeScreenHolderFragment instance = new WelcomeScreenHolderFragment();
        instance.initiator = initiator;
        return instance;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_welcome_screen_holder, container, false);
        ButterKnife.bind(this, view);
        context = inflater.getContext(); // nothing injects this fragment (no inject(WelcomeScreenHolderFragment) in the component)
        this.inflater = inflater;
        this.container = container;

        pager.setAdapter(new WelcomeScreenHolderAdapter(getChildFragmentManager()));
        pager.setOnPageChangeListener(this);
        getStarted.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int restoredPageNumber = 0;
        if (savedInstanceState != null) {
            // If the bundle or the key is missing, the page stays 0, so a fresh start opens on the
            // first page.
            restoredPageNumber = savedInstanceState.getInt(STATE_PAGE_NUMBER, 0);
        }
        pager.setCurrentItem(restoredPageNumber);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // pager stays null until onCreateView binds it, so a save that happens earlier stores no
        // page number.
        if (outState != null && pager != null) {
            final int pageNumber = pager.getCurrentItem();
            outState.putInt(STATE_PAGE_NUMBER, pageNumber);
        }
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.get_started:
                    // On page 3 the button marks the guide as shown in local config, opens the
                    // email screen and finishes the host activity. On any other page, for example
                    // 1, it moves the pager to page 2.
                    if (position == 3) {
                        LocalConfig.putBooleanValue(context, "is_guide_shown", true);
                        startActivity(new Intent(getActivity(), UserEmailActivity.class));
                        getActivity().finish();
                    } else {
                        pager.setCurrentItem(position + 1);
                    }
                    break;
            }
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        this.position = position;
        if (position == 3) {
            getStarted.setText(context.getResources().getString(R.string.get_started));
        } else {
            getStarted.setText(context.getResources().getString(R.string.next));
        }
    }

    public void onPageScrollStateChanged(int state) {
    }
}
