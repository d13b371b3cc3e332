/*
 * Plays a generated one-second silent WAV through ExoPlayerAdapter and checks what the attached
 * VideoPlayerView hears. The adapter is initialised first, then given its listener and data
 * source, then prepared. Play state, info code and position are read back from the view once
 * settle sees the expected state. A second round with a missing file must end in the view's error
 * state. Each round is closed with release.
 */
package unnamed

import android.app.Application
import com.jallenia.AppTestSupport.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** ExoPlayerAdapter prepares a local file through ExoPlayer 2 and reports to its video view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExoPlayerAdapterTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun preparesALocalFileAndReportsPreparedAndErrors() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = ExoPlayerAdapter(context)
        val view = VideoPlayerView(context)
        adapter.initPlayer()
        adapter.listener = view
        // An empty header map is passed for the local file.
        adapter.setDataSource(wav(folder.newFile("tone.wav")).toURI().toString(), HashMap())
        // A stored position, set before preparing: one idle step may carry both READY and ENDED.
        view.currentPosition = 500L
        adapter.prepareAsync()
        // Prepared, the view hears rendering start (info 3); playback was asked for on initPlayer,
        // so the second of audio plays to its end, which clears the view's position.
        assertTrue(settle(30_000) { view.playState == 5 })
        assertEquals(3, view.lastInfo)
        assertEquals(1000L, adapter.duration)
        // Reaching the end cleared the stored 500 ms position, and playback left the screen free
        // to turn off.
        assertEquals(0L, view.currentPosition)
        assertFalse(view.playerContainer.keepScreenOn)
        assertFalse(adapter.isPlaying)
        adapter.release()
        // After release, the adapter reports position 0.
        assertEquals(0L, adapter.currentPosition)

        // A file that is not there ends in the view's error state.
        adapter.initPlayer()
        // A null header map is also accepted.
        adapter.setDataSource(File(folder.root, "missing.mp4").toURI().toString(), null)
        adapter.prepareAsync()
        assertTrue(settle(30_000) { view.playState == VideoPlayerView.STATE_ERROR })
        adapter.release()
    }

    /** One second of silence as 8 kHz 16-bit mono PCM in a WAV file. */
    private fun wav(file: File): File {
        // 8000 samples at 8000 Hz make one second.
        val samples = 8000
        // The 44-byte header comes first, then 2 bytes per sample: 44 + 16000 bytes. The data is
        // zero-filled, which is silence.
        val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size counts everything after its first 8 bytes: 36 + 16000.
        buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        // Format chunk: 16 bytes, PCM (1), one channel, 8000 Hz. Byte rate is 16000 = 8000 × 2,
        // block align is 2 and each sample is 16 bits. 16000 bytes at 16000 bytes per second gives
        // the 1000 ms duration read back earlier.
        buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        buffer.put("data".toByteArray()).putInt(samples * 2)
        file.writeBytes(buffer.array())
        return file
    }
}
