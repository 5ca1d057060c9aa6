/*
 * Declares the Retrofit service interface through which the app reaches its billing backend:
 * sign-in and OTP, profiles, categories, sub-categories, products, units, stock, orders, reports,
 * plans and device settings. Retrofit builds the implementation from these annotations, and each
 * relative path resolves against the base URL of the Retrofit instance that creates it. Most calls
 * are POST requests whose single model argument is serialized as the JSON body by the converter
 * registered on that instance. The caller passes the token string into the "authorization" header
 * on each call, since the interface keeps no state. Calling a method only builds a Call, and
 * nothing is sent until the caller executes or enqueues it.
 */
package billing.api

import com.ginexpos.flowershop.billing.model.AddProductInput
import com.ginexpos.flowershop.billing.model.AddProductOutput
import com.ginexpos.flowershop.billing.model.AppControlDetailsOutput
import com.ginexpos.flowershop.billing.model.CategoryOutput
import com.ginexpos.flowershop.billing.model.CategorySequenceInput
import com.ginexpos.flowershop.billing.model.CustomerDetailsOutput
import com.ginexpos.flowershop.billing.model.DashboardOutput
import com.ginexpos.flowershop.billing.model.EmpOutput
import com.ginexpos.flowershop.billing.model.Input
import com.ginexpos.flowershop.billing.model.InputField
import com.ginexpos.flowershop.billing.model.LoginInput
import com.ginexpos.flowershop.billing.model.LoginOutput
import com.ginexpos.flowershop.billing.model.LowStockProductOutput
import com.ginexpos.flowershop.billing.model.NewProductOutput
import com.ginexpos.flowershop.billing.model.OrderDetailsOutput
import com.ginexpos.flowershop.billing.model.PdfOutput
import com.ginexpos.flowershop.billing.model.PlaceOrder
import com.ginexpos.flowershop.billing.model.PlanDetailsOutput
import com.ginexpos.flowershop.billing.model.PosFeaturesDetailsOutput
import com.ginexpos.flowershop.billing.model.PrinterOutput
import com.ginexpos.flowershop.billing.model.ProductInput
import com.ginexpos.flowershop.billing.model.ProductReportOutput
import com.ginexpos.flowershop.billing.model.ProfileOutput
import com.ginexpos.flowershop.billing.model.ReportOutput
import com.ginexpos.flowershop.billing.model.SaleReportOutput
import com.ginexpos.flowershop.billing.model.SearchInput
import com.ginexpos.flowershop.billing.model.SequenceInput
import com.ginexpos.flowershop.billing.model.ShopPlanDetailsOutput
import com.ginexpos.flowershop.billing.model.StatusResponse
import com.ginexpos.flowershop.billing.model.StatusUpdateInput
import com.ginexpos.flowershop.billing.model.StockProductOutput
import com.ginexpos.flowershop.billing.model.SubCategoryOutput
import com.ginexpos.flowershop.billing.model.SubCategorySequenceInput
import com.ginexpos.flowershop.billing.model.UnitOutput
import com.ginexpos.flowershop.billing.model.UpdateOrderInput

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FlowerShopApi {

    //For Login
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("login")
    fun login(
        @Body loginInput: LoginInput
    ): Call<LoginOutput>

    //For Registration
    @Headers("Accept:application/json; charset=UTF-8")
    @POST("register")
    fun register(
        @Body loginInput: LoginInput
    ): Call<LoginOutput>

    /**
     * Sends the same LoginInput body type as login and register and returns the same LoginOutput.
     * Unlike register, it also requires the authorization header, so the caller must already hold
     * a token string before it can submit the OTP for verification.
     */
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("verify_otp")
    fun verifyOtp(
        @Header("authorization")
        jwtToken: String,
        @Body loginInput: LoginInput
    ): Call<LoginOutput>

    //For Update Subscription
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("subscription_update")
    fun subscriptionUpdate(
        @Header("authorization")
        jwtToken: String,
        @Body loginInput: LoginInput
    ): Call<StatusResponse>

    //For Forgot password
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("forgot_password")
    fun forgotPassword(
        @Header("authorization")
        jwtToken: String,
        @Body loginInput: LoginInput
    ): Call<LoginOutput>

    //For Change password
    @Headers("Accept:application/json; charset=UTF-8")
    @POST("change_password")
    fun changePassword(
        @Header("authorization")
        jwtToken: String,
        @Body loginInput: LoginInput
    ): Call<LoginOutput>

    //For Verify otp with forgot password
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("verify_otp_forgot_password")
    fun verifyOtpForgotPassword(
        @Header("authorization")
        jwtToken: String,
        @Body loginInput: LoginInput
    ): Call<LoginOutput>

    //My profile
    @Headers("Accept:application/json; charset=UTF-8")
    @POST("my_profile")
    fun myProfile(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<ProfileOutput>

    //For Edit profile
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("edit_profile")
    fun editProfile(
        @Header("authorization")
        jwtToken: String,
        @Body loginInput: LoginInput
    ): Call<LoginOutput>

    //For New Edit profile
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("new_edit_profile")
    fun newEditProfile(
        @Header("authorization")
        jwtToken: String,
        @Body loginInput: LoginInput
    ): Call<LoginOutput>

    /**
     * Shares its LoginInput body and LoginOutput result with editProfile and newEditProfile. Only
     * the path tells the three apart, so the endpoint chosen, not the payload type, decides which
     * profile update the server performs. Choosing the wrong method still compiles and sends a
     * well-formed request.
     */
    @Headers("Accept:application/json; charset=UTF-8")
    @POST("edit_emp_profile")
    fun editEmpProfile(
        @Header("authorization")
        jwtToken: String,
        @Body loginInput: LoginInput
    ): Call<LoginOutput>

    //Recommended status update
    @Headers("Accept:application/json; charset=UTF-8")
    @POST("recommended_status_update")
    fun recommendedStatusUpdate(
        @Header("authorization")
        jwtToken: String,
        @Body statusUpdateInput: StatusUpdateInput
    ): Call<StatusResponse>

    //For Add category
    @Multipart
    @POST("add_category")
    fun addCategory(
        @Header("authorization")
        jwtToken: String,
        @Part image: ArrayList<MultipartBody.Part>,
        @Part("category_name") category_name: RequestBody,
        @Part("status") status: RequestBody):

            Call<StatusResponse>

    //For get Category
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("get_category")
    fun getCategory(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<CategoryOutput>

    //For Delete Category
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("delete_category")
    fun deleteCategory(
        @Header("authorization")
        jwtToken: String,
        @Body statusUpdateInput: StatusUpdateInput
    ): Call<StatusResponse>

    //Category Status Update
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("category_status_update")
    fun categoryStatusUpdate(
        @Header("authorization")
        jwtToken: String,
        @Body statusUpdateInput: StatusUpdateInput
    ): Call<StatusResponse>

    //Category SeqUpdate
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("category_seq_update")
    fun categorySeqUpdate(
        @Header("authorization")
        jwtToken: String,
        @Body categorySequenceInput: CategorySequenceInput
    ): Call<StatusResponse>

    //Updated category
    @Multipart
    @POST("edit_category")
    fun editCategory(
        @Header("authorization")
        jwtToken: String,
        @Part image: ArrayList<MultipartBody.Part>,
        @Part("category_id") category_id: RequestBody,
        @Part("category_name") category_name: RequestBody,
        @Part("status") status: RequestBody
    ): Call<StatusResponse>

    //For Add Sub Category
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("add_sub_category")
    fun addSubCategory(
        @Header("authorization")
        jwtToken: String,
        @Body inputField: InputField
    ): Call<StatusResponse>

    //For Edit Sub Category
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("edit_sub_category")
    fun editSubCategory(
        @Header("authorization")
        jwtToken: String,
        @Body inputField: InputField
    ): Call<StatusResponse>

    //For Category Sub Category
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("category_sub_category")
    fun categorySubCategory(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<SubCategoryOutput>

    //For All Sub Category
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("all_sub_category")
    fun allSubCategory(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<SubCategoryOutput>

    //For Sub Category Status Update
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("subcategory_status_update")
    fun subcategoryStatusUpdate(
        @Header("authorization")
        jwtToken: String,
        @Body statusUpdateInput: StatusUpdateInput
    ): Call<StatusResponse>

    //For Delete Sub Category
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("delete_sub_category")
    fun deleteSubCategory(
        @Header("authorization")
        jwtToken: String,
        @Body statusUpdateInput: StatusUpdateInput
    ): Call<StatusResponse>

    //For sub category Seq update
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("sub_category_seq_update")
    fun subCategorySeqUpdate(
        @Header("authorization")
        jwtToken: String,
        @Body subCategorySequenceInput: SubCategorySequenceInput
    ): Call<StatusResponse>

    //Category All Sub Category
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("category_all_sub_category")
    fun categoryAllSubCategory(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<SubCategoryOutput>

    //For Add Product
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("add_product")
    fun addProduct(
        @Header("authorization")
        jwtToken: String,
        @Body addProductInput: AddProductInput
    ): Call<StatusResponse>

    //For Get all product
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("get_all_product")
    fun getAllProduct(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<StockProductOutput>

    //For Get Product
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("get_product")
    fun getProduct(
        @Header("authorization")
        jwtToken: String,
        @Body productInput: ProductInput
    ): Call<NewProductOutput>


    //For Get Pos Product
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("get_pos_product")
    fun getPosProduct(
        @Header("authorization")
        jwtToken: String,
        @Body productInput: ProductInput
    ): Call<NewProductOutput>

    //For Product Status Update
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("product_status_update")
    fun productStatusUpdate(
        @Header("authorization")
        jwtToken: String,
        @Body statusUpdateInput: StatusUpdateInput
    ): Call<StatusResponse>

    //For Delete Product
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("delete_product")
    fun deleteProduct(
        @Header("authorization")
        jwtToken: String,
        @Body statusUpdateInput: StatusUpdateInput
    ): Call<StatusResponse>

    //For Product Sequence Update
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("product_seq_update")
    fun productSeqUpdate(
        @Header("authorization")
        jwtToken: String,
        @Body sequenceInput: SequenceInput
    ): Call<StatusResponse>

    //For Edit Product
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("edit_product")
    fun editProduct(
        @Header("authorization")
        jwtToken: String,
        @Body addProductInput: AddProductInput
    ): Call<StatusResponse>

    //For Update Stock Product
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("update_stock_product")
    fun updateStockProduct(
        @Header("authorization")
        jwtToken: String,
        @Body statusUpdateInput: StatusUpdateInput
    ): Call<StatusResponse>

    //For Stock List
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("get_stock_product")
    fun getStockProduct(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<StockProductOutput>

    //For Low Stock Product List
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("low_stock_list")
    fun lowStockList(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<LowStockProductOutput>

    //For Unit
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("unit")
    fun listUnits(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<UnitOutput>

    //For Add Unit
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("add_unit")
    fun addUnit(
        @Header("authorization")
        jwtToken: String,
        @Body inputField: InputField
    ): Call<StatusResponse>

    //For Edit Unit
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("edit_unit")
    fun editUnit(
        @Header("authorization")
        jwtToken: String,
        @Body inputField: InputField
    ): Call<StatusResponse>

    //For Delete Unit
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("delete_unit")
    fun deleteUnit(
        @Header("authorization")
        jwtToken: String,
        @Body statusUpdateInput: StatusUpdateInput
    ): Call<StatusResponse>

    //For Search inventry product
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("inventry_search_product")
    fun inventorySearchProduct(
        @Header("authorization")
        jwtToken: String,
        @Body searchInput: SearchInput
    ): Call<StockProductOutput>

    //For Search product
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("search_product")
    fun searchProduct(
        @Header("authorization")
        jwtToken: String,
        @Body searchInput: SearchInput
    ): Call<NewProductOutput>

    //For Stock Search Product
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("stock_search_product")
    fun stockSearchProduct(
        @Header("authorization")
        jwtToken: String,
        @Body searchInput: SearchInput
    ): Call<StockProductOutput>


    //For Stock Category
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("stock_category")
    fun stockCategory(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<CategoryOutput>


    //For All Category
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("items_get_all_category")
    fun itemsGetAllCategory(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<CategoryOutput>

    //For Get Sub Category
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("get_sub_category")
    fun getSubCategory(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<SubCategoryOutput>

    //For Single product detail
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("single_product_detail")
    fun singleProductDetail(
        @Header("authorization")
        jwtToken: String,
        @Body inputField: InputField
    ): Call<AddProductOutput>

    //For Dashboard
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("dashboard")
    fun dashboard(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<DashboardOutput>

    //For Plan Details
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("get_plans")
    fun getPlans(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<PlanDetailsOutput>

    //For Shop Plan Details
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("shop_subscription_details")
    fun shopSubscriptionDetails(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<ShopPlanDetailsOutput>

    //For Get plan request
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("get_plan_request")
    fun getPlanRequest(
        @Header("authorization")
        jwtToken: String,
        @Body inputField: InputField
    ): Call<StatusResponse>

    //For Order List
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("order_list")
    fun orderList(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<ReportOutput>

    //For Order list Mobile wise
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("mobile_no_based_search_order")
    fun mobileNoBasedSearchOrder(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<ReportOutput>

    //For Get City
    @GET("get_city")
    @Headers("Accept:application/json; charset=UTF-8")
    fun getCity(
    ): Call<PrinterOutput>

    //For Sales Based Report
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("sales_based_report")
    fun salesBasedReport(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<SaleReportOutput>

    //For Employee Based Sale Report
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("employee_based_sales_report")
    fun employeeBasedSalesReport(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<SaleReportOutput>

    //For Product Based Report
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("product_based_report")
    fun productBasedReport(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<ProductReportOutput>

    //For get customer list
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("customer_list")
    fun customerList(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<CustomerDetailsOutput>

    //For create order
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("create_order")
    fun createOrder(
        @Header("authorization")
        jwtToken: String,
        @Body placeOrder: PlaceOrder
    ): Call<StatusResponse>

    //For Update order
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("edit_order")
    fun editOrder(
        @Header("authorization")
        jwtToken: String,
        @Body placeOrder: PlaceOrder
    ): Call<StatusResponse>

    //For Delete Order
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("delete_order")
    fun deleteOrder(
        @Header("authorization")
        jwtToken: String,
        @Body inputField: InputField
    ): Call<StatusResponse>

    //For Employee List
    @GET("employee_list")
    @Headers("Accept:application/json; charset=UTF-8")
    fun employeeList(
        @Header("authorization")
        jwtToken: String
    ): Call<EmpOutput>

    //For ShareInvoice
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("share_invoice")
    fun shareInvoice(
        @Header("authorization")
        jwtToken: String,
        @Body updateOrderInput: UpdateOrderInput
    ): Call<PdfOutput>


    //For Order Details
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("order_detail")
    fun orderDetail(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<OrderDetailsOutput>

    //For OrderPayment
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("update_order_payment")
    fun updateOrderPayment(
        @Header("authorization")
        jwtToken: String,
        @Body updateOrderInput: UpdateOrderInput
    ): Call<StatusResponse>

    //For Order List Search
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("search_order")
    fun searchOrder(
        @Header("authorization")
        jwtToken: String,
        @Body input: Input
    ): Call<StatusResponse>

    //For Check Report Password
    @Headers("Accept:application/json; charset=UTF-8")
        @POST("check_report_password")
    fun checkReportPassword(
        @Header("authorization")
        jwtToken: String,
        @Body inputField: InputField
    ): Call<StatusResponse>

    //For Logout
    @GET("logout")
    @Headers("Accept:application/json; charset=UTF-8")
    fun logout(
        @Header("authorization")
        jwtToken: String
    ): Call<StatusResponse>

    //For App Control
    @GET("app_control")
    @Headers("Accept:application/json; charset=UTF-8")
    fun appControl(
    ): Call<AppControlDetailsOutput>

    //For pos_features_details
    @GET("pos_features")
    @Headers("Accept:application/json; charset=UTF-8")
    fun posFeatures(
    ): Call<PosFeaturesDetailsOutput>

    //Printer Paper Size
    @GET("printer_sizes")
    @Headers("Accept:application/json; charset=UTF-8")
    fun printerSizes(
    ): Call<PrinterOutput>

    //Add Shop Image
    @Multipart
    @POST("add_shop_image")
    fun addShopImage(
        @Header("authorization")
        jwtToken: String,
        @Part image: MultipartBody.Part
    ):

            Call<StatusResponse>

}
