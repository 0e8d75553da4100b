/*
 * Builds the fixed menu of place categories: a search entry first, then eight typed categories,
 * then a close entry, ten in all. Titles come from string resources resolved through the
 * application instance.
 */
package com.telbeza.buzzcontinuum.places

import android.content.Context
import com.telbeza.buzzcontinuum.BuzzContinuum
import com.telbeza.buzzcontinuum.R
import java.util.ArrayList

/**
 * Builds the list of place categories from string resources.
 */
class PlacesHelper {
    companion object {
        const val API_KEY = ""

        /**
         * types, icons and names are parallel arrays read at the same index, so they must keep the
         * same order. types sets the loop length, so a shorter icons or names array would throw.
         */
        private val types: Array<PlaceCategory.Type> = arrayOf(
                PlaceCategory.Type.PHARMACIES, PlaceCategory.Type.HOSPITALS,
                PlaceCategory.Type.CLINICS, PlaceCategory.Type.PHYSICIANS,
                PlaceCategory.Type.URGENT_CARE, PlaceCategory.Type.REHAB_CENTERS,
                PlaceCategory.Type.PHYSICAL_THERAPY, PlaceCategory.Type.OCCUPATIONAL_THERAPY
        )

        private val icons: IntArray = intArrayOf(
                R.string.ic_pharmacies, R.string.ic_hospitals,
                R.string.ic_clinics, R.string.ic_physician,
                R.string.ic_urgent_care, R.string.ic_rehab_center,
                R.string.ic_physical_therapy, R.string.ic_occupational_therapy
        )

        private var names: IntArray = intArrayOf(
                R.string.pharmacies, R.string.hospitals, R.string.clinics,
                R.string.physians, R.string.urgent_care, R.string.rehab_centers,
                R.string.physical_therapy, R.string.occupational_therapy
        )


        fun getPlaceCategories(): ArrayList<PlaceCategory>{
            val app = BuzzContinuum.instance
            val list = ArrayList<PlaceCategory>()
            val search = app.getString(R.string.search_vicinity)
            list.add(PlaceCategory.newInstance(PlaceCategory.Type.SEARCH, R.string.ic_search_vicinity, search))
            // For i = 1 this adds HOSPITALS with ic_hospitals, titled with the hospitals string
            // followed by the nearby string.
            for (i: Int in types.indices){
                list.add(PlaceCategory.newInstance(
                        types[i], icons[i], getDisplayCategoryName(app, names[i])
                ))
            }
            val close = app.getString(R.string.never_mind)
            // CLOSE is added last, so the dismiss entry sits at the end of the list.
            list.add(PlaceCategory.newInstance(PlaceCategory.Type.CLOSE, R.string.ic_close, close))
            return list
        }

        private fun getDisplayCategoryName(context: Context, stringRes: Int): String{
            // Joins the category name and the nearby word with one space.
            return "${context.getString(stringRes)} ${context.getString(R.string.nearby)}"
        }
    }
}
