/*
 * Gives typed access to the three child views of the dialog_signature layout: two buttons and a
 * SignaturePad. inflate creates the layout and passes its root to bind, which finds each child
 * under that root and builds the binding only if all three exist. Otherwise bind throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout because of
 * the cast in bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.tallaren.superapp.R;

public final class DialogSignatureBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnAcceptSignature;

  public final Button btnReset;

  public final SignaturePad cvSignature;

  private DialogSignatureBinding(ConstraintLayout rootView,
      Button btnAcceptSignature, Button btnReset, SignaturePad cvSignature) {
    this.rootView = rootView;
    this.btnAcceptSignature = btnAcceptSignature;
    this.btnReset = btnReset;
    this.cvSignature = cvSignature;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogSignatureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSignatureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new layout itself rather than parent;
    // addView attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSignatureBinding bind(View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Checked in the order accept button, reset button, pad; if only cv_signature is missing, id
    // ends at R.id.cv_signature and that name is reported.
    missingId: {
      id = R.id.btn_accept_signature;
      Button btnAcceptSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptSignature == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cv_signature;
      SignaturePad cvSignature = ViewBindings.findChildViewById(rootView, id);
      if (cvSignature == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogSignatureBinding((ConstraintLayout) rootView, btnAcceptSignature, btnReset,
          cvSignature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
