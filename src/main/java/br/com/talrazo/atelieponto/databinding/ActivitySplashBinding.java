/*
 * Binds layout activity_splash by pairing its root ConstraintLayout with the ProgressBar
 * progressBar. inflate builds the view tree and delegates to bind. bind finds the bar by id
 * anywhere under the root and throws NullPointerException naming that id when it is absent.
 */
package br.com.talrazo.atelieponto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talrazo.atelieponto.R;

public final class ActivitySplashBinding implements ViewBinding {
    public final ProgressBar progressBar;
    private final ConstraintLayout rootView;

    private ActivitySplashBinding(ConstraintLayout rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating unattached and then adding to viewGroup on request keeps the returned root equal
     * to the inflated layout, not the parent.
     */
    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_splash, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View view) {
        int viewId = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, viewId);
        if (progressBar != null) {
            // Because of the cast, a root that is not a ConstraintLayout fails here.
            return new ActivitySplashBinding((ConstraintLayout) view, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
