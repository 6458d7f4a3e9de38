/*
 * Shows one loyalty. It reads the id from its arguments, shows a loader and asks
 * LoyaltyDataProvider for the record. Then, on the UI thread, it fills the texts, the HTML content
 * and a barcode image. The barcode is drawn only after the image view is laid out, because its
 * size comes from the view's width. The code image and subtitle are shown only when codeHidden is
 * exactly false; true or null hides both.
 */
package com.briterio.loyalty.view

import android.os.Bundle
import android.view.View

import co.novemberfive.android.application.util.ScreenUtils
import co.novemberfive.android.ui.util.afterLayout
import co.novemberfive.android.ui.util.setMargin

import com.briterio.base.model.provider.DataProviders
import com.briterio.base.view.CoreFragment
import com.briterio.loyalty.R
import com.briterio.loyalty.databinding.LoyaltyFragmentBinding
import com.briterio.loyalty.model.entity.Loyalty
import com.briterio.loyalty.model.entity.LoyaltyCodeType
import com.briterio.loyalty.model.provider.LoyaltyDataProvider
import com.briterio.loyalty.service.CodeTypeConverter
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder

import java.util.EnumMap

class LoyaltyFragment : CoreFragment(R.layout.loyalty_fragment)
{
    private var loyalty: Loyalty? = null

    private lateinit var binding: LoyaltyFragmentBinding

    companion object
    {
        const val ARG_LOYALTY_ID = "LoyaltyFragment.Arg.LoyaltyID"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        binding = LoyaltyFragmentBinding.bind(view)

        binding.txtToolbarTitle.text = arguments?.getString("nav_title")
        binding.toolbar.title = arguments?.getString("nav_title")

        binding.sponsorBannerView.bind(arguments?.getString("banner_id"))

        binding.loader.visibility = View.VISIBLE

        // With no id argument, no request is made and the loader stays visible.
        arguments?.getString(ARG_LOYALTY_ID)?.let { loyaltyId ->
            val provider = DataProviders.from(this)
                .get(LoyaltyDataProvider::class.java)

            // The error message is ignored, so a failed fetch shows the cached row, or empty
            // fields when there is none.
            provider.getLoyalty(loyaltyId) { loyalty, _ ->
                this@LoyaltyFragment.loyalty = loyalty

                // The callback arrives on a background thread, so view changes are posted to the
                // UI thread; if the fragment has no activity by then, nothing is updated.
                activity?.runOnUiThread {
                    binding.loader.visibility = View.GONE

                    setupUI()
                }
            }
        }
    }

    private fun setupUI()
    {
        // Set again here, after the fetch, as well as in onViewCreated.
        binding.toolbar.title = arguments?.getString("nav_title")
        binding.textTitle.text = loyalty?.title
        binding.descriptionTitle.text = loyalty?.description
        binding.textSubtitle.text = loyalty?.subtitle

        binding.webViewBiography.bind(loyalty?.content ?: "")

        if(loyalty != null)
        {
            // Deferred until layout so that imgBarcode.width reflects the laid-out size used by
            // generateBarcode.
            binding.imgBarcode.afterLayout {
                generateBarcode(loyalty!!)
            }
        }

        if(loyalty?.codeHidden == false)
        {
            binding.imgBarcode.visibility = View.VISIBLE
            binding.textSubtitle.visibility = View.VISIBLE
        }
        else
        {
            binding.imgBarcode.visibility = View.GONE
            binding.textSubtitle.visibility = View.GONE
        }
    }

    private fun generateBarcode(loyalty: Loyalty)
    {
        val padding = ScreenUtils.dp2px(requireContext(), 16f).toInt()

        val writer = MultiFormatWriter()

        // QR codes are square at two thirds of the view width, and other formats are full width by
        // one third of it; a 300 px view gives 200 by 200 for QR and 300 by 100 otherwise.
        val width = if(loyalty.codeType == LoyaltyCodeType.qr) (binding.imgBarcode.width/1.5).toInt()
        else binding.imgBarcode.width

        val height = if(loyalty.codeType == LoyaltyCodeType.qr) (binding.imgBarcode.width/1.5).toInt()
        else binding.imgBarcode.width/3

        // Only non-QR formats get 16 dp margins on the left, top and right, plus 16 dp padding
        // above and below.
        if(loyalty.codeType != LoyaltyCodeType.qr)
        {
            binding.imgBarcode.setMargin(padding, padding, padding, 0)
            binding.imgBarcode.setPadding(0, padding, 0, padding)
        }

        val hints = EnumMap<EncodeHintType, Any?>(EncodeHintType::class.java)
        // Asks the encoder for a quiet zone of 1 around the code.
        hints[EncodeHintType.MARGIN] = 1

        // Any exception from encoding or bitmap creation is caught and dropped, so the image view
        // keeps whatever it showed before.
        try
        {
            val bitMatrix = writer.encode(
                loyalty.code,
                loyalty.codeType?.let { CodeTypeConverter.makeBarcodeFormat(it) }, width, height, hints
            )
            val barcodeEncoder = BarcodeEncoder()
            val bitmap = barcodeEncoder.createBitmap(bitMatrix)

            binding.imgBarcode.setImageBitmap(bitmap)
        }
        catch (e: Exception)
        {
        }
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }
}
