/*
 * Shows a consent screen: the activity reads a title and body text from its start intent, displays
 * them, and enables the confirm button only while the consent checkbox is checked. Confirming
 * hands title, content and true to the injected presenter. Declining or pressing back opens a
 * cancel dialog that either just closes or sends an exit event and submits false. The companion
 * builds the launching intent, and its private helpers rebuild extra keys and event labels at
 * runtime from encoded tables, resolving helper methods by reflection and caching each Method in
 * ReflectionCache under a fixed integer id.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AlertDialog
import com.a.b.DecodeCounter
import com.a.b.DecodeCursor
import com.obfuscation.strings.StreamCursor
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.binding.UserConsentBinding
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.lang.reflect.Method
import javax.inject.Inject

/**
 * Implements the contract's View so the presenter can call back into it, for example to reopen the
 * cancel dialog through showCancelDialog.
 */
internal class UserConsentActivity : BaseActivity(), UserConsentContract.View {

    /**
     * Filled by the Dagger component in onCreate; reading it before that inject call throws
     * UninitializedPropertyAccessException, so no listener may be wired before injection.
     */
    @Inject
    lateinit var presenter: UserConsentPresenter

    /**
     * Set once in onCreate from an intent extra, or to an empty string when the extra is absent,
     * and sent back unchanged with the consent decision.
     */
    lateinit var title: String
    /**
     * Set the same way as title and passed to the presenter alongside it on both confirm and
     * decline.
     */
    lateinit var content: String
    /**
     * Assigned first thing in onCreate; every view access below goes through it, so it must exist
     * before listeners fire.
     */
    private lateinit var binding: UserConsentBinding

    /**
     * Its name string labels the exit events sent from showCancelDialog and onExitConfirmed.
     */
    override val screenName = ScreenName.USER_CONSENT
    /**
     * Passed with screenName to each EventUtils call so events carry the module they came from.
     */
    override val module = Modules.USER_CONSENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflation and setContentView come before the text and listener setup, which need the
        // bound views.
        binding = UserConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The component takes the repository component from the SDK singleton plus a module
        // wrapping this view, then injects presenter; this has to finish before any button can
        // call the presenter.
        DaggerUserConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .userConsentPresenterModule(UserConsentPresenterModule(this))
            .build()
            .inject(this)

        // Get title and content from start intent
        title = intent.getStringExtra(
            decodeName(
                920761414 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toByte(),
                KeyEvent.normalizeMetaState(0) - 13,
                855395613 - View.MeasureSpec.getSize(0),
                TextUtils.getOffsetBefore("", 0).toShort()
            ).intern()
        ) ?: ""
        // Only the sign of this value is used: a positive uptime gives 1 - 1 = 0 for the byte
        // argument below.
        val uptimeMillis = SystemClock.uptimeMillis()
        // Only the sign is used as well: a positive friction makes the third argument -10 - 1 =
        // -11.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // As with title, a missing extra leaves content as an empty string rather than null, so
        // the later presenter call never gets a null argument.
        content = intent.getStringExtra(
            decodeName(
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 920761423,
                ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toByte(),
                -10 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                855395614 + ExpandableListView.getPackedPositionChild(0L),
                (android.os.Process.myPid() shr 22).toShort()
            ).intern()
        ) ?: ""

        // Bind title and content to the UI
        binding.titleText.text = title
        binding.contentText.text = content

        // Restrict pressing the button until the user checks the checkbox
        binding.consentCheckbox.setOnCheckedChangeListener { _, isChecked -> onConsentChecked(isChecked) }
        // The confirm listener is set unconditionally; whether it can fire depends on the enabled
        // state toggled by the checkbox listener above.
        binding.confirmButton.setOnClickListener { onConfirmClicked() }
        // Cancel does not decline at once; it goes through the same confirmation dialog as the
        // back key.
        binding.cancelButton.setOnClickListener { onDeclineClicked() }
    }

    /**
     * super is not called, so back never closes the activity directly; leaving requires the
     * positive dialog button.
     */
    override fun onBackPressed() {
        showCancelDialog()
    }

    override fun showCancelDialog() {
        // The exit-prompt event is sent each time the dialog is built, so repeated back presses
        // send repeated events.
        EventUtils.sendExitPromptEvent(repo, screenName.name, module)

        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(R.string.onboard_sdk_user_consent_cancel_dialog_title)
        dialog.setMessage(R.string.onboard_sdk_user_consent_cancel_dialog_message)
        // Only this button leads to a declined submission, through onExitConfirmed.
        dialog.setPositiveButton(R.string.onboard_sdk_user_consent_cancel_dialog_button_positive) { _, _ -> onExitConfirmed() }
        // The negative button only dismisses, leaving the screen and its checkbox state as they
        // were.
        dialog.setNegativeButton(R.string.onboard_sdk_user_consent_cancel_dialog_button_negative) { dialog, _ -> onStayConfirmed(dialog) }
        // A new dialog is created on each call; nothing here stops two from stacking if the method
        // runs twice.
        dialog.create().show()
    }

    private fun onConsentChecked(checked: Boolean) {
        // The enabled state mirrors the checkbox exactly, so unchecking disables the button again.
        binding.confirmButton.isEnabled = checked
    }

    private fun onConfirmClicked() {
        // The double-click guard is applied before the presenter call, so it is in place before
        // any work the presenter starts.
        binding.confirmButton.preventDoubleClick()
        // Send confirmed to user consent
        presenter.submitUserConsent(title, content, true)
    }

    private fun onDeclineClicked() {
        // The same guard is applied to the cancel button before the dialog opens.
        binding.cancelButton.preventDoubleClick()
        showCancelDialog()
    }

    private fun onExitConfirmed() {
        // Only the sign matters; a positive realtime gives 855395623 - 1 for the fourth argument.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The exit event is sent before the declined submission, so it goes out even if the
        // presenter call throws.
        EventUtils.sendExitConfirmedEvent(
            repo, screenName.name, module,
            decodeName(
                920761434 - Gravity.getAbsoluteGravity(0, 0),
                (ViewConfiguration.getEdgeSlop() shr 16).toByte(),
                -21 - (android.os.Process.myTid() shr 22),
                855395623 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                View.resolveSizeAndState(0, 0, 0).toShort()
            ).intern()
        )
        // Send declined to user consent
        presenter.submitUserConsent(title, content, false)
    }

    private fun onStayConfirmed(dialog: DialogInterface) {
        // Dismissing is the whole effect; no event is sent and the activity keeps running.
        dialog.dismiss()

    }

    companion object {
        /**
         * Every table read and the indexKey and lengthKey values are xored with this mask, then
         * cut to Int, so only its low 32 bits affect those values.
         */
        private const val XOR_MASK = -0x3F602E646FFF09EAL

        /**
         * Read by decodeMethodName, and its entry at index 1 minus one gives the count, start and
         * seed base for every reflective name lookup.
         */
        @JvmField
        val methodNameTable: ByteArray = byteArrayOf()

        @JvmField
        val methodNameTag = 151

        /**
         * Unmasked with XOR_MASK to offset table positions, and passed raw to the reflective index
         * helper.
         */
        private val indexKey = 1495186860
        /**
         * Passed to the length helper and, unmasked, added to lengths read from the tables.
         */
        private val lengthKey = -1878985215
        /**
         * Passed unchanged to the helper that writes the first decoded character.
         */
        private val charKey = 1560495454
        /**
         * Decoding reads these bytes backward; when this field is null the short table is used
         * instead.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()
        private var encodedChars: CharArray? = charArrayOf()
        /**
         * Used only when encodedBytes is null, in both the length lookup and the character loop.
         */
        private var encodedShorts: ShortArray? = null

        /**
         * Read by decodeExtraKeyName, one entry per output byte after the first.
         */
        @JvmField
        var extraKeyTable: ByteArray = byteArrayOf()

        @JvmField
        val extraKeyTag = 42

        /**
         * Combined with a second constant at each xor in decodeExtraKey, so both values together
         * decide how each helper result is unmasked.
         */
        private val extraKeyMask = -8560971807800252617L

        /**
         * Both extras are put under keys built by decodeExtraKey before the activity is launched
         * with the given context.
         */
        @JvmStatic
        fun start(context: Context, title: String, content: String) {
            val intent = Intent(context, UserConsentActivity::class.java)
            // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so the key argument works out to
            // -16728077 + 16777216 = 49139.
            intent.putExtra(decodeExtraKey("", -16728077 - Color.rgb(0, 0, 0)).intern(), title)
            // TextUtils.lastIndexOf on an empty string returns -1, so this key argument is 8058 +
            // 1 = 8059.
            intent.putExtra(decodeExtraKey("", 8058 - TextUtils.lastIndexOf("", '0')).intern(), content)
            context.startActivity(intent)
        }

        // Decodes an encoded string from the byte or short tables, resolving helper methods reflectively
        private fun decodeName(start: Int, xorKey: Byte, lengthSeed: Int, methodSeed: Int, offset: Short): String {
            // The cursor carries position, current and previous characters and is shared with the
            // reflective first-character helper.
            val cursor = DecodeCursor()
            val builder = StringBuilder()
            // The length comes from a reflective helper fed lengthSeed and lengthKey; a result of
            // -1 switches to reading the length from the tables.
            var length = try {
                // This cache id is also used at the index lookup below, so both places reuse one
                // resolved Method after the first miss.
                var method = ReflectionCache.methods[-958453006]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1829).toChar(),
                        TextUtils.lastIndexOf("", '0', 0) + 19,
                        998 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    ) as Class<*>
                    // Different seeds (this +3, below +2, +0 or OR 0x22) only change the first
                    // name byte, but since each later byte builds on the one before, they change
                    // the whole name.
                    val nameKey = (methodNameTable[1] - 1).toByte()
                    method = type.getMethod(
                        decodeMethodName(nameKey.toShort(), nameKey, (nameKey + 3).toByte().toInt()),
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods[-958453006] = method
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // Reflection wraps helper exceptions in InvocationTargetException; rethrowing the
                // cause lets callers see the helper's own exception.
                throw e.cause ?: e
            }
            // -1 means the length has to be read from the encoded tables
            val fromTable = length == -1
            if (fromTable) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val converted = ByteArray(size)
                    // Each byte is mapped through a helper into a local copy; the encodedBytes
                    // field itself stays unchanged.
                    for (i in 0 until size) {
                        val b = bytes[i]
                        converted[i] = try {
                            var method = ReflectionCache.methods[-1542514937]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    View.combineMeasuredStates(0, 0).toChar(),
                                    19 - ExpandableListView.getPackedPositionType(0L),
                                    141 - (ViewConfiguration.getTapTimeout() shr 16)
                                ) as Class<*>
                                val nameKey = (methodNameTable[1] - 1).toByte()
                                method = type.getMethod(
                                    decodeMethodName(nameKey.toShort(), nameKey, nameKey.toInt()),
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods[-1542514937] = method
                            }
                            (method as Method).invoke(null, b.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The converted copy only decides the branch below; the length read uses the
                    // raw field.
                    bytes = converted
                }
                if (bytes != null) {
                    val raw = encodedBytes
                    // The helper turns start and indexKey into the table position that holds the
                    // stored length.
                    val index = try {
                        var method = ReflectionCache.methods[-958453006]
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val fraction2 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val type = ReflectionCache.loadClass(
                                ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1829).toChar(),
                                (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 17,
                                (if (fraction2 > 0.0f) 1 else if (fraction2 == 0.0f) 0 else -1) + 998
                            ) as Class<*>
                            val nameKey = (methodNameTable[1] - 1).toByte()
                            method = type.getMethod(
                                decodeMethodName(nameKey.toShort(), nameKey, (nameKey + 3).toByte().toInt()),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods[-958453006] = method
                        }
                        (method as Method).invoke(null, start, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The masked byte plus unmasked lengthKey is cut back to a signed byte, so the
                    // length lies in -128..127 and values at or below zero yield an empty result.
                    length = ((raw!![index].toLong() xor XOR_MASK).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    // The short table is indexed directly by start plus the unmasked indexKey,
                    // with no helper, and the sum is cut to a signed short.
                    length = ((encodedShorts!![start + (indexKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt().toShort() +
                            (lengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Decoding starts at the string's last stored element and walks backward; a
                // table-read length adds one to skip the slot holding that length.
                cursor.position = start + length - 2 + (indexKey.toLong() xor XOR_MASK).toInt() + (if (fromTable) 1 else 0)
                val result = try {
                    var method = ReflectionCache.methods[-1750584537]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 35,
                            1242 - TextUtils.getTrimmedLength("")
                        ) as Class<*>
                        val nameKey = (methodNameTable[1] - 1).toByte()
                        method = type.getMethod(
                            decodeMethodName(nameKey.toShort(), nameKey, (nameKey + 2).toByte().toInt()),
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                        )
                        ReflectionCache.methods[-1750584537] = method
                    }
                    (method as Method).invoke(null, cursor, methodSeed, charKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(cursor.current)
                cursor.previous = cursor.current
                // This masked copy is never read; it only makes useBytes true whenever
                // encodedBytes is non-null.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val converted = ByteArray(size)
                    for (i in 0 until size) {
                        converted[i] = (bytes[i].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    bytes = converted
                }
                val useBytes = bytes != null
                // Counting starts at 1 because the first character is already appended, so the
                // loop adds length - 1 more.
                cursor.count = 1
                while (cursor.count < length) {
                    if (useBytes) {
                        // The post-decrement reads the current slot and then moves the position
                        // back one for the next round.
                        val b = (encodedBytes!![cursor.position--].toLong() xor XOR_MASK).toInt().toByte()
                        // Each character is the previous code plus ((element + offset) xor
                        // xorKey); with previous 65, element+offset 3 and xorKey 0 the next code
                        // is 68.
                        cursor.current = (cursor.previous.code + ((b + offset).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val s = (encodedShorts!![cursor.position--].toLong() xor XOR_MASK).toInt().toShort()
                        // Same step as the byte path, but the sum is cut to a short before the
                        // xor, so wider deltas are possible.
                        cursor.current = (cursor.previous.code + ((s + offset).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.count++
                }
            }
            // The result holds the first character plus length - 1 chained ones, or nothing when
            // length was not positive.
            return builder.toString()
        }

        // Decodes a slice of the char table, then rotates, reverses and shifts it as the parameters say
        private fun decodeEventDetail(reverse: Boolean, flags: String?, params: IntArray): String {
            val flagBytes = if (flags != null) (flags as java.lang.String).getBytes("") else null
            val counter = DecodeCounter()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Each character is first mapped through a helper into a copy, so the field is never
            // modified.
            var source = encodedChars
            if (source != null) {
                val size = source.size
                val converted = CharArray(size)
                for (i in 0 until size) {
                    val c = source[i]
                    converted[i] = try {
                        var method = ReflectionCache.methods[1641158699]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                26 - TextUtils.lastIndexOf("", '0', 0, 0),
                                AndroidCharacter.getMirror('0').code + 1330
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods[1641158699] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = converted
            }
            var chars = CharArray(length)
            // A null encodedChars reaches arraycopy as a null source and throws
            // NullPointerException.
            System.arraycopy(source, start, chars, 0, length)
            // Without flags the copied slice is used as is; with flags, flagBytes needs at least
            // length entries.
            if (flagBytes != null) {
                val decoded = CharArray(length)
                counter.index = 0
                var previous = '\u0000'
                while (counter.index < length) {
                    // A flag of 1 picks one helper and any other value picks a second; both
                    // combine the character with the previously decoded one.
                    if (flagBytes[counter.index].toInt() == 1) {
                        val index = counter.index
                        val c = chars[counter.index]
                        decoded[index] = try {
                            var method = ReflectionCache.methods[1351367547]
                            if (method == null) {
                                val classKey = (48300 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                method = (ReflectionCache.loadClass(
                                    classKey,
                                    (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 32,
                                    1592 - Color.red(0)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods[1351367547] = method
                            }
                            (method as Method).invoke(null, c.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val index = counter.index
                        val c = chars[counter.index]
                        decoded[index] = try {
                            var method = ReflectionCache.methods[1415100984]
                            if (method == null) {
                                val classKey = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                                val complexFloat = TypedValue.complexToFloat(0)
                                val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                                method = (ReflectionCache.loadClass(
                                    classKey,
                                    39 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1),
                                    1441 - (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods[1415100984] = method
                            }
                            (method as Method).invoke(null, c.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Each decoded character becomes the input for the next, so one wrong
                    // character changes all later ones.
                    previous = decoded[counter.index]
                    // counter.index is not incremented anywhere else in this loop, so the loop
                    // ends only if this helper, given counter twice, advances it.
                    try {
                        var method = ReflectionCache.methods[169816153]
                        if (method == null) {
                            val classKey = (34851 - KeyEvent.keyCodeFromString("")).toChar()
                            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = ReflectionCache.loadClass(
                                classKey,
                                (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 42,
                                TextUtils.getOffsetBefore("", 0) + 694
                            ) as Class<*>
                            val nameKey = (methodNameTable[1] - 1).toByte()
                            method = type.getMethod(
                                decodeMethodName(nameKey.toShort(), nameKey, (nameKey.toInt() or 0x22).toByte().toInt()),
                                Any::class.java, Any::class.java
                            )
                            ReflectionCache.methods[169816153] = method
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // A left rotation: for "abcde" with rotation 2, split is 3, the first two go to the
            // end and the result is "cdeab"; rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal happens after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    reversed[counter.index] = chars[length - counter.index - 1]
                    counter.index++
                }
                chars = reversed
            }
            // The shift is subtracted from every code, so with shift 3 a 'd' becomes 'a'; zero or
            // negative values skip this step.
            if (shift > 0) {
                counter.index = 0
                while (counter.index < length) {
                    chars[counter.index] = (chars[counter.index].code - params[2]).toChar()
                    counter.index++
                }
            }
            return String(chars)
        }

        // Builds a reflective method name from the method name table
        private fun decodeMethodName(count: Short, start: Byte, seed: Int): String {
            // Since index is incremented before its first use, reads start at 4 - start * 4; with
            // start 0 and count 1 the entries read are 4 through 7.
            var index = 3 - start * 4
            var value = seed + 65
            val size = count * 4 + 1
            val table: ByteArray? = methodNameTable
            val out = ByteArray(size)
            var pos = 0
            // A null table only changes the start value; any output longer than one byte still
            // needs the table at the read below.
            if (table == null) {
                value = index + -value
            }
            while (true) {
                index++
                val next = pos + 1
                // toByte keeps the low 8 bits, so a value that drops below zero or exceeds 255
                // wraps around.
                out[pos] = value.toByte()
                if (next == size) {
                    // Each byte becomes one char with a zero high byte
                    return String(out, Charsets.ISO_8859_1)
                }
                // The subtraction runs after the write, so the last table entry used is the one
                // that forms the final byte.
                value += -table!![index]
                pos = next
            }
        }

        // Decodes an intent extra key char by char through reflectively resolved helpers
        private fun decodeExtraKey(source: String?, key: Int): String {
            val chars = source?.toCharArray()
            val cursor = StreamCursor()
            // The key is stored on the cursor, which is handed to both helpers, so they see it
            // alongside the current index.
            cursor.key = key
            val length = chars!!.size
            val decoded = LongArray(length)
            cursor.index = 0
            // This loop has no increment of its own and depends on the advancing helper below to
            // move cursor.index.
            while (cursor.index < chars.size) {
                val index = cursor.index
                val c = chars[cursor.index]
                val value = try {
                    var method = ReflectionCache.methods[1046202843]
                    if (method == null) {
                        val classKey = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 30815).toChar()
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ReflectionCache.loadClass(
                            classKey,
                            (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 17,
                            622 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        ) as Class<*>
                        val nameKey: Byte = 0
                        method = type.getMethod(
                            decodeExtraKeyName(nameKey.toInt(), nameKey.toInt(), nameKey),
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        ReflectionCache.methods[1046202843] = method
                    }
                    (method as Method).invoke(null, c.code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Unmasking uses extraKeyMask xor a second constant, so both values together
                // decide each decoded value.
                decoded[index] = value xor (extraKeyMask xor 0x2463abf52c0bfdcdL)
                try {
                    // This cache id is shared with the second pass, so the Method resolved here is
                    // reused there.
                    var method = ReflectionCache.methods[877460609]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = ReflectionCache.loadClass(
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                            Color.green(0) + 27,
                            View.MeasureSpec.getSize(0) + 507
                        ) as Class<*>
                        val nameKey: Byte = 0
                        val nameSeed = (nameKey + 1).toByte()
                        method = type.getMethod(
                            decodeExtraKeyName(nameKey.toInt(), nameSeed.toInt(), (nameSeed - 1).toByte()),
                            Any::class.java, Any::class.java
                        )
                        ReflectionCache.methods[877460609] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            // The index is reset because the first pass left it at the end; the second pass again
            // relies on the helper to advance it.
            cursor.index = 0
            while (cursor.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each decoded Long.
                result[cursor.index] = decoded[cursor.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methods[877460609]
                    if (method == null) {
                        val classKey = (MotionEvent.axisFromString("") + 1).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = ReflectionCache.loadClass(
                            classKey,
                            27 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            TextUtils.getOffsetAfter("", 0) + 507
                        ) as Class<*>
                        val nameKey: Byte = 0
                        val nameSeed = (nameKey + 1).toByte()
                        method = type.getMethod(
                            decodeExtraKeyName(nameKey.toInt(), nameSeed.toInt(), (nameSeed - 1).toByte()),
                            Any::class.java, Any::class.java
                        )
                        ReflectionCache.methods[877460609] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Builds a reflective method name from the extra key table
        private fun decodeExtraKeyName(start: Int, seed: Int, count: Byte): String {
            val size = count * 2 + 1
            var index = start * 4 + 4
            var value = seed * 2 + 108
            val table: ByteArray? = extraKeyTable
            val out = ByteArray(size)
            val last = size - 1
            var pos = 0
            // With a null table the start value becomes index - last and the first read moves one
            // entry further along.
            if (table == null) {
                value = index + -last
                index++
            }
            while (true) {
                // toByte keeps the low 8 bits of the running value, so sums past the byte range
                // wrap.
                out[pos] = value.toByte()
                if (pos == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(out, Charsets.ISO_8859_1)
                }
                pos++
                value += -table!![index]
                index++
            }
        }
    }
}
