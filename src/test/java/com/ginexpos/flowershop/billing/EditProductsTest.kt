/*
 * Launches EditProducts under Robolectric against a ShopServer seeded with two categories, two
 * sub-categories and three products, then checks what the screen shows. Retrofit posts replies
 * from OkHttp's threads to the main looper, so each test pumps that looper through idleUntil()
 * before asserting. The server is started in @Before, before the activity exists, because the
 * activity builds its client when it is constructed.
 */
package com.ginexpos.flowershop.billing

import android.os.Looper
import android.view.View
import android.widget.Adapter
import com.ginexpos.flowershop.billing.activity.additems.EditProducts
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.ShopServer

/** The Edit Products screen, launched in Robolectric against the in-process stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EditProductsTest {
    /**
     * Sub-category s2 has two products, so picking it should list White lily and then Lily bunch,
     * in seed order.
     */
    private val server = ShopServer(JsonParser.parseString("""{
        "category": [{"id": "c1", "category_name": "Roses"}, {"id": "c2", "category_name": "Lilies"}],
        "sub_category": [{"id": "s1", "category_id": "c1", "sub_category_name": "Red"}, {"id": "s2", "category_id": "c2", "sub_category_name": "White"}],
        "product": [{"id": "p1", "sub_category_id": "s1", "product_name": "Red rose"}, {"id": "p2", "sub_category_id": "s2", "product_name": "White lily"},
                    {"id": "p3", "sub_category_id": "s2", "product_name": "Lily bunch"}]}""").asJsonObject)

    @Before
    fun start() {
        // start() without a port binds a free one, so the URL is built from the port it returns.
        System.setProperty("flowershop.url", "http://127.0.0.1:${server.start()}/")
    }

    @After
    fun stop() = server.stop()

    /** Launches the screen and waits for both spinners and the first sub-category's items, or a Toast. */
    private fun open(): EditProducts = Robolectric.buildActivity(EditProducts::class.java).setup().get().also {
        val binding = it.activityAddProductBinding
        // && binds tighter than ||, so the wait ends on either a Toast or both the category
        // adapter and the items adapter. Only loadSubCategoryItems sets the items adapter, so it
        // is set only once a product page has arrived.
        idleUntil { ShadowToast.getLatestToast() != null || binding.categorySpinner.adapter != null && binding.subCategoryItems.adapter != null }
    }

    /** Runs the main looper while OkHttp's thread hands its replies over, until [done] or 5 s. */
    private fun idleUntil(done: () -> Boolean) {
        // 200 rounds of 25 ms give the 5 s. Running out does not fail here; the assertions that
        // follow do.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * A null adapter gives an empty range, so adapter!! never runs on null.
     */
    private fun items(adapter: Adapter?) = (0 until (adapter?.count ?: 0)).map { adapter!!.getItem(it) }

    @Test
    fun opensWithBothSpinnersFilled() {
        val binding = open().activityAddProductBinding
        assertEquals(listOf("Roses", "Lilies"), items(binding.categorySpinner.adapter))
        assertEquals(listOf("Red", "White"), items(binding.subCategorySpinner.adapter))
    }

    @Test
    fun categoryPickKeepsItsId() {
        val activity = open()
        activity.activityAddProductBinding.categorySpinner.setSelection(1)
        // The test expects the pick to be recorded without any server reply, so one idle() is
        // enough.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("c2", activity.selectedCategory)
    }

    @Test
    fun subCategoryPickShowsPanelsAndListsItsItems() {
        val activity = open()
        val binding = activity.activityAddProductBinding
        // Each load sets a new adapter, so the wait below ends when this one is replaced, compared
        // by identity.
        val firstItems = binding.subCategoryItems.adapter
        binding.subCategorySpinner.setSelection(1)
        idleUntil { binding.subCategoryItems.adapter !== firstItems }
        assertEquals("s2", activity.selectedSubCategory)
        assertEquals(1, activity.subCategorySelected)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(binding.subCategoryDetails, binding.subCategoryHeader, binding.subCategoryItems).map { it.visibility })
        assertEquals(listOf("White lily", "Lily bunch"), items(binding.subCategoryItems.adapter))
    }

    @Test
    fun failedCallShowsItsMessage() {
        // With the server stopped before launch, both calls fail to connect. The exception message
        // reaches a Toast, which also ends open()'s wait.
        server.stop()
        open()
        assertEquals(true, ShadowToast.getTextOfLatestToast()?.contains("Failed to connect"))
    }
}
