/*
 * Exposes the two buttons and two text fields of layout activity_login as typed fields. inflate
 * creates the view tree and delegates to bind. bind looks up each view by id under the root and
 * builds the binding only once all four are found; otherwise it throws NullPointerException naming
 * the missing id.
 */
package br.com.talrazo.atelieponto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talrazo.atelieponto.R;

public final class ActivityLoginBinding implements ViewBinding {
    public final Button btnClearPrefs;
    public final Button btnLogin;
    public final EditText etPassword;
    public final EditText etUsername;
    private final ConstraintLayout rootView;

    private ActivityLoginBinding(ConstraintLayout rootView, Button btnClearPrefs, Button btnLogin, EditText etPassword, EditText etUsername) {
        this.rootView = rootView;
        this.btnClearPrefs = btnClearPrefs;
        this.btnLogin = btnLogin;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attach set to false and adding afterwards means the method returns the
     * inflated layout root whether or not it joined viewGroup.
     */
    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View view) {
        // viewId is reassigned before each lookup, so when a lookup fails it still holds the id
        // that failed. For example, if both buttons are found but etPassword is not, the exception
        // names etPassword and etUsername is never searched.
        int viewId = R.id.btnClearPrefs;
        Button btnClearPrefs = ViewBindings.findChildViewById(view, viewId);
        if (btnClearPrefs != null) {
            viewId = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(view, viewId);
            if (btnLogin != null) {
                viewId = R.id.etPassword;
                EditText etPassword = ViewBindings.findChildViewById(view, viewId);
                if (etPassword != null) {
                    viewId = R.id.etUsername;
                    EditText etUsername = ViewBindings.findChildViewById(view, viewId);
                    if (etUsername != null) {
                        // The root view is cast, so a root of any type other than ConstraintLayout
                        // fails here with ClassCastException.
                        return new ActivityLoginBinding((ConstraintLayout) view, btnClearPrefs, btnLogin, etPassword, etUsername);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
