/*
 * Prompts a user whose only company is a demo one to set up their own data; tapping the
 * notification opens ChangeCompanyActivity with showSetupScreen set to true.
 */
package in.elveza.notification;

import android.content.Context;
import android.os.Bundle;

import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.NotificationUtils;

import java.util.List;

/**
 * Notification for Demo company to inform android application user about demo company
 */
public class DemoCompanyNotification {

    public void send(Context context) {
        List<CompanyObject> companies = CompanyObject.getUserCompanyList(context);

        // A null list or any count other than one sends nothing, so a user who already has more
        // companies is not prompted.
        if (companies != null && companies.size() == 1) {
            CompanyObject companyObject = companies.get(0);
            if (!companyObject.realmGet$isDemo()) {
                return;
            }

            Bundle extras = new Bundle();
            extras.putBoolean("showSetupScreen", true);

            NotificationUtils.sendNotification(context, "Want your Tally ERP 9 data on mobile?", extras, "Click here to get started.", null, ChangeCompanyActivity.class, null, null, null, null);
        }
    }
}
