package com.telbeza.buzzcontinuum.places

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.telbeza.buzzcontinuum.utils.Event

class PlaceViewModel(app: Application): AndroidViewModel(app) {
    // Set value to mPinMap and send data to Activity
    // via Event
    internal val mPinMap = Event<GooglePlace>()
    /**
     * Pushes the place to mPinMap, whose observer in PlaceActivity adds the marker.
     */
    fun setLocation(place: GooglePlace){
        mPinMap.setValue(place)
    }
}
