/*
 * Supplies the navigation action from the home screen to the document viewer. The action carries
 * no arguments.
 */
package com.telbeza.buzzcontinuum.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.telbeza.buzzcontinuum.R

class HomeFragmentDirections private constructor() {
    companion object {
        fun actionHomeFragmentToDocumentViewer(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_documentViewer)
    }
}
