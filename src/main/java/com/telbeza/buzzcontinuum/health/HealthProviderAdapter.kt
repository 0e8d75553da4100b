/*
 * Binds provider results into list rows that expand one at a time. Tapping a row stores its
 * position in the shared mExpandedPosition and refreshes both the old and the new row, and onBind
 * works out each row's look from that field. The settings and send-invite buttons open dialogs
 * through the fragment manager. Accepting an invite either shows a toast or opens a login dialog,
 * and that dialog's positive button finishes the host activity. Each row's avatar tint is picked
 * from a color array by hashing the provider's name.
 */
package com.telbeza.buzzcontinuum.health

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.common.BaseRecyclerAdapter
import com.telbeza.buzzcontinuum.common.BaseViewHolder
import com.telbeza.buzzcontinuum.databinding.ItemHealthProvidersBinding
import com.telbeza.buzzcontinuum.dialog.HealthProviderLoginDialog
import com.telbeza.buzzcontinuum.dialog.HealthProviderSendInviteDialog
import com.telbeza.buzzcontinuum.dialog.HealthProviderSettingDialog
import com.telbeza.buzzcontinuum.models.ResultsItem
import com.telbeza.buzzcontinuum.utils.ProfileManager
import com.telbeza.buzzcontinuum.utils.UiHelper
import kotlin.math.abs

open class HealthProviderAdapter(context: Context, private val supportFragmentManager: FragmentManager) :
    BaseRecyclerAdapter<ResultsItem, HealthProviderAdapter.HealthProviderHolder>(context) {

    /**
     * Last row that was bound as expanded, so the next tap can redraw it collapsed; -1 means none.
     */
    private var previousExpandedPosition = -1
    /**
     * The only position that draws expanded; -1 means every row is collapsed.
     */
    private var mExpandedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HealthProviderHolder {
        val itemBinding =
            ItemHealthProvidersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HealthProviderHolder(itemBinding)
    }

    inner class HealthProviderHolder(private val itemBinding: ItemHealthProvidersBinding) :
        BaseViewHolder<ResultsItem>(itemBinding.root) {

        override fun onBind(item: ResultsItem) {
            // Expansion comes from the adapter-wide field rather than the holder, so a recycled
            // holder still gets the state for its new position.
            val isExpanded = absoluteAdapterPosition == mExpandedPosition
            setCardViewState(isExpanded)
            // Recorded so a tap on any row can also refresh this one and collapse it.
            if (isExpanded) previousExpandedPosition = absoluteAdapterPosition

            val providerName = "${item.basic.firstName} ${item.basic.lastName}"
            itemBinding.apply {
                tvName.text = providerName
                tvOccupation.text = item.basic.credential
                tvDate.text = context.getString(
                    R.string.health_provider_npi_date, item.basic.enumerationDate
                )
                tvUpdatedDate.text = context.getString(
                    R.string.health_provider_updated_date, item.basic.lastUpdated
                )
                // String.hashCode is deterministic, so the same name always gets the same tint.
                ivNurse.backgroundTintList = ColorStateList.valueOf(getProviderBackColor(providerName))

                // Only the first address is shown; without one a recycled row's text is cleared.
                if (item.addresses.isNotEmpty()) {
                    tvState.text =
                        context.getString(R.string.health_provider_state, item.addresses[0].city, item.addresses[0].state)
                } else {
                    tvState.text = ""
                }

                // Taxonomies may be null or empty (then the text is cleared); only the first entry
                // is shown.
                if (!item.taxonomies.isNullOrEmpty()) {
                    tvDesc.text = context.getString(
                        R.string.health_provider_desc,
                        item.taxonomies!![0].desc,
                        item.taxonomies!![0].state
                    )
                } else {
                    tvDesc.text = ""
                }

                // isExpanded is captured at bind time, but both affected rows are rebound after
                // each tap, so it stays current. Example: row 3 is expanded and row 5 is tapped,
                // so mExpandedPosition becomes 5 and rows 3 and 5 are notified. Row 3 rebinds
                // collapsed, and row 5 rebinds expanded and sets previousExpandedPosition to 5.
                // Tapping row 5 again sets -1, and both notifications target row 5.
                clMain.setOnClickListener {
                    mExpandedPosition = if (isExpanded) -1 else absoluteAdapterPosition
                    notifyItemChanged(previousExpandedPosition)
                    notifyItemChanged(absoluteAdapterPosition)
                }

                // The dialog receives the name and the identifier list, and its callback does
                // nothing.
                ivSetting.setOnClickListener {
                    HealthProviderSettingDialog(providerName, item.identifiers) {}.show(
                        supportFragmentManager, "HealthProviderSettingDialog"
                    )
                }

                tvSendInvite.setOnClickListener { sendInvite(item) }
            }
        }

        /**
         * Both branches set the color or visibility of the same views because holders are
         * recycled, and any view left unset would keep the previous row's look. Expanded shows the
         * tinted card, description and details, and hides the state line, badge and invite button.
         */
        private fun setCardViewState(isExpanded: Boolean) {
            if (isExpanded) {
                itemBinding.apply {
                    clRoot.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.healthFullCardColor)
                    )
                    tvName.setTextColor(ContextCompat.getColor(context, R.color.textFullColor))
                    tvOccupation.setTextColor(ContextCompat.getColor(context, R.color.textFullColor))
                    tvDesc.setTextColor(ContextCompat.getColor(context, R.color.textFullColor))
                    view.visibility = View.GONE
                    tvState.visibility = View.GONE
                    ivTopBadge.visibility = View.GONE
                    tvDesc.visibility = View.VISIBLE
                    clDetails.visibility = View.VISIBLE
                    view2.visibility = View.INVISIBLE
                    tvSendInvite.visibility = View.GONE
                }
            } else {
                itemBinding.apply {
                    // Clearing the tint lets the card fall back to its layout background.
                    clRoot.backgroundTintList = null
                    tvName.setTextColor(ContextCompat.getColor(context, R.color.loginTextColor))
                    tvOccupation.setTextColor(ContextCompat.getColor(context, R.color.loginTextColor))
                    tvDesc.setTextColor(ContextCompat.getColor(context, R.color.textFullColor))
                    tvDesc.visibility = View.GONE
                    clDetails.visibility = View.GONE
                    view.visibility = View.VISIBLE
                    tvState.visibility = View.VISIBLE
                    ivTopBadge.visibility = View.VISIBLE
                    view2.visibility = View.VISIBLE
                    tvSendInvite.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The description is built from the first taxonomy's desc and state, or is an empty string
     * when taxonomies is null or empty.
     */
    private fun sendInvite(item: ResultsItem) {
        val subDesc = item.taxonomies?.takeIf { it.isNotEmpty() }?.let {
            context.getString(R.string.health_provider_send_invite_desc, it[0].desc, it[0].state)
        } ?: run {
            ""
        }
        HealthProviderSendInviteDialog(
            fullName = "${item.basic.firstName} ${item.basic.lastName}",
            description = subDesc,
            whenPositiveBtnClick = { checkLogOrNot() },
            whenNegativeBtnClicked = {}).show(
            supportFragmentManager, "HealthProviderSendInviteDialog"
        )
    }

    /**
     * Runs from the invite dialog's positive button. Logged-in users only see a toast. Otherwise a
     * login dialog opens, and its positive button casts context to Activity and finishes it, so
     * this adapter needs an Activity context.
     */
    private fun checkLogOrNot() {
        if (ProfileManager.isLoggedIn())
            UiHelper.toast("Already Login")
        else {
            HealthProviderLoginDialog(whenPositiveBtnClick = { (context as Activity).finish() },
                whenNegativeBtnClicked = {}).show(
                supportFragmentManager, "HealthProviderLoginDialog"
            )
        }
    }

    // Picks a color from the palette based on the provider name's hash
    private fun getProviderBackColor(name: String): Int {
        val colorArray = context.resources.getIntArray(R.array.healthProviderColors)
        // Example: a hash of -7 with a 5-color palette gives -7 % 5 = -2, and abs 2, the third
        // color. Taking abs after % keeps Int.MIN_VALUE, whose abs is negative, in range.
        val index = abs(name.hashCode() % colorArray.size)
        return colorArray[if (index > colorArray.size) 0 else index]
    }

    /**
     * Clears both positions so no row draws expanded on its next bind. It does not notify, so
     * visible rows keep their current look until they are rebound.
     */
    fun resetPosition() {
        previousExpandedPosition = -1
        mExpandedPosition = -1
    }
}
