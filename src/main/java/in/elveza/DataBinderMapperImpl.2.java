package in.elveza;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * This class extends the data binding library's DataBinderMapper. The layout constants are private
 * static final ints, so they are compile-time constants that are visible only inside this class
 * and can serve as switch case labels here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each constant is exactly one more than the one above it. For example, LAYOUT_FRAGMENTSIGNIN is
   * 140 and LAYOUT_FRAGMENTSIGNUPEMAIL is 141. Adding a layout between two entries means shifting
   * every later number by one, up to and including the top value. No two constants may share a
   * number, or an int key can no longer tell the layouts apart.
   */
  private static final int LAYOUT_FRAGMENTREWARDSDETAILSINFO = 138;

  private static final int LAYOUT_FRAGMENTSELECTEDLEDGERINFOBOTTOMSHEET = 139;

  private static final int LAYOUT_FRAGMENTSIGNIN = 140;

  private static final int LAYOUT_FRAGMENTSIGNUPEMAIL = 141;

  private static final int LAYOUT_FRAGMENTSIGNUPMOBILE = 142;

  private static final int LAYOUT_FRAGMENTSIGNUPNAME = 143;

  private static final int LAYOUT_FRAGMENTSIGNUPOTP = 144;

  private static final int LAYOUT_FRAGMENTSIGNUPPASSWORD = 145;

  private static final int LAYOUT_FRAGMENTSMSMESSAGESETTINGS = 146;

  private static final int LAYOUT_FRAGMENTSTARTPAYMENTBOTTOMSHEET = 147;

  private static final int LAYOUT_FRAGMENTSTOCKCATEGORYGROUP = 148;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONDETAILSBOTTOMSHEET = 149;

  private static final int LAYOUT_FRAGMENTTALLYNOSCREEN = 150;

  private static final int LAYOUT_FRAGMENTTALLYQUESTIONSCREEN = 151;

  private static final int LAYOUT_FRAGMENTTALLYYESSCREEN = 152;

  private static final int LAYOUT_FRAGMENTTEMPLATESELECTION = 153;

  private static final int LAYOUT_FRAGMENTUPDATECONTACTCONFIRMATIONSHEET = 154;

  private static final int LAYOUT_FRAGMENTUPDATECONTACTDETAILS = 155;

  private static final int LAYOUT_FRAGMENTUPDATECONTACTDETAILSBOTTOMSHEET = 156;

  private static final int LAYOUT_FRAGMENTVERIFYGSTBOTTOMSHEET = 157;

  private static final int LAYOUT_FRAGMENTVOUCHEREMAILEDITLAYOUT = 158;

  private static final int LAYOUT_FRAGMENTWALLETPURCHASEDETAILL2BOTTOMSHEET = 159;

  private static final int LAYOUT_FRAGMENTWATCHVIDEO = 160;

  private static final int LAYOUT_FRAGMENTWHATSAPPOPTINBOTTOMSHEET = 161;

  private static final int LAYOUT_FRAGMENTWHATSAPPMESSAGELAYOUT = 162;

  private static final int LAYOUT_FULLSCREENFRAGMENTACTIVITYLAYOUT = 163;

  private static final int LAYOUT_GENERICCONFIRMATIONBOTTOMSHEETLAYOUT = 164;

  private static final int LAYOUT_HEADERBANNERLAYOUT = 165;

  private static final int LAYOUT_INVOICEAUTOSHARESTATUSWIDGETLAYOUT = 166;

  private static final int LAYOUT_LAYOUTARLEDGERDETAILITEM = 167;

  private static final int LAYOUT_LAYOUTARSTPPERSVIEW = 168;

  private static final int LAYOUT_LAYOUTAUTOREMINDERGROUPITEM = 169;

  private static final int LAYOUT_LAYOUTAUTOREMINDERJOBDETAILHEADER = 170;

  private static final int LAYOUT_LAYOUTAUTOREMINDERJOBDETAILITEM = 171;

  private static final int LAYOUT_LAYOUTAUTOREMINDERJOBITEM = 172;

  private static final int LAYOUT_LAYOUTAUTOREMINDERJOBSTATUSITEM = 173;

  private static final int LAYOUT_LAYOUTAUTOREMINDERSETTINGITEM = 174;

  private static final int LAYOUT_LAYOUTAUTOREMINDERSWITCH = 175;

  private static final int LAYOUT_LAYOUTAUTOREMINDERTIMESELECTION = 176;

  private static final int LAYOUT_LAYOUTBANKDETAILITEM = 177;

  private static final int LAYOUT_LAYOUTBILLSITEM = 178;

  private static final int LAYOUT_LAYOUTBIZANALYSTTIMELINEVIEWITEM = 179;

  private static final int LAYOUT_LAYOUTBOTTOMMESSAGEBAR = 180;

  private static final int LAYOUT_LAYOUTBOTTOMMESSAGEBARCOMPACT = 181;

  private static final int LAYOUT_LAYOUTCOLLECTIONHISTORYITEM = 182;

  private static final int LAYOUT_LAYOUTCOLLECTIONHISTORYLAZYLOAD = 183;

  private static final int LAYOUT_LAYOUTCOLLECTIONHISTORYLOADINGITEM = 184;

  private static final int LAYOUT_LAYOUTCONTACTDETAILSADAPTERADDCONTACTITEM = 185;

  private static final int LAYOUT_LAYOUTCONTACTDETAILSADAPTERCONTACTITEM = 186;

  private static final int LAYOUT_LAYOUTCONTACTDETAILSADAPTEREMPTYHEADERITEM = 187;

  private static final int LAYOUT_LAYOUTCONTACTDETAILSADAPTERHEADERITEM = 188;

  private static final int LAYOUT_LAYOUTDATESELECTOR = 189;

  private static final int LAYOUT_LAYOUTDAYBOOKITEM = 190;

  private static final int LAYOUT_LAYOUTDEBUGDATAOPTIONSITEM = 191;

  private static final int LAYOUT_LAYOUTDEBUGFILEDATAITEM = 192;

  private static final int LAYOUT_LAYOUTDEFAULTFREQUENCYLEDGERITEM = 193;

  private static final int LAYOUT_LAYOUTDELETECONTACTADAPTERCONTACTITEM = 194;

  private static final int LAYOUT_LAYOUTDELETECONTACTADAPTERHEADERITEM = 195;

  private static final int LAYOUT_LAYOUTDELETECONTACTADAPTERSEPARATORITEM = 196;

  private static final int LAYOUT_LAYOUTDEVICEITEM = 197;

  private static final int LAYOUT_LAYOUTERPFEATUREITEM = 198;

  private static final int LAYOUT_LAYOUTFEATURELISTITEM = 199;

  private static final int LAYOUT_LAYOUTFEATUREPACKLISTITEM = 200;

  private static final int LAYOUT_LAYOUTFREQUENCYDAYITEM = 201;

  private static final int LAYOUT_LAYOUTFREQUENCYINFO = 202;

  private static final int LAYOUT_LAYOUTFREQUENCYLISTITEM = 203;

  private static final int LAYOUT_LAYOUTFREQUENCYSELECTIONADAPTERITEM = 204;

  private static final int LAYOUT_LAYOUTHISTORYHEADER = 205;

  private static final int LAYOUT_LAYOUTHISTORYITEM = 206;

  private static final int LAYOUT_LAYOUTHISTORYITEMLOADINDICATOR = 207;

  private static final int LAYOUT_LAYOUTHORIZONTALTAG = 208;

  private static final int LAYOUT_LAYOUTINVENTORYVOUCHERENTRYLISTITEM = 209;

  private static final int LAYOUT_LAYOUTJOURNALENTRYLEDGER = 210;

  private static final int LAYOUT_LAYOUTJOURNALITEM = 211;

  private static final int LAYOUT_LAYOUTJOURNALVOUCHERENTRYITEM = 212;

  private static final int LAYOUT_LAYOUTLEDGERCONTACTITEM = 213;

  private static final int LAYOUT_LAYOUTMOBILEEDITTEXT = 214;

  private static final int LAYOUT_LAYOUTMODEADAPTERITEM = 215;

  private static final int LAYOUT_LAYOUTNEWBOTTOMSHEETSETUPSCREEN = 216;

  private static final int LAYOUT_LAYOUTOPTIONALENTRYMESSAGE = 217;

  private static final int LAYOUT_LAYOUTOUTSTANDINGBILLITEM = 218;

  private static final int LAYOUT_LAYOUTOUTSTANDINGGROUPITEM = 219;

  private static final int LAYOUT_LAYOUTOUTSTANDINGLEDGERITEM = 220;

  private static final int LAYOUT_LAYOUTPAGEITEM = 221;

  private static final int LAYOUT_LAYOUTPAYMENTMODESETTINGSVIEW = 222;

  private static final int LAYOUT_LAYOUTPLANSLISTITEM = 223;

  private static final int LAYOUT_LAYOUTPOSDETAILITEM = 224;

  private static final int LAYOUT_LAYOUTPREVIEWADAPTERITEM = 225;

  private static final int LAYOUT_LAYOUTRECURRINGFREQUENCYITEM = 226;

  private static final int LAYOUT_LAYOUTREMINDEDITEM = 227;

  private static final int LAYOUT_LAYOUTREWARDDETAILSCREEN = 228;

  private static final int LAYOUT_LAYOUTSCREENPERMISSIONHEADER = 229;

  private static final int LAYOUT_LAYOUTSCREENPERMISSIONITEM = 230;

  private static final int LAYOUT_LAYOUTSELECTEDLEDGERINFOITEM = 231;

  private static final int LAYOUT_LAYOUTSERVEREMAILITEM = 232;

  private static final int LAYOUT_LAYOUTSERVERMOBILEITEM = 233;

  private static final int LAYOUT_LAYOUTSHAREAPPITEM = 234;

  private static final int LAYOUT_LAYOUTSHAREMANUALLYFOOTERITEM = 235;

  private static final int LAYOUT_LAYOUTSHAREMANUALLYHISTORYHEADER = 236;

  private static final int LAYOUT_LAYOUTSHAREMANUALLYLISTITEM = 237;

  private static final int LAYOUT_LAYOUTSTATUSLISTVIEWITEM = 238;

  private static final int LAYOUT_LAYOUTTRANSACTIONCHARGESHEADER = 239;

  private static final int LAYOUT_LAYOUTTRANSACTIONCHARGESITEM = 240;

  private static final int LAYOUT_LAYOUTTRANSACTIONENTRYLISTITEM = 241;

  private static final int LAYOUT_LAYOUTUPDATECONTACTDETAILSITEM = 242;

  private static final int LAYOUT_LAYOUTVIEWADDEDITFREQUENCYHEADER = 243;

  private static final int LAYOUT_LAYOUTVIEWADDEDITFREQUENCYITEM = 244;

  private static final int LAYOUT_LAYOUTWALLETLOADER = 245;

  private static final int LAYOUT_LAYOUTWALLETSTATUSITEM = 246;

  private static final int LAYOUT_LAYOUTWARNINGADAPTERFAILUREITEM = 247;

  private static final int LAYOUT_LAYOUTWARNINGADAPTERSUCCESSITEM = 248;

  private static final int LAYOUT_NEWVIEWONBOARDQUESTIONS = 249;

  private static final int LAYOUT_NONETWORKBOTTOMSHEETLAYOUT = 250;

  private static final int LAYOUT_PAYMENTDETAILFRAGMENT = 251;

  private static final int LAYOUT_SELECTBANKACCOUNTBOTTOMSHEETLAYOUT = 252;

  private static final int LAYOUT_SETTINGSITEM = 253;

  private static final int LAYOUT_TEMPLATELAYOUT = 254;

  private static final int LAYOUT_TOOLBARMAIN = 255;

  private static final int LAYOUT_TOOLBARWITHTITLE = 256;

  private static final int LAYOUT_TOOLBARWITHTITLECENTRE = 257;

  private static final int LAYOUT_VIEWBARCHART = 258;

  private static final int LAYOUT_VIEWBIZANALYSTREPORTSDATEVIEW = 259;

  private static final int LAYOUT_VIEWBIZANALYSTSTATUSITEM = 260;

  private static final int LAYOUT_VIEWBIZANALYSTSTATUSLISTVIEW = 261;

  private static final int LAYOUT_VIEWBIZANALYSTTIMELINE = 262;

  private static final int LAYOUT_VIEWCOINSTATEMENTLAYOUT = 263;

  private static final int LAYOUT_VIEWDATEFILTER = 264;

  private static final int LAYOUT_VIEWITEMENTRY = 265;

  private static final int LAYOUT_VIEWMODEINFOITEM = 266;

  private static final int LAYOUT_VIEWPENDINGSUCCESSREFERRAL = 267;

  private static final int LAYOUT_VIEWPRODUCTITEMS = 268;

  private static final int LAYOUT_VIEWREWARDHISTORYLISTITEM = 269;

  private static final int LAYOUT_VIEWREWARDSLISTITEM = 270;

  private static final int LAYOUT_VIEWSALESRETURNITEM = 271;

  private static final int LAYOUT_VIEWSEPARATORITEM = 272;

  private static final int LAYOUT_VIEWSUBSCRIPTIONLIST = 273;

  private static final int LAYOUT_VIEWTALLYOPTIONS = 274;

  private static final int LAYOUT_VIEWTRANSACTIONITEM = 275;

  private static final int LAYOUT_VIEWWALLETPURCHASEHISTORYITEM = 276;

  private static final int LAYOUT_WALLETWEBVIEWACTVITIY = 277;

  private static final int LAYOUT_WORKFLOWITEMLAYOUT = 278;

  /**
   * This is the last and highest number. The capacity given to INTERNAL_LAYOUT_ID_LOOKUP below
   * equals it, so a constant added after it should raise both.
   */
  private static final int LAYOUT_WORKFLOWSTATUSLAYOUT = 279;

  /**
   * The starting capacity of 279 equals the highest layout constant, LAYOUT_WORKFLOWSTATUSLAYOUT.
   * It is only an initial size: SparseIntArray grows when more keys are put, so a larger count
   * costs a reallocation rather than a failure. Keys are kept sorted and found by binary search,
   * and int keys and values are stored without boxing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(279);
}
