/*
 * Pairs the root ConstraintLayout of layout activity_main with the TextView welcomeText. inflate
 * builds the view tree and passes it to bind. bind fails with NullPointerException naming the
 * missing id when welcomeText is not under the root.
 */
package br.com.talrazo.atelieponto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talrazo.atelieponto.R;

public final class ActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView welcomeText;

    private ActivityMainBinding(ConstraintLayout rootView, TextView welcomeText) {
        this.rootView = rootView;
        this.welcomeText = welcomeText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated detached and added by hand only when attachToParent is true, so the
     * result is the inflated root in both cases.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View view) {
        int viewId = R.id.welcomeText;
        TextView welcomeText = ViewBindings.findChildViewById(view, viewId);
        if (welcomeText != null) {
            // Because the root is cast, bind also requires it to be a ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) view, welcomeText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
