/*
 * Inflates the activity_add_product layout once and looks up its five views by id, exposing them
 * as fields for EditProducts and its tests.
 */
package com.ginexpos.flowershop.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ginexpos.flowershop.billing.R;

/** View binding of layout activity_add_product, written in the form the view binding generator gives. */
public final class ActivityAddProductBinding {
    private final LinearLayout rootView;
    public final Spinner categorySpinner;
    public final Spinner subCategorySpinner;
    public final TextView subCategoryDetails;
    public final TextView subCategoryHeader;
    public final ListView subCategoryItems;

    private ActivityAddProductBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id the layout lacks, so a renamed view leaves its field
        // null rather than failing here.
        categorySpinner = rootView.findViewById(R.id.categorySpinner);
        subCategorySpinner = rootView.findViewById(R.id.subCategorySpinner);
        subCategoryDetails = rootView.findViewById(R.id.subCategoryDetails);
        subCategoryHeader = rootView.findViewById(R.id.subCategoryHeader);
        subCategoryItems = rootView.findViewById(R.id.subCategoryItems);
    }

    public static ActivityAddProductBinding inflate(LayoutInflater inflater) {
        // The view is inflated without a parent and not attached, so the caller must pass
        // getRoot() to setContentView. A layout root that isn't a LinearLayout makes this cast
        // throw.
        return new ActivityAddProductBinding((LinearLayout) inflater.inflate(R.layout.activity_add_product, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
