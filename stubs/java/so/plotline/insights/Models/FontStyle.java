// Stand-in for so.plotline.insights.Models.FontStyle (Plotline SDK, vendor repository; not served): the font an
// element asks for (family, and the URL of its file when it is not on the device, plus bold/italic from its text
// styles). Equal when all of these are equal, so the preloader's font list can find it.
package so.plotline.insights.Models;

import java.util.Objects;

public class FontStyle {
    public String fontFamily;
    public String fontUrl;
    public boolean bold;
    public boolean italic;

    public FontStyle(StyleModel style) {
        this.fontFamily = style.fontFamily;
        this.fontUrl = style.fontUrl;
        this.bold = style.textStyles.contains("BOLD");
        this.italic = style.textStyles.contains("ITALIC");
    }

    /** Only a style naming a font family asks for a font. */
    public boolean isValid() {
        return fontFamily != null && !fontFamily.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FontStyle)) return false;
        FontStyle other = (FontStyle) o;
        return bold == other.bold && italic == other.italic
                && Objects.equals(fontFamily, other.fontFamily) && Objects.equals(fontUrl, other.fontUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fontFamily, fontUrl, bold, italic);
    }
}
