/*
 * Builds one page of a welcome pager in code: a vertical, centred LinearLayout with an image, a
 * title and a description. All three come from parallel arrays at the index given to newInstance,
 * which travels in the arguments bundle so it survives recreation.
 */
package in.elveza.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import in.elveza.R;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;

/**
 * One page of the older welcome guide (WelcomeScreenHolderFragment): an image, a title and a line
 * of text for the page index given to newInstance.
 */
public class WelcomeScreenFragment extends FragmentBase {

    private static final String KEY_POSITION = "position";

    /**
     * Used as the bound instead of the arrays' lengths, so it must equal the size of all three
     * arrays, which hold four entries each.
     */
    private static final int PAGE_COUNT = 4;

    private static final int[] IMAGES = {
            R.drawable.ic2_overview,
            R.drawable.ic_welcome_data_entry_tally,
            R.drawable.ic2_payment,
            R.drawable.ic_lock
    };

    private static final String[] TITLES = {
            "Your Tally data on mobile",
            "Create entries on the go",
            "Collect payments faster",
            "Safe and secure"
    };

    private static final String[] DESCRIPTIONS = {
            "See sales, outstanding, stock and reports of your Tally companies anytime, anywhere.",
            "Create invoices, orders and receipts on your phone and sync them to Tally.",
            "Send payment reminders and share ledgers with your customers in a tap.",
            "Your data stays with you and the users you allow."
    };

    /**
     * Fragment recreation needs a public constructor with no arguments.
     */
    public WelcomeScreenFragment() {
    }

    public static WelcomeScreenFragment newInstance(final int position) {
        WelcomeScreenFragment fragment = new WelcomeScreenFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Injected on each view creation, not in onCreate.
        Injector.getComponent().inject(this);
        // Missing arguments or a missing key give the first page.
        int position = getArguments() != null ? getArguments().getInt(KEY_POSITION, 0) : 0;
        // Any index outside 0 to 3 falls back to the first page: 4 or -1 both give page 0.
        if (position < 0 || position >= PAGE_COUNT) {
            position = 0;
        }

        // The page is built in code rather than inflated from a layout file.
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);

        ImageView image = new ImageView(requireContext());
        image.setImageResource(IMAGES[position]);
        page.addView(image);

        TextView title = new TextView(requireContext());
        title.setGravity(Gravity.CENTER);
        // The single-argument setTextSize takes scaled pixels, so this is 20sp.
        title.setTextSize(20);
        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_main));
        title.setText(TITLES[position]);
        page.addView(title);

        TextView description = new TextView(requireContext());
        description.setGravity(Gravity.CENTER);
        description.setText(DESCRIPTIONS[position]);
        page.addView(description);
        return page;
    }
}
