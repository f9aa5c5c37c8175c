/*
 * Resolves the views of layout activity_ponto, whose root is a LinearLayout holding a button, a
 * Google Maps MapView, a Spinner, two EditText fields and a status TextView. inflate creates the
 * view tree and delegates to bind. bind resolves the six views by id in a fixed order and
 * constructs the binding only when every one is present. Holders of the binding then reach each
 * view through its public final field.
 */
package br.com.talrazo.atelieponto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talrazo.atelieponto.R;

import com.google.android.gms.maps.MapView;

public final class ActivityPontoBinding implements ViewBinding {
    public final Button btnRegistrarPonto;
    public final MapView mapView;
    public final Spinner spinnerSims;
    private final LinearLayout rootView;
    public final EditText txtPassword;
    public final TextView txtStatus;
    public final EditText txtUser;

    private ActivityPontoBinding(LinearLayout rootView, Button btnRegistrarPonto, MapView mapView, Spinner spinnerSims, EditText txtPassword, TextView txtStatus, EditText txtUser) {
        this.rootView = rootView;
        this.btnRegistrarPonto = btnRegistrarPonto;
        this.mapView = mapView;
        this.spinnerSims = spinnerSims;
        this.txtPassword = txtPassword;
        this.txtStatus = txtStatus;
        this.txtUser = txtUser;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPontoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated unattached. When attachToParent is true it is then added to
     * viewGroup, and the returned binding still wraps the inflated root rather than the parent.
     */
    public static ActivityPontoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_ponto, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityPontoBinding bind(View view) {
        // Each lookup reassigns viewId first, so the exception after the nested checks names the
        // first missing view. With the button and mapView found but spinnerSims absent, it reports
        // spinnerSims and skips the last three lookups.
        int viewId = R.id.btnRegistrarPonto;
        Button btnRegistrarPonto = ViewBindings.findChildViewById(view, viewId);
        if (btnRegistrarPonto != null) {
            viewId = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(view, viewId);
            if (mapView != null) {
                viewId = R.id.spinnerSims;
                Spinner spinnerSims = ViewBindings.findChildViewById(view, viewId);
                if (spinnerSims != null) {
                    viewId = R.id.txtPassword;
                    EditText txtPassword = ViewBindings.findChildViewById(view, viewId);
                    if (txtPassword != null) {
                        viewId = R.id.txtStatus;
                        TextView txtStatus = ViewBindings.findChildViewById(view, viewId);
                        if (txtStatus != null) {
                            viewId = R.id.txtUser;
                            EditText txtUser = ViewBindings.findChildViewById(view, viewId);
                            if (txtUser != null) {
                                // The cast requires the root to be a LinearLayout; any other root
                                // type raises ClassCastException here.
                                return new ActivityPontoBinding((LinearLayout) view, btnRegistrarPonto, mapView, spinnerSims, txtPassword, txtStatus, txtUser);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
