/*
 * Runs the antifraud request for the antifraud screen and turns its outcome into an
 * AntifraudResult on the SDK's antifraudBus. processAntifraud subscribes to
 * repository.processAntifraud on the io scheduler and observes on the main thread. Success goes to
 * onAntifraudSuccess; failure goes to onAntifraudError, which either shows a no-network message
 * with a retry or logs the error and publishes an ERROR result. The subscription lives in a
 * CompositeDisposable that onDestroy clears. The companion also holds decodeString, which builds
 * text from a character table through methods it looks up by reflection and caches in
 * ReflectionCache, plus counters that most calls update.
 */
package com.telrofen.welcome_sdk.ui.antifraud

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.DecodeCounter
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.AntifraudResponse
import com.telrofen.welcome_sdk.results.AntifraudResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Method
import java.net.UnknownHostException
import timber.log.Timber

class AntifraudPresenter(
    private val repository: IncodeWelcomeRepository,
    private val view: AntifraudContract.View
) : BaseModulePresenter(view), AntifraudContract.Presenter {

  companion object {
    /**
     * encodedBytes is the source that decodeBytes reads; it is filled by initEncodedBytes together
     * with decodeKey.
     */
    @JvmField
    var encodedBytes: ByteArray? = null
    @JvmField
    var decodeKey: Int = 0
    /**
     * Source characters that decodeString maps and then slices; initDecodeTable sets them.
     */
    private var decodeTable: CharArray? = null
    // Control-flow counters; odd values lead into the branches that throw.
    private var counterA: Int = 0
    private var counterB: Int = 1
    private var seedA: Int = 0
    private var seedB: Int = 1

    /**
     * The data arrays are set before any decode can run, and the counters are reset to their
     * declared values; seedB then becomes (0 + 105) % 128 = 105.
     */
    init {
      initEncodedBytes()
      counterA = 0
      counterB = 1
      seedA = 0
      seedB = 1
      initDecodeTable()
      seedB = (seedA + 105) % 128
    }

    private fun onAntifraudSuccess
    (presenter: AntifraudPresenter, response: AntifraudResponse) {
      // The response payload is wrapped in a SUCCESS result and published on the bus.
      presenter.publishResult(AntifraudResult(ResultCode.SUCCESS, response.payload()))
      seedA = (seedB + 33) % 128
    }

    private fun onAntifraudError
    (presenter: AntifraudPresenter, error: Throwable) {
      // NoConnectivityException and UnknownHostException count as connectivity problems and get
      // the retry message; any other error is logged and published as ERROR, with no retry.
      if (error !is NoConnectivityException && error !is UnknownHostException) {
        val params = intArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodeString("", params, true, out)
        Timber.d(error, (out[0] as String).intern())
        presenter.publishResult(AntifraudResult(ResultCode.ERROR))
        seedB = (seedA + 73) % 128
        return
      }
      // The retry calls processAntifraud on the same presenter, which adds another subscription to
      // the same disposables; onDestroy clears them all.
      presenter.view.showNoNetworkMessage { presenter.processAntifraud() }
      val i = seedB + 83
      seedA = i % 128
      if (i % 2 == 0) {
        return
      }
      throw NullPointerException()
    }

    /**
     * params holds the offset into the table, the length, the shift and the rotation, in that
     * order. The steps run in a fixed order: map the table, slice it, transform each character if
     * source is given, rotate, reverse, then shift. The string is returned in out[0].
     */
    private fun decodeString(
      source: String?,
      params: IntArray,
      reverse: Boolean,
      out: Array<Any?>
    ) {
      counterA = (counterB + 55) % 128

      // ISO-8859-1 turns each character into exactly one byte. Each byte acts as a flag for its
      // position: 1 selects the method cached under 1351367547, and any other value selects the
      // one under 1415100984. A null source skips this stage.
      val bytes: ByteArray? = source?.toByteArray(Charsets.ISO_8859_1)
      val counter = DecodeCounter()
      val offset = params[0]
      val length = params[1]
      val shift = params[2]
      val rotation = params[3]
      // The mapped copy replaces only the local table; decodeTable itself keeps its original
      // characters.
      var table = decodeTable
      if (table != null) {
        counterA = (counterB + 45) % 128
        val size = table.size
        val mapped = CharArray(size)
        for (index in 0 until size) {
          val ch = table[index]
          val value: Char = try {
            val args = arrayOf<Any?>(ch.code)
            // Each method is resolved with findClass and getMethod only when the cache has no
            // entry for its key, then stored under that key for later calls.
            var method = ReflectionCache.recognitionCache[1641158699]
            if (method == null) {
              val first = TextUtils.getTrimmedLength("").toChar()
              val second = 27 - (ViewConfiguration.getScrollBarSize() shr 8)
              val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
              method = (ReflectionCache.findClass(
                first, second,
                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1377
              ) as Class<*>).getMethod("", Integer.TYPE)
              ReflectionCache.recognitionCache[1641158699] = method
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            // Method.invoke wraps anything the target throws in InvocationTargetException;
            // rethrowing the cause passes on the original exception.
            throw e.cause ?: e
          }
          mapped[index] = value
        }
        table = mapped
      }

      var chars = CharArray(length)
      // Needs offset + length to be within the table; otherwise arraycopy throws
      // IndexOutOfBoundsException.
      System.arraycopy(table, offset, chars, 0, length)

      if (bytes != null) {
        val decoded = CharArray(length)
        counter.index = 0
        // Starts as NUL and then holds the last character produced, so each output character
        // depends on the one before it.
        var previous = '\u0000'
        while (counter.index < length) {
          if (bytes[counter.index].toInt() == 1) {
            val i = counterB + 25
            counterA = i % 128
            if (i % 2 != 0) {
              val position = counter.index
              val current = chars[counter.index]
              val value: Char = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = previous.code
                args[0] = current.code
                var method = ReflectionCache.recognitionCache[1351367547]
                if (method == null) {
                  val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                  val pointLength = PointF.length(0.0f, 0.0f)
                  method = (ReflectionCache.findClass(
                    ((if (packedPositionForGroup < 0L) -1
                    else if (packedPositionForGroup == 0L) 0 else 1) + 48301).toChar(),
                    33 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                    View.combineMeasuredStates(0, 0) + 1592
                  ) as Class<*>).getMethod("", Integer.TYPE, Integer.TYPE)
                  ReflectionCache.recognitionCache[1351367547] = method
                }
                (method as Method).invoke(null, *args) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              decoded[position] = value
              throw NullPointerException()
            }
            // This path stores the transformed character and moves on to advance the index.
            val position = counter.index
            val current = chars[counter.index]
            val value: Char = try {
              val args = arrayOfNulls<Any>(2)
              args[1] = previous.code
              args[0] = current.code
              var method = ReflectionCache.recognitionCache[1351367547]
              if (method == null) {
                method = (ReflectionCache.findClass(
                  (View.combineMeasuredStates(0, 0) + 48301).toChar(),
                  -16777183 - Color.rgb(0, 0, 0),
                  View.resolveSize(0, 0) + 1592
                ) as Class<*>).getMethod("", Integer.TYPE, Integer.TYPE)
                ReflectionCache.recognitionCache[1351367547] = method
              }
              (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            decoded[position] = value
          } else {
            val position = counter.index
            val current = chars[counter.index]
            val value: Char = try {
              val args = arrayOfNulls<Any>(2)
              args[1] = previous.code
              args[0] = current.code
              var method = ReflectionCache.recognitionCache[1415100984]
              if (method == null) {
                method = (ReflectionCache.findClass(
                  (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                  39 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                  (ViewConfiguration.getPressedStateDuration() shr 16) + 1440
                ) as Class<*>).getMethod("", Integer.TYPE, Integer.TYPE)
                ReflectionCache.recognitionCache[1415100984] = method
              }
              (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            decoded[position] = value
          }
          // The loop never increments counter.index itself; the method invoked below receives
          // counter and is what moves it on. The method's name comes from decodeBytes(-1, 0, 0).
          previous = decoded[counter.index]
          try {
            val args = arrayOfNulls<Any>(2)
            args[1] = counter
            args[0] = counter
            var method = ReflectionCache.recognitionCache[169816153]
            if (method == null) {
              val first = (Color.blue(0) + 34851).toChar()
              val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
              val maxVolume = AudioTrack.getMaxVolume()
              val cls = ReflectionCache.findClass(
                first,
                44 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                695 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
              ) as Class<*>
              val b: Byte = -1
              val b1 = (b + 1).toByte()
              val nameOut = arrayOfNulls<Any>(1)
              decodeBytes(b.toShort(), b1.toShort(), b1.toShort(), nameOut)
              method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
              ReflectionCache.recognitionCache[169816153] = method
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        chars = decoded
      }

      // Rotates left by rotation places: with length 5 and rotation 2, split is 3 and "abcde"
      // becomes "cdeab". This needs rotation to be no greater than length.
      if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
      }

      if (reverse) {
        counterB = (counterA + 41) % 128
        val reversed = CharArray(length)
        counter.index = 0
        // Writes the characters back to front, so "cdeab" becomes "baedc".
        while (counter.index < length) {
          counterA = (counterB + 41) % 128
          reversed[counter.index] = chars[length - counter.index - 1]
          counter.index = counter.index + 1
        }
        chars = reversed
      }

      if (shift > 0) {
        counterB = (counterA + 35) % 128
        counter.index = 0
        while (counter.index < length) {
          // params[2] is the same value as shift; with a shift of 3, 'd' becomes 'a'.
          chars[counter.index] = (chars[counter.index].code - params[2]).toChar()
          counter.index = counter.index + 1
        }
      }
      out[0] = String(chars)
    }

    /**
     * Builds count = 1 - 3 * second bytes. The first byte is 99 - 2 * third, and each later byte
     * is the previous one minus encodedBytes at the next position, starting at index first + 5.
     * The deprecated hibyte String constructor with 0 maps each byte to the character with the
     * same unsigned value.
     */
    private fun decodeBytes(first: Short, second: Short, third: Short, out: Array<Any?>) {
      var value = 99 - third * 2
      val data = encodedBytes
      val count = 1 - second * 3
      var position = first + 4
      val result = ByteArray(count)
      var index = 0
      // With no data, the starting value becomes position - count; data is read only from the
      // second byte on.
      if (data == null) {
        value = position + -count
      }
      while (true) {
        position++
        val next = index + 1
        result[index] = value.toByte()
        if (next == count) {
          // Returns as soon as count bytes are written, before any further read of data.
          out[0] = java.lang.String(result, 0).toString()
          return
        }
        val b = data!![position]
        index = next
        value += -b
      }
    }

    @JvmStatic
    fun initEncodedBytes() {
      encodedBytes = byteArrayOf()
      decodeKey = 215
    }

    @JvmStatic
    fun initDecodeTable() {
      decodeTable = charArrayOf()
    }
  }

  /**
   * Holds the request subscriptions. clear disposes them but leaves the container usable, so
   * processAntifraud can still subscribe after onDestroy.
   */
  private val disposables: CompositeDisposable = CompositeDisposable()

  public override fun processAntifraud() {
    seedA = (seedB + 87) % 128
    // The request runs on the io scheduler and the callbacks run on the main thread, so the view
    // calls inside them happen on the UI thread.
    disposables.add(
      repository.processAntifraud()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ success ->
          onAntifraudSuccess(this, success)
        }, { error ->
          onAntifraudError(this, error)
        })
    )
    seedA = (seedB + 107) % 128
  }

  fun publishResult(result: AntifraudResult) {
    val i = seedB + 123
    seedA = i % 128
    // The bus comes from the IncodeWelcome singleton and is passed with the result to the
    // two-argument publishResult this presenter inherits.
    val antifraudBus: PublishSubject<AntifraudResult> = IncodeWelcome.getInstance().antifraudBus
    publishResult(antifraudBus, result)
    if (i % 2 == 0) {
      seedB = (seedA + 119) % 128
      return
    }
    throw NullPointerException()
  }

  public override fun onDestroy() {
    seedB = (seedA + 111) % 128
    // Disposing the pending request here stops its callbacks from publishing or calling into a
    // closed view.
    disposables.clear()
    val i = seedA + 67
    seedB = i % 128
    if (i % 2 != 0) {
      return
    }
    throw NullPointerException()
  }
}
