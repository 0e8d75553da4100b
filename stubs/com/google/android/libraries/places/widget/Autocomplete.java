// Stand-in for the Places SDK for Android: starts the stand-in AutocompleteActivity and reads the
// place it returns.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    static final String EXTRA_FIELDS = "places.fields";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        double[] latLng = intent.getDoubleArrayExtra(Place.Field.LAT_LNG.name());
        return new Place(intent.getStringExtra(Place.Field.ID.name()), intent.getStringExtra(Place.Field.NAME.name()),
                intent.getStringExtra(Place.Field.ADDRESS.name()), latLng == null ? null : new LatLng(latLng[0], latLng[1]));
    }

    public static class IntentBuilder {
        private final List<Place.Field> mFields;

        /**
         * The mode is ignored, whereas the SDK uses it to show the screen full screen or as an
         * overlay.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            mFields = fields;
        }

        public Intent build(Context context) {
            if (!Places.isInitialized()) throw new IllegalStateException("Places must be initialized first.");
            ArrayList<String> fields = new ArrayList<>();
            for (Place.Field field : mFields) fields.add(field.name());
            return new Intent(context, AutocompleteActivity.class).putStringArrayListExtra(EXTRA_FIELDS, fields);
        }
    }
}
