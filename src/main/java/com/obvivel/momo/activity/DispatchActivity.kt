/*
 * Picks the screen to open at launch and hands off to it. First-time users go to the tutorial and
 * signed-out users go to login. Signed-in users first have their Parse installation linked to
 * them, then go to the add screen if their account is new, or to the main screen otherwise.
 */
package com.obvivel.momo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.parse.ParseConfig
import com.parse.ParseInstallation
import com.parse.ParseUser
import com.parse.SaveCallback
import com.obvivel.momo.R
import com.obvivel.momo.miprimermomo.AddMomoActivity
import timber.log.Timber

class DispatchActivity : AppCompatActivity() {

    init {
        // Runs when the activity is constructed, before onCreate, so the native
        // getGCMSenderKeyRelease below is bound by the time it is called.
        System.loadLibrary("keys")
    }

    private fun isFirstTimeOpen(): Boolean {
        val sharedPref = getSharedPreferences("momoTutorialPref", Context.MODE_PRIVATE)
        // Defaults to true when the preference has never been written, so a fresh install counts
        // as a first open.
        return sharedPref.getBoolean("momoFirstTimeOpen", true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dispatch)

        ParseConfig.getInBackground()

        // Launches Tutorial for first time Users.
        val intent: Intent? = if (isFirstTimeOpen()) {
            val intentTutorial = Intent(this, TutorialActivity::class.java).apply {
                putExtra("firstTime", true)
            }

            intentTutorial
        } else {
            // Otherwise, make sure the user is logged in
            val currentUser = ParseUser.getCurrentUser()
            if (currentUser == null) {
                Intent(this, LoginActivity::class.java)
            } else {
                val gcmKey = getGCMSenderKeyRelease()
                val gcmSenderId = String(Base64.decode(gcmKey, Base64.DEFAULT))

                ParseInstallation.getCurrentInstallation().also {
                    it.put("GCMSenderId", gcmSenderId)
                    it.put("user", currentUser)
                    // The save is queued and the launch does not wait for it; a failure is only
                    // logged.
                    it.saveEventually(ErrorLogger.INSTANCE)
                }

                if (currentUser.isNew) {
                    Intent(this, AddMomoActivity::class.java).apply {
                        putExtra("newUser", true)
                    }
                } else {
                    Intent(this, MainActivity::class.java)
                }
            }
        }
        startActivity(intent)
        // Removes the dispatcher so Back from the chosen screen does not return here.
        finish()
    }


    private external fun getGCMSenderKeyRelease(): String


    private object ErrorLogger {
        val INSTANCE = SaveCallback { it?.let { Timber.e(it) } }
    }
}
