/*
 * Holds typed references to the views of activity_reward_history_screen, plus toolReferEarn, the
 * binding of an included toolbar layout. It provides inflate and bind factories for that layout.
 * The overloads without a component fetch DataBindingUtil's default component and delegate to
 * deprecated forms. Those reach inflateInternal or the protected bind with
 * R.layout.activity_reward_history_screen.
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

public abstract class ActivityRewardHistoryScreenBinding extends ViewDataBinding {

    @NonNull
    public final ElveZaProgressBar bizProgressBar;

    @NonNull
    public final MaterialButton btnGoToReward;

    @NonNull
    public final ElveZaReportsDateView dateSelectView;

    @NonNull
    public final LinearLayout layoutNoDataFound;

    @NonNull
    public final RecyclerView recyclerRedeemedList;

    @NonNull
    public final View separator;

    @NonNull
    public final View separator1;

    @NonNull
    public final TextView summaryTxt;

    /**
     * A nested ToolbarWithTitleBinding rather than a view; the toolbar's views are reached through
     * it.
     */
    @NonNull
    public final ToolbarWithTitleBinding toolReferEarn;

    /**
     * Stores each argument in the field of the same name, by position. The two View separators
     * share a type, so swapping them still compiles but wires the wrong views.
     */
    public ActivityRewardHistoryScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ElveZaProgressBar bizProgressBar, MaterialButton btnGoToReward, ElveZaReportsDateView dateSelectView, LinearLayout layoutNoDataFound, RecyclerView recyclerRedeemedList, View separator, View separator1, TextView summaryTxt, ToolbarWithTitleBinding toolReferEarn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bizProgressBar = bizProgressBar;
        this.btnGoToReward = btnGoToReward;
        this.dateSelectView = dateSelectView;
        this.layoutNoDataFound = layoutNoDataFound;
        this.recyclerRedeemedList = recyclerRedeemedList;
        this.separator = separator;
        this.separator1 = separator1;
        this.summaryTxt = summaryTxt;
        this.toolReferEarn = toolReferEarn;
    }

    /**
     * Uses DataBindingUtil's default component, then follows the four-argument form.
     */
    @NonNull
    public static ActivityRewardHistoryScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false it stays unattached.
     */
    @NonNull
    @Deprecated
    public static ActivityRewardHistoryScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRewardHistoryScreenBinding)ViewDataBinding.<ActivityRewardHistoryScreenBinding>inflateInternal(inflater, R.layout.activity_reward_history_screen, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach the returned root.
     */
    @NonNull
    public static ActivityRewardHistoryScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRewardHistoryScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false attachToRoot give a detached view tree.
        return (ActivityRewardHistoryScreenBinding)ViewDataBinding.<ActivityRewardHistoryScreenBinding>inflateInternal(inflater, R.layout.activity_reward_history_screen, null, false, component);
    }

    /**
     * Wraps an existing root view of this layout instead of inflating one.
     */
    public static ActivityRewardHistoryScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRewardHistoryScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library build the binding that matches view.
        return (ActivityRewardHistoryScreenBinding)bind(component, view, R.layout.activity_reward_history_screen);
    }
}
