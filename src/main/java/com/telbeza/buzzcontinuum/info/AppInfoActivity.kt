/*
 * Shows seven fixed drawable images in a swipeable pager with page dots. onCreate inflates and
 * installs the view binding, then init attaches the adapter, links the dots indicator to the pager
 * and passes the image list to the adapter.
 */
package com.telbeza.buzzcontinuum.info

import android.os.Bundle
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.common.BaseActivity
import com.telbeza.buzzcontinuum.databinding.ActivityAppInfoBinding

class AppInfoActivity : BaseActivity() {

    private lateinit var binding: ActivityAppInfoBinding

    private val imageList = listOf(
        R.drawable.info_01,
        R.drawable.info_02,
        R.drawable.info_03,
        R.drawable.info_04,
        R.drawable.info_05,
        R.drawable.info_06,
        R.drawable.info_07
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow the binding assignment, since init reads binding.
        init()
    }

    private fun init() {
        val adapter = AppInfoAdapter(this)
        binding.viewPager.adapter = adapter
        binding.dotsIndicator.setViewPager2(binding.viewPager)
        adapter.setItems(imageList)
    }
}
