package com.melvirel.claroshop.ui.detalle

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.FragmentDetalleProductoBinding
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemDetalle
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.detalle.adapters.DetallePromocionesWidgetAdapter
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.controlScrollChatButton.IControlScrollChatButton
import com.melvirel.claroshop.utils.emarsys.EmarsysLogics
import com.melvirel.claroshop.utils.emarsys.adapters.EmarsysProductAdapter
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import okhttp3.ResponseBody

@AndroidEntryPoint
class DetalleProductoFragment : Hilt_DetalleProductoFragment(),InterfaceItems,
    EmarsysLogics.EmarsysResponse, InterfaceDialog.InterfaceDialogSimple,
    InterfaceBottomSheetDialog,IControlScrollChatButton {

    companion object {
        @JvmStatic
        fun newInstance(
            idProducto:String,
            clickInterface:InterfaceItems
        ): DetalleProductoFragment =
            DetalleProductoFragment().apply {
                arguments = Bundle().apply {
                    putString("idProducto",idProducto)
                }
            }

    }

    private lateinit var binding: FragmentDetalleProductoBinding
    private lateinit var emarsysSimilaresAdapter: EmarsysProductAdapter
    private lateinit var emarsysPersonalAdapter: EmarsysProductAdapter
    private var dialogWish: Dialog? = null
    private var bottomSheetAddToCart: BottomSheetDialogFragment?=null
    private lateinit var resultLoginActionWishList: ActivityResultLauncher<Intent>
    private lateinit var resultLoginActionCart: ActivityResultLauncher<Intent>
    private lateinit var adapter: DetallePromocionesWidgetAdapter
    private var timer: CountDownTimer? = null
    private var tiempoEspera: Long = 0L

    override fun itemClick(action: String, json: JSONObject) {
        when(action){
            "wishListProduct"->{
                vmDetalle.setWishListCondition(false)
                // The payload must carry the ImageView itself under "heart", or the cast throws.
                val img = json.get("heart") as ImageView
                val idProduct = json.getString("idProducto")
                validateLoginWish(img, idProduct)
            }

            "imgClick"-> {
                goZoomActivity()
            }

            "snackAction"->{
                Router.goWishList(requireActivity())
            }
        }

    }

    override fun emarsysResult(
        emarsysModel: java.util.ArrayList<ItemProductModel>,
        currentLogic: Int
    ) {
        val items = Array<Bundle>(emarsysModel.size) { Bundle() }

        if (emarsysModel.isNotEmpty()){
            for ((index, item) in emarsysModel.withIndex()) {
                items[index] = TagueoModel.tagueoItem(
                     ItemDetalle(id = item.id,
                         title = item.title,
                         realPrice = item.sale_price,
                         brand = item.brand
                     ),
                    Utils.getCategoryTree(item.categories))
                // Each item's list position is added to its analytics bundle.
                items[index].putLong("index", index.toLong())
            }
        }

        if (currentLogic == 3 && emarsysModel.isNotEmpty()) {
            // runOnUiThread runs the view and adapter updates on the main thread. Logic 3 fills
            // the similar-products list and logic 5 fills the personal list. Empty results leave
            // both containers unchanged.
            requireActivity().runOnUiThread {
                TagueoModel.tagueoAnalitycs(requireContext(),"view_item_list",
                    TagueoModel.tagueoViewItemList(vmDetalle.idProducto,"productos similares",items))
                binding.lyContainerProductosSimilares.visibility = View.VISIBLE
                emarsysSimilaresAdapter.dataChange(emarsysModel)
            }
        }
        if (currentLogic == 5 && emarsysModel.isNotEmpty()) {
            requireActivity().runOnUiThread {
                TagueoModel.tagueoAnalitycs(requireContext(),"view_item_list",
                    TagueoModel.tagueoViewItemList(vmDetalle.idProducto,"productos personales",items))
                binding.lyContainerProductosPersonal.visibility = View.VISIBLE
                emarsysPersonalAdapter.dataChange(emarsysModel)
            }
        }
    }

    override fun clickViewDialog(
        dialog: Dialog,
        obj: JSONObject,
        type: Int,
        view: Int
    ) {
        // Type 50 keeps the dialog open and starts login with code 4. Every other type just
        // dismisses it.
        if (type == 50) {
            dialogWish = dialog
            Router.goSSOLoginViewComingResultActivity(requireActivity() as Activity, resultLoginActionWishList, 4)

        }else
            dialog.dismiss()
    }

    override fun bottomSheetClick(
        bottomSheetDialogFragment: BottomSheetDialogFragment,
        obj: JSONObject,
        type: Int,
        view: Int
    ) {
        bottomSheetAddToCart = bottomSheetDialogFragment
        Router.goSSOLoginViewComingResultActivity(requireActivity() as Activity, resultLoginActionCart, 5)
    }

    override fun onResume() {
        super.onResume()
        try {
            // These references are kept by bottomSheetAddToCart and clickViewDialog before the
            // login screen opens. Login is re-checked on return only if that dialog is still on
            // screen.
            if(bottomSheetAddToCart != null) {
                if (bottomSheetAddToCart!!.isVisible) {
                    validateIfIsLoginChromeCustomTabCarrito()
                }
            }
            if(dialogWish != null) {
                if (dialogWish!!.isShowing) {
                    validateIfIsLoginChromeCustomTabWhish()
                }
            }
            validateIfIsLoginChromeCustomCP()
            var savecounter: String = preferencesManager.getStringPrefVal("cartCounter")
            // An empty stored counter leaves the current cart counter value as it is.
            if (savecounter.length > 0) {
                vm.changeCartCounter.value = savecounter
            }

        }catch (_: Throwable){ }

        initWidgetCredit()
    }

    private fun initWidgetCredit() {
        val hasCredit = preferencesManager.getBooleanPrefVal("credito_cs")
        val stringBalance = creditUtils.getCreditAvailable()
        val minim = preferencesManager.getDoublePrefVal("min_cs")

        val isCreditAccept = preferencesManager.getBooleanPrefVal("credit_accept")
        //chechar si tiene saldo a su favor y si solo puede solicitar o si ya tiene credito
        if (hasCredit) {
            //checar cual widget de credito crear
            if (isCreditAccept && stringBalance >= minim) {
                createWidgetCreditoCS(stringBalance)
            } else if (stringBalance >= minim) {
                createWidgetCreditoCSAceptar(stringBalance)
            } else {
                if (preferencesManager.getBooleanPrefVal("telmex")) {
                    verifyTelmex()
                }
            }
        } else {
            if (preferencesManager.getBooleanPrefVal("telmex")) {
                verifyTelmex()
            }
        }
    }

    private fun verifyTelmex() {
        val phone = preferencesManager.getStringPrefVal("telefono_telmex")
        val stringBalance = preferencesManager.getStringPrefVal("credito_telmex")
        // The balance widget needs both the phone and the balance to be non-empty. Otherwise the
        // login variant is shown.
        if (phone != "" && stringBalance != "") {
            createWidgetTelmex(stringBalance)
        } else {
            createWidgetTelmexLogin()
        }
    }

    private fun shouldShowDialogExpress() {
        // The flag is set right after showing, so the dialog appears only once while the
        // preference persists.
        if (!preferencesManager.getBooleanPrefVal("first_time_dialog_express")) {
            Dialogos.showDialogExpress(requireContext())
            preferencesManager.setBooleanPrefVal("first_time_dialog_express", true)
        }
    }

    private fun startTimer() {
        // The tick interval equals the whole duration, so onTick does nothing useful and only
        // onFinish matters. It fires once, tiempoEspera ms after start(), and at once when
        // tiempoEspera is 0.
        val countDownTimer = object : CountDownTimer(tiempoEspera, tiempoEspera) {
            override fun onFinish() {
                sendUltimoVisto()
            }

            override fun onTick(millisUntilFinished: Long) {}
        }
        timer = countDownTimer
        countDownTimer.start()
    }

    private fun sendUltimoVisto() {
        // The server call and local save only happen for a logged-in user.
        if (Router.stateLogin(preferencesManager)) {
            val data: LiveData<NetworkResponse<ResponseBody>> = vmDetalle.ultimoVisto(vmDetalle.idProducto)
            data.observe(this) { response ->
                when (response.status) {
                    NetworkResponse.Status.SUCCESS -> trySaveUltimoVisto()
                    NetworkResponse.Status.ERROR -> trySaveUltimoVisto()
                    else -> {}
                }
            }
        }
    }

    private fun trySaveUltimoVisto() {
        try {
            saveUltimoVisto()
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    // Stores the current product first, followed by at most 9 previously viewed products
    @Throws(JSONException::class)
    private fun saveUltimoVisto() {
        var array = JSONArray()
        val savedValue = preferencesManager.getStringPrefVal("productos_ultimos_visto")
        if (savedValue == "") {
            array.put(createObjUltimoVisto())
        } else {
            array = JSONArray()
            val savedArray = JSONArray(savedValue)
            // The current product is removed before the first nine are copied, so it never takes
            // one of those slots and is never stored twice. For example, with 12 saved entries of
            // which one is this product, 11 remain, the first 9 are kept, and the stored list
            // holds 10.
            clearArrayUltimoVisto(savedArray)
            array.put(createObjUltimoVisto())
            var limit = 9
            if (savedArray.length() < 9) {
                limit = savedArray.length()
            }
            for (i in 0 until limit) {
                array.put(savedArray.getJSONObject(i))
            }
        }
        preferencesManager.setStringPrefVal("productos_ultimos_visto", array.toString())
    }

    // Removes the current product from the saved list so it is not repeated
    @Throws(JSONException::class)
    private fun clearArrayUltimoVisto(array: JSONArray) {
        // Every saved entry must have an "id", otherwise getString throws JSONException, which
        // trySaveUltimoVisto catches and records.
        val copy = JSONArray(array.toString())
        for (i in 0 until copy.length()) {
            if (copy.getJSONObject(i).getString("id") == vmDetalle.idProducto) {
                array.remove(i)
            }
        }
    }

    @Throws(JSONException::class)
    private fun createObjUltimoVisto(): JSONObject {
        val obj = JSONObject()
        val images = JSONArray()
        val image = JSONObject()
        image.put("url", validateImageNull())
        images.put(image)
        obj.put("id", vmDetalle.idProducto)
        obj.put("images", images)
        return obj
    }

    private fun validateImageNull(): String {
        // The first image's thumbnail is used. A null or empty image list falls back to the fixed
        // placeholder URL.
        return if (producto.images != null && producto.images.isNotEmpty())
            producto.images[0].thumbnail
        else
            "https://resources.store.example/assets/img/noImage.png"
    }

    private fun stopTimer() {
        timer?.cancel()
    }

    private fun verifiyChatClara() {
        if (vmChatClara.showClara()) {
            binding.chatClara.root.show()
        } else {
            binding.chatClara.root.show(false)
        }
        binding.chatClara.tvMessageChat.text = Utils.toHtmlSpan(vmChatClara.textClara)
    }

    override fun actionScroll(onTarget: Boolean) {
        // The chat message bubble is hidden while the scroll is on target and shown again
        // otherwise.
        if (onTarget) {
            binding.chatClara.cvMessageClara.show(false)
        } else {
            binding.chatClara.cvMessageClara.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here keeps sendUltimoVisto from firing after the view is gone.
        stopTimer()
    }

    private fun createWidgetCreditoCS(credit: Double) {
    }

    private fun createWidgetCreditoCSAceptar(credit: Double) {
    }

    private fun createWidgetTelmex(balance: String) {
    }

    private fun createWidgetTelmexLogin() {
    }

    private fun setBalanceCreditoCS(credit: Double) {
    }

}
