/*
 * Shows a swipeable pager of testimonial pages with a row of dot indicators, and advances it
 * automatically. A timer thread only posts a runnable to a main-thread handler, and that runnable
 * moves the pager. Each page selection, by hand or by timer, stores the index in currentPage and
 * redraws the dots. Attaching restarts the timer if a detach stopped it.
 */
package in.elveza.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.adapter.ElveZaTestimonialPagerAdapter;

import java.util.Timer;
import java.util.TimerTask;

public class ElveZaTestimonialView extends RelativeLayout {

    /**
     * Sets both the number of dots drawn and the counter value at which auto-advance wraps to page
     * 0.
     */
    public static int PAGE_COUNT = 6;
    @BindView(R.id.pager)
    public ViewPager pagerView;
    @BindView(R.id.dot_layout)
    public LinearLayout dotLayout;

    /**
     * Shared by the page listener, the auto-advance runnable and the dot drawing.
     */
    private int currentPage = 0;
    private Handler handler;
    private Runnable update;
    private Timer timer;

    public ElveZaTestimonialView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        setup(context, attrs);
    }

    public ElveZaTestimonialView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setup(context, attrs);
    }

    private void setup(final Context context, final AttributeSet attrs) {
        // Inflating with this view as root adds the layout as children, so the bound views exist
        // before showTestimonials uses them.
        ButterKnife.bind(this, ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_biz_analyst_testimonial, this));
        showTestimonials();
    }

    private void showTestimonials() {
        drawCircleLayout();
        // The context must be an AppCompatActivity, or this cast throws while the view is built.
        ElveZaTestimonialPagerAdapter adapter = new ElveZaTestimonialPagerAdapter(((AppCompatActivity) getContext()).getSupportFragmentManager());
        pagerView.setAdapter(adapter);
        pagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                drawCircleLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A no-argument Handler binds to the constructing thread's looper, which is how the
        // timer's posts reach the UI thread.
        handler = new Handler();
        // Advances the pager on the main thread, wrapping back to the first page
        final Runnable Update = new Runnable() {
            public void run() {
                // Example: once page 5 has been shown the counter is 6, so the next tick resets it
                // and scrolls back to page 0.
                if (currentPage == PAGE_COUNT) {
                    currentPage = 0;
                }
                pagerView.setCurrentItem(currentPage, true);
                currentPage++;
            }
        };
        update = Update;
        startTimer();
    }

    private void startTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 1000, 4000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already started a timer, so this only restarts one after a detach
        // cancelled it.
        if (timer == null) {
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Dropping queued runs keeps a post made just before cancel from moving the pager after
        // detach.
        handler.removeCallbacks(update);
    }

    private void drawCircleLayout() {
        // The dots are rebuilt on every selection, with the one at currentPage drawn in the
        // primary drawable.
        dotLayout.removeAllViews();
        for (int i = 0; i < PAGE_COUNT; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_circle, null, false);
            View dotView = view.findViewById(R.id.dot_view);
            if (i == currentPage) {
                setCircleViewColor(dotView, R.drawable.circle_drawable_primary);
            } else {
                setCircleViewColor(dotView, R.drawable.circle_drawable);
            }
            dotLayout.addView(view);
        }
    }

    private void setCircleViewColor(final View dotView, final int drawable) {
        if (dotView != null) {
            dotView.setBackground(ContextCompat.getDrawable(getContext(), drawable));
        }
    }
}
