/*
 * On create, the screen fetches all categories and all sub-categories in two independent
 * asynchronous calls and fills one spinner from each through fill(). fill() keeps each row's id at
 * the same position as its shown name, and ProductSelectionListener receives the picks.
 * loadSubCategoryItems() is public and static so that code outside the class can request one page
 * of a sub-category's products into the list view. Every call goes through Reply, which turns HTTP
 * errors, network failures and replies with a false status into Toasts. The public fields expose
 * the binding and the current picks to other code and to the tests.
 */
package com.ginexpos.flowershop.billing.activity.additems;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.ginexpos.flowershop.billing.databinding.ActivityAddProductBinding;
import com.ginexpos.flowershop.billing.model.AddProductInput;
import com.ginexpos.flowershop.billing.model.Category;
import com.ginexpos.flowershop.billing.model.CategoryOutput;
import com.ginexpos.flowershop.billing.model.Input;
import com.ginexpos.flowershop.billing.model.NewProductOutput;
import com.ginexpos.flowershop.billing.model.ProductInput;
import com.ginexpos.flowershop.billing.model.SubCategory;
import com.ginexpos.flowershop.billing.model.SubCategoryOutput;

import java.util.ArrayList;
import java.util.List;

import app.billing.listeners.ProductSelectionListener;
import billing.api.ApiClient;
import billing.api.FlowerShopApi;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Edit Products screen: a category and a sub-category are picked, and the sub-category's items listed. */
public class EditProducts extends Activity {

    public String selectedCategory;
    public String selectedSubCategory;
    public int subCategorySelected;
    public ActivityAddProductBinding activityAddProductBinding;
    /**
     * This is built when the activity object is constructed, so the flowershop.url property must
     * be set before then. Later changes to the property don't reach this screen.
     */
    private final FlowerShopApi api = ApiClient.api();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAddProductBinding = ActivityAddProductBinding.inflate(getLayoutInflater());
        setContentView(activityAddProductBinding.getRoot());

        // The two replies may arrive in either order, and each one only fills its own spinner.
        api.itemsGetAllCategory(token(this), new Input()).enqueue(new Reply<CategoryOutput>(this) {
            @Override
            String show(CategoryOutput output) {
                fill(activityAddProductBinding.categorySpinner, output.getData(), Category::getId, Category::getCategory_name, 0);
                // A false status still fills the spinner first with whatever data came back, and
                // then shows the server's message. A true status shows nothing.
                return output.getStatus() ? null : output.getMessage();
            }
        });
        api.allSubCategory(token(this), new Input()).enqueue(new Reply<SubCategoryOutput>(this) {
            @Override
            String show(SubCategoryOutput output) {
                fill(activityAddProductBinding.subCategorySpinner, output.getData(), SubCategory::getId, SubCategory::getSub_category_name, 1);
                return output.getStatus() ? null : output.getMessage();
            }
        });
    }

    /** Lists the rows' names in the spinner; a pick stores the row's id, as ProductSelectionListener's mode says. */
    private <T> void fill(Spinner spinner, List<T> rows, Function1<T, String> id, Function1<T, String> name, int mode) {
        // These lists are kept in step. Rows Roses (c1) and Lilies (c2) give names [Roses, Lilies]
        // and ids [c1, c2], so a pick at position 1 maps back to c2. A null row list leaves the
        // spinner empty.
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        if (rows != null) {
            for (T row : rows) {
                ids.add(id.invoke(row));
                names.add(name.invoke(row));
            }
        }
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names));
        spinner.setOnItemSelectedListener(new ProductSelectionListener(this, ids, names, mode));
    }

    /** Lists the names of the sub-category's items, page by page as the server gives them. */
    public static void loadSubCategoryItems(EditProducts activity, String subCategoryId, int page) {
        // Each reply replaces the list view's adapter with only this page's names, so earlier
        // pages are not kept. A null data list shows an empty list.
        activity.api.getProduct(token(activity), new ProductInput(subCategoryId, page)).enqueue(new Reply<NewProductOutput>(activity) {
            @Override
            String show(NewProductOutput output) {
                ArrayList<String> names = new ArrayList<>();
                if (output.getData() != null) {
                    for (AddProductInput product : output.getData()) {
                        names.add(product.getProduct_name());
                    }
                }
                activity.activityAddProductBinding.subCategoryItems.setAdapter(
                        new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
                return output.getStatus() ? null : output.getMessage();
            }
        });
    }

    /**
     * Reads the value saved under "token" in the private "billing" preferences. The given default
     * is sent when nothing was saved.
     */
    private static String token(Activity activity) {
        return activity.getSharedPreferences("billing", MODE_PRIVATE).getString("token", "");
    }

    /** Hands a reply to show(); the message of a failed call, or the one show() returns, goes to a Toast. */
    abstract static class Reply<T> implements Callback<T> {
        private final Activity activity;

        Reply(Activity activity) {
            this.activity = activity;
        }

        abstract String show(T output);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // For a non-2xx status Retrofit gives no parsed body, so the HTTP status message is
            // shown instead. Otherwise show() decides what is shown.
            toast(response.body() == null ? response.message() : show(response.body()));
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Network errors such as a refused connection land here. EditProductsTest expects this
            // message to contain "Failed to connect".
            toast(t.getMessage());
        }

        private void toast(String message) {
            if (message != null) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
