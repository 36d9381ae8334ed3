/*
 * Works on the recordings in the repository's videos directory. concatVideos gathers every .mp4
 * part except the joined file, orders them by modification time and writes them out as
 * video_selfie.mp4. It does this inside an Observable, so the file work runs on whatever thread
 * subscribes. A single part is just copied; several are re-muxed sample by sample, each part
 * shifted by the latest sample time of the parts before it.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import io.reactivex.Observable
import java.io.File
import java.io.FileNotFoundException
import java.nio.ByteBuffer

/**
 * The video selfie's recordings: joins its parts into one video, and deletes a recording.
 */
object AudioVideoUtils {

    private const val PART_SUFFIX = ".mp4"
    private const val JOINED_NAME = "video_selfie.mp4"
    /**
     * 1 shl 20 is 1,048,576 bytes, and every sample read must fit in this buffer.
     */
    private const val BUFFER_SIZE = 1 shl 20

    /**
     * Joins the recorded parts, in the order they were recorded, into one video.
     */
    @JvmStatic
    fun concatVideos(repository: IncodeWelcomeRepository): Observable<File> = Observable.fromCallable {
        val directory = repository.videosDirectory
        // listFiles gives null when the directory cannot be listed. orEmpty turns that into an
        // empty list, which the next line reports to the subscriber as FileNotFoundException.
        val parts = directory.listFiles { file -> file.name.endsWith(PART_SUFFIX) && file.name != JOINED_NAME }
            ?.sortedBy { it.lastModified() }
            .orEmpty()
        if (parts.isEmpty()) throw FileNotFoundException("no video selfie recording in $directory")
        val joined = File(directory, JOINED_NAME)
        if (parts.size == 1) parts[0].copyTo(joined, overwrite = true) else join(parts, joined)
        joined
    }

    private fun join(parts: List<File>, output: File) {
        val muxer = MediaMuxer(output.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        val tracks = HashMap<String, Int>()
        // The first part decides the tracks of the joined video
        MediaExtractor().apply { setDataSource(parts[0].path) }.let { first ->
            for (i in 0 until first.trackCount) {
                val format = first.getTrackFormat(i)
                // Tracks are keyed by MIME type, so a later part's track goes to the first part's
                // track of the same type. A type the first part lacks is skipped. addTrack has to
                // happen before muxer.start.
                tracks[format.getString(MediaFormat.KEY_MIME).orEmpty()] = muxer.addTrack(format)
            }
            first.release()
        }
        muxer.start()
        val buffer = ByteBuffer.allocate(BUFFER_SIZE)
        val info = MediaCodec.BufferInfo()
        var offsetUs = 0L
        for (part in parts) {
            val extractor = MediaExtractor().apply { setDataSource(part.path) }
            var lastUs = 0L
            for (i in 0 until extractor.trackCount) {
                val track = tracks[extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME).orEmpty()] ?: continue
                extractor.selectTrack(i)
                // Each track is read from the start again, because reading the previous track
                // advanced the extractor.
                extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
                while (true) {
                    info.size = extractor.readSampleData(buffer, 0)
                    if (info.size < 0) break
                    info.offset = 0
                    // Example: if the first part's latest sample is at 3,000,000 µs, a second-part
                    // sample at 40,000 µs is written at 3,040,000 µs.
                    info.presentationTimeUs = offsetUs + extractor.sampleTime
                    info.flags = extractor.sampleFlags
                    muxer.writeSampleData(track, buffer, info)
                    lastUs = maxOf(lastUs, extractor.sampleTime)
                    extractor.advance()
                }
                extractor.unselectTrack(i)
            }
            extractor.release()
            offsetUs += lastUs
        }
        muxer.stop()
        muxer.release()
    }

    /**
     * Deletes a recording of the video selfie.
     */
    @JvmStatic
    fun clearFile(repository: IncodeWelcomeRepository, name: String) {
        File(repository.videosDirectory, name).delete()
    }
}
