/*
 * Shows one image, given by URL in the arguments, full screen, and finishes the hosting activity
 * on a single tap. onViewCreated shows the loading view and first loads the image as a Drawable
 * into drawableTarget, whose size then picks the display path. GIFs and images with a side ratio
 * up to 3 are loaded again straight into zoomImageView, while longer ones are downloaded as a file
 * through fileTarget and shown tiled in longImageView. Each path hides the loading view and makes
 * only one of the two image views visible; a failed load hides the loading view and leaves both
 * image views hidden.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalsalor.yiyuan.databinding.FragmentImageReaderDetailBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import java.io.File
import kotlin.math.max
import kotlin.math.min

@Instrumented
class ImageReaderDetailFragment : Fragment() {
    /**
     * Set in onCreateView; both Glide targets read it, so their callbacks rely on the view having
     * been created.
     */
    private lateinit var dataBinding:FragmentImageReaderDetailBinding
    /**
     * Read lazily from the "image_url" argument that newInstance stores, then reused by every
     * Glide request here.
     */
    private val imageUrl by lazy {
        arguments?.getString("image_url").orEmpty()
    }
    /**
     * Lazy so requireContext() runs only after the fragment is attached; it is used only for
     * longImageView taps.
     */
    private val gestureDetector by lazy {
        GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                requireActivity().finish()
                return true
            }
        })
    }

    /**
     * Receives the downloaded file for the long-image path started by preloadLongImage.
     */
    private val fileTarget = object : CustomTarget<File>() {
        override fun onLoadCleared(placeholder: Drawable?) {}
        override fun onLoadFailed(errorDrawable: Drawable?) {
            dataBinding.loading
                .visibility = View.GONE
            VdsAgent.onSetViewVisibility(dataBinding.loading, View.GONE)
        }
        override fun onResourceReady(
            resource: File,
            transition: Transition<in File>?,
        ) {
            dataBinding.loading
                .visibility = View.GONE
            VdsAgent.onSetViewVisibility(dataBinding.loading, View.GONE)
            dataBinding.zoomImageView
                .visibility = View.GONE
            VdsAgent.onSetViewVisibility(dataBinding.zoomImageView, View.GONE)
            dataBinding.longImageView
                .visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(dataBinding.longImageView, View.VISIBLE)
            // Keeps the view's current scale and orientation but moves the center to (0, 0); with
            // no earlier state it uses scale 1 and orientation 0.
            val state = ImageViewState(
                dataBinding.longImageView
                    .state?.scale ?: 1f,
                PointF(
                    0f, 0f
                ), dataBinding.longImageView
                    .state?.orientation ?: 0
            )

            dataBinding.longImageView
                .setImage(ImageSource.uri(resource.absolutePath), state)
        }
    }

    private val drawableTarget = object : CustomTarget<Drawable>() {
        override fun onLoadCleared(placeholder: Drawable?) {
            dataBinding.zoomImageView
                .setImageDrawable(null)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            dataBinding.loading
                .visibility = View.GONE
            VdsAgent.onSetViewVisibility(dataBinding.loading, View.GONE)
        }

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?,
        ) {
            // Animated GIFs skip the ratio check and always use zoomImageView.
            if (resource is GifDrawable) {
                showZoomImageView()
            } else {
                val w = resource.intrinsicWidth
                val h = resource.intrinsicHeight
                // Longer side over shorter side, so orientation does not matter: 1080x4000 gives
                // about 3.7 and goes to the long-image view, 1080x1920 gives about 1.78 and stays
                // zoomable.
                val ratio = max(w, h).toFloat() / min(w, h).toFloat()
                // Very tall or wide images go to the tiled long-image view
                if (ratio <= 3f) {
                    showZoomImageView()
                } else {
                    // The Drawable just received is not reused; both branches start a new Glide
                    // request for the same URL.
                    preloadLongImage()
                }
            }
        }
    }

    /**
     * Returns the detector's result; when it reports false, the view's own touch handling still
     * runs, so panning and zooming keep working.
     */
    private fun onImageTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)

    }

    /**
     * Tap on the image inside zoomImageView.
     */
    private fun finishOnPhotoTap(view: View, x: Float, y: Float) {
        requireActivity().finish()
    }

    /**
     * Tap anywhere on zoomImageView, including outside the image.
     */
    private fun finishOnViewTap(view: View, x: Float, y: Float) {
        requireActivity().finish()
    }

    private fun showZoomImageView() {
        dataBinding.zoomImageView
            .visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(dataBinding.zoomImageView, View.VISIBLE)
        dataBinding.loading
            .visibility = View.GONE
        VdsAgent.onSetViewVisibility(dataBinding.loading, View.GONE)
        dataBinding.longImageView
            .visibility = View.GONE
        VdsAgent.onSetViewVisibility(dataBinding.longImageView, View.GONE)
        // Glide binds this request to zoomImageView itself, so it plays GIFs and clears with the
        // view.
        Glide.with(this).load(imageUrl)
            .into(dataBinding.zoomImageView)
    }

    private fun preloadLongImage() {
        // downloadOnly yields the cached file rather than a decoded bitmap, because longImageView
        // decodes tiles itself from a file URI.
        Glide.with(this).downloadOnly()
            .load(imageUrl)
            .into(fileTarget)
    }

    companion object {
        /**
         * Store the URL in arguments, not a field, so it survives the fragment being recreated.
         */
        fun newInstance(img: String): Fragment {
            return ImageReaderDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("image_url", img)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dataBinding = FragmentImageReaderDetailBinding.inflate(inflater,container,false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.loading
            .visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(dataBinding.loading, View.VISIBLE)
        dataBinding.zoomImageView
            .visibility = View.GONE
        VdsAgent.onSetViewVisibility(dataBinding.zoomImageView, View.GONE)
        dataBinding.zoomImageView
            .setOnPhotoTapListener(this::finishOnPhotoTap)
        dataBinding.zoomImageView
            .setOnViewTapListener(this::finishOnViewTap)
        dataBinding.longImageView
            .visibility = View.GONE
        VdsAgent.onSetViewVisibility(dataBinding.longImageView, View.GONE)
        // Center-crop minimum scale makes a long image fill the view along its short side at the
        // smallest zoom.
        dataBinding.longImageView
            .setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
        dataBinding.longImageView
            .setOnTouchListener(this::onImageTouch)
        // First load only measures the image; drawableTarget decides which view will actually show
        // it.
        Glide.with(this)
            .load(imageUrl)
            .into(drawableTarget)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        VdsAgent.onFragmentHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        VdsAgent.onFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        VdsAgent.onFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }

}
