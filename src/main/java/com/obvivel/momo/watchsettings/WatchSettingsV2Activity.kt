/*
 * Shows the watch settings screen by inflating its generated view binding and making that
 * binding's root view the activity's content.
 */
package com.obvivel.momo.watchsettings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obvivel.momo.databinding.ActivityWatchSettingsV2Binding

class WatchSettingsV2Activity : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityWatchSettingsV2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWatchSettingsV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
