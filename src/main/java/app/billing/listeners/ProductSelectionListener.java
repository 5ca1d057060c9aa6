/*
 * Handles spinner selections on the product editing screen by writing the chosen entry into the
 * activity. In category mode it only stores the category. In any other mode it stores the
 * sub-category, sets the selected flag, shows the three sub-category views and loads that
 * sub-category's items through the activity's static loader.
 */
package app.billing.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.ginexpos.flowershop.billing.activity.additems.EditProducts;

import java.util.ArrayList;

public final class ProductSelectionListener implements AdapterView.OnItemSelectedListener {

    private final EditProducts activity;
    /**
     * values is read at the spinner's position, so it must match the spinner's entries in order and
     * length; labels holds the names shown for them.
     */
    private final ArrayList values;

    private final ArrayList labels;
    private final int mode; // 0: category, otherwise: sub-category

    public ProductSelectionListener(EditProducts activity, ArrayList values, ArrayList labels, int mode) {
        this.activity = activity;
        this.values = values;
        this.labels = labels;
        this.mode = mode;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.mode) {
            case 0: // Category
                // Only the field changes here; no views are shown and nothing is reloaded.
                activity.selectedCategory = (String) this.values.get(position);
                break;

            default:  // Sub-category
                activity.selectedSubCategory = (String) this.values.get(position);

                // The flag is set to 1 on every sub-category selection and is never cleared by
                // this listener.
                activity.subCategorySelected = 1;
                activity.activityAddProductBinding.subCategoryDetails.setVisibility(View.VISIBLE);
                activity.activityAddProductBinding.subCategoryHeader.setVisibility(View.VISIBLE);
                activity.activityAddProductBinding.subCategoryItems.setVisibility(View.VISIBLE);

                // The field is assigned above before this call because its new value is the one
                // passed to the loader.
                EditProducts.loadSubCategoryItems(activity, activity.selectedSubCategory, 0);
                break;
        }
    }

    private final void onSelectionReset(AdapterView parent) {
    }

    private final void onSelectionCleared(AdapterView parent) {
    }

    /**
     * Leaves the previous selection, the flag and the view visibility as they were.
     */
    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
