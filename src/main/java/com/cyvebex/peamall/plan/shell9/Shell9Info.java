/*
 * Holds one stored row of money figures: an id, a date string, a budget, total spending and total
 * income, twelve spending categories and five income categories. DateShell9Utils selects rows by
 * id ranges and exact ids and copies budgets between rows of a month. The totals are stored
 * fields, and nothing in this class keeps them equal to the sums of the category fields.
 */
package com.cyvebex.peamall.plan.shell9;

public class Shell9Info {
    /**
     * Boxed Long, so it may be null, as it is after the no-argument constructor; DateShell9Utils
     * uses it as the key for its range queries.
     */
    private Long id;
    private String date;//时间
    /**
     * A value of 0 is treated as unset by DateShell9Utils.updateBudget, which copies only positive
     * budgets.
     */
    private double budget;//预算
    /**
     * Stored separately from the category fields and not computed from them here.
     */
    private double expenditure;//总支出
    private double income;//总收入
    /**
     * The twelve spending categories run from restaurant to motion, in the same order as the
     * constructor's parameters.
     */
    private double restaurant;//餐饮
    private double tourism;//旅游
    private double telephone;//话费
    private double shopping;//购物
    private double medical;//医疗
    private double makeup;//化妆护肤
    private double entertainment;//娱乐
    private double repair;//维修
    private double housing;//住房
    private double shoes;//服饰鞋包
    private double traffic;//交通
    private double motion;//运动
    /**
     * The five income categories run from wages to redenvelopes and come last in the constructor,
     * although Constant lists them first.
     */
    private double wages;//工资
    private double investment;//投资
    private double parttimejob;//兼职
    private double bonus;//奖金
    private double redenvelopes;//红包

    /**
     * Prints every field in declaration order, with the date quoted.
     */
    @Override
    public String toString() {
        return "Shell9Info{" +
                "id=" + id +
                ", date='" + date + '\'' +
                ", budget=" + budget +
                ", expenditure=" + expenditure +
                ", income=" + income +
                ", restaurant=" + restaurant +
                ", tourism=" + tourism +
                ", telephone=" + telephone +
                ", shopping=" + shopping +
                ", medical=" + medical +
                ", makeup=" + makeup +
                ", entertainment=" + entertainment +
                ", repair=" + repair +
                ", housing=" + housing +
                ", shoes=" + shoes +
                ", traffic=" + traffic +
                ", motion=" + motion +
                ", wages=" + wages +
                ", investment=" + investment +
                ", parttimejob=" + parttimejob +
                ", bonus=" + bonus +
                ", redenvelopes=" + redenvelopes +
                '}';
    }


    /**
     * Returns the stored total as written; it is not added up from the spending categories.
     */
    public double getExpenditure() {
        return expenditure;
    }

    public void setExpenditure(double expenditure) {
        this.expenditure = expenditure;
    }

    /**
     * Returns the stored total, not a sum of wages through redenvelopes.
     */
    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getWages() {
        return wages;
    }

    public void setWages(double wages) {
        this.wages = wages;
    }

    public double getInvestment() {
        return investment;
    }

    public void setInvestment(double investment) {
        this.investment = investment;
    }

    public double getParttimejob() {
        return parttimejob;
    }

    public void setParttimejob(double parttimejob) {
        this.parttimejob = parttimejob;
    }

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public double getRedenvelopes() {
        return redenvelopes;
    }

    public void setRedenvelopes(double redenvelopes) {
        this.redenvelopes = redenvelopes;
    }

    /**
     * Takes 22 positional arguments: id, date, budget, the two totals, then the twelve spending
     * categories and then the five income categories. Because twenty of them are doubles, swapping
     * two of them still compiles and silently stores amounts under the wrong category.
     */
    public Shell9Info(Long id, String date, double budget, double expenditure, double income, double restaurant, double tourism, double telephone, double shopping, double medical, double makeup, double entertainment, double repair, double housing, double shoes, double traffic, double motion, double wages, double investment, double parttimejob, double bonus, double redenvelopes) {
        this.id = id;
        this.date = date;
        this.budget = budget;
        this.expenditure = expenditure;
        this.income = income;
        this.restaurant = restaurant;
        this.tourism = tourism;
        this.telephone = telephone;
        this.shopping = shopping;
        this.medical = medical;
        this.makeup = makeup;
        this.entertainment = entertainment;
        this.repair = repair;
        this.housing = housing;
        this.shoes = shoes;
        this.traffic = traffic;
        this.motion = motion;
        this.wages = wages;
        this.investment = investment;
        this.parttimejob = parttimejob;
        this.bonus = bonus;
        this.redenvelopes = redenvelopes;
    }

    /**
     * Read by DateShell9Utils.updateBudget to find the month's first positive budget.
     */
    public double getBudget() {
        return budget;
    }

    /**
     * DateShell9Utils calls this on every row of a month and then saves each row with update.
     */
    public void setBudget(double budget) {
        this.budget = budget;
    }

    /**
     * May be null when the object came from the no-argument constructor and no id was set.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * A free-form string; the range queries in DateShell9Utils use the id, not this value.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(double restaurant) {
        this.restaurant = restaurant;
    }

    public double getTourism() {
        return tourism;
    }

    public void setTourism(double tourism) {
        this.tourism = tourism;
    }

    public double getTelephone() {
        return telephone;
    }

    public void setTelephone(double telephone) {
        this.telephone = telephone;
    }

    public double getShopping() {
        return shopping;
    }

    public void setShopping(double shopping) {
        this.shopping = shopping;
    }

    public double getMedical() {
        return medical;
    }

    public void setMedical(double medical) {
        this.medical = medical;
    }

    public double getMakeup() {
        return makeup;
    }

    public void setMakeup(double makeup) {
        this.makeup = makeup;
    }

    public double getEntertainment() {
        return entertainment;
    }

    public void setEntertainment(double entertainment) {
        this.entertainment = entertainment;
    }

    public double getRepair() {
        return repair;
    }

    public void setRepair(double repair) {
        this.repair = repair;
    }

    public double getHousing() {
        return housing;
    }

    public void setHousing(double housing) {
        this.housing = housing;
    }

    public double getShoes() {
        return shoes;
    }

    public void setShoes(double shoes) {
        this.shoes = shoes;
    }

    public double getTraffic() {
        return traffic;
    }

    public void setTraffic(double traffic) {
        this.traffic = traffic;
    }

    public double getMotion() {
        return motion;
    }

    public void setMotion(double motion) {
        this.motion = motion;
    }

    /**
     * Leaves id and date null and every amount at 0.0, so a budget read from such a row counts as
     * unset.
     */
    public Shell9Info() {
    }


}
