/*
 * Pairs the root ConstraintLayout of layout activity_historico with its RecyclerView rvHistorico
 * for typed access. inflate builds the view tree and passes it to bind. bind finds rvHistorico by
 * id under the root and throws NullPointerException naming that id if it is missing.
 */
package br.com.talrazo.atelieponto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talrazo.atelieponto.R;

public final class ActivityHistoricoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView rvHistorico;

    private ActivityHistoricoBinding(ConstraintLayout rootView, RecyclerView rvHistorico) {
        this.rootView = rootView;
        this.rvHistorico = rvHistorico;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityHistoricoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated unattached and is added to viewGroup only when attachToParent
     * is true. Either way, the returned binding wraps the inflated root rather than the parent.
     */
    public static ActivityHistoricoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_historico, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityHistoricoBinding bind(View view) {
        int viewId = R.id.rvHistorico;
        RecyclerView rvHistorico = ViewBindings.findChildViewById(view, viewId);
        if (rvHistorico != null) {
            return new ActivityHistoricoBinding((ConstraintLayout) view, rvHistorico);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
