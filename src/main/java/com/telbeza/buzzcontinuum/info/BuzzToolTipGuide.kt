/*
 * Turns a list of BuzzToolTip entries into on-screen tooltips built with the tourguide library.
 * showToolTips inflates and styles one custom tooltip view per entry, cycling three colour themes
 * by index. It picks layout order and entry animation from the tooltip gravity. A single entry is
 * shown at once through showSingleToolTip with a plain TourGuide. Two or more are each wrapped in
 * a ChainTourGuide and played as a Sequence that advances on overlay clicks. The lateinit handlers
 * are assigned by these calls and only read later by click listeners.
 */
package com.telbeza.buzzcontinuum.info

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.common.BaseActivity
import tourguide.tourguide.ChainTourGuide
import tourguide.tourguide.Overlay
import tourguide.tourguide.Pointer
import tourguide.tourguide.Sequence
import tourguide.tourguide.ToolTip
import tourguide.tourguide.TourGuide

class BuzzToolTipGuide(
    private val mToolTips: ArrayList<BuzzToolTip>?,
) {

    /**
     * Collects one ChainTourGuide per entry, in list order, for the sequence built after the loop.
     */
    private var tourGuides: ArrayList<ChainTourGuide> = arrayListOf()

    /**
     * Set at the end of showToolTips; the close and overlay listeners read it only when clicked,
     * after that assignment.
     */
    private lateinit var mChainedTourGuideHandler: ChainTourGuide
    private lateinit var mTourGuideHandler: TourGuide

    /**
     * Replaced on each loop iteration with a freshly loaded animation, so each ToolTip keeps the
     * instance loaded for it.
     */
    private lateinit var mToolTipEnterAnimation: Animation

    fun showToolTips(
        activity: BaseActivity,
        onToolTipsShown: (() -> Unit)? = null,
        onToolTipsClosed: (() -> Unit)? = null
    ) {

        // A null list shows nothing and invokes neither callback.
        if (mToolTips == null) return

        for ((index, toolTip) in mToolTips.withIndex()) {
            val layoutInflater: LayoutInflater =
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val toolTipView = layoutInflater.inflate(R.layout.buzz_tooltip, null, true)
            val txtToolTip = toolTipView.findViewById<AppCompatTextView>(R.id.txtToolTipText)

            val imgToolTipClose = toolTipView.findViewById<AppCompatImageView>(R.id.imgToolTipClose)


            txtToolTip.text = toolTip.message

            var pointerColor = ContextCompat.getColor(activity, R.color.blue_600)

            // Cycles three themes by position. With four entries, indexes 0 and 3 get the blue
            // background tinted tooltipColor3, 1 gets yellow with tooltipColor2 and 2 gets salmon
            // with tooltipColor4. The pointer takes the same colour, so the blue_600 default is
            // always overwritten.
            when(index % 3) {
                0 -> {
                    txtToolTip.setBackgroundResource(R.drawable.rounded_corner_blue_bg)
                    txtToolTip.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.tooltipColor3)
                    pointerColor = ContextCompat.getColor(activity, R.color.tooltipColor3)
                }
                1 -> {
                    txtToolTip.setBackgroundResource(R.drawable.rounded_corner_yellow_bg)
                    txtToolTip.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.tooltipColor2)
                    pointerColor = ContextCompat.getColor(activity, R.color.tooltipColor2)
                }

                2 -> {
                    txtToolTip.setBackgroundResource(R.drawable.rounded_corner_salmon_bg)
                    txtToolTip.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.tooltipColor4)
                    pointerColor = ContextCompat.getColor(activity, R.color.tooltipColor4)
                }
            }

            // The casts require both views to have RelativeLayout parameters; the rules added
            // below change these objects before they are reassigned.
            val paramsClose: RelativeLayout.LayoutParams = imgToolTipClose.layoutParams as RelativeLayout.LayoutParams
            val paramsText: RelativeLayout.LayoutParams = txtToolTip.layoutParams as RelativeLayout.LayoutParams

            // For TOP the text sits below the close icon. For BOTTOM the close icon sits below the
            // text. Each gets its own entry animation; other gravities fade in.
            if (toolTip.toolTipGravity == Gravity.TOP) {
                paramsText.addRule(RelativeLayout.BELOW, imgToolTipClose.id)
                txtToolTip.layoutParams = paramsText
                mToolTipEnterAnimation = AnimationUtils.loadAnimation(activity, R.anim.top_bottom_slide)
            } else if (toolTip.toolTipGravity == Gravity.BOTTOM) {
                paramsClose.addRule(RelativeLayout.BELOW, txtToolTip.id)
                imgToolTipClose.layoutParams = paramsClose
                mToolTipEnterAnimation = AnimationUtils.loadAnimation(activity, R.anim.bottom_up_slide)
            } else {
                mToolTipEnterAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in)
            }

            // With exactly one entry the first iteration hands off and returns, so no sequence is
            // built and onToolTipsClosed goes unused.
            if (mToolTips.size == 1) {
                showSingleToolTip(
                    activity,
                    toolTip,
                    pointerColor,
                    toolTipView,
                    imgToolTipClose,
                    onToolTipsShown
                )
                return
            } else {
                // The close icon ends the whole chain from any step and reports onToolTipsClosed,
                // not onToolTipsShown.
                imgToolTipClose.setOnClickListener {
                    mChainedTourGuideHandler.cleanUp()
                    if (onToolTipsClosed != null) {
                        onToolTipsClosed()
                    }
                }
                val tourGuide: ChainTourGuide = ChainTourGuide.init(activity)
                    .setToolTip(
                        ToolTip().setGravity(toolTip.toolTipGravity)
                            .setEnterAnimation(mToolTipEnterAnimation)
                            .setCustomView(toolTipView as ViewGroup)
                            .setShadow(false)
                    )
                    .setOverlay(
                        Overlay()
                            .setStyle(Overlay.Style.RECTANGLE)
                            .setHolePadding(toolTip.holePadding)
                            .setBackgroundColor(toolTip.overlayColor)
                            .setOnClickListener{
                                // Only the last step's overlay click finishes the chain. With
                                // three entries, clicks on steps 0 and 1 call next, and the click
                                // on step 2 cleans up and reports onToolTipsShown.
                                if (index == mToolTips.size - 1) {
                                    mChainedTourGuideHandler.cleanUp()
                                    if (onToolTipsShown != null) {
                                        onToolTipsShown()
                                    }
                                } else {
                                    mChainedTourGuideHandler.next()
                                }
                            }
                    )
                    .setPointer(Pointer().setGravity(toolTip.pointerGravity).setColor(pointerColor))
                    .playLater(toolTip.target)
                tourGuides.add(tourGuide)
            }
        }

        // Assembles every guide collected above, in entry order, and continues through the overlay
        // listeners set on each step.
        val myTutorialSequence: Sequence = Sequence.SequenceBuilder()
            .add(*tourGuides.toTypedArray())
            .setContinueMethod(Sequence.ContinueMethod.OVERLAY_LISTENER)
            .build()

        // Assigned only after all listeners exist; they read this field at click time.
        mChainedTourGuideHandler =
            ChainTourGuide.init(activity).playInSequence(myTutorialSequence)
    }

    /**
     * Shows one tooltip right away on its target. Tapping the overlay cleans up and reports
     * onToolTipsShown, while the close icon only cleans up.
     */
    private fun showSingleToolTip(
        activity: BaseActivity,
        toolTip: BuzzToolTip,
        pointerColor: Int,
        toolTipView: View,
        imgToolTipClose: AppCompatImageView,
        onToolTipsShown: (() -> Unit)? = null
    ) {
        mTourGuideHandler = TourGuide.init(activity)
            .with(TourGuide.Technique.CLICK)
            .setToolTip(
                ToolTip().setGravity(toolTip.toolTipGravity)
                    .setEnterAnimation(mToolTipEnterAnimation)
                    .setCustomView(toolTipView as ViewGroup)
                    .setShadow(false)
            )
            .setOverlay(
                Overlay()
                    .setStyle(Overlay.Style.RECTANGLE)
                    .setHolePadding(toolTip.holePadding)
                    .setOnClickListener {
                        mTourGuideHandler.cleanUp()
                        if (onToolTipsShown != null) {
                            onToolTipsShown()
                        }
                    }
            )
            .setPointer(Pointer().setGravity(toolTip.pointerGravity).setColor(pointerColor))
            .playOn(toolTip.target)

        imgToolTipClose.setOnClickListener {
            mTourGuideHandler.cleanUp()
        }

    }

}
