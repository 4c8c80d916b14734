/*
 * Supplies a fragment pager with testimonial pages. Each call to getItem builds a new Testimonial
 * holding a fixed user name, quote and image URL, and wraps it in an ElveZaTestimonialFragment.
 * FragmentStatePagerAdapter keeps only the pages near the current one as live fragments and saves
 * the state of the rest. The page count comes from ElveZaTestimonialView.PAGE_COUNT, while the
 * switch in getItem covers positions 0 to 5.
 */
package in.elveza.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.elveza.fragment.ElveZaTestimonialFragment;
import in.elveza.pojo.Testimonial;
import in.elveza.view.ElveZaTestimonialView;

public class ElveZaTestimonialPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Six display-name and quote pairs, each read by exactly one builder method below. A
     * constant's name is used only to pair it with its quote, not as the text that is shown.
     */
    public static String RAMDAS_SHINDE =  "Suresh Nair";
    public static String RAMDAS_SHINDE_COMMENT = "Our entire sales team is using it. Made ours and their job so much easy. Highly recommended to everyone.";
    public static String SANJAY_KHERA = "Vijay Menon";
    public static String SANJAY_KHERA_COMMENT = "The BEST and only serious app to use tally erp9 on your smartphone. Really great work done by you. I can have almost every report on smartphone screen. Even my invoice detail. This is just wow. Yes there are some problems but you guys did a great start with this app. Thank you for this app.";
    public static String ASHUTOSH_CHATURVEDI = "Kiran Patel";
    public static String ASHUTOSH_CHATURVEDI_COMMENT = "Excellent app. Very useful and easy to setup. Ensures end to end encryption.";
    public static String RAVI_AWADE = "Deepak Iyer";
    public static String RAVI_AWADE_COMMENT = "Amazingly simple Great analytics. Even a non-tally person can understand. All essential metrics are considered and presented in simple graphical format. Great app.";
    public static String PARAS_GROVER = "Neha Rao";
    public static String PARAS_GROVER_COMMENT = "Easy and user friendly interface .Tally on the move. Can be used by every person who doesnt belongs to the field of finance. 5 stars for the service and app designer. Fully controlled reports which can be accessed anywhere. Well done team. Keep improving and growing!!";
    public static String ANKUSH_KHARAT = "Amit Joshi";
    public static String ANKUSH_KHARAT_COMMENT = "Best mobile business report application for tally erp in world. We are managing all of our accounts and inventory with tally erp and get the reports at anytime anywhere. Now we are planing to give this app to all of our managers and sales executives for making customer detail report.";

    /**
     * The given FragmentManager holds the page fragments and the saved state of pages that are not
     * live.
     */
    public ElveZaTestimonialPagerAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Each position maps to one builder method, and the page order here differs from the order
        // in which the constants are declared. Reorder the cases to change which testimonial shows
        // first.
        switch(position){
            case 0:
                return ElveZaTestimonialFragment.getInstance(getAnkushTestimonial());
            case 1:
                return ElveZaTestimonialFragment.getInstance(getParasTestimonial());
            case 2:
                return ElveZaTestimonialFragment.getInstance(getAshutoshTestimonial());
            case 3:
                return ElveZaTestimonialFragment.getInstance(getRamdasTestimonial());
            case 4:
                return ElveZaTestimonialFragment.getInstance(getSanjayTestimonial());
            case 5:
                return ElveZaTestimonialFragment.getInstance(getRaviTestimonials());
        }
        return null;
    }

    @Override
    public int getCount() {
        // The pager asks getItem for every position from 0 up to this count minus one, and the
        // switch handles positions 0 to 5.
        return ElveZaTestimonialView.PAGE_COUNT;
    }

    /**
     * Each builder returns a new Testimonial on every call, so no two pages share one object. The
     * fragment receives the name, the quote and a fixed remote image address.
     */
    private Testimonial getAnkushTestimonial(){
        Testimonial testimonial1 = new Testimonial();
        testimonial1.userName = ANKUSH_KHARAT;
        testimonial1.comment = ANKUSH_KHARAT_COMMENT;
        testimonial1.imageUrl = "https://cdn.example/assets/img/other/amit-joshi.jpg";
        return testimonial1;
    }

    /**
     * Follows the same pattern with the next name and quote pair, and is shown at position 1.
     */
    private Testimonial getParasTestimonial(){
        Testimonial testimonial1 = new Testimonial();
        testimonial1.userName = PARAS_GROVER;
        testimonial1.comment = PARAS_GROVER_COMMENT;
        testimonial1.imageUrl = "https://cdn.example/assets/img/other/neha-rao.jpg";
        return testimonial1;
    }

    private Testimonial getAshutoshTestimonial(){
        Testimonial testimonial1 = new Testimonial();
        testimonial1.userName = ASHUTOSH_CHATURVEDI;
        testimonial1.comment = ASHUTOSH_CHATURVEDI_COMMENT;
        testimonial1.imageUrl = "https://cdn.example/assets/img/other/a.jpg";
        return testimonial1;
    }

    private Testimonial getRamdasTestimonial(){
        Testimonial testimonial1 = new Testimonial();
        testimonial1.userName = RAMDAS_SHINDE;
        testimonial1.comment = RAMDAS_SHINDE_COMMENT;
        testimonial1.imageUrl = "https://cdn.example/assets/img/other/suresh-nair.jpg";
        return testimonial1;
    }

    private Testimonial getSanjayTestimonial(){
        Testimonial testimonial1 = new Testimonial();
        testimonial1.userName = SANJAY_KHERA;
        testimonial1.comment = SANJAY_KHERA_COMMENT;
        testimonial1.imageUrl = "https://cdn.example/assets/img/other/vijay-menon.jpg";
        return testimonial1;
    }

    /**
     * Builds the testimonial for the last page the switch handles, position 5.
     */
    private Testimonial getRaviTestimonials(){
        Testimonial testimonial1 = new Testimonial();
        testimonial1.userName = RAVI_AWADE;
        testimonial1.comment = RAVI_AWADE_COMMENT;
        testimonial1.imageUrl = "https://cdn.example/assets/img/other/deepak-iyer.jpg";
        return testimonial1;
    }
}
