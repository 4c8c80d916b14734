/*
 * Shows one user's punch-in and punch-out records on a Google map. onCreate reads a parcelable
 * list, a user name and a date range from the intent extras. It closes the screen with a toast
 * when the extras or the list are missing, sets the toolbar title and subtitle, and only then asks
 * the map fragment for its map. onMapReady turns each record into a point, adds a labelled marker,
 * joins the points with one polyline in list order, and zooms to fit them once the map has loaded.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.ui.IconGenerator;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.PunchInOutDetail;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PunchInOutUserDetailMapActivity extends ActivityBase implements OnMapReadyCallback {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Records to plot, filled from the punchInOutList extra; set before getMapAsync is called, so
     * onMapReady reads a list that passed the emptiness check.
     */
    private List<PunchInOutDetail> punchInOuts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_in_out_user_detail_map);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Without extras there is nothing to plot, so the screen closes before reading any of
        // them.
        if (getIntent().getExtras() == null) {
            Toast.makeText(context, "No data found to show", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        punchInOuts = getIntent().getExtras().getParcelableArrayList("punchInOutList");
        if (!Utils.isNotEmpty(punchInOuts)) {
            Toast.makeText(context, "No data found to show", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        String userName = getIntent().getExtras().getString("userName");
        String startDate = getIntent().getExtras().getString("startDate");
        String endDate = getIntent().getExtras().getString("endDate");
        String dateString = "";

        if (Utils.isNotEmpty(userName)) {
            toolbar.setTitle(userName + "'s Map Report");
        } else {
            toolbar.setTitle("Map Report");
        }
        // Subtitle example: startDate "A" and endDate "B" give "A to B"; equal dates, ignoring
        // case, give just "A"; an endDate with a null startDate adds nothing.
        if (Utils.isNotEmpty(startDate)) {
            dateString += startDate;
        }
        if (Utils.isNotEmpty(endDate) && startDate != null && !startDate.equalsIgnoreCase(endDate)) {
            dateString += " to " + endDate;
        }
        if (Utils.isNotEmpty(dateString)) {
            toolbar.setSubtitle(dateString);
        }


        Analytics.logEvent("punchInPunchOutReport", "Type", "map");
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.punch_in_out_map_layout);
        // If the layout has no map fragment under that id, no map is requested and only the
        // toolbar is shown.
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item is reported as handled, but only home acts, by closing the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

        }
        return true;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        List<LatLng> latLngList = new ArrayList<>();
        List<String> sameLocations = new ArrayList<>();
        final IconGenerator iconFactory = new IconGenerator(this);
        iconFactory.setStyle(IconGenerator.STYLE_BLUE);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int indexPlus = 1;
        for (PunchInOutDetail punchInOutDetail : punchInOuts) {
            // A record with neither punch is plotted at 0,0.
            double lat = 0, lng = 0;
            // The punch-in position wins when both punches exist; the punch-out position is used
            // only when there is no punch-in.
            if (punchInOutDetail.punchIn != null) {
                lat = punchInOutDetail.punchIn.latitude;
                lng = punchInOutDetail.punchIn.longitude;
            } else if (punchInOutDetail.punchOut != null) {
                lat = punchInOutDetail.punchOut.latitude;
                lng = punchInOutDetail.punchOut.longitude;
            }

            // Shift markers at an already used location slightly so they don't overlap
            double indexD = 0;
            String key = lat + "_" + lng;
            // The unshifted key of the first record stays in the list, so every later record at
            // that spot is moved. indexPlus grows across the whole list rather than per spot, so
            // the nth repeat overall is moved by n/60000 degrees on both axes. For example, the
            // first repeat moves by about 0.0000167 and the second by about 0.0000333.
            if (sameLocations.contains(key)) {
                indexD = indexPlus / 60000d;
                indexPlus++;
            }
            lat = lat + indexD;
            lng = lng + indexD;
            // The shifted key is stored, so later records are matched against the original
            // unshifted entry, not against shifted ones.
            sameLocations.add(lat + "_" + lng);
            latLngList.add(new LatLng(lat, lng));
            addMarkerAtPosition(googleMap, new LatLng(lat, lng), iconFactory, punchInOutDetail);
            builder.include(new LatLng(lat, lng));
        }
        final LatLngBounds.Builder lastBuilder = builder;
        // Bounds are built only when there is at least one point, because
        // LatLngBounds.Builder.build throws when no point was included. The camera waits for the
        // map to load because newLatLngBounds needs the map's size; 100 is the padding in pixels.
        if (Utils.isNotEmpty(latLngList)) {
            googleMap.setOnMapLoadedCallback(() -> googleMap.animateCamera(CameraUpdateFactory
                    .newLatLngBounds(lastBuilder.build(), 100)));
        }

        // The line links the points in the order of the list, shifted positions included, 8 pixels
        // wide in the primary colour.
        googleMap.addPolyline(new PolylineOptions().
                width(8).
                color(ContextCompat.getColor(this, R.color.primary))).setPoints(latLngList);
    }

    /**
     * A missing ledger name gives an empty marker title.
     */
    private String getTitleString(final PunchInOutDetail punchInOut) {
        return Utils.isNotEmpty(punchInOut.ledgerName) ? punchInOut.ledgerName : "";
    }

    /**
     * The punch-in and punch-out times are joined with " - " only when both exist. A single punch
     * gives one time, and no punches give an empty snippet.
     */
    private String getSnippetString(final PunchInOutDetail punchInOut) {
        String string = "";
        if (punchInOut.punchIn != null) {
            string = DateTimeUtils.formatTime12Hour(punchInOut.punchIn.punchedAt);
        }
        if (punchInOut.punchOut != null) {
            if (Utils.isNotEmpty(string)) {
                string += " - ";
            }
            string += DateTimeUtils.formatTime12Hour(punchInOut.punchOut.punchedAt);
        }
        return string;
    }

    /**
     * The duration is the difference of the two punchedAt values, for example 4000 minus 1000
     * gives 3000. It is 0 when either punch is missing, and it becomes the text on the marker
     * icon.
     */
    private String getMarkerText(final PunchInOutDetail punchInOut) {
        long duration = 0;
        if (punchInOut.punchIn != null && punchInOut.punchOut != null) {
            duration = punchInOut.punchOut.punchedAt - punchInOut.punchIn.punchedAt;
        }
        return Utils.msToString(duration);
    }

    /**
     * The icon shows the duration text, and the anchor taken from the icon generator places the
     * icon's point on the position.
     */
    private void addMarkerAtPosition(final GoogleMap googleMap, final LatLng position, final IconGenerator iconFactory,
                                     final PunchInOutDetail punchInOut) {

        googleMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(getMarkerText(punchInOut))))
                .position(position)
                .title(getTitleString(punchInOut))
                .snippet(getSnippetString(punchInOut))
                .anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV()));
    }


}
