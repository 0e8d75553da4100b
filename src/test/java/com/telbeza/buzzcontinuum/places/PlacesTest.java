/*
 * Robolectric tests for the explore-nearby flow that starts from the home screen tile. The tile
 * shows PlacesNearbyBottomSheet, whose category rows open PlacesActivity, and whose first row
 * opens the Places autocomplete screen and then PlaceActivity. Before each test, setUp starts
 * LocalServers, grants location permissions and enables GPS. locate() sets the last known GPS fix,
 * and each test expects different results depending on that fix. The helpers lay out RecyclerViews
 * so their rows exist as child views, and capture the GoogleMap by idling after getMapAsync. The
 * assertions cover list rows, markers, camera, the filter, the map toggle, the zero-result toast
 * and the offline dialog.
 */
package com.telbeza.buzzcontinuum.places;

import static com.telbeza.buzzcontinuum.LocalServers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.telbeza.buzzcontinuum.LocalServers;
import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.main.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Explore nearby from the home screen, category search, place search, one place. */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {
    private Context app;

    @Before
    public void setUp() throws Exception {
        LocalServers.start();
        // The application context is shared by every helper and test through this field.
        app = RuntimeEnvironment.getApplication();
        // Both fine and coarse location are granted, so the location path never stops to request
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The fix set in locate() belongs to the GPS provider, so that provider must be enabled
        // for it to count.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private void locate(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // A Location's time otherwise starts at zero, so the fix is stamped with the current time.
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home screen -> explore nearby tile -> the sheet's category list. */
    private MainActivity openSheet() {
        // Starting from the launcher intent reaches MainActivity as a user would, rather than with
        // an explicit test intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Idling lets startup work posted during setup finish before the tile is clicked.
        idle();
        main.findViewById(R.id.lyt_explore_nearby).performClick();
        idle();
        return main;
    }

    private static RecyclerView categories() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // This fails unless the newest dialog is the nearby sheet and it is still showing.
        assertTrue(sheet instanceof PlacesNearbyBottomSheet && sheet.isShowing());
        RecyclerView list = sheet.findViewById(R.id.rcv_placeCategories);
        // A RecyclerView creates no child rows until measured and laid out. At 5000 px tall, all
        // ten rows become children, so getChildAt(9) exists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /**
     * This reads only the laid-out children, in order, so the list equals the adapter's items only
     * while they all fit in the 5000 px layout.
     */
    private static List<String> texts(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static GoogleMap map(androidx.fragment.app.FragmentActivity activity) {
        // A one-element array lets the lambda hand the map back out.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // The map callback runs only when the looper is idled; without this the method returns
        // null.
        idle();
        return map[0];
    }

    /**
     * index picks a sheet row; the intent that row starts is checked to target PlacesActivity and
     * is then used to build it.
     */
    private PlacesActivity openCategory(int index) {
        MainActivity main = openSheet();
        categories().getChildAt(index).performClick();
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlacesActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PlacesActivity.class, next).setup().get();
    }

    @Test
    public void exploreNearbyShowsCategories() {
        openSheet();
        List<String> names = texts(categories(), R.id.txtMain);
        // There are ten rows: the vicinity search first, categories such as pharmacies nearby in
        // between, and the never-mind row last.
        assertEquals(10, names.size());
        assertEquals(app.getString(R.string.search_vicinity), names.get(0));
        assertEquals(app.getString(R.string.pharmacies) + " " + app.getString(R.string.nearby), names.get(1));
        assertEquals(app.getString(R.string.never_mind), names.get(9));
        // Clicking the never-mind row closes the sheet without starting anything.
        categories().getChildAt(9).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void categorySearchListsMapsFiltersAndRefreshes() throws Exception {
        locate(41.8819, -87.6278);
        // Row 1 is the pharmacies category, which should give two results near this fix.
        PlacesActivity places = openCategory(1);
        RecyclerView list = places.findViewById(R.id.rcv_places);
        // Results arrive asynchronously, so the test polls the adapter count instead of idling
        // once.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(app.getString(R.string.pharmacies) + " " + app.getString(R.string.nearby),
                places.getToolbarTitle().getText().toString());
        assertEquals(List.of("Lakeside Pharmacy", "Wells Street Pharmacy"), texts(list, R.id.txt_placeName));
        GoogleMap map = map(places);
        assertEquals(2, map.getMarkers().size());
        assertEquals("120 N State St, Chicago", map.getMarkers().get(0).getSnippet());
        // The camera target, 41.8814, is not the device fix latitude of 41.8819.
        assertEquals(41.8814, map.getCameraPosition().target.latitude, 1e-9);

        // the filter matches the vicinity too, and stays on for fresh results until cleared
        ((EditText) places.findViewById(R.id.edt_filterQuery)).setText("STATE st");
        idle();
        assertEquals(List.of("Lakeside Pharmacy"), texts(list, R.id.txt_placeName));
        assertEquals(1, map.getMarkers().size());
        assertEquals(View.VISIBLE, places.findViewById(R.id.img_removeFilter).getVisibility());
        // Moving the fix and choosing current location runs a fresh search. The filter still
        // applies to the new results, so the list and markers both drop to zero.
        locate(41.8886, -87.7845);
        places.onOptionsItemSelected(new RoboMenuItem(R.id.action_currentLocation));
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, map.getMarkers().size());
        // Clearing the filter shows the one new result, puts its marker on the map and hides the
        // clear icon.
        places.findViewById(R.id.img_removeFilter).performClick();
        idle();
        assertEquals(List.of("Oak Park Avenue Pharmacy"), texts(list, R.id.txt_placeName));
        assertEquals("Oak Park Avenue Pharmacy", map.getMarkers().get(0).getTitle());
        assertEquals(View.GONE, places.findViewById(R.id.img_removeFilter).getVisibility());

        places.onOptionsItemSelected(new RoboMenuItem(R.id.action_map));
        // The list becomes INVISIBLE rather than GONE, so it keeps its layout and its first row
        // can still be clicked.
        assertEquals(View.INVISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, places.findViewById(R.id.map).getVisibility());
        list.getChildAt(0).performClick();
        idle();
        assertEquals(PlaceActivity.class.getName(), shadowOf(places).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void zeroResultsToastsAndCloses() throws Exception {
        locate(41.8886, -87.7845);
        // Row 2 at this fix should find nothing, which makes the activity show a toast and finish
        // itself.
        PlacesActivity places = openCategory(2);
        await(places::isFinishing);
        assertEquals(app.getString(R.string.error_place_search_zero_result), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsConnectionDialog() {
        locate(41.8819, -87.6278);
        // A null active network makes the device look offline before the category screen opens.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PlacesActivity places = openCategory(1);
        DialogFragment dialog = (DialogFragment) places.getSupportFragmentManager().findFragmentByTag("LoginValidationDialog");
        assertNotNull(dialog);
        // Pressing OK on the connection dialog closes PlacesActivity.
        dialog.requireView().findViewById(R.id.btnOk).performClick();
        idle();
        assertTrue(places.isFinishing());
    }

    @Test
    public void searchedPlaceShownWithOneMarker() throws Exception {
        locate(41.8819, -87.6278);
        MainActivity main = openSheet();
        // Row 0, the vicinity search, starts the Places autocomplete screen instead of
        // PlacesActivity.
        categories().getChildAt(0).performClick();
        idle();
        Intent search = shadowOf(main).getNextStartedActivity();
        AutocompleteActivity autocomplete = Robolectric.buildActivity(AutocompleteActivity.class, search).setup().get();
        // The autocomplete views are reached by position: the content's first child is a column
        // whose child 0 is the query field and child 2 the suggestion list.
        ViewGroup column = (ViewGroup) ((ViewGroup) autocomplete.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) column.getChildAt(0)).setText("wells");
        ListView results = (ListView) column.getChildAt(2);
        // Suggestions load asynchronously; "wells" should match exactly one place.
        await(() -> results.getAdapter().getCount() == 1);
        results.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(autocomplete).getResultCode());
        // The autocomplete result is handed back to MainActivity as if that screen had returned,
        // and MainActivity then starts PlaceActivity.
        shadowOf(main).receiveResult(search, Activity.RESULT_OK, shadowOf(autocomplete).getResultIntent());
        idle();
        Intent show = shadowOf(main).getNextStartedActivity();
        PlaceActivity place = Robolectric.buildActivity(PlaceActivity.class, show).setup().get();
        idle();
        GoogleMap map = map(place);
        assertEquals(41.8790, map.getCameraPosition().target.latitude, 1e-9);
        // The place screen centres on the chosen place at zoom 12 with a single marker and its
        // info window open.
        assertEquals(12f, map.getCameraPosition().zoom, 0f);
        List<Marker> markers = map.getMarkers();
        assertEquals(1, markers.size());
        assertEquals("Wells Street Pharmacy", markers.get(0).getTitle());
        assertEquals("201 S Wells St, Chicago", markers.get(0).getSnippet());
        assertTrue(markers.get(0).isInfoWindowShown());
    }
}
