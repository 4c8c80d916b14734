// Stand-in for com.clevertap.android.pushtemplates.PushTemplateNotificationHandler (CleverTap push templates,
// not served). CleverTap core hands this handler the pushes marked as template pushes; without the template
// renderers the stand-in shows them as CleverTap's standard notification (title, message, actions).
package com.clevertap.android.pushtemplates;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.interfaces.ActionButtonClickHandler;
import com.clevertap.android.sdk.pushnotification.CoreNotificationRenderer;
import com.clevertap.android.sdk.pushnotification.PushNotificationUtil;

public class PushTemplateNotificationHandler implements ActionButtonClickHandler {

    @Override
    public boolean onMessageReceived(Context context, Bundle message, String pushType) {
        CleverTapAPI cleverTap = CleverTapAPI.getGlobalInstance(context,
                PushNotificationUtil.getAccountIdFromNotificationBundle(message));
        if (cleverTap == null) {
            return false;
        }
        cleverTap.renderPushNotification(new CoreNotificationRenderer(), context, message);
        return true;
    }

    @Override
    public boolean onNewToken(Context context, String token, String pushType) {
        // Tokens need nothing from the template handler; CleverTap core registers them itself.
        return true;
    }

    @Override
    public boolean onActionButtonClick(Context context, Bundle extras, int notificationId) {
        // Standard notifications' buttons are handled by CleverTap core.
        return false;
    }
}
