// Stand-in for ConvenientBanner 2.0.x's holder.CBViewHolderCreator (not served): makes one Holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {

    H createHolder();
}
