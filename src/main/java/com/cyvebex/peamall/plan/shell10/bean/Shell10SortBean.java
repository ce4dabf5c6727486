/*
 * Response model for one category's items: a status code and a data object whose tbk_coupon list
 * holds the items, each with the same seven string fields as the product list model. Values can be
 * read only through getters and are set from outside by field name. Each field must therefore stay
 * spelled like its JSON key, underscores included.
 */
package com.cyvebex.peamall.plan.shell10.bean;

import java.util.List;

/**
 * /api/tbk/coupon 的返回：{"status":200,"data":{"tbk_coupon":[商品…]}}。字段名与 Json 的键相同（ReflectUtil 按名填值）。
 */
public class Shell10SortBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The list key differs from the product response, which uses map_data, while the item
         * fields are the same.
         */
        private List<TbkCouponBean> tbk_coupon;

        public List<TbkCouponBean> getTbk_coupon() {
            return tbk_coupon;
        }

        /**
         * 某一类下的一件带券商品：标题、图片、券后价、原价、券的说明、月销量和打开它的链接
         */
        public static class TbkCouponBean {
            private String title;
            private String pict_url;
            private String zk_final_price;
            private String reserve_price;
            private String coupon_info;
            private String volume;
            /**
             * Passed unchanged to the sort adapter's item listener when the row is tapped.
             */
            private String url;

            public String getTitle() {
                return title;
            }

            public String getPict_url() {
                return pict_url;
            }

            public String getZk_final_price() {
                return zk_final_price;
            }

            public String getReserve_price() {
                return reserve_price;
            }

            public String getCoupon_info() {
                return coupon_info;
            }

            public String getVolume() {
                return volume;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
