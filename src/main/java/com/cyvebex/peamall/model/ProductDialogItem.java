/*
 * Plain holder with one public, mutable string field, loanLimitItem, and no behavior.
 */
package com.cyvebex.peamall.model;

public class ProductDialogItem {
    public String loanLimitItem;

}
