/*
 * Foreground service that plays one remote audio clip through ExoPlayer, with disk caching and a
 * media notification. Callers start it through start, which packs the audio URL, an optional image
 * URL and a name into the intent. onStartCommand prepares the player and builds a
 * PlayerNotificationManager whose title, text and large icon come from those extras. Playback
 * states and errors are announced as app broadcasts, and the service stops itself on a bad URL, at
 * the end of playback or when the notification is cancelled. The player is created once in
 * onCreate and released in onDestroy, so every start command reuses it.
 */
package com.obvivel.momo.services

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.obvivel.momo.R
import com.obvivel.momo.utils.CacheProvider
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import timber.log.Timber

class AudioPlayerService : Service() {

    /**
     * Created in onCreate and released in onDestroy; every start command prepares a new source on
     * this same instance.
     */
    private lateinit var mPlayer: SimpleExoPlayer
    /**
     * Null until the first valid start command, and replaced on each later one.
     */
    private var notificationManager: PlayerNotificationManager? = null
    /**
     * Keeps the latest large-icon Picasso target referenced by the service while its image load is
     * pending.
     */
    private var largeIconTarget: Target? = null

    override fun onCreate() {
        super.onCreate()

        mPlayer = ExoPlayerFactory.newSimpleInstance(this, DefaultTrackSelector())
        // Broadcasts let other components follow playback: BUFFER while loading, PLAY when ready,
        // STOP at the end and ERROR on failure.
        mPlayer.addListener(
            object : Player.DefaultEventListener() {
                override fun onPlayerError(error: ExoPlaybackException?) {
                    Timber.e(error)
                    sendBroadcast(
                        Intent("com.obvivel.momo.player.ERROR")
                    )
                    super.onPlayerError(error)
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            sendBroadcast(
                                Intent("com.obvivel.momo.player.BUFFER")
                            )
                        }
                        Player.STATE_READY -> {
                            sendBroadcast(
                                Intent("com.obvivel.momo.player.PLAY")
                            )

                        }
                        Player.STATE_ENDED -> {
                            sendBroadcast(
                                Intent("com.obvivel.momo.player.STOP")
                            )

                            // Ending playback stops the service, which runs onDestroy and releases
                            // the player.
                            stopSelf()
                        }
                        else -> super.onPlayerStateChanged(playWhenReady, playbackState)
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        // Detach the notification from the player before releasing the player, so the notification
        // no longer drives it.
        notificationManager?.setPlayer(null)
        mPlayer.release()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        /*     audio url      */
        var audioUrl: Uri? = null

        try {
            // Any exception from parsing is swallowed and leaves audioUrl null, which takes the
            // error branch below.
            audioUrl = Uri.parse(intent?.getStringExtra("AUDIO_URL_EXTRA"))
        } catch (e: Exception) {
            //ignore
        }

        if (audioUrl == null) {
            sendBroadcast(Intent("com.obvivel.momo.player.ERROR"))
            stopSelf()
        } else {

            val dataSourceFactory = DefaultDataSourceFactory(
                this,
                Util.getUserAgent(this, getString(R.string.app_name))
            )

            // Reads go through the cache: CacheDataSourceFactory wraps the default network source,
            // and FLAG_IGNORE_CACHE_ON_ERROR bypasses the cache after a cache error instead of
            // failing playback.
            val cacheFactory: CacheDataSourceFactory = CacheDataSourceFactory(
                CacheProvider.Instance.getCache(this),
                dataSourceFactory,
                FLAG_IGNORE_CACHE_ON_ERROR
            )

            val mediaSource = ExtractorMediaSource.Factory(cacheFactory).createMediaSource(audioUrl)

            mPlayer.prepare(mediaSource)
            // Playback starts as soon as enough audio is buffered.
            mPlayer.setPlayWhenReady(true)

            // A previous notification manager is detached from its listener and the player first,
            // so only the one built below drives the notification.
            notificationManager?.apply {
                setNotificationListener(null)
                setPlayer(null)
            }
            notificationManager = PlayerNotificationManager.createWithNotificationChannel(
                this,
                "com.obvivel.momo.AudioPlayerService",
                R.string.channel_voice_messages_name,
                9876,
                object : PlayerNotificationManager.MediaDescriptionAdapter {

                    @SuppressLint("WrongConstant")
                    override fun getCurrentContentText(exoPlayer: Player?): String {
                        return getString(R.string.notification_play_voice_message_title)
                    }

                    // Returns null at once; the image loads asynchronously and reaches the
                    // notification later through callback, and only a non-null bitmap is passed
                    // on.
                    override fun getCurrentLargeIcon(player: Player?, callback: PlayerNotificationManager.BitmapCallback?): Bitmap? {

                        // This extra is absent when start was given a null imageUrl.
                        val url = intent?.getStringExtra("IMAGE_URL_EXTRA")

                        Picasso.get().load(url)
                            .into(object : Target {
                                override fun onBitmapFailed(e: Exception, drawable: Drawable?) {
                                    Timber.e("getCurrentLargeIcon")
                                }

                                override fun onPrepareLoad(drawable: Drawable?) {
                                }

                                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                                    if (bitmap != null)
                                        callback?.onBitmap(bitmap)
                                }
                            }.also { largeIconTarget = it })

                        return null
                    }

                    override fun getCurrentContentTitle(player: Player?): String? {
                        return intent?.getStringExtra("NAME_EXTRA")
                    }

                    override fun createCurrentContentIntent(player: Player?): PendingIntent? {
                        return null
                    }
                }

            )
            notificationManager?.apply {
                setNotificationListener(object : PlayerNotificationManager.NotificationListener {
                    // Moving the service to the foreground here meets the requirement of
                    // startForegroundService, which start uses.
                    override fun onNotificationStarted(notificationId: Int, notification: Notification?) {
                        startForeground(notificationId, notification)
                    }

                    override fun onNotificationCancelled(notificationId: Int) {
                        // Dismissing the notification cancels it and stops the service, and
                        // onDestroy then releases the player.
                        val notificationManager =
                            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.cancel(notificationId)
                        stopSelf()
                    }
                })

                // The notification shows no chronometer or navigation controls, and zero
                // increments disable rewind and fast-forward.
                setUseChronometer(false)
                setUseNavigationActions(false)
                setRewindIncrementMs(0L)
                setFastForwardIncrementMs(0L)
                setSmallIcon(R.drawable.ic_vector_notification)
                setOngoing(false)
                // setPlayer comes last so the listener and options are in place before the first
                // notification is posted.
                setPlayer(mPlayer)

            }
        }
        // START_STICKY lets the system restart the service after it is killed, and such a restart
        // delivers a null intent.
        return START_STICKY
    }

    companion object {
        /**
         * Starts playback of audioUrl, showing name and, when given, imageUrl in the notification;
         * a later call replaces the clip that is playing.
         */
        fun start(context: Context, audioUrl: String, imageUrl: String?, name: String) {
            val intent = Intent(context, AudioPlayerService::class.java)
            intent.putExtra("AUDIO_URL_EXTRA", audioUrl)
            if(imageUrl != null) intent.putExtra(
                "IMAGE_URL_EXTRA",
                imageUrl
            )
            intent.putExtra("NAME_EXTRA", name)
            ContextCompat.startForegroundService(context, intent)
        }
    }

}
