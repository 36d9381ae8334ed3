/*
 * Shows a product's images full-screen in a ViewPager, with an "n / total" counter, a share button
 * and a heart that adds the product to or removes it from the wish list. onCreate reads the
 * product id, image list, starting position and favorite state from the intent. init then wires
 * the heart, the slides, the share link and the page listener. The heart's view tag holds the
 * current favorite state and decides which request a tap sends. When the user is logged out, the
 * login dialog leads to an SSO login for a result, and both the result callback and onResume check
 * BaseApplication.onResultSuccess to finish the pending add.
 */
package com.melvirel.claroshop.ui.detalle

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.melvirel.claroshop.BaseApplication
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ActivityDetalleZoomBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.MainFunctions
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ImagesProductModel
import com.melvirel.claroshop.models.WidgetSliderModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.detalle.adapters.ZoomSlideAdapter
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class DetalleZoomActivity : Hilt_DetalleZoomActivity(), ZoomSlideAdapter.ZoomElement,
    InterfaceDialog.InterfaceDialogSimple, InterfaceItems {

    @Inject
    lateinit var apiRepository: ApiRepository

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    var idProducto: String = ""
    private lateinit var binding: ActivityDetalleZoomBinding
    var images: List<ImagesProductModel> = emptyList()
    /**
     * One-based index of the image to open first: init subtracts one for the ViewPager but shows
     * the value unchanged in the counter.
     */
    var positionImg: Int = 0
    var heartActive: Boolean = false
    /**
     * Login dialog kept from clickViewDialog so it can be dismissed once the login succeeds.
     */
    private var dialogWish: Dialog? = null

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires. The returned result itself is ignored; only the shared
     * login flag is checked.
     */
    var resultLoginActionWishList: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            validateIfIsLoginChromeCustomTabWhish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDetalleZoomBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getDataIntent()
        init()
    }

    fun getDataIntent() {
        idProducto = intent.getStringExtra("idProducto") ?: ""
        // The images extra must arrive as an ArrayList of ImagesProductModel, because this cast
        // has no fallback, unlike the other extras.
        images = intent.getSerializableExtra("images") as ArrayList<ImagesProductModel>
        positionImg = intent.getIntExtra("positionImg", 0)
        heartActive = intent.getBooleanExtra("heartActive", false);
    }

    private fun validateIfIsLoginChromeCustomTabWhish() {
        // Only a successful login continues. The SSO navigation state is cleared, the dialog
        // closed and an add is sent, because the login dialog is reached only from a heart tap
        // made while logged out.
        if (BaseApplication.onResultSuccess) {
            BaseApplication.clearSsoNavigationPersist()
            dialogWish?.dismiss()

            addProductToWish()
        }
    }

    fun init() {
        initHeart()
        createImages()
        binding.linearLayoutShare.setOnClickListener {
            val shareLink = "https://www.tienda.example/producto/" + idProducto
            Utils.goShare(this, shareLink)
        }
        binding.slide.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // ViewPager positions are zero-based, so page 0 of five images shows "1 / 5".
                setSpanCount(images.size, position + 1)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // With positionImg 3 and five images, item index 2 is shown and the counter reads "3 / 5".
        binding.slide.setCurrentItem(positionImg - 1)
        setSpanCount(images.size, positionImg)
    }

    fun initHeart() {
        // The tag string, not the drawable, is the state the click listener reads;
        // addProductToWish and deleteProductToWish rewrite it.
        binding.imgHeart.tag = "noFavorito"
        var drawable: Drawable? = getDrawable(R.drawable.ic_heart)

        if (heartActive) {
            drawable = getDrawable(R.drawable.ic_heart_fill)
            binding.imgHeart.tag = "favorito"
        }

        binding.imgHeart.setImageDrawable(drawable)
        binding.imgHeart.setOnClickListener {
            if (Router.stateLogin(preferencesManager)) {
                if (it.tag.toString() == "noFavorito") {
                    addProductToWish()
                } else {
                    deleteProductToWish()
                }
            } else {
                // This activity is passed as the dialog's listener, so choosing to log in reaches
                // clickViewDialog.
                Dialogos.showDialogLogin(this@DetalleZoomActivity, "wishlist", 0, this)
            }
        }
    }

    fun createImages() {
        val sliders = ArrayList<WidgetSliderModel>()

        // Slide ids are one-based strings: three images become "1", "2" and "3".
        var countNumberImage = 0
        images.forEach {
            ++countNumberImage
            sliders.add(WidgetSliderModel(countNumberImage.toString(), it.url))
        }

        val sliderImagesViewPageAdapter = ZoomSlideAdapter(this, sliders, this)
        binding.slide.adapter = sliderImagesViewPageAdapter

    }

    fun setSpanCount(count: Int, position: Int) {
        binding.spanImages.text = "${position} / ${count}"
    }

    /**
     * Finishes without setting a result; the View parameter is not read.
     */
    fun close(view: View) {
        finish()
    }

    override fun zoomElemnt(zoom: Double) {
    }

    fun addProductToWish() {
        // The tag is flipped before the request is built, so the next tap on the heart chooses
        // delete.
        binding.imgHeart.tag = "favorito"
        Utils.animate(this@DetalleZoomActivity, binding.imgHeart, true)
        val objJsonProduct =
            MainFunctions.getObjProductWishList(idProducto, preferencesManager)
        MainFunctions.addProductToWishListSnack(
            objJsonProduct,
            this,
            binding.root,
            this,
            preferencesManager,
            apiRepository,
            true
        )
    }

    fun deleteProductToWish() {
        // The tag is set back to "noFavorito" first, so the next tap chooses add.
        binding.imgHeart.tag = "noFavorito"
        Utils.animate(this@DetalleZoomActivity, binding.imgHeart, false)
        val objJsonProduct =
            MainFunctions.getObjProductWishList(idProducto, preferencesManager)
        MainFunctions.deleteProductWishListSnack(
            objJsonProduct,
            this,
            binding.root,
            this,
            preferencesManager,
            apiRepository,
            true
        )
    }

    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        // The dialog is dismissed once the login result comes back
        dialogWish = dialog
        Router.goSSOLoginViewComingResultActivity(this, resultLoginActionWishList, 4)
    }

    override fun itemClick(action: String, json: JSONObject) {
        // Only "snackAction" is handled, by opening the wish list; any other action is ignored.
        when (action) {
            "snackAction" -> {
                Router.goWishList(this)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Checked here as well as in the launcher callback, so a login that completes outside the
        // result callback still adds the product when the activity returns to the foreground.
        validateIfIsLoginChromeCustomTabWhish()
    }

}
