package in.elveza;

import androidx.databinding.DataBinderMapper;

// Integer layout identifiers that the data binder mapper uses to match layout resources.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Values run 1, 2, 3 and on with no gap and no repeat, so each number stands for exactly one
   * layout. If two constants shared a value, nothing keyed on that number could tell those two
   * layouts apart. None of them is zero.
   */
  private static final int LAYOUT_ACTIVITYADDFOLLOWUP = 1;

  private static final int LAYOUT_ACTIVITYADDREMOVELEDGER = 2;

  private static final int LAYOUT_ACTIVITYARSETTINGSFLOW = 3;

  private static final int LAYOUT_ACTIVITYAUTOREMINDERJOBDETAIL = 4;

  private static final int LAYOUT_ACTIVITYAUTOREMINDERSCHEDULERSETTINGS = 5;

  private static final int LAYOUT_ACTIVITYAUTOREMINDERS = 6;

  private static final int LAYOUT_ACTIVITYAUTOSHAREHISTORY = 7;

  private static final int LAYOUT_ACTIVITYCAMERA = 8;

  private static final int LAYOUT_ACTIVITYCOINSTATEMENT = 9;

  private static final int LAYOUT_ACTIVITYCOMPANYLOGOSIGNATUREIMAGEUPLOAD = 10;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 11;

  private static final int LAYOUT_ACTIVITYCREATEJOURNALENTRY = 12;

  private static final int LAYOUT_ACTIVITYCUSTOMERLASTSALE = 13;

  private static final int LAYOUT_ACTIVITYCUSTOMERLIST = 14;

  private static final int LAYOUT_ACTIVITYDAYBOOK = 15;

  private static final int LAYOUT_ACTIVITYDEBTORSCREDITORSDETAIL = 16;

  private static final int LAYOUT_ACTIVITYDEBUGDATAOPTIONS = 17;

  private static final int LAYOUT_ACTIVITYENTRYVOUCHERTYPESELECT = 18;

  private static final int LAYOUT_ACTIVITYFILESYNCDEBUGDATA = 19;

  private static final int LAYOUT_ACTIVITYFREQUENCYDETAIL = 20;

  private static final int LAYOUT_ACTIVITYFREQUENCYREMINDER = 21;

  private static final int LAYOUT_ACTIVITYINTROSPLASH = 22;

  private static final int LAYOUT_ACTIVITYINVENTORYVOUCHERSHARESETTINGS = 23;

  private static final int LAYOUT_ACTIVITYINVOICEAUTOSHARESETTING = 24;

  private static final int LAYOUT_ACTIVITYITEMENTRYLIST = 25;

  private static final int LAYOUT_ACTIVITYITEMFILTER = 26;

  private static final int LAYOUT_ACTIVITYITEMLEDGERREPORT = 27;

  private static final int LAYOUT_ACTIVITYJOURNALENTRYLIST = 28;

  private static final int LAYOUT_ACTIVITYLEDGERREPORT = 29;

  /**
   * This is a separate key from LAYOUT_FRAGMENTMAIN (112). The two share the MAIN suffix, so only
   * the prefix tells them apart. Matching on the suffix alone would merge them.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 30;

  private static final int LAYOUT_ACTIVITYNEWCONNECTTOTALLY = 31;

  private static final int LAYOUT_ACTIVITYNEWREFERANDEARN = 32;

  private static final int LAYOUT_ACTIVITYNEWSIGNUP = 33;

  private static final int LAYOUT_ACTIVITYOTHERONBOARDINGQUESTIONS = 34;

  private static final int LAYOUT_ACTIVITYOUTSTANDING = 35;

  private static final int LAYOUT_ACTIVITYPASSCODE = 36;

  private static final int LAYOUT_ACTIVITYPAYMENTCOLLECTIONHELP = 37;

  private static final int LAYOUT_ACTIVITYPAYMENTCOLLECTIONHISTORY = 38;

  private static final int LAYOUT_ACTIVITYPAYMENTCOLLECTIONSETTINGS = 39;

  private static final int LAYOUT_ACTIVITYPAYMENTDETAILS = 40;

  private static final int LAYOUT_ACTIVITYPAYMENTSTATUS = 41;

  private static final int LAYOUT_ACTIVITYQRCODEPAYMENTS = 42;

  private static final int LAYOUT_ACTIVITYREDEEMCONGRATULATIONSCREEN = 43;

  private static final int LAYOUT_ACTIVITYREFERRALSSCREEN = 44;

  private static final int LAYOUT_ACTIVITYREWARDHISTORYSCREEN = 45;

  private static final int LAYOUT_ACTIVITYREWARDREDEEMFLOW = 46;

  private static final int LAYOUT_ACTIVITYSETTINGS = 47;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 48;

  private static final int LAYOUT_ACTIVITYSTOCKJOURNALDETAIL = 49;

  private static final int LAYOUT_ACTIVITYUPDATECONTACTDETAILS = 50;

  private static final int LAYOUT_ACTIVITYVIEWADDEDITFREQUENCY = 51;

  private static final int LAYOUT_ACTIVITYWALLETPURCHASEHISTORY = 52;

  private static final int LAYOUT_ACTIVITYWELCOMEWIZARD = 53;

  /**
   * Names stop starting with ACTIVITY here, but the count continues at 54 instead of restarting.
   * Numbers are unique across the whole class, not within each prefix group.
   */
  private static final int LAYOUT_AUTOSHAREBOTTOMSHEETFRAGMENTLAYOUT = 54;

  private static final int LAYOUT_AUTOSHAREKNOWMOREBANNERLAYOUT = 55;

  private static final int LAYOUT_BANKACCOUNTCONFIRMATIONFRAGMENTLAYOUT = 56;

  private static final int LAYOUT_BANKACCOUNTINFOBOTTOMSHEETLAYOUT = 57;

  private static final int LAYOUT_BANKACCOUNTLISTFOOTER = 58;

  private static final int LAYOUT_BANKACCOUNTLISTITEMLAYOUT = 59;

  private static final int LAYOUT_BIZANALYSTPOSDETAILSENTRYVIEW = 60;

  private static final int LAYOUT_DATASYNCBOTTONSHEETLAYOUT = 61;

  private static final int LAYOUT_DATASYNCFAQPAGELAYOUT = 62;

  private static final int LAYOUT_DELETEACCOUNTCONFIRMATIONBOTTOMSHEETLAYOUT = 63;

  private static final int LAYOUT_FAQITEMLAYOUT = 64;

  private static final int LAYOUT_FRAGMENTADDBANKACCOUNTSTATUSBOTTOMSHEET = 65;

  private static final int LAYOUT_FRAGMENTADDBANKLAYOUT = 66;

  private static final int LAYOUT_FRAGMENTADDCONTACTDETAILSINFO = 67;

  private static final int LAYOUT_FRAGMENTADDCONTACTSHEET = 68;

  private static final int LAYOUT_FRAGMENTADDEDITFREQUENCYBOTTOMSHEET = 69;

  private static final int LAYOUT_FRAGMENTADDEDITREMINDERBOTTOMSHEET = 70;

  private static final int LAYOUT_FRAGMENTADDPARTYBOTTOMSHEET = 71;

  private static final int LAYOUT_FRAGMENTADDITIONALSETTING = 72;

  private static final int LAYOUT_FRAGMENTAPPSHARE = 73;

  private static final int LAYOUT_FRAGMENTARSETTINGSFLOWCONFIRMATIONSHEET = 74;

  private static final int LAYOUT_FRAGMENTARSETTINGSFLOWSUCCESSSHEET = 75;

  private static final int LAYOUT_FRAGMENTARSETTINGSFLOWWARNINGSHEET = 76;

  private static final int LAYOUT_FRAGMENTASSETSHARINGBOTTOMSHEET = 77;

  private static final int LAYOUT_FRAGMENTASSETSHARINGMOREOPTIONSBOTTOMSHEET = 78;

  private static final int LAYOUT_FRAGMENTAUTOREMINDERCOMMUNICATIONSETTINGBOTTOMSHEET = 79;

  private static final int LAYOUT_FRAGMENTAUTOREMINDERLEDGERDETAILBOTTOMSHEET = 80;

  private static final int LAYOUT_FRAGMENTAUTOREMINDERSETTINGSPREVIEW = 81;

  private static final int LAYOUT_FRAGMENTAUTOSHAREFAQLAYOUT = 82;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTLIST = 83;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTSELECTION = 84;

  private static final int LAYOUT_FRAGMENTBANKDETAIL = 85;

  private static final int LAYOUT_FRAGMENTBANKINFOBOTTOMSHEET = 86;

  private static final int LAYOUT_FRAGMENTBASICCONFIRMATIONLAYOUT = 87;

  private static final int LAYOUT_FRAGMENTBASICSTATEBOTTOMSHEETLAYOUT = 88;

  private static final int LAYOUT_FRAGMENTBIZMARTBOTTOMSHEET = 89;

  private static final int LAYOUT_FRAGMENTBUYERCONSIGNEEDETAIL = 90;

  private static final int LAYOUT_FRAGMENTCANCELPAYMENTBOTTOMSHEET = 91;

  private static final int LAYOUT_FRAGMENTCHECKINCHECKOUTBOTTOMSHEET = 92;

  private static final int LAYOUT_FRAGMENTCOINSTATMENTL2BOTTOMSHEET = 93;

  private static final int LAYOUT_FRAGMENTCONFIRMGSTBOTTOMSHEET = 94;

  /**
   * Both CONFIRMGST and CONFIRMATION are real names with separate values (94 and 95), not
   * misspellings of each other. Renaming either one changes which layout that number refers to.
   */
  private static final int LAYOUT_FRAGMENTCONFIRMATIONBOTTOMSHEET = 95;

  private static final int LAYOUT_FRAGMENTCUSTOMISECOMMUNICATION = 96;

  private static final int LAYOUT_FRAGMENTCUSTOMISEFREQUENCYSHEET = 97;

  private static final int LAYOUT_FRAGMENTDELETECONTACTDETAILS = 98;

  private static final int LAYOUT_FRAGMENTDOWNLOADERPDESKTOPBOTTOMSHEET = 99;

  private static final int LAYOUT_FRAGMENTEINVOICECANCELLEDBOTTOMSHEET = 100;

  private static final int LAYOUT_FRAGMENTEDITEMAILMOBILELAYOUT = 101;

  private static final int LAYOUT_FRAGMENTEMAILMESSAGELAYOUT = 102;

  private static final int LAYOUT_FRAGMENTENTERGSTMANUALLYBOTTOMSHEET = 103;

  private static final int LAYOUT_FRAGMENTFREQUENCYSELECTION = 104;

  private static final int LAYOUT_FRAGMENTGROUPSELECTIONBOTTOMSHEET = 105;

  private static final int LAYOUT_FRAGMENTGSTSTATUSBOTTOMSHEET = 106;

  private static final int LAYOUT_FRAGMENTHOWARWORKSINFOBOTTOMSHEET = 107;

  private static final int LAYOUT_FRAGMENTINVOICEAUTOSHAREINFOBOTTOMSHEET = 108;

  private static final int LAYOUT_FRAGMENTINVOICESHAREMANUALLYBOTTOMSHEET = 109;

  private static final int LAYOUT_FRAGMENTJOURNALENTRYLIST = 110;

  private static final int LAYOUT_FRAGMENTLEDGERSELECTION = 111;

  private static final int LAYOUT_FRAGMENTMAIN = 112;

  private static final int LAYOUT_FRAGMENTMANAGECONTACTS = 113;

  private static final int LAYOUT_FRAGMENTMANUALREMINDER = 114;

  private static final int LAYOUT_FRAGMENTMODESELECTION = 115;

  private static final int LAYOUT_FRAGMENTNEWFREQUENCY = 116;

  private static final int LAYOUT_FRAGMENTNEWSFA = 117;

  private static final int LAYOUT_FRAGMENTNOWONDESKTOPBOTTOMSHEET = 118;

  private static final int LAYOUT_FRAGMENTONBOARDOTHERQUESTIONSHOLDER = 119;

  private static final int LAYOUT_FRAGMENTOUTSTANDING = 120;

  private static final int LAYOUT_FRAGMENTPAYMENTAMOUNTBOTTOMSHEET = 121;

  private static final int LAYOUT_FRAGMENTPAYMENTLINKSTATUSBOTTOMSHEET = 122;

  private static final int LAYOUT_FRAGMENTPAYMENTMODESETTINGSLAYOUT = 123;

  private static final int LAYOUT_FRAGMENTPERMISSIONDENIEDBOTTOMSHEET = 124;

  private static final int LAYOUT_FRAGMENTPOSDETAILSBOTTOMSHEET = 125;

  private static final int LAYOUT_FRAGMENTPREVIEW = 126;

  private static final int LAYOUT_FRAGMENTPRODUCTITEMLIST = 127;

  private static final int LAYOUT_FRAGMENTRECEIVABLEPAYABLE = 128;

  private static final int LAYOUT_FRAGMENTRECURRINGFREQUENCY = 129;

  private static final int LAYOUT_FRAGMENTREFEREARNSHAREBOTTOMSHEET = 130;

  private static final int LAYOUT_FRAGMENTREMINDLATER = 131;

  private static final int LAYOUT_FRAGMENTREMINDEDNOTREMINDED = 132;

  private static final int LAYOUT_FRAGMENTREMINDERSBOTTOMSHEET = 133;

  private static final int LAYOUT_FRAGMENTREMINDERSSUCCESS = 134;

  private static final int LAYOUT_FRAGMENTREPORTLIST = 135;

  private static final int LAYOUT_FRAGMENTREWARDREDEEMADDRESSINPUT = 136;

  /**
   * This is the highest value, and because numbering starts at 1 with no gaps, 137 is also the
   * number of layouts. A table indexed directly by these values needs 138 slots, since slot 0 is
   * never used. A table indexed by value minus one needs 137.
   */
  private static final int LAYOUT_FRAGMENTREWARDREDEEMREVIEWSCREEN = 137;

}
