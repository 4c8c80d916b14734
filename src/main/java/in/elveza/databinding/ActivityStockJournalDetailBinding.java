/*
 * Gives typed handles to the views of the stock journal detail layout, plus toolbarStockJournal,
 * the binding of an included toolbar layout. The fields are public and final, and they are set
 * only through the constructor, which stores its arguments in order. The static inflate methods
 * inflate R.layout.activity_stock_journal_detail, and bind wraps a view already inflated from it.
 * The overloads that take no component pass DataBindingUtil's default component on to the
 * deprecated overloads that take one.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class ActivityStockJournalDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.widget.TextView enteredBy;
    @NonNull
    public final android.widget.TextView enteredByName;
    /**
     * inEntries, narrationLabel and outEntries all share the custom HeaderView type, so nothing in
     * the types tells them apart; only the field name does.
     */
    @NonNull
    public final in.elveza.view.HeaderView inEntries;
    @NonNull
    public final android.widget.LinearLayout inEntriesLayout;
    @NonNull
    public final android.widget.RelativeLayout inEntryContainer;
    @NonNull
    public final android.widget.TextView journalCustomType;
    @NonNull
    public final android.widget.RelativeLayout journalLayout;
    @NonNull
    public final android.widget.TextView journalNarration;
    @NonNull
    public final android.widget.LinearLayout narrationContainer;
    @NonNull
    public final in.elveza.view.HeaderView narrationLabel;
    /**
     * A custom message view, typed separately from the plain TextViews.
     */
    @NonNull
    public final in.elveza.view.ElveZaMessageView noResult;
    @NonNull
    public final in.elveza.view.HeaderView outEntries;
    @NonNull
    public final android.widget.LinearLayout outEntriesLayout;
    @NonNull
    public final android.widget.RelativeLayout outEntryContainer;
    /**
     * A nested binding rather than a view. Reach the toolbar's own views through its fields, and
     * its root view through getRoot().
     */
    @NonNull
    public final in.elveza.databinding.ToolbarWithTitleBinding toolbarStockJournal;
    @NonNull
    public final android.widget.TextView totalInCount;
    @NonNull
    public final android.widget.RelativeLayout totalInLayout;
    @NonNull
    public final android.widget.TextView totalOutCount;
    @NonNull
    public final android.widget.RelativeLayout totalOutLayout;
    /**
     * viewSeparator1 and viewSeparator2 are plain Views with no more specific type.
     */
    @NonNull
    public final android.view.View viewSeparator1;
    @NonNull
    public final android.view.View viewSeparator2;
    /**
     * Parameters follow the alphabetical order of the field names, not the order of the views on
     * screen. Twenty-four handles arrive here: seven TextViews, six RelativeLayouts, three
     * LinearLayouts, three HeaderViews, two Views, the DrawerLayout, the message view and the
     * toolbar binding. Because so many share a type, passing date where enteredBy is expected
     * compiles without error and silently swaps the two fields.
     */
    public ActivityStockJournalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout contentLayout, android.widget.TextView date
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout, android.widget.TextView enteredBy
        , android.widget.TextView enteredByName, in.elveza.view.HeaderView inEntries
        , android.widget.LinearLayout inEntriesLayout, android.widget.RelativeLayout inEntryContainer
        , android.widget.TextView journalCustomType, android.widget.RelativeLayout journalLayout
        , android.widget.TextView journalNarration, android.widget.LinearLayout narrationContainer
        , in.elveza.view.HeaderView narrationLabel, in.elveza.view.ElveZaMessageView noResult
        , in.elveza.view.HeaderView outEntries, android.widget.LinearLayout outEntriesLayout
        , android.widget.RelativeLayout outEntryContainer, in.elveza.databinding.ToolbarWithTitleBinding toolbarStockJournal
        , android.widget.TextView totalInCount, android.widget.RelativeLayout totalInLayout
        , android.widget.TextView totalOutCount, android.widget.RelativeLayout totalOutLayout
        , android.view.View viewSeparator1, android.view.View viewSeparator2
    ) {
        // The superclass records the component, the root view and the observed-field count before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.date = date;
        this.drawerLayout = drawerLayout;
        this.enteredBy = enteredBy;
        this.enteredByName = enteredByName;
        this.inEntries = inEntries;
        this.inEntriesLayout = inEntriesLayout;
        this.inEntryContainer = inEntryContainer;
        this.journalCustomType = journalCustomType;
        this.journalLayout = journalLayout;
        this.journalNarration = journalNarration;
        this.narrationContainer = narrationContainer;
        this.narrationLabel = narrationLabel;
        this.noResult = noResult;
        this.outEntries = outEntries;
        this.outEntriesLayout = outEntriesLayout;
        this.outEntryContainer = outEntryContainer;
        // Holds the included toolbar's binding object, not its root view.
        this.toolbarStockJournal = toolbarStockJournal;
        this.totalInCount = totalInCount;
        this.totalInLayout = totalInLayout;
        this.totalOutCount = totalOutCount;
        this.totalOutLayout = totalOutLayout;
        this.viewSeparator1 = viewSeparator1;
        this.viewSeparator2 = viewSeparator2;
    }
    @NonNull
    public static ActivityStockJournalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and it receives the inflated views only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStockJournalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityStockJournalDetailBinding>inflateInternal(inflater, R.layout.activity_stock_journal_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityStockJournalDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStockJournalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the binding's root
        // view to a hierarchy itself.
        return androidx.databinding.ViewDataBinding.<ActivityStockJournalDetailBinding>inflateInternal(inflater, R.layout.activity_stock_journal_detail, null, false, component);
    }
    public static ActivityStockJournalDetailBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component; this is the usual route when the
        // layout was inflated without data binding.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStockJournalDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_stock_journal_detail.
        return (ActivityStockJournalDetailBinding)bind(component, view, R.layout.activity_stock_journal_detail);
    }
}
