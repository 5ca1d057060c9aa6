// Stand-in for the shop's own HTTP server, which can't be had here; it is not that back end. It keeps
// in memory the rows it is sent, by kind, and computes each reply from them by a few rules that read
// the path's words. Lists that no call adds to (plans, cities, printer sizes...) come from a seed file.
// Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.ShopServerKt -Dexec.args="8080 stubs/seed.json"
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.MultipartReader
import okio.Buffer
import java.io.File
import java.net.InetSocketAddress
import java.util.UUID
import kotlin.random.Random

class ShopServer(seed: JsonObject = JsonObject()) {
    private val rows = HashMap<String, MutableList<JsonObject>>()
    private var nextId = 1
    private lateinit var server: HttpServer

    init {
        for ((kind, list) in seed.entrySet()) rows[kind] = list.asJsonArray.map { it.asJsonObject }.toMutableList()
    }

    /** Starts on [port] (0: a free one) and returns the port. */
    fun start(port: Int = 0): Int {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { handle(it) }
        server.start()
        return server.address.port
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/")
        val reply = if ((exchange.requestMethod == "GET") != (path in GETS)) null
            else synchronized(this) { reply(path, read(exchange)) }.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(if (reply == null) 405 else 200, reply?.size?.toLong() ?: -1)
        exchange.responseBody.use { if (reply != null) it.write(reply) }
    }

    /** The posted JSON object, or the fields of a multipart body (a file part by its file name). */
    private fun read(exchange: HttpExchange): JsonObject {
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: return JsonObject()
        val bytes = exchange.requestBody.readBytes()
        if (!type.startsWith("multipart/")) return JsonParser.parseString(String(bytes)).asJsonObject
        val fields = JsonObject()
        MultipartReader(Buffer().write(bytes), type.substringAfter("boundary=")).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val file = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                val name = Regex(" name=\"([^\"]*)\"").find(disposition)!!.groupValues[1]
                fields.addProperty(name, file ?: part.body.readUtf8())
            }
        }
        return fields
    }

    private fun reply(path: String, posted: JsonObject): JsonObject {
        val kind = kindOf(path)
        val list = rows.getOrPut(kind) { mutableListOf() }
        // Posted fields without empty ones; "<kind>_id" names the row's "id".
        val body = JsonObject()
        for ((key, value) in posted.entrySet()) {
            if (!value.isJsonNull && !(value.isJsonPrimitive && value.asString.isEmpty())) body.add(if (key == kind + "_id") "id" else key, value)
        }
        val key = if (kind == "user") "mobile_no" else "id"
        val row = list.find { same(it[key], body[key]) }
        return when {
            path in AUTH -> {
                val user = list.find { matches(it, body, exact = true, search = false) }
                if (user != null && path == "forgot_password") user.addProperty("otp", otp())
                if (user != null && path == "login") user.addProperty("token", UUID.randomUUID().toString())
                result(user != null, if (user != null) "Success" else "Invalid details", user).apply { add("token", user?.get("token")) }
            }
            path == "logout" -> result(true, "Logged out")
            path.startsWith("add_") || path == "create_order" || path == "register" -> {
                body.addProperty("id", "${nextId++}")
                if (path == "register") {
                    body.addProperty("otp", otp())
                    body.addProperty("token", UUID.randomUUID().toString())
                }
                list.add(body)
                result(true, "Added", body).apply { add("token", body["token"]) }
            }
            path.startsWith("delete_") -> result(list.remove(row), if (row != null) "Deleted" else "No such $kind")
            path.endsWith("_seq_update") -> {
                val ids = body.entrySet().firstOrNull()?.value?.asJsonArray?.map { it.asString }.orEmpty()
                list.sortBy { ids.indexOf(it["id"].asString).takeIf { i -> i >= 0 } ?: ids.size }
                result(ids.all { id -> list.any { it["id"].asString == id } }, "Reordered")
            }
            "edit_" in path || "update" in path || path == "change_password" -> {
                row?.let { for ((field, value) in body.entrySet()) it.add(field, value) }
                result(row != null, if (row != null) "Updated" else "No such $kind", row)
            }
            path == "dashboard" -> result(true, "Success", JsonObject().apply { for ((k, v) in rows) addProperty(k, v.size) })
            else -> {
                var found = list.filter { matches(it, body, exact = false, search = "search" in path) }
                if (path == "low_stock_list") found = found.filter { it["stock"] != null && it["low_stock"] != null && it["stock"].asDouble <= it["low_stock"].asDouble }
                if (path == "customer_list") found = found.distinctBy { it["mobile_no"]?.asString }
                val data = if (path in SINGLE) found.firstOrNull() else JsonArray().apply { found.forEach { add(it) } }
                result(found.isNotEmpty(), if (found.isNotEmpty()) "Success" else "No data found", data)
            }
        }
    }

    private fun kindOf(path: String) = when {
        "sub_category" in path || "subcategory" in path -> "sub_category"
        "category" in path -> "category"
        "order" in path || "invoice" in path || ("report" in path && "password" !in path) || path == "customer_list" -> "order"
        "product" in path || "stock" in path || "recommended" in path -> "product"
        "unit" in path -> "unit"
        "plan" in path -> "plan"
        "image" in path -> "shop_image"
        else -> path.removePrefix("get_").takeIf { it in rows } ?: "user"
    }

    /** Every posted field that the row holds is equal (search: held as part of it); exact: and it holds them all. */
    private fun matches(row: JsonObject, body: JsonObject, exact: Boolean, search: Boolean) = body.entrySet().all { (field, value) ->
        val held = row[field]
        when {
            held == null -> !exact
            search -> held is JsonPrimitive && value is JsonPrimitive && held.asString.contains(value.asString, ignoreCase = true)
            else -> same(held, value)
        }
    }

    private fun same(a: JsonElement?, b: JsonElement?) = a is JsonPrimitive && b is JsonPrimitive && a.asString == b.asString

    private fun otp() = Random.nextInt(1000, 10000).toString()

    private fun result(ok: Boolean, message: String, data: JsonElement? = null) = JsonObject().apply {
        addProperty("status", ok)
        addProperty("message", message)
        add("data", data)
    }

    companion object {
        private val GETS = setOf("get_city", "employee_list", "logout", "app_control", "pos_features", "printer_sizes")
        private val AUTH = setOf("login", "verify_otp", "forgot_password", "verify_otp_forgot_password", "check_report_password")
        private val SINGLE = setOf("my_profile", "single_product_detail", "order_detail", "share_invoice")
    }
}

/** Args: port (default 8080), seed file. */
fun main(args: Array<String>) {
    val seed = args.getOrNull(1)?.let { JsonParser.parseString(File(it).readText()).asJsonObject } ?: JsonObject()
    println("Shop stand-in listening on port " + ShopServer(seed).start(args.getOrNull(0)?.toInt() ?: 8080))
}
