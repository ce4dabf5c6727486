/*
 * Builds an equal-principal repayment schedule with BigDecimal. Each month repays the same
 * principal share except the last, which takes the rounding remainder, and interest is charged on
 * the principal still outstanding. getPerMonthPrincipalInterest does the work and returns one map
 * per period, which getPerMonthInterest and getInterestCount reuse to pick out or total the
 * interest. Every division rounds down, to 6 places for rates and to 2 for principal.
 */
package com.cyvebex.peamall.utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 等额本金计算工具：每月本金相同，利息按剩余本金×月利率计算
 */
public class AverageCapitalUtils {

    private static final Integer month = 12;

    /**
     * For 1000 at 12 over 3 months, monthRate is 0.010000 and monthPri is 333.33. Month 1 interest
     * is 10 and the payment 343.33; month 2 interest is 666.67×0.01=6.6667 and the payment 339.99
     * after rounding down. In month 3 the principal becomes 333.34, so interest is
     * (1000−333.34×2)×0.01=3.3332 and the payment 336.67. otherRate is divided only by 12, so
     * callers pass it as a fraction, and its interest is reported but not added to the payment.
     * totalMonth 0 throws ArithmeticException.
     */
    public static List<Map<String, Object>> getPerMonthPrincipalInterest(BigDecimal investMoney, //投资金额
                                                                         BigDecimal yearRate, //年利率  百分比整数如：8
                                                                         BigDecimal otherRate, //加收利率
                                                                         int totalMonth) //投资总月份
    {
        yearRate = yearRate.divide(new BigDecimal("100"), 6, BigDecimal.ROUND_DOWN); //年利率
        List<Map<String, Object>> mapList = new ArrayList<>();
        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal monthPri = getPerMonthPrincipal(investMoney, totalMonth);
        BigDecimal monthRate = yearRate.divide(new BigDecimal(month), 6, BigDecimal.ROUND_DOWN); //月利率
        otherRate = otherRate.divide(new BigDecimal(month), 6, BigDecimal.ROUND_DOWN); //加收月利率
        for (int i = 1; i <= totalMonth; i++) {
            // Replacing the share in the final month makes the principals sum exactly to
            // investMoney despite the 2-place truncation.
            if (i == totalMonth) { //最后一个月
                monthPri = investMoney.subtract(totalAmount); //最后一个月的本金
            }
            totalAmount = totalAmount.add(monthPri); //已还本金累计
            BigDecimal monthInvest = (((investMoney.subtract(monthPri.multiply(new BigDecimal(i-1)))).multiply(monthRate)));
            BigDecimal monthOtherInvest = (((investMoney.subtract(monthPri.multiply(new BigDecimal(i-1)))).multiply(otherRate)));

            BigDecimal monthRes = monthInvest.add(monthPri).setScale(2, BigDecimal.ROUND_DOWN);
            Map<String, Object> map = new HashMap<>();
            map.put("periods", i);
            map.put("monthResAndPri", monthRes);
            map.put("monthPri", monthPri);
            map.put("monthInvest", monthInvest.setScale(6, BigDecimal.ROUND_DOWN));
            map.put("monthOtherInvest", monthOtherInvest.setScale(6, BigDecimal.ROUND_DOWN));
            // Because of the remainder step, this reaches exactly zero in the last period.
            map.put("surplusMoney", investMoney.subtract(totalAmount));
            mapList.add(map);
        }
        return mapList;
    }

    //每月应还利息=剩余本金×月利率
    public static Map<String, Object> getPerMonthInterest(BigDecimal invest, BigDecimal yearRate, int totalMonth) {
        Map<String, Object> inMap = new HashMap<>();
        List<Map<String, Object>> mapList = getPerMonthPrincipalInterest(invest, yearRate, BigDecimal.ZERO, totalMonth);
        for (Map<String, Object> map : mapList) {
            // Keys are period numbers as strings ("1", "2", ...) in a HashMap, so iteration order
            // is not period order.
            inMap.put(map.get("periods").toString(), map.get("monthInvest"));
        }
        return inMap;
    }

    //按天折算的利息=本金×月利率÷天数
    public static BigDecimal getPerMonthInterestByDay(BigDecimal invest, BigDecimal yearRate, int totalDay ) {
        BigDecimal monthRate = yearRate.divide(new BigDecimal("100"), 6, BigDecimal.ROUND_DOWN).divide(new BigDecimal(month), 6, BigDecimal.ROUND_DOWN); //月利率 （6位小数）
        // For example, invest 1000 at rate 12 over 30 days gives 1000×0.010000=10, then
        // 10/30=0.333333; totalDay 0 throws ArithmeticException.
        BigDecimal income = invest.multiply(monthRate).divide(new BigDecimal(totalDay),6,BigDecimal.ROUND_DOWN);
        return income.setScale(6, BigDecimal.ROUND_DOWN);
    }

    //每月应还本金=贷款本金÷还款月数
    public static BigDecimal getPerMonthPrincipal(BigDecimal invest, int totalMonth) {
        // Truncates to cents, so 1000 over 3 months gives 333.33 and leaves 0.01 for the schedule
        // to add to the final month.
        BigDecimal monthIncome = invest.divide(new BigDecimal(totalMonth), 2, BigDecimal.ROUND_DOWN);

         return monthIncome;
    }

    /**
     * Sums the per-period interest, each value already truncated to 6 places; for 1000 at 12 over
     * 3 months that is 10 + 6.6667 + 3.3332 = 19.9999, and the HashMap order does not affect the
     * sum.
     */
    public static BigDecimal getInterestCount(BigDecimal invest, BigDecimal yearRate, int totalMonth) {
        BigDecimal count = new BigDecimal(0);
        Map<String, Object> mapInterest = getPerMonthInterest(invest, yearRate, totalMonth);
        for (Map.Entry<String, Object> entry : mapInterest.entrySet()) {
            count = count.add((BigDecimal) entry.getValue());
        }
        return count;
    }

}
