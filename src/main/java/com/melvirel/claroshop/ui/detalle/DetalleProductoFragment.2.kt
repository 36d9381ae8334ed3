package com.melvirel.claroshop.ui.detalle

import android.app.Dialog
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.melvirel.claroshop.BaseApplication
import com.melvirel.claroshop.functionsMain.ActionBarCP
import com.melvirel.claroshop.functionsMain.MainFunctions
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.utils.controlScrollChatButton.IControlScrollChatButton
import com.melvirel.claroshop.utils.emarsys.EmarsysLogics
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DetalleProductoFragment :
    Fragment(),
    InterfaceItems,
    InterfaceDialog.InterfaceDialogSimple,
    EmarsysLogics.EmarsysResponse,
    InterfaceBottomSheetDialog,
    IControlScrollChatButton {

    /**
     * Starts at 1; the same value goes to the analytics item and the cart object.
     */
    private var cantidad = 1
    private lateinit var bottomSheetAddToCart: BottomSheetDialogFragment

    private lateinit var dialogWish: Dialog

    lateinit var resultLoginActionCart: ActivityResultLauncher<Intent>
    lateinit var resultLoginActionWishList: ActivityResultLauncher<Intent>

    // ESCENARIO 1: Usuario inicia sesion en el CustomTab de chrome desde el carrito
    private fun validateIfIsLoginChromeCustomTabCarrito() {
        if (BaseApplication.onResultSuccess) {
            BaseApplication.clearSsoNavigationPersist()
            // bottomSheetAddToCart is lateinit, so this throws if the sheet was never assigned
            // before a successful login result.
            bottomSheetAddToCart.dismiss()
            addToCart()
        }
    }

    private fun validateIfIsLoginChromeCustomCP() {
        /* Pregunto si la vista a donde debe sera es la de cotiza plan */
        if (BaseApplication.onResultSuccess &&
            BaseApplication.viewComingOnResult == ActionBarCP.VIEW_COMING_CP_DETALLE
        ) {
            BaseApplication.clearSsoNavigationPersist()
            vm.mutableCpClick.value = true
        }
    }

    // ESCENARIO 1: Usuario inicia sesion en el CustomTab de chrome desde el whislist
    private fun validateIfIsLoginChromeCustomTabWhish() {
        if (BaseApplication.onResultSuccess) {
            BaseApplication.clearSsoNavigationPersist()
            // dialogWish is lateinit and throws here if it was never assigned.
            dialogWish.dismiss()
            // With no selected image view, the persisted state is still cleared but nothing is
            // added.
            vmDetalle.imageViewWishListSelected?.let {
                addProductToWish(it, vmDetalle.idProductWishListSelected, vmDetalle.wishListCondition)
            }
        }
    }

    private fun addToCart() {
        /* Envio carrito agregado */
        TagueoModel.tagueoFacebookContentView(
            logger,
            vmDetalle.idProducto,
            "fb_mobile_add_to_cart",
            vmDetalle.salePrice,
        )

        /* Tagueo GA */
        TagueoModel.tagueoAnalitycs(
            requireContext(),
            "add_to_cart",
            TagueoModel.tagueoCart(
                vmDetalle.salePrice,
                arrayOf(TagueoModel.tagueoItem(producto, vmDetalle.stCategory, cantidad)),
            ),
        )

        val objectCarritoAdd = MainFunctions.getObjectCarritoAdd(
            vmDetalle.idProducto,
            vmDetalle.childrenSku,
            cantidad,
            preferencesManager,
        )

        // Both analytics events are sent before the cart object is published, so they fire
        // whatever later happens to the request.
        vmDetalle.addToCart.value = objectCarritoAdd
    }
}
