/*
 * Shows a profile form that is prefilled with first name, last name, email and marketing opt-in
 * from the profile identity provider. onViewCreated binds the view, styles the hints, prefills the
 * fields and wires the listeners. Accept runs validateEmail before storeProfile. Skip stores
 * nothing. Both buttons mark the intake as shown, then call moveToNextPage and finish the activity
 * if it returns false. onFocusChange restyles the focused field's container and revalidates email
 * when that field loses focus.
 */
package com.briterio.identityproviders.view

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.novemberfive.android.ui.util.getParentView
import co.novemberfive.android.ui.util.onClick
import com.briterio.base.analytics.Analytics
import com.briterio.base.util.StyleUtil
import com.briterio.identityProvider.profile.R
import com.briterio.identityProvider.profile.databinding.ProfileIntakeFragmentBinding
import com.briterio.identityprovider.IdentityProviderManager
import com.briterio.identityproviders.ProfileIdentityProvider
import com.briterio.intake.IntakeFragment
import com.briterio.intake.view.IntakeActivity

class ProfileIntakeFragment : IntakeFragment(), View.OnFocusChangeListener {

    /**
     * Set in onViewCreated; validateEmail and onFocusChange read it, so they must not run before
     * then.
     */
    private lateinit var binding: ProfileIntakeFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.profile_intake_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ProfileIntakeFragmentBinding.bind(view)

        // May be null; every use below goes through safe calls, so without a provider the fields
        // are set with null text and nothing is stored.
        val profileIdentityProvider = IdentityProviderManager.get(ProfileIdentityProvider::class)

        binding.btnPrivacyCheckbox.onClick {
            binding.btnPrivacyCheckbox.isSelected = !binding.btnPrivacyCheckbox.isSelected
        }

        // The first name field's own text color is passed to StyleUtil as the default hint color.
        val defaultHintTextColor = binding.inputFirstName.currentTextColor
        val hintTextColor =
            StyleUtil.getColorFromStyle(
                view.context,
                com.briterio.base.R.style.profile_form_field_placeholder,
                android.R.attr.textColor,
                defaultHintTextColor
            )

        // Patch hint colors to style
        binding.inputFirstName.setHintTextColor(hintTextColor)
        binding.inputLastName.setHintTextColor(hintTextColor)
        binding.inputEmail.setHintTextColor(hintTextColor)

        binding.inputFirstName.setText(profileIdentityProvider?.identity?.firstName)
        binding.inputLastName.setText(profileIdentityProvider?.identity?.lastName)
        binding.inputEmail.setText(profileIdentityProvider?.identity?.email)
        // A missing identity or opt-in flag leaves the checkbox unselected.
        binding.btnPrivacyCheckbox.isSelected =
            profileIdentityProvider?.identity?.emailMarketingOptIn ?: false

        // This fragment handles focus for all three fields.
        binding.inputFirstName.onFocusChangeListener = this
        binding.inputLastName.onFocusChangeListener = this
        binding.inputEmail.onFocusChangeListener = this

        binding.btnSkip.onClick {
            profileIdentityProvider?.setIntakeShown()
            // A false result from moveToNextPage finishes the hosting activity.
            if (!moveToNextPage()) {
                activity?.finish()
            }
        }

        binding.btnAccept.onClick {
            profileIdentityProvider?.setIntakeShown()
            onAcceptClicked(profileIdentityProvider)
        }

        Analytics.getAnalytics().trackProfileFormView()
    }

    private fun validateEmail(): Boolean {
        val text = binding.inputEmail.text.toString()

        // The error label shows for blank or malformed text.
        val isValid = !text.isBlank() && Patterns.EMAIL_ADDRESS.matcher(text).matches()
        binding.errorEmailValidation.visibility = if (isValid) View.GONE else View.VISIBLE
        // A blank email still passes outside IntakeActivity, so email is required only there. For
        // example, empty text with a different host shows the error but returns true.
        return isValid || (activity !is IntakeActivity && text.isBlank())
    }

    fun onAcceptClicked(profileIdentityProvider: ProfileIdentityProvider?) {
        if (validateEmail()) {
            Analytics.getAnalytics().trackProfileFormFilledIn()

            // Fields with length 0 are passed as null; whitespace-only text has nonzero length and
            // is passed unchanged.
            profileIdentityProvider?.storeProfile(
                if (binding.inputFirstName.length() == 0) null else binding.inputFirstName.text.toString(),
                if (binding.inputLastName.length() == 0) null else binding.inputLastName.text.toString(),
                if (binding.inputEmail.length() == 0) null else binding.inputEmail.text.toString(),
                binding.btnPrivacyCheckbox.isSelected
            )

            if (!moveToNextPage()) {
                activity?.finish()
            }
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val styleId = if (hasFocus) {
            com.briterio.base.R.style.profile_form_field_container_focus
        } else {
            com.briterio.base.R.style.profile_form_field_container
        }

        // The background is set on the field's parent container, using the focus or normal style.
        v.getParentView()?.background =
            StyleUtil.getDrawableFromStyle(
                v.context,
                styleId,
                android.R.attr.background
            )

        // Email is checked only when it loses focus, which updates the error label's visibility.
        if (v == binding.inputEmail && !hasFocus) {
            validateEmail()
        }
    }
}
