/*
 * Holds the views of the delete-account confirmation bottom sheet as public fields: a cancel
 * image, a title and its container, a separator and a frame for nested content. The binding is
 * created either by inflating R.layout.delete_account_confirmation_bottom_sheet_layout or by
 * binding to a view already built from it.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class DeleteAccountConfirmationBottomSheetLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView buttonCancel;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LinearLayout navigableTitleView;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView textTitle;

    /**
     * Subclasses pass in the views after resolving them from the layout. The base class keeps the
     * root and the count of observable slots.
     */
    public DeleteAccountConfirmationBottomSheetLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView buttonCancel, FrameLayout fragmentContainer,
        LinearLayout navigableTitleView, View separator, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.fragmentContainer = fragmentContainer;
        this.navigableTitleView = navigableTitleView;
        this.separator = separator;
        this.textTitle = textTitle;
    }

    /**
     * Uses the default binding component. root and attachToRoot behave as for
     * LayoutInflater.inflate, so with attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static DeleteAccountConfirmationBottomSheetLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeleteAccountConfirmationBottomSheetLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<DeleteAccountConfirmationBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.delete_account_confirmation_bottom_sheet_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DeleteAccountConfirmationBottomSheetLayoutBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeleteAccountConfirmationBottomSheetLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root view is not attached to any view group.
        return ViewDataBinding.<DeleteAccountConfirmationBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.delete_account_confirmation_bottom_sheet_layout, null, false, component);
    }

    public static DeleteAccountConfirmationBottomSheetLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeleteAccountConfirmationBottomSheetLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id lets the binding lookup build the matching binding for an existing view,
        // so the view must come from this layout for the cast to hold.
        return (DeleteAccountConfirmationBottomSheetLayoutBinding)bind(component, view, R.layout.delete_account_confirmation_bottom_sheet_layout);
    }
}
