package in.elveza.fragment.core.framework;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import in.elveza.R;
import in.elveza.databinding.FullScreenFragmentActivityLayoutBinding;
import in.elveza.framework.ActivityBase;

/**
 * Activity that shows one fragment full screen under a toolbar with a title and an up button.
 * Subclasses name the fragment in getFragmentToAttach.
 */
public abstract class BaseFullscreenFragmentActivity extends ActivityBase {

    private FullScreenFragmentActivityLayoutBinding binding;

    /**
     * The fragment placed in the container when the activity is first created. After a
     * recreation the fragment manager restores the one already attached.
     */
    public abstract Fragment getFragmentToAttach();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ActivityBase finishes the activity when no company is selected; nothing is set up then.
        if (isFinishing()) {
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.full_screen_fragment_activity_layout);
        setSupportActionBar(binding.appbarLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, getFragmentToAttach())
                    .commit();
        }
    }

    /**
     * Shows the title in the toolbar's title view.
     */
    public void setScreenTitle(String title) {
        if (binding != null) {
            binding.appbarLayout.title.setText(title);
        }
    }
}
