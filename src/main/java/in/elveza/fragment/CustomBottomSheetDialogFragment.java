/*
 * Shows one customer's contact details in a bottom sheet, found in Realm by the name passed to
 * getInstance. onCreate opens the Realm, and onCreateView looks up the customer, splits its email,
 * phone and mobile strings into arrays, and shows or hides each detail row. The click handlers
 * pass those arrays to showSelectionDialog, which places a call, opens a mail client or shares a
 * vCard written to the external cache. onDestroy closes the Realm that onCreate opened.
 */
package in.elveza.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.util.Ln;

import in.elveza.R;
import in.elveza.dao.CustomerDao;
import in.elveza.framework.Injector;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.StringItem;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.CustomTextView;

import io.realm.Realm;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CustomBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * name is set only when the contact has a name of its own. shareName names the vCard file and
     * falls back to the party id when the contact name is null.
     */
    private String name = null, shareName = null;
    /**
     * Starts as an empty list so the address checks in onCreateView find no rows when no customer
     * or contact was found. Otherwise it is replaced by the contact's address list.
     */
    public List<StringItem> address = new ArrayList<>();
    private String customerName;
    private Customer customer;
    /**
     * Built in onCreateView from the contact's strings. They stay null when no customer or contact
     * exists. showSelectionDialog and shareContactFile both read them.
     */
    private CharSequence[] charSequenceEmail, charSequencePhone, charSequenceMobile;
    /**
     * The item the selection dialog acts on. It defaults to the first entry and changes as radio
     * items are clicked.
     */
    private String selectedString;
    /**
     * Opened in onCreate, used for the customer lookup, and closed in onDestroy.
     */
    private Realm realm;

    @BindView(R.id.customer_name)
    public TextView customerNameView;

    @BindView(R.id.name)
    public TextView nameView;

    @BindView(R.id.email)
    public EditText emailView;

    @BindView(R.id.desc)
    public EditText descView;

    @BindView(R.id.credit_limit)
    public CustomTextView creditLimitView;

    @BindView(R.id.credit_period)
    public TextView creditPeriodView;

    @BindView(R.id.phone)
    public TextView phoneView;

    @BindView(R.id.mobile)
    public TextView mobileView;

    @BindView(R.id.group)
    public TextView groupView;

    @BindView(R.id.address)
    public TextView addressView;

    @BindView(R.id.gst)
    public TextView gstView;

    @BindView(R.id.vat)
    public TextView vatView;

    @BindView(R.id.cst)
    public TextView cstView;

    @BindView(R.id.excise)
    public TextView exciseView;

    @BindView(R.id.pin_code)
    public TextView pinCodeView;

    @BindView(R.id.share_contact)
    public ImageView shareContact;


    @BindView(R.id.email_input_layout)
    public TextInputLayout emailInputLayout;

    @BindView(R.id.phone_input_layout)
    public TextInputLayout phoneInputLayout;

    @BindView(R.id.mobile_input_layout)
    public TextInputLayout mobileInputLayout;


    @BindView(R.id.no_info)
    public TextView noInfo;

    @BindView(R.id.name_layout)
    public RelativeLayout nameLayout;

    @BindView(R.id.email_layout)
    public RelativeLayout emailLayout;

    @BindView(R.id.desc_layout)
    public RelativeLayout descLayout;

    @BindView(R.id.credit_period_layout)
    public RelativeLayout creditPeriodLayout;

    @BindView(R.id.credit_limit_layout)
    public RelativeLayout creditlimitLayout;

    @BindView(R.id.phone_layout)
    public RelativeLayout phoneLayout;

    @BindView(R.id.mobile_layout)
    public RelativeLayout mobileLayout;

    @BindView(R.id.group_layout)
    public RelativeLayout groupLayout;

    @BindView(R.id.address_layout)
    public RelativeLayout addressLayout;

    @BindView(R.id.gst_layout)
    public RelativeLayout gstLayout;

    @BindView(R.id.vat_layout)
    public RelativeLayout vatLayout;

    @BindView(R.id.cst_layout)
    public RelativeLayout cstLayout;

    @BindView(R.id.excise_layout)
    public RelativeLayout exciseLayout;

    @BindView(R.id.pin_code_layout)
    public RelativeLayout pinCodeLayout;

    public CustomBottomSheetDialogFragment() {
    }

    /**
     * Stores the name under the "customerName" argument key, which onCreateView reads back.
     * Fragment arguments are kept when the fragment is recreated.
     */
    public static CustomBottomSheetDialogFragment getInstance(final String customerName) {
        CustomBottomSheetDialogFragment fragment = new CustomBottomSheetDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("customerName", customerName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened here so the Realm exists before onCreateView queries it.
        realm = RealmUtils.getCurrentRealm();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_customer_contact_info, container, false);
        // Injection runs before ButterKnife binding. The bound views are used right after.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this, view);

        // With no arguments, customerName stays null, so the lookup uses a null party id and the
        // title falls back to the string resource.
        if (getArguments() != null) {
            customerName = getArguments().getString("customerName");
        }
        String parentGroup = null, gstNo = null, vatNo = null, pinCode = null, cstNo = null, exciseNo = null, description = null;
        long creditPeriodMs = 0;

        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = customerName;
        // customer stays null when no match is found. Every contact-based field then keeps its
        // default and its row is hidden.
        customer = CustomerDao.getByName(realm, searchRequest);
        if (customer != null) {
            if (customer.realmGet$contact() != null) {

                if (customer.realmGet$contact().realmGet$name() != null) {
                    name = customer.realmGet$contact().realmGet$name();
                    shareName = customer.realmGet$contact().realmGet$name();
                } else shareName = searchRequest.partyId;
                // Each list is turned into an array because the AlertDialog single-choice list and
                // the vCard writer index into CharSequence arrays.
                List<String> list = getEmailNumberList(customer.realmGet$contact().realmGet$email());
                charSequenceEmail = list.toArray(new CharSequence[list.size()]);
                list = getPhoneOrMobileNumberList(customer.realmGet$contact().realmGet$phone());
                charSequencePhone = list.toArray(new CharSequence[list.size()]);
                list = getPhoneOrMobileNumberList(customer.realmGet$contact().realmGet$mobile());
                charSequenceMobile = list.toArray(new CharSequence[list.size()]);
                address = customer.realmGet$contact().realmGet$addressList();
                // The pin code is kept only when it is not blank, so a whitespace-only value hides
                // its row.
                if (customer.realmGet$contact().realmGet$pincode() != null && !customer.realmGet$contact().realmGet$pincode().trim().isEmpty())
                    pinCode = customer.realmGet$contact().realmGet$pincode();
            }
            parentGroup = customer.realmGet$parentGroup();
            gstNo = customer.realmGet$partyGstIn();
            vatNo = customer.realmGet$vatNo();
            cstNo = customer.realmGet$cstNo();
            exciseNo = customer.realmGet$exciseNo();
            description = customer.realmGet$description();
            creditPeriodMs = customer.realmGet$creditPeriodMs();

        }

        // A blank or missing party id shows the generic customer-info title instead.
        if (searchRequest.partyId != null && !searchRequest.partyId.trim().isEmpty())
            customerNameView.setText(searchRequest.partyId);
        else
            customerNameView.setText(getResources().getString(R.string.customer_info));

        if (name != null && !name.trim().isEmpty()) {
            nameLayout.setVisibility(View.VISIBLE);
            nameView.setText(name);
        } else nameLayout.setVisibility(View.GONE);

        if (parentGroup != null && !parentGroup.trim().isEmpty()) {
            groupLayout.setVisibility(View.VISIBLE);
            groupView.setText(parentGroup);
        } else groupLayout.setVisibility(View.GONE);

        // Each optional row follows the same rule: shown and filled when it has content, set to
        // GONE otherwise, so empty labels never appear.
        if (charSequenceEmail != null && charSequenceEmail.length > 0) {
            emailLayout.setVisibility(View.VISIBLE);
            emailView.setText(getStringFromCharSequence(charSequenceEmail));
        } else emailLayout.setVisibility(View.GONE);

        if (Utils.isNotEmpty(description)) {
            descLayout.setVisibility(View.VISIBLE);
            descView.setText(description);
        } else descLayout.setVisibility(View.GONE);

        if (charSequencePhone != null && charSequencePhone.length > 0) {
            phoneLayout.setVisibility(View.VISIBLE);
            phoneView.setText(getStringFromCharSequence(charSequencePhone));
        } else phoneLayout.setVisibility(View.GONE);

        if (charSequenceMobile != null && charSequenceMobile.length > 0) {
            mobileLayout.setVisibility(View.VISIBLE);
            mobileView.setText(getStringFromCharSequence(charSequenceMobile));
        } else mobileLayout.setVisibility(View.GONE);

        // Joins the address lines with newlines. For example, ["12 Main St", "Pune"] becomes "12
        // Main St\nPune". showLocation later reads this text back from addressView.
        if (address.size() > 0) {
            StringBuilder addressString = new StringBuilder();
            boolean firstRow = true;
            for (StringItem item : address) {
                if (!firstRow) {
                    addressString.append("\n");
                }
                addressString.append(item.realmGet$val());
                firstRow = false;
            }

            addressLayout.setVisibility(View.VISIBLE);
            addressView.setText(addressString.toString());
        } else addressLayout.setVisibility(View.GONE);

        if (pinCode != null && !pinCode.trim().isEmpty()) {
            pinCodeLayout.setVisibility(View.VISIBLE);
            pinCodeView.setText(pinCode);
        } else pinCodeLayout.setVisibility(View.GONE);

        if (gstNo != null && !gstNo.trim().isEmpty()) {
            gstLayout.setVisibility(View.VISIBLE);
            gstView.setText(gstNo);
        } else gstLayout.setVisibility(View.GONE);

        if (vatNo != null && !vatNo.trim().isEmpty()) {
            vatLayout.setVisibility(View.VISIBLE);
            vatView.setText(vatNo);
        } else vatLayout.setVisibility(View.GONE);

        if (cstNo != null && !cstNo.trim().isEmpty()) {
            cstLayout.setVisibility(View.VISIBLE);
            cstView.setText(cstNo);
        } else cstLayout.setVisibility(View.GONE);

        if (exciseNo != null && !exciseNo.trim().isEmpty()) {
            exciseLayout.setVisibility(View.VISIBLE);
            exciseView.setText(exciseNo);
        } else exciseLayout.setVisibility(View.GONE);

        // The credit period row is always shown. toDays truncates, so 2,592,000,000 ms gives "30
        // days", 129,600,000 ms (1.5 days) gives "1 days", and no customer gives "0 days".
        creditPeriodLayout.setVisibility(View.VISIBLE);
        long days = TimeUnit.MILLISECONDS.toDays(creditPeriodMs);
        creditPeriodView.setText(String.format(Locale.getDefault(), "%d days", days));


        // The row ends up visible either way. The amount is written only when a customer was
        // found.
        creditlimitLayout.setVisibility(View.GONE);
        creditlimitLayout.setVisibility(View.VISIBLE);
        if (customer != null)
            creditLimitView.setAmountWithDecimalIfForced(customer.realmGet$creditLimit());


        // noInfo is hidden whatever was found.
        noInfo.setVisibility(View.GONE);

        return view;

    }

    /**
     * Splits on "/" first, then trims each piece and splits it on ",". For example, "111/222, 333"
     * gives ["111", "222", " 333"]. Inner pieces keep their spaces, which
     * getStringFromCharSequence trims only for display. Null or empty input gives an empty list.
     */
    public List<String> getPhoneOrMobileNumberList(final String phoneOrMobileNo) {
        List<String> list = new ArrayList<>();
        if (Utils.isNotEmpty(phoneOrMobileNo)) {
            String[] splitString = phoneOrMobileNo.split("/");
            for (String num : splitString)
                Collections.addAll(list, num.trim().split(","));
        }
        return list;
    }

    public List<String> getEmailNumberList(final String emailAddress) {
        List<String> list = new ArrayList<>();
        if (Utils.isNotEmpty(emailAddress)) {
            String[] splitString = emailAddress.split("/");
            for (String num : splitString)
                Collections.addAll(list, num.trim().split(","));
        }
        return list;
    }

    /**
     * Trims every item and puts a newline between items but none after the last. For example, ["
     * a", "b "] gives "a\nb". An empty array gives "".
     */
    public String getStringFromCharSequence(final CharSequence[] charSequence) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < charSequence.length; i++) {
            if (i == charSequence.length - 1)
                stringBuilder.append(charSequence[i].toString().trim());
            else {
                stringBuilder.append(charSequence[i].toString().trim());
                stringBuilder.append("\n");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * The email, phone and mobile handlers differ only in the array and the two flags they pass,
     * which pick the action taken in showSelectionDialog.
     */
    @OnClick({R.id.email, R.id.email_layout, R.id.email_input_layout})
    public void onEmailClicked() {
        showSelectionDialog(charSequenceEmail, false, true);
    }

    @OnClick({R.id.phone, R.id.phone_layout, R.id.phone_input_layout})
    public void onPhoneClicked() {
        showSelectionDialog(charSequencePhone, true, false);
    }

    @OnClick({R.id.mobile, R.id.mobile_layout, R.id.mobile_input_layout})
    public void onMobileClicked() {
        showSelectionDialog(charSequenceMobile, true, false);
    }


    /**
     * The flags pick the action: isPhoneOrMobileClicked places a call, isEmail opens mail, and
     * neither shares a vCard under the chosen name. It returns at once when Utils.isNotEmpty
     * rejects the array. A single entry is acted on directly, and several entries open a chooser.
     */
    public void showSelectionDialog(final CharSequence[] numbers, final boolean isPhoneOrMobileClicked, final boolean isEmail) {
        if (!Utils.isNotEmpty(numbers)) return;
        selectedString = numbers[0].toString();
        if (numbers.length > 1) {
            String message = "Select name to share";
            if (isPhoneOrMobileClicked)
                message = "Select phone number to call";
            else if (isEmail) message = "Select Email";
            FragmentActivity activity = getActivity();
            // The dialog is built only while the activity is running. Otherwise the tap does
            // nothing.
            if (Utils.isActivityRunning(activity))
                new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                        .setCancelable(true)
                        .setSingleChoiceItems(numbers, 0, (dialog, which) -> selectedString = numbers[which].toString())
                        .setNegativeButton("CANCEL", (dialog, which) -> dialog.dismiss())
                        .setPositiveButton("SELECT", (dialog, which) -> {
                            // Acts on selectedString, which starts at index 0 to match the
                            // preselected radio item and is updated by each item click.
                            if (isPhoneOrMobileClicked)
                                initiateCall(selectedString);
                            else if (isEmail) openMailClient(selectedString);
                            else shareContactFile(selectedString);
                        })
                        .setTitle(message)
                        .show();
        } else {
            // Reached only when length is at most 1. Empty arrays already returned above, so this
            // handles exactly one entry with no dialog.
            if (numbers.length == 1) {
                if (isPhoneOrMobileClicked)
                    initiateCall(selectedString);
                else if (isEmail) openMailClient(selectedString);
                else shareContactFile(selectedString);
            }
        }
    }

    private void openMailClient(final String selectedString) {
        // The mail intent gets only the recipient, with an empty subject and body, and is wrapped
        // in a chooser.
        Intent emailIntent = ShareUtils.getShareMailIntent(new String[]{selectedString}, "", "");
        startActivity(Intent.createChooser(emailIntent, ""));
    }

    private void initiateCall(final String selectedString) {
        try {
            // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather than
            // calling directly. If no app handles it, the failure is only logged.
            Intent callIntent = new Intent(Intent.ACTION_VIEW);
            callIntent.setData(Uri.parse("tel:" + selectedString));
            startActivity(callIntent);
        } catch (ActivityNotFoundException e) {
            Ln.d("Cannot call " + e);
        }
    }

    /**
     * Writes a vCard 3.0 file named from shareName, with spaces turned into '+' and slashes
     * removed. For example, "Acme Traders/Pune" becomes "Acme+TradersPune.vcf". N and FN both take
     * selectedName. It writes at most two phone numbers, two mobile numbers and two emails. The
     * phone and mobile arrays are set whenever a contact existed, and shareContact checks for the
     * contact before this runs.
     */
    public void shareContactFile(final String selectedName) {
        File file = null;
        try {

            // File.delete on a directory succeeds only when the directory is empty, so a cache
            // that still holds files is kept.
            getActivity().getApplicationContext().getExternalCacheDir().delete();
            file = new File(getActivity().getApplicationContext().getExternalCacheDir(), shareName.replace(" ", "+").replace("/", "") + ".vcf");
            // Any earlier card with the same name is removed before a new one is written.
            if (file.exists()) file.delete();
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.write("BEGIN:VCARD" + "\r\n");
            fileWriter.write("VERSION:3.0" + "\r\n");
            fileWriter.write("N:" + selectedName + "\r\n");
            fileWriter.write("FN:" + selectedName + "\r\n");


            if (charSequencePhone.length > 0)
                fileWriter.write("TEL;TYPE=WORK,VOICE:" + charSequencePhone[0].toString() + "\r\n");
            if (charSequencePhone.length > 1)
                fileWriter.write("TEL;TYPE=HOME,VOICE:" + charSequencePhone[1].toString() + "\r\n");

            if (charSequenceMobile.length > 0)
                fileWriter.write("TEL;TYPE=WORK,VOICE:" + charSequenceMobile[0].toString() + "\r\n");
            if (charSequenceMobile.length > 1)
                fileWriter.write("TEL;TYPE=HOME,VOICE:" + charSequenceMobile[1].toString() + "\r\n");


            String addressString = "";
            if (address.size() > 0) {
                boolean firstRow = true;
                for (StringItem item : address) {
                    // Blank or null address items are skipped. The literal backslash-n between
                    // lines is the vCard escape for a line break, so the whole address stays on
                    // one ADR line.
                    if (item != null && item.realmGet$val() != null && !item.realmGet$val().trim().isEmpty()) {
                        if (!firstRow) {
                            addressString = addressString + "\\n";
                        }
                        addressString = addressString + item.realmGet$val();
                        firstRow = false;
                    }
                }
            }
            // The empty post-office-box and extended-address parts put the joined address into the
            // street part. An ADR line is written even when the address is empty.
            fileWriter.write("ADR;TYPE=WORK:;;" + addressString + "\r\n");

            if (charSequenceEmail != null) {
                if (charSequenceEmail.length > 0)
                    fileWriter.write("EMAIL;TYPE=PREF,INTERNET:" + this.charSequenceEmail[0].toString() + "\r\n");
                if (charSequenceEmail.length > 1)
                    fileWriter.write("EMAIL;TYPE=PREF,INTERNET:" + this.charSequenceEmail[1].toString() + "\r\n");
            }

            // Lines end with CRLF, as vCard requires. Any exception in the block above prints a
            // stack trace and returns, so a half-written file is never shared.
            fileWriter.write("END:VCARD" + "\r\n");
            fileWriter.close();

        } catch (Exception e) {
            // Write errors are printed and nothing is shared.
            e.printStackTrace();
            return;
        }
        // The file is shared only after the write finished without an exception.
        if (file != null) shareFile(file);
    }

    @OnClick(R.id.share_contact)
    public void shareContact() {
        // Sharing needs a contact with at least one of a non-null email, phone or mobile, or a
        // non-empty address list. The offered names are the contact name and the customer name, so
        // two names open a chooser and one shares at once.
        if (customer != null && customer.realmGet$contact() != null) {
            if (customer.realmGet$contact().realmGet$email() != null || customer.realmGet$contact().realmGet$phone() != null || customer.realmGet$contact().realmGet$mobile() != null || (customer.realmGet$contact().realmGet$addressList() != null && customer.realmGet$contact().realmGet$addressList().size() > 0)) {
                List<String> nameList = new ArrayList<>();
                if (Utils.isNotEmpty(name)) nameList.add(name);
                if (Utils.isNotEmpty(customerName)) nameList.add(customerName);
                CharSequence[] charSequence = nameList.toArray(new CharSequence[nameList.size()]);
                showSelectionDialog(charSequence, false, false);
            } else
                Toast.makeText(getContext(), "Sorry, there is no contact info to be shared", Toast.LENGTH_LONG).show();
        } else
            Toast.makeText(getContext(), "Sorry, there is no contact info to be shared", Toast.LENGTH_LONG).show();
    }

    @OnClick({R.id.address_layout, R.id.address})
    public void showLocation() {
        // Does nothing when the address row is empty. The address text becomes an encoded geo
        // search query around 0,0.
        if (addressView.getText().length() > 0) {
            // Open the address as a search query in Google Maps.
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(addressView.getText().toString()));

            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Limited to the Google Maps package. If it is not installed, resolveActivity returns
            // null and nothing starts.
            mapIntent.setPackage("com.google.android.apps.maps");
            if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(mapIntent);
            }
        }
    }

    /**
     * The authority must match the FileProvider declared for the app, and the read-URI grant lets
     * the receiving app open the cached card.
     */
    private void shareFile(final File path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("text/x-vcard");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity().getApplicationContext(), "in.elveza.provider", path));
        startActivity(Intent.createChooser(intent, "Share..."));
    }

    @Override
    public void onDestroy() {
        // Closes the Realm opened in onCreate. The customer object must not be used after this.
        RealmUtils.close(realm);
        super.onDestroy();
    }
}
