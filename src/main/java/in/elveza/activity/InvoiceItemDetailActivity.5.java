package in.elveza.activity;

import android.util.Pair;
import android.widget.TextView;

import butterknife.BindView;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.Ln;

import in.elveza.R;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.DeliveryNoteDetail;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.OrderNumberDate;
import in.elveza.pojo.realm.StringItem;
import in.elveza.utils.Utils;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InvoiceItemDetailActivity extends ActivityBase implements ShareView.OnSharePrintClicked, CustomizeInvoiceShareBottomSheet.CustomizeNowInterface,
        GetPaymentLinkDialog.PaymentCallBack{

    @BindView(R.id.date ) protected TextView date;

    private Invoice invoice;
    private Customer partyLedger;
    private boolean isGst = false;
    private String  marksNo;
    private String  packageNo;
    private int     lineCount = 0;
    private CompanyObject                     currentCompany;

    /**
     * The consignee block appears only when the per-company setting (default on) allows it and
     * consignee details exist. Otherwise the result is empty.
     */
    private String getConsigneeData() {
        boolean consigneeSettings = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_consignee_setting", true);
        String gstString = "";
        if(consigneeSettings && invoice.realmGet$consigneeDetail() != null) {
            String header;
            if(Utils.isNotEmpty(invoice.realmGet$consigneeDetail().realmGet$partyName()))
                header = invoice.realmGet$consigneeDetail().realmGet$partyName();
            else
                header = partyLedger.realmGet$name();
            if(invoice.realmGet$consigneeDetail().realmGet$addressList() != null && invoice.realmGet$consigneeDetail().realmGet$addressList().size() > 0) {
                header = addAddressString(invoice.realmGet$consigneeDetail().realmGet$addressList(), header);
            }

            if (invoice.realmGet$consigneeDetail().realmGet$gstNo() != null) {
                gstString += "" + invoice.realmGet$consigneeDetail().realmGet$gstNo();
            }

            if (!gstString.trim().isEmpty()) {
                header += "\n";
                header += "GSTIN/UIN : " + gstString;
                // The state line is added only when the GSTIN yields a state and code pair.
                Pair<String, String> gstPair = Utils.getStateAndCodeByGstNumber(gstString);
                if (gstPair != null) {
                    header += "\nState Name: " + gstPair.second + ", Code: " + gstPair.first;
                }
            }
            return header;
        }
        return gstString;
    }

    private String getPartyData() {
        // lineCount is reset here and then raised by every piece appended below, including address
        // lines added through addAddressString.
        lineCount = 0;

        String header = "";
        // With no party ledger, nothing is built and an empty string is returned.
        if(partyLedger != null) {
            if(Utils.isNotEmpty(partyLedger.realmGet$name()))
                header = partyLedger.realmGet$name();
            // A party name on the invoice replaces the ledger name.
            if(Utils.isNotEmpty(invoice.realmGet$partyName())) {
                lineCount++;
                header = invoice.realmGet$partyName();
            }
            // Invoice party addresses win. The ledger contact addresses are used only when the
            // invoice has none.
            if(invoice.realmGet$partyDetail() != null && invoice.realmGet$partyDetail().realmGet$addressList() != null && invoice.realmGet$partyDetail().realmGet$addressList().size() > 0) {
                header = addAddressString(invoice.realmGet$partyDetail().realmGet$addressList(), header);
            } else if(partyLedger != null && partyLedger.realmGet$contact() != null && partyLedger.realmGet$contact().realmGet$addressList() != null && partyLedger.realmGet$contact().realmGet$addressList().size() > 0) {
                header = addAddressString(partyLedger.realmGet$contact().realmGet$addressList(), header);
            }

            if(currentCompany != null && partyLedger != null) {
                String tinNo = Customer.getTINNo(context, currentCompany.realmGet$subscriptionId(), partyLedger);
                if(Utils.isNotEmpty(tinNo)) {
                    // There is no newline before the TIN. It follows the trailing newline left by
                    // the address lines.
                    header = header + tinNo;
                }
            }
            String gstString = "";
            if (invoice.realmGet$partyGstIn() != null) {
                lineCount++;
                gstString += "" + invoice.realmGet$partyGstIn();
            }

            // The ledger GSTIN is a fallback, used only when the invoice GSTIN is null or blank.
            if (gstString.trim().isEmpty()) {
                if (partyLedger != null) {
                    if (partyLedger.realmGet$partyGstIn() != null && !partyLedger.realmGet$partyGstIn().trim().isEmpty()) {
                        lineCount++;
                        gstString += partyLedger.realmGet$partyGstIn();
                    }
                }
            }

            if (!gstString.trim().isEmpty()) {
                lineCount++;
                header += "\n";
                header += "GSTIN/UIN : " + gstString;
                Pair<String, String> gstPair = Utils.getStateAndCodeByGstNumber(gstString);
                if (gstPair != null) {
                    lineCount++;
                    header += "\nState Name: " + gstPair.second + ", Code: " + gstPair.first;
                }
            }

            if (invoice.realmGet$placeOfSupply() != null && !invoice.realmGet$placeOfSupply().trim().isEmpty()) {
                lineCount++;
                header += "\n";
                header += "Place of supply : " + invoice.realmGet$placeOfSupply();
            }

            if(partyLedger != null && partyLedger.realmGet$contact() != null) {
                if (partyLedger.realmGet$contact().realmGet$name() != null) {
                    lineCount++;
                    header += "\n";
                    header += "Contact Name : " + partyLedger.realmGet$contact().realmGet$name();
                }
                if (partyLedger.realmGet$contact().realmGet$email() != null) {
                    lineCount++;
                    header += "\n";
                    header += "Email : " + partyLedger.realmGet$contact().realmGet$email();
                }
                // The phone number takes priority, and the mobile number is shown only when the
                // phone is null.
                if (partyLedger.realmGet$contact().realmGet$phone() != null) {
                    lineCount++;
                    header += "\n";
                    header += "Contact : " + partyLedger.realmGet$contact().realmGet$phone();
                } else if (partyLedger.realmGet$contact().realmGet$mobile() != null) {
                    lineCount++;
                    header += "\n";
                    header += "Contact : " + partyLedger.realmGet$contact().realmGet$mobile();
                }
            }
        }
        return header;
    }

    private String getDeliveryNumberString() {
        String header = "";
        if(invoice.realmGet$deliveryNoteDetails() != null && invoice.realmGet$deliveryNoteDetails().size() > 0) {
            boolean isFirst = true;
            for(DeliveryNoteDetail deliveryNoteDetail : invoice.realmGet$deliveryNoteDetails()) {
                // Entries with a null number are skipped entirely, so no stray separator is left.
                // No usable entries gives "".
                if(deliveryNoteDetail.realmGet$number() != null) {
                    if(!isFirst) {
                        header = header + ", ";
                    }
                    header = header + deliveryNoteDetail.realmGet$number();
                    isFirst = false;
                }
            }
        }
        return header;
    }

    private String getOrderDateString() {
        StringBuilder buffer = new StringBuilder();

        if (Utils.isNotEmpty(invoice.realmGet$orderListNew())) {
            boolean isFirst = true;
            for (OrderNumberDate order : invoice.realmGet$orderListNew()) {
                // An order with no order number is skipped. For every other order, its date is
                // what gets printed.
                if (order != null && Utils.isNotEmpty(order.realmGet$orderNumber())) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        buffer.append(", ");
                    }
                    buffer.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.realmGet$orderDate()));
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Each entry is followed by a newline, and entries after the first also get a newline before
     * them. So "X" with ["A","B"] becomes "XA\n\nB\n". The existing header and the first line are
     * joined with no break. It also adds one to lineCount per entry, as a side effect.
     */
    private String addAddressString(final List<StringItem> addressList, String header) {
        boolean isFirst = true;
        for (StringItem addressString : addressList) {
            if (!isFirst) {
                header += "\n";
            }
            lineCount++;
            isFirst = false;
            header += addressString.realmGet$val() + "\n";
        }
        return header;
    }

    /**
     * Column widths are percentages of a 100-wide row, filled left to right. Fixed columns are 4
     * (serial), optional 6 (marks), optional 6 (packages), 25 (name), optional 9 and 6 (HSN,
     * taxable), optional 6 (part number), then 9, 7, 6 and 6. The last column gets whatever is
     * left, up to 15. With no optional columns the sum is 57, so the last column gets 15. With all
     * of them the sum is 90, so it gets 10. The returned sum does not include that last column.
     */
    private Pair<int[], Integer> getColumnWidths(final int size) {
        int[] width = new int[size];

        // Add width for sn ..
        addValueToWidthArray(width, size, 4, 0);

        int sum = 4;
        int index = 0;
        if (Utils.isNotEmpty(marksNo)) {
            addValueToWidthArray(width, size, 6, ++index);
            sum += 6;
        }

        if (Utils.isNotEmpty(packageNo)) {
            addValueToWidthArray(width, size, 6, ++index);
            sum += 6;
        }

        // Add width for name of the products ..
        addValueToWidthArray(width, size, 25, ++index);
        sum += 25;

        // Case which are applicable when gst/Hsn than width for this columns
        boolean isHsnColumnEnable, isTaxableEnable, isPartNoColumnEnable;
        if (currentCompany != null) {
            isTaxableEnable = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_gst_tax_settings", false);
            isHsnColumnEnable = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_hsn_sac_settings", false);
            isPartNoColumnEnable = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_show_part_no_Setting", false);
        } else {
            isHsnColumnEnable = isTaxableEnable = isPartNoColumnEnable = false;
        }
        if(isGst || isHsnColumnEnable) {
            addValueToWidthArray(width, size, 9, ++index);
            sum += 9;
            if (isTaxableEnable) {
                addValueToWidthArray(width, size, 6, ++index);
                sum += 6;
            }
        }

        if(isPartNoColumnEnable) {
            addValueToWidthArray(width, size, 6, ++index);
            sum += 6;
        }


        ArrayList<Integer> remainingValue = new ArrayList<>(Arrays.asList(9, 7, 6, 6));

        for (int i = 0; i < 4; i++) {
            addValueToWidthArray(width, size, remainingValue.get(i), ++index);
            sum += remainingValue.get(i);

        }
        // The largest possible sum is 90, so remaining is at least 10 and never negative.
        int remaining = 100 - sum;
        if (remaining > 15) {
            addValueToWidthArray(width, size, 15, ++index);
        } else {
            addValueToWidthArray(width, size, remaining, ++index);
        }

        Ln.d("Width" + width);
        return new Pair<>(width, sum);
    }


    private void addValueToWidthArray(final int[] width, final int size, final int value, final int index) {
        // Indexes beyond the array are dropped without error, so a smaller size cuts off the
        // rightmost columns.
        if (size - 1 >= index) {
            width[index] = value;
        }
    }
}
