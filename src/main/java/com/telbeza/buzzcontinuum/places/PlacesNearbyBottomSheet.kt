/*
 * Shows a bottom sheet dialog with a list of place categories and acts on the tapped entry: it
 * opens a full-screen Places autocomplete search, closes the sheet, or opens the places screen for
 * the stored coordinates. The init block builds the view, initializes the Places SDK and fills the
 * category list, and every row click goes through onClick. The autocomplete screen is started from
 * the host activity, so its result reaches that activity, which has to pass it on to
 * onActivityResult here. There, a picked place becomes a GooglePlace and opens in the single-place
 * screen.
 */
package com.telbeza.buzzcontinuum.places

import android.app.Activity
import android.content.Intent
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telbeza.buzzcontinuum.BuzzContinuum
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.databinding.BottomPlacesNearbyBinding

/**
 * The constructor is private, so newInstance is the way to build the sheet from outside. The
 * coordinates stay strings and go unchanged to PlacesActivity.
 */
class PlacesNearbyBottomSheet private constructor(private val mActivity: Activity, private val mLatitude: String, private val mLongitude: String) : BottomSheetDialog(mActivity, R.style.TransparentBackground) {

    private lateinit var binding: BottomPlacesNearbyBinding

    companion object {

        fun newInstance(activity: Activity, latitude: String, longitude: String) =
                PlacesNearbyBottomSheet(activity, latitude, longitude)
    }

    init {
        binding = BottomPlacesNearbyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The SDK has to be initialized before startVicinitySearch builds an Autocomplete intent.
        Places.initialize(BuzzContinuum.instance, "YOUR_PLACES_API_KEY")

        // The anonymous subclass sends each row tap to onClick, which keeps the routing in one
        // place.
        val adapter = object : PlaceCategoryAdapter(mActivity) {
            override fun onItemClick(index: Int, item: PlaceCategory) {
                onClick(item)
            }
        }
        binding.rcvPlaceCategories.adapter = adapter
        adapter.addAll(PlacesHelper.getPlaceCategories())
    }

    internal fun onClick(category: PlaceCategory) {
        // SEARCH and CLOSE are action rows. Every other type counts as a category to look up near
        // the stored coordinates.
        when (category.mType) {
            PlaceCategory.Type.SEARCH -> startVicinitySearch()
            PlaceCategory.Type.CLOSE -> dismiss()
            else -> searchPlaces(category)
        }
    }

    private fun searchPlaces(category: PlaceCategory) {
        PlacesActivity.start(context, category, mLatitude, mLongitude)
    }

    private fun startVicinitySearch() {
        // These fields decide what the returned Place carries. onActivityResult reads the name,
        // address and latLng, so those fields have to stay in this list.
        val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(mActivity)
        // Request code for the autocomplete search result
        mActivity.startActivityForResult(intent, 1813)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the code that startVicinitySearch uses is handled, and result codes other than
        // RESULT_OK are ignored.
        when (requestCode) {
            1813 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val place = data?.let { Autocomplete.getPlaceFromIntent(it) }

                        val name = place?.name!!
                        val formattedAddress = place.address!!
                        val latitude = place.latLng!!.latitude
                        val longitude = place.latLng!!.longitude

                        // The picked coordinates are wrapped in PlaceLocation and Geometry so the
                        // pick has the same GooglePlace shape that PlaceActivity receives.
                        val location = PlaceLocation(latitude, longitude)
                        val geometry = Geometry(location)

                        val googlePlace = GooglePlace(name, formattedAddress, geometry)

                        PlaceActivity.start(context, googlePlace)
                    }
                }
            }
        }
    }

}
