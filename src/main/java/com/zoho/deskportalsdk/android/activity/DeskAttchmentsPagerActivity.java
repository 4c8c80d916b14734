package com.zoho.deskportalsdk.android.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.fragment.DeskAttachmentFragment;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.util.ArrayList;

/**
 * Full-screen pager over the attachments passed in the launching intent, one page per list entry;
 * the toolbar shows the current entry's name and size.
 */
public class DeskAttchmentsPagerActivity extends AppCompatActivity {

    private ViewPager mAttachmentsPager;
    private boolean mVisible;
    private ArrayList<DeskAttachmentResponse> mAttachmentData;
    /**
     * Both stay -1 when the intent lacks the extra, and every page receives them unchanged.
     */
    private long mId1 = -1, mId2 = -1;
    private int type = 1, mSelectedPos = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desk_attchments_pager);
        mId1 = getIntent().getLongExtra("attachmentId1", -1);
        mId2 = getIntent().getLongExtra("attachmentId2",-1);
        type = getIntent().getIntExtra("attachmentType",1);
        // Index into mAttachmentData for the page shown first; it sets both the opening title and
        // the pager's current item.
        mSelectedPos = getIntent().getIntExtra(getString(R.string.desk_library_community_topic_attachment_selected_pos), 0);
        mAttachmentData = getIntent().getParcelableArrayListExtra(getString(R.string.desk_library_community_topic_attachment_data));
        mVisible = true;

        mAttachmentsPager = (ViewPager) findViewById(R.id.desk_attachmnts_pager);
        // Attached before setCurrentItem so a non-zero start position fires onPageSelected, which
        // sets title and subtitle. The listener only reports changes, so start position 0 does not
        // fire it.
        mAttachmentsPager.setOnPageChangeListener(mAttachmentsPagerPageChangeListener);
        DeskAttachmentsPagerAdapter tempadapter=new DeskAttachmentsPagerAdapter(getSupportFragmentManager());
        mAttachmentsPager.setAdapter(tempadapter);
        setStatusBarColor();
        setSupportActionBar((Toolbar) findViewById(R.id.desk_attachments_tool_bar));
        // Must follow setSupportActionBar, since getSupportActionBar returns null until a toolbar
        // is installed. Sets the title and subtitle for the opening page, which the listener does
        // not report when it is page 0.
        getSupportActionBar().setTitle(mAttachmentData.get(mSelectedPos).getName());
        getSupportActionBar().setSubtitle(DeskUtil.readableFileSize(mAttachmentData.get(mSelectedPos).getSize()));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Runs after setAdapter so the index already exists in the adapter.
        mAttachmentsPager.setCurrentItem(mSelectedPos);

    }

    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:{
                // The toolbar's up arrow behaves exactly like the back button.
                onBackPressed();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem runs only
     * for pages it does not already hold.
     */
    public class DeskAttachmentsPagerAdapter extends FragmentPagerAdapter {

        public DeskAttachmentsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Return the Fragment associated with a specified position.
         *
         * @param position position of the page
         */
        @Override
        public Fragment getItem(int position) {

            // Pages share the ids and type and differ only in their own attachment entry.
            Fragment fragment = new DeskAttachmentFragment();
            Bundle args = new Bundle();
            args.putLong("attachmentId1",mId1);
            args.putLong("attachmentId2",mId2);
            args.putInt("attachmentType", type);
            // Uses the same key string resource the activity reads from its intent.
            args.putParcelable(getString(R.string.desk_library_community_topic_attachment_data), mAttachmentData.get(position));
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {

            // The page count follows the list, which is not changed after onCreate, so the adapter
            // never needs notifyDataSetChanged.
            return mAttachmentData.size();
        }

    }

    private ViewPager.OnPageChangeListener mAttachmentsPagerPageChangeListener=new ViewPager.OnPageChangeListener() {
        /**
         * This method will be invoked when a new page becomes selected. Animation is not
         * necessarily complete.
         *
         * @param position Position index of the new selected page.
         */
        @Override
        public void onPageSelected(int position) {

            // The pager position equals the list index because the adapter maps pages one-to-one
            // onto mAttachmentData.
            getSupportActionBar().setTitle(mAttachmentData.get(position).getName());
            getSupportActionBar().setSubtitle(DeskUtil.readableFileSize(mAttachmentData.get(position).getSize()));
        }

        /**
         * Called when the scroll state changes. Useful for discovering when the user begins dragging,
         * when the pager is automatically settling to the current page, or when it is fully stopped/idle.
         *
         * @param state The new scroll state.
         * @see ViewPager#SCROLL_STATE_IDLE
         * @see ViewPager#SCROLL_STATE_DRAGGING
         * @see ViewPager#SCROLL_STATE_SETTLING
         */
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        /**
         * This method will be invoked when the current page is scrolled, either as part
         * of a programmatically initiated smooth scroll or a user initiated touch scroll.
         *
         * @param position             Position index of the first page currently being displayed.
         *                             Page position+1 will be visible if positionOffset is nonzero.
         * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
         * @param positionOffsetPixels Value in pixels indicating the offset from position.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    };
    public void setStatusBarColor(){
        // The status bar color set on the next line only takes effect while the window draws the
        // system bar backgrounds.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.desk_attachments_pager_status_bar));
    }
}
