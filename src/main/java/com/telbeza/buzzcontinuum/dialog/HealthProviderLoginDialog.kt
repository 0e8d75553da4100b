package com.telbeza.buzzcontinuum.dialog

import android.os.Bundle
import android.view.View
import com.telbeza.buzzcontinuum.R

/**
 * Asks the user to log in before inviting a provider. Each button dismisses and then runs its callback.
 */
class HealthProviderLoginDialog(private val whenPositiveBtnClick: () -> Unit, private val whenNegativeBtnClicked: () -> Unit) : AppDialog(R.layout.dialog_health_provider_login) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.onButton(R.id.btn_ok, whenPositiveBtnClick)
        view.onButton(R.id.btn_cancel, whenNegativeBtnClicked)
    }
}
