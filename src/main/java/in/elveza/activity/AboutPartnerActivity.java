/*
 * Shows the current partner's logo, name, description, address, phone and e-mail, and hides each
 * one that is empty. onCreate injects, sets up the toolbar, loads the partner and fills the views
 * through setTextOrHide. Without a partner it shows a toast and closes. Tapping the phone dials
 * it, and tapping the e-mail opens a mail composer when some app can handle it.
 */
package in.elveza.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import in.elveza.R;
import in.elveza.framework.BaseActivity;
import in.elveza.framework.Injector;
import in.elveza.pojo.Partner;
import in.elveza.utils.Utils;

/**
 * About the partner (the reseller the user signed up through): logo, name, description and the
 * partner's contacts, unless the partner's branding hides the phone number. Opened from the drawer
 * and the dashboard's partner card.
 */
public class AboutPartnerActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs straight after super.onCreate, before any injected member is used below.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_about_partner);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("About Partner");

        final Partner partner = Partner.getCurrentPartner(context);
        // The return after finish stops the rest of onCreate, which would otherwise dereference
        // the null partner.
        if (partner == null) {
            Utils.showToast(context, "Partner details not found");
            finish();
            return;
        }

        ImageView logo = findViewById(R.id.img_partner_logo);
        String logoUrl = partner.getPartnerLogoUrl();
        // Without a logo URL the image is taken out of the layout rather than left as an empty
        // space.
        if (Utils.isNotEmpty(logoUrl)) {
            logo.setVisibility(View.VISIBLE);
            Glide.with(this).load(logoUrl).into(logo);
        } else {
            logo.setVisibility(View.GONE);
        }
        setTextOrHide(R.id.txt_partner_name, partner.name);
        setTextOrHide(R.id.txt_partner_about, partner.getPartnerAboutDesc());
        setTextOrHide(R.id.txt_partner_address, partner.address);

        // When the partner hides its contact, null is passed, so the phone row is hidden even
        // though a number exists.
        TextView phoneView = setTextOrHide(R.id.txt_partner_phone,
                partner.hidePartnerContact() ? null : partner.phone);
        // The listener is also set when the row is hidden. A GONE view gets no taps, so it only
        // fires when the number is shown.
        phoneView.setOnClickListener(v -> Utils.callPhoneNumber(this, partner.phone));

        TextView emailView = setTextOrHide(R.id.txt_partner_email, partner.email);
        emailView.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + partner.email));
            // First checks that some app handles mailto, because startActivity would otherwise
            // throw ActivityNotFoundException.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        });
    }

    /**
     * Null or empty text hides the view. The view is returned either way, so callers can attach
     * listeners.
     */
    private TextView setTextOrHide(int viewId, String text) {
        TextView view = findViewById(viewId);
        if (Utils.isNotEmpty(text)) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getCurrentScreen() {
        return "AboutPartner";
    }
}
