/*
 * Holds three parallel lookup tables of 17 entries each, which must share one index: a category
 * label, its hex colour string and its drawable id. Index 0, for example, gives 工资, #5B89F3 and
 * shell9_2_wages.
 */
package com.cyvebex.peamall.plan.shell9;

import com.cyvebex.peamall.R;

public class Constant {
    /**
     * The first five labels are income categories and the other twelve are spending categories,
     * which is not the order of the fields in Shell9Info.
     */
    public static final String[] mName = {
            "工资",
            "投资",
            "兼职",
            "奖金",
            "红包",
            "餐饮",
            "旅游",
            "话费",
            "购物",
            "医疗",
            "化妆护肤",
            "娱乐",
            "维修",
            "住房",
            "服饰鞋包",
            "交通",
            "运动"};

    /**
     * Colours are not unique: #FF3788 and #DE702E each appear twice, so a colour cannot identify a
     * category.
     */
    public static final String[] mColor = {
            "#5B89F3",
            "#00BBE4",
            "#DE702E",
            "#60818E",
            "#FF3788",
            "#FF7100",
            "#00D3D8",
            "#CEC08E",
            "#FF3788",
            "#6855D4",
            "#DE702E",
            "#00BE94",
            "#245898",
            "#95AF1C",
            "#29C979",
            "#E06A8E",
            "#2481D6",
    };

    /**
     * Adding or removing an entry here needs the same change at the same index in mName and
     * mColor.
     */
    public static final int[] mIcno = {R.drawable.shell9_2_wages,
            R.drawable.shell9_2_investment,
            R.drawable.shell9_2_parttimejob,
            R.drawable.shell9_2_bonus,
            R.drawable.shell9_2_redenvelopes,
            R.drawable.shell9_2_restaurant,
            R.drawable.shell9_2_tourism,
            R.drawable.shell9_2_telephone,
            R.drawable.shell9_2_shopping,
            R.drawable.shell9_2_medical,
            R.drawable.shell9_2_makeup,
            R.drawable.shell9_2_entertainment,
            R.drawable.shell9_2_repair,
            R.drawable.shell9_2_housing,
            R.drawable.shell9_2_shoes,
            R.drawable.shell9_2_traffic,
            R.drawable.shell9_2_motion
    };
}
