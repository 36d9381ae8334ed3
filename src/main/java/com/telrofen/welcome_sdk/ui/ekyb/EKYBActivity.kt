/*
 * Shows a business-information form with a name, six address lines, a country spinner and a tax
 * id, passes the entered values to a presenter for live validation and for submission, and
 * switches between form, processing and result groups. The companion's start writes three boolean
 * extras from an EKYB module and onCreate reads them back to decide which fields appear. The extra
 * keys are rebuilt at run time by the companion's decoding helpers, which call static methods
 * found by reflection and cached in ReflectionCache under integer ids. Every show or hide of a
 * group also sends a screen-opened or screen-closed event through EventUtils.
 */
package com.telrofen.welcome_sdk.ui.ekyb

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.Toast

import androidx.core.widget.doAfterTextChanged

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.binding.ActivityEkybBinding
import com.telrofen.welcome_sdk.commons.extensions.getBooleanOrFalse
import com.telrofen.welcome_sdk.commons.extensions.hideKeyboard
import com.telrofen.welcome_sdk.commons.extensions.linkNextFocus
import com.telrofen.welcome_sdk.commons.ui.adapter.FormAdapter
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.modules.EKYB
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.EKYBResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.protect.runtime.BlockPair
import com.a.b.BlockState
import com.protect.runtime.CharState
import com.a.b.ReflectionCache

import java.lang.reflect.Method

import kotlin.jvm.JvmStatic

class EKYBActivity : BaseActivity(), EKYBContract.View {
    /**
     * Mutable because showResult swaps in the succeeded or failed screen, so that the next
     * hideResult closes the same screen that was opened.
     */
    override var screenName: ScreenName = ScreenName.EKYB_INPUT

    override val module: Modules
        get() = Modules.EKYB
    private val presenter by lazy { EKYBPresenter(this, repo) }
    private lateinit var binding: ActivityEkybBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEkybBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before the watchers are attached, so the button starts disabled and stays that way
        // until enableConfirm is called through the View contract.
        disableConfirm()
        setupForm(binding)
        // Runs after setupForm, so hidden fields still have their watchers. Extras may be null if
        // the activity is launched without start.
        applyFieldVisibility(binding, intent.extras)

        binding.confirmButton.setOnClickListener {
            presenter.processFormFields(
                binding.nameInput.text.toString().trim(),
                binding.addressInput1.text.toString().trim(),
                binding.addressInput2.text.toString().trim(),
                binding.addressInput3.text.toString().trim(),
                getCountryCode(binding.countrySpinner.selectedItemPosition).trim(),
                binding.addressInput4.text.toString().trim(),
                binding.addressInput5.text.toString().trim(),
                binding.addressInput6.text.toString().trim(),
                binding.taxIdInput.text.toString().trim())
            it.hideKeyboard()
        }
        // Closes the result and processing screens, which sends their close events, hides this
        // button and shows the form again. The field contents and the current screenName are kept.
        binding.retryButton.setOnClickListener {
            hideResult()
            hideProcessing()
            it.visibility = View.GONE
            showForm()
        }
    }

    override fun showForm() {
        binding.formGroup.visibility = View.VISIBLE
        EventUtils.sendScreenOpened(repo, ScreenName.EKYB_INPUT, Modules.EKYB)
    }

    override fun hideForm() {
        binding.formGroup.visibility = View.GONE
        EventUtils.sendScreenClosed(repo, ScreenName.EKYB_INPUT, Modules.EKYB)
    }

    override fun showProcessing() {
        binding.processingGroup.visibility = View.VISIBLE
        binding.statusText.text = getString(com.telrofen.welcome_sdk.R.string.onboard_sdk_processing)
        EventUtils.sendScreenOpened(repo, ScreenName.EKYB_PROGRESS, Modules.EKYB)
    }

    override fun hideProcessing() {
        binding.processingGroup.visibility = View.GONE
        EventUtils.sendScreenClosed(repo, ScreenName.EKYB_PROGRESS, Modules.EKYB)
    }

    override fun showResult(isSuccess: Boolean) {
        binding.resultGroup.visibility = View.VISIBLE
        binding.resultIcon.setImageResource(if (isSuccess) com.telrofen.welcome_sdk.R.drawable.onboard_sdk_ic_success else com.telrofen.welcome_sdk.R.drawable.onboard_sdk_ic_failure)
        binding.statusText.text = getString(if (isSuccess) com.telrofen.welcome_sdk.R.string.onboard_sdk_success else com.telrofen.welcome_sdk.R.string.onboard_sdk_ekyb_business_failure)
        // Set before the event so that the opened screen reports the outcome rather than the input
        // screen.
        screenName = if (isSuccess) ScreenName.EKYB_SUCCEEDED else ScreenName.EKYB_FAILED
        EventUtils.sendScreenOpened(repo, screenName, Modules.EKYB)
    }

    override fun hideResult() {
        binding.resultGroup.visibility = View.GONE
        // Reports whatever screenName is current. After showResult that is the succeeded or failed
        // screen; before any result it is EKYB_INPUT.
        EventUtils.sendScreenClosed(repo, screenName, Modules.EKYB)
    }

    override fun enableConfirm() {
        binding.confirmButton.isEnabled = true
    }

    override fun disableConfirm() {
        binding.confirmButton.isEnabled = false
    }

    /**
     * Text fields get an inline error, which a watcher clears once the field holds non-blank text.
     * The spinner has no error text, so a missing country is shown as a toast. Any other error
     * type is ignored.
     */
    override fun showError(errorType: EKYBErrorType) {
        binding.apply {
            when (errorType) {
                EKYBErrorType.EMPTY_NAME -> nameInput.error = getString(com.telrofen.welcome_sdk.R.string.onboard_sdk_ekyb_error_name_mandatory)
                EKYBErrorType.EMPTY_COUNTRY -> Toast.makeText(this@EKYBActivity, getString(com.telrofen.welcome_sdk.R.string.onboard_sdk_ekyb_error_country_mandatory), Toast.LENGTH_SHORT).show()
                EKYBErrorType.EMPTY_ADDRESS_2 -> addressInput2.error = getString(com.telrofen.welcome_sdk.R.string.onboard_sdk_ekyb_error_field_mandatory)
                EKYBErrorType.EMPTY_ADDRESS_4 -> addressInput4.error = getString(com.telrofen.welcome_sdk.R.string.onboard_sdk_ekyb_error_field_mandatory)
                EKYBErrorType.EMPTY_ADDRESS_5 -> addressInput5.error = getString(com.telrofen.welcome_sdk.R.string.onboard_sdk_ekyb_error_field_mandatory)
                EKYBErrorType.EMPTY_ADDRESS_6 -> addressInput6.error = getString(com.telrofen.welcome_sdk.R.string.onboard_sdk_ekyb_error_field_mandatory)
                EKYBErrorType.EMPTY_TAX_ID -> taxIdInput.error = getString(com.telrofen.welcome_sdk.R.string.onboard_sdk_ekyb_error_field_mandatory)
                else -> {}
            }
        }
    }

    override fun onBackPressed() {
        // The lambda ignores both arguments handleExit passes and publishes a USER_CANCELLED
        // result on the EKYB bus.
        handleExit { _, _ ->
            presenter.publishResult(IncodeWelcome.getInstance().getEKYBBus(), EKYBResult(ResultCode.USER_CANCELLED))
        }
    }

    override fun onDestroy() {
        // The presenter is released before the base class tears the activity down.
        presenter.onDestroy()
        super.onDestroy()
    }

    // The first spinner entry has no country code.
    private fun getCountryCode(position: Int): String {
        // Position 0 gives index -1 and an empty code. Position 3 gives index 2 and the third
        // entry of the country code array, so that array runs one entry behind the spinner.
        val index = position - 1
        return if (index != -1) resources.getStringArray(com.telrofen.welcome_sdk.R.array.onboard_sdk_country_codes)[index] else ""
    }

    /**
     * The shared watcher clears the field's error and revalidates only when the text becomes
     * non-blank. Emptying a field therefore triggers no validation.
     */
    private fun setupForm(binding: ActivityEkybBinding) = with(binding) {
        val watch: (EditText) -> Unit = { field ->
            field.doAfterTextChanged { text ->
                if (text?.toString()?.isNotBlank() == true) {
                    field.error = null
                    validateForm(binding)
                }
            }
        }
        watch(nameInput)
        watch(addressInput2)
        watch(addressInput3)
        addressInput3.linkNextFocus(countrySpinner)
        countrySpinner.adapter = FormAdapter(
            this@EKYBActivity,
            resources.getStringArray(com.telrofen.welcome_sdk.R.array.onboard_sdk_country_names),
            getString(com.telrofen.welcome_sdk.R.string.onboard_sdk_ekyb_country)
        )
        // Picking a country revalidates the whole form, because the spinner has no text watcher.
        countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) = validateForm(binding)

            override fun onNothingSelected(p0: AdapterView<*>?) = Unit
        }
        watch(addressInput4)
        watch(addressInput5)
        watch(addressInput6)
        watch(taxIdInput)
    }

    /**
     * Each flag is looked up under a key rebuilt by a decoding helper. These keys must equal the
     * ones start writes with decodeExtraKey, or the fields stay at whatever visibility
     * getBooleanOrFalse's result gives.
     */
    private fun applyFieldVisibility(binding: ActivityEkybBinding, extras: Bundle?) {
        binding.nameInput.visibility =
            if (extras.getBooleanOrFalse(decodeBlockString(intArrayOf(), (ViewConfiguration.getTouchSlop() shr 8) + 13).intern())) View.VISIBLE else View.GONE
        // One flag controls all six address lines and the country spinner together.
        setAddressVisible(
            binding,
            extras.getBooleanOrFalse(
                decodeShiftedString(
                    13 - TextUtils.indexOf("", '0', 0),
                    "",
                    true,
                    (ViewConfiguration.getTapTimeout() shr 16) + 278,
                    16 - TextUtils.getOffsetAfter("", 0)
                ).intern()
            )
        )
        binding.taxIdInput.visibility =
            if (extras.getBooleanOrFalse(decodeBlockString(intArrayOf(), MotionEvent.axisFromString("") + 15).intern())) View.VISIBLE else View.GONE
    }

    private fun setAddressVisible(binding: ActivityEkybBinding, visible: Boolean) {
        binding.addressInput1.visibility = if (visible) View.VISIBLE else View.GONE
        binding.addressInput2.visibility = if (visible) View.VISIBLE else View.GONE
        binding.addressInput4.visibility = if (visible) View.VISIBLE else View.GONE
        binding.addressInput5.visibility = if (visible) View.VISIBLE else View.GONE
        binding.addressInput6.visibility = if (visible) View.VISIBLE else View.GONE
        binding.countrySpinner.visibility = if (visible) View.VISIBLE else View.GONE
        binding.addressInput3.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Unlike the confirm click, this passes the text untrimmed. The country code comes through the
     * same position mapping.
     */
    private fun validateForm(binding: ActivityEkybBinding) {
        with(binding) {
            presenter.validateFields(
                nameInput.text.toString(),
                addressInput1.text.toString(),
                addressInput2.text.toString(),
                addressInput3.text.toString(),
                getCountryCode(countrySpinner.selectedItemPosition),
                addressInput4.text.toString(),
                addressInput5.text.toString(),
                addressInput6.text.toString(),
                taxIdInput.text.toString())
        }
    }

    companion object {
        /**
         * Each word is passed through a reflective call by unmaskKeys before decodeBlockString
         * uses it as a round key.
         */
        private val blockKeys: IntArray = intArrayOf()
        /**
         * Passed with every shifted character to the reflective call in decodeShiftedString.
         */
        private val charKey = -1051431930

        @JvmField
        val keyNameTable: ByteArray = byteArrayOf()

        @JvmField
        val extraNameTable: ByteArray = byteArrayOf()

        /**
         * key0 and key2 are XORed with a 64-bit constant and narrowed to a char inside the mixing
         * terms of decodeExtraKey. key1 and key3 are passed as the fourth argument of its
         * reflective call.
         */
        private val key3 = '\ud322'
        private val key1 = '\u4b40'
        private val key2 = '\uedd1'
        private val key0 = '\u7b10'

        @JvmStatic
        fun start(context: Context, ekyb: EKYB) {
            Intent(context, EKYBActivity::class.java).apply {
                putExtra(decodeExtraKey("", 12 - ExpandableListView.getPackedPositionChild(0L)).intern(), ekyb.isShowName)
                putExtra(decodeExtraKey("", Color.rgb(0, 0, 0) + 16777232).intern(), ekyb.isShowAddress)
                val maxVolume = AudioTrack.getMaxVolume()
                putExtra(
                    decodeExtraKey("", 15 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).intern(),
                    ekyb.isShowTaxId
                )
                context.startActivity(this)
            }
        }

        // Looks up a reflected method once, caches it by id and invokes it, rethrowing the invocation cause.
        private fun callCached(id: Int, vararg args: Any?, lookup: () -> Method): Any? {
            try {
                var method = ReflectionCache.methods.get(id)
                if (method == null) {
                    method = lookup()
                    ReflectionCache.methods.put(id, method)
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes an intent extra key from its encoded form, two characters per block.
        private fun decodeExtraKey(source: String, length: Int): String {
            // Reads input two characters at a time, so the input length must be even. The returned
            // prefix of length characters must not exceed the input size.
            val input = source.toCharArray()
            val state = BlockState()
            val output = CharArray(input.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < input.size) {
                pair[0] = input[state.index]
                pair[1] = input[state.index + 1]
                // Each pair gets 16 rounds. sum starts at 58224 and falls by 40503 per round:
                // 58224 in round 0, 17721 in round 1, -22782 in round 2.
                var sum = 58224
                var round = 0
                while (true) {
                    if (round >= 16) {
                        output[state.index] = pair[0]
                        output[state.index + 1] = pair[1]
                        // Nothing in this loop increments state.index directly. This cached call
                        // is what advances it after the decoded pair is stored, and the loop would
                        // not end without it.
                        callCached(-721912793, state, state) {
                            (ReflectionCache.loadClass(
                                (8460 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 22,
                                Color.argb(0, 0, 0, 0)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        }
                        break
                    }
                    val second = pair[1]
                    val first = pair[0]
                    // The first half is mixed with sum, shifted left by 4 and offset by a char
                    // derived from key0. Both this term and the first half shifted right by 5 feed
                    // the update of the second half.
                    val mixed = (first.code + sum) xor
                        ((first.code shl 4) + (key0.code.toLong() xor -0x224442e52edf1597L).toInt().toChar().code)
                    val shifted = first.code ushr 5
                    val newSecond = callCached(1653212730, second.code, mixed, shifted, key1.code) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        (ReflectionCache.loadClass(
                            (ExpandableListView.getPackedPositionType(0L) + 29755).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 37,
                            java.lang.Long.signum(elapsedRealtimeNanos) + 285
                        ) as Class<*>).getMethod(
                            decodeExtraMethodName(-1, 0, 0),
                            Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE
                        )
                    } as Char
                    pair[1] = newSecond
                    val currentFirst = pair[0]
                    val mixedSecond = (newSecond.code + sum) xor
                        ((newSecond.code shl 4) + (key2.code.toLong() xor -0x224442e52edf1597L).toInt().toChar().code)
                    val shiftedSecond = newSecond.code ushr 5
                    // Updates the first half from the new second half in the same way, using key2
                    // and key3. Each round therefore changes both halves in turn.
                    pair[0] = callCached(1653212730, currentFirst.code, mixedSecond, shiftedSecond, key3.code) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        (ReflectionCache.loadClass(
                            (29755 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            38 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            TextUtils.indexOf("", "", 0, 0) + 286
                        ) as Class<*>).getMethod(
                            decodeExtraMethodName(-1, 0, 0),
                            Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE
                        )
                    } as Char
                    sum -= 40503
                    round++
                }
            }
            return String(output, 0, length)
        }

        private fun decodeExtraMethodName(start: Int, seed: Int, extraLength: Int): String {
            // The bytes start at 117 - seed*4, and each later byte adds the next table entry.
            // position is incremented before each read, so the first read is at start + 5.
            var value = 117 - seed * 4
            val table = extraNameTable
            // extraLength 1 gives 4 bytes: the start value, then the running sum after
            // table[start+5], table[start+6] and table[start+7].
            val size = extraLength * 3 + 1
            var position = start + 4
            val bytes = ByteArray(size)
            var index = -1
            val last = size - 1
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked to 0..255 before becoming a char, so negative sums map
                    // to characters 128 to 255.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                value += table[position]
            }
        }

        private fun unmaskKeys(): IntArray {
            // Builds a new array the same length as blockKeys, so the stored words are never
            // changed.
            val keys = IntArray(blockKeys.size)
            for (index in blockKeys.indices) {
                keys[index] = callCached(1723873356, blockKeys[index]) {
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    (ReflectionCache.loadClass(
                        View.MeasureSpec.getSize(0).toChar(),
                        (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 50,
                        TextUtils.getOffsetAfter("", 0) + 792
                    ) as Class<*>).getMethod(decodeMethodName(0, 0, 0), Integer.TYPE)
                } as Int
            }
            return keys
        }

        // Decodes a string stored as 32-bit words, two words per block.
        private fun decodeBlockString(encoded: IntArray, length: Int): String {
            val block = BlockPair()
            val chars = CharArray(4)
            val output = CharArray(encoded.size * 2)
            // unmaskKeys runs twice, once for the count and once for the copy, so each of its
            // reflective calls happens twice per decode.
            val keyCount = unmaskKeys().size
            val keys = IntArray(keyCount)
            System.arraycopy(unmaskKeys(), 0, keys, 0, keyCount)
            block.index = 0
            while (block.index < encoded.size) {
                // Splitting a word into its high and low chars and joining them again gives the
                // same word. For example, 0x00010002 gives chars 1 and 2, and (1 shl 16) + 2 =
                // 65538.
                chars[0] = (encoded[block.index] shr 16).toChar()
                chars[1] = encoded[block.index].toChar()
                chars[2] = (encoded[block.index + 1] shr 16).toChar()
                chars[3] = encoded[block.index + 1].toChar()
                block.left = (chars[0].code shl 16) + chars[1].code
                block.right = (chars[2].code shl 16) + chars[3].code
                // The key order is reversed before the rounds and reversed back at the second
                // call, so every block starts from the same order. Dropping one call would
                // alternate the order between blocks.
                BlockPair.reverseKeys(keys)
                // This is a 16-round Feistel network. Each round XORs left with keys[step], and
                // the reflective call combines the round-function output into the new right half.
                // The array needs at least 18 keys, because keys[16] and keys[17] are used
                // afterwards.
                for (step in 0 until 16) {
                    block.left = block.left xor keys[step]
                    val mixed = BlockPair.round(block.left)
                    val next = callCached(-629051312, block, mixed, block, block) {
                        (ReflectionCache.loadClass(
                            (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            35 - View.resolveSize(0, 0),
                            View.MeasureSpec.getMode(0) + 1405
                        ) as Class<*>).getMethod("", Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                    } as Int
                    block.left = block.right
                    block.right = next
                }
                // Undoes the swap from the last round, then XORs in the final two keys.
                val left = block.left
                block.left = block.right
                block.right = left
                block.right = block.right xor keys[16]
                block.left = block.left xor keys[17]
                chars[0] = (block.left ushr 16).toChar()
                chars[1] = block.left.toChar()
                chars[2] = (block.right ushr 16).toChar()
                chars[3] = block.right.toChar()
                BlockPair.reverseKeys(keys)
                // Each block is 4 characters placed at block.index*2. The cached call below
                // advances block.index by the block's two words, so a block at index 2 fills
                // positions 4 to 7.
                output[block.index * 2] = chars[0]
                output[block.index * 2 + 1] = chars[1]
                output[block.index * 2 + 2] = chars[2]
                output[block.index * 2 + 3] = chars[3]
                callCached(1011421517, block, block) {
                    (ReflectionCache.loadClass(
                        (Color.red(0) + 29755).toChar(),
                        (ViewConfiguration.getTapTimeout() shr 16) + 37,
                        TextUtils.lastIndexOf("", '0') + 287
                    ) as Class<*>).getMethod(decodeMethodName(0, 3, 0), Any::class.java, Any::class.java)
                }
            }
            // The input must hold at least length/2 words, or the String constructor throws.
            return String(output, 0, length)
        }

        // Decodes a string by shifting each character, then optionally rotating and reversing it.
        private fun decodeShiftedString(rotation: Int, source: String, reverse: Boolean, offset: Int, length: Int): String {
            // The source must hold at least length characters, because exactly length of them are
            // read.
            val input = source.toCharArray()
            val state = CharState()
            var output = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = input[state.index]
                // Adding offset wraps to 16 bits through toChar. The result is then passed with
                // charKey to the cached call below.
                output[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val shifted = output[position]
                val key = charKey
                output[position] = callCached(1630612370, shifted.code, key) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val minVolume = AudioTrack.getMinVolume()
                    (ReflectionCache.loadClass(
                        java.lang.Long.signum(packedPositionForGroup).toChar(),
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 33,
                        ExpandableListView.getPackedPositionChild(0L) + 457
                    ) as Class<*>).getMethod(decodeMethodName(0, 8, 0), Integer.TYPE, Integer.TYPE)
                } as Char
                // This call advances state.index. The while loop has no increment of its own.
                callCached(-866496440, state, state) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    (ReflectionCache.loadClass(
                        (49405 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                        39 - java.lang.Long.signum(globalActionKeyTimeout),
                        368 - android.os.Process.getGidForName("")
                    ) as Class<*>).getMethod(decodeMethodName(0, 6, 0), Any::class.java, Any::class.java)
                }
            }
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(output, 0, copy, 0, length)
                // Rotates left by rotation. With length 5 and rotation 2, "abcde" becomes "cdeab".
                // rotation must not exceed length.
                System.arraycopy(copy, 0, output, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, output, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = output[length - state.index - 1]
                    // Advances state.index, just as it does in the first loop.
                    callCached(-866496440, state, state) {
                        (ReflectionCache.loadClass(
                            (49405 - Color.alpha(0)).toChar(),
                            86 - AndroidCharacter.getMirror('0').code,
                            -16776847 - Color.rgb(0, 0, 0)
                        ) as Class<*>).getMethod(decodeMethodName(0, 6, 0), Any::class.java, Any::class.java)
                    }
                }
                output = reversed
            }
            return String(output)
        }

        private fun decodeMethodName(extraLength: Int, seed: Int, offset: Int): String {
            // Starts at seed + 101, and each following byte subtracts the next table entry, read
            // from position 4 - offset*2 onward.
            var value = seed + 101
            val table = keyNameTable
            // A zero extraLength gives a single byte and never reads the table. extraLength 1
            // gives bytes v, v - t[p], v - t[p] - t[p+1] and v - t[p] - t[p+1] - t[p+2].
            val size = extraLength * 3 + 1
            var position = 4 - offset * 2
            val bytes = ByteArray(size)
            val last = size - 1
            var index = 0
            bytes[index] = value.toByte()
            if (index != last) {
                var delta = table[position].toInt()
                while (true) {
                    position++
                    value -= delta
                    index++
                    bytes[index] = value.toByte()
                    if (index == last) {
                        break
                    }
                    delta = table[position].toInt()
                }
            }
            // Masks each byte to 0..255, just as decodeExtraMethodName does.
            return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
