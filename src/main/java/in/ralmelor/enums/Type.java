/*
 * Banner layout kinds; FooterBannerAdapter maps each constant to its own view type number.
 */
package in.ralmelor.enums;

public enum Type {
  REGULAR,
  HORIZONTAL,
  VERTICAL,
  VIDEO,
  IMAGE_AND_TEXT,
  IMAGE
}
