/*
 * Turns OkHttp response bodies into face-login results, face-auth-init results and a plain string
 * map by reading a JSONObject whose field names are built at run time rather than written as
 * literals. Each parser calls decodeString or decodeStringAlt, gets the name back through a
 * one-slot array, interns it and reads that key. Both decoders call helper methods looked up
 * through ReflectionCache and cache each Method under a fixed int id; decodeStringAlt gets some of
 * those method names from initAfter. The init block must run first, since it sets keyValue,
 * tableBytes, byte, charr and the flags that pick decodeStringAlt's path.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.data.TemplateModel
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth
import com.a.b.DecodeState
import com.protection.runtime.LanguageDecoder
import com.a.b.ReflectionCache

import java.io.IOException
import java.lang.reflect.Method
import java.util.HashMap

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

@Suppress("DEPRECATION")
object ResponseParser {
    /**
     * Step table for initAfter, which reads it only after storing its first byte, so one-byte
     * names never index it.
     */
    @JvmField var tableBytes: ByteArray? = null
    /**
     * Only its low three bits are used, in decodeStringAlt: 217 and 7 gives 1 for initAfter's
     * first argument, and 1 minus 1 gives 0 for the second.
     */
    @JvmField var byte: Int = 0
    /**
     * XORed with a fixed constant in decodeString to form the LanguageDecoder key, and passed
     * unchanged to the per-character helper.
     */
    private var keyValue: Long = 0L
    /**
     * Character table for decodeStringAlt; when non-null, each entry is mapped through a reflected
     * Int-to-Char helper into a fresh copy, so charr itself is not changed.
     */
    private var charr: CharArray? = null
    /**
     * When true, decodeStringAlt uses its string2 byte path and returns before bln2 is checked.
     */
    private var bln: Boolean = false
    /**
     * Passed to a reflected Int helper whose result is subtracted from every table character in
     * decodeStringAlt.
     */
    private var int: Int = 0
    /**
     * Checked only when bln is false: false selects the IntArray path and true selects the path
     * over the string argument.
     */
    private var bln2: Boolean = false
    private var decodeCounter: Int = 0
    private var decodeStep: Int = 0
    /**
     * Each counter receives its step plus a constant, modulo 128; parseStep stays 1 after init, so
     * the parity tests in the parse methods always see an even sum.
     */
    private var parseCounter: Int = 0
    private var parseStep: Int = 0

    /**
     * initTable runs before initValues, so the table, the key and the flags are all set before any
     * parse method can decode a key.
     */
    init {
        byte = 0
        initTable()
        decodeCounter = 0
        decodeStep = 1
        parseCounter = 0
        parseStep = 1
        initValues()
        // parseStep is 1 here, so parseCounter becomes 116.
        val i = parseStep + 115
        parseCounter = i % 128
    }

    @JvmStatic
    @Throws(IOException::class, JSONException::class)
    fun parseFaceLogin(media: ResponseBody): ResponseFaceLogin {
        // string() reads the whole body into memory and closes it, so one ResponseBody can be
        // parsed only once; IOException and JSONException pass to the caller.
        val json = JSONObject(media.string())
        val hasKey = arrayOfNulls<Any>(1)
        decodeString("", ViewConfiguration.getEdgeSlop() shr 16, hasKey)
        // flag stays null when the decoded key is absent, so the caller can tell a missing value
        // from false; when the key is present, getBoolean throws JSONException if the value cannot
        // be read as a boolean.
        val flag: Boolean?
        if (!json.has((hasKey[0] as String).intern())) {
            flag = null
        } else {
            val i1 = parseStep + 9
            parseCounter = i1 % 128
            val flagKey = arrayOfNulls<Any>(1)
            // The key is decoded again here instead of reusing hasKey[0].
            decodeString("", KeyEvent.normalizeMetaState(0), flagKey)
            flag = json.getBoolean((flagKey[0] as String).intern())
            val i3 = parseStep + 59
            parseCounter = i3 % 128
        }
        // The remaining fields use opt accessors, so a missing key gives an empty string or false
        // instead of an exception.
        val key1 = arrayOfNulls<Any>(1)
        decodeStringAlt(null, TextUtils.lastIndexOf("", '0') + 128, null, "", key1)
        val s1 = json.optString((key1[0] as String).intern())
        val key2 = arrayOfNulls<Any>(1)
        decodeString("", ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1, key2)
        val s2 = json.optString((key2[0] as String).intern())
        val key3 = arrayOfNulls<Any>(1)
        decodeString("", android.os.Process.myPid() shr 22, key3)
        val s3 = json.optString((key3[0] as String).intern())
        val key4 = arrayOfNulls<Any>(1)
        decodeString("", ViewConfiguration.getTapTimeout() shr 16, key4)
        val s4 = json.optString((key4[0] as String).intern())
        val key5 = arrayOfNulls<Any>(1)
        decodeString("", -1 - ExpandableListView.getPackedPositionChild(0L), key5)
        val s5 = json.optString((key5[0] as String).intern())
        val key6 = arrayOfNulls<Any>(1)
        decodeString("", android.os.Process.myTid() shr 22, key6)
        val optBoolean = json.optBoolean((key6[0] as String).intern())
        val key7 = arrayOfNulls<Any>(1)
        decodeStringAlt(null, View.resolveSize(0, 0) + 127, null, "", key7)
        val optBoolean1 = json.optBoolean((key7[0] as String).intern())
        val key8 = arrayOfNulls<Any>(1)
        decodeStringAlt(null, 126 - TextUtils.indexOf("", '0', 0), null, "", key8)
        val optBoolean2 = json.optBoolean((key8[0] as String).intern())
        // The argument order must match the ResponseFaceLogin constructor, with the nullable flag
        // last.
        return ResponseFaceLogin(s1, s2, s3, s4, s5, optBoolean, optBoolean1, optBoolean2, flag)
    }

    @JvmStatic
    fun parseInitFaceAuth(media: ResponseBody): ResponseInitFaceAuth {
        // No field here is required: absent keys give an empty string, or the explicit false
        // default for the boolean.
        val jsonObject = JSONObject(media.string())
        val key1 = arrayOfNulls<Any>(1)
        decodeString("", TextUtils.lastIndexOf("", '0') + 1, key1)
        val s1 = jsonObject.optString((key1[0] as String).intern())
        val key2 = arrayOfNulls<Any>(1)
        decodeString("", -1 - TextUtils.lastIndexOf("", '0', 0), key2)
        val optBoolean = jsonObject.optBoolean((key2[0] as String).intern(), false)
        val key3 = arrayOfNulls<Any>(1)
        // Called with the same arguments as key3 in parseFaceLogin.
        decodeString("", android.os.Process.myPid() shr 22, key3)
        val s2 = jsonObject.optString((key3[0] as String).intern())
        val templateName = arrayOfNulls<Any>(1)
        // This decoded string is used directly as the template's first value, not as a JSON key.
        decodeStringAlt(null, AudioTrack.getMaxVolume().compareTo(0.0f) + 126, null, "", templateName)
        val s3 = (templateName[0] as String).intern()
        val key4 = arrayOfNulls<Any>(1)
        decodeString("", ViewConfiguration.getEdgeSlop() shr 16, key4)
        val s4 = jsonObject.optString((key4[0] as String).intern())
        // The model pairs the decoded constant with the value read from the response.
        val model = TemplateModel(s3, s4)
        val key5 = arrayOfNulls<Any>(1)
        decodeStringAlt(null, 127 - ExpandableListView.getPackedPositionGroup(0L), null, "", key5)
        val s5 = jsonObject.optString((key5[0] as String).intern())
        val auth = ResponseInitFaceAuth(s1, optBoolean, s2, model, s5)
        // With parseStep at 1, i7 is 36, so the even branch returns auth.
        val i7 = parseStep + 35
        parseCounter = i7 % 128
        if (i7 % 2 == 0) {
            return auth
        }
        throw NullPointerException()
    }

    @JvmStatic
    fun parseMap(media: ResponseBody): Map<String, Any> {
        val json = JSONObject(media.string())
        val dataKey = arrayOfNulls<Any>(1)
        decodeString("", Color.blue(0), dataKey)
        // getJSONObject requires the decoded key to be present and to hold an object, or
        // JSONException propagates; only the entries of that nested object reach the map.
        val jsonObject = json.getJSONObject((dataKey[0] as String).intern())
        // HashMap keeps no key order, so callers should not rely on the order of the response.
        val map = HashMap<String, Any>()
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            // i is 96 while parseStep is 1, so the odd-parity throw below is not reached.
            val i = parseStep + 95
            parseCounter = i % 128
            val key = keys.next() as String
            // Values are stored as the strings getString returns, even where the JSON value is a
            // number or a boolean.
            map[key] = jsonObject.getString(key)
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            val i1 = parseStep + 107
            parseCounter = i1 % 128
        }
        return map
    }

    private fun initValues() {
        // With bln true, every decodeStringAlt call takes the string2 byte path while these values
        // hold.
        keyValue = 6461491822103446723L
        bln2 = true
        bln = true
        int = 1205533419
        charr = CharArray(0)
    }

    private fun initTable() {
        // An empty table, so initAfter can build only one-byte names without indexing it.
        tableBytes = ByteArray(0)
        byte = 217
    }

    // Decodes an embedded string and stores the result in objectArray[0].
    private fun decodeString(string: String?, int: Int, objectArray: Array<Any?>) {
        // A null string gives a null array to LanguageDecoder.decodeChars.
        val toCharArray = string?.toCharArray()
        val decodeChars = LanguageDecoder()
        // The returned array starts with four chars that seed the per-character mixing and are
        // dropped from the result.
        val chars = LanguageDecoder.decodeChars(keyValue xor -0x63f747a19f1b6c2dL, toCharArray, int)
        decodeChars.position = 4
        // The loop body never advances position itself, so ending the loop depends on the second
        // reflected call, which receives decodeChars.
        while (decodeChars.position < chars.size) {
            val i1 = decodeStep + 73
            decodeCounter = i1 % 128
            // offset is the zero-based index of this char in the final string, e.g. position 6
            // gives offset 2.
            decodeChars.offset = decodeChars.position - 4
            val index = decodeChars.position
            // Each char from index 4 onward is XORed with one of the first four, chosen by
            // position mod 4, so index 5 mixes with index 1.
            val mixed = (chars[decodeChars.position].code xor chars[decodeChars.position % 4].code).toLong()
            val offset = decodeChars.offset.toLong()
            val key = keyValue
            val charValue: Char
            try {
                // The Method is resolved once per id and kept in ReflectionCache.cache, so later
                // calls skip loading the class.
                var method = ReflectionCache.cache[1302932073]
                if (method == null) {
                    val c = ((android.os.Process.myTid() shr 22) + 48301).toChar()
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    method = (ReflectionCache.loadClass(c,
                            complexToFraction.compareTo(0.0f) + 33,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1592) as Class<*>)
                            .getMethod("", Long::class.java, Long::class.java, Long::class.java)
                    ReflectionCache.cache[1302932073] = method
                }
                charValue = (method as Method).invoke(null, mixed, offset, key) as Char
            } catch (e: Throwable) {
                // The exception is unwrapped so that the caller sees the helper's own exception
                // instead of the reflection wrapper.
                throw e.cause ?: e
            }
            chars[index] = charValue
            try {
                var method = ReflectionCache.cache[1298052070]
                if (method == null) {
                    method = (ReflectionCache.loadClass((ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 39,
                            (ViewConfiguration.getTapTimeout() shr 16) + 72) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.cache[1298052070] = method
                }
                (method as Method).invoke(null, decodeChars, decodeChars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val i3 = decodeStep + 77
            decodeCounter = i3 % 128
        }
        // Skipping the four seed chars gives a string of length chars.size - 4.
        objectArray[0] = String(chars, 4, chars.size - 4)
    }

    // Decodes an embedded string through the character table and stores the result in objectArray[0].
    private fun decodeStringAlt(int: IntArray?, int2: Int, string: String?, string2: String?, objectArray: Array<Any?>) {
        val i1 = decodeCounter + 17
        decodeStep = i1 % 128
        // string2 is turned into bytes up front; those bytes drive the bln path.
        val string3 = string2?.toByteArray(charset(""))
        val string21: CharArray?
        if (string != null) {
            val i3 = decodeStep + 1
            decodeCounter = i3 % 128
            if (i3 % 2 != 0) {
                string21 = string.toCharArray()
                throw ArithmeticException("/ by zero")
            } else {
                string21 = string.toCharArray()
            }
        } else {
            string21 = null
        }
        val dr = DecodeState()
        var table = charr
        // Every table char is mapped through the same cached helper into a new array, one call per
        // entry.
        if (table != null) {
            val length = table.size
            val chars = CharArray(length)
            for (i in 0 until length) {
                val c = table[i]
                val charValue: Char
                try {
                    var method = ReflectionCache.cache[2002622378]
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val c1 = packedPositionForGroup.compareTo(0L).toChar()
                        val i4 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 25
                        val packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0)
                        val loaded = ReflectionCache.loadClass(c1, i4,
                                packedPositionForGroup1.compareTo(0L) + 431) as Class<*>
                        // byte and 7 is 1 and b1 is 0, so initAfter builds a one-character method
                        // name.
                        val b = (byte and 7).toByte()
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        initAfter(b.toShort(), b1, b1.toShort(), name)
                        method = loaded.getMethod(name[0] as String, Int::class.java)
                        ReflectionCache.cache[2002622378] = method
                    }
                    charValue = (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[i] = charValue
            }
            table = chars
        }
        val int4: Int
        try {
            var method = ReflectionCache.cache[809606240]
            if (method == null) {
                val loaded = ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 27,
                        (android.os.Process.myPid() shr 22) + 507) as Class<*>
                val b: Byte = 0
                val name = arrayOfNulls<Any>(1)
                initAfter(b.toShort(), b, b.toShort(), name)
                method = loaded.getMethod(name[0] as String, Int::class.java)
                ReflectionCache.cache[809606240] = method
            }
            // int4 is computed once per call and subtracted from every output char.
            int4 = (method as Method).invoke(null, this.int) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The output is built in reverse: slot i uses byte length-1-i plus int2 as the table
        // index, minus int4, so for a three-byte input chars[0] comes from byte 2.
        if (bln) {
            dr.length = string3!!.size
            val chars = CharArray(dr.length)
            dr.index = 0
            // As in decodeString, the loop body never increments dr.index; the reflected call
            // receives dr.
            while (dr.index < dr.length) {
                chars[dr.index] = (table!![string3[dr.length - 1 - dr.index] + int2].code - int4).toChar()
                try {
                    var method = ReflectionCache.cache[1617590677]
                    if (method == null) {
                        val c = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val loaded = ReflectionCache.loadClass(c,
                                36 - minVolume.compareTo(0.0f),
                                755 - android.os.Process.getGidForName("")) as Class<*>
                        val b: Byte = 5
                        val b1 = (b - 5).toByte()
                        val name = arrayOfNulls<Any>(1)
                        initAfter(b.toShort(), b1, b1.toShort(), name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache[1617590677] = method
                    }
                    (method as Method).invoke(null, dr, dr)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            objectArray[0] = String(chars)
            return
        }
        // This path advances dr.index inline and subtracts int2 from each array value instead of
        // adding it.
        if (!bln2) {
            dr.length = int!!.size
            val chars = CharArray(dr.length)
            dr.index = 0
            while (dr.index < dr.length) {
                val i3 = decodeStep + 81
                decodeCounter = i3 % 128
                chars[dr.index] = (table!![int[dr.length - 1 - dr.index] - int2].code - int4).toChar()
                dr.index = dr.index + 1
            }
            objectArray[0] = String(chars)
            return
        }
        // This path reads chars of string in reverse and subtracts int2 before the table lookup.
        val i3 = decodeStep + 115
        decodeCounter = i3 % 128
        dr.length = string21!!.size
        val chars = CharArray(dr.length)
        dr.index = 0
        while (dr.index < dr.length) {
            chars[dr.index] = (table!![string21[dr.length - 1 - dr.index].code - int2].code - int4).toChar()
            try {
                var method = ReflectionCache.cache[1617590677]
                if (method == null) {
                    val c = Color.red(0).toChar()
                    val i5 = View.getDefaultSize(0, 0) + 36
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val loaded = ReflectionCache.loadClass(c, i5,
                            scrollFriction.compareTo(0.0f) + 755) as Class<*>
                    val b: Byte = 5
                    val b1 = (b - 5).toByte()
                    val name = arrayOfNulls<Any>(1)
                    initAfter(b.toShort(), b1, b1.toShort(), name)
                    method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.cache[1617590677] = method
                }
                (method as Method).invoke(null, dr, dr)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        objectArray[0] = String(chars)
    }

    // Builds a method name from the byte table and stores it in objectArray[0].
    private fun initAfter(string: Short, string2: Byte, string3: Short, objectArray: Array<Any?>) {
        // With string2 at 0, length is 1 and oneX is 0, so the loop stores one value and returns
        // at index 0; each extra byte adds the next tableBytes entry to the running value,
        // starting at tableIndex.
        val length = 1 - string2 * 4
        var value = string + 114
        var tableIndex = 4 - string3 * 3
        val tableBytesorir = tableBytes
        val bArr = ByteArray(length)
        val oneX = length - 1
        // Without a table, the start value is derived from the length and the start index instead.
        if (tableBytesorir == null) {
            value = oneX + tableIndex
            tableIndex++
        }
        var index = 0
        while (true) {
            bArr[index] = value.toByte()
            if (index == oneX) {
                // Bytes are widened as unsigned values from 0 to 255, so each becomes exactly one
                // char.
                objectArray[0] = String(CharArray(bArr.size) { (bArr[it].toInt() and 0xff).toChar() })
                return
            }
            val next = tableBytesorir!![tableIndex]
            tableIndex++
            index++
            value += next
        }
    }
}
