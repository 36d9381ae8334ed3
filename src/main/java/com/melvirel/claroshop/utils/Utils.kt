/*
 * Collects stateless helpers for an Android shopping app: keyboard control, error marking on
 * TextInputLayout forms, money and date formatting, turning JSON into list models, launching
 * share, store, WhatsApp and browser intents, clipboard copies, dp/px conversion and text cleanup.
 * Nothing is stored between calls, so each helper works only on its arguments, the system services
 * it looks up, and the views it is handed. The validators share one convention: they return true
 * when some field failed, and they leave each checked layout with its error shown or cleared.
 * Several helpers are extension functions, and the block at the end gives each of those a
 * plain-argument form as well.
 */
package com.melvirel.claroshop.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Patterns
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Toast

import com.melvirel.claroshop.R
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.models.itemCategoria
import com.google.android.material.textfield.TextInputLayout

import java.math.BigInteger
import java.security.MessageDigest
import java.text.Normalizer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random

import kotlin.math.abs

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Used only as a namespace, since every helper lives in the companion object and is called as
 * Utils.name without creating an instance.
 */
open class Utils {

    companion object {
        /**
         * Metodo para esconder el teclado
         */
        fun hideKeyboard(activity: Activity) {
            // With no focused view there is no window token to pass, so the call does nothing
            // instead of failing on the !! below.
            if (activity.currentFocus != null) {
                val inputManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            }
        }

        /**
         * Works from any context because the window token comes from the given view instead of the
         * activity's current focus.
         */
        fun hideKeyBoard(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        /**
         * Metodo para mostrar el teclado
         */
        fun showKeyBoard(context: Context) {
            val mgr: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }

        fun showKeyBoard(context: Context, view: View) {
            val mgr: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            mgr.showSoftInput(view, 0)
        }

        /**
         * Metodo para remover etiquetas html de un String
         */

        fun removeHtml(html: String): String {
            // Each <...> tag on one line becomes a space, then a tag cut off by a line break is
            // removed up to that break, then the leftover text up to the first remaining '>' is
            // dropped; both entities turn into spaces and control characters are trimmed from the
            // ends. Example: "<p>Hola&nbsp;mundo</p>" becomes " Hola&nbsp;mundo ", then "Hola
            // mundo".
            return html.replace("<(.*?)\\>".toRegex(), " ")
                .replace("<(.*?)\\\n".toRegex(), " ")
                .replaceFirst("(.*?)\\>".toRegex(), " ")
                .replace("&nbsp;", " ").replace("&amp;", " ").trim { it <= ' ' }
        }

        /**
         * Metodo para validar un forms
         */
        fun validateEmptyTextInputEditText(
            context: Context,
            strings: Array<String>,
            inputs: Array<TextInputLayout>,
            status: Boolean
        ): Boolean {
            // The result is sticky: a caller passing true gets true back even if every field is
            // filled, so results can be chained across several validation calls.
            var status = status
            for (i in strings.indices) {
                // Only the exact empty string counts as missing, so a value of spaces passes. The
                // inputs array must be at least as long as strings, because each index is read
                // from both.
                if (strings[i] == "") {
                    inputs[i].isErrorEnabled = true
                    inputs[i].error = "Campo obligatorio"
                    status = true
                } else {
                    inputs[i].isErrorEnabled = false
                    inputs[i].error = null
                }
            }
            return status
        }

        /**
         * Metodo para formatear numero a string monetario $00,000.00
         */
        fun Double.numberFormat(): String = String.format("$%,.2f", this)

        /**
         * The decimals count is spliced into the pattern, so 2 builds "$%,.2f" and 0 gives
         * "$1,235" for 1234.5 because the value is rounded.
         */
        fun Double.numberFormat(decimals: Int): String = String.format("$%,.${decimals}f", this)

        /**
         * Same grouping as numberFormat but with no currency sign and no decimals, so 1234.5 gives
         * "1,235" in a comma-grouping locale.
         */
        fun Double.numberFormatEspecial(): String {
            val formatoNumero = String.format("%,.0f", this)

            return formatoNumero
        }

        fun Double.numberFormatEspecial(decimals: Int): String {
            val formatoNumero = String.format("%,.${decimals}f", this)

            return formatoNumero
        }

        /**
         * Metodo para partir un titulo en dos renglones de forma equilibrada
         */

        fun toTwoLines(title: String): String {
            var response = ""
            val words = title.split(" ")

            // Example with four words: limit is 2, so the third word is the first past the limit
            // and the result is "w1 w2 w3\nw4 ". With fewer than three words no break is added.
            var limit = words.size / 2
            var mitad = true
            var position = 0

            words.forEach {
                position++
                if (position > limit && mitad && words.size > 1 && words.size > 2) {
                    mitad = false
                    // trimIndent drops the raw string's blank first and last lines and its
                    // indentation, so this appends the word followed by a line break, with no
                    // trailing space.
                    response += """
                ${it}
                
                """.trimIndent()
                } else {
                    response += "$it "
                }
            }
            return response
        }

        fun setBadgeCount(
            context: Context?,
            icon: LayerDrawable?,
            bolsaItem: MenuItem?,
            count: String,
            fromHome: Boolean = false
        ) {
            // A null context means the caller's screen may be gone, so nothing is built.
            if (context == null) return

            // The two branches differ only in which badge drawable class is created; both replace
            // the layer with id ic_badge inside the given LayerDrawable.
            if (fromHome) {
                var badge: CountDrawableHome? = CountDrawableHome(context);
                badge!!.setCount(count)
                if (icon != null) {
                    // mutate gives this icon its own drawable state, so swapping the badge layer
                    // does not change other users of the same drawable resource. If icon is null
                    // the badge is built but never shown.
                    icon.mutate()

                    icon.setDrawableByLayerId(R.id.ic_badge, badge)

                    if (bolsaItem != null) {
                        bolsaItem.icon = icon
                    }
                }

            } else {
                var badge: CountDrawable? = CountDrawable(context)
                badge!!.setCount(count)
                if (icon != null) {
                    icon.mutate()

                    icon.setDrawableByLayerId(R.id.ic_badge, badge)

                    if (bolsaItem != null) {
                        bolsaItem.icon = icon
                    }
                }
            }
        }
        /**
         * add extension to EditText
         */

        inline fun EditText.afterTextChanged(crossinline afterTextChanged: (String) -> Unit) {
            // The lambda must be crossinline because it is invoked from inside this anonymous
            // TextWatcher and not directly in the inlined body.
            this.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // The callback fires after every edit with the whole current text; a null
                    // Editable arrives as the string "null".
                    afterTextChanged.invoke(editable.toString())
                }
            })
        }

        /**
         * Metodos para obtener la lista de catalogos del JSONOBject
         */
        fun getListFromJSON(key: String, catalogos: JSONObject): ArrayList<SimpleListModel> {
            val lista_array = ArrayList<SimpleListModel>()
            // A missing key returns an empty list, but each element that is present must have "id"
            // and "value", or getString throws JSONException to the caller.
            if (catalogos.has(key)) {
                val list = catalogos.getJSONArray(key)
                val length = list.length()
                for (i in 0 until length) {
                    val o = list.getJSONObject(i)
                    val id = o.getString("id")
                    val valor = o.getString("value")
                    lista_array.add(SimpleListModel(id, valor))
                }
            }
            return lista_array
        }

        fun getListYearOrMonth(key: String): ArrayList<SimpleListModel> {
            val lista_array = ArrayList<SimpleListModel>()
            // The key picks the range: "anoResidir" gives 1..99, "mesResidir" gives 1..12, and any
            // other key uses the current year minus 17 as the upper bound.
            val year: Int = if (key == "anoResidir") {
                99
            } else if (key == "mesResidir") {
                12
            } else {
                Calendar.getInstance().get(Calendar.YEAR) - 17
            }
            // Only "ano" starts 100 below its upper bound. For a current year Y it lists Y-17 down
            // to Y-117, 101 entries, newest first, while the other keys count up from 1.
            var inicio = if (key != "ano") 1 else year - 100

            if (key == "ano") {
                for (i in year downTo inicio) {
                    lista_array.add(SimpleListModel("${i}", "${i}"))
                }
            } else {
                for (i in inicio..year) {
                    lista_array.add(SimpleListModel("$i", "$i"))
                }
            }
            return lista_array
        }

        fun getListSimpleFromArray(colonias: List<String>): ArrayList<SimpleListModel> {
            val lista_array = ArrayList<SimpleListModel>()
            for (i in colonias) {
                // The text doubles as both id and value, so duplicates in the input stay
                // duplicates in the list.
                lista_array.add(SimpleListModel(i, i))
            }
            return lista_array
        }
        /**
         * Metodos para remover acentos y signos del los string
         */
        fun removeSpecialCaracteresAndAccentsNoUppercase(str: String): String {
            // NFD splits an accented letter into its base letter plus a combining mark, so
            // removing the marks keeps the letter. "Peñón #5" becomes "Penon 5"; anything else
            // outside ASCII letters, digits and space is dropped.
            val normalized = Normalizer.normalize(str, Normalizer.Form.NFD)
            return normalized
                .replace("[\\p{InCombiningDiacriticalMarks}]".toRegex(), "")
                .replace("[^a-zA-Z0-9 ]".toRegex(), "")
        }

        /**
         * Metodo para validar un forms de textinput layout set error en los campos vacios
         */
        fun validateEmptyTextInputEditText(
            strings: Array<String>,
            inputs: Array<TextInputLayout>,
            status: Boolean
        ): Boolean {
            // Same marking rules as the overload that takes a Context: the flag stays true once
            // set, and empty strings are the only failures.
            var status = status
            for (i in strings.indices) {
                if (strings[i] == "") {
                    inputs[i].isErrorEnabled = true
                    inputs[i].error = "Campo obligatorio"
                    status = true
                } else {
                    inputs[i].isErrorEnabled = false
                    inputs[i].error = null
                }
            }
            return status
        }

        /**
         * Metodo para aplicar focus a un campo y sacar ScrollView hacia la view seleccionada
         */
        fun focusOnView(scrollView: ScrollView, view: View) {
            // Posting delays the scroll until after the pending layout pass, when view.top holds
            // the laid-out position. The offset is relative to the view's parent, so it matches
            // the scroll position only when the view sits directly in the scrolled content.
            scrollView.post {
                scrollView.scrollTo(0, view.top)
            }
        }

        /**
         * Metodo para validar un forms de textinput layout set error en los campos vacios
         * Y aplicar le focus al primer campo que marque error apliocando el scrollview
         * del forms.
         */
        fun validateEmptyTextInputEditTextScrollToView(
            strings: Array<String>,
            inputs: Array<TextInputLayout>,
            status: Boolean,
            scrollView: ScrollView
        ): Boolean {
            // The status argument is not read here; the result reflects only this array's empty
            // fields.
            var status = false
            var firstBadItem = 99
            for (i in strings.indices) {
                if (strings[i] == "") {
                    inputs[i].isErrorEnabled = true
                    inputs[i].error = "Campo obligatorio"


                    // Only the first empty field is recorded, so the scroll below targets the
                    // topmost failing field in array order.
                    if (status == false) {
                        firstBadItem = i
                    }
                    status = true
                } else {
                    inputs[i].isErrorEnabled = false
                    inputs[i].error = null
                }
            }

            if (status) {
                // firstBadItem is only read when at least one field was empty, so its starting
                // value is never used as an index.
                focusOnView(scrollView, inputs[firstBadItem])
            }
            return status
        }

        /*Metodo para validar la longitud minima de los edittext*/
        fun validateLengthEditTextScrollToView(
            strings: Array<String>,
            inputs: Array<TextInputLayout>,
            status: Boolean,
            scrollView: ScrollView,
            length: Int
        ): Boolean {
            var status = status
            strings.forEachIndexed { index, value ->

                if (value != "" && value.length < length) {
                    inputs[index].isErrorEnabled = true
                    inputs[index].error = "Mínimo $length caracteres"
                    status = true
                    focusOnView(scrollView, inputs[index])
                    // The first too-short field stops the loop, so fields after it keep whatever
                    // error state they already had.
                    return status
                }
                inputs[index].isErrorEnabled = false
                inputs[index].error = null

            }


            return status
        }

        /**
         * Metodo para validar si una cadena es un email
         */
        fun isEmail(email: String): Boolean {
            // Uses Android's built-in email address pattern on the whole string, so surrounding
            // spaces make it fail.
            return Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        /**
         * Metodo para obtener las inciales del estado
         */
        fun getEstado(array: JSONArray, estado: String): String {
            try {
                for (i in 0 until array.length()) {
                    val obj = array.getJSONObject(i)
                    // Names are compared case-insensitively after trimming both sides, and the
                    // first matching entry's "inicial" value is returned.
                    if (obj.getString("completo").lowercase(Locale.ROOT)
                            .trim { it <= ' ' } == estado.lowercase(Locale.ROOT)
                            .trim { it <= ' ' }
                    ) {
                        return obj.getString("inicial")
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                // When no entry matches or the JSON is malformed, the first two characters of the
                // name are used, so estado needs at least two characters.
                return estado.substring(0, 2)
            }
            return estado.substring(0, 2)
        }

        fun removeSpecialCaracteresAndAccents(str: String): String {
            val normalized = Normalizer.normalize(str, Normalizer.Form.NFD)
            return normalized
                .replace("[\\p{InCombiningDiacriticalMarks}]".toRegex(), "")
                .replace("[^a-zA-Z0-9 ]".toRegex(), "").uppercase(Locale.ROOT)
        }

        /**
         * The number's digits are read by position, skipping the first. 1240315 gives year "24" at
         * 1..3, month "03" at 3..5, day "15" at 5..7, and so "15- Mar-24". Numbers under seven
         * digits come back unchanged.
         */
        fun Int.creditRearrangeDate(): String {
            val response = this.toString()
            if (response.length < 7) {
                return response
            }

            // Any month code not listed, including invalid ones, falls through to "Dic".
            val monthString = when (response.substring(3, 5)) {
                "01" -> "Ene"
                "02" -> "Feb"
                "03" -> "Mar"
                "04" -> "Abr"
                "05" -> "May"
                "06" -> "Jun"
                "07" -> "Jul"
                "08" -> "Ago"
                "09" -> "Sep"
                "10" -> "Oct"
                "11" -> "Nov"
                else -> "Dic"
            }

            return "${response.substring(5, 7)}- $monthString-${response.substring(1, 3)}"
        }

        /**
         * Walks digits from the right, doubling every second one, and sums digit by digit. For
         * "59": 9 adds 9, then 5 doubled is 10, which adds 1+0, so the total is 10 and the check
         * passes.
         */
        fun checkLuhn(cardNo: String): Boolean {
            var nDigits = cardNo.length
            var nSum = 0
            var isSecond = false
            for (i in nDigits - 1 downTo 0) {
                // Each character's code minus the code of '0' gives its digit value only for
                // '0'..'9'; other characters produce out-of-range values that still enter the sum.
                var d = cardNo[i].toInt() - '0'.toInt()

                if (isSecond == true) d = d * 2

                // We add two digits to handle
                // cases that make two digits
                // after doubling
                nSum += d / 10
                nSum += d % 10

                isSecond = !isSecond
            }
            return (nSum % 10 == 0)
        }

        /**
         * Extension para convertir un jsonObject a HashMap<String,Any>
         */

        fun JSONObject.toMap(): HashMap<String, Any> {
            val map = HashMap<String, Any>()
            // Values are stored as get returns them, so nested JSONObject and JSONArray values
            // stay JSON types and JSON null stays JSONObject.NULL.
            keys().forEach { key -> map[key] = get(key) as Any }
            return map
        }

        fun String.md5(): String {
            val md = MessageDigest.getInstance("MD5")
            // BigInteger with sign 1 keeps the digest positive; its hex form drops leading zeros,
            // so padStart restores the full 32 characters. toByteArray encodes as UTF-8.
            return BigInteger(1, md.digest(toByteArray())).toString(16).padStart(32, '0')
        }

        /**
         * Metodo para hacer una animación con un heartView
         * Al final de la segunda animación cambia el asset del imageview
         * fill or empty.
         */
        fun animate(context: Context, view: ImageView, anim: Boolean) {
            // Two separate animation objects are loaded, so the fade-in can start from the
            // fade-out's end callback without sharing state.
            var animationFadeOut: Animation? =
                AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
            var animationFadeIn: Animation? =
                AnimationUtils.loadAnimation(context, android.R.anim.fade_in)

            val fill = context.getDrawable(R.drawable.ic_heart_fill)
            val gity = context.getDrawable(R.drawable.ic_heart)
            // anim true shows the filled heart after the fade, false shows the empty one.
            val imagen = if (!anim) gity else fill

            animationFadeOut!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationRepeat(animation: Animation) {}

                // The image is swapped only once the view is fully faded out, so the change is
                // hidden, and then the view fades back in.
                override fun onAnimationEnd(animation: Animation) {
                    view.setImageDrawable(imagen)
                    view.startAnimation(animationFadeIn)
                }
            })

            view.startAnimation(animationFadeOut)

        }

        /**
         * Metodos para copiar texto al portapapeles
         */
        fun copyText(context: Context, title: String, valor: String) {
            val clipboard: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // The clip label is fixed and the title argument appears only in the confirmation
            // toast, not in the clipboard entry.
            val clip = ClipData.newPlainText("label", valor)

            clipboard.setPrimaryClip(clip)

            Toast.makeText(context, title, Toast.LENGTH_SHORT).show()
        }

        /**
         * Metodo para compartir un enlace como texto plano
         */

        fun goShare(context: Context, link: String) {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, link)
                type = "text/plain"
            }

            // A null chooser title leaves the system's default heading in place.
            val shareIntent = Intent.createChooser(sendIntent, null)
            context.startActivity(shareIntent)

        }

        /**
         * Metodo para abrir Play store
         * para calificar la app
         */
        fun goRate(context: Context) {
            // The market scheme opens the store app's page for this app's own package name.
            val uri = Uri.parse("market://details?id=" + context.packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)

            try {
                context.startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                // Without an app that handles the market scheme, the activity lookup throws and a
                // toast is shown instead.
                Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show()
            }
        }

        fun showWhat(
            context: Context,
            idProduct: String = "",
            number: String,
            productName: String
        ) {
            try {
                // An empty idProduct opens a chat with only the phone number; otherwise a
                // prefilled message with the product link and name is added as the text parameter.
                val url =
                    "https://api.whatsapp.com/send?phone=${number}${if (idProduct.length == 0) "" else "&text=Quiero%20información%20sobre:%20https://www.tienda.example/producto/$idProduct $productName"}"

                val i = Intent(Intent.ACTION_VIEW)
                i.setData(Uri.parse(url))
                context.startActivity(i)

            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "No tienes instalado Whatsapp", Toast.LENGTH_SHORT)
                    .show()
            }

        }

        fun showWhatAppGeneric(context: Context, number: String, text: String) {
            try {
                // number and text are inserted exactly as given, so the caller supplies any URL
                // encoding they need.
                val url = "https://api.whatsapp.com/send?phone=$number&text=$text"

                val i = Intent(Intent.ACTION_VIEW)
                i.setData(Uri.parse(url))
                context.startActivity(i)

            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "No tienes instalado Whatsapp", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        fun downloadPDF(webview: WebView, url: String) {
            // JavaScript and DOM storage are enabled before loading, and a plain WebViewClient
            // keeps navigation inside this WebView instead of handing it to a browser.
            webview.settings.javaScriptEnabled = true
            webview.settings.domStorageEnabled = true
            webview.webViewClient = WebViewClient()
            webview.loadUrl(url)
            // Any download the page starts is handed to an ACTION_VIEW intent for its URL, so
            // another app receives the file.
            webview.setDownloadListener { downloadUrl, userAgent, contentDisposition, mimeType, contentLength ->
                val i = Intent(Intent.ACTION_VIEW)
                i.setData(Uri.parse(downloadUrl))
                webview.context.startActivity(i)
            }
        }

        /**
         * Metodo para obtener los dps de un int
         */

        fun Int.getDp(): Int {
            // Uses the system display metrics, not an app context; at density 2.0, 100 px gives 50
            // dp, and the result is truncated toward zero.
            val density = Resources.getSystem().displayMetrics.density
            return (this / density).toInt()
        }

        fun Int.getPx(): Int {
            val density = Resources.getSystem().displayMetrics.density
            // At density 1.5, 10 dp gives 15 px; fractions are truncated.
            return (this * density).toInt()
        }

        /**
         * Metodos para extraer los layoutparams en forma dinamica
         */
        inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
            // The reified type allows the runtime check, so block runs only when the view's params
            // are of type T and otherwise nothing happens.
            if (layoutParams is T) block(layoutParams as T)
        }

        /**
         * Metodos para cambiar margins en forma dinamic
         */
        fun View.margin(
            left: Float? = null,
            top: Float? = null,
            right: Float? = null,
            bottom: Float? = null
        ) {
            // Views whose params are not MarginLayoutParams are left untouched. A null side keeps
            // its current margin, and a given value is treated as dp and converted to pixels.
            layoutParams<ViewGroup.MarginLayoutParams> {
                left?.run { leftMargin = dpToPx(this) }
                top?.run { topMargin = dpToPx(this) }
                right?.run { rightMargin = dpToPx(this) }
                bottom?.run { bottomMargin = dpToPx(this) }
            }
        }

        fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)
        /**
         * TypedValue.applyDimension uses the view's own resources, unlike getPx, and toInt
         * truncates the result.
         */
        fun Context.dpToPx(dp: Float): Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        ).toInt()

        /**
         * Same conversion as getPx but keeps the fractional pixel result.
         */
        fun convertDpToPixel(dp: Int): Float {
            val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
            return dp * metrics.density
        }

        /**
         * Metodo para obtener el primer dominio de un lik
         */
        fun String.getNameLink(): String {
            var linkPart = this.split("/")
            return if (linkPart.size > 2) {
                linkPart[2]
            } else {
                this
            }

        }

        /**
         * Metodo para obtener extension y regresar un string para mostrar
         * el arbol de categorias de un producto.
         */
        fun List<itemCategoria>.getCategoryTree() = run {
            var categoryTree: String = ""
            if (!this.isEmpty()) {
                // The list is walked from its last item to its first, with ">" after every item
                // except index 0. [A, B, C] gives "C>B>A", and an empty list gives "".
                for (i in this.size - 1 downTo 0) {
                    categoryTree += this[i].name + if ((i == 0 && this.size == 1) || (i == 0 && this.size > 1)) "" else ">"
                }
            }
            categoryTree
        }

        /**
         * Metodo para obtener la fecha actual
         */
        fun getTime(): Long {
            val calendar = Calendar.getInstance()
            val currentDate = calendar.time
            // Returns the current time as epoch milliseconds.
            return currentDate.time
        }

        /**
         * Metodo para contar la diferencia de dias entre dos fechas
         */
        @SuppressLint("SimpleDateFormat")
        fun difareceBetweenDate(saveDate: Long, currentDate: Long): Int {

            val outputFormat: SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy")

            // The absolute value makes the argument order irrelevant, and the division truncates,
            // so 36 hours apart counts as 1 day.
            val diferencia = abs(currentDate - saveDate)
            val dias = diferencia / (24 * 60 * 60 * 1000)

            return dias.toInt()
        }

        /**
         * Indica si la fecha de inicio es igual
         * o posterior a la fecha fin
         */
        fun verifyDateValid(fechaInicio: Long, fechaFin: Long): Boolean {
            // Both instants are cut to calendar dates in the device's time zone, so times of day
            // are ignored and any two moments on the same day count as valid.
            val dateInicio = Instant.ofEpochMilli(fechaInicio)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()

            val dateFin = Instant.ofEpochMilli(fechaFin)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
            return dateInicio.isEqual(dateFin) || dateInicio.isAfter(dateFin)
        }

        /**
         * Regresa la fecha en fomrado string
         */
        fun getDateString(fechaString: String): String {
            var response: String = fechaString
            // SimpleDateFormat reads a two-digit year within a window around the current date and
            // a longer year literally. "24-03-05" becomes "05 Marzo 2024", with the Spanish month
            // name given a capital first letter.
            val format = SimpleDateFormat("yy-MM-dd")
            try {

                val date = format.parse(fechaString)
                val s = SimpleDateFormat("dd MMMM yyyy", Locale("es", "ES")).format(date)

                var splice = s.split(" ")
                var mes =
                    splice[1].substring(0, 1).uppercase(Locale.ROOT)
                val mesBody = splice[1].substring(1).lowercase(Locale.ROOT)
                mes += mesBody
                response = splice[0] + " " + mes + " " + splice[2]
            } catch (t: Throwable) {}
            return response
        }

        /**
         * Verifica si la app no tiene tareas activas
         */
        fun isRootTask(activity: Activity): Boolean {

            val tasks =
                (activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks
            // appTasks lists this app's own tasks, so true means none are present.
            return tasks.isEmpty()

        }

        /**
         * Generador de codigo alfanumerico de 8 dígitos
         */

        fun generarCodigoAlfanumerico(longitudCodigo: Int = 8): String {

            val codigo = ArrayList<Char>()
            val caracteresPermitidos =
                "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
            // Seeding with the current millisecond makes calls seeded in the same millisecond
            // produce the same code.
            val random = Random(System.currentTimeMillis())

            for (i in 0 until longitudCodigo) {
                // Each character is drawn on its own from the 62 allowed ones, so repeated
                // characters are possible; a length of 0 returns "".
                val indiceAleatorio = random.nextInt(caracteresPermitidos.length)
                val caracterAleatorio = caracteresPermitidos[indiceAleatorio]
                codigo.add(caracterAleatorio)
            }
            return codigo.joinToString("")
        }

        /**
         * Metodo para obtener el string acortado del mes
         */

        fun getMonthString(monthNumber: Int, complete: Boolean = false): String {
            return when (monthNumber) {
                1 -> if (complete) "Enero" else "Ene"
                2 -> if (complete) "Febrero" else "Feb"
                3 -> if (complete) "Marzo" else "Mar"
                4 -> if (complete) "Abril" else "Abr"
                5 -> if (complete) "Mayo" else "May"
                6 -> if (complete) "Junio" else "Jun"
                7 -> if (complete) "Julio" else "Jul"
                8 -> if (complete) "Agosto" else "Ago"
                9 -> if (complete) "Septiembre" else "Sep"
                10 -> if (complete) "Octubre" else "Oct"
                11 -> if (complete) "Noviembre" else "Nov"
                12 -> if (complete) "Diciembre" else "Dic"
                else -> if (complete) "Diciembre" else "Dic"
            }
        }

        /**
         * Convierte una fecha de credito "ddMMyy" al formato "yy/MM/dd"
         */
        fun convertirFechaCredito(cadenaFecha: String): String {
            if (cadenaFecha.length != 6) {
                // Only the length is checked, so "150324" gives "24/03/15" while non-digit
                // characters pass through unchanged.
                throw IllegalArgumentException("El formato de fecha debe ser 'ddMMyy'")
            }

            val dia = cadenaFecha.substring(0, 2)
            val mes = cadenaFecha.substring(2, 4)
            val anio = cadenaFecha.substring(4, 6)

            return "$anio/$mes/$dia"
        }

        /**Convertir una fecha en formato texto con formato "dd-MM-yy"
         * a otro formato "yyyy-MM-dd"
         */

        fun converDateFormat(fechaEnTexto: String?): String{
            val formatoEntrada = DateTimeFormatter.ofPattern("dd-MM-yy")
            // Throws DateTimeParseException for text not in dd-MM-yy form; the two-digit year is
            // read as 2000..2099, so "05-03-24" gives "2024-03-05".
            val fecha = LocalDate.parse(fechaEnTexto, formatoEntrada)

            val formatoSalida = DateTimeFormatter.ofPattern("yyyy-MM-dd")

            return fecha.format(formatoSalida)
        }

        /**
         * Formatear una String con etiquetas html
         * a un span.
         */
        fun String.toHtmlSpan(): Spanned{
            // Legacy mode treats block tags such as paragraphs as separated by blank lines.
            return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        }

        fun convertDateFormat(inputDate: String,firstYear: Boolean = true): String {
            try {
                // Definir el formato de entrada
                val inputFormat = if(firstYear) SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) else SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

                // Parsear la cadena de texto de entrada a un objeto Date
                val date: Date = inputFormat.parse(inputDate) ?: return ""

                // Definir el formato de salida
                val outputFormat = SimpleDateFormat("EEEE d 'de' MMMM", Locale("es", "ES"))

                // Formatear el objeto Date al formato de salida
                return outputFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                return ""
            }
        }

        fun getDateFromString(dateString: String): Date {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Text that cannot be parsed makes parse throw ParseException to the caller; the
            // current date is used only if parse returns null.
            return dateFormat.parse(dateString) ?: Date()
        }


        fun convertDateFormatTime(inputDateString: String) : String{
            // Formatear el objeto Date al formato deseado
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault())
            try {
                // Parsear la cadena de fecha de entrada
                val inputDate = inputFormat.parse(inputDateString)

                val formattedDate = outputFormat.format(inputDate ?: Date())
                // Characters 3..6 of "dd MMM yyyy" are the month abbreviation. With an English
                // locale, "2024-03-05 14:30:00" becomes "05 MAR 2024 02:30 PM". Any exception
                // gives "".
                val upperCaseKey = formattedDate.substring(3, 6)

                // Reemplazar el mes con su versión en mayusculas
                val formattedDateWithUpperCaseKey = formattedDate.replaceRange(3, 6, upperCaseKey.uppercase(
                    Locale.getDefault()))

                return formattedDateWithUpperCaseKey.toString()
            } catch (e: Exception) {
                e.printStackTrace()

                return ""
            }
        }

        fun copyClipboard(context: Context, textToCopy: String, message: String) {
            // Obtener una referencia al servicio ClipboardManager
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // Crear un objeto ClipData con el texto que deseas copiar
            val clipData = ClipData.newPlainText("label", textToCopy)

            // Establecer el objeto ClipData en el ClipboardManager
            clipboardManager.setPrimaryClip(clipData)

            // Mostrar un mensaje al usuario indicando que se copio al portapapeles
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        fun descargarArchivo(context: Context, url: String){

            // Crear un intent para abrir el navegador predeterminado
            val intent = Intent(Intent.ACTION_VIEW)
            // The URL is opened by whichever app handles ACTION_VIEW for it, usually the browser,
            // which then does the download.
            intent.data = Uri.parse(url)

            // Verificar si hay una actividad que pueda manejar la intencion
            try {
                // If no app can open the link, the exception is only logged and the user sees no
                // message.
                context.startActivity(intent)
            } catch (e: Exception) {
                // Manejar el caso en que no haya una actividad adecuada para abrir el enlace
                e.printStackTrace()
            }
        }

        fun getCurrentDate(): LocalDateTime {
            val currentDate = Date()
            return currentDate.toLocalDateTime()
        }

        fun Date.toLocalDateTime(): LocalDateTime {
            // Convierte Date a LocalDate y LocalTime en zona horaria predeterminada del sistema
            val localDate = this.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            // Date and time are read in the same system zone and rebuilt to the second, so
            // milliseconds are dropped.
            val localTime = this.toInstant().atZone(ZoneId.systemDefault()).toLocalTime()

            // Crea LocalDateTime combinando LocalDate y LocalTime
            return LocalDateTime.of(localDate.year, localDate.month, localDate.dayOfMonth, localTime.hour, localTime.minute, localTime.second)
        }

        /**
         * Obtener el texto entre los primeros parentesis (links tipo Markdown)
         */
        fun getTextMarkdown(input: String): String? {
            // Captures the text inside the first non-empty pair of parentheses: "[ver](destino)"
            // gives "destino", and input without one gives null.
            val regex = Regex("\\(([^)]+)\\)")
            val matchResult = regex.find(input)
            return matchResult?.groupValues?.getOrNull(1)
        }

        /**
         * Cuenta las apariciones de una palabra y sus variantes
         */
        fun findWordVariants(input: String, wordToFind: String): Int {
            // La palabra se escapa para que se busque de forma literal
            val word = Regex.escape(wordToFind)
            // The word boundaries keep matches to whole words. Searching "casa" in "casa casas
            // casita" counts 2, because "casita" is not one of the listed endings; matching is
            // case-sensitive.
            val regex = "\\b($word|${word}s|${word}es|${word}os|${word}as|${word}ís|${word}cion|${word}ción)\\b".toRegex()
            val matches = regex.findAll(input)
            return matches.map { it.value }.toList().size
        }

        fun differenceInMinutes(date1Millis: Long, date2Millis: Long): Long {
            val diffMillis = abs(date1Millis - date2Millis)
            // Absolute difference truncated to whole minutes, so 90 seconds gives 1.
            val diffMinutes = diffMillis / (1000 * 60)
            return diffMinutes
        }

        // The screens call these helpers both as extensions and in plain form (Utils.toHtmlSpan(text)).
        @JvmName("numberFormatOf")
        fun numberFormat(value: Number, decimals: Int = 2): String = value.toDouble().numberFormat(decimals)

        /**
         * Defaults match the extension forms: no decimals here and two for numberFormat, and any
         * Number is widened to Double first.
         */
        @JvmName("numberFormatEspecialOf")
        fun numberFormatEspecial(value: Number, decimals: Int = 0): String = value.toDouble().numberFormatEspecial(decimals)

        /**
         * An extension on String and a plain function taking a String compile to the same JVM
         * signature, so each wrapper needs its own JvmName to avoid a declaration clash.
         */
        @JvmName("toHtmlSpanOf")
        fun toHtmlSpan(text: String): Spanned = text.toHtmlSpan()

        @JvmName("getNameLinkOf")
        fun getNameLink(link: String): String = link.getNameLink()

        @JvmName("getCategoryTreeOf")
        fun getCategoryTree(categories: List<itemCategoria>): String = categories.getCategoryTree()

        @JvmName("md5Of")
        fun md5(text: String): String = text.md5()

        @JvmName("toMapOf")
        fun toMap(json: JSONObject): HashMap<String, Any> = json.toMap()

        /**
         * A plain lambda can be passed to the crossinline parameter, so callers get the same
         * TextWatcher behaviour without the extension syntax.
         */
        @JvmName("afterTextChangedOf")
        fun afterTextChanged(editText: EditText, action: (String) -> Unit) = editText.afterTextChanged(action)

    }

}
