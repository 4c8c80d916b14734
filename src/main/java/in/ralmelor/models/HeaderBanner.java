/*
 * Plain header banner record with public fields only; equals compares bannerId alone, so any two
 * instances sharing an id are equal whatever their other fields hold.
 */
package in.ralmelor.models;

import androidx.annotation.Nullable;

import in.ralmelor.enums.Type;

import java.util.List;

public class HeaderBanner {

  public String bannerId;
  public String title;
  public String imageUrl;
  public String actionUrl;
  public Type type;
  public Integer icon;
  public boolean isCancelable;
  public boolean isActionable;
  public List<String> description;

  @Override public boolean equals(@Nullable Object obj) {
    if (obj instanceof HeaderBanner) {
      return ((HeaderBanner) obj).bannerId.equals(bannerId);
    }

    return false;
  }
}
