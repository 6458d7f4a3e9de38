/*
 * Binds the profile intake form, whose root is a ScrollView. inflate creates the layout, can add
 * it to a parent, and then calls bind. bind finds seven child views by id, in a fixed order, and
 * throws naming the first one that is missing. Every public field is therefore set once a binding
 * exists.
 */
package com.briterio.identityProvider.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.identityProvider.profile.R;

public final class ProfileIntakeFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAccept;

  /**
   * Bound as a plain TextView, so only TextView methods are available through this field.
   */
  @NonNull
  public final TextView btnPrivacyCheckbox;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final TextView errorEmailValidation;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputFirstName;

  @NonNull
  public final EditText inputLastName;

  private ProfileIntakeFragmentBinding(@NonNull ScrollView rootView, @NonNull Button btnAccept,
      @NonNull TextView btnPrivacyCheckbox, @NonNull Button btnSkip,
      @NonNull TextView errorEmailValidation, @NonNull EditText inputEmail,
      @NonNull EditText inputFirstName, @NonNull EditText inputLastName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnPrivacyCheckbox = btnPrivacyCheckbox;
    this.btnSkip = btnSkip;
    this.errorEmailValidation = errorEmailValidation;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileIntakeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileIntakeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so its layout params apply while inflating, but never attaches here. Attaching
    // happens below, only when asked.
    View root = inflater.inflate(R.layout.profile_intake_fragment, parent, false);
    if (attachToParent) {
      // parent is nullable, so attachToParent true with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileIntakeFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view for the message
    // below.
    int id;
    // Each null lookup breaks out of this block. Only the return inside it builds the binding.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnPrivacyCheckbox;
      TextView btnPrivacyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyCheckbox == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.errorEmailValidation;
      TextView errorEmailValidation = ViewBindings.findChildViewById(rootView, id);
      if (errorEmailValidation == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputFirstName;
      EditText inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.inputLastName;
      EditText inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView. Another root type throws ClassCastException
      // after all lookups have succeeded.
      return new ProfileIntakeFragmentBinding((ScrollView) rootView, btnAccept, btnPrivacyCheckbox,
          btnSkip, errorEmailValidation, inputEmail, inputFirstName, inputLastName);
    }
    // Resolves the numeric id to its resource name, so the exception names the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
