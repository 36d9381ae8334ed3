// SuspendLambda is internal to the Kotlin standard library, so its visibility checks are suppressed here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.DecoderState
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import com.telrofen.welcome_sdk.data.remote.beans.ExitConfirmationBean
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Intrinsics
import kotlin.math.sign
import okhttp3.RequestBody
import okhttp3.ResponseBody
import timber.log.Timber
import java.lang.reflect.Method

/**
 * A two-argument suspend lambda: the flow collector is the receiver and the continuation comes
 * second. invoke builds a fresh copy through create and runs it through invokeSuspend, which acts
 * as a resumable state machine keyed by stepIndex.
 */
class ValuesValueOf(
    private val mapper: ResponseMapper<ExitConfirmationBean>,
    completion: Continuation<Any?>?,
    private val stringValue: String,
    private val body: RequestBody
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

  /**
   * Resume label. 0 means a fresh start, 1 means the signDocument call suspended, and 2 means the
   * emit suspended. Any other value takes the throwing branch in invokeSuspend.
   */
  private var stepIndex: Int = 0

  /**
   * Holds the receiver collector while the request is suspended. It is cleared just before
   * emitting, so the value survives only through label 1.
   */
  private var collector: FlowCollector<NetworkResult>? = null

  /**
   * Runs first at label 0 from invoke. It is re-entered with the request's ResponseBody at label
   * 1, or with Unit at label 2. The result is either COROUTINE_SUSPENDED or Unit.
   */
  override fun invokeSuspend(result: Result<Any?>): Any? {
    val label = stepIndex
    val flowCollector: FlowCollector<NetworkResult>?
    when (label) {
      0 -> {
        // getOrThrow rethrows a failure handed in on resume before any other work happens.
        result.getOrThrow()
        flowCollector = collector
      }
      // At label 1 the result is left unwrapped here. It is unwrapped inside the try below, so a
      // failed request becomes NetworkResult.Error instead of escaping.
      1 -> flowCollector = collector
      // Label 2 means the emission already finished, so only Unit is returned.
      2 -> {
        result.getOrThrow()
        // The branchCounter and branchSeed updates stay in 0..127 because of the modulo 128. On
        // this path they do not change the returned value.
        val step = branchCounter + 95
        branchSeed = step % 128
        return Unit
      }
      else -> {
        // For an unknown label, a message is decoded into message[0] and thrown as
        // IllegalStateException.
        val message = arrayOfNulls<Any>(1)
        decryptString(
            Drawable.resolveOpacity(0, 0) + 47, "",
            true, ((Process.getThreadPriority(0) + 20) shr 6) + 15,
            Process.getElapsedCpuTime().sign + 287, message
        )
        throw IllegalStateException((message[0] as String).intern())
      }
    }
    // Any Exception from fetching, casting, mapping or logging is caught. The caught exception is
    // logged and wrapped in NetworkResult.Error, so the collector receives exactly one event
    // either way.
    val event: NetworkResult = try {
      val value: Any? = if (label == 0) {
        // A null networkService leads to throwUninitializedPropertyAccessException. That exception
        // lands in the catch below as an Error event.
        val service: NetworkService? = RemoteRepository.networkService
        if (service == null) {
          val step = branchSeed + 113
          branchCounter = step % 128
          Intrinsics.throwUninitializedPropertyAccessException("")
        }
        // The collector and label are saved before the call. If the request suspends, the next
        // entry then restores the collector and takes the label 1 path.
        this.collector = flowCollector
        stepIndex = 1
        val request: suspend () -> ResponseBody = { service!!.signDocument(stringValue, body) }
        // The request runs with this lambda as its continuation. It either returns the body
        // directly or returns COROUTINE_SUSPENDED, and in the latter case the body arrives later
        // through invokeSuspend.
        val response = request.startCoroutineUninterceptedOrReturn(this as Continuation<ResponseBody>)
        if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        response
      } else {
        result.getOrThrow()
      }
      // If the value is not a ResponseBody, this cast throws ClassCastException, which becomes an
      // Error event.
      val responseBody: ResponseBody = value as ResponseBody
      // The injected mapper turns the raw body into an ExitConfirmationBean.
      val mappedResponse: ExitConfirmationBean = mapper.map(responseBody)
      val logMessage = arrayOfNulls<Any>(1)
      decryptString(
          19 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), "",
          true, 4 - View.MeasureSpec.makeMeasureSpec(0, 0),
          (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 288, logMessage
      )
      // The decoded text serves as Timber's format string, with mappedResponse as its argument.
      Timber.d((logMessage[0] as String).intern(), mappedResponse)
      NetworkResult.Success(mappedResponse)
    } catch (e: Exception) {
      Timber.e(e)
      NetworkResult.Error(e)
    }
    // The collector was already copied into flowCollector, so the field can be cleared. Setting
    // label 2 first makes a suspended emit resume into the plain return branch.
    this.collector = null
    stepIndex = 2
    val emission: suspend () -> Unit = { flowCollector!!.emit(event) }
    if (emission.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
      var counter = branchCounter
      val step = counter + 63
      branchSeed = step % 128
      if (step % 2 != 0) {
        counter += 91
        branchSeed = counter % 128
        return COROUTINE_SUSPENDED
      }
      throw NullPointerException()
    }
    // On this path emit completed without suspending.
    val step = branchCounter + 95
    branchSeed = step % 128
    return Unit
  }

  /**
   * Copies mapper, stringValue and body into a new instance whose stepIndex starts at 0. The
   * receiver value becomes that instance's collector.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val lambda = ValuesValueOf(
        mapper, completion as Continuation<Any?>, stringValue, body
    )
    lambda.collector = value as FlowCollector<NetworkResult>?
    val step = branchSeed + 87
    branchCounter = step % 128
    return lambda as Continuation<Unit>
  }

  /**
   * p1 is the receiver collector and p2 is the continuation. The new instance is started with
   * Result.success(Unit).
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    var step = branchSeed + 43
    branchCounter = step % 128
    step = branchSeed + 25
    branchCounter = step % 128
    val lambda = create(p1, p2 as Continuation<*>) as ValuesValueOf
    val outcome = lambda.invokeSuspend(Result.success(Unit))
    if (step % 2 != 0) throw NullPointerException()
    step = branchSeed + 85
    branchCounter = step % 128
    if (step % 2 != 0) throw NullPointerException()
    step = branchCounter + 69
    branchSeed = step % 128
    return outcome
  }

  /**
   * Counters and decoding helpers shared by every instance of the lambda.
   */
  private companion object Decoder {

    private var scratchIndexA: Int = 0

    private var scratchIndexB: Int = 1

    private var branchCounter: Int = 0

    private var branchSeed: Int = 1

    /**
     * Passed as the second argument to the reflective per-char transform in decryptString.
     */
    private var charKey: Int = -1051431828

    /**
     * Read by decodeLookupName. With seed 0 the first read is index 4.
     */
    private var stringTable: ByteArray? = byteArrayOf()

    private val stringSeed: Int = 59

    /**
     * Decodes an encoded string: shifts every char by [primaryKey], passes it through a
     * reflectively loaded transform, optionally rotates by [rotateKey] and reverses the result.
     * The decoded string is stored in `result[0]`.
     */
    @JvmStatic
    fun decryptString(
        length: Int,
        encoded: String,
        reverse: Boolean,
        rotateKey: Int,
        primaryKey: Int,
        result: Array<Any?>
    ): String {
      // One char of encoded is read per output position, for indices 0 until length.
      val encodedChars = encoded.toCharArray()
      val state = DecoderState()
      var output = CharArray(length)
      state.index = 0
      // state.index moves only through advance, so the loop depends on that reflective call
      // stepping it.
      while (state.index < length) {
        state.current = encodedChars[state.index]
        // Adds primaryKey to the char code and truncates the sum to 16 bits. For example,
        // primaryKey 288 on char code 65 gives 353.
        output[state.index] = (primaryKey + state.current.code).toChar()
        val position = state.index
        val shifted = output[position]
        val key = charKey
        val transformed = try {
          // The transform method is resolved once and cached under a fixed key. Its name comes
          // from decodeLookupName(0, 1, 0).
          val method = (ReflectionCache.methodCache[1630612370] ?: run {
            val clazz = ReflectionCache.loadClass(
                Gravity.getAbsoluteGravity(0, 0).toChar(),
                33 - TextUtils.getOffsetAfter("", 0),
                KeyEvent.keyCodeFromString("") + 456
            ) as Class<*>
            val seed: Byte = 0
            val next = (seed + 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeLookupName(seed, next.toInt(), (next - 1).toByte().toInt(), name)
            clazz.getMethod(
                name[0] as String,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            ).also { ReflectionCache.methodCache[1630612370] = it }
          }) as Method
          method.invoke(null, shifted.code, key) as Char
        } catch (e: Throwable) {
          // Reflection wraps thrown exceptions, so the cause is rethrown to surface the original
          // one.
          throw e.cause ?: e
        }
        output[position] = transformed
        advance(
            state,
            (49405 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
            38 - (Process.myPid() shr 22),
            369 - KeyEvent.keyCodeFromString("")
        )
      }
      // This is a left rotation by rotateKey, which must not exceed length. For example, "abcde"
      // with 2 becomes "cdeab".
      if (rotateKey > 0) {
        state.rotation = rotateKey
        val decoded = CharArray(length)
        System.arraycopy(output, 0, decoded, 0, length)
        System.arraycopy(decoded, 0, output, length - state.rotation, state.rotation)
        System.arraycopy(decoded, state.rotation, output, 0, length - state.rotation)
      }
      if (reverse) {
        val decoded = CharArray(length)
        state.index = 0
        var step = scratchIndexB + 37
        scratchIndexA = step % 128
        while (state.index < length) {
          step = scratchIndexB + 97
          scratchIndexA = step % 128
          if (step % 2 != 0) {
            decoded[state.index] = output[state.index * length / 0]
            advance(
                state,
                (49405 - Color.blue(0)).toChar(),
                KeyEvent.getDeadChar(0, 0) + 38,
                369 - (ViewConfiguration.getTouchSlop() shr 8)
            )
            continue
          }
          // Copies output in mirrored order. For example, "cdeab" becomes "baedc".
          decoded[state.index] = output[length - state.index - 1]
          val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
          advance(
              state,
              (49405 - KeyEvent.normalizeMetaState(0)).toChar(),
              (ViewConfiguration.getFadingEdgeLength() shr 16) + 38,
              packedPosition.sign + 370
          )
        }
        output = decoded
      }
      val dString = String(output)
      val step = scratchIndexB + 107
      scratchIndexA = step % 128
      // The decoded string is returned and also placed in result[0] for callers that pass an
      // array.
      result[0] = dString
      return dString
    }

    // Moves the decoder state to the next char through a reflectively loaded method.
    private fun advance(state: DecoderState, classKey: Char, classOffset: Int, classLength: Int) {
      try {
        // Cached under its own key, apart from the transform. It takes two Object parameters and
        // receives state for both.
        val method = (ReflectionCache.methodCache[-866496440] ?: run {
          val clazz = ReflectionCache.loadClass(classKey, classOffset, classLength) as Class<*>
          val seed: Byte = 0
          val name = arrayOfNulls<Any>(1)
          decodeLookupName(seed, seed.toInt(), seed.toInt(), name)
          clazz.getMethod(
              name[0] as String,
              Any::class.java,
              Any::class.java
          ).also { ReflectionCache.methodCache[-866496440] = it }
        }) as Method
        method.invoke(null, state, state)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }

    /** Builds a method name from [stringTable]; the name is stored in `result[0]`. */
    @JvmStatic
    fun decodeLookupName(
        seed: Byte,
        count: Int,
        lengthArg: Int,
        result: Array<Any?>
    ): String {
      // The first byte is count*2+107: 109 for count 1 and 107 for count 0.
      var currentByte = count * 2 + 107
      val table = stringTable
      // tableIndex is incremented before each read, so seed 0 reads from index 4 onward.
      var tableIndex = 3 - seed * 3
      // The name is lengthArg*2+1 bytes long. lengthArg 0 gives one byte and no table read.
      val totalLength = lengthArg * 2 + 1
      val nameBytes = ByteArray(totalLength)
      var writeIndex = 0
      // With no table, the first byte is tableIndex minus totalLength instead.
      if (table == null) {
        currentByte = tableIndex + -totalLength
      }
      while (true) {
        val nextWriteIndex = writeIndex + 1
        nameBytes[writeIndex] = currentByte.toByte()
        if (nextWriteIndex == totalLength) {
          // ISO-8859-1 maps each byte to exactly one char, so the name length equals totalLength.
          val resolvedName = String(nameBytes, Charsets.ISO_8859_1)
          result[0] = resolvedName
          return resolvedName
        }
        tableIndex++
        val tableValue = table!![tableIndex]
        writeIndex = nextWriteIndex
        // Each later byte is the previous value minus the next table entry. toByte wraps values
        // that leave the byte range.
        currentByte += -tableValue
      }
    }

  }

}
