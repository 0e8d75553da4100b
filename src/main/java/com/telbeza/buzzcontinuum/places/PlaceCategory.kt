/*
 * Immutable, Serializable menu entry that pairs a category Type with an icon string resource and a
 * display title.
 */
package com.telbeza.buzzcontinuum.places

import java.io.Serializable

/**
 * The constructor is private, so instances come only from newInstance.
 */
class PlaceCategory private constructor(val mType: Type, val mIconResource: Int, val mTitle: String) : Serializable {

    override fun toString(): String {
        // Leaves out the icon resource.
        return "PlaceCategory(mType=$mType, mTitle='$mTitle')"
    }

    companion object {
        fun newInstance(type: Type, iconResource: Int, title: String): PlaceCategory {
            return PlaceCategory(type, iconResource, title)
        }
    }

    enum class Type{
        SEARCH,
        PHARMACIES,
        HOSPITALS,
        CLINICS,
        PHYSICIANS,
        URGENT_CARE,
        REHAB_CENTERS,
        PHYSICAL_THERAPY,
        OCCUPATIONAL_THERAPY,
        CLOSE
    }
}
