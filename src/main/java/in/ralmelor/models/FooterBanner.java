/*
 * Mutable footer banner record read by FooterBannerAdapter, with public fields and getters for
 * most of them; actionUrl and youTubeKey have no getter, and the adapter reads youTubeKey
 * directly.
 */
package in.ralmelor.models;

import androidx.annotation.Nullable;

import in.ralmelor.enums.Type;

import java.util.List;

public class FooterBanner {
  public String bannerId;
  public String title;
  public String subTitle;
  public String imageUrl;
  public String actionTitle;
  public String actionUrl;
  public String videoUrl;
  public String youTubeKey;
  public List<String> descriptionList;
  public Type type;

  public String getBannerId() {
    return bannerId;
  }

  public String getTitle() {
    return title;
  }

  public String getSubTitle() {
    return subTitle;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getVideoUrl() {
    return videoUrl;
  }

  public String getActionTitle() {
    return actionTitle;
  }

  public List<String> getDescriptionList() {
    return descriptionList;
  }

  public Type getType() {
    return type;
  }

  /**
   * Equality rests on bannerId alone, so two banners that share an id but differ in title or type
   * compare equal.
   */
  @Override public boolean equals(@Nullable Object obj) {
    if (obj instanceof FooterBanner) {
      return ((FooterBanner) obj).bannerId.equals(bannerId);
    }

    return false;

  }
}
