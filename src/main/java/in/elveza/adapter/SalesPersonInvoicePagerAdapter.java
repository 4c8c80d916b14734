/*
 * Supplies a two-page pager of invoice lists for one enteredBy value, with Sales on page 0 and
 * Purchase on page 1. Each getItem call builds a new fragment and passes the same string that
 * titleList holds at that position, so the titles and the switch must change together.
 */
package in.elveza.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.elveza.fragment.SalesPersonInvoiceFragment;

import java.util.Arrays;
import java.util.List;

public class SalesPersonInvoicePagerAdapter extends FragmentStatePagerAdapter {
  private List<String> titleList = Arrays.asList("Sales", "Purchase");
  private String enteredBy;
  private String type;

  public SalesPersonInvoicePagerAdapter(FragmentManager fm, String enteredBy, String type) {
    super(fm);
    this.enteredBy = enteredBy;
    this.type = type;
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        return SalesPersonInvoiceFragment.getInstance(enteredBy, "Sales");
      case 1:
        return SalesPersonInvoiceFragment.getInstance(enteredBy, "Purchase");
      default:
        return null;
    }
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titleList.get(position);
  }

  @Override
  public int getCount() {
    return titleList.size();
  }
}
