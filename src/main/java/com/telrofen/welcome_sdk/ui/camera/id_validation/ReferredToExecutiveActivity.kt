/*
 * Shows the outcome of an ID scan as framed photo previews: one for the front, plus one for the
 * back unless the ID is a passport. Each preview gets a pass or fail border, icon and text.
 * onCreate inflates the layout, injects the presenter through Dagger and calls mPresenter.init().
 * showResults is the view callback. It reads frontIdResult and backIdResult from the presenter,
 * where 0 means success, and sizes each preview from the stored image file. Confirm returns
 * RESULT_OK and finishes, while back goes through handleExit and posts USER_CANCELLED on
 * idProcessBus.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.ActivityBinding
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.IdScan.IdType
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

class ReferredToExecutiveActivity : BaseActivity(), ReferredToExecutiveContract.View {

    override val screenName: ScreenName = ScreenName.ID_SUMMARY
    override val module: Modules = Modules.ID

    private lateinit var binding: ActivityBinding

    @Inject
    lateinit var mPresenter: ReferredToExecutivePresenter

    /**
     * Read lazily once, in pixels truncated to Int; it serves as card padding, as layout margin
     * and as the extra border added to each preview's size.
     */
    private val frameThickness by lazy { resources.getDimension(R.dimen.onboard_sdk_photo_preview_frame_thickness).toInt() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection has to come before mPresenter.init(), since reading the lateinit mPresenter
        // earlier throws UninitializedPropertyAccessException.
        DaggerReferredToExecutiveComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .referredToExecutivePresenterModule(ReferredToExecutivePresenterModule(this))
            .build()
            .inject(this)

        mPresenter.init()

        binding.confirmButton.setOnClickListener {
            it.preventDoubleClick()
            setResult(Activity.RESULT_OK)
            closeScreen()
        }
    }

    override fun showResults(idType: IdType) {
        binding.frameLayout.visibility = View.VISIBLE
        // Animates the layout changes made after this call in the same frame: padding, margins and
        // back card visibility.
        TransitionManager.beginDelayedTransition(binding.frameLayout)

        binding.frontCard.setPadding(frameThickness, frameThickness, frameThickness, frameThickness)

        (binding.frontLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(frameThickness, frameThickness, frameThickness, frameThickness)
        }.let {
            binding.frontLayout.layoutParams = it
        }

        showFrontResult(binding, idType)
        // A passport has a single page, so only the front card is shown and the back card stays
        // hidden.
        val needsBackResult = idType != IdType.PASSPORT

        updateBackCard(binding, needsBackResult)
        if (needsBackResult) {
            showBackResult(binding, idType)
        }
    }

    private fun showFrontResult(binding: ActivityBinding, type: IdType) {
        // Any nonzero result counts as failure; only 0 is success. The failure text depends on
        // whether the ID is a passport, but the success text is the same for every type.
        if (mPresenter.frontIdResult != 0) {
            binding.frontCard.setBackgroundResource(R.drawable.onboard_sdk_bg_border_fail)
            binding.frontStatusIcon.setImageResource(R.drawable.onboard_sdk_results_status_fail)
            val textId =
                if (type != IdType.PASSPORT) R.string.onboard_sdk_validation_front_id_scan_failure else R.string.onboard_sdk_validation_passport_scan_failure
            binding.statusText.setText(textId)
        } else {
            binding.frontCard.setBackgroundResource(R.drawable.onboard_sdk_bg_border_success)
            binding.frontStatusIcon.setImageResource(R.drawable.onboard_sdk_results_status_ok)
            binding.statusText.setText(R.string.onboard_sdk_validation_front_id_scan_success)
        }
        loadPreview(type, IdScan.ScanStep.FRONT, binding.frontCard)
    }

    private fun showBackResult(binding: ActivityBinding, type: IdType) {
        // Same logic as the front, but it writes to backStatusText rather than the shared
        // statusText.
        if (mPresenter.backIdResult != 0) {
            binding.backCard.setBackgroundResource(R.drawable.onboard_sdk_bg_border_fail)
            binding.backStatusIcon.setImageResource(R.drawable.onboard_sdk_results_status_fail)
            binding.backStatusText.setText(R.string.onboard_sdk_validation_back_id_scan_failure)
        } else {
            binding.backCard.setBackgroundResource(R.drawable.onboard_sdk_bg_border_success)
            binding.backStatusIcon.setImageResource(R.drawable.onboard_sdk_results_status_ok)
            binding.backStatusText.setText(R.string.onboard_sdk_validation_back_id_scan_success)
        }
        loadPreview(type, IdScan.ScanStep.BACK, binding.backCard)
    }

    /**
     * When visible is false, both views are hidden and their padding and margins are left as they
     * were.
     */
    private fun updateBackCard(binding: ActivityBinding, visible: Boolean) {
        binding.backCard.isVisible = visible
        binding.backLayout.isVisible = visible

        if (visible) {
            binding.backCard.setPadding(frameThickness, frameThickness, frameThickness, frameThickness)

            binding.backLayout.let {
                ((it.layoutParams as ConstraintLayout.LayoutParams)
                    .apply {
                        setMargins(frameThickness, frameThickness, frameThickness, frameThickness)
                    }).let { params ->
                        it.layoutParams = params
                    }
            }
        }
    }

    private fun loadPreview(idType: IdType, step: IdScan.ScanStep, view: ImageView) {
        // A missing file gives null, which leads to the branch that only sets horizontal margins
        // and loads no image.
        var bitmap: Bitmap? = mPresenter.getImageFile(idType, step).let { file ->
            if (file.exists()) BitmapUtils.getBitmapFromFile(file) else null
        }

        if (bitmap != null) {
            // Portrait images are turned 90 degrees so that every preview is laid out landscape.
            if (bitmap.height > bitmap.width) {
                bitmap = BitmapUtils.rotateBitmap(bitmap, 90f)
            }
            if (bitmap == null) return

            // calc widths
            val horizontalMarginPx =
                resources.getDimension(R.dimen.onboard_sdk_photo_preview_margin_horizontal).toInt()

            val photoRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
            // The usable width is the screen width minus the horizontal margin on both sides and
            // the frame on both sides.
            val maxWidth = getScreenWidth() - 2 * horizontalMarginPx - 2 * frameThickness

            var width = maxWidth

            // photos narrower than 3:4 keep the height a 3:4 preview would have
            if (photoRatio < 0.75f) {
                width = (width * (photoRatio / 0.75f)).toInt()
            }

            // For example, a width of 900 and a ratio of 1.5 give a height of 600; the frame then
            // adds 2 * frameThickness to each dimension.
            val height = (width / photoRatio).toInt()

            val frameWidth = width + 2 * frameThickness
            val frameHeight = height + 2 * frameThickness

            // The dimen radius is multiplied by bitmap.height / height, the ratio of source pixels
            // to displayed pixels, so that it is given in the bitmap's own pixels. For example,
            // 1800 / 600 turns a radius of 12 into 36.
            val innerCornerRadius =
                resources.getDimension(R.dimen.onboard_sdk_rounded_rectangle_inner_radius).toInt() *
                    (bitmap.height / height.toFloat())

            // round corners of the inner rectangle only
            Glide.with(this)
                .load(bitmap)
                .transform(RoundedCorners(innerCornerRadius.toInt()))
                .into(view)

            // Posted so that the size change runs after the view's pending layout pass. The frame
            // size includes the padding set on the card.
            view.post {
                setViewSize(view, frameWidth, frameHeight)
            }
        } else {
            // set visible area bounds for no photo available
            setFullWidthMargins(view)
        }
    }

    /**
     * Reassigning layoutParams, rather than only mutating them, makes the view request a new
     * layout.
     */
    private fun setViewSize(view: ImageView, width: Int, height: Int) {
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.width = width
            this.height = height
        }.let {
            view.layoutParams = it
        }
    }

    /**
     * When no photo exists, only the horizontal margins are set and the view's width and height
     * stay as they were.
     */
    private fun setFullWidthMargins(view: ImageView) {
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            val horizontalMarginPx =
                resources.getDimension(R.dimen.onboard_sdk_photo_preview_margin_horizontal).toInt()

            marginStart = horizontalMarginPx
            marginEnd = horizontalMarginPx
        }.let {
            view.layoutParams = it
        }
    }

    /**
     * Called by the confirm button after setResult and also exposed through the contract View.
     */
    override fun closeScreen() {
        finish()
    }

    companion object {

        @JvmStatic
        fun startForResult(activity: Activity) {
            Intent(activity, ReferredToExecutiveActivity::class.java).also {
                activity.startActivityForResult(it, 1)
            }
        }
    }

    override fun onBackPressed() {
        // The lambda passed to handleExit posts USER_CANCELLED on idProcessBus before finishing,
        // so a cancellation is reported rather than a result.
        handleExit { dialog, which ->
            IncodeWelcome.getInstance().idProcessBus.onNext(IdProcessResult(ResultCode.USER_CANCELLED))
            finish()
        }
    }
}
