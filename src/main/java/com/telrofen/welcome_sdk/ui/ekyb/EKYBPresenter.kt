/*
 * Drives a business-verification form and reports its outcome. validateFields enables the confirm
 * button only when every required field is filled, and processFormFields swaps the form for a
 * progress state and submits an EKYBForm through the repository. The request runs on the io
 * scheduler and its callbacks run on the main thread. Success and failure each update the view and
 * publish an EKYBResult to the eKYB bus. Each subscription is held in a shared CompositeDisposable
 * that onDestroy clears. The companion builds a log message by looking up static helper methods
 * reflectively and caching them under integer ids.
 */
package com.telrofen.welcome_sdk.ui.ekyb

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.a.b.DecodeState
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ChecksResponse
import com.telrofen.welcome_sdk.data.remote.beans.IdBackBeachComberMLKitRequirements
import com.telrofen.welcome_sdk.results.EKYBResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import timber.log.Timber

class EKYBPresenter constructor(
  private val view: EKYBContract.View,
  private val repository: IncodeWelcomeRepository
) : BaseModulePresenter(view), EKYBContract.Presenter {

  /**
   * Holds each submission subscription so onDestroy can dispose all of them at once; clear() keeps
   * the container usable for later submits.
   */
  private val disposables = CompositeDisposable()

  /**
   * Checks run in order and the first blank field disables confirm; houseNumber and addressLine2
   * are never checked, so they may be empty.
   */
  override fun validateFields(
    businessName: String,
    houseNumber: String,
    street: String,
    addressLine2: String,
    country: String,
    city: String,
    state: String,
    zipCode: String,
    taxId: String
  ) {
    when {
      businessName.isBlank() -> {
        disableConfirmButton()
        return
      }
      street.isBlank() -> {
        disableConfirmButton()
        return
      }
      // Country must be exactly two characters: "MX" passes, while "Mex" or "M" disables confirm.
      country.isBlank() || country.length != 2 -> {
        disableConfirmButton()
        return
      }
      city.isBlank() -> {
        disableConfirmButton()
        return
      }
      state.isBlank() -> {
        disableConfirmButton()
        return
      }
      zipCode.isBlank() -> {
        disableConfirmButton()
        return
      }
      taxId.isBlank() -> {
        disableConfirmButton()
        return
      }
      else -> {
        // Reached only when all seven required fields pass.
        view.enableConfirm()
      }
    }
  }

  /**
   * Does not re-validate; it relies on confirm having been enabled by validateFields.
   */
  override fun processFormFields(
    businessName: String,
    houseNumber: String,
    street: String,
    addressLine2: String,
    country: String,
    city: String,
    state: String,
    zipCode: String,
    taxId: String
  ) {
    // The form is hidden and processing shown before the request is built, so the user cannot
    // resubmit while it runs.
    view.hideForm()
    view.showProcessing()
    submitForm(EKYBForm(businessName, houseNumber, street, addressLine2, country, city, state, zipCode, taxId))
  }

  private fun submitForm(form: EKYBForm) {
    // The subscription is added to disposables; doOnNext hides processing before map extracts the
    // checks list handed to onChecksSuccess.
    disposables.add(
      applySchedulers(repository.processEKYBChecks(form))
        .doOnNext(::onChecksResponse)
        .map {
          extractChecks(it)
        }
        .subscribe(::onChecksSuccess, ::onChecksError)
    )
  }

  /**
   * Runs only on an emitted response; the error path never reaches it, which is why onChecksError
   * hides processing itself.
   */
  private fun onChecksResponse(response: ChecksResponse) {
    view.hideProcessing()
  }

  private fun extractChecks(response: ChecksResponse): List<IdBackBeachComberMLKitRequirements> = response.checks

  /**
   * Runs once per emitted response, so each emission shows a result and publishes one SUCCESS
   * result.
   */
  private fun onChecksSuccess(checks: List<IdBackBeachComberMLKitRequirements>) {
    view.showResult(true)
    publish(EKYBResult(ResultCode.SUCCESS, checks))
  }

  private fun onChecksError(error: Throwable) {
    // decodeString writes its result into this one-element array; the cast below requires that it
    // stored a String.
    val message = arrayOfNulls<Any>(1)
    decodeString(null, (ViewConfiguration.getKeyRepeatDelay() shr 16) + 127, null, "", message)
    Timber.e(error, (message[0] as String).intern())
    // Only a NoConnectivityException adds the network message; every error still hides processing,
    // shows failure and publishes ERROR.
    if (error is NoConnectivityException) {
      view.showNoNetworkMessage()
    }
    view.hideProcessing()
    view.showResult(false)
    publish(EKYBResult(ResultCode.ERROR, error = error))
  }

  /**
   * Results go to the eKYB bus held by the IncodeWelcome singleton.
   */
  private fun publish(result: EKYBResult) = publishResult(IncodeWelcome.getInstance().getEKYBBus(), result)

  private fun disableConfirmButton() = view.disableConfirm()

  /**
   * Disposing pending subscriptions stops callbacks from reaching a view that is gone.
   */
  override fun onDestroy() = disposables.clear()

  companion object {
    @JvmField
    val methodNameData: ByteArray? = byteArrayOf()

    @JvmField
    val methodNameKey: Int = 84

    private val useCharInput = true
    private val useByteInput = true
    private val charOffsetKey = 1205533378
    private val charTable: CharArray? = charArrayOf()

    // View calls in the callbacks must run on the main thread, so only the upstream work goes to
    // Schedulers.io().
    @JvmStatic
    private fun <T> applySchedulers(observable: Observable<T>): Observable<T> =
      observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    // Decodes an encoded string into out[0], resolving its helper methods reflectively.
    @JvmStatic
    private fun decodeString(codes: IntArray?, offset: Int, chars: String?, bytes: String?, out: Array<Any?>) {
      // ISO-8859-1 maps each char to exactly one byte, so the array length matches the string
      // length.
      val encodedBytes = bytes?.toByteArray(Charsets.ISO_8859_1)
      val encodedChars = chars?.toCharArray()
      val state = DecodeState()
      // When charTable is non-null, each entry is replaced by a reflected method's result for its
      // code, and the remapped table is used for the lookups below.
      var table = charTable
      if (table != null) {
        val length = table.size
        val mapped = CharArray(length)
        for (position in 0 until length) {
          val decoded: Char
          try {
            val args = arrayOf<Any?>(table[position].code)
            // A cache miss loads the owner class, builds the method name with decodeMethodName,
            // and stores the Method so later calls skip the lookup.
            var method = ReflectionCache.cache.get(2002622378)
            if (method == null) {
              val owner = ReflectionCache.loadClass(
                (AndroidCharacter.getMirror('0').code - 48).toChar(),
                25 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                431 - Drawable.resolveOpacity(0, 0)
              ) as Class<*>
              val nameLength = methodNameData!!.size.toByte()
              val nameStart = (nameLength - 4).toByte()
              val name = arrayOfNulls<Any>(1)
              decodeMethodName(nameLength, nameStart.toInt(), (nameStart - 1).toByte().toShort(), name)
              method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
              ReflectionCache.cache.put(2002622378, method)
            }
            decoded = (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            // Reflection wraps thrown exceptions in InvocationTargetException; rethrowing the
            // cause surfaces the real error, or the original one if it has no cause.
            throw e.cause ?: e
          }
          mapped[position] = decoded
        }
        table = mapped
      }
      // key comes from a reflected static method called with charOffsetKey and is subtracted from
      // every output char.
      val key: Int
      try {
        val args = arrayOf<Any?>(charOffsetKey)
        var method = ReflectionCache.cache.get(809606240)
        if (method == null) {
          val owner = ReflectionCache.loadClass(
            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
            75 - AndroidCharacter.getMirror('0').code,
            506 - TextUtils.lastIndexOf("", '0', 0, 0)
          ) as Class<*>
          val nameLength: Byte = 5
          val nameStart = (nameLength - 5).toByte()
          val name = arrayOfNulls<Any>(1)
          decodeMethodName(nameLength, nameStart.toInt(), (nameStart - 1).toByte().toShort(), name)
          method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
          ReflectionCache.cache.put(809606240, method)
        }
        key = (method as Method).invoke(null, *args) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      if (useByteInput) {
        state.length = encodedBytes!!.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
          // Bytes are read from last to first: with length 3, result[0] takes byte 2; the table
          // index is the signed byte plus offset.
          result[state.index] = table!![encodedBytes[state.length - 1 - state.index] + offset] - key
          try {
            // This loop never changes state.index itself; it advances only if the reflected call
            // given state twice updates it.
            val args = arrayOf<Any?>(state, state)
            var method = ReflectionCache.cache.get(1617590677)
            if (method == null) {
              val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
              val owner = ReflectionCache.loadClass(
                (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar(),
                36 - (ViewConfiguration.getPressedStateDuration() shr 16),
                755 - TextUtils.indexOf("", '0', 0, 0)
              ) as Class<*>
              val nameLength: Byte = 0
              val nameStart = nameLength
              val name = arrayOfNulls<Any>(1)
              decodeMethodName(nameLength, nameStart.toInt(), (nameStart - 1).toByte().toShort(), name)
              method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
              ReflectionCache.cache.put(1617590677, method)
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        out[0] = String(result)
        return
      }
      if (!useCharInput) {
        state.length = codes!!.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
          // Here the offset is subtracted rather than added, and the loop increments index
          // directly.
          result[state.index] = table!![codes[state.length - 1 - state.index] - offset] - key
          state.index++
        }
        out[0] = String(result)
        return
      }
      // Same reversed walk as the byte path, but it indexes the table by char code minus offset.
      state.length = encodedChars!!.size
      val result = CharArray(state.length)
      state.index = 0
      while (state.index < state.length) {
        result[state.index] = table!![encodedChars[state.length - 1 - state.index].code - offset] - key
        try {
          val args = arrayOf<Any?>(state, state)
          var method = ReflectionCache.cache.get(1617590677)
          if (method == null) {
            val firstArgument = Drawable.resolveOpacity(0, 0).toChar()
            val nanos = SystemClock.elapsedRealtimeNanos()
            val owner = ReflectionCache.loadClass(
              firstArgument,
              (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 35,
              View.combineMeasuredStates(0, 0) + 756
            ) as Class<*>
            val nameLength: Byte = 0
            val nameStart = nameLength
            val name = arrayOfNulls<Any>(1)
            decodeMethodName(nameLength, nameStart.toInt(), (nameStart - 1).toByte().toShort(), name)
            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
            ReflectionCache.cache.put(1617590677, method)
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      out[0] = String(result)
    }

    // Builds a method name from methodNameData into out[0].
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
    @JvmStatic
    private fun decodeMethodName(seed: Byte, count: Int, start: Short, out: Array<Any?>) {
      // position is incremented before each read, so the first data byte read is at start + 5.
      var position = start + 4
      // With count 2, seven bytes are written; the first byte is 119 minus seed and each later one
      // subtracts the next data byte from the previous value.
      val size = count * 3 + 1
      var value = 119 - seed
      val data = methodNameData
      val result = ByteArray(size)
      var written: Int
      // Without data, the first byte is position minus size instead of 119 minus seed.
      if (data == null) {
        written = 0
        value = -size + position
      } else {
        written = 0
      }
      while (true) {
        val next = written + 1
        position++
        result[written] = value.toByte()
        // The loop stops after writing the last byte, so with count 0 it writes one byte and never
        // reads data.
        if (next == size) {
          // The deprecated hibyte constructor with 0 turns each byte into a char whose high byte
          // is zero.
          out[0] = java.lang.String(result, 0).toString()
          return
        }
        val step = data!![position]
        written = next
        value = -step + value
      }
    }
  }
}
