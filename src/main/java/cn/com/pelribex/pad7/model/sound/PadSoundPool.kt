/*
 * Plays a single notification sound from the app's raw resources. Each call releases the pool kept
 * in the companion object and builds a new single-stream pool, using the attributes builder on
 * Lollipop and later and the legacy constructor on older systems. It then loads the sound and
 * plays it once loading completes.
 */
package cn.com.pelribex.pad7.model.sound

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.utils.DebugLog

class PadSoundPool {

    companion object {
        // Each reminder builds a new PadSoundPool, so the last pool is kept across instances.
        private var currentPool: SoundPool? = null
    }

    fun playNewOrder() {
        DebugLog.e()
        // The earlier pool is freed before it is replaced, so repeated reminders keep at most one
        // pool alive.
        currentPool?.release()
        val soundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            SoundPool.Builder().setMaxStreams(1).setAudioAttributes(audioAttributes).build()
        } else {
             SoundPool(1, AudioManager.STREAM_MUSIC, 0)
        }
        currentPool = soundPool
        soundPool.load(PadApplication.getInstance(), R.raw.dididi, 1)
        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            DebugLog.e("sampleId=$sampleId, status=$status")
            // Playback starts only after the load finishes, at full volume on both sides, priority
            // 1, no loop and normal rate.
            soundPool.play(sampleId, 1f, 1f, 1, 0, 1f)
        }
    }
}
