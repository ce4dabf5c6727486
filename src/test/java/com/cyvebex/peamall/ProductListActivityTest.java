/*
 * Opens ProductListActivity for category 3 and checks the title it shows and the pid it requests.
 * It then pages through the list by scrolling to the end until the footer shows its end text, and
 * checks that tapping a row starts ProductDetailActivity with that product's id.
 */
package com.cyvebex.peamall;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.cyvebex.peamall.MainScreen.clickRow;
import static com.cyvebex.peamall.MainScreen.records;
import static com.cyvebex.peamall.MainScreen.rows;
import static com.cyvebex.peamall.MainScreen.scrollToEnd;
import static com.cyvebex.peamall.MainScreen.shows;
import static com.cyvebex.peamall.MainScreen.started;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {

    // Around the products: the refresh header, the empty header and the footer.
    private static final int EXTRA_ROWS = 3;

    @Test
    public void categoryListPagesToTheEndAndOpensTheDetail() {
        TestNet.start();
        // Recording starts before the screen is built, so next() sees the first index request the
        // screen sends.
        MainScreen.Records index = records("/api/product/index");
        Intent intent = new Intent().putExtra("id", "3").putExtra("title", "新口子");
        ProductListActivity screen = Robolectric.buildActivity(ProductListActivity.class, intent).setup().visible().get();
        assertEquals("新口子", ((TextView) screen.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("3", index.next().get("pid"));
        View list = screen.findViewById(R.id.product_list_recyclerview);
        // Category 3 holds six products.
        TestNet.await(() -> rows(list) - EXTRA_ROWS == 5);
        // The first page shows five products. Scrolling to the last row requests the next page,
        // which adds the sixth.
        scrollToEnd(list);
        TestNet.await(() -> rows(list) - EXTRA_ROWS == 6);
        // One more scroll once all six are shown makes the footer show its end text.
        scrollToEnd(list);
        TestNet.await(() -> shows(list, "已经全部为你呈现了"));

        clickRow(list, "备用金");
        // The "备用金" row carries product id 13 into the detail screen's id extra.
        assertEquals("13", started(screen, ProductDetailActivity.class).getStringExtra("id"));
    }
}
