/*
 * Defines plain data classes that Gson converts to and from FlowerShopApi's bodies. Replies share
 * one shape: a status flag, a message, and a data payload that is one row, a list of rows or null.
 * Every constructor parameter has a default, so Kotlin gives each class a no-argument constructor,
 * which Gson uses. A field missing from a reply therefore keeps its default, and a missing status
 * reads as false. Several classes serve as both request and row, so one type travels out and back.
 */
package com.ginexpos.flowershop.billing.model

// The JSON bodies of FlowerShopApi. Fields carry the server's own (snake_case) names; every field
// is optional, so a caller sets only what its call needs and Gson leaves out the rest.

data class StatusResponse(val status: Boolean = false, val message: String? = null)

// Account
data class LoginInput(val name: String? = null, val mobile_no: String? = null, val password: String? = null,
                      val otp: String? = null, val plan_id: String? = null)
/**
 * This is the row for users and employees, carried by the login, profile, employee and plan-detail
 * replies. FlowerShopApiTest builds it positionally (id, name, mobile_no, otp, plan_id), so
 * reordering the parameters changes what those calls mean.
 */
data class User(val id: String? = null, val name: String? = null, val mobile_no: String? = null,
                val otp: String? = null, val plan_id: String? = null)
/**
 * The session token comes at the top level of the reply, beside data, not inside User.
 */
data class LoginOutput(val status: Boolean = false, val message: String? = null, val token: String? = null, val data: User? = null)
data class ProfileOutput(val status: Boolean = false, val message: String? = null, val data: User? = null)
data class EmpOutput(val status: Boolean = false, val message: String? = null, val data: List<User>? = null)
data class ShopPlanDetailsOutput(val status: Boolean = false, val message: String? = null, val data: List<User>? = null)

// Shared requests
data class Input(val category_id: String? = null, val sub_category_id: String? = null, val order_id: String? = null,
                 val mobile_no: String? = null, val emp_id: String? = null)
/**
 * One request shape serves many calls, and each caller sets only the few fields its call needs,
 * such as unit_id and unit_name for a unit edit.
 */
data class InputField(val category_id: String? = null, val sub_category_id: String? = null, val sub_category_name: String? = null,
                      val unit_id: String? = null, val unit_name: String? = null, val product_id: String? = null,
                      val order_id: String? = null, val plan_id: String? = null, val password: String? = null, val status: String? = null)
/**
 * Names a row by id for the status, recommended, stock and delete calls. stock is a number, while
 * status and recommended are strings such as "0" and "1".
 */
data class StatusUpdateInput(val id: String? = null, val status: String? = null, val recommended: String? = null, val stock: Int? = null)

// Catalogue
data class Category(val id: String? = null, val category_name: String? = null, val status: String? = null, val image: String? = null)
data class CategoryOutput(val status: Boolean = false, val message: String? = null, val data: List<Category>? = null)
/**
 * Holds the ids in their new order. A row's place in this list becomes its place in later
 * listings, as FlowerShopApiTest checks.
 */
data class CategorySequenceInput(val category_id: List<String>? = null)
data class SubCategory(val id: String? = null, val category_id: String? = null, val sub_category_name: String? = null, val status: String? = null)
data class SubCategoryOutput(val status: Boolean = false, val message: String? = null, val data: List<SubCategory>? = null)
data class SubCategorySequenceInput(val sub_category_id: List<String>? = null)
/**
 * This class is both the add-product request and the product row (Product). Tests compare it with
 * equals and build it positionally: AddProductInput(rose, null, "s1", "Rose", 20.0, 1, 2) gives
 * id, category_id, sub_category_id, product_name, price, stock and low_stock.
 */
data class AddProductInput(val id: String? = null, val category_id: String? = null, val sub_category_id: String? = null,
                           val product_name: String? = null, val price: Double? = null, val stock: Int? = null,
                           val low_stock: Int? = null, val unit_id: String? = null, val status: String? = null, val recommended: String? = null)
typealias Product = AddProductInput
data class AddProductOutput(val status: Boolean = false, val message: String? = null, val data: Product? = null)
/**
 * The three product-list replies share one shape but are distinct classes, and data-class equality
 * also compares the class.
 */
data class NewProductOutput(val status: Boolean = false, val message: String? = null, val data: List<Product>? = null)
data class StockProductOutput(val status: Boolean = false, val message: String? = null, val data: List<Product>? = null)
data class LowStockProductOutput(val status: Boolean = false, val message: String? = null, val data: List<Product>? = null)
data class ProductInput(val sub_category_id: String? = null, val page: Int? = null)
data class SearchInput(val product_name: String? = null)
data class SequenceInput(val product_id: List<String>? = null)
data class UnitDetails(val id: String? = null, val unit_name: String? = null)
data class UnitOutput(val status: Boolean = false, val message: String? = null, val data: List<UnitDetails>? = null)

// Orders
data class OrderItem(val product_id: String? = null, val product_name: String? = null, val quantity: Int? = null, val price: Double? = null)
/**
 * total and paid are sent exactly as given, and nothing here derives total from products. A caller
 * sending 2 roses at 20.0 must therefore send 40.0 itself.
 */
data class PlaceOrder(val id: String? = null, val customer_name: String? = null, val mobile_no: String? = null, val emp_id: String? = null,
                      val products: List<OrderItem>? = null, val total: Double? = null, val paid: Double? = null)
/**
 * The order row and the create or edit request are one type, so order replies carry the products
 * list too.
 */
typealias Order = PlaceOrder
data class UpdateOrderInput(val order_id: String? = null, val paid: Double? = null)
data class ReportOutput(val status: Boolean = false, val message: String? = null, val data: List<Order>? = null)
data class OrderDetailsOutput(val status: Boolean = false, val message: String? = null, val data: Order? = null)
data class PdfOutput(val status: Boolean = false, val message: String? = null, val data: Order? = null)
data class Customer(val customer_name: String? = null, val mobile_no: String? = null)
data class CustomerDetailsOutput(val status: Boolean = false, val message: String? = null, val data: List<Customer>? = null)
data class SaleReportOutput(val status: Boolean = false, val message: String? = null, val data: List<Order>? = null)
data class ProductReportOutput(val status: Boolean = false, val message: String? = null, val data: List<Order>? = null)

// Shop
data class Dashboard(val category: Int = 0, val sub_category: Int = 0, val product: Int = 0, val order: Int = 0)
/**
 * Counts absent from the reply stay at 0, so Dashboard(category = 1) equals a reply that reports
 * only one category.
 */
data class DashboardOutput(val status: Boolean = false, val message: String? = null, val data: Dashboard? = null)
data class Plan(val id: String? = null, val plan_name: String? = null, val price: Double? = null, val days: Int? = null)
data class PlanDetailsOutput(val status: Boolean = false, val message: String? = null, val data: List<Plan>? = null)
/**
 * A generic id, name and value row shared by the printer, app-control and POS-feature replies.
 */
data class Entry(val id: String? = null, val name: String? = null, val value: String? = null)
data class PrinterOutput(val status: Boolean = false, val message: String? = null, val data: List<Entry>? = null)
data class AppControlDetailsOutput(val status: Boolean = false, val message: String? = null, val data: List<Entry>? = null)
data class PosFeaturesDetailsOutput(val status: Boolean = false, val message: String? = null, val data: List<Entry>? = null)
