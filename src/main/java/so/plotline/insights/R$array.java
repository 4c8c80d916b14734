/*
 * Integer resource ids for the library's array resources, used where Android APIs take an id.
 */
package so.plotline.insights;

/**
 * As static final ints these are constant expressions, so their values are copied into the code
 * that uses them.
 */
public final class R$array {
    public static final int com_google_android_gms_fonts_certs_dev_plotline = 2130903041;
    public static final int com_google_android_gms_fonts_certs_plotline = 2130903042;
    public static final int com_google_android_gms_fonts_certs_prod_plotline = 2130903043;
 }
