/*
 * Binds the screen that lists mobile operators: a toolbar, a list of operators, and a button for
 * choosing a company outside that list. Both inflate overloads end in bind, which looks up the
 * three children by id, reports the first missing one by resource name, and otherwise casts the
 * root to a LinearLayout and builds the binding.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.R;

public final class FragmentOtherCompaniesBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Button shown apart from the operator list, for a company that the list does not include.
     */
    public final MaterialButton buttonOtherCompany;

    public final RecyclerView mobileOperatorsRecyclerview;

    public final Toolbar toolbar;

    public FragmentOtherCompaniesBinding(LinearLayout rootView, MaterialButton buttonOtherCompany, RecyclerView mobileOperatorsRecyclerview, Toolbar toolbar) {
        this.rootView = rootView;
        this.buttonOtherCompany = buttonOtherCompany;
        this.mobileOperatorsRecyclerview = mobileOperatorsRecyclerview;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so no layout params come from a parent and addView is never
     * reached, which is why a null parent is allowed here.
     */
    public static FragmentOtherCompaniesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null; the root is added only after inflating
     * unattached.
     */
    public static FragmentOtherCompaniesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_other_companies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks button_other_company, then mobile_operators_recyclerview, then toolbar.
     */
    public static FragmentOtherCompaniesBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // Setting id before each lookup lets the error name the first failure; if the list is
        // absent, id holds mobile_operators_recyclerview and the toolbar is never looked up.
        missingId: {
            id = R.id.button_other_company;
            MaterialButton buttonOtherCompany = ViewBindings.findChildViewById(rootView, id);
            if (buttonOtherCompany == null) {
                break missingId;
            }
            id = R.id.mobile_operators_recyclerview;
            RecyclerView mobileOperatorsRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (mobileOperatorsRecyclerview == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root.
            return new FragmentOtherCompaniesBinding((LinearLayout) rootView, buttonOtherCompany, mobileOperatorsRecyclerview, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
