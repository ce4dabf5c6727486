/*
 * Equal-instalment loan maths: a fixed monthly payment, the total principal repaid month by month,
 * and the total interest.
 */
package com.cyvebex.peamall.utils;

/**
 * 等额本息计算工具：每月还款额相同，利息按剩余本金×月利率计算。
 * 金额单位与传入的本金相同，yearRate 为小数（如 4.9% 传 0.049），totalMonth 为还款月数。
 */
public class PrincipalAndInterestEquals {

    /**
     * 每月偿还本息 = 本金×月利率×(1+月利率)^月数 ÷ ((1+月利率)^月数 − 1)
     */
    public static double getPerMonthPrincipalInterest(double invest, double yearRate, int totalMonth) {
        double monthRate = yearRate / 12;
        double pow = Math.pow(1 + monthRate, totalMonth);
        // Example: 12000 at yearRate 0.12 over 12 months gives monthRate 0.01, pow ≈ 1.126825 and
        // about 1066.19 a month; a zero rate makes pow 1 and the result 0/0, which is NaN.
        return invest * monthRate * pow / (pow - 1);
    }

    /**
     * 应还本金总和：每月还款额减去当月利息（剩余本金×月利率）后逐月累加
     */
    public static double getPrincipalInterestCount(double invest, double yearRate, int totalMonth) {
        double monthRate = yearRate / 12;
        double perMonth = getPerMonthPrincipalInterest(invest, yearRate, totalMonth);
        double surplus = invest;
        double count = 0;
        for (int i = 0; i < totalMonth; i++) {
            // Each month's principal is the payment minus interest on the balance left, so the sum
            // comes back to about invest, up to rounding.
            double principal = perMonth - surplus * monthRate;
            surplus -= principal;
            count += principal;
        }
        return count;
    }

    /**
     * 总利息 = 每月还款额×月数 − 本金
     */
    public static double getInterestCount(double invest, double yearRate, int totalMonth) {
        // With the example above: 1066.19 × 12 − 12000 ≈ 794.28.
        return getPerMonthPrincipalInterest(invest, yearRate, totalMonth) * totalMonth - invest;
    }
}
