/*
 * Drives every group of FlowerShopApi calls synchronously through ApiClient against a ShopServer.
 * JUnit makes a new instance of the class for each test, so the server is fresh and rows never
 * leak between tests. Each test chains calls whose replies feed later ones: list calls return ids
 * in the order rows were added, and the tests destructure them by position. Assertions compare
 * whole data-class values, so any extra field a model holds must match too. Fields the models
 * lack, such as the password the server keeps, are dropped by Gson.
 */
package com.ginexpos.flowershop.billing

import billing.api.ApiClient
import billing.api.FlowerShopApi
import com.ginexpos.flowershop.billing.model.*
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import stubs.ShopServer
import java.io.File

/** Each group of FlowerShopApi calls, through the app's client against the in-process stand-in. */
@RunWith(RobolectricTestRunner::class)
class FlowerShopApiTest {
    /**
     * The seed path is relative to the working directory, so the tests must run from the directory
     * that holds stubs/. The seed supplies lists no call adds to, such as the plans, cities and
     * printer sizes checked in shopAndPlans.
     */
    private val server = ShopServer(JsonParser.parseString(File("stubs/seed.json").readText()).asJsonObject)
    private lateinit var api: FlowerShopApi
    private val token = "token"

    @Before
    fun start() {
        System.setProperty("flowershop.url", "http://127.0.0.1:${server.start()}/")
        // The client is built after the property is set, because ApiClient.api() reads the address
        // when it builds the client.
        api = ApiClient.api()
    }

    @After
    fun stop() = server.stop()

    /** The parsed reply; fails the test when the call gets none. */
    private fun <T> Call<T>.reply(): T = execute().body()!!

    /**
     * Makes the multipart text fields for the category calls.
     */
    private fun text(value: String) = value.toRequestBody("text/plain".toMediaType())

    @Test
    fun account() {
        val registered = api.register(LoginInput("Asha", "900", "pw")).reply()
        val token = registered.token!!
        // ShopServer draws OTPs from 1000 to 9999, so "0" never matches.
        assertFalse(api.verifyOtp(token, LoginInput(mobile_no = "900", otp = "0")).reply().status)
        assertTrue(api.verifyOtp(token, LoginInput(mobile_no = "900", otp = registered.data!!.otp)).reply().status)
        assertFalse(api.login(LoginInput(mobile_no = "900", password = "other")).reply().status)
        assertTrue(api.login(LoginInput(mobile_no = "900", password = "pw")).reply().token != null)
        // forgot_password replaces the user's OTP, which is why the profile check below expects
        // this one and not the one from register.
        val otp = api.forgotPassword(token, LoginInput(mobile_no = "900")).reply().data!!.otp
        assertTrue(api.verifyOtpForgotPassword(token, LoginInput(mobile_no = "900", otp = otp)).reply().status)
        api.changePassword(token, LoginInput(mobile_no = "900", password = "new")).reply()
        assertTrue(api.login(LoginInput(mobile_no = "900", password = "new")).reply().status)
        assertEquals("A", api.editProfile(token, LoginInput(mobile_no = "900", name = "A")).reply().data!!.name)
        assertEquals("B", api.newEditProfile(token, LoginInput(mobile_no = "900", name = "B")).reply().data!!.name)
        // No user has mobile 901, so the edit finds no row and reports false.
        assertFalse(api.editEmpProfile(token, LoginInput(mobile_no = "901", name = "C")).reply().status)
        assertTrue(api.subscriptionUpdate(token, LoginInput(mobile_no = "900", plan_id = "2")).reply().status)
        // Traced: the id from register, name "B" from the last profile edit, mobile 900, the OTP
        // from forgot_password, and plan "2".
        assertEquals(User(registered.data!!.id, "B", "900", otp, "2"), api.myProfile(token, Input(mobile_no = "900")).reply().data)
        assertTrue(api.logout(token).reply().status)
    }

    @Test
    fun categories() {
        // ShopServer stores a file part as its file name, so the category's image reads "rose.png"
        // below.
        val image = arrayListOf(MultipartBody.Part.createFormData("image", "rose.png", "png".toRequestBody()))
        assertTrue(api.addCategory(token, image, text("Roses"), text("1")).reply().status)
        api.addCategory(token, arrayListOf(), text("Lilies"), text("1")).reply()
        // Destructured in the order the categories were added.
        val (rose, lily) = api.itemsGetAllCategory(token, Input()).reply().data!!.map { it.id!! }
        api.editCategory(token, arrayListOf(), text(rose), text("Red roses"), text("1")).reply()
        api.categoryStatusUpdate(token, StatusUpdateInput(id = lily, status = "0")).reply()
        // The edit posted no image part, so the image from the add survives; only posted fields
        // change a row.
        assertEquals(listOf(Category(rose, "Red roses", "1", "rose.png")), api.getCategory(token, Input(category_id = rose)).reply().data)
        api.categorySeqUpdate(token, CategorySequenceInput(listOf(lily, rose))).reply()
        assertEquals(listOf(lily, rose), api.stockCategory(token, Input()).reply().data!!.map { it.id })
        assertTrue(api.deleteCategory(token, StatusUpdateInput(id = rose)).reply().status)
        // The second delete finds no row, so it reports false.
        assertFalse(api.deleteCategory(token, StatusUpdateInput(id = rose)).reply().status)
        // Lily was added without an image, so image keeps its null default and the expected value
        // leaves it out.
        assertEquals(listOf(Category(lily, "Lilies", "0")), api.getCategory(token, Input()).reply().data)
    }

    @Test
    fun subCategories() {
        api.addSubCategory(token, InputField(category_id = "c1", sub_category_name = "Red")).reply()
        api.addSubCategory(token, InputField(category_id = "c2", sub_category_name = "White")).reply()
        val (red, white) = api.allSubCategory(token, Input()).reply().data!!.map { it.id!! }
        assertEquals(listOf(white), api.categorySubCategory(token, Input(category_id = "c2")).reply().data!!.map { it.id })
        api.editSubCategory(token, InputField(sub_category_id = red, sub_category_name = "Crimson")).reply()
        api.subcategoryStatusUpdate(token, StatusUpdateInput(id = red, status = "0")).reply()
        // The edit and the status update each change only the fields they post, so category_id
        // stays c1.
        assertEquals(listOf(SubCategory(red, "c1", "Crimson", "0")), api.getSubCategory(token, Input(sub_category_id = red)).reply().data)
        api.subCategorySeqUpdate(token, SubCategorySequenceInput(listOf(white, red))).reply()
        assertEquals(listOf(white, red), api.categoryAllSubCategory(token, Input()).reply().data!!.map { it.id })
        api.deleteSubCategory(token, StatusUpdateInput(id = white)).reply()
        // Once white is gone, c2 has no sub-categories, and an empty listing comes back with
        // status false.
        assertFalse(api.categorySubCategory(token, Input(category_id = "c2")).reply().status)
    }

    @Test
    fun productsAndStock() {
        api.addProduct(token, AddProductInput(sub_category_id = "s1", product_name = "Red rose", stock = 5, low_stock = 2)).reply()
        api.addProduct(token, AddProductInput(sub_category_id = "s2", product_name = "White lily", stock = 9, low_stock = 2)).reply()
        val (rose, lily) = api.getAllProduct(token, Input()).reply().data!!.map { it.id!! }
        assertEquals(listOf(rose), api.getProduct(token, ProductInput("s1", 1)).reply().data!!.map { it.id })
        assertEquals(listOf(lily), api.getPosProduct(token, ProductInput("s2", 1)).reply().data!!.map { it.id })
        api.editProduct(token, AddProductInput(id = rose, product_name = "Rose", price = 20.0)).reply()
        // Stock 1 against low_stock 2 puts the rose on the low-stock list, while the lily's 9
        // stays above its 2.
        api.updateStockProduct(token, StatusUpdateInput(id = rose, stock = 1)).reply()
        api.productStatusUpdate(token, StatusUpdateInput(id = lily, status = "0")).reply()
        api.recommendedStatusUpdate(token, StatusUpdateInput(id = lily, recommended = "1")).reply()
        // The positions are id, category_id (never set), sub_category_id, product_name, price,
        // stock and low_stock. status and recommended stay null for the rose.
        assertEquals(AddProductInput(rose, null, "s1", "Rose", 20.0, 1, 2), api.singleProductDetail(token, InputField(product_id = rose)).reply().data)
        assertEquals(listOf(rose), api.lowStockList(token, Input()).reply().data!!.map { it.id })
        // Matching ignores case and needs only part of the name, so "LIL" finds "White lily" but
        // not "Rose".
        assertEquals(listOf(lily), api.searchProduct(token, SearchInput("LIL")).reply().data!!.map { it.id })
        // Both search calls are taken as references of the same type, so one loop checks that each
        // returns the lily with status "0" and recommended "1".
        for (search in listOf(api::inventorySearchProduct, api::stockSearchProduct)) {
            assertEquals(listOf("0" to "1"), search(token, SearchInput("LIL")).reply().data!!.map { it.status to it.recommended })
        }
        api.productSeqUpdate(token, SequenceInput(listOf(lily, rose))).reply()
        assertEquals(listOf(lily, rose), api.getStockProduct(token, Input()).reply().data!!.map { it.id })
        api.deleteProduct(token, StatusUpdateInput(id = lily)).reply()
        assertEquals(listOf(rose), api.getAllProduct(token, Input()).reply().data!!.map { it.id })
    }

    @Test
    fun units() {
        api.addUnit(token, InputField(unit_name = "Bunch")).reply()
        api.addUnit(token, InputField(unit_name = "Kg")).reply()
        val (bunch, kg) = api.listUnits(token, Input()).reply().data!!.map { it.id!! }
        api.editUnit(token, InputField(unit_id = bunch, unit_name = "Bundle")).reply()
        api.deleteUnit(token, StatusUpdateInput(id = kg)).reply()
        assertEquals(listOf(UnitDetails(bunch, "Bundle")), api.listUnits(token, Input()).reply().data)
    }

    /** Three orders: two of Ravi's taken by e1, one of Meena's taken by e2. */
    private fun orders(): List<String> {
        // 2 roses at 20.0 make the 40.0 total sent below. The other two orders carry no products.
        val items = listOf(OrderItem("p1", "Rose", 2, 20.0))
        api.createOrder(token, PlaceOrder(customer_name = "Ravi", mobile_no = "98765", emp_id = "e1", products = items, total = 40.0)).reply()
        api.createOrder(token, PlaceOrder(customer_name = "Ravi", mobile_no = "98765", emp_id = "e1", total = 10.0)).reply()
        api.createOrder(token, PlaceOrder(customer_name = "Meena", mobile_no = "91234", emp_id = "e2", total = 5.0)).reply()
        // Ids come back in creation order: Ravi's two orders, then Meena's.
        return api.orderList(token, Input()).reply().data!!.map { it.id!! }
    }

    @Test
    fun ordersAndPeople() {
        val (first, _, third) = orders()
        // Only id and total are posted, so the products from creation survive the edit.
        api.editOrder(token, PlaceOrder(id = first, total = 50.0)).reply()
        api.updateOrderPayment(token, UpdateOrderInput(first, 50.0)).reply()
        val order = api.orderDetail(token, Input(order_id = first)).reply().data!!
        assertEquals(listOf(50.0, 50.0, "Rose"), listOf(order.total, order.paid, order.products!![0].product_name))
        assertEquals(order, api.shareInvoice(token, UpdateOrderInput(first)).reply().data)
        // The search matches part of the number, so "987" finds both of Ravi's orders on 98765,
        // while "000" below finds none and reports false.
        assertEquals(2, api.mobileNoBasedSearchOrder(token, Input(mobile_no = "987")).reply().data!!.size)
        assertFalse(api.searchOrder(token, Input(mobile_no = "000")).reply().status)
        // customer_list drops repeated mobile numbers, so Ravi's two orders give one entry.
        assertEquals(listOf("Ravi", "Meena"), api.customerList(token, Input()).reply().data!!.map { it.customer_name })
        api.deleteOrder(token, InputField(order_id = third)).reply()
        // Deleting Meena's only order removes her from the list.
        assertEquals(listOf("Ravi"), api.customerList(token, Input()).reply().data!!.map { it.customer_name })
        api.register(LoginInput("Asha", "900", "pw")).reply()
        // The list is expected to hold exactly the one registered user.
        assertEquals(listOf("Asha"), api.employeeList(token).reply().data!!.map { it.name })
    }

    @Test
    fun reports() {
        val ids = orders()
        assertEquals(ids, api.salesBasedReport(token, Input()).reply().data!!.map { it.id })
        // Only the third order was taken by e2.
        assertEquals(listOf(ids[2]), api.employeeBasedSalesReport(token, Input(emp_id = "e2")).reply().data!!.map { it.id })
        // Filtered by Ravi's number, the two totals come back in creation order.
        assertEquals(listOf(40.0, 10.0), api.productBasedReport(token, Input(mobile_no = "98765")).reply().data!!.map { it.total })
        api.register(LoginInput("Asha", "900", "pw")).reply()
        // The password is checked against the user registered just above.
        assertFalse(api.checkReportPassword(token, InputField(password = "other")).reply().status)
        assertTrue(api.checkReportPassword(token, InputField(password = "pw")).reply().status)
    }

    @Test
    fun shopAndPlans() {
        api.register(LoginInput("Asha", "900", "pw")).reply()
        // Before any subscription the user has no plan_id, so the list holds a single null.
        assertEquals(listOf(null), api.shopSubscriptionDetails(token, Input(mobile_no = "900")).reply().data!!.map { it.plan_id })
        api.subscriptionUpdate(token, LoginInput(mobile_no = "900", plan_id = "2")).reply()
        assertEquals(listOf("2"), api.shopSubscriptionDetails(token, Input(mobile_no = "900")).reply().data!!.map { it.plan_id })
        assertEquals(listOf("Monthly", "Yearly"), api.getPlans(token, Input()).reply().data!!.map { it.plan_name })
        assertTrue(api.getPlanRequest(token, InputField(plan_id = "2")).reply().status)
        // Plan "9" doesn't exist, so the request fails.
        assertFalse(api.getPlanRequest(token, InputField(plan_id = "9")).reply().status)
        api.addCategory(token, arrayListOf(), text("Roses"), text("1")).reply()
        // Dashboard equality compares all four counts, so this expects exactly one category and no
        // sub-categories, products or orders.
        assertEquals(Dashboard(category = 1), api.dashboard(token, Input()).reply().data)
        // The cities, printer sizes, app-control entries and POS features all come from the seed
        // file.
        assertEquals(listOf("Chennai", "Madurai"), api.getCity().reply().data!!.map { it.name })
        assertEquals(listOf("58 mm", "80 mm"), api.printerSizes().reply().data!!.map { it.name })
        assertEquals(listOf("min_version"), api.appControl().reply().data!!.map { it.name })
        assertEquals(listOf("on", "off"), api.posFeatures().reply().data!!.map { it.value })
        assertTrue(api.addShopImage(token, MultipartBody.Part.createFormData("image", "shop.png", "png".toRequestBody())).reply().status)
    }
}
