/*
 * Plain JUnit tests, without Robolectric, of ReflectUtil.copy and JSONUtil. copy fills a model
 * class from a JSONObject: it turns numbers into string fields and the string "200" into an int
 * status, skips unknown keys, and fills nested beans and lists of beans. When a value has a shape
 * the field cannot take, copy leaves that field unset and still fills the others. JSONObject is
 * not imported, so it resolves to the class in this same package.
 */
package com.cyvebex.peamall.jsonparse;

import com.cyvebex.peamall.model.ConnectionList;
import com.cyvebex.peamall.model.ProductList;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class JsonParseTest {

    @Test
    public void copyFillsListsOfBeansAndNestedBeans() {
        // The number id 7 comes out as "7", the string id "8" is kept as is, and the key "unknown"
        // is ignored.
        ProductList list = (ProductList) ReflectUtil.copy(ProductList.class, new JSONObject(
                "{\"status\":200,\"message\":\"ok\",\"data\":[{\"id\":7,\"loaname\":\"快贷\",\"loanlimit\":\"3,6,月\"},"
                        + "{\"id\":\"8\",\"loanrate\":\"0.05%日\",\"unknown\":1}]}"));
        assertEquals(200, list.getStatus());
        assertEquals(2, list.getData().size());
        assertEquals("7", list.getData().get(0).getId());
        assertEquals("快贷", list.getData().get(0).getLoaname());
        assertEquals("3,6,月", list.getData().get(0).getLoanlimit());
        assertEquals("0.05%日", list.getData().get(1).getLoanrate());

        // The string status "200" fills the int status, and the number QQ 12345 becomes "12345".
        ConnectionList connection = (ConnectionList) ReflectUtil.copy(ConnectionList.class,
                new JSONObject("{\"status\":\"200\",\"data\":{\"email\":\"a@b.example\",\"QQ\":12345}}"));
        assertEquals(200, connection.getStatus());
        assertEquals("a@b.example", connection.getData().getEmail());
        assertEquals("12345", connection.getData().getQQ());
    }

    @Test
    public void copyLeavesValuesOfAnotherShapeUnset() {
        // A failed page answers with a status and no list: data stays null, the status is kept.
        ProductList list = (ProductList) ReflectUtil.copy(ProductList.class,
                new JSONObject("{\"status\":400,\"message\":\"没有更多\",\"data\":\"\"}"));
        assertEquals(400, list.getStatus());
        assertEquals("没有更多", list.getMessage());
        assertNull(list.getData());
    }

    @Test
    public void jsonUtilTellsObjectsFromArrays() {
        // A truncated object counts as not an object, and plain text counts as not an array.
        assertTrue(JSONUtil.isJsonObject("{\"status\":200}"));
        assertFalse(JSONUtil.isJsonObject("[1,2]"));
        assertFalse(JSONUtil.isJsonObject("{\"status\":"));
        assertTrue(JSONUtil.isJsonArray("[{\"a\":1}]"));
        assertFalse(JSONUtil.isJsonArray("{\"a\":1}"));
        assertFalse(JSONUtil.isJsonArray("网络错误"));
    }
}
