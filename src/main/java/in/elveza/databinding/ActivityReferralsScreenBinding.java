/*
 * Holds typed references to the views of activity_referrals_screen, plus toolReferEarn, the
 * binding of an included toolbar layout. It also offers the inflate and bind factories for that
 * layout. The overloads without a component fetch DataBindingUtil's default component and delegate
 * to the deprecated forms. Each path ends in inflateInternal or the protected bind with
 * R.layout.activity_referrals_screen.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.ElveZaReportsDateView;

public abstract class ActivityReferralsScreenBinding extends ViewDataBinding {

    @NonNull
    public final ElveZaProgressBar bizProgressBar;

    @NonNull
    public final MaterialButton copyLink;

    @NonNull
    public final ElveZaReportsDateView dateSelectView;

    @NonNull
    public final LinearLayout layoutNoDataFound;

    @NonNull
    public final TextView noDataTitleTxt;

    @NonNull
    public final RecyclerView recyclerReferralList;

    @NonNull
    public final View separator;

    @NonNull
    public final View separator1;

    @NonNull
    public final MaterialButton shareLink;

    @NonNull
    public final MaterialButton shareWhatsappLink;

    @NonNull
    public final TextView summaryTxt;

    /**
     * A ToolbarWithTitleBinding rather than a view; the included layout's own views are reached
     * through it.
     */
    @NonNull
    public final ToolbarWithTitleBinding toolReferEarn;

    /**
     * The subclass passes 1 as _localFieldCount, the slot it uses to observe toolReferEarn.
     * Arguments bind by position, so the two View separators and the three MaterialButtons must
     * arrive in the declared order or they are wired to the wrong fields.
     */
    public ActivityReferralsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ElveZaProgressBar bizProgressBar, MaterialButton copyLink, ElveZaReportsDateView dateSelectView, LinearLayout layoutNoDataFound, TextView noDataTitleTxt, RecyclerView recyclerReferralList, View separator, View separator1, MaterialButton shareLink, MaterialButton shareWhatsappLink, TextView summaryTxt, ToolbarWithTitleBinding toolReferEarn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bizProgressBar = bizProgressBar;
        this.copyLink = copyLink;
        this.dateSelectView = dateSelectView;
        this.layoutNoDataFound = layoutNoDataFound;
        this.noDataTitleTxt = noDataTitleTxt;
        this.recyclerReferralList = recyclerReferralList;
        this.separator = separator;
        this.separator1 = separator1;
        this.shareLink = shareLink;
        this.shareWhatsappLink = shareWhatsappLink;
        this.summaryTxt = summaryTxt;
        this.toolReferEarn = toolReferEarn;
    }

    /**
     * Uses DataBindingUtil's default component, then follows the four-argument form.
     */
    @NonNull
    public static ActivityReferralsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.activity_referrals_screen; attachToRoot true adds the result to root,
     * false leaves it unattached.
     */
    @NonNull
    @Deprecated
    public static ActivityReferralsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ActivityReferralsScreenBinding)ViewDataBinding.<ActivityReferralsScreenBinding>inflateInternal(inflater, R.layout.activity_referrals_screen, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent; the caller must attach the returned root.
     */
    @NonNull
    public static ActivityReferralsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReferralsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and false attachToRoot give a detached view tree.
        return (ActivityReferralsScreenBinding)ViewDataBinding.<ActivityReferralsScreenBinding>inflateInternal(inflater, R.layout.activity_referrals_screen, null, false, component);
    }

    /**
     * Wraps an existing root view of this layout, using the default component.
     */
    public static ActivityReferralsScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReferralsScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for view.
        return (ActivityReferralsScreenBinding)bind(component, view, R.layout.activity_referrals_screen);
    }
}
