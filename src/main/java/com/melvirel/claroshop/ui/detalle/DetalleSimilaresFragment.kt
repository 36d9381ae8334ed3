/*
 * Shows the products related to one product id, fetched through EmarsysLogics, and lets the user
 * add each one to or remove it from the wishlist. init sets up the adapter and requests the
 * related logic. Results arrive in emarsysResult, which logs a view_item_list analytics event and
 * then fills the adapter. Heart taps come back through itemClick. A signed-in user's tap toggles
 * at once; otherwise a login dialog opens SSO login, and the tapped image and id stay in fields so
 * the add can finish once login succeeds.
 */
package com.melvirel.claroshop.ui.detalle

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.melvirel.claroshop.BaseApplication
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.FragmentDetalleSimilaresBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.MainFunctions
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemDetalle
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.emarsys.EmarsysLogics
import com.melvirel.claroshop.utils.emarsys.adapters.EmarsysProductAdapter
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.emarsys.predict.api.model.RecommendationLogic
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint(Fragment::class)
class DetalleSimilaresFragment : Hilt_DetalleSimilaresFragment(), EmarsysLogics.EmarsysResponse, InterfaceItems, InterfaceDialog.InterfaceDialogSimple {

    private lateinit var binding: FragmentDetalleSimilaresBinding

    @Inject lateinit var  apiRepository: ApiRepository
    @Inject lateinit var  preferencesManager: SharedPreferencesManager

    private lateinit var emarsysLogics: EmarsysLogics
    private lateinit var emarsysSimilaresAdapter: EmarsysProductAdapter
    private lateinit var dialogWish: Dialog
    /**
     * The tapped heart, null until the first tap; after login the pending add is skipped while
     * this is still null.
     */
    private var imageViewWishListSelected: ImageView? = null
    /**
     * Product id of the last tapped heart, kept across the login round trip; empty until a heart
     * is tapped.
     */
    private var idProductWishListSelected: String = ""

    // Returns from the SSO login started from the wishlist login dialog
    var resultLoginActionWishList: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            validateIfIsLoginChromeCustomTabWhish()
        }

    companion object {
        @JvmStatic
        fun newInstance(idProducto: String): DetalleSimilaresFragment {
            val fragment = DetalleSimilaresFragment()
            val bundle = Bundle()
            bundle.putString("idProducto", idProducto)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDetalleSimilaresBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        emarsysLogics = EmarsysLogics(requireContext(), preferencesManager, this)
        // Passing this fragment as InterfaceItems routes heart taps to itemClick; the two strings
        // match the list name and list id used in the analytics event in emarsysResult.
        emarsysSimilaresAdapter = EmarsysProductAdapter(  requireContext(), this, null, null, 21, "productos similares superior", "emarsys-producto")
        binding.recyclerView.adapter = emarsysSimilaresAdapter
        emarsysLogics.setEmarsysLogic(RecommendationLogic.related( arguments?.getString("idProducto") ?: ""), 24, 3, 7)
    }

    // After a successful login, closes the login dialog and adds the pending product to the wishlist
    private fun validateIfIsLoginChromeCustomTabWhish() {
        // Needs both a dialog stored by clickViewDialog and an OK result, so nothing happens
        // before the login dialog has been shown and used.
        if (::dialogWish.isInitialized && BaseApplication.resultOk == Activity.RESULT_OK) {
            BaseApplication.clearSsoNavigationPersist()
            // dialogWish is assigned only in clickViewDialog, so the result is handled only once
            // the login dialog has been shown here.
            dialogWish.dismiss()
            imageViewWishListSelected?.let {
                addProductToWish(it, idProductWishListSelected)
            }
        }
    }

    override fun emarsysResult(emarsysModel: ArrayList<ItemProductModel>, currentLogic: Int) {
        if (emarsysModel.isNotEmpty()) {
            // Runs the analytics and the adapter update on the main thread, whatever thread
            // delivers the result; an empty result leaves the list as it was.
            requireActivity().runOnUiThread {
                // Presized with placeholder bundles, each replaced at its own index by the loop
                // below.
                val lis = Array(emarsysModel.size) { Bundle() }

                emarsysModel.forEachIndexed { index, modelito ->
                    val item = ItemDetalle(
                        id = modelito.id,
                        title = modelito.title,
                        brand = modelito.brand,
                        sale_price = modelito.sale_price,
                    )

                    val bundle = TagueoModel.tagueoItem(item, Utils.getCategoryTree(modelito.categories))
                    // Zero-based list position: the third product is logged with index 2.
                    bundle.putLong("index", index.toLong())
                    lis[index] = bundle
                }

                TagueoModel.tagueoAnalitycs(
                    requireContext(),
                    "view_item_list",
                    TagueoModel.tagueoViewItemList("emarsys-producto", "productos similares superior", lis)
                )
                emarsysSimilaresAdapter.dataChange(emarsysModel)
            }
        }
    }

    override fun itemClick(action: String, json: JSONObject) {
        // Only "wishListProduct" is handled; its JSON must hold an ImageView under "heart" and a
        // string under "idProducto", or the cast or getString throws.
        when (action) {
            "wishListProduct" -> validateLoginWish(json.get("heart") as ImageView, json.getString("idProducto"),)

        }
    }

    private fun validateLoginWish(image: ImageView, idProducto: String) {
        // Saved before the login check so that, if login is needed, the add can be finished
        // afterwards.
        imageViewWishListSelected = image
        idProductWishListSelected = idProducto

        if (Router.stateLogin(preferencesManager)) {
            // The view tag holds the heart state: "noFavorito" adds, and any other value,
            // "favorito" included, removes.
            if (image.tag.toString() == "noFavorito") {
                addProductToWish(image, idProducto)
            } else {
                deleteProductToWish(image, idProducto)
            }
        } else {
            // Passing this as the dialog callback means the dialog's click reaches
            // clickViewDialog, which starts the login.
            Dialogos.showDialogLogin(requireContext(), "wishlist",  0, this)
        }
    }

    fun addProductToWish(imageView: ImageView, idProducto: String) {
        // The tag flips before the request is sent, so the next tap on the same heart removes it.
        imageView.tag = "favorito"
        Utils.animate(requireContext(), imageView, true)
        val obj = MainFunctions.Companion.getObjProductWishList(idProducto, preferencesManager)
        MainFunctions.Companion.addProductToWishListSnack(obj, requireContext(), binding.root, this, preferencesManager, apiRepository)
    }

    fun deleteProductToWish(imageView: ImageView, idProducto: String) {
        // Same as add in reverse: the tag becomes "noFavorito" and the animation runs with false.
        imageView.tag = "noFavorito"
        Utils.animate(requireContext(), imageView, false)
        val obj = MainFunctions.Companion.getObjProductWishList(idProducto, preferencesManager)
        MainFunctions.Companion.deleteProductWishListSnack(obj, requireContext(), binding.root, this,  preferencesManager, apiRepository)
    }

    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        // Kept so the dialog can be closed once the login result comes back.
        dialogWish = dialog
        // The result of this launch comes back to resultLoginActionWishList, which runs the login
        // check.
        Router.goSSOLoginViewComingResultActivity(requireActivity(), resultLoginActionWishList, 4)
    }

    override fun onResume() {
        super.onResume()
        // Repeats the login check on every resume as well as in the launcher callback; it does
        // nothing until clickViewDialog has stored a dialog.
        validateIfIsLoginChromeCustomTabWhish()
    }
}
