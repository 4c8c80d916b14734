/*
 * Shows a list of BreadCrumb items in a horizontal RecyclerView, starting with an empty list when
 * built from XML. Calling setup again with a list replaces the adapter and layout manager and
 * scrolls toward the end. Item clicks reach onBreadCrumbItemClickListener through the adapter.
 */
package in.elveza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.adapter.BreadCrumbAdapter;
import in.elveza.pojo.BreadCrumb;

import java.util.ArrayList;
import java.util.List;

public class ElveZaBreadCrumb extends RelativeLayout implements BreadCrumbAdapter.BreadCrumbItemClickListener {

    @BindView(R.id.crumb_layout)
    public RecyclerView crumbLayout;


    public ElveZaBreadCrumb(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, new ArrayList<>());
    }

    public ElveZaBreadCrumb(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setup(context, new ArrayList<>());
    }

    /**
     * Inflates the layout into this view on the first call and attaches a new adapter each time it is called.
     */
    public void setup(final Context context, final List<BreadCrumb> breadCrumbList) {
        // crumbLayout is null only before the first bind, so the layout is inflated once even
        // though the constructors and later callers all go through setup.
        if (crumbLayout == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.view_biz_analyst_bread_crumb, this);
            ButterKnife.bind(this, view);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        crumbLayout.setLayoutManager(layoutManager);
        BreadCrumbAdapter adapter = new BreadCrumbAdapter(context, breadCrumbList, this);
        crumbLayout.setAdapter(adapter);
        // Scrolls to position size, which is one past the last index; for example, three crumbs
        // give position 3.
        crumbLayout.smoothScrollToPosition(breadCrumbList.size());
    }

    /**
     * The adapter receives this view as its listener in setup and calls this method on a click;
     * the body is empty, so clicks have no effect here.
     */
    @Override
    public void onBreadCrumbItemClickListener(BreadCrumb item) {

    }
}
