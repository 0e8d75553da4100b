/*
 * Shows one GooglePlace on a Google map, with the place name as the toolbar title. The place
 * arrives as a Serializable intent extra written by start(). onCreate reads it before anything
 * else, because both the toolbar and the marker use it. When the map fragment hands back its map,
 * the activity stores it and passes the place to PlaceViewModel. The activity observes that view
 * model's event to style the map, move the camera and drop a marker.
 */
package com.telbeza.buzzcontinuum.places

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.common.BaseActivity
import com.telbeza.buzzcontinuum.databinding.ActivityPlaceBinding
import com.telbeza.buzzcontinuum.utils.Event
import com.telbeza.buzzcontinuum.utils.LogHelper
import com.telbeza.buzzcontinuum.utils.UiHelper

class PlaceActivity : BaseActivity() {

    private val mViewModel: PlaceViewModel by viewModels()
    private lateinit var binding: ActivityPlaceBinding
    private lateinit var mPlace: GooglePlace
    private lateinit var mGoogleMap: GoogleMap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Needs a GooglePlace under EXTRA_KEY_PLACE; start() puts one there, and without that
        // extra the cast would fail.
        mPlace = intent.getSerializableExtra(EXTRA_KEY_PLACE) as GooglePlace
        initViews()
    }

    private fun initViews(){
        initToolBar()
        val mapFragment = supportFragmentManager
                .findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync {
            // Stored before setLocation is called, because addMarker reads this lateinit field and
            // would throw if it were still unset.
            mGoogleMap = it
            // Once the map is ready, pin the place; the observer then adds the marker
            mViewModel.setLocation(mPlace)
        }
        mViewModel.mPinMap.observe(this, Event.EventObserver{
            addMarker(it)
        })
    }

    private fun addMarker(place: GooglePlace) {
        // A styling failure, whether a false result or a missing resource, is only logged; the
        // default map style stays and the marker is still added.
        if (UiHelper.isNightMode(this@PlaceActivity)){
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            try {
                val success: Boolean = mGoogleMap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                                this, R.raw.style_map_night))
                if (!success) {
                    LogHelper.error("TAG", "Style parsing failed.")
                }
            } catch (e: Resources.NotFoundException){
                LogHelper.error("TAG", "Can't find style. Error: ", e)
            }
        }

        val latLng = LatLng(place.geometry.location.lat, place.geometry.location.lng)

        // Centres the camera on the place at zoom level 12, and animates the move rather than
        // jumping.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 12f)
        mGoogleMap.animateCamera(cameraUpdate)
        val marker: Marker? = mGoogleMap.addMarker(MarkerOptions().position(latLng)
                .title(place.name)
                .snippet(place.vicinity))
        // addMarker may return null, so the info window with the name and vicinity opens only when
        // a marker was created.
        marker?.showInfoWindow()
    }

    private fun initToolBar(){
        setUpToolbar(binding.toolbarBuzz.toolbar, R.color.colorPrimary)
        setToolbarTitle(mPlace.name, R.color.colorPrimary)
    }

    companion object {
        private const val EXTRA_KEY_PLACE = "EXTRA_KEY_PLACE"
        fun start(context: Context, place: GooglePlace) {
            val intent = Intent(context, PlaceActivity::class.java)
            intent.putExtra(EXTRA_KEY_PLACE, place)
            context.startActivity(intent)
        }
    }
}
