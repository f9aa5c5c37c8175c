/*
 * Wraps layout item_historico, a LinearLayout root with six TextViews: tvData, tvDiferenca, two
 * entrada fields and two saida fields. inflate creates the view tree and hands it to bind. bind
 * resolves the six ids in a fixed order and builds the binding only once all are found, so a
 * returned binding never holds a null view.
 */
package br.com.talrazo.atelieponto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talrazo.atelieponto.R;

public final class ItemHistoricoBinding implements ViewBinding {
    public final TextView tvData;
    public final TextView tvDiferenca;
    public final TextView tvEntrada1;
    public final TextView tvEntrada2;
    public final TextView tvSaida1;
    public final TextView tvSaida2;
    private final LinearLayout rootView;

    private ItemHistoricoBinding(LinearLayout rootView, TextView tvData, TextView tvDiferenca, TextView tvEntrada1, TextView tvEntrada2, TextView tvSaida1, TextView tvSaida2) {
        this.rootView = rootView;
        this.tvData = tvData;
        this.tvDiferenca = tvDiferenca;
        this.tvEntrada1 = tvEntrada1;
        this.tvEntrada2 = tvEntrada2;
        this.tvSaida1 = tvSaida1;
        this.tvSaida2 = tvSaida2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemHistoricoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated unattached even when a viewGroup is given, so viewGroup here only
     * supplies layout parameters. The root is added to viewGroup by hand when attachToParent is
     * true.
     */
    public static ItemHistoricoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_historico, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ItemHistoricoBinding bind(View view) {
        // viewId is updated before every lookup, so the final exception names the first missing
        // id. If tvData through tvEntrada2 resolve but tvSaida1 does not, the message names
        // tvSaida1 and tvSaida2 is never looked up.
        int viewId = R.id.tvData;
        TextView tvData = ViewBindings.findChildViewById(view, viewId);
        if (tvData != null) {
            viewId = R.id.tvDiferenca;
            TextView tvDiferenca = ViewBindings.findChildViewById(view, viewId);
            if (tvDiferenca != null) {
                viewId = R.id.tvEntrada1;
                TextView tvEntrada1 = ViewBindings.findChildViewById(view, viewId);
                if (tvEntrada1 != null) {
                    viewId = R.id.tvEntrada2;
                    TextView tvEntrada2 = ViewBindings.findChildViewById(view, viewId);
                    if (tvEntrada2 != null) {
                        viewId = R.id.tvSaida1;
                        TextView tvSaida1 = ViewBindings.findChildViewById(view, viewId);
                        if (tvSaida1 != null) {
                            viewId = R.id.tvSaida2;
                            TextView tvSaida2 = ViewBindings.findChildViewById(view, viewId);
                            if (tvSaida2 != null) {
                                // The root is cast to LinearLayout, so any other root type ends in
                                // ClassCastException rather than the missing-view exception below.
                                return new ItemHistoricoBinding((LinearLayout) view, tvData, tvDiferenca, tvEntrada1, tvEntrada2, tvSaida1, tvSaida2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
