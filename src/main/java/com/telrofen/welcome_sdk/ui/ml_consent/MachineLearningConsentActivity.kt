/*
 * Shows a machine-learning consent screen and reports the user's choice through the presenter.
 * onCreate inflates the view binding, injects the presenter through a Dagger component, and asks
 * the presenter for the consent text using a locale chosen by consent type; the presenter answers
 * through showConsent and closeScreen. The consent type travels as a Serializable intent extra
 * that start writes and the lazy consentType reads back, both under keys rebuilt at run time by
 * the companion's decoding helpers. Those helpers find static methods reflectively, cache them in
 * ReflectionCache by integer key, and walk byte, short or char tables with cursor objects.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.databinding.ActivityMachineLearningConsentBinding
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.protection.strings.CharCursor
import com.protection.strings.IndexCursor
import com.protection.strings.ShiftState
import com.a.b.ReflectionCache
import java.io.Serializable
import java.lang.reflect.Method
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import kotlin.math.sign

class MachineLearningConsentActivity : BaseActivity(),
    MachineLearningConsentContract.View {

    /**
     * Assigned only by the inject call in onCreate; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: MachineLearningConsentPresenter

    override val screenName: ScreenName = ScreenName.MACHINE_LEARNING_CONSENT

    override val module: Modules = Modules.ML_CONSENT

    /**
     * Evaluated on first access in onCreate, once the intent is available; the extra key comes
     * from decryptShifted, whose arguments mix constants with platform values such as the sign of
     * uptime. The non-null cast throws if the extra is missing or of another type.
     */
    private val consentType: MachineLearningConsent.ConsentType by lazy {
        intent.getSerializableExtra(
            decryptShifted(
                (Color.green(0) - 9).toShort(),
                -1721946062 - AudioTrack.getMaxVolume().sign.toInt(),
                1659572185 + ExpandableListView.getPackedPositionForChild(0, 0).sign,
                AudioTrack.getMinVolume().sign.toInt().toByte(),
                -26 - SystemClock.uptimeMillis().sign
            ).intern()
        ) as MachineLearningConsent.ConsentType
    }
    /**
     * Set in onCreate before the click listener or showConsent can use it.
     */
    private lateinit var binding: ActivityMachineLearningConsentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setContentView runs inside apply, so the layout is on screen by the time the binding is
        // stored.
        binding = ActivityMachineLearningConsentBinding.inflate(layoutInflater).apply { setContentView(root) }

        // Injection has to finish before presenter.getConsent below; the presenter module receives
        // this activity as its view.
        DaggerMachineLearningConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .machineLearningConsentPresenterModule(MachineLearningConsentPresenterModule(this))
            .build()
            .inject(this)

        // US consent doesn't use the device locale
        val locale = if (consentType == MachineLearningConsent.ConsentType.US) {
            // The US branch builds its locale with decryptChars from an empty source and a key
            // derived from the scroll delay shifted right by 16. Otherwise the default locale is
            // uppercased with Kotlin's root-locale rules, so "en_US" becomes "EN_US".
            decryptChars("", 1 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).intern()
        } else {
            Locale.getDefault().toString().uppercase()
        }
        // The third argument is also rebuilt by decryptChars, with the sign of the global action
        // key timeout as its key.
        presenter.getConsent(
            consentType.type,
            locale,
            decryptChars("", ViewConfiguration.getGlobalActionKeyTimeout().sign).intern()
        )

        binding.submitButton.setOnClickListener {
            binding.submitButton.preventDoubleClick()
            // The checkbox is read at tap time, so the submitted value is whatever state it is in
            // when the button is pressed.
            presenter.submitConsent(binding.consentCheckbox.isChecked)
        }
    }

    override fun showConsent(consent: String) {
        // The consent arrives as HTML; compact mode separates block elements with single line
        // breaks instead of blank lines.
        binding.consentText.text = Html.fromHtml(consent, Html.FROM_HTML_MODE_COMPACT)
        // Turns web URLs in the rendered text into clickable spans.
        Linkify.addLinks(binding.consentText, Linkify.WEB_URLS)
        // Without this movement method the link spans would show but not react to taps.
        binding.consentText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onBackPressed() {
        // Back does not finish directly: it goes through handleExit, whose callback publishes a
        // USER_CANCELLED result through the presenter.
        handleExit { _, _ ->
            presenter.publishResult(MachineLearningConsentResult(ResultCode.USER_CANCELLED))
        }
    }

    override fun closeScreen() {
        // The presenter ends the screen through this contract method.
        finish()
    }

    companion object {

        /**
         * XOR_MASK is XORed with the table entries and with INDEX_KEY and LENGTH_KEY to recover
         * indexes and lengths; the other keys are passed as-is to the reflective helpers.
         */
        private const val XOR_MASK = -0x3f602e646fff09eaL
        private const val CHAR_KEY = 8053410891626823574L
        private const val INDEX_KEY = -157140519
        private const val LENGTH_KEY = -1878985204
        private const val BUILDER_KEY = 219416219
        private const val INDEXED_KEY = -1220656978082604184L

        /**
         * Each decoder picks its path with a null check: decryptShifted reads shiftedShorts only
         * when shiftedData is null, and the name builders change their start value when their
         * table is null.
         */
        private val shiftedData: ByteArray? = byteArrayOf()
        private val shiftedShorts: ShortArray? = null
        private val shortNameData: ByteArray? = byteArrayOf()
        private val indexedData = charArrayOf()
        private val longNameData: ByteArray? = byteArrayOf()

        /**
         * JvmStatic lets Java callers use MachineLearningConsentActivity.start without going
         * through Companion; the type is stored under the key that consentType later reads.
         */
        @JvmStatic
        fun start(context: Context, type: MachineLearningConsent.ConsentType) {
            val intent = Intent(context, MachineLearningConsentActivity::class.java)
            intent.putExtra(
                decryptIndexed(
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 12924).toChar(),
                    ViewConfiguration.getZoomControlsTimeout().sign + 15,
                    Color.red(0)
                ).intern(),
                type as Serializable
            )
            context.startActivity(intent)
        }

        // Looks up a cached reflective method, creating it on first use, and invokes it statically.
        private fun invokeCached(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
            // Any failure in lookup or invoke is caught; an InvocationTargetException is unwrapped
            // to its cause, so callers see the target's own exception.
            try {
                // The first call for a key runs lookup and stores the Method; later calls with the
                // same key skip reflection lookup entirely.
                var method: Any? = ReflectionCache.methods.get(key)
                if (method == null) {
                    method = lookup()
                    ReflectionCache.methods.put(key, method)
                }
                // Invoked with a null receiver, so every cached method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Shared by both calls under key -958453006 in decryptShifted: one gives the length, the
         * other the table index, each from a seed plus a key.
         */
        private fun offsetMethod(): Method =
            (ReflectionCache.resolveClass(
                (1828 - TextUtils.lastIndexOf("", '0')).toChar(),
                TextUtils.indexOf("", "", 0) + 18,
                View.getDefaultSize(0, 0) + 998
            ) as Class<*>).getMethod(buildShortName(0, 0, -1), Int::class.java, Int::class.java)

        // Decodes a string from the shifted byte table.
        private fun decryptShifted(s: Short, start: Int, builderSeed: Int, mask: Byte, lengthSeed: Int): String {
            val state = ShiftState()
            val builder = StringBuilder()
            // A result of -1 means the length is read from the table itself.
            var length = invokeCached(-958453006, ::offsetMethod, lengthSeed, LENGTH_KEY) as Int
            val fromTable = length == -1
            if (fromTable) {
                var data: ByteArray? = shiftedData
                if (data != null) {
                    val decoded = ByteArray(data.size)
                    for (n in data.indices) {
                        decoded[n] = invokeCached(-1542514937, {
                            (ReflectionCache.resolveClass(
                                (-1 - TextUtils.indexOf("", '0')).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 19,
                                142 - SystemClock.elapsedRealtime().sign
                            ) as Class<*>).getMethod(buildShortName(3, 0, -1), Int::class.java)
                        }, data[n].toInt()) as Byte
                    }
                    data = decoded
                }
                // The length is taken from shiftedData at a reflectively computed index,
                // XOR-unmasked, and shifted by the unmasked LENGTH_KEY, truncated to a byte (a
                // short on the table-less path).
                length = if (data != null) {
                    val index = invokeCached(-958453006, ::offsetMethod, start, INDEX_KEY) as Int
                    ((shiftedData!![index].toLong() xor XOR_MASK).toInt().toByte() +
                        (LENGTH_KEY.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    ((shiftedShorts!![start + (INDEX_KEY.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (LENGTH_KEY.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less yields an empty string.
            if (length > 0) {
                // The table is read backwards from this index, since each step uses state.index--.
                state.index = start + length - 2 + (INDEX_KEY.toLong() xor XOR_MASK).toInt() + if (fromTable) 1 else 0
                // This call receives the state, builderSeed, BUILDER_KEY and builder; the first
                // character appended is whatever state.current holds afterwards.
                val target = invokeCached(-1750584537, {
                    (ReflectionCache.resolveClass(
                        ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        ViewConfiguration.getZoomControlsTimeout().sign + 34,
                        Process.getGidForName("") + 1243
                    ) as Class<*>).getMethod(
                        buildShortName(1, 0, -1),
                        Any::class.java, Int::class.java, Int::class.java, Any::class.java
                    )
                }, state, builderSeed, BUILDER_KEY, builder) as StringBuilder
                target.append(state.current)
                state.previous = state.current
                val useBytes = shiftedData != null
                // Counting starts at 1 because the first character is already appended.
                state.count = 1
                while (state.count < length) {
                    if (useBytes) {
                        val value = (shiftedData!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                        // Characters are delta-coded: each adds a masked term to the previous
                        // code, so previous 'a' (97) plus a term of 2 gives 'c' (99).
                        state.current = (state.previous.code + ((value + s).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shiftedShorts!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + s).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        // Builds a reflective method name from the short name table.
        private fun buildShortName(first: Int, half: Int, offset: Int): String {
            val data = shortNameData
            // The size is always odd (half * 2 + 1); with half 0 the loop returns after writing
            // the start value without reading the table.
            var value = 68 - first
            var index = offset + 4
            val size = half * 2 + 1
            val out = ByteArray(size)
            var n = 0
            if (data == null) {
                value += size
            }
            while (true) {
                val next = n + 1
                out[n] = value.toByte()
                // index is bumped before each read, so the first table entry used is offset + 5.
                index++
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // A null table only works for single-character names; any further step
                // dereferences it and throws.
                value += data!![index]
                n = next
            }
        }

        // Decodes a string from the key-mixed char table.
        private fun decryptChars(source: String, key: Int): String {
            val cursor = CharCursor()
            val chars = CharCursor.prepare(CHAR_KEY xor -0x63f747a19f1b6c2dL, source.toCharArray(), key)
            // The first four prepared characters act as a key prefix and are not part of the
            // result.
            cursor.position = 4
            while (cursor.position < chars.size) {
                cursor.offset = cursor.position - 4
                val position = cursor.position
                // Each character from index 4 on is XORed with one of the four prefix characters,
                // chosen by position % 4, then passed with its offset and CHAR_KEY to a reflective
                // three-long method.
                val mixed = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
                chars[position] = invokeCached(1302932073, {
                    (ReflectionCache.resolveClass(
                        (48301 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                        TextUtils.indexOf("", "", 0, 0) + 33,
                        1592 - (ViewConfiguration.getTouchSlop() shr 8)
                    ) as Class<*>).getMethod("", Long::class.java, Long::class.java, Long::class.java)
                }, mixed, cursor.offset.toLong(), CHAR_KEY) as Char
                // The loop ends only if this call moves cursor.position forward.
                invokeCached(1298052070, {
                    (ReflectionCache.resolveClass(
                        (AndroidCharacter.getMirror('0').code - 48).toChar(),
                        39 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        Process.getGidForName("") + 73
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                }, cursor, cursor)
            }
            // Throws if the prepared array is shorter than four characters.
            return String(chars, 4, chars.size - 4)
        }

        // Decodes a string from the indexed char table.
        private fun decryptIndexed(seed: Char, length: Int, offset: Int): String {
            val cursor = IndexCursor()
            // Works in two passes: the first turns each table character into a long through two
            // reflective calls, and the second narrows the longs to characters.
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                // Entries offset until offset + length are read, so that range must lie inside
                // indexedData.
                val source = indexedData[offset + cursor.index]
                val expanded = invokeCached(809665822, {
                    (ReflectionCache.resolveClass(
                        (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                        27 - Color.alpha(0),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 507
                    ) as Class<*>).getMethod(buildLongName(0, 1, 0), Int::class.java)
                }, source.code) as Long
                // Mixes the expanded value with its index, INDEXED_KEY and the seed's char code.
                values[position] = invokeCached(-477442310, {
                    (ReflectionCache.resolveClass(
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        TypedValue.complexToFloat(0).sign.toInt() + 25,
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 431
                    ) as Class<*>).getMethod(
                        buildLongName(0, 0, 0),
                        Long::class.java, Long::class.java, Long::class.java, Int::class.java
                    )
                }, expanded, cursor.index.toLong(), INDEXED_KEY, seed.code) as Long
                advance(cursor)
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each long.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                advance(cursor)
            }
            return String(chars)
        }

        /**
         * Both loops in decryptIndexed rely on this call to step cursor.index; without that they
         * would never end.
         */
        private fun advance(cursor: IndexCursor) {
            invokeCached(1575965699, {
                (ReflectionCache.resolveClass(
                    CdmaCellLocation.convertQuartSecToDecDegrees(0).sign.toInt().toChar(),
                    42 - KeyEvent.keyCodeFromString(""),
                    1550 - (KeyEvent.getMaxKeyCode() shr 16)
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
            }, cursor, cursor)
        }

        // Builds a reflective method name from the long name table.
        private fun buildLongName(half: Int, step: Int, start: Int): String {
            val data = longNameData
            val size = half * 2 + 1
            // As in buildShortName, the size is odd, and with half 0 one byte is written and
            // returned without reading the table.
            var value = step * 3 + 113
            var index = 4 - start * 4
            val out = ByteArray(size)
            val last = size - 1
            var n = 0
            // With no table, the start value becomes last plus the original index, and index moves
            // on by one.
            if (data == null) {
                val previous = index
                index++
                value = last + previous
            }
            while (true) {
                out[n] = value.toByte()
                val next = n + 1
                if (n == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val b = data!![index]
                index++
                n = next
                // Each later byte adds the next table entry to the running value, so bytes are
                // delta-coded from the start value.
                value += b
            }
        }
    }
}
