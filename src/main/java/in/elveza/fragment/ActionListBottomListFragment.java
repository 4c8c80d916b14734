/*
 * Bottom sheet dialog that shows a caller-supplied list of actions and reports which one is
 * tapped. Callers set the list and the listener with its context before the view is created,
 * because onCreateView passes both the list and the context to the adapter. The adapter calls back
 * into onActionClickListener, which forwards the choice to the listener and closes the sheet.
 * onStart makes the sheet wrap its content, then sets the peek height to the content's measured
 * height once layout has run.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.elveza.R;
import in.elveza.adapter.ActionListAdapter;
import in.elveza.pojo.ListAction;

import java.util.List;

public class ActionListBottomListFragment extends BottomSheetDialogFragment implements ActionListAdapter.OnActionClickListener {

    public static ActionListBottomListFragment getInstance() {
        return new ActionListBottomListFragment();
    }

    @BindView(R.id.orders_layout)
    public RecyclerView shareCategoryList;
    /**
     * Assigned both by setShareCategoryListener and by member injection, so whichever runs last
     * decides which context is used.
     */
    public Context context;
    private ActionListener actionListener;
    private ActionListAdapter actionListAdapter;
    private List<ListAction> listActions;

    public void setListActions(List<ListAction> listActions) {
        this.listActions = listActions;
    }

    /**
     * The context is read later in onCreateView to build the layout manager and adapter; the
     * listener is read only when an action is tapped.
     */
    public void setShareCategoryListener(final Context context, final ActionListener actionListener) {
        this.context = context;
        this.actionListener = actionListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_list_bottom_sheet, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        shareCategoryList.setLayoutManager(layoutManager);
        // The adapter receives the list reference held at this moment, so calling setListActions
        // after this point doesn't change the adapter's list.
        actionListAdapter = new ActionListAdapter(context, listActions, this);
        shareCategoryList.setAdapter(actionListAdapter);
        return view;
    }

    /* Size the sheet to its content and show it fully expanded */
    @Override
    public void onStart() {
        super.onStart();
        final View bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);

        if (bottomSheet != null) {
            // WRAP_CONTENT replaces the default sheet height so the container shrinks to fit the
            // list.
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        final View contentView = getView();
        if (contentView != null) {
            // Posting defers the work until after layout; read synchronously here,
            // getMeasuredHeight could still be zero.
            contentView.post(() -> {
                View parent = (View) contentView.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                if (behavior != null) {
                    behavior.setPeekHeight(contentView.getMeasuredHeight());
                }
            });
        }
    }

    @Override
    public void onActionClickListener(ListAction action) {
        // With no listener set, a tap does nothing and the sheet stays open.
        if (actionListener != null) {
            actionListener.selectedActionPerformed(action);
            dismiss();
        }
    }

    public interface ActionListener {
        void selectedActionPerformed(ListAction action);
    }
}
