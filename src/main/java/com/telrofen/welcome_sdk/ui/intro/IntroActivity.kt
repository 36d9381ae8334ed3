/*
 * Shows the intro consent checks as a checkbox list and reports the user's choice to the SDK. The
 * companion's start puts the list of IntroChecks into an Intent extra, and onCreate reads that
 * list back into per-item flags that drive the continue button. The extra's name is never a
 * literal; both sides build it at runtime through the companion's decoding helpers. Leaving the
 * screen emits exactly one ResultCode on IncodeWelcome.introBus before finish(): SUCCESS from the
 * continue button, or USER_CANCELLED once the back-press exit is confirmed.
 */
package com.telrofen.welcome_sdk.ui.intro

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import com.a.b.DecodeState
import com.stringguard.runtime.KeyedCharDecoder
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.IntroActivityBinding
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.ui.checkbox.CheckboxRecyclerViewAdapter
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.IntroChecks
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.lang.reflect.Method
import java.util.ArrayList

class IntroActivity : BaseActivity() {


    private lateinit var viewBinding: IntroActivityBinding
    /**
     * One flag per intro check, in the same order as the adapter titles, so the position the
     * adapter reports indexes straight into this array.
     */
    private lateinit var checked: BooleanArray
    /**
     * Read once in onCreate; the item decoration reads this field each time it lays out an item.
     */
    private var itemPadding: Int = 0
    /**
     * Taken from the SDK config; when true the continue button stays enabled however many boxes
     * are ticked.
     */
    private var continueAllowed: Boolean = false

    override val screenName: ScreenName = ScreenName.INTRO

    override val module: Modules = Modules.INTRO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, since every later use of the lateinit viewBinding would throw before
        // this assignment.
        viewBinding = IntroActivityBinding.inflate(layoutInflater).also { setContentView(it.root) }
        // Sent each time onCreate runs, so a recreated activity reports the intro event again.
        EventUtils.sendEvent(
            repo,
            event = Event.INTRO,
            module = module
        )

        val maxVolume = AudioTrack.getMaxVolume()
        val keyOut = arrayOfNulls<Any>(1)
        // The length argument is 1 minus the sign of AudioTrack.getMaxVolume(); with a positive
        // maximum volume it works out to 0. The decoded extra name comes back in keyOut[0].
        decode("", 1 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1), keyOut)
        // A missing extra falls back to an empty list, while an extra of any other type makes the
        // cast throw.
        val intro: List<IntroChecks> =
            intent.getSerializableExtra((keyOut[0] as String).intern()) as ArrayList<IntroChecks>? ?: arrayListOf()
        // All flags start false, so the button's first state depends only on continueAllowed; with
        // an empty list toggleCheck is never called and that state never changes.
        checked = BooleanArray(intro.size).apply { fill(false) }

        // Titles follow the list order, which keeps titles, adapter positions and checked indices
        // aligned.
        val introTitles = intro.map { resources.getString(it.introCheckResId) }.toTypedArray()
        itemPadding = resources.getDimensionPixelSize(R.dimen.onboard_sdk_user_consent_list_item_top_padding)
        viewBinding.recyclerView.setHasFixedSize(true)
        // Every item gets the top padding and only the last also gets it at the bottom; with 3
        // titles, position 2 gets both and positions 0 and 1 get only the top.
        viewBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = itemPadding
                if (parent.getChildAdapterPosition(view) == introTitles.size - 1) {
                    outRect.bottom = itemPadding
                }
            }
        })
        // The adapter calls toggleCheck with the tapped view and its position.
        viewBinding.recyclerView.adapter = CheckboxRecyclerViewAdapter(introTitles, ::toggleCheck)
        continueAllowed = IncodeWelcome.getInstance().internalConfig.isIntroAllowContinueWithoutConsent
        viewBinding.continueButton.isEnabled = continueAllowed
        viewBinding.continueButton.setOnClickListener(::onContinueClicked)
    }

    private fun toggleCheck(view: View, i: Int) {
        checked[i] = !checked[i]
        // Example without continueAllowed and 3 checks: ticking two leaves the button disabled,
        // ticking the third enables it, and unticking any one disables it again.
        viewBinding.continueButton.isEnabled = continueAllowed || isAllChecked()
    }

    private fun onContinueClicked(view: View) {
        viewBinding.continueButton.preventDoubleClick()
        EventUtils.sendContinueEvent(repo, this)
        finishWithSuccess()
    }

    /**
     * An empty array counts as all checked, but this is only evaluated from toggleCheck.
     */
    private fun isAllChecked(): Boolean = checked.all { it }

    private fun finishWithSuccess() {
        // The result is emitted before finish(), so bus listeners see SUCCESS while the activity
        // is still closing.
        IncodeWelcome.getInstance().introBus.onNext(ResultCode.SUCCESS)
        finish()
    }

    override fun onBackPressed() {
        // Back does not close the screen directly; onExitConfirmed is handed to handleExit as a
        // dialog click callback.
        handleExit(::onExitConfirmed)
    }

    /**
     * Both dialog arguments are ignored; the close event goes out first, then USER_CANCELLED is
     * emitted, then the activity finishes.
     */
    private fun onExitConfirmed(dialog: DialogInterface, which: Int) {
        EventUtils.sendEvent(
            repo,
            event = Event.CLOSE_INTRO,
            module = module
        )
        IncodeWelcome.getInstance().introBus.onNext(ResultCode.USER_CANCELLED)
        finish()
    }

    companion object {

        /**
         * Combined with a constant by XOR for the cipher transform and passed unchanged to the
         * per-character reflective call in decode.
         */
        private const val STRING_KEY = 356010206060738527L

        private val methodNameData: ByteArray? = byteArrayOf()
        private val useChars = true
        private val useBytes = true
        /**
         * Run through a reflective call in decodeIndexed; the value returned is subtracted from
         * every output character.
         */
        private val tableOffset = 1205533208
        private val charTable: CharArray? = charArrayOf()

        @JvmStatic
        fun start(context: Context, introChecks: ArrayList<IntroChecks>) {
            val keyOut = arrayOfNulls<Any>(1)
            // Color.red(0) is 0, so the shift passed is 127.
            decodeIndexed(Color.red(0) + 127, null, null, "", keyOut)
            Intent(context, IntroActivity::class.java).apply {
                putExtra((keyOut[0] as String).intern(), introChecks)
            }.also { context.startActivity(it) }
        }

        // Decodes a string protected by the keyed character cipher; the result is stored in out[0].
        private fun decode(encoded: String?, length: Int, out: Array<Any?>) {
            val chars = encoded?.toCharArray()
            val state = KeyedCharDecoder()
            // The transform's output is edited in place: its first four chars act as a rolling key
            // and are stripped from the final string.
            val decoded = KeyedCharDecoder.transform(STRING_KEY xor 0x9c08b85e60e493d3uL.toLong(), chars, length)
            state.index = 4
            // state.index is not advanced in this loop body itself; the loop depends on the second
            // reflective call, which receives state, to move it forward.
            while (state.index < decoded.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each char from index 4 on is XORed with one of the first four (index % 4), so
                // index 6 pairs with decoded[2].
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val charValue = try {
                    // The Method is resolved once and cached under a fixed int key; later chars
                    // and calls reuse it without new lookups.
                    var method = ReflectionCache.cache.get(1302932073)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = (ReflectionCache.loadClass(
                            (TextUtils.indexOf("", '0', 0) + 48302).toChar(),
                            (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 32,
                            1593 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.cache.put(1302932073, method)
                    }
                    (method as Method).invoke(null, mixed, offset, STRING_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException; rethrowing the
                    // cause surfaces the original error, or e itself when there is none.
                    throw e.cause ?: e
                }
                decoded[position] = charValue
                try {
                    var method = ReflectionCache.cache.get(1298052070)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = (ReflectionCache.loadClass(
                            TextUtils.indexOf("", "").toChar(),
                            KeyEvent.getDeadChar(0, 0) + 39,
                            (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 72
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(1298052070, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Requires the transform to yield at least four chars; for a size of 10, chars 4 to 9
            // give a 6-char string.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Decodes a string through the shared character table; the result is stored in out[0].
        private fun decodeIndexed(shift: Int, indices: IntArray?, chars: String?, bytes: String?, out: Array<Any?>) {
            // ISO_8859_1 turns each char 0 to 255 into one byte, and bytes are signed, so a char
            // above 127 becomes negative before the shift is added.
            val byteData = bytes?.toByteArray(Charsets.ISO_8859_1)
            val charData = chars?.toCharArray()
            val state = DecodeState()
            // When the table is present, every entry is mapped through a reflective Int-to-Char
            // call first; this is repeated on every call, not cached.
            var table = charTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    val charValue = try {
                        var method = ReflectionCache.cache.get(2002622378)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                TextUtils.getTrimmedLength("").toChar(),
                                25 - TextUtils.getTrimmedLength(""),
                                431 - View.MeasureSpec.getSize(0)
                            ) as Class<*>
                            val nameBase = methodNameData!!.size.toByte()
                            // nameCount is four less than the size of methodNameData;
                            // decodeMethodName builds a name of nameCount * 3 + 1 bytes.
                            val nameCount = (nameBase - 4).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(nameBase.toShort(), nameCount, nameCount.toShort(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.cache.put(2002622378, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = charValue
                }
                table = mapped
            }
            val offset = try {
                var method = ReflectionCache.cache.get(809606240)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val cls = ReflectionCache.loadClass(
                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                        28 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1),
                        507 - TextUtils.indexOf("", "", 0)
                    ) as Class<*>
                    val nameBase: Byte = 5
                    val nameCount = (nameBase - 5).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeMethodName(nameBase.toShort(), nameCount, nameCount.toShort(), nameOut)
                    method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.cache.put(809606240, method)
                }
                (method as Method).invoke(null, tableOffset) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // This branch is checked first and returns, so the chars and indices branches below
            // only run when useBytes is false.
            if (useBytes) {
                // Throws a NullPointerException when bytes is null while this branch is selected.
                val data = byteData!!
                state.length = data.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // With shift 127, a byte of -127 indexes table entry 0 and a byte of 127
                    // indexes entry 254.
                    result[state.index] = (table!![data[state.length - 1 - state.index] + shift].code - offset).toChar()
                    try {
                        var method = ReflectionCache.cache.get(1617590677)
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            val cls = ReflectionCache.loadClass(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                37 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                                KeyEvent.keyCodeFromString("") + 756
                            ) as Class<*>
                            val nameBase: Byte = 0
                            val nameCount: Byte = nameBase
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(nameBase.toShort(), nameCount, nameCount.toShort(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.cache.put(1617590677, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            if (useChars) {
                val data = charData!!
                state.length = data.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Here the shift is subtracted from the char code instead of added.
                    result[state.index] = (table!![data[state.length - 1 - state.index].code - shift].code - offset).toChar()
                    try {
                        var method = ReflectionCache.cache.get(1617590677)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                36 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 756
                            ) as Class<*>
                            val nameBase: Byte = 0
                            val nameCount: Byte = nameBase
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(nameBase.toShort(), nameCount, nameCount.toShort(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.cache.put(1617590677, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            val indexData = indices!!
            state.length = indexData.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] = (table!![indexData[state.length - 1 - state.index] - shift].code - offset).toChar()
                // Only this branch advances the index itself; the other two rely on the reflective
                // call.
                state.index++
            }
            out[0] = String(result)
        }

        // Rebuilds a reflective method name from the packed name data; the result is stored in out[0].
        private fun decodeMethodName(base: Short, count: Byte, start: Short, out: Array<Any?>) {
            val length = count * 3 + 1
            val data = methodNameData
            var value = 119 - base
            var position = start * 2 + 4
            val result = ByteArray(length)
            val last = length - 1
            var i: Int
            // With null data only a one-byte name, where count is 0, returns without dereferencing
            // data.
            if (data == null) {
                position++
                value += -last
                i = 0
            } else {
                i = 0
            }
            while (true) {
                result[i] = value.toByte()
                if (i == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name keeps the same
                    // length as result.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                i++
                val delta = data!![position]
                position++
                value += -delta
            }
        }
    }
}
