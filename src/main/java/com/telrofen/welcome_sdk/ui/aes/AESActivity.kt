/*
 * Shows a signing screen with a document list, three consent checkboxes and a continue button,
 * forwarding each user action to AESViewModel and switching progress, success and failure layouts
 * from AESScreenState values that AESActivityObserverJob delivers while the activity is started.
 * Tapping a document builds an intent whose action and MIME type come from the companion's decode
 * routines. Those routines call static helpers found by reflection through MethodRegistry and
 * cached under integer keys in the shared MethodRegistry.methodCache. The decoded helper names are
 * built byte by byte from decodeTable.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.CompoundButton
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.guard.runtime.BlockCipherState
import com.guard.runtime.KeyStreamState
import com.guard.runtime.reflect.MethodRegistry
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.binding.AESBinding
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.setVisible
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.launch

internal class AESActivity : BaseActivity() {

    /**
     * This is a var because updateViewState switches it to AES_SUCCESS or AES_FAILED, so later
     * screen-closed events report whichever screen is showing then.
     */
    override var screenName: ScreenName = ScreenName.AES_PRESIGN
    override val module: Modules = Modules.AE_SIGNATURE

    /**
     * The lateinit fields are assigned in onCreate and initView, and reading one earlier throws
     * UninitializedPropertyAccessException. Internal visibility lets other code in the module
     * reach them.
     */
    internal lateinit var binding: AESBinding
    internal lateinit var viewModel: AESViewModel
    internal lateinit var rvAdapter: DocumentsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and updateViewState, because both read their
        // views from it.
        binding = AESBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = AESViewModel.get(this)
        initView()
        setupObserver()
        viewModel.onViewCreated { }
    }

    private fun initView() = with(binding) {
        // The click callback receives an adapter position and indexes the view model's current
        // pdfDocuments with it. A position outside that list throws IndexOutOfBoundsException.
        rvAdapter = DocumentsAdapter { position ->
            val state = viewModel.uiState.value.pdfDocuments[position]
            openPDFDocument(state.document.url)
        }

        documentsList.layoutManager = LinearLayoutManager(this@AESActivity)
        documentsList.adapter = rvAdapter

        // One listener serves all three checkboxes and dispatches by view identity. A button not
        // listed in the when is ignored.
        val listener =
            CompoundButton.OnCheckedChangeListener { button, isChecked ->
                when (button) {
                    termsCheckbox -> viewModel.onTermsAndConditionsIsChecked(isChecked)
                    signCertCheckbox -> viewModel.onSignCertChecked(isChecked)
                    legalBindingCheckbox -> viewModel.onSignLegalBindingIsChecked(isChecked)
                }
            }

        termsCheckbox.setOnCheckedChangeListener(listener)
        signCertCheckbox.setOnCheckedChangeListener(listener)
        legalBindingCheckbox.setOnCheckedChangeListener(listener)

        continueButton.setOnClickListener {
            // The screen-closed event goes out before the view model handles the click, so it
            // carries the screen name in effect at that moment.
            EventUtils.sendScreenClosed(repo, screenName, module)
            viewModel.onContinueButtonClicked()
        }
    }

    private fun setupObserver() {
        lifecycleScope.launch {
            // repeatOnLifecycle runs this block each time the activity reaches STARTED and cancels
            // it on STOPPED, so every start creates a fresh observer job.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                AESActivityObserverJob(this@AESActivity).run()
            }
        }
    }

    /**
     * Shows the progress, success or failure views matching the screen state.
     */
    internal fun updateViewState(state: AESScreenState) {
        with(binding) {
            // The failure layout is hidden first so that only the failure branch shows it again.
            // The progress, success and signing views keep their previous visibility unless a
            // branch sets them.
            failureLayout.setVisible(false)
            when {

                // Object states are matched by equality, while NoInternetConnection is matched
                // with is. Any other state leaves the views unchanged.
                state == AESScreenState.FetchingUnsignedDocuments   -> {
                    progressLayout.setVisible(true)
                }

                state == AESScreenState.SigningDocument             -> {
                    progressLayout.setVisible(true)
                    signingText.setVisible(true)
                }

                state == AESScreenState.UnsignedDocumentsFetched    -> {
                    progressLayout.setVisible(false)
                }

                state == AESScreenState.SigningSuccess              -> {
                    screenName = ScreenName.AES_SUCCESS
                    EventUtils.sendScreenOpened(repo, screenName, module)

                    progressLayout.setVisible(false)
                    successLayout.setVisible(true)
                }

                // Both failure states share one branch, so the analytics event and the layout are
                // the same for a fetch failure and a signing failure.
                state == AESScreenState.FetchingUnsignedDocumentsFailed ||
                        state == AESScreenState.SigningFailed               -> {
                    screenName = ScreenName.AES_FAILED
                    EventUtils.sendScreenOpened(repo, screenName, module)

                    progressLayout.setVisible(false)
                    failureLayout.setVisible(true)
                }

                state is AESScreenState.NoInternetConnection         -> {
                    // The retry callback asks the view model to repeat whichever network call
                    // failed last.
                    showNoNetworkMessage { viewModel.retryLastNetworkCall() }
                }
            }
        }
    }

    fun openPDFDocument(documentUrl: String) {
        // decryptString writes its result into actionHolder[0], which is then cast to String to
        // become the intent action.
        val actionHolder = arrayOfNulls<Any>(1)
        decryptString(
            "",
            View.getDefaultSize(0, 0),
            "",
            "\u0000\u0000\u0000\u0000",
            (KeyEvent.getDeadChar(0, 0) + 27486).toChar(),
            actionHolder,
        )
        val intent = Intent((actionHolder[0] as String).intern())
        val uri = Uri.parse(documentUrl)
        val typeHolder = arrayOfNulls<Any>(1)
        // decryptBlocks writes the MIME type into typeHolder[0]. Its second argument is the number
        // of decoded characters to keep.
        decryptBlocks(intArrayOf(), 15 - ExpandableListView.getPackedPositionForGroup(0).sign, typeHolder)
        intent.setDataAndType(uri, (typeHolder[0] as String).intern())
        // Assigning flags replaces any flags set earlier, leaving only the read grant on the
        // document URI for the receiving app.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // Checking resolveActivity first avoids ActivityNotFoundException. When no app can handle
        // the intent, a long toast is shown instead.
        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
        else Toast.makeText(
            this,
            R.string.onboard_sdk_aes_open_pdf_error,
            Toast.LENGTH_LONG
        ).show()
    }

    companion object {
        @JvmField
        val decodeTable: ByteArray? = byteArrayOf()

        @JvmField
        val decodeSeed: Int = 93

        /**
         * KEY_MASK is XORed with intKey, charKey and longKey in decryptString before they are
         * mixed into each output character.
         */
        private const val KEY_MASK = -0x5a419737eb82ec98L

        private var intKey: Int = 343741288
        private var charKey: Char = '\ua4e2'
        private var longKey: Long = -6503645603329928344L
        /**
         * blockKeys is never modified here. decryptBlocks transforms it into a separate array
         * before using it as round keys.
         */
        private var blockKeys: IntArray? = intArrayOf()

        @JvmStatic
        fun start(context: Context) {
            // The activity is started with no extras, so onCreate depends only on what
            // AESViewModel.get supplies.
            val intent = Intent(context, AESActivity::class.java)
            context.startActivity(intent)
        }

        // Invokes a static helper method, resolving and caching it on first use.
        private fun invokeCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            try {
                // The cache is shared by key across all call sites. When two sites use the same
                // key, as both transforms in decryptBlocks do, whichever runs first supplies the
                // Method for both.
                var method = MethodRegistry.methodCache[key]
                if (method == null) {
                    method = lookup()
                    MethodRegistry.methodCache[key] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrowing the cause unwraps InvocationTargetException, so callers see the
                // helper's own exception. If there is no cause, the original exception is
                // rethrown.
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string with a key stream and stores it in out[0].
        private fun decryptString(data: String?, offset: Int, seed: String?, key: String?, mask: Char, out: Array<Any?>) {
            // data, seed and key must be non-null, or the !! below throws NullPointerException.
            // key needs at least three characters because keyCopy[2] is written.
            val keyChars = key?.toCharArray()
            val seedChars = seed?.toCharArray()
            val dataChars = data?.toCharArray()
            val state = KeyStreamState()
            val seedLength = seedChars!!.size
            val seedCopy = CharArray(seedLength)
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            // The first seed character is XORed with mask and the third key character is shifted
            // by offset, so each call site changes the stream with its own pair.
            seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
            keyCopy[2] = (keyCopy[2].code + offset).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            state.index = 0
            // For each data character, helpers pick a key position and a swap position from state,
            // update state, and produce a new key character. That character and state.value then
            // overwrite the key and seed copies at the swap position, so the stream changes with
            // every character.
            while (state.index < dataLength) {
                val keyPosition = invokeCached(1316517256, arrayOf<Any?>(state)) {
                    (MethodRegistry.resolveClass(
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        34 - View.MeasureSpec.getSize(0),
                        1516 - KeyEvent.keyCodeFromString(""),
                    ) as Class<*>).getMethod("", Any::class.java)
                } as Int
                val swapPosition = invokeCached(1642433185, arrayOf<Any?>(state)) {
                    val cls = MethodRegistry.resolveClass(
                        (31960 - TextUtils.getTrimmedLength("")).toChar(),
                        32 - (ViewConfiguration.getEdgeSlop() shr 16),
                        184 - ExpandableListView.getPackedPositionForGroup(0).sign,
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 0, name)
                    cls.getMethod(name[0] as String, Any::class.java)
                } as Int
                // The seed is read at index % 4, so a seed shorter than four characters throws
                // once index reaches its length.
                val scrambled = seedCopy[state.index % 4].code * 32718
                val keyChar = keyCopy[keyPosition]
                invokeCached(1306760380, arrayOf<Any?>(state, scrambled, keyChar.code)) {
                    val cls = MethodRegistry.resolveClass(
                        (KeyEvent.getModifierMetaStateMask().toByte() + 29756).toChar(),
                        37 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        ViewConfiguration.getGlobalActionKeyTimeout().sign + 285,
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 2, name)
                    cls.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                }
                val mixed = seedCopy[swapPosition].code * 32718
                val mixedKey = keyCopy[keyPosition]
                val nextChar = invokeCached(2118546050, arrayOf<Any?>(mixed, mixedKey.code)) {
                    (MethodRegistry.resolveClass(
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        AudioTrack.getMaxVolume().sign.toInt() + 41,
                        1550 - TextUtils.indexOf("", "", 0),
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Char
                keyCopy[swapPosition] = nextChar
                seedCopy[swapPosition] = state.value
                val position = state.index
                val dataChar = dataChars[state.index]
                // Only the low 16 bits of this XOR chain survive, because the result is narrowed
                // to Char.
                val mixedLong = (seedCopy[swapPosition].code xor dataChar.code).toLong() xor (longKey xor KEY_MASK)
                result[position] = ((intKey.toLong() xor KEY_MASK).toInt().toLong() xor mixedLong xor
                        (charKey.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            out[0] = String(result)
        }

        // Decodes an obfuscated string stored as 64-bit blocks and stores it in out[0].
        private fun decryptBlocks(data: IntArray, length: Int, out: Array<Any?>) {
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each input int yields two 16-bit characters, so the buffer holds data.size * 2
            // characters.
            val output = CharArray(data.size * 2)
            var sizingKeys = blockKeys
            if (sizingKeys != null) {
                val count = sizingKeys.size
                val transformed = IntArray(count)
                var index = 0
                while (index < count) {
                    transformed[index] = invokeCached(1723873356, arrayOf<Any?>(sizingKeys[index])) {
                        val cls = MethodRegistry.resolveClass(
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            50 - Color.alpha(0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 792,
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, decodeTable!!.size.toByte().toShort(), name)
                        cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    } as Int
                    index++
                }
                sizingKeys = transformed
            }
            // Only the length of this transformed array is used, to size roundKeys.
            val keyCount = sizingKeys!!.size
            val roundKeys = IntArray(keyCount)
            // blockKeys is transformed again and the copy becomes roundKeys. The in-place
            // reversals below therefore never reorder the companion's blockKeys.
            var sourceKeys = blockKeys
            if (sourceKeys != null) {
                val count = sourceKeys.size
                val transformed = IntArray(count)
                var index = 0
                while (index < count) {
                    transformed[index] = invokeCached(1723873356, arrayOf<Any?>(sourceKeys[index])) {
                        val cls = MethodRegistry.resolveClass(
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).sign.toInt().toChar(),
                            TextUtils.getOffsetAfter("", 0) + 50,
                            Color.green(0) + 792,
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, decodeTable!!.size.toByte().toShort(), name)
                        cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    } as Int
                    index++
                }
                sourceKeys = transformed
            }
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            state.index = 0
            // Each step reads data[index] and data[index + 1], so data needs an even length.
            // Nothing in the loop body increments state.index, so it advances only through the
            // helpers that receive state.
            while (state.index < data.size) {
                // Each int is split into its high and low 16 bits and then rejoined. For example,
                // 0x00120034 gives the characters 0x12 and 0x34, and left becomes 0x00120034
                // again.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The keys are reversed before the 16 rounds and restored at the end of the block,
                // so every block starts from the same key order. At least 18 keys are needed
                // because of indices 16 and 17.
                BlockCipherState.reverseKeys(roundKeys)
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = invokeCached(-629051312, arrayOf<Any?>(state, mixed, state, state)) {
                        (MethodRegistry.resolveClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            Color.rgb(0, 0, 0) + 16777251,
                            SystemClock.uptimeMillis().sign + 1404,
                        ) as Class<*>).getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java,
                        )
                    } as Int
                    state.left = state.right
                    state.right = next
                }
                // The final swap undoes the exchange made in the last round, and the two extra
                // keys are then XORed into the halves.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr keeps the high half unsigned, so a negative int still splits into two
                // characters from 0 to 0xFFFF.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.reverseKeys(roundKeys)
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                invokeCached(1011421517, arrayOf<Any?>(state, state)) {
                    val cls = MethodRegistry.resolveClass(
                        (KeyEvent.getDeadChar(0, 0) + 29755).toChar(),
                        ViewConfiguration.getScrollFriction().sign.toInt() + 36,
                        View.resolveSizeAndState(0, 0, 0) + 286,
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 1, name)
                    cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                }
            }
            // Only the first length characters are kept, and length must not exceed output.size.
            out[0] = String(output, 0, length)
        }

        // Builds a helper method name from the decode table and stores it in out[0].
        private fun decodeMethodName(offsetSeed: Short, lengthSeed: Byte, valueSeed: Short, out: Array<Any?>) {
            // The name has lengthSeed * 2 + 1 bytes. The first byte is 105 - valueSeed, and each
            // later byte is the previous one minus the next table entry, starting at index 4 -
            // offsetSeed * 4. For example, lengthSeed 1 and offsetSeed 0 give v, v - t[4] and v -
            // t[4] - t[5].
            val length = lengthSeed * 2 + 1
            var index = 4 - offsetSeed * 4
            var value = 105 - valueSeed
            val table = decodeTable
            val bytes = ByteArray(length)
            val last = length - 1
            var position = 0
            // With a null table, a one-byte name is still returned before the table is read.
            // Longer names reach table!! and throw.
            if (table == null) {
                index++
                value = -last + value
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // The String constructor with hibyte 0 turns each byte b into the character b
                    // & 0xFF, so negative bytes map to 128–255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                position++
                val delta = table!![index]
                index++
                value = -delta + value
            }
        }
    }
}
