/*
 * Shows the details of one push notification. It first looks up a stored notification by the id
 * argument. If one is found, bind fills the view from it, formats a relative send date, marks it
 * read and logs an analytics view. Otherwise displayFromParams builds the same view from raw
 * string arguments, parsing the image and the link out of JSON text. The binding is assigned in
 * onViewCreated and must exist before either path runs.
 */
package com.briterio.notificationcenter.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import co.novemberfive.android.application.util.ScreenUtils
import com.briterio.base.analytics.Analytics
import com.briterio.base.model.api.Api
import com.briterio.base.model.provider.DataProviders
import com.briterio.base.view.CoreFragment
import com.briterio.core.date.DateRes
import com.briterio.core.date.formatter.formatRelative
import com.briterio.core.date.isoStringToCalendar
import com.briterio.edition.model.database.entity.ItemLink
import com.briterio.notification.entity.PushNotification
import com.briterio.notification.provider.PushNotificationDataProvider
import com.briterio.notificationcenter.R
import com.briterio.notificationcenter.databinding.NotificationcenterFragmentDetailBinding
import com.squareup.picasso.Picasso
import dev.chrisbanes.insetter.doOnApplyWindowInsets
import org.json.JSONObject

class NotificationDetailFragment : CoreFragment(R.layout.notificationcenter_fragment_detail) {

    /**
     * Set in onViewCreated. Both display paths write through it, so calling them any earlier would
     * throw.
     */
    private lateinit var binding: NotificationcenterFragmentDetailBinding

    companion object {
        const val PARAM_ID = "notification_id"
    }

    /**
     * Resolved on first use, which is the lookup in onViewCreated.
     */
    private val dataProvider: PushNotificationDataProvider by lazy {
        DataProviders.from(this).get(PushNotificationDataProvider::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = NotificationcenterFragmentDetailBinding.bind(view)

        // Padding is added to the top padding captured at the start. This way, repeated inset
        // passes do not keep stacking on each other.
        binding.toolbarLayout.root.doOnApplyWindowInsets { toolbarView, insets, initialState ->
            // Keep the toolbar clear of the status bar
            toolbarView.updatePadding(top = initialState.paddings.top + insets.systemWindowInsetTop)
        }
        // Toolbar
        view.findViewById<TextView>(com.briterio.base.R.id.txt_toolbar_title).text = null

        val toolbar = view.findViewById<Toolbar>(R.id.toolbarLayout)
        toolbar.setNavigationIcon(com.briterio.base.R.drawable.ico_back)
        toolbar.setNavigationContentDescription(com.briterio.base.R.string.general_btn_back)
        toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        // The stored lookup uses the key in PARAM_ID. The fallback reads the separate keys "id",
        // "title", "body", "link" and "image".
        val id = arguments?.getString(PARAM_ID)
        dataProvider.findById(id).let {
            if (it == null) {
                displayFromParams(arguments?.getString("id"), arguments?.getString("title"), arguments?.getString("body"), arguments?.getString("link"), arguments?.getString("image"))
            } else {
                this.bind(it)
                // A null title is logged as an empty string.
                Analytics.getAnalytics().trackNotificationDetailView(it.title ?: "", it.id)
            }
        }
    }

    private fun bind(model: PushNotification) {

        binding.txtTitle.text = model.title
        binding.txtBody.text = model.body
        // The stored send time is an ISO string. It is converted to a calendar before being
        // formatted relative to now.
        binding.txtDate.text = DateRes.Notification.formatRelative(requireContext(), model.sentTime.isoStringToCalendar())
        // Requests an image URL sized for 48dp in pixels. A null or empty URL hides the image view
        // instead of leaving it visible.
        model.image?.getUrl(ScreenUtils.dp2px(requireContext(), 48f).toInt())?.let {
            if (it.isNotEmpty()) {
                binding.imgNotification.isVisible = true
                Picasso.get().load(it).noPlaceholder().into(binding.imgNotification)
            } else {
                binding.imgNotification.isGone = true
            }
        } ?: kotlin.run {
            binding.imgNotification.isGone = true
        }

        // The button is shown only when a link exists, and the click handler does nothing if the
        // link is null.
        binding.btnOpenLink.isVisible = model.link != null
        binding.btnOpenLink.setOnClickListener {
            model.link?.executeAction(requireContext())
        }
        // Only unread notifications are written back, so opening an already-read one makes no
        // change through the provider.
        if (model.isUnread) {
            dataProvider.markAsRead(model)
        }
    }

    private fun displayFromParams(id: String?, title: String?, body: String?, link: String?, image: String?) {
        binding.txtTitle.text = title
        binding.txtBody.text = body

        // Notification image
        if (!TextUtils.isEmpty(image)) {
            try {
                val imageJson = JSONObject(image!!)
                val type = imageJson.getString("type")
                val url = imageJson.getString("url")

                if (type == "image" && !TextUtils.isEmpty(url)) {
                    binding.imgNotification.isVisible = true
                    Picasso.get().load(url).noPlaceholder().into(binding.imgNotification)
                } else {
                    binding.imgNotification.isGone = true
                }

            } catch (error: Exception) {
                binding.imgNotification.isGone = true
            }

        } else {
            binding.imgNotification.isGone = true
        }

        // Notification Open Link Button
        var itemLink: ItemLink? = null
        if (!TextUtils.isEmpty(link)) {
            try {
                // Gson turns the link JSON into an ItemLink. A malformed string throws and leaves
                // itemLink null.
                val gson = Api.getGson()
                itemLink = gson.fromJson(link, ItemLink::class.java)
            } catch (error: Exception) {
                // An unparsable link leaves the button hidden
            }
        }

        binding.btnOpenLink.isVisible = itemLink != null
        binding.btnOpenLink.setOnClickListener {
            itemLink?.executeAction(requireContext())
        }

        // Analytics is logged only when an id argument was passed. The title falls back to an
        // empty string.
        if (id != null) {
            Analytics.getAnalytics().trackNotificationDetailView(title ?: "", id)
        }
    }
}
