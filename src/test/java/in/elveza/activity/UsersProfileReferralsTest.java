/*
 * Runs the account screens under Robolectric on a synced demo company, driving them by tapping
 * views, filling fields and waiting on the app's server calls. The tests cover inviting a user,
 * saving their permissions and seeing them listed, and the screen list for a user with no
 * permissions. They also cover saving the profile, and the referral flows: sharing a code, listing
 * the friend who used it, rewards and their redemption, and a delivery address. Results are
 * checked on screen, in the stored current user, and by reading records back through ServerCalls.
 * A last test recreates a small FragmentActivity to check that the contact sheet still reports its
 * saved details.
 */
package in.elveza.activity;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.next;
import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.reach;
import static in.elveza.testing.Screens.shown;
import static in.elveza.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.tabs.TabLayout;

import in.elveza.R;
import in.elveza.fragment.refer_and_earn.EmailMobileEditBottomSheetFragment;
import in.elveza.host.PhoneHost;
import in.elveza.pojo.Role;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.refer_and_earn.AdditionalInfo;
import in.elveza.stubserver.StubServer;
import in.elveza.testing.Screens;
import in.elveza.testing.ServerCalls;
import in.elveza.testing.SyncedCompany;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Users, roles and devices, the user profile, and refer and earn, on the synced demo company
 * (stubs/server/company.json), whose new user is its admin.
 */
@RunWith(RobolectricTestRunner.class)
public class UsersProfileReferralsTest {
    /**
     * Started once for the class in serve(); addReward changes what every later reward request
     * returns.
     */
    private static StubServer server;
    /**
     * The application context, which the tests use both to build intents and to read the stored
     * current user.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void serve() throws Exception {
        server = PhoneHost.serve();
    }

    @Test
    public void theAdminInvitesAUserWhoThenShowsInTheCompanysUsers() throws Exception {
        SyncedCompany.open();
        // as the drawer's menu_add_user starts it
        Intent intent = new Intent(context, UserListActivity.class);
        // The extra names the screen the users list was opened from.
        intent.putExtra(UserListActivity.KEY_REFERRAL_SCREEN, "Dashboard");
        Activity users = open(intent);
        String email = User.getCurrentUser(context).email;
        // The list comes from the server, so the signed-in admin's own email is awaited before the
        // first assertion.
        SyncedCompany.settleUntil(() -> shown(users).contains(email), "the company's users from the server");
        assertShows(users, "Users", "Demo Trading Company", email);

        // The clickable button is the extended_fab nested inside the efab_add_user layout.
        users.findViewById(R.id.efab_add_user).findViewById(R.id.extended_fab).performClick();
        // The invite form is the dialog shown most recently.
        AlertDialog invite = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) invite.findViewById(R.id.user_name)).setText("Meena Shah");
        ((EditText) invite.findViewById(R.id.user_email)).setText("meena.shah@example.com");
        invite.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PhoneHost.Phone.settle();
        // Only peeks, so the permissions screen's intent stays queued for next() below.
        SyncedCompany.settleUntil(() -> shadowOf(users).peekNextStartedActivity() != null, "the invitation on the server");

        // the new user's permissions open next; the demo company's are view-only
        Activity permissions = next(users);
        SyncedCompany.settleUntil(() -> shown(permissions).contains("Demo Trading Company"), "the user's permissions from the server");
        assertShows(permissions, "Meena Shah's Permissions", "Demo Trading Company");
        // The save view is passed through reach() before it is clicked.
        reach(permissions.findViewById(R.id.save)).performClick();
        PhoneHost.Phone.settle();
        // The screen finishing is taken as the sign that the server accepted the save.
        SyncedCompany.settleUntil(permissions::isFinishing, "the permissions' save on the server");
        assertTrue("saved", permissions.isFinishing());
        // the query names the caller, the body the user: the owner stays the admin
        String companyId = "demo-trading-company";
        // path() gives a missing node rather than null when a level is absent, so has() returns
        // false instead of throwing if the reply lacks permissions or roles.
        assertTrue(ServerCalls.get("user/permission?companyId=" + companyId).path("permissions").path("roles").has("Admin"));
        // The same intent opens a fresh users list, which fetches the users from the server again
        // and so includes the invited one.
        Activity again = open(intent);
        SyncedCompany.settleUntil(() -> shown(again).contains("meena.shah@example.com"), "the company's users from the server");
        assertTrue(shown(again).contains("meena.shah@example.com"));
    }

    // guards the screens permission list of a user who has no permissions yet (no dashboard, sales team or report part)
    @Test
    public void aUserWithNoPermissionsYetHasTheirScreensListed() throws Exception {
        SyncedCompany.open();
        // as UserPermissionsActivity.intentToPermissionScreen starts it for the screens row of a newly invited user
        UserRole invited = new UserRole();
        Intent intent = new Intent(context, ScreenWisePermissionActivity.class);
        intent.putExtra("userRole", invited);
        intent.putExtra("roleId", Role.ROLE_SCREEN_TYPES);
        intent.putExtra("dataAccessKey", Role.ROLE_DATA_ACCESS_SCREEN_TYPES);
        intent.putExtra("requestCode", UserPermissionsActivity.SCREEN_TYPE_REQUEST);
        Activity screens = open(intent);
        // The screen must still list at least its Sales entry and the Unselect All control.
        assertShows(screens, "Unselect All", "Sales");
    }

    @Test
    public void theUserRenamesThemselvesAndGivesAMobileNumber() throws Exception {
        SyncedCompany.open();
        // as the drawer header's edit icon starts it
        Activity profile = open(new Intent(context, UserProfileActivity.class));
        String email = User.getCurrentUser(context).email;
        // The profile opens with the stored user's email already in its Email field.
        assertEquals(email, Screens.field(profile, "Email").getText().toString());

        Screens.field(profile, "Name").setText("Asha Rao");
        Screens.field(profile, "Mobile number").setText("9876543210");
        reach(profile.findViewById(R.id.save)).performClick();
        PhoneHost.Phone.settle();
        SyncedCompany.settleUntil(profile::isFinishing, "the profile's save on the server");

        // On failure the message carries the latest toast and the screen text, to show why the
        // save did not finish.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " | " + shown(profile), profile.isFinishing());
        User saved = User.getCurrentUser(context);
        assertEquals("Asha Rao", saved.userName);
        assertEquals("9876543210", saved.phone);
        // Reads the user back from the server, so the rename is checked beyond the phone's local
        // copy.
        assertEquals("Asha Rao", ServerCalls.get("user?id=" + saved.id).path("userName").asText());
    }

    @Test
    public void theUserSharesTheReferralCodeAndSeesWhoSignedUpWithIt() throws Exception {
        SyncedCompany.open();
        User user = User.getCurrentUser(context);
        // a friend signs up on another phone with the user's code
        ServerCalls.call("POST", "user/signup?version=1&source=android", "{\"email\":\"friend-" + System.nanoTime()
                + "@example.com\",\"password\":\"secret-1\",\"userName\":\"Vikram Joshi\",\"referenceCode\":\"" + user.referralCode + "\"}");

        // as MainActivity.intentToReferAndEarnScreen starts it without the A/B experiment
        Activity referAndEarn = open(new Intent(context, ReferAndEarnActivity.class));
        reach(referAndEarn.findViewById(R.id.share_link)).performClick();
        Intent chooser = shadowOf(referAndEarn).getNextStartedActivity();
        // The share goes through a chooser whose EXTRA_INTENT wraps the real share intent, and
        // that intent's EXTRA_TEXT holds the message.
        String message = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.contains(user.referralCode));

        ((TabLayout) referAndEarn.findViewById(R.id.tab_layout)).getTabAt(1).select();
        PhoneHost.Phone.settle();
        SyncedCompany.settleUntil(() -> shown(referAndEarn).contains("Vikram Joshi"), "the referrals from the server");
        assertShows(referAndEarn, "Vikram Joshi");

        // the newer refer-and-earn screen (MainActivity's A/B variant) names its figures and actions; the friend earned
        // the 100 points that a voucher on offer needs
        server.addReward((ObjectNode) new ObjectMapper().readTree("{\"rewardId\":\"rw-1\",\"name\":\"Gift voucher\","
                + "\"type\":\"digitalVoucher\",\"requiredPoints\":100,\"status\":\"active\"}"));
        server.addReward((ObjectNode) new ObjectMapper().readTree("{\"rewardId\":\"rw-2\",\"name\":\"Tablet\","
                + "\"type\":\"deliverableItem\",\"requiredPoints\":500,\"status\":\"active\"}"));
        Activity newReferAndEarn = open(new Intent(context, in.elveza.activity.refer_and_earn.NewReferAndEarnActivity.class));
        SyncedCompany.settleUntil(() -> shown(newReferAndEarn).contains("Gift voucher"), "the points and rewards from the server");
        assertShows(newReferAndEarn, "Refer your friends and earn rewards", "Share on WhatsApp", "Copy link", "Share link",
                "Referral points", "100", "Pending referrals", "Gift voucher", "worth 100 points", "Redeem", "Reward history");
        // the tablet needs more points: its details say so, and tell of no earlier redemption
        tap(newReferAndEarn, "Refer To Unlock");
        // The reward details are the dialog shown most recently after the tap.
        android.app.Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Tablet", ((android.widget.TextView) details.findViewById(R.id.txt_title)).getText().toString());
        // isShown is false when this view or any ancestor is hidden.
        assertFalse(details.findViewById(R.id.txt_redeem_previously).isShown());
        details.findViewById(R.id.img_btn_close).performClick();
        tap(newReferAndEarn, "Referral points");
        // Tapping the points figure starts the screen listing the successful referrals.
        Activity referrals = next(newReferAndEarn);
        SyncedCompany.settleUntil(() -> shown(referrals).contains("Vikram Joshi"), "the successful referrals from the server");
        assertShows(referrals, "1 Successful Referral (points)", "Vikram Joshi");
        assertFalse(shown(referrals).contains("There is no referral points."));

        // the user, whose profile has their mobile number, redeems the points for the voucher: slides to confirm,
        // and it is e-mailed to them
        user.countryCode = "91";
        user.phone = "9876543210";
        // putCurrentUser stores the changed user, so the redeem screen opened next reads the
        // country code and number.
        User.putCurrentUser(context, user);
        tap(newReferAndEarn, "Redeem");
        Activity redeem = next(newReferAndEarn);
        // the review shows the voucher's e-mail and the contact details, none of another reward's controls
        for (int other : new int[]{R.id.img_edit_address, R.id.user_number, R.id.subscription_number, R.id.plus_btn_user, R.id.minus_btn_subscription}) {
            // The assertion message is the control's resource name, so a failure says which
            // control was shown.
            assertFalse(redeem.getResources().getResourceEntryName(other), redeem.findViewById(other).isShown());
        }
        // the contact pencil opens the contact sheet, and its cross closes it
        reach(redeem.findViewById(R.id.img_edit_contact)).performClick();
        PhoneHost.Phone.settle();
        android.app.Dialog contact = ShadowDialog.getLatestDialog();
        assertEquals(user.email, Screens.field(contact.getWindow().getDecorView(), "Email address").getText().toString());
        // Every non-digit is stripped before comparing, so any formatting the field adds to the
        // number does not matter.
        assertEquals("9876543210", Screens.field(contact.getWindow().getDecorView(), "Mobile number").getText().toString().replaceAll("\\D", ""));
        contact.findViewById(R.id.img_btn_close).performClick();
        PhoneHost.Phone.settle();
        assertFalse(contact.isShowing());
        // so does the voucher's e-mail
        Screens.field(redeem, "Email address").performClick();
        PhoneHost.Phone.settle();
        android.app.Dialog voucherEmail = ShadowDialog.getLatestDialog();
        assertEquals(user.email, Screens.field(voucherEmail.getWindow().getDecorView(), "Email address").getText().toString());
        voucherEmail.findViewById(R.id.img_btn_close).performClick();
        PhoneHost.Phone.settle();
        assertFalse(voucherEmail.isShowing());
        android.view.View slide = redeem.findViewById(R.id.redeem_btn);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The press starts half the view's height in from the left edge, and the move and
            // release end at its full width. For a 600 by 120 view the touch goes down at (60, 60)
            // and moves to (600, 60).
            float x = action == MotionEvent.ACTION_DOWN ? slide.getHeight() / 2f : slide.getWidth();
            // MotionEvent.obtain takes the down time, event time, action, x, y and meta state; the
            // y is kept at mid-height throughout.
            slide.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, slide.getHeight() / 2f, 0));
        }
        PhoneHost.Phone.settle();
        // The redemption's server call has finished once the result screen is queued; it is only
        // peeked so next() can take it.
        SyncedCompany.settleUntil(() -> shadowOf(redeem).peekNextStartedActivity() != null, "the redemption on the server");
        Activity redeemed = next(redeem);
        assertShows(redeemed, "Congratulations!", "Redemption successful", "The gift card will be sent to", user.email, "Done");
        String others = shown(redeemed);
        // Text that belongs to a delivered reward, or to adding a user, must not appear for a
        // voucher.
        assertFalse(others, others.contains("Your reward will reach you soon") || others.contains("Add user"));
        Activity history = open(new Intent(context, in.elveza.activity.refer_and_earn.RewardHistoryMainScreenActivity.class));
        SyncedCompany.settleUntil(() -> shown(history).contains("Gift voucher"), "the reward history from the server");
        assertShows(history, "1 Rewards Redeemed", "Gift voucher");

        // a mug is delivered: its redeem (as NewReferAndEarnActivity's Redeem starts it) asks for the address, then reviews it
        in.elveza.pojo.refer_and_earn.Rewards mug = new in.elveza.pojo.refer_and_earn.Rewards();
        mug.name = "Mug";
        mug.type = "deliverableItem";
        Activity delivery = open(new Intent(context, in.elveza.activity.refer_and_earn.RewardRedeemFlowActivity.class)
                .putExtra(in.elveza.activity.refer_and_earn.RewardRedeemFlowActivity.KEY_REWARD, mug));
        Screens.field(delivery, "State").setText("Karnataka");
        Screens.field(delivery, "Full name").setText("Asha Rao");
        Screens.field(delivery, "Address line 1").setText("12 MG Road");
        Screens.field(delivery, "Pincode").setText("560001");
        Screens.field(delivery, "City").setText("Bengaluru");
        tap(delivery, "Save");
        // The saved address is shown on one line built from the address line, city, state, country
        // with its code, and pincode.
        assertShows(delivery, "Asha Rao", "12 MG Road, Bengaluru, Karnataka, India(91) - 560001", user.email);
        // The voucher-email block stays hidden for a delivered item.
        assertFalse(delivery.findViewById(R.id.email_amazon_voucher).isShown());
        // its pencil takes the user back to the address as entered
        reach(delivery.findViewById(R.id.img_edit_address)).performClick();
        PhoneHost.Phone.settle();
        // The field still holds the address entered before the review.
        assertEquals("12 MG Road", Screens.field(delivery, "Address line 1").getText().toString());
    }

    /** Shows the contact sheet as RewardRedeemFlowActivity does: the screen itself is the sheet's listener. */
    public static class ContactScreen extends FragmentActivity implements EmailMobileEditBottomSheetFragment.Listener {
        /**
         * Null until the sheet's save reaches this listener, which is what the recreation test
         * checks.
         */
        AdditionalInfo saved;

        @Override
        public void onCancelEditMobileEmail(AdditionalInfo additionalInfo) {
        }

        @Override
        public void onSaveEditMobileEmail(AdditionalInfo additionalInfo) {
            saved = additionalInfo;
        }
    }

    @Test
    public void theContactSheetTheSystemRecreatesStillHandsTheSavedDetailsToItsScreen() {
        ActivityController<ContactScreen> screen = Robolectric.buildActivity(ContactScreen.class).setup();
        // The sheet is added under the tag RewardRedeemFlow, which is used below to find it after
        // recreation.
        EmailMobileEditBottomSheetFragment.showDialog(null, null, screen.get(), screen.get().getSupportFragmentManager(), "RewardRedeemFlow");
        // Idling the main looper lets the fragment transaction commit, so the sheet exists before
        // the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate(); // a rotation: the listener lived only in the old sheet
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is found by its tag in the new activity's fragment manager, because the
        // fragment itself was recreated with it.
        android.view.View sheet = ((DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("RewardRedeemFlow"))
                .getDialog().getWindow().getDecorView();
        Screens.field(sheet, "Email address").setText("asha.rao@example.com");
        Screens.field(sheet, "Mobile number").setText("9876543210");
        sheet.findViewById(R.id.save_btn).performClick();
        // Passes only if saving reaches the new ContactScreen instance, not the activity that was
        // destroyed.
        assertNotNull("the screen got the saved details", screen.get().saved);
        assertEquals("asha.rao@example.com", screen.get().saved.updateOn.email);
    }
}
