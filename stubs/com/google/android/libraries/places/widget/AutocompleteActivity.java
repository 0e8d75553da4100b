// Stand-in for the Places SDK for Android: the autocomplete screen, built in code (a search box and
// a list). Each typed text is looked up with the Places web API's Nearby Search (base URL from
// System property buzz.places.url) within 50 km of the device's last known location; the chosen
// place goes back with RESULT_OK, holding only the requested fields. Back gives RESULT_CANCELED.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AutocompleteActivity extends Activity {
    private static final String DEFAULT_URL = "https://maps.googleapis.com/maps/api/place/";

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final List<JSONObject> mPlaces = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private TextView mMessage;
    private Location mLocation;
    private String mQuery = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText query = new EditText(this);
        query.setHint("Search");
        query.setSingleLine(true);
        mMessage = new TextView(this);
        ListView list = new ListView(this);
        root.addView(query);
        root.addView(mMessage);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> choose(mPlaces.get(position)));
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        mLocation = lastKnownLocation();
        if (mLocation == null) mMessage.setText("Current location unavailable");
    }

    @Override
    protected void onDestroy() {
        mExecutor.shutdownNow();
        super.onDestroy();
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
            } catch (SecurityException ignored) {
                // no permission for this provider
            }
        }
        return newest;
    }

    private void search(String query) {
        mQuery = query;
        // An empty query or no last known location just clears the list. The SDK's screen needs no
        // device location to suggest places.
        if (query.isEmpty() || mLocation == null) {
            show(new ArrayList<>(), "");
            return;
        }
        mExecutor.execute(() -> {
            List<JSONObject> places = new ArrayList<>();
            String message;
            try {
                JSONObject response = nearbySearch(query);
                message = response.getString("status");
                JSONArray results = response.optJSONArray("results");
                for (int i = 0; results != null && i < results.length(); i++) places.add(results.getJSONObject(i));
            } catch (Exception e) {
                message = e.toString();
            }
            String status = "OK".equals(message) ? "" : message;
            runOnUiThread(() -> {
                if (query.equals(mQuery)) show(places, status);
            });
        });
    }

    private JSONObject nearbySearch(String query) throws Exception {
        String url = System.getProperty("buzz.places.url", DEFAULT_URL) + "nearbysearch/json?key="
                + URLEncoder.encode(String.valueOf(Places.getApiKey()), "UTF-8") + "&radius=50000&name="
                + URLEncoder.encode(query, "UTF-8") + "&location=" + mLocation.getLatitude() + "," + mLocation.getLongitude();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }

    private void show(List<JSONObject> places, String message) {
        mPlaces.clear();
        mPlaces.addAll(places);
        mAdapter.clear();
        for (JSONObject place : places) mAdapter.add(place.optString("name") + "\n" + place.optString("vicinity"));
        mMessage.setText(message);
    }

    private void choose(JSONObject place) {
        ArrayList<String> fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        JSONObject location = place.optJSONObject("geometry").optJSONObject("location");
        Intent data = new Intent();
        if (fields.contains(Place.Field.ID.name())) data.putExtra(Place.Field.ID.name(), place.optString("place_id"));
        if (fields.contains(Place.Field.NAME.name())) data.putExtra(Place.Field.NAME.name(), place.optString("name"));
        // ADDRESS is filled from Nearby Search's short "vicinity" text, not from the full
        // formatted address the SDK returns.
        if (fields.contains(Place.Field.ADDRESS.name())) data.putExtra(Place.Field.ADDRESS.name(), place.optString("vicinity"));
        if (fields.contains(Place.Field.LAT_LNG.name()))
            data.putExtra(Place.Field.LAT_LNG.name(), new double[]{location.optDouble("lat"), location.optDouble("lng")});
        setResult(RESULT_OK, data);
        finish();
    }
}
