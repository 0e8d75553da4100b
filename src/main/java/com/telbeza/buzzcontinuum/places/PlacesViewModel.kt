/*
 * Keeps the state of the places list screen: the category taken from the launching intent, the
 * unfiltered results from the web service and an optional text filter. init sets the category,
 * title and icon, then either searches right away or signals the view to find the current
 * location, after which searchPlaces is expected to be called. getPlaceList shows progress, calls
 * WebServiceManager and, on success, stores the full list and publishes either all of it or the
 * reapplied filter. On failure it shows a toast, publishes an empty list and asks the screen to
 * finish. Filtering always reads the stored full list, so clearing the filter restores the results
 * without a new request.
 */
package com.telbeza.buzzcontinuum.places

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.telbeza.buzzcontinuum.callbacks.BuzzCallback
import com.telbeza.buzzcontinuum.data.WebServiceManager
import com.telbeza.buzzcontinuum.utils.Event
import com.telbeza.buzzcontinuum.utils.SingleLiveEvent
import com.telbeza.buzzcontinuum.utils.StringHelper
import com.telbeza.buzzcontinuum.utils.ToastMessage

class PlacesViewModel(mApp: Application) : AndroidViewModel(mApp) {

    /**
     * Null means no filter is active. The query is kept so that fresh results get filtered again.
     */
    private var mFilterQuery: String? = null
    /**
     * This is the unfiltered copy of the last successful result. It stays null until the first
     * load.
     */
    private var mPlaces: ArrayList<GooglePlace>? = null

    internal val mToast = ToastMessage()
    internal val mShowProgress = SingleLiveEvent<Void>()
    internal val mHideProgress = SingleLiveEvent<Void>()
    internal val mFinish = SingleLiveEvent<Void>()
    internal val mStartPlaceActivity = SingleLiveEvent<GooglePlace>()
    internal val mFindPlacesForCurrentLocation = SingleLiveEvent<Void>()

    internal val mToolbarTitle = Event<String>()
    internal val mPlaceIconResource = Event<Int>()
    internal val mPlacesLiveData = MutableLiveData<ArrayList<GooglePlace>>()
    private val mPlaceCategoryLiveData = MutableLiveData<PlaceCategory>()
    internal val mFilterVisibility = Event<Int>()
    internal val mShowMapOption = Event<Boolean>()
    internal val mShowListOption = Event<Boolean>()
    internal val mShowCurrentLocationOption = Event<Boolean>()
    internal val mShowList = Event<Int>()
    internal val mShowClearFilter = Event<Int>()

    fun searchPlaces(latitude: String, longitude: String) {
        // If init has not set a category yet, no search is made.
        val placeCategory = mPlaceCategoryLiveData.value
        placeCategory?.mType?.let {
            // The web query is the enum constant name of the category type.
            getPlaceList(it.name, latitude, longitude)
        }
    }

    private fun getPlaceList(query: String, latitude: String, longitude: String) {
        val callback = object : BuzzCallback<ArrayList<GooglePlace>> {
            override fun onSuccess(places: ArrayList<GooglePlace>, message: String) {
                mHideProgress.call()
                // A copy is stored so that later filtering never changes the list that was just
                // received.
                mPlaces = ArrayList(places)

                // A filter that is active when results arrive is applied to them, so the user's
                // query survives a new search.
                mFilterQuery?.let {
                    filterRecents(it)
                } ?: run {
                    mPlacesLiveData.value = places
                }
            }

            override fun onFailure(error: String) {
                mHideProgress.call()
                mToast.setValue(error)
                mPlacesLiveData.value = ArrayList()
                mFinish.call()
            }
        }

        // Progress is shown before the request, and both callbacks hide it.
        mShowProgress.call()
        WebServiceManager.INSTANCE.getPlaceList(query, latitude, longitude, callback)
    }

    fun switchToMapView() {
        switchPlacesView(true)
    }

    fun switchToListView() {
        switchPlacesView(false)
    }

    private fun switchPlacesView(toMapView: Boolean) {
        // Map view hides the list with INVISIBLE, and only the option to switch to the other view
        // is shown.
        mShowList.value = if (toMapView) View.INVISIBLE else View.VISIBLE

        mShowListOption.value = toMapView
        mShowMapOption.value = !toMapView
    }

    private fun setPlaceCategory(placeCategory: PlaceCategory) {
        mPlaceCategoryLiveData.value = placeCategory

        mPlaceIconResource.value = placeCategory.mIconResource
        mToolbarTitle.value = placeCategory.mTitle

        mShowCurrentLocationOption.value = true
        // Every newly set category starts in list view.
        switchToListView()
    }

    fun init(intent: Intent) {
        val placeCategory = intent.getSerializableExtra("EXTRA_KEY_PLACE_CATEGORY") as PlaceCategory
        setPlaceCategory(placeCategory)

        val latitude = intent.getStringExtra("EXTRA_KEY_LATITUDE") as String
        val longitude = intent.getStringExtra("EXTRA_KEY_LONGITUDE") as String

        // An empty coordinate counts as an unknown location, so the view has to find one first.
        if (latitude.isEmpty() || longitude.isEmpty()) {
            mFindPlacesForCurrentLocation.call()
        } else {
            searchPlaces(latitude, longitude)
        }
    }

    fun filterRecents(query: String) {
        mShowClearFilter.value = View.VISIBLE

        val filteredPlaces = ArrayList<GooglePlace>()

        // With nothing loaded yet, no list is published and the query is not stored.
        mPlaces?.let { places ->
            for (place in places) {
                // A place matches when its name or its vicinity contains the query, ignoring case.
                // For example, "caf" matches "Cafe Roma".
                if (StringHelper.containsIgnoreCase(place.name, query) || StringHelper.containsIgnoreCase(place.vicinity, query)) {
                    filteredPlaces.add(place)
                }
            }

            mPlacesLiveData.value = filteredPlaces
            mFilterQuery = query
        }
    }

    fun clearFilter() {
        mShowClearFilter.value = View.GONE
        mFilterQuery = null

        // The full stored list is published again without a new request.
        mPlaces?.let { places ->
            mPlacesLiveData.value = places
        }
    }

}
