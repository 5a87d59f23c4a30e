/*
 * Plays one YouTube video, named by the intent's urlLink extra, and logs an analytics screen event
 * when the activity is created. onCreate reads the extras, logs the event, then initializes the
 * player view with the intent's key. The player library then calls back into
 * onInitializationSuccess, which starts the video.
 */
package com.teltatix.app.home.dashboard.bridabex.banner.video_player

import analytics.AnalyticsProvider
import android.os.Bundle
import android.view.View
import com.teltatix.app.R
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubePlayerView
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import java.util.LinkedHashMap

class YoutubeVideoPlayerActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {

    private var videoUrl: String? = ""
    private var itemName: String? = ""
    private var viewCache: LinkedHashMap<Int, View?> = LinkedHashMap()

    override fun onInitializationSuccess(
            provider: YouTubePlayer.Provider?,
            player: YouTubePlayer?,
            wasRestored: Boolean
    ) {

        // A restored player keeps its own playback, so the video is loaded only on a fresh
        // initialization.
        if (!wasRestored && player != null) {

            player.loadVideo(videoUrl)

        }

    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_youtube_player)

        videoUrl = intent.getStringExtra("urlLink")
        intent.getIntExtra("positionId", 0)
        itemName = intent.getStringExtra("itemName")
        val key = intent.getStringExtra("g_map_key")
        // Each parameter value goes into the event bundle as a string.
        val params = linkedMapOf<String, Any>("Action" to "Screen video")
        val bundle = Bundle()
        for ((name, value) in params) {
            bundle.putString(name, value.toString())
        }
        // The event name uses itemName with spaces turned into underscores and lowercased: "Summer
        // Sale" gives view_videoscreen_summer_sale, and a missing name gives
        // view_videoscreen_null.
        AnalyticsProvider.getInstance().logEvent(bundle, "view_videoscreen_${itemName?.replace(" ", "_")?.lowercase(java.util.Locale.getDefault())}")

        val ytPlayerView = (viewCache[R.id.youtubeView] ?: findViewById<View>(R.id.youtubeView)?.also {
            viewCache[R.id.youtubeView] = it
        }) as YouTubePlayerView

        // Starts the player with the developer key; this activity receives the init callbacks.
        ytPlayerView.initialize(key, this)

    }
}
