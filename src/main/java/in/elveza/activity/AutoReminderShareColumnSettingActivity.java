/*
 * Lets the user pick which outstanding columns an auto reminder shares, and hands the picked names
 * back to the caller. onCreate builds five fixed options and seeds the ticked set from the
 * "columns" intent extra. When that extra is empty, it uses the company's saved setting, and when
 * both are empty it ticks all five. The adapter reports each tick through onSelected and
 * onUnSelected, which edit selectionList in place, while the menu toggles every row at once. The
 * save button returns selectionList under the same "columns" key with RESULT_OK.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.adapter.StringListSelectionAdapter;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SelectionObject;
import in.elveza.pojo.realm.OutstandingSetting;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AutoReminderShareColumnSettingActivity extends ActivityBase implements StringListSelectionAdapter.OnSelectListener {

    /**
     * Each constant is both the row label and the value kept in selectionList, so matching against
     * passed or saved lists is by exact string equality.
     */
    public static String SHARE_COLUMN_DATE = "Date";
    public static String SHARE_COLUMN_REF_NO = "Ref. No.";
    public static String SHARE_COLUMN_PENDING_AMOUNT = "Pending Amount";
    public static String SHARE_COLUMN_DUE_ON = "Due on";
    public static String SHARE_COLUMN_OVER_DUE_BY_DAYS = "Overdue by days";

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.share_column_list_layout)
    protected RecyclerView ledgerListLayout;
    @BindView(R.id.save_btn)
    protected Button saveBtn;

    /**
     * True when every row is ticked; it sets whether the menu item reads Select All or UnSelect
     * All, and which way the next toggle goes.
     */
    private boolean isMultiSelect = false;
    private StringListSelectionAdapter stringListSelectionAdapter;
    private List<SelectionObject> totalList = new ArrayList<>();
    /**
     * Names of the ticked rows, returned on save; selectAllOptionSelected rebuilds it together
     * with the isSelected flags in totalList.
     */
    private ArrayList<String> selectionList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_reminder_share_column_setting);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Choose column to share");

        if (getIntent() != null) {
            // getStringArrayListExtra yields null when the caller passed no "columns" extra, which
            // is why the null check below is needed.
            selectionList = getIntent().getStringArrayListExtra("columns");
        }

        totalList.add(new SelectionObject(SHARE_COLUMN_DATE,true));
        totalList.add(new SelectionObject(SHARE_COLUMN_REF_NO,true));
        totalList.add(new SelectionObject(SHARE_COLUMN_PENDING_AMOUNT,true));
        totalList.add(new SelectionObject(SHARE_COLUMN_DUE_ON,true));
        totalList.add(new SelectionObject(SHARE_COLUMN_OVER_DUE_BY_DAYS,true));

        // Checked before the saved columns are read, because they are looked up by this company's
        // id; without a company the screen resets to MainActivity and stops.
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject == null) {
            Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }

        // Saved columns are read only when the caller passed none, so a non-empty extra wins over
        // the stored setting.
        if (!Utils.isNotEmpty(selectionList)) {
            if (selectionList == null)
                selectionList = new ArrayList<>();
            selectionList.addAll(OutstandingSetting.getAutoReminderColumnList(context, companyObject.realmGet$companyId()));
        }

        if (Utils.isNotEmpty(selectionList)) {
            for(SelectionObject selectionObject : totalList) {
                selectionObject.isSelected = selectionList.contains(selectionObject.name);
            }
            // For example, a list holding all five names starts the menu at UnSelect All, while
            // three names leave it at Select All.
            if (selectionList.size() == totalList.size()) {
                isMultiSelect = true;
            }
        } else {
            // Nothing passed and nothing saved, so all rows stay selected from the defaults.
            // selectionList is filled to match them.
            for (SelectionObject selectionObject : totalList) {
                selectionList.add(selectionObject.name);
            }
            isMultiSelect = true;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        ledgerListLayout.setLayoutManager(linearLayoutManager);
        stringListSelectionAdapter = new StringListSelectionAdapter(totalList, this);
        ledgerListLayout.setAdapter(stringListSelectionAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_multiselect, menu);
        MenuItem shareOption = menu.findItem(R.id.menu_share);
        shareOption.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_select_all:
                selectAllOptionSelected();
                return true;
        }
        // Any other item is also reported as handled, so super.onOptionsItemSelected is never
        // reached.
        return true;
    }

    /**
     * Toggles every row. From false, each row is ticked, all five names go into the cleared list
     * and the flag turns true. From true, each row is unticked, the list stays empty and the flag
     * turns false. invalidateOptionsMenu then makes onPrepareOptionsMenu rename the item.
     */
    private void selectAllOptionSelected() {
        if (stringListSelectionAdapter != null) {
            selectionList.clear();
            for (SelectionObject object : totalList) {
                object.isSelected = !isMultiSelect;
                if (!isMultiSelect) {
                    selectionList.add(object.name);
                }
            }
            isMultiSelect = !isMultiSelect;
            stringListSelectionAdapter.setResult(totalList);
        }
        invalidateOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.menu_select_all);
        if (isMultiSelect) {
            menuItem.setTitle("UnSelect All");
        } else {
            menuItem.setTitle("Select All");
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onSelected(String name) {
        if (name != null) {
            // Appended at the end, so rows ticked after the screen opens come back in tick order
            // rather than row order.
            selectionList.add(name);
        }
    }

    @Override
    public void onUnSelected(String name) {
        if (name != null) {
            selectionList.remove(name);
        }
    }

    @OnClick(R.id.save_btn)
    protected void returnSelectionList() {
        Intent intent = new Intent();
        // Uses the same "columns" key that onCreate reads, so the caller can pass this list back
        // in to reopen the screen with the same ticks.
        intent.putStringArrayListExtra("columns", selectionList);
        setResult(RESULT_OK, intent);
        finish();
    }
}
