/*
 * Lists places near a location both as a scrollable list and as map markers, with all state coming
 * from PlacesViewModel. When offline, onCreate only shows a dialog that finishes the activity.
 * When online, it builds the views and observers, creates the location and permission helpers, and
 * then calls mViewModel.init(intent). The current-location path runs: menu item, then
 * mFindPlacesForCurrentLocation, then a permission check with request code 9, then a location
 * request, then searchPlaces, then mPlacesLiveData, which feeds both the adapter and the markers.
 * The map is ready asynchronously, so markers are drawn either when data arrives or when the map
 * becomes ready, whichever comes later.
 */
package com.telbeza.buzzcontinuum.places

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.common.BaseActivity
import com.telbeza.buzzcontinuum.databinding.ActivityPlacesBinding
import com.telbeza.buzzcontinuum.dialog.LoginValidationDialog
import com.telbeza.buzzcontinuum.utils.Event
import com.telbeza.buzzcontinuum.utils.LocationHelper
import com.telbeza.buzzcontinuum.utils.LogHelper
import com.telbeza.buzzcontinuum.utils.PermissionHelper
import com.telbeza.buzzcontinuum.utils.SearchTextWatcher
import com.telbeza.buzzcontinuum.utils.UiHelper

class PlacesActivity : BaseActivity() {

    private val mViewModel: PlacesViewModel by viewModels()

    private lateinit var binding: ActivityPlacesBinding

    private lateinit var mPlaceAdapter: PlaceAdapter
    private lateinit var mGoogleMap: GoogleMap

    /**
     * Both helpers are assigned only in the online branch of onCreate; they are internal lateinit
     * so the anonymous subclasses and callbacks below can reach them.
     */
    internal lateinit var mLocationHelper: LocationHelper
    internal lateinit var mPermissionHelper: PermissionHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPlacesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Offline, initViews never runs, so no observers are registered and the helpers are never
        // created; the dialog's callback finishes the activity.
        if (isInternetConnected()) {
            initViews()

            // Every location fix starts a new search, passing the coordinates as strings; a
            // failure ends the screen through onNoLocationAvailable.
            mLocationHelper = object : LocationHelper(this@PlacesActivity) {
                override fun onLocationUpdate(location: Location) {
                    mViewModel.searchPlaces(
                            location.latitude.toString(),
                            location.longitude.toString()
                    )
                }

                override fun onLocationFailure() {
                    onNoLocationAvailable()
                }
            }
            mPermissionHelper = object : PermissionHelper(this@PlacesActivity) {
                override fun permissionsResult(requestCode: Int, result: RESULT?) {
                    // The code 9 must match the one passed to checkLocationPermission in the
                    // mFindPlacesForCurrentLocation observer; any other request code is ignored
                    // here.
                    if (requestCode == 9) {
                        when (result) {
                            RESULT.JUST_GRANTED, RESULT.ALREADY_GRANTED -> mLocationHelper.initLocationRequest()
                            RESULT.JUST_DENIED -> onNoLocationAvailable()
                            // For a permission that was already denied, a dialog explains why
                            // location is needed; its confirm button asks again with the same
                            // code, and its cancel button finishes the activity.
                            RESULT.ALREADY_DENIED -> {
                                val btnAction: View.OnClickListener = View.OnClickListener {
                                    mPermissionHelper.requestLocationPermission(requestCode)
                                }
                                val cancelAction: View.OnClickListener = View.OnClickListener {
                                    finish()
                                }
                                UiHelper.showMessageDialog(this@PlacesActivity, R.string.location_access,
                                        R.string.info_location_access_request_q_or_later,
                                        R.string.got_it, btnAction, R.string.cancel, cancelAction)
                            }
                            else -> {}
                        }
                    }
                }
            }
            // Runs last, after the observers and both helpers exist, so any event the view model
            // posts finds its observer and the helpers ready.
            mViewModel.init(intent)
        } else {
            val title = getString(R.string.room_screen_connection_failure_title)
            val message = getString(R.string.check_internet_connection)
            LoginValidationDialog(title, message) { finish() }.show(supportFragmentManager, "LoginValidationDialog")
        }
    }

    /**
     * Goes through the view model's mFinish rather than calling finish directly; the mFinish
     * observer is what closes the activity.
     */
    internal fun onNoLocationAvailable() {
        mViewModel.mFinish.call()
    }

    private fun initObservers() {
        mViewModel.mToolbarTitle.observe(this, Event.EventObserver { setToolbarTitle(it, R.color.colorPrimary) })
        mViewModel.mPlaceIconResource.observe(this, Event.EventObserver { mPlaceAdapter.mCategoryIcon = it })
        mViewModel.mFilterVisibility.observe(this, Event.EventObserver { binding.lytFilter.visibility = it })
        mViewModel.mToast.observe(this, { UiHelper.toast(it) })
        // The emitted value is ignored; every emission shows progress with false as the argument.
        mViewModel.mShowProgress.observe(this, { showProgress(false) })
        mViewModel.mHideProgress.observe(this, { hideProgress() })
        // Each new list replaces the adapter's items and rebuilds every marker.
        mViewModel.mPlacesLiveData.observe(this, {
            mPlaceAdapter.setItems(it)
            addMarkers(it)
        })
        // The map is the opposite of the list only for INVISIBLE: when the list is VISIBLE or
        // GONE, the map becomes INVISIBLE; when the list is INVISIBLE, the map becomes VISIBLE.
        mViewModel.mShowList.observe(this, Event.EventObserver {
            binding.rcvPlaces.visibility = it
            binding.map.visibility = if (it == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
        })
        mViewModel.mShowClearFilter.observe(this, Event.EventObserver { binding.imgRemoveFilter.visibility = it })
        mViewModel.mFinish.observe(this, { finish() })
        mViewModel.mFindPlacesForCurrentLocation.observe(this, { mPermissionHelper.checkLocationPermission(9) })
        mViewModel.mStartPlaceActivity.observe(this, { PlaceActivity.start(this.baseActivity, it) })
    }

    private fun initViews() {
        initToolBar()

        // If the fragment is missing, getMapAsync never runs, mGoogleMap stays uninitialized, and
        // addMarkers always returns early.
        val supportMapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        supportMapFragment?.getMapAsync {
            mGoogleMap = it
            // Places that arrived before the map was ready are pinned now.
            mViewModel.mPlacesLiveData.value?.let { places -> addMarkers(places) }
        }
        // A row tap sets mStartPlaceActivity, whose observer opens PlaceActivity for that place.
        mPlaceAdapter = object : PlaceAdapter(this) {
            override fun onItemClick(index: Int, place: GooglePlace) {
                mViewModel.mStartPlaceActivity.value = place
            }
        }
        binding.rcvPlaces.adapter = mPlaceAdapter
        // This button only empties the query field; any filter change comes from the text watcher
        // attached below.
        binding.imgRemoveFilter.setOnClickListener { binding.edtFilterQuery.text?.clear() }

        // Filter Recents
        val searchTextWatcher = object : SearchTextWatcher() {
            override fun startSearch(query: String) {
                mViewModel.filterRecents(query)
            }

            override fun closeSearch() {
                mViewModel.clearFilter()
            }
        }
        binding.edtFilterQuery.addTextChangedListener(searchTextWatcher)

        initObservers()
    }

    /**
     * Rebuilds the markers from scratch: it clears the map, stops if the list is empty (leaving
     * the map blank), applies the night style when needed, adds one marker per place and moves the
     * camera to fit them.
     */
    private fun addMarkers(placeList: ArrayList<GooglePlace>) {
        // Until the map is ready, getMapAsync adds the markers itself.
        if (!::mGoogleMap.isInitialized) return
        mGoogleMap.clear()
        if (placeList.isNullOrEmpty())
            return

        // The style is applied again on every call in night mode; a parse failure or a missing
        // resource is only logged, and the markers are still drawn.
        if (UiHelper.isNightMode(this)) {
            try {
                val success: Boolean = mGoogleMap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                                this, R.raw.style_map_night
                        )
                )
                if (!success)
                    LogHelper.error("TAG", "Style parsing failed.")
            } catch (e: Resources.NotFoundException) {
                LogHelper.error("TAG", "Can't find style. Error: ", e)
            }
        }

        // The early return for an empty list matters here, because LatLngBounds.Builder.build
        // throws when no point has been included.
        val builder = LatLngBounds.Builder()
        placeList.forEach {
            val latLng = LatLng(it.geometry.location.lat, it.geometry.location.lng)
            mGoogleMap.addMarker(MarkerOptions().position(latLng).title(it.name).snippet(it.vicinity))
            builder.include(latLng)
        }
        // The value 50 is the padding in pixels between the marker bounds and the map edges; with
        // a single place, the bounds shrink to that one point.
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50))
    }

    /**
     * Handled items are not consumed here; the result of super is returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_list -> mViewModel.switchToListView()
            R.id.action_map -> mViewModel.switchToMapView()
            R.id.action_currentLocation -> mViewModel.mFindPlacesForCurrentLocation.call()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_places, menu)
        val listItem = menu.findItem(R.id.action_list)
        val mapItem = menu.findItem(R.id.action_map)
        val currentLocationMenuItem = menu.findItem(R.id.action_currentLocation)
        // These observers can be registered only after inflate, because the menu items they toggle
        // exist only from that point on.
        mViewModel.mShowMapOption.observe(this, Event.EventObserver { mapItem.isVisible = it })
        mViewModel.mShowListOption.observe(this, Event.EventObserver { listItem.isVisible = it })
        mViewModel.mShowCurrentLocationOption.observe(this, Event.EventObserver { currentLocationMenuItem.isVisible = it })
        return super.onCreateOptionsMenu(menu)
    }

    private fun initToolBar() {
        setUpToolbar(binding.toolbarBuzz.toolbar, R.color.colorPrimary)
    }

    /**
     * Every result goes to the location helper before super, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mLocationHelper.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Super runs first; the helper then maps the raw result to a RESULT and calls back
     * permissionsResult.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mPermissionHelper.onRequestPermissionResult(requestCode, permissions, grantResults)
    }

    companion object {

        /**
         * Puts the category and both coordinates, as strings, into the intent under fixed string
         * keys; placeCategory must be a type that putExtra accepts.
         */
        fun start(context: Context, placeCategory: PlaceCategory, latitude: String, longitude: String) {
            val intent = Intent(context, PlacesActivity::class.java)
            intent.putExtra("EXTRA_KEY_PLACE_CATEGORY", placeCategory)
            intent.putExtra("EXTRA_KEY_LATITUDE", latitude)
            intent.putExtra("EXTRA_KEY_LONGITUDE", longitude)
            context.startActivity(intent)
        }
    }
}
