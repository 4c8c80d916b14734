/*
 * Bottom sheet explaining why a company's data is not syncing. newInstance packs a company id and
 * a SyncDetail into the arguments, and onCreate reads them back. onCreateView shows the last
 * day-book sync time, a title for the detail's status code and one row per troubleshooting step
 * from a string-array resource. onStart sizes the sheet to its content. Learn-more opens a help
 * page and dismisses; retry dismisses and then notifies the listener given to setListener.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.core.DataManager;
import in.elveza.framework.Injector;
import in.elveza.pojo.realm.SyncDetail;
import in.elveza.utils.Utils;

public class SyncStatusBottomSheet extends BottomSheetDialogFragment {

  /**
   * Argument keys. Values stored under them in the fragment's arguments are restored when the
   * framework recreates the fragment.
   */
  private static final String KEY_COMPANY_ID = "keyCompanyId";
  private static final String KEY_SYNC_DETAILS = "keySyncDetails";

  /**
   * Titles shown for the recognised status codes; an unrecognised code leaves the title from the
   * layout.
   */
  private static final String TALLY_NOT_CONNECTED = "Tally is not open on computer";
  private static final String TALLY_PORT_NOT_OPEN = "Tally not connected to Biz Analyst";
  private static final String COMPANY_NOT_OPEN = "Company is not open in Tally";
  private static final String CONNECTION_ERROR = "Connection Error";

  @BindView(R.id.sync_status_title_view)
  protected TextView syncStatusTitleView;

  @BindView(R.id.last_sync_date_view)
  protected TextView lastSyncDateView;

  @BindView(R.id.steps_view)
  protected LinearLayout stepsView;

  @BindView(R.id.learn_more_view)
  protected TextView learnMoreView;

  private String companyId;
  private SyncDetail syncDetail;
  /**
   * Read in onCreateView only after the injector call there.
   */
  protected Context context;
  /**
   * Optional and not kept in the arguments, so a recreated sheet has no listener until setListener
   * is called again.
   */
  private SyncStatusListener syncStatusListener;

  public interface SyncStatusListener {
    void retrySync();
  }

  /**
   * Storing the values as arguments rather than fields lets onCreate read them back after the
   * fragment is recreated.
   */
  public static SyncStatusBottomSheet newInstance(final String companyId, final SyncDetail syncDetail) {
    final SyncStatusBottomSheet syncStatusBottomSheet = new SyncStatusBottomSheet();
    final Bundle args = new Bundle();
    args.putString(KEY_COMPANY_ID, companyId);
    args.putParcelable(KEY_SYNC_DETAILS, syncDetail);
    syncStatusBottomSheet.setArguments(args);
    return syncStatusBottomSheet;
  }

  public void setListener(final SyncStatusListener syncStatusListener) {
    this.syncStatusListener = syncStatusListener;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final Bundle arguments = getArguments();
    if (arguments != null) {
      this.companyId = arguments.getString(KEY_COMPANY_ID);
      this.syncDetail = arguments.getParcelable(KEY_SYNC_DETAILS);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.layout_sync_status_bottom_sheet, container, false);
    ButterKnife.bind(this, view);
    // Injection runs before context is passed to DataManager below.
    Injector.getComponent().inject(this);

    // Without a sync detail, the sheet keeps its layout defaults: no date line, title or steps.
    if (syncDetail != null) {
      final long time = DataManager.getDayBookLastSyncTime(context, companyId);
      // The text is the date part, a comma and a space, then the 12-hour time, both formatted from
      // the same timestamp.
      final String dateString = DateTimeUtils.formatDateTimeInDDMMMYYFormat(time) + ", " + DateTimeUtils.formatTime12Hour(time);
      lastSyncDateView.setText("Data last synced on " + dateString);
      String message = null;
      String[] steps = null;
      // Both "not open" codes share one title and one step list. SYNC_ERROR reuses the
      // not-connected steps under its own title. Any other code leaves steps null, so no rows are
      // added.
      switch (syncDetail.realmGet$statusCode()) {
        case "TALLY_NOT_OPEN_SAME_COMPUTER":
        case "TALLY_NOT_OPEN_DIFF_COMPUTER":
          message = TALLY_NOT_CONNECTED;
          syncStatusTitleView.setText(message);
          steps = getResources().getStringArray(R.array.tally_is_not_connected_error);
          break;
        case "TALLY_ODBC_PORT_NOT_OPEN":
          message = TALLY_PORT_NOT_OPEN;
          syncStatusTitleView.setText(message);
          steps = getResources().getStringArray(R.array.tally_port_is_not_connected_error);
          break;
        case "COMPANY_NOT_OPEN":
          message = COMPANY_NOT_OPEN;
          syncStatusTitleView.setText(message);
          steps = getResources().getStringArray(R.array.company_not_opened_error);
          break;
        case "SYNC_ERROR":
          message = CONNECTION_ERROR;
          syncStatusTitleView.setText(message);
          steps = getResources().getStringArray(R.array.tally_is_not_connected_error);
          break;
      }
      // Rows are built only when steps is non-empty and the fragment still has an activity,
      // because the activity's inflater is used.
      if (Utils.isNotEmpty(steps) && null != getActivity()) {
        for (final String step : steps) {
          // Each row is inflated without a parent, given its step text in step_text_view, and then
          // appended to stepsView in array order.
          final View stepRow = getActivity().getLayoutInflater().inflate(R.layout.dotted_textview, null, false);
          ((TextView) stepRow.findViewById(R.id.step_text_view)).setText(step);
          stepsView.addView(stepRow);
        }
      }
    }

    return view;
  }

  @Override
  public void onStart() {
    super.onStart();

    final View layoutView = this.getDialog().findViewById(R.id.design_bottom_sheet);
    if (layoutView != null) {
      layoutView.getLayoutParams().height = CoordinatorLayout.LayoutParams.WRAP_CONTENT;
    }

    final View content = this.getView();
    if (content != null) {
      // Posted so the content has been measured before its height is used as the peek height.
      content.post(() -> {
        final View parent = (View) content.getParent();
        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        final BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();

        if (behavior != null) {
          behavior.setPeekHeight(content.getMeasuredHeight());
        }
      });
    }
  }

  @OnClick(R.id.learn_more_view)
  protected void learnMoreView() {
    Utils.openUrl(getActivity(), "https://help.example/quickstart-guide/install-desktop-app/odbc-setup");
    dismiss();
  }

  @OnClick(R.id.retry_button)
  protected void retryButton() {
    // The sheet closes first, then the listener is asked to retry. With no listener set, the tap
    // only closes the sheet.
    dismiss();
    if (syncStatusListener != null) {
      syncStatusListener.retrySync();
    }
  }
}
