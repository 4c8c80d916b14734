package in.elveza.phoneinput;

/**
 * One entry of the country picker: display name, ISO 3166 region code (e.g. "IN") and calling
 * code (e.g. 91).
 */
public class Country {

    private final String name;
    private final String iso;
    private final int dialCode;

    public Country(String name, String iso, int dialCode) {
        this.name = name;
        this.iso = iso;
        this.dialCode = dialCode;
    }

    public String getName() {
        return name;
    }

    public String getIso() {
        return iso;
    }

    public int getDialCode() {
        return dialCode;
    }

    @Override
    public String toString() {
        return name + " (+" + dialCode + ")";
    }
}
