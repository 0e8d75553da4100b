/*
 * Hosts the SDK's feed screen. onCreate draws edge to edge, pads the root by the system-bar
 * insets, then adds one FeedFragment to the container; back, from the system or the back label,
 * finishes the activity.
 */
package com.telbeza.buzzcontinuum.community

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.begenuin.begenuin.FeedFragment
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.databinding.ActivityCommunityBinding

class CommunityActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCommunityBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityCommunityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge content would otherwise sit under the status and navigation bars; the
        // insets are returned as is, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        init()
    }


    private fun init() {
        // The listeners are set before the early return, so a re-created activity still gets them.
        allClickListeners()
        // A re-created activity (e.g. after rotation) gets its feed fragment back from the saved state.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        val feedFragment = FeedFragment()

        supportFragmentManager.beginTransaction()
            .add(R.id.container, feedFragment)
            .addToBackStack("feedFragment")
            .commit()
    }


    private fun allClickListeners() {
        // The back label goes through the dispatcher, so the label and system back both reach this
        // callback, which finishes the activity.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            })

        binding.tvBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
