package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for ConvenientBanner's CBViewHolderCreator: makes a Holder for each page.
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
