/*
 * Hosts a stack of BaseFragment screens in one container: a first fragment is added on a fresh
 * start, and later screens replace it with animated transactions that each go on the back stack. A
 * back-stack listener applies the soft input mode of the top fragment, or falls back to the mode
 * the window had at creation. Back presses go first to the top fragment, then pop the stack, and
 * at the last entry ask handleExit before reporting cancellation and finishing. Back-stack names
 * come from decryptString, a block cipher whose helpers are found by reflection and cached in
 * ReflectionCache.methodCache under fixed integer keys.
 */
package com.telrofen.welcome_sdk.ui

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ui.BaseFragment
import com.obfuscation.strings.AutoCaptureTimeout
import com.a.b.ReflectionCache
import java.lang.reflect.Method

/**
 * Base activity class that contains the logic for replace fragments in the rendering.
 */
abstract class BaseFragmentActivity : BaseActivity() {

    /**
     * Window mode captured in onCreate; applySoftInputMode restores it whenever the top fragment
     * reports 0.
     */
    private var savedSoftInputMode: Int = 0
    /**
     * Subclasses may override this, but the layout must contain R.id.fragmentContainer, since
     * every transaction here targets that id.
     */
    open val layoutResource = R.layout.onboard_sdk_activity_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResource)
        // Read before any fragment is shown, so it holds the window's own default rather than a
        // fragment's choice.
        savedSoftInputMode = window.attributes.softInputMode
        // Registered before the first commit, so adding the first fragment to the back stack also
        // triggers the soft input check.
        supportFragmentManager.addOnBackStackChangedListener({ onBackStackChanged(this) })
        // Runs on every creation, including recreation, and before getFirstFragment, so subclasses
        // can prepare what that call needs.
        prepareFirstFragment()

        // On recreation the fragment manager restores the stack itself; adding again would put a
        // second first screen on top.
        if (savedInstanceState == null) {
            addFirstFragment()
        }
    }

    open fun prepareFirstFragment() {}


    /**
     * Uses add rather than replace, and still records a back-stack entry; that entry is what
     * goToPreviousFragmentInStack refuses to pop.
     */
    private fun addFirstFragment() {
        val transaction = supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, getFirstFragment()!! as Fragment)
        val name = arrayOfNulls<Any>(1)
        // Writes the decoded name into name[0]; the second argument caps how many decoded
        // characters are kept, here 0 + 5 = 5.
        decryptString(intArrayOf(), Color.green(0) + 5, name)
        transaction.addToBackStack((name[0] as String).intern())
                .commit()
    }

    /**
     * Declared nullable, but addFirstFragment applies !! to the result, so returning null throws
     * on a fresh start.
     */
    abstract fun getFirstFragment(): BaseFragment<*>?

    companion object {

        // Byte source that decodeName walks through after its first byte.
        @JvmField
        var encodedBytes: ByteArray? = null

        // Exposed via @JvmField as a plain static field; initEncodedBytes sets it.
        @JvmField
        var decodeSeed: Int = 0

        // Base key material; every decryptString call passes it through transformKeys to derive
        // round keys, leaving this array unchanged.
        private var cipherKeys: IntArray? = null

        // Runs when the companion is initialised, so cipherKeys is set before decryptString
        // applies !! to it.
        init {
            initEncodedBytes()
            initKeys()
        }

        // Tops that are not BaseFragment are skipped, so they keep whatever soft input mode is
        // current.
        private fun onBackStackChanged(activity: BaseFragmentActivity) {
            val currentFragment = activity.currentFragment()
            if (currentFragment !is BaseFragment<*>) {
                return
            }

            activity.applySoftInputMode(currentFragment)
        }

        /**
         * Decodes an encrypted string with a 16-round Feistel cipher and stores it in [out] at index 0.
         */
        private fun decryptString(encrypted: IntArray, length: Int, out: Array<Any?>) {
            // block carries index and the left/right halves; the reflected helpers receive block
            // itself and can change them.
            val block = AutoCaptureTimeout()
            val chars = CharArray(4)
            val result = CharArray(encrypted.size * 2)
            // transformKeys runs twice, once for the size and once for the copied values, so each
            // key passes through the helper twice.
            val keyCount = transformKeys(cipherKeys!!).size
            val roundKeys = IntArray(keyCount)
            System.arraycopy(transformKeys(cipherKeys!!), 0, roundKeys, 0, keyCount)
            block.index = 0
            // Each pass consumes two ints as one block. block.index changes here only through the
            // helper called at the end of the pass, so that call must advance it or the loop will
            // not end.
            while (block.index < encrypted.size) {
                // Each int splits into a high and a low 16-bit char, then recombines into a 32-bit
                // half; for example, 0x00410042 gives chars 0x41 and 0x42.
                chars[0] = (encrypted[block.index] shr 16).toChar()
                chars[1] = encrypted[block.index].toChar()
                chars[2] = (encrypted[block.index + 1] shr 16).toChar()
                chars[3] = encrypted[block.index + 1].toChar()
                block.left = (chars[0].code shl 16) + chars[1].code
                block.right = (chars[2].code shl 16) + chars[3].code
                // Called before the rounds and again after each block on the same array, so each
                // block starts from the key order the previous block left.
                AutoCaptureTimeout.permuteKeys(roundKeys)
                for (round in 0 until 16) {
                    block.left = block.left xor roundKeys[round]
                    val mixed = AutoCaptureTimeout.roundFunction(block.left)
                    val next = try {
                        // Looked up only on first use, then reused from the cache for every later
                        // round and call.
                        var method = ReflectionCache.methodCache.get(-629051312)
                        if (method == null) {
                            method = (ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                    35 - Gravity.getAbsoluteGravity(0, 0),
                                    1405 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)) as Class<*>)
                                    .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-629051312, method)
                        }
                        (method as Method).invoke(null, block, mixed, block, block) as Int
                    } catch (e: Throwable) {
                        // invoke wraps a helper's exception; its cause is rethrown so callers see
                        // the original error, and a lookup failure with no cause is rethrown as
                        // is.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block.left = block.right
                    block.right = next
                }
                // The halves are swapped back after the last round, then XORed with roundKeys[16]
                // and [17], so at least 18 round keys are needed.
                val left = block.left
                block.left = block.right
                block.right = left
                block.right = block.right xor roundKeys[16]
                block.left = block.left xor roundKeys[17]
                chars[0] = (block.left ushr 16).toChar()
                chars[1] = block.left.toChar()
                chars[2] = (block.right ushr 16).toChar()
                chars[3] = block.right.toChar()
                AutoCaptureTimeout.permuteKeys(roundKeys)
                // Two ints in yield four chars at index*2 through index*2+3, which is why result
                // has twice as many slots as encrypted.
                result[block.index * 2] = chars[0]
                result[block.index * 2 + 1] = chars[1]
                result[block.index * 2 + 2] = chars[2]
                result[block.index * 2 + 3] = chars[3]
                try {
                    var method = ReflectionCache.methodCache.get(1011421517)
                    if (method == null) {
                        val target = ReflectionCache.loadClass(((ViewConfiguration.getKeyRepeatDelay() shr 16) + 29755).toChar(),
                                KeyEvent.getDeadChar(0, 0) + 37,
                                286 - TextUtils.indexOf("", "", 0)) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        // decodeName supplies the helper's method name, and the lookup happens
                        // only once.
                        decodeName(0, 1, 0, methodName)
                        method = target.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1011421517, method)
                    }
                    (method as Method).invoke(null, block, block)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Keeps the first length chars and drops any tail of the last block; a length above
            // result.size throws.
            out[0] = String(result, 0, length)
        }

        // Maps each key through a static int-to-int helper found by reflection and cached under
        // its own key, writing into a new array.
        private fun transformKeys(keys: IntArray): IntArray {
            val transformed = IntArray(keys.size)
            for (i in keys.indices) {
                transformed[i] = try {
                    var method = ReflectionCache.methodCache.get(1723873356)
                    if (method == null) {
                        val target = ReflectionCache.loadClass((ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                (android.os.Process.myTid() shr 22) + 50,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 793) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, methodName)
                        method = target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(1723873356, method)
                    }
                    (method as Method).invoke(null, keys[i]) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            return transformed
        }

        // Output size is 1 - first*4, so first = 0 gives one byte: the loop stores value once and
        // returns before reading source.
        private fun decodeName(first: Short, second: Byte, third: Byte, out: Array<Any?>) {
            var value = second * 3 + 101
            val size = 1 - first * 4
            var position = third * 3 + 4
            val source = encodedBytes
            val decoded = ByteArray(size)
            val last = size - 1
            var index = 0
            // With no source, value and position are reset; any output longer than one byte would
            // then fail at source!!.
            if (source == null) {
                value = -last + position
                position++
            }
            while (true) {
                decoded[index] = value.toByte()
                if (index == last) {
                    // This constructor maps each byte to a char with high byte 0, so every char
                    // falls in 0..255.
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                val next = source!![position]
                position++
                index++
                value = -next + value
            }
        }

        private fun initKeys() {
            cipherKeys = intArrayOf()
        }

        private fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            decodeSeed = 103
        }
    }

    /**
     * A fragment mode of 0 means no preference and restores the saved default; the window is
     * updated only when the mode actually differs.
     */
    private fun applySoftInputMode(currentFragment: BaseFragment<*>) {
        val existingMode = window.attributes.softInputMode
        var newMode = currentFragment.softInputMode
        if (newMode == 0) {
            newMode = savedSoftInputMode
        }

        if (newMode != existingMode) {
            window.setSoftInputMode(newMode)
        }
    }

    private fun currentFragment(): Fragment {
        val fm = supportFragmentManager
        // Takes the last fragment the manager holds as current; an empty list throws
        // IndexOutOfBoundsException.
        return fm.fragments[fm.fragments.size - 1]
    }

    /**
     * @see .switchToFragment
     */
    protected fun switchToFragment(fragmentToShow: BaseFragment<*>) {
        // The new screen slides in from the right and the old one exits left; a pop plays the
        // platform slides in reverse.
        switchToFragment(fragmentToShow,
                R.anim.onboard_sdk_slide_in_right, R.anim.onboard_sdk_slide_out_left,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    /**
     * @see .switchToFragment
     */
    protected fun switchToFragmentReverseTransition(fragmentToShow: BaseFragment<*>) {
        // Swaps the animation pairs of switchToFragment so the new screen appears to come from the
        // left.
        switchToFragment(fragmentToShow,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                R.anim.onboard_sdk_slide_in_right, R.anim.onboard_sdk_slide_out_left)
    }

    /**
     * This method allows to switch to show a new fragment.
     * All the current fragments are saved in a stack.
     * @param baseCbvFragment it is the fragment to add.
     * @param enterAnim animation for add the new fragment.
     * @param exitAnim animation for take out the old fragment.
     * @param popEnterAnim Animation for show the old fragment visible.
     * @param popExitAnim Animation for hide the new fragment. If the [.onBackPressed] is triggerred is handle by this.
     */
    open fun switchToFragment(baseCbvFragment: BaseFragment<*>, enterAnim: Int, exitAnim: Int,
                              popEnterAnim: Int, popExitAnim: Int) {
        // replace drops the shown fragment's view, and each switch becomes one unnamed back-stack
        // entry that back undoes.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
                .replace(R.id.fragmentContainer, baseCbvFragment as Fragment)
                .addToBackStack(null)
                .commit()
    }

    protected fun goBackToFragment(fragmentName: String?) {
        //если фрагмента нет в бэк стеке - то возвращаемся к первому фрагменту
        var name = fragmentName
        // Looks up by fragment tag; when nothing matches, it falls back to a decoded back-stack
        // name.
        if (supportFragmentManager.findFragmentByTag(fragmentName) == null) {
            val defaultName = arrayOfNulls<Any>(1)
            decryptString(intArrayOf(), 5 - (ViewConfiguration.getTouchSlop() shr 8), defaultName)
            name = (defaultName[0] as String).intern()
        }
        // Flag 0 pops the entries above the named one and leaves that entry on top.
        supportFragmentManager.popBackStack(name, 0)
    }

    protected fun destroyCurrentFragment() {
        // The removal is not added to the back stack, so back cannot bring this fragment back.
        supportFragmentManager.beginTransaction().remove(currentFragment()).commit()
    }

    override fun onBackPressed() {
        val currentFragment = currentFragment()
        // The fragment gets the first chance, and returning true consumes the press.
        if (currentFragment is BaseFragment<*> && (currentFragment as BaseFragment<*>).onBackPressed()) {
            return
        }

        // With only the first entry left nothing pops; handleExit receives the callback, which
        // runs only if the exit is confirmed.
        if (!goToPreviousFragmentInStack()) {
            handleExit { dialogInterface, i -> onExitConfirmed(this@BaseFragmentActivity, dialogInterface, i) }
        }
    }

    /**
     * The dialog and button arguments are ignored: cancellation is published before the activity
     * finishes.
     */
    private fun onExitConfirmed(activity: BaseFragmentActivity, dialogInterface: DialogInterface?, which: Int) {
        activity.publishUserCancelled()
        activity.finish()
    }

    /**
     * Set the activity to show the latest fragment in the back-stack.
     * @return `true` if was been a fragment to show in the back-stack.
     */
    protected fun goToPreviousFragmentInStack(): Boolean {
        //simply pop backstack
        if (supportFragmentManager.backStackEntryCount > 1) {
            // The count > 1 check keeps the first fragment's entry, so back never empties the
            // container.
            supportFragmentManager.popBackStack()
            return true
        }

        return false
    }
}
