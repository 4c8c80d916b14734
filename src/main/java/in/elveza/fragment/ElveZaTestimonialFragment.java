/*
 * Shows one testimonial (picture, name, company and message) in a fragment created from a
 * Testimonial passed as a parcelable argument. onCreateView inflates the layout, runs injection
 * and ButterKnife binding, then reads the testimonial back and reveals each view only for fields
 * that are present. Image loading goes to ImageUtils with this fragment as the ImageLoadCallback,
 * and both of its callback methods are empty.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import in.elveza.R;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.interfaces.ImageLoadCallback;
import in.elveza.pojo.Testimonial;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.Utils;

import javax.inject.Inject;

public class ElveZaTestimonialFragment extends FragmentBase implements ImageLoadCallback{

    /**
     * Set by injection in onCreateView. The injector also fills the base-class context from the
     * same provider.
     */
    @Inject public Context context;

    @BindView(R.id.message)
    public TextView messageView;

    @BindView(R.id.name)
    public TextView nameView;

    @BindView(R.id.company)
    public TextView companyView;

    @BindView(R.id.profile_image)
    public CircleImageView profileImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The "testimonial" key must match the one read in onCreateView. Storing the Testimonial in
     * the arguments as a Parcelable lets it be read back after recreation.
     */
    public static ElveZaTestimonialFragment getInstance(final Testimonial testimonial) {
        final ElveZaTestimonialFragment testimonialFragment = new ElveZaTestimonialFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("testimonial", testimonial);
        testimonialFragment.setArguments(bundle);
        return testimonialFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_biz_analyst_testimonial, container, false);
        // Injection and binding must come before the view setup below, or the bound fields would
        // still be null when setText is called.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        // With no arguments, or nothing under the key, every view keeps the visibility set by the
        // layout.
        Testimonial testimonial = null;
        if(getArguments()!= null) {
            testimonial = getArguments().getParcelable("testimonial");
        }
        // Each view is made visible only when its field is non-empty. For example, a testimonial
        // with only userName and comment leaves the picture and company views as the layout sets
        // them.
        if(testimonial != null){
            if(Utils.isNotEmpty(testimonial.imageUrl)){
                profileImage.setVisibility(View.VISIBLE);
                String imageUrl = testimonial.imageUrl;
                if (Utils.isNotEmpty(imageUrl)) {
                    // The fragment itself is the callback. Because onSuccess and onError are
                    // empty, the outcome of the load is not acted on.
                    ImageUtils.loadImageFromUrl(profileImage, imageUrl, this);
                }
            }
            if(Utils.isNotEmpty(testimonial.userName)) {
                nameView.setVisibility(View.VISIBLE);
                nameView.setText(testimonial.userName);
            }
            if(Utils.isNotEmpty(testimonial.companyName)) {
                companyView.setVisibility(View.VISIBLE);
                companyView.setText(testimonial.companyName);
            }
            if(Utils.isNotEmpty(testimonial.comment)) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(testimonial.comment);
            }
        }
        return view;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {

    }
}
